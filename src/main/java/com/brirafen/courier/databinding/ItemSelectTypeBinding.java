/*
 * Wraps an item_select_type layout whose whole tree is a single TextView, exposed both as tvType
 * and through getRoot(). inflate creates it, and bind casts it without searching for any id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemSelectTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvType;

  private ItemSelectTypeBinding(@NonNull TextView rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_type, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTypeBinding bind(@NonNull View rootView) {
    // Explicit null check, because the cast below accepts null and both fields are marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvType is the root itself. A root of another type throws ClassCastException here.
    TextView tvType = (TextView) rootView;

    return new ItemSelectTypeBinding((TextView) rootView, tvType);
  }
}
