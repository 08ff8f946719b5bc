/*
 * Holds the six ID-bearing views of a row layout under a RelativeLayout root: four TextViews, one
 * ImageView and one LinearLayout. inflate creates the row and passes it to bind. bind resolves
 * each ID in turn and either builds the binding or throws a NullPointerException naming the first
 * missing view.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

@SuppressWarnings("unused")
public final class ActivityPreviewAutoRvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView, so any TextView subclass at this ID satisfies the lookup, and
   * subclass-only methods need a cast.
   */
  @NonNull
  public final TextView etPhoneNumber;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, and called only from bind once all six views are found.
   */
  private ActivityPreviewAutoRvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etPhoneNumber, @NonNull ImageView ivDelete, @NonNull LinearLayout llResult,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressNumber,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDelete = ivDelete;
    this.llResult = llResult;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNumber = tvExpressNumber;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewAutoRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewAutoRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach set to false still lets the inflater build layout parameters
    // from that parent without adding the row to it. The row is added here only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_auto_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewAutoRvItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      // et_phone_number is checked first and tv_phone_number last, so that order decides which ID
      // the exception names when several are missing.
      id = R.id.et_phone_number;
      TextView etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_express_company;
      TextView tvExpressCompany = rootView.findViewById(id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityPreviewAutoRvItemBinding((RelativeLayout) rootView, etPhoneNumber,
          ivDelete, llResult, tvExpressCompany, tvExpressNumber, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
