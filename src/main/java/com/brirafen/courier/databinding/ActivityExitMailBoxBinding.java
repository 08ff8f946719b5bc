/*
 * Declares the three views of R.layout.activity_exit_mail_box as public final fields of a
 * data-binding base class, filled once by a concrete subclass through the protected constructor.
 * Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates the layout and has
 * the data-binding mapper create the matching subclass, so no lookups happen here.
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
 * Data-binding base for R.layout.activity_exit_mail_box (退信箱开箱结果).
 */
public abstract class ActivityExitMailBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView boxInfo;

  @NonNull
  public final Button continueDelivery;

  @NonNull
  public final TextView tv;

  protected ActivityExitMailBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boxInfo, Button continueDelivery, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxInfo = boxInfo;
    this.continueDelivery = continueDelivery;
    this.tv = tv;
  }

  @NonNull
  public static ActivityExitMailBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExitMailBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExitMailBoxBinding>inflateInternal(inflater, R.layout.activity_exit_mail_box, root, attachToRoot, component);
  }
}
