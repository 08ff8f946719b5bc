/*
 * Gives typed access to the record screen's SlidingTabLayout and ViewPager as final fields set
 * once by the constructor. inflate lets ViewDataBinding.inflateInternal build the concrete
 * subclass for R.layout.activity_rewspaper_record.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.courier.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Data-binding base for R.layout.activity_rewspaper_record (报刊记录).
 */
public abstract class ActivityRewspaperRecordBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager viewpager;

  /**
   * tab and viewpager are stored as passed; ActivityRewspaperRecordBindingImpl takes them from
   * mapped slots 1 and 2.
   */
  protected ActivityRewspaperRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tab, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityRewspaperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewspaperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewspaperRecordBinding>inflateInternal(inflater, R.layout.activity_rewspaper_record, root, attachToRoot, component);
  }
}
