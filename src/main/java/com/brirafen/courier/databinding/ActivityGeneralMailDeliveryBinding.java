/*
 * Declares the ten views of R.layout.activity_general_mail_delivery as public final fields of a
 * data-binding base class, set once by a concrete subclass through the protected constructor. The
 * two inflate overloads route through ViewDataBinding.inflateInternal, which inflates the layout
 * and lets the data-binding mapper create that subclass. The deprecated four-argument overload
 * takes an explicit binding component, and the three-argument one fills it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;

/**
 * Data-binding base for R.layout.activity_general_mail_delivery (通用信件投递).
 */
public abstract class ActivityGeneralMailDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmDelivery;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button continueDelivery;

  @NonNull
  public final EditText et;

  @NonNull
  public final Button finishDelivery;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's root view; the subclass passes bindings slot 0 here.
   */
  @NonNull
  public final RelativeLayout relative;

  /**
   * A second RelativeLayout, distinct from relative, found through its own id.
   */
  @NonNull
  public final RelativeLayout relativeSelect;

  @NonNull
  public final TextView tvBoxNo;

  @NonNull
  public final TextView tvDoorNo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  protected ActivityGeneralMailDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmDelivery, ConstraintLayout constraintLayout,
      Button continueDelivery, EditText et, Button finishDelivery, RecyclerView recyclerView,
      RelativeLayout relative, RelativeLayout relativeSelect, TextView tvBoxNo, TextView tvDoorNo) {
    // The base class stores the root and component and sizes its field-observer slots from
    // _localFieldCount before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmDelivery = confirmDelivery;
    this.constraintLayout = constraintLayout;
    this.continueDelivery = continueDelivery;
    this.et = et;
    this.finishDelivery = finishDelivery;
    this.recyclerView = recyclerView;
    this.relative = relative;
    this.relativeSelect = relativeSelect;
    this.tvBoxNo = tvBoxNo;
    this.tvDoorNo = tvDoorNo;
  }

  @NonNull
  public static ActivityGeneralMailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralMailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralMailDeliveryBinding>inflateInternal(inflater, R.layout.activity_general_mail_delivery, root, attachToRoot, component);
  }
}
