/*
 * Holds the deliver-way screen's three Buttons and two TextViews as final fields set once through
 * the constructor. inflate passes the layout to ViewDataBinding.inflateInternal, which yields a
 * concrete subclass that does the view lookup.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.R;

/**
 * Data-binding base for R.layout.activity_select_deliver_way (选择投递方式).
 */
public abstract class ActivitySelectDeliverWayBinding extends ViewDataBinding {
  @NonNull
  public final Button batchDeliver;

  @NonNull
  public final Button doorNoDeliver;

  @NonNull
  public final Button openTuiXinBox;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView warningTip;

  /**
   * batchDeliver, doorNoDeliver and openTuiXinBox are all Buttons, and tip and warningTip are both
   * TextViews. Swapped arguments therefore compile but bind the wrong views, and
   * ActivitySelectDeliverWayBindingImpl relies on this order.
   */
  protected ActivitySelectDeliverWayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button batchDeliver, Button doorNoDeliver, Button openTuiXinBox,
      TextView tip, TextView warningTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchDeliver = batchDeliver;
    this.doorNoDeliver = doorNoDeliver;
    this.openTuiXinBox = openTuiXinBox;
    this.tip = tip;
    this.warningTip = warningTip;
  }

  @NonNull
  public static ActivitySelectDeliverWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeliverWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This form takes an explicit component; it is marked deprecated, and the three-argument
    // overload is the usual call.
    return ViewDataBinding.<ActivitySelectDeliverWayBinding>inflateInternal(inflater, R.layout.activity_select_deliver_way, root, attachToRoot, component);
  }
}
