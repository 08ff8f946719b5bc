/*
 * Binds an item_register_identity layout whose only view is an AppCompatRadioButton, so
 * selectIdentity and getRoot() both refer to the root itself. inflate creates the button, and bind
 * wraps it without any id lookup.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemRegisterIdentityBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton selectIdentity;

  private ItemRegisterIdentityBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton selectIdentity) {
    this.rootView = rootView;
    this.selectIdentity = selectIdentity;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_register_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterIdentityBinding bind(@NonNull View rootView) {
    // Null is caught here with the parameter name. Otherwise the cast below would accept null and
    // store it in both fields marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed. A root of any other type throws ClassCastException.
    AppCompatRadioButton selectIdentity = (AppCompatRadioButton) rootView;

    return new ItemRegisterIdentityBinding((AppCompatRadioButton) rootView, selectIdentity);
  }
}
