/*
 * Declares the login layout's binding type: twenty non-null view fields, set once by the protected
 * constructor, which a concrete subclass fills from the inflated views. The static inflate and
 * bind methods construct nothing themselves. They pass R.layout.activity_new_login to the
 * ViewDataBinding helpers, which resolve the layout to its concrete binding class. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), and the overloads
 * that take an explicit component are deprecated.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.R;
import com.brirafen.couriers.utils.ClearEditText;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText account;

  @NonNull
  public final AppCompatButton btnVerifyCode;

  @NonNull
  public final FrameLayout flForgetPwd;

  @NonNull
  public final FrameLayout flPwd;

  @NonNull
  public final FrameLayout flVerifyCode;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linearSelect;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final CheckBox pwdVisible;

  @NonNull
  public final AppCompatButton registerAccount;

  @NonNull
  public final CheckBox rememberPwd;

  @NonNull
  public final TextView tipsAccount;

  @NonNull
  public final TextView tipsCode;

  @NonNull
  public final AppCompatCheckBox tvRead;

  @NonNull
  public final TextView tvRegisterLine;

  @NonNull
  public final TextView tvRegisterPrivacy;

  @NonNull
  public final ClearEditText verifyCode;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments must
   * arrive in this exact order because each is stored into the field of the same name.
   */
  protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText account, AppCompatButton btnVerifyCode, FrameLayout flForgetPwd,
      FrameLayout flPwd, FrameLayout flVerifyCode, TextView forgetPwd, FrameLayout frame,
      LinearLayout linearSelect, AppCompatButton login, ImageView logo, AppCompatEditText password,
      CheckBox pwdVisible, AppCompatButton registerAccount, CheckBox rememberPwd,
      TextView tipsAccount, TextView tipsCode, AppCompatCheckBox tvRead, TextView tvRegisterLine,
      TextView tvRegisterPrivacy, ClearEditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.btnVerifyCode = btnVerifyCode;
    this.flForgetPwd = flForgetPwd;
    this.flPwd = flPwd;
    this.flVerifyCode = flVerifyCode;
    this.forgetPwd = forgetPwd;
    this.frame = frame;
    this.linearSelect = linearSelect;
    this.login = login;
    this.logo = logo;
    this.password = password;
    this.pwdVisible = pwdVisible;
    this.registerAccount = registerAccount;
    this.rememberPwd = rememberPwd;
    this.tipsAccount = tipsAccount;
    this.tipsCode = tipsCode;
    this.tvRead = tvRead;
    this.tvRegisterLine = tvRegisterLine;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.verifyCode = verifyCode;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding made for it. The type argument fixes the cast target, so the layout must
    // resolve to an ActivityNewLoginBinding.
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the binding's root is a standalone view.
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, null, false, component);
  }

  public static ActivityNewLoginBinding bind(@NonNull View view) {
    // view should be the root view of an activity_new_login layout, since the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ActivityNewLoginBinding)bind(component, view, R.layout.activity_new_login);
  }
}
