/*
 * Gives typed access to the package-in layout: a ConstraintLayout root, a DyOcrView and a
 * ViewFinderView from the ocr package, two EditTexts, and the list, buttons, images and labels
 * around them. The inflate pair inflates the layout detached, adds it to a parent when asked, and
 * hands the root to bind. bind resolves all fifteen required ids in a fixed order before calling
 * the private constructor. Any id that findViewById cannot resolve stops the process and surfaces
 * as a NullPointerException naming that resource, so a returned binding always has every field
 * set.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;

public final class ActivityCourierPackageInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  /**
   * Declared with the DyOcrView type itself, so the view at dy_ocr_view must be that class or a
   * subclass for the assignment in bind to succeed.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvTip;

  private ActivityCourierPackageInBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFinish,
      @NonNull DyOcrView dyOcrView, @NonNull EditText etExpressNumber,
      @NonNull EditText etPhoneNumber, @NonNull ViewFinderView finderView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDeletePhone, @NonNull ImageView ivLight,
      @NonNull LinearLayout llMid, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTip, @NonNull TextView tvCount,
      @NonNull TextView tvExpressName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.dyOcrView = dyOcrView;
    this.etExpressNumber = etExpressNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.finderView = finderView;
    this.ivDelete = ivDelete;
    this.ivDeletePhone = ivDeletePhone;
    this.ivLight = ivLight;
    this.llMid = llMid;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlTip = rlTip;
    this.tvCount = tvCount;
    this.tvExpressName = tvExpressName;
    this.tvTip = tvTip;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourierPackageInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the one combination in which parent may be
    // null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourierPackageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_courier_package_in, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourierPackageInBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id names exactly the view that was
    // not found; with btn_finish and dy_ocr_view found but et_express_number absent, the third
    // lookup breaks and the message names et_express_number.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      // The cast needs the top view passed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException even though every id was found.
      return new ActivityCourierPackageInBinding((ConstraintLayout) rootView, btnFinish, dyOcrView,
          etExpressNumber, etPhoneNumber, finderView, ivDelete, ivDeletePhone, ivLight, llMid,
          recyclerView, rlBottom, rlTip, tvCount, tvExpressName, tvTip);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not known to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
