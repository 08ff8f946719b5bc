/*
 * Data-binding base type for the divider-line layout. It has no view fields, only the root. Each
 * inflate and bind overload either uses the default binding component from DataBindingUtil or
 * accepts an explicit one, and then delegates to ViewDataBinding, which creates the concrete
 * binding for this layout.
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

public abstract class DefaultDividerLineBinding extends ViewDataBinding {
  /**
   * Subclasses pass the binding component, the root view and the number of observable fields they
   * track.
   */
  protected DefaultDividerLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DefaultDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so only the deprecated overload below lets a caller
    // choose another one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding cast to this type, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DefaultDividerLineBinding>inflateInternal(inflater, R.layout.default_divider_line, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // somewhere.
    return ViewDataBinding.<DefaultDividerLineBinding>inflateInternal(inflater, R.layout.default_divider_line, null, false, component);
  }

  public static DefaultDividerLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultDividerLineBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for an already inflated view of this layout, and
    // the result is cast to this type.
    return (DefaultDividerLineBinding)bind(component, view, R.layout.default_divider_line);
  }
}
