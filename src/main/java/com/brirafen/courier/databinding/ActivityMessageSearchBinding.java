/*
 * Declares the message-search screen's views as public final fields. Code can then reach the
 * search box, history and result lists, refresh container and selection footer without lookups.
 * The constructor sets each field once. The class is abstract, so what inflate returns through
 * ViewDataBinding.inflateInternal is a concrete subclass that supplies the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Data-binding base for R.layout.activity_message_search (短信搜索).
 */
public abstract class ActivityMessageSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendAgain;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final ImageView orderSearchCancel;

  @NonNull
  public final Button orderSearchClear;

  @NonNull
  public final EditText orderSearchEt;

  @NonNull
  public final RelativeLayout orderSearchFoot;

  @NonNull
  public final RecyclerView orderSearchHis;

  /**
   * orderSearchLine1 and orderSearchLine2 are typed as plain View, so anything view-specific needs
   * a cast.
   */
  @NonNull
  public final View orderSearchLine1;

  @NonNull
  public final View orderSearchLine2;

  @NonNull
  public final Button orderSearchMore;

  @NonNull
  public final RecyclerView orderSearchRecy;

  @NonNull
  public final ImageView orderSearchSearch;

  /**
   * SmartRefreshLayout comes from the scwang smartrefresh library, not from androidx.
   */
  @NonNull
  public final SmartRefreshLayout rlRefresh;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Arguments are stored exactly as given. Several share a type: four ImageViews, three Buttons,
   * two RecyclerViews and two Views. A caller that swaps two of them still compiles but wires the
   * wrong view to the field.
   */
  protected ActivityMessageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendAgain, ImageView ivScan, ImageView ivSelectState, LinearLayout llAllCheck,
      ImageView orderSearchCancel, Button orderSearchClear, EditText orderSearchEt,
      RelativeLayout orderSearchFoot, RecyclerView orderSearchHis, View orderSearchLine1,
      View orderSearchLine2, Button orderSearchMore, RecyclerView orderSearchRecy,
      ImageView orderSearchSearch, SmartRefreshLayout rlRefresh, TextView tvSelectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendAgain = btnSendAgain;
    this.ivScan = ivScan;
    this.ivSelectState = ivSelectState;
    this.llAllCheck = llAllCheck;
    this.orderSearchCancel = orderSearchCancel;
    this.orderSearchClear = orderSearchClear;
    this.orderSearchEt = orderSearchEt;
    this.orderSearchFoot = orderSearchFoot;
    this.orderSearchHis = orderSearchHis;
    this.orderSearchLine1 = orderSearchLine1;
    this.orderSearchLine2 = orderSearchLine2;
    this.orderSearchMore = orderSearchMore;
    this.orderSearchRecy = orderSearchRecy;
    this.orderSearchSearch = orderSearchSearch;
    this.rlRefresh = rlRefresh;
    this.tvSelectCount = tvSelectCount;
  }

  @NonNull
  public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the inflated view is added to root when it is true and
    // root is not null.
    return ViewDataBinding.<ActivityMessageSearchBinding>inflateInternal(inflater, R.layout.activity_message_search, root, attachToRoot, component);
  }
}
