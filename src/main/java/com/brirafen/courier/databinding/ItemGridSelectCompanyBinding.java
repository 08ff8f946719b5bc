/*
 * Wraps an item_grid_select_company layout made of a single TextView and exposes it only through
 * getRoot(), since there are no child views to cache. inflate creates the view, attaches it if
 * asked, and passes it to bind.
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

public final class ItemGridSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGridSelectCompanyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSelectCompanyBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name before the cast, because nothing else on this path
    // dereferences rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemGridSelectCompanyBinding((TextView) rootView);
  }
}
