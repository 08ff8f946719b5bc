/*
 * Turns the launch layout into a binding object. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_launch, and the class is abstract, so the
 * object returned is a concrete subclass.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.R;

/**
 * Data-binding base for R.layout.activity_launch (启动页). The layout has no bound views.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivityLaunchBindingImpl passes 0 because
   * nothing in the layout is observed.
   */
  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever default component DataBindingUtil currently holds, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }
}
