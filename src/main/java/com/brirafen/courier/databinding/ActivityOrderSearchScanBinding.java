/*
 * Holds the two ID-bearing views of the order-search scan layout, a FrameLayout container and an
 * ImageView, under a FrameLayout root. inflate hands the root to bind, which either builds the
 * binding or throws, naming the first missing ID.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

@SuppressWarnings("unused")
public final class ActivityOrderSearchScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final ImageView openLight;

  private ActivityOrderSearchScanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMyContainer, @NonNull ImageView openLight) {
    this.rootView = rootView;
    this.flMyContainer = flMyContainer;
    this.openLight = openLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually only when asked, so parent must not be
    // null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_search_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    // fl_my_container is checked before open_light, so if both are missing the exception names
    // fl_my_container.
    missingId: {
      id = R.id.fl_my_container;
      FrameLayout flMyContainer = rootView.findViewById(id);
      if (flMyContainer == null) {
        break missingId;
      }

      id = R.id.open_light;
      ImageView openLight = rootView.findViewById(id);
      if (openLight == null) {
        break missingId;
      }

      // The inflated root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityOrderSearchScanBinding((FrameLayout) rootView, flMyContainer, openLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
