/*
 * Exposes the phone-based password reset screen's views: phone, code and two password EditTexts, a
 * get-code Button, two visibility CheckBoxes and the submit Button. The class only stores them.
 * ActivityResetPswWithPhoneBindingImpl locates the views and passes them in, and inflate hands
 * creation to ViewDataBinding.inflateInternal.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.R;

/**
 * Data-binding base for R.layout.activity_reset_psw_with_phone (手机号重置密码).
 */
public abstract class ActivityResetPswWithPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final Button getCode;

  @NonNull
  public final CheckBox pwdOldVisible;

  @NonNull
  public final CheckBox pwdVisible;

  @NonNull
  public final EditText resetPswCode;

  @NonNull
  public final EditText resetPswPasswordOne;

  @NonNull
  public final EditText resetPswPasswordTwo;

  @NonNull
  public final EditText resetPswPhone;

  /**
   * Four EditTexts, two CheckBoxes and two Buttons share types, so argument order alone ties each
   * view to its field. ActivityResetPswWithPhoneBindingImpl passes them in exactly this order.
   */
  protected ActivityResetPswWithPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnResetPassword, Button getCode, CheckBox pwdOldVisible,
      CheckBox pwdVisible, EditText resetPswCode, EditText resetPswPasswordOne,
      EditText resetPswPasswordTwo, EditText resetPswPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPassword = btnResetPassword;
    this.getCode = getCode;
    this.pwdOldVisible = pwdOldVisible;
    this.pwdVisible = pwdVisible;
    this.resetPswCode = resetPswCode;
    this.resetPswPasswordOne = resetPswPasswordOne;
    this.resetPswPasswordTwo = resetPswPasswordTwo;
    this.resetPswPhone = resetPswPhone;
  }

  @NonNull
  public static ActivityResetPswWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPswWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_reset_psw_with_phone fixes which layout is inflated, whatever root is
    // given.
    return ViewDataBinding.<ActivityResetPswWithPhoneBinding>inflateInternal(inflater, R.layout.activity_reset_psw_with_phone, root, attachToRoot, component);
  }
}
