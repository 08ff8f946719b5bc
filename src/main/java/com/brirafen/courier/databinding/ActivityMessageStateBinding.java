/*
 * Gives typed access to fifteen views of the message state layout, whose root is a LinearLayout.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * then hands the root to bind. bind looks up each required id in turn. It either builds the
 * binding through the private constructor or throws a NullPointerException that names the first id
 * it could not find. An instance therefore exists only once every field holds a non-null view.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageStateBinding implements ViewBinding {

  public final Button btnSearch;

  public final Button btnSendAgain;

  public final ImageView ivSelectState;

  public final ImageView ivXia1;

  public final RelativeLayout llAllCheck;

  public final RelativeLayout llSelectState;

  public final RelativeLayout rlSelectDistribute;

  public final RecyclerView rvMessageState;

  public final SmartRefreshLayout smlRefresh;

  public final TextView textView3;

  public final TextView tvDistribute;

  public final TextView tvEndTime;

  public final TextView tvSelectCount;

  public final TextView tvSelectType;

  public final TextView tvStartTime;

  /**
   * Kept private and returned through getRoot. bind casts the inflated root to LinearLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  private ActivityMessageStateBinding(LinearLayout rootView, Button btnSearch,
      Button btnSendAgain, ImageView ivSelectState, ImageView ivXia1, RelativeLayout llAllCheck,
      RelativeLayout llSelectState, RelativeLayout rlSelectDistribute, RecyclerView rvMessageState,
      SmartRefreshLayout smlRefresh, TextView textView3, TextView tvDistribute, TextView tvEndTime,
      TextView tvSelectCount, TextView tvSelectType, TextView tvStartTime) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSendAgain = btnSendAgain;
    this.ivSelectState = ivSelectState;
    this.ivXia1 = ivXia1;
    this.llAllCheck = llAllCheck;
    this.llSelectState = llSelectState;
    this.rlSelectDistribute = rlSelectDistribute;
    this.rvMessageState = rvMessageState;
    this.smlRefresh = smlRefresh;
    this.textView3 = textView3;
    this.tvDistribute = tvDistribute;
    this.tvEndTime = tvEndTime;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectType = tvSelectType;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not apply the layout_ attributes of the layout's root
   * element, so the caller gets a root with no parent-derived layout params.
   */
  public static ActivityMessageStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMessageStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root from the parent even
    // though attaching is deferred. When attachToParent is true, the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_state, parent, false);
    // Attaching by hand keeps root pointing at the layout's own root. inflate with attachToRoot
    // true would return the parent, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole tree under rootView, including rootView itself. The lookups
   * run in field order, which decides which id is reported when several are missing.
   */
  public static ActivityMessageStateBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break from the block leaves it holding exactly
      // the failed id.
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_send_again;
      Button btnSendAgain = rootView.findViewById(id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = rootView.findViewById(id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.iv_xia1;
      ImageView ivXia1 = rootView.findViewById(id);
      if (ivXia1 == null) {
        break missingId;
      }

      id = R.id.ll_all_check;
      RelativeLayout llAllCheck = rootView.findViewById(id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.ll_select_state;
      RelativeLayout llSelectState = rootView.findViewById(id);
      if (llSelectState == null) {
        break missingId;
      }

      id = R.id.rl_select_distribute;
      RelativeLayout rlSelectDistribute = rootView.findViewById(id);
      if (rlSelectDistribute == null) {
        break missingId;
      }

      id = R.id.rv_message_state;
      RecyclerView rvMessageState = rootView.findViewById(id);
      if (rvMessageState == null) {
        break missingId;
      }

      id = R.id.sml_refresh;
      SmartRefreshLayout smlRefresh = rootView.findViewById(id);
      if (smlRefresh == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_distribute;
      TextView tvDistribute = rootView.findViewById(id);
      if (tvDistribute == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = rootView.findViewById(id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityMessageStateBinding((LinearLayout) rootView, btnSearch, btnSendAgain,
          ivSelectState, ivXia1, llAllCheck, llSelectState, rlSelectDistribute, rvMessageState,
          smlRefresh, textView3, tvDistribute, tvEndTime, tvSelectCount, tvSelectType,
          tvStartTime);
    }
    // getResourceName returns the package-qualified type/entry form, so the message ends with a
    // name such as ...:id/btn_search. It would itself throw Resources.NotFoundException if id had
    // no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
