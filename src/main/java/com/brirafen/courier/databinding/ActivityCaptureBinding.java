/*
 * Finds and holds the two views of the activity_capture layout, a container FrameLayout and a
 * light toggle image, under a FrameLayout root. inflate builds the tree unattached, adds it to the
 * parent on request and calls bind, which throws on the first id it cannot find.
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

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final ImageView openLight;

  private ActivityCaptureBinding(@NonNull FrameLayout rootView,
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
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_my_container;
      FrameLayout flMyContainer = (FrameLayout) rootView.findViewById(id);
      if (flMyContainer == null) {
        break missingId;
      }

      id = R.id.open_light;
      ImageView openLight = (ImageView) rootView.findViewById(id);
      if (openLight == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast throws ClassCastException if the top
      // view is not a FrameLayout.
      return new ActivityCaptureBinding((FrameLayout) rootView, flMyContainer, openLight);
    }
    // For example, a missing open_light leaves id at R.id.open_light, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
