/*
 * Binds an item_door_no layout whose whole tree is a single TextView. The one exposed field,
 * doorNo, is the root view itself rather than a child found by id. inflate builds the view, and
 * bind wraps it without any lookup.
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

public final class ItemDoorNoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView doorNo;

  private ItemDoorNoBinding(@NonNull TextView rootView, @NonNull TextView doorNo) {
    this.rootView = rootView;
    this.doorNo = doorNo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_door_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorNoBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no findViewById call here would reach the null
    // reference. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here. doorNo and getRoot() return
    // the same object.
    TextView doorNo = (TextView) rootView;

    return new ItemDoorNoBinding((TextView) rootView, doorNo);
  }
}
