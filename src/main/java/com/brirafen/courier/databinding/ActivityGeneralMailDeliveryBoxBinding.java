/*
 * Declares the five views of R.layout.activity_general_mail_delivery_box as public final fields of
 * a data-binding base class, filled by a concrete subclass through the protected constructor.
 * Callers obtain instances through the inflate overloads, which delegate to
 * ViewDataBinding.inflateInternal so that the data-binding mapper creates the subclass for this
 * layout id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;

/**
 * Data-binding base for R.layout.activity_general_mail_delivery_box (批量投递).
 */
public abstract class ActivityGeneralMailDeliveryBoxBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmDelivery;

  /**
   * The layout root; the subclass passes bindings slot 0 here.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button finishDelivery;

  @NonNull
  public final TextView generalMailNum;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityGeneralMailDeliveryBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmDelivery, ConstraintLayout constraintLayout,
      Button finishDelivery, TextView generalMailNum, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmDelivery = confirmDelivery;
    this.constraintLayout = constraintLayout;
    this.finishDelivery = finishDelivery;
    this.generalMailNum = generalMailNum;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityGeneralMailDeliveryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless the app registered a
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralMailDeliveryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, but the binding still wraps the
    // layout's own top view, not root.
    return ViewDataBinding.<ActivityGeneralMailDeliveryBoxBinding>inflateInternal(inflater, R.layout.activity_general_mail_delivery_box, root, attachToRoot, component);
  }
}
