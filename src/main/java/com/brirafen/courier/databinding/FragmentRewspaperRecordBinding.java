/*
 * Declares the data-binding class for the fragment_rewspaper_record layout, with fields for a
 * refresh layout, a RecyclerView and a TextView. Each overload without a component argument fills
 * in DataBindingUtil's default component and forwards to the matching overload that takes one.
 * That overload hands the layout id fragment_rewspaper_record to the ViewDataBinding helpers,
 * which build the concrete instance. Because the class is abstract with a protected constructor,
 * callers get instances only through these static methods.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("deprecation")
public abstract class FragmentRewspaperRecordBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout lvRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Subclasses supply the already-found views here. _localFieldCount is the number of observable
   * fields the binding watches, and FragmentRewspaperRecordBindingImpl passes zero.
   */
  protected FragmentRewspaperRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout lvRefresh, RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvRefresh = lvRefresh;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentRewspaperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRewspaperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives root and attachToRoot unchanged, so the attaching rules here are
    // those of the library helper rather than a manual addView.
    return ViewDataBinding.<FragmentRewspaperRecordBinding>inflateInternal(inflater, R.layout.fragment_rewspaper_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewspaperRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRewspaperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view has no parent.
    return ViewDataBinding.<FragmentRewspaperRecordBinding>inflateInternal(inflater, R.layout.fragment_rewspaper_record, null, false, component);
  }

  @NonNull
  public static FragmentRewspaperRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static FragmentRewspaperRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so that the library's bind creates the binding for
    // fragment_rewspaper_record, then narrows the result to this type.
    return (FragmentRewspaperRecordBinding)bind(component, view, R.layout.fragment_rewspaper_record);
  }
}
