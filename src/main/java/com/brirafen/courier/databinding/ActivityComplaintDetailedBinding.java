/*
 * Declares typed view fields for the activity_complaint_detailed layout on top of the data binding
 * base class; a subclass supplies the actual views. Each inflate overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That
 * overload has ViewDataBinding.inflateInternal inflate the layout and create the binding. bind
 * follows the same pattern: it routes through the base class bind with this layout id and casts
 * the result.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;

/**
 * This class is abstract, so a caller never constructs it directly; the inflate and bind methods
 * return whatever the base class creates for this layout.
 */
public abstract class ActivityComplaintDetailedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton againSubmitFeedBack;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView expressNo;

  @NonNull
  public final TextView feedbackType;

  @NonNull
  public final TextView id;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView quarterName;

  @NonNull
  public final TextView questionDesc;

  @NonNull
  public final TextView status;

  /**
   * _localFieldCount is passed straight to the base class; the subclass passes 0, because it
   * observes no fields.
   */
  protected ActivityComplaintDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatButton againSubmitFeedBack, @NonNull TextView area,
      @NonNull TextView deviceName, @NonNull TextView expressNo, @NonNull TextView feedbackType,
      @NonNull TextView id, @NonNull RecyclerView mRecyclerView, @NonNull TextView quarterName,
      @NonNull TextView questionDesc, @NonNull TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againSubmitFeedBack = againSubmitFeedBack;
    this.area = area;
    this.deviceName = deviceName;
    this.expressNo = expressNo;
    this.feedbackType = feedbackType;
    this.id = id;
    this.mRecyclerView = mRecyclerView;
    this.quarterName = quarterName;
    this.questionDesc = questionDesc;
    this.status = status;
  }

  @NonNull
  public static ActivityComplaintDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so the result matches calling the four-argument overload
    // with that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attachToParent are passed through unchanged, so with attachToParent true the root
    // ends up inside parent.
    return ViewDataBinding.<ActivityComplaintDetailedBinding>inflateInternal(inflater, R.layout.activity_complaint_detailed, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityComplaintDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflating with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the root is left unattached.
    return ViewDataBinding.<ActivityComplaintDetailedBinding>inflateInternal(inflater, R.layout.activity_complaint_detailed, null, false, component);
  }

  public static ActivityComplaintDetailedBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintDetailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result to this type.
    return (ActivityComplaintDetailedBinding)bind(component, view, R.layout.activity_complaint_detailed);
  }
}
