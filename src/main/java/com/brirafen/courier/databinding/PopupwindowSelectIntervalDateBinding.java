/*
 * Binds a LinearLayout-rooted layout with two buttons, two image views, three text views, one
 * plain view and three WheelViews, and exposes all eleven as final fields. inflate builds the tree
 * and hands it to bind, which looks up each child by id in a fixed order and creates the object
 * only if all eleven exist. The first missing id ends bind with a NullPointerException naming its
 * resource.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.courier.R;

public final class PopupwindowSelectIntervalDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView ivEndTimeLabel;

  @NonNull
  public final ImageView ivStartTimeLabel;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View vOut;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  /**
   * Private constructor; only bind calls it, after confirming every argument is non-null.
   */
  private PopupwindowSelectIntervalDateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnReset, @NonNull ImageView ivEndTimeLabel,
      @NonNull ImageView ivStartTimeLabel, @NonNull TextView tvDateLabel,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull View vOut,
      @NonNull WheelView wvDay, @NonNull WheelView wvMonth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.ivEndTimeLabel = ivEndTimeLabel;
    this.ivStartTimeLabel = ivStartTimeLabel;
    this.tvDateLabel = tvDateLabel;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.vOut = vOut;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSelectIntervalDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSelectIntervalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only informs the root's
    // layout params, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.popupwindow_select_interval_date, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSelectIntervalDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; e.g. if
    // iv_endTimeLabel is missing, id equals R.id.iv_endTimeLabel and the eight later lookups are
    // skipped.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.iv_endTimeLabel;
      ImageView ivEndTimeLabel = rootView.findViewById(id);
      if (ivEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.iv_startTimeLabel;
      ImageView ivStartTimeLabel = rootView.findViewById(id);
      if (ivStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_dateLabel;
      TextView tvDateLabel = rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_out;
      // vOut is typed as a plain View, so whatever view has this id satisfies the lookup.
      View vOut = rootView.findViewById(id);
      if (vOut == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = rootView.findViewById(id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_month;
      WheelView wvMonth = rootView.findViewById(id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      // This is the last lookup; passing it means all eleven children were found.
      WheelView wvYear = rootView.findViewById(id);
      if (wvYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now; a root of a different type throws
      // ClassCastException.
      return new PopupwindowSelectIntervalDateBinding((LinearLayout) rootView, btnConfirm, btnReset,
          ivEndTimeLabel, ivStartTimeLabel, tvDateLabel, tvEndTime, tvStartTime, vOut, wvDay,
          wvMonth, wvYear);
    }
    // getResourceName gives the failed id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
