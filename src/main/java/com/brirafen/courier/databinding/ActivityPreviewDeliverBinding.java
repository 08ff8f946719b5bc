/*
 * Holds the twelve ID-bearing views of the preview-deliver screen under a ConstraintLayout root: a
 * button, two EditTexts, three ImageViews, the DyOcrView and ViewFinderView, and the layouts and
 * labels around them. inflate creates the layout and hands its root to bind. bind looks up each ID
 * in a fixed order, from confirm to tv_tip, and builds the binding only when all twelve are
 * present. Otherwise it throws, naming the first missing ID.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;

/**
 * Binding for activity_preview_deliver. It includes DyOcrView and ViewFinderView from
 * com.brirafen.ocr, and every ID-bearing view is required.
 */
@SuppressWarnings("unused")
public final class ActivityPreviewDeliverBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot, cast from the view that bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view at this ID must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatButton confirm;

  /**
   * dyOcrView and finderView are typed as their own classes, so a view of another type at those
   * IDs throws ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final DyOcrView dyOcrView;

  @NonNull
  public final EditText etExpressNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ViewFinderView finderView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityPreviewDeliverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirm, @NonNull DyOcrView dyOcrView,
      @NonNull EditText etExpressNumber, @NonNull EditText etPhoneNumber,
      @NonNull ViewFinderView finderView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDeletePhone, @NonNull ImageView ivLight, @NonNull LinearLayout llMid,
      @NonNull RelativeLayout rlTip, @NonNull TextView tvExpressName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dyOcrView = dyOcrView;
    this.etExpressNumber = etExpressNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.finderView = finderView;
    this.ivDelete = ivDelete;
    this.ivDeletePhone = ivDeletePhone;
    this.ivLight = ivLight;
    this.llMid = llMid;
    this.rlTip = rlTip;
    this.tvExpressName = tvExpressName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent's layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent itself only when attachToParent is true, and parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_preview_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewDeliverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dy_ocr_view;
      DyOcrView dyOcrView = rootView.findViewById(id);
      if (dyOcrView == null) {
        break missingId;
      }

      id = R.id.et_express_number;
      EditText etExpressNumber = rootView.findViewById(id);
      if (etExpressNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // This resource ID is the camel-case name finderView, unlike the snake-case IDs around it,
      // so the layout must declare exactly that name.
      id = R.id.finderView;
      ViewFinderView finderView = rootView.findViewById(id);
      if (finderView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = rootView.findViewById(id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = rootView.findViewById(id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = rootView.findViewById(id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // All twelve lookups succeeded, and the cast requires the root view to be a
      // ConstraintLayout.
      return new ActivityPreviewDeliverBinding((ConstraintLayout) rootView, confirm, dyOcrView,
          etExpressNumber, etPhoneNumber, finderView, ivDelete, ivDeletePhone, ivLight, llMid,
          rlTip, tvExpressName, tvTip);
    }
    // The numeric ID is turned into its full resource name, such as package:id/tv_tip, so the
    // message tells which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
