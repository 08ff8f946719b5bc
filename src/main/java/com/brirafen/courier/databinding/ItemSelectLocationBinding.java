/*
 * Caches the two TextViews of one item_select_location layout under a RelativeLayout root. inflate
 * builds the tree, bind finds text_select and then tv_location, and the private constructor stores
 * them. If either lookup fails, bind throws instead of returning.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemSelectLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView tvLocation;

  private ItemSelectLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textSelect, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.textSelect = textSelect;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent without adding
    // it. Adding happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLocationBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that lookup's id. For example, a
    // missing text_select skips the tv_location lookup entirely and is the one reported.
    missingId: {
      id = R.id.text_select;
      TextView textSelect = rootView.findViewById(id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ItemSelectLocationBinding((RelativeLayout) rootView, textSelect, tvLocation);
    }
    // Resolves the int id to its resource entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
