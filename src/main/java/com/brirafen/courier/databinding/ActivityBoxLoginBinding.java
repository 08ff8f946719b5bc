/*
 * Finds and holds the views of the activity_box_login layout: a FrameLayout root with a light
 * toggle image, two text views, a SurfaceView and a ViewfinderView. It uses the same ids and
 * fields as ActivityBaseQrBinding but inflates its own layout resource. inflate builds the tree
 * without attaching, optionally adds it to the parent, then calls bind, which fails on the first
 * id it cannot find.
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

public final class ActivityBoxLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, so getRoot and this field return the same object.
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

  private ActivityBoxLoginBinding(@NonNull FrameLayout rootView,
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
  public static ActivityBoxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it gets layout params from parent without being added;
    // the next step adds it only on request.
    View root = inflater.inflate(R.layout.activity_box_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for this field because the root is reused, so only the five views below
      // can be missing.
      FrameLayout activitySecond = (FrameLayout) rootView;

      id = R.id.open_light;
      // Lookups run in this order, so when several views are absent, the earliest in the sequence
      // is the one reported.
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
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityBoxLoginBinding((FrameLayout) rootView, activitySecond, openLight, openTv,
          surfaceView, tvName, viewfinderView);
    }
    // For example, a layout with open_light present but open_tv absent stops at the second lookup,
    // and the message names open_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
