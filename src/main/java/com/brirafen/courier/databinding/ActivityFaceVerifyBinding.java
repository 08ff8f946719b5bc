/*
 * Binds the activity_face_verify layout through view binding. The inflate overloads build the
 * tree, and bind fetches seven children by id, including a CameraX PreviewView, before calling the
 * private constructor. The root is cast to FrameLayout, so a layout whose top view is another type
 * fails with ClassCastException. A missing child instead fails with a NullPointerException that
 * names its id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * 实名认证
 */
public final class ActivityFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText authenticationIdcard;

  @NonNull
  public final EditText authenticationName;

  @NonNull
  public final Button authenticationNext;

  @NonNull
  public final LinearLayout authenticationPageOne;

  /**
   * Found by R.id.frameLayout; findViewById also checks the root itself, so this is the root view
   * when the root carries that id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button takePhoto;

  /**
   * bind only locates this PreviewView and starts no camera.
   */
  @NonNull
  public final PreviewView viewFinder;

  private ActivityFaceVerifyBinding(@NonNull FrameLayout rootView,
      @NonNull EditText authenticationIdcard, @NonNull EditText authenticationName,
      @NonNull Button authenticationNext, @NonNull LinearLayout authenticationPageOne,
      @NonNull FrameLayout frameLayout, @NonNull Button takePhoto,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.authenticationIdcard = authenticationIdcard;
    this.authenticationName = authenticationName;
    this.authenticationNext = authenticationNext;
    this.authenticationPageOne = authenticationPageOne;
    this.frameLayout = frameLayout;
    this.takePhoto = takePhoto;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have nothing to be generated against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches by hand;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this fixed order, so when several are missing the message names the
    // first: if take_photo and viewFinder are both absent, id still holds take_photo when the
    // block breaks.
    missingId: {
      id = R.id.authentication_idcard;
      EditText authenticationIdcard = rootView.findViewById(id);
      if (authenticationIdcard == null) {
        break missingId;
      }

      id = R.id.authentication_name;
      EditText authenticationName = rootView.findViewById(id);
      if (authenticationName == null) {
        break missingId;
      }

      id = R.id.authentication_next;
      Button authenticationNext = rootView.findViewById(id);
      if (authenticationNext == null) {
        break missingId;
      }

      id = R.id.authentication_page_one;
      LinearLayout authenticationPageOne = rootView.findViewById(id);
      if (authenticationPageOne == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.take_photo;
      Button takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reaching here means all seven views were found; only the root cast can still fail.
      return new ActivityFaceVerifyBinding((FrameLayout) rootView, authenticationIdcard,
          authenticationName, authenticationNext, authenticationPageOne, frameLayout, takePhoto,
          viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
