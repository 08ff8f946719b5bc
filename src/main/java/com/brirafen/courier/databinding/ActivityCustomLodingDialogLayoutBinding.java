/*
 * Wraps the custom loading dialog layout, a LinearLayout root holding an image and two text views.
 * The inflate overloads create the layout and pass it to bind, which finds each view by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ActivityCustomLodingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPoint;

  private ActivityCustomLodingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRoute, @NonNull TextView tv, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivRoute = ivRoute;
    this.tv = tv;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLodingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to derive the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLodingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_loding_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLodingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_route, tv, tv_point in that order, and the block is left by break as soon as
    // one returns null.
    missingId: {
      id = R.id.iv_route;
      ImageView ivRoute = rootView.findViewById(id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityCustomLodingDialogLayoutBinding((LinearLayout) rootView, ivRoute, tv,
          tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
