/*
 * Declares the seven view fields of the activity_edit_message layout on top of the data binding
 * base class, plus static factories that all pass the layout id to the library. The inflate
 * overloads go through ViewDataBinding.inflateInternal, and bind goes through the inherited bind.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). Each factory
 * returns what the library creates for that layout id, typed as this abstract class.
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
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityEditMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendAgain2;

  @NonNull
  public final TextView etCancleSave;

  @NonNull
  public final TextInputEditText etDistributeWay;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etQuhuoCode;

  @NonNull
  public final TextInputEditText etSmsCompany;

  @NonNull
  public final TextInputEditText etSmsNumber;

  /**
   * Protected, so instances come from a concrete subclass; _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding unchanged, and the view fields are only stored.
   */
  protected ActivityEditMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendAgain2, TextView etCancleSave, TextInputEditText etDistributeWay,
      TextInputEditText etPhoneNumber, TextInputEditText etQuhuoCode,
      TextInputEditText etSmsCompany, TextInputEditText etSmsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendAgain2 = btnSendAgain2;
    this.etCancleSave = etCancleSave;
    this.etDistributeWay = etDistributeWay;
    this.etPhoneNumber = etPhoneNumber;
    this.etQuhuoCode = etQuhuoCode;
    this.etSmsCompany = etSmsCompany;
    this.etSmsNumber = etSmsNumber;
  }

  @NonNull
  public static ActivityEditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is passed through to the library, which
    // handles attaching itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout id given here, so this method is tied to
    // activity_edit_message.
    return ViewDataBinding.<ActivityEditMessageBinding>inflateInternal(inflater, R.layout.activity_edit_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the returned root is detached.
    return ViewDataBinding.<ActivityEditMessageBinding>inflateInternal(inflater, R.layout.activity_edit_message, null, false, component);
  }

  public static ActivityEditMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is given the layout id, and its result is cast to this type; a view from
    // another layout would not yield this binding.
    return (ActivityEditMessageBinding)bind(component, view, R.layout.activity_edit_message);
  }
}
