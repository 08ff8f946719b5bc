/*
 * Finds and holds the three views of the activity_base_ocr layout: a frame container, an image
 * view and a title text view under a LinearLayout root. inflate creates the tree without
 * attaching, optionally adds it to the parent, and passes it to bind, which resolves the ids in
 * order and fails on the first one not found.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ActivityBaseOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBackIn;

  @NonNull
  public final TextView tvTitleCompany;

  private ActivityBaseOcrBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView ivBackIn, @NonNull TextView tvTitleCompany) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivBackIn = ivBackIn;
    this.tvTitleCompany = tvTitleCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; the next step attaches the
    // root if requested.
    View root = inflater.inflate(R.layout.activity_base_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseOcrBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here with id set to that view's id, so the exception
    // below names it.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_back_in;
      ImageView ivBackIn = (ImageView) rootView.findViewById(id);
      if (ivBackIn == null) {
        break missingId;
      }

      id = R.id.tv_title_company;
      TextView tvTitleCompany = (TextView) rootView.findViewById(id);
      if (tvTitleCompany == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBaseOcrBinding((LinearLayout) rootView, frame, ivBackIn, tvTitleCompany);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
