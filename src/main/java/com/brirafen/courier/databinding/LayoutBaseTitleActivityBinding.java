/*
 * Binds a LinearLayout-rooted layout and holds typed references to nine child views of mixed
 * types: a FrameLayout, three image views, a RelativeLayout, three text views and a plain View.
 * inflate creates the tree and delegates to bind, which resolves the nine children by id one after
 * another and only then constructs the object. A single absent id stops the whole bind with a
 * NullPointerException that carries its resource name.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class LayoutBaseTitleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fullBaseContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which ensures every field is a non-null view found
   * under rootView.
   */
  private LayoutBaseTitleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fullBaseContent, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight1, @NonNull RelativeLayout rlTitleLayout,
      @NonNull TextView tvRight, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.fullBaseContent = fullBaseContent;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRight1 = ivRight1;
    this.rlTitleLayout = rlTitleLayout;
    this.tvRight = tvRight;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then carries no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_title_activity, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so at any break id names exactly the view that was
    // missing; the later lookups are skipped, so only the first gap in this order is reported.
    missingId: {
      id = R.id.fullBase_content;
      FrameLayout fullBaseContent = rootView.findViewById(id);
      if (fullBaseContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = rootView.findViewById(id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = rootView.findViewById(id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups pass; a root of a
      // different type throws ClassCastException.
      return new LayoutBaseTitleActivityBinding((LinearLayout) rootView, fullBaseContent, ivBack,
          ivRight, ivRight1, rlTitleLayout, tvRight, tvSubtitle, tvTitle, viewLine);
    }
    // getResourceName gives the failed id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
