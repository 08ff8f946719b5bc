/*
 * Finds and holds the thirteen ID-bearing views of the order-search layout under a LinearLayout
 * root. The inflate overloads inflate the layout and hand its root to bind. bind looks each view
 * up by ID and either passes all of them to the private constructor or throws, naming the first
 * missing ID. All fields are final, so one instance stays tied to one inflated view tree.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class ActivityOrderSearchBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final Button orderSearchClear;

  @NonNull
  public final EditText orderSearchEt;

  @NonNull
  public final RelativeLayout orderSearchFoot;

  @NonNull
  public final RecyclerView orderSearchHis;

  /**
   * Both line views are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View orderSearchLine1;

  @NonNull
  public final View orderSearchLine2;

  @NonNull
  public final Button orderSearchMore;

  @NonNull
  public final LinearLayout rlSearchList;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Typed as SmartRefreshLayout, so the view at sr_refresh must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, after every lookup has found a view.
   */
  private ActivityOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackSearch, @NonNull ImageView ivScan, @NonNull Button orderSearchClear,
      @NonNull EditText orderSearchEt, @NonNull RelativeLayout orderSearchFoot,
      @NonNull RecyclerView orderSearchHis, @NonNull View orderSearchLine1,
      @NonNull View orderSearchLine2, @NonNull Button orderSearchMore,
      @NonNull LinearLayout rlSearchList, @NonNull RecyclerView rvSearch,
      @NonNull SmartRefreshLayout srRefresh, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivBackSearch = ivBackSearch;
    this.ivScan = ivScan;
    this.orderSearchClear = orderSearchClear;
    this.orderSearchEt = orderSearchEt;
    this.orderSearchFoot = orderSearchFoot;
    this.orderSearchHis = orderSearchHis;
    this.orderSearchLine1 = orderSearchLine1;
    this.orderSearchLine2 = orderSearchLine2;
    this.orderSearchMore = orderSearchMore;
    this.rlSearchList = rlSearchList;
    this.rvSearch = rvSearch;
    this.srRefresh = srRefresh;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent's layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself afterwards. parent must be
    // non-null when attachToParent is true, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    // Lookups run in a fixed order starting with iv_back_search, so if several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.iv_back_search;
      ImageView ivBackSearch = rootView.findViewById(id);
      if (ivBackSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.order_search_clear;
      Button orderSearchClear = rootView.findViewById(id);
      if (orderSearchClear == null) {
        break missingId;
      }

      id = R.id.order_search_et;
      EditText orderSearchEt = rootView.findViewById(id);
      if (orderSearchEt == null) {
        break missingId;
      }

      id = R.id.order_search_foot;
      RelativeLayout orderSearchFoot = rootView.findViewById(id);
      if (orderSearchFoot == null) {
        break missingId;
      }

      id = R.id.order_search_his;
      RecyclerView orderSearchHis = rootView.findViewById(id);
      if (orderSearchHis == null) {
        break missingId;
      }

      id = R.id.order_search_line1;
      View orderSearchLine1 = rootView.findViewById(id);
      if (orderSearchLine1 == null) {
        break missingId;
      }

      id = R.id.order_search_line2;
      View orderSearchLine2 = rootView.findViewById(id);
      if (orderSearchLine2 == null) {
        break missingId;
      }

      id = R.id.order_search_more;
      Button orderSearchMore = rootView.findViewById(id);
      if (orderSearchMore == null) {
        break missingId;
      }

      id = R.id.rl_search_list;
      LinearLayout rlSearchList = rootView.findViewById(id);
      if (rlSearchList == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = rootView.findViewById(id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, and the cast requires rootView itself
      // to be a LinearLayout.
      return new ActivityOrderSearchBinding((LinearLayout) rootView, ivBackSearch, ivScan,
          orderSearchClear, orderSearchEt, orderSearchFoot, orderSearchHis, orderSearchLine1,
          orderSearchLine2, orderSearchMore, rlSearchList, rvSearch, srRefresh, tvSearch);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/tv_search, so the exception names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
