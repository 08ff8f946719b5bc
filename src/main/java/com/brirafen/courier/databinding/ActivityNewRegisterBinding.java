/*
 * Declares the registration layout's binding type with sixteen non-null view fields, assigned once
 * by the protected constructor from arguments a concrete subclass supplies. The static inflate and
 * bind methods hand R.layout.activity_new_register to the ViewDataBinding helpers, which map that
 * layout id to the concrete binding and create it. Calls without a component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads let the caller pass one
 * directly.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;

public abstract class ActivityNewRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatCheckBox cbAcceptCondition;

  @NonNull
  public final Button getCode;

  @NonNull
  public final LinearLayout registerArea;

  @NonNull
  public final TextView registerAreaName;

  @NonNull
  public final EditText registerCode;

  @NonNull
  public final LinearLayout registerExpressCompany;

  @NonNull
  public final TextView registerExpressCompanyName;

  @NonNull
  public final EditText registerPasswordOne;

  @NonNull
  public final EditText registerPasswordTwo;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final RecyclerView registerUserType;

  @NonNull
  public final TextView selectLocation;

  @NonNull
  public final TextView tvRegisterLine;

  @NonNull
  public final TextView tvRegisterPrivacy;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * The arguments follow field order, and _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass will track. Java requires the superclass call first, so the
   * fields are set only afterwards.
   */
  protected ActivityNewRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, AppCompatCheckBox cbAcceptCondition, Button getCode,
      LinearLayout registerArea, TextView registerAreaName, EditText registerCode,
      LinearLayout registerExpressCompany, TextView registerExpressCompanyName,
      EditText registerPasswordOne, EditText registerPasswordTwo, EditText registerPhone,
      RecyclerView registerUserType, TextView selectLocation, TextView tvRegisterLine,
      TextView tvRegisterPrivacy, TextView tvVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbAcceptCondition = cbAcceptCondition;
    this.getCode = getCode;
    this.registerArea = registerArea;
    this.registerAreaName = registerAreaName;
    this.registerCode = registerCode;
    this.registerExpressCompany = registerExpressCompany;
    this.registerExpressCompanyName = registerExpressCompanyName;
    this.registerPasswordOne = registerPasswordOne;
    this.registerPasswordTwo = registerPasswordTwo;
    this.registerPhone = registerPhone;
    this.registerUserType = registerUserType;
    this.selectLocation = selectLocation;
    this.tvRegisterLine = tvRegisterLine;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvVerifyCode = tvVerifyCode;
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the current default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated view is added to root. Either way,
    // the returned binding's root is the layout's own root view.
    return ViewDataBinding.<ActivityNewRegisterBinding>inflateInternal(inflater, R.layout.activity_new_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a fixed null parent and does not attach, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityNewRegisterBinding>inflateInternal(inflater, R.layout.activity_new_register, null, false, component);
  }

  public static ActivityNewRegisterBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_new_register layout, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (ActivityNewRegisterBinding)bind(component, view, R.layout.activity_new_register);
  }
}
