/*
 * Declares the typed view fields of the courier-message screen on top of ViewDataBinding and
 * offers static factories that delegate creation to the data-binding library. The inflate
 * overloads pass this screen's layout id to inflateInternal, and bind passes the same id to
 * ViewDataBinding.bind. The library therefore chooses the concrete binding object from that layout
 * id and supplies the views these fields hold. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so the deprecated component-taking forms are the only
 * places where the layout id is named.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCourierMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendAgain;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ImageView ivXia1;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final RelativeLayout llSelectState;

  @NonNull
  public final RecyclerView messageStateRecy;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout rlSelectDistribute;

  @NonNull
  public final SmartRefreshLayout smlRefresh;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSelectType;

  /**
   * Stores the views it is given without checking them; _localFieldCount is passed through to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected ActivityCourierMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendAgain, ImageView ivSelectState, ImageView ivXia1, LinearLayout llAllCheck,
      RelativeLayout llSelectState, RecyclerView messageStateRecy, RelativeLayout relative,
      RelativeLayout rlSelectDistribute, SmartRefreshLayout smlRefresh, TextView textView3,
      TextView tvDistribute, TextView tvSelectCount, TextView tvSelectType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendAgain = btnSendAgain;
    this.ivSelectState = ivSelectState;
    this.ivXia1 = ivXia1;
    this.llAllCheck = llAllCheck;
    this.llSelectState = llSelectState;
    this.messageStateRecy = messageStateRecy;
    this.relative = relative;
    this.rlSelectDistribute = rlSelectDistribute;
    this.smlRefresh = smlRefresh;
    this.textView3 = textView3;
    this.tvDistribute = tvDistribute;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectType = tvSelectType;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters; with true, the inflated
   * root is also added to parent.
   */
  @NonNull
  public static ActivityCourierMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourierMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCourierMessageBinding>inflateInternal(inflater, R.layout.activity_courier_message, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityCourierMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourierMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCourierMessageBinding>inflateInternal(inflater, R.layout.activity_courier_message, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_courier_message layout, because the overload
   * below asks the library for a binding of that layout.
   */
  public static ActivityCourierMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourierMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which concrete binding the library builds; the cast throws
    // ClassCastException if the result is a binding of another type.
    return (ActivityCourierMessageBinding)bind(bindingComponent, view, R.layout.activity_courier_message);
  }
}
