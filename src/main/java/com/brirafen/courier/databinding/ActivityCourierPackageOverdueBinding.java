/*
 * Declares the five views of the overdue-package screen, an EditText, a RecyclerView inside a
 * SmartRefreshLayout and two TextViews, as fields on a ViewDataBinding. Static factories delegate
 * creation to the data-binding library. Every inflate overload ends in inflateInternal with this
 * screen's layout id, and bind ends in ViewDataBinding.bind with the same id, so the library, not
 * this class, chooses the concrete binding from that id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCourierPackageOverdueBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStationName;

  /**
   * Subclass constructors pass the views in this parameter order; they are stored as given, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityCourierPackageOverdueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvCount, TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCount = tvCount;
    this.tvStationName = tvStationName;
  }

  @NonNull
  public static ActivityCourierPackageOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, so a component set through
    // DataBindingUtil.setDefaultComponent reaches every binding created this way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourierPackageOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCourierPackageOverdueBinding>inflateInternal(inflater, R.layout.activity_courier_package_overdue, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityCourierPackageOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourierPackageOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityCourierPackageOverdueBinding>inflateInternal(inflater, R.layout.activity_courier_package_overdue, null, false, bindingComponent);
  }

  public static ActivityCourierPackageOverdueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourierPackageOverdueBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if view is the root of a layout whose binding is of a
    // different class.
    return (ActivityCourierPackageOverdueBinding)bind(bindingComponent, view, R.layout.activity_courier_package_overdue);
  }
}
