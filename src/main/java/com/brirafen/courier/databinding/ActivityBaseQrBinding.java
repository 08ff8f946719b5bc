/*
 * Finds and holds the views of the activity_base_qr layout: a FrameLayout root holding a
 * SurfaceView, a ViewfinderView, a light toggle image and two text views. inflate creates the tree
 * unattached, adds it to the parent on request and calls bind, which resolves five ids in order
 * and throws on the first missing one. The root is exposed twice, as rootView through getRoot and
 * as the public activitySecond field.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.brirafen.couriers.utils.lib.ViewfinderView;

public final class ActivityBaseQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout activitySecond;

  @NonNull
  public final ImageView openLight;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityBaseQrBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activitySecond, @NonNull ImageView openLight,
      @NonNull TextView openTv, @NonNull SurfaceView surfaceView, @NonNull TextView tvName,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.activitySecond = activitySecond;
    this.openLight = openLight;
    this.openTv = openTv;
    this.surfaceView = surfaceView;
    this.tvName = tvName;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment follows explicitly when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_base_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than searched for, so this step cannot come back null,
      // though the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout activitySecond = (FrameLayout) rootView;

      id = R.id.open_light;
      ImageView openLight = (ImageView) rootView.findViewById(id);
      if (openLight == null) {
        break missingId;
      }

      id = R.id.open_tv;
      TextView openTv = (TextView) rootView.findViewById(id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      // The cast requires the view with this id to be the project's ViewfinderView class.
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityBaseQrBinding((FrameLayout) rootView, activitySecond, openLight, openTv,
          surfaceView, tvName, viewfinderView);
    }
    // id is left at the failed lookup, so for instance R.id.surfaceView is named when no surface
    // view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
