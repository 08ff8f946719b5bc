/*
 * Binds a LinearLayout-rooted layout with two buttons, an image view, four text views, two plain
 * views and three pickerview WheelViews, and exposes all twelve as final fields. inflate creates
 * the tree and passes it to bind, which resolves the twelve children one id at a time. It
 * constructs the object only when none is missing. The first id not found ends bind with a
 * NullPointerException whose message holds that id's resource name.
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

public final class PopupwindowSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView ivStartTimeLabel;

  @NonNull
  public final TextView tvDayType;

  @NonNull
  public final TextView tvMonthType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vOut;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  /**
   * Private, and bind is the only caller, so each field always refers to a view already found
   * under rootView.
   */
  private PopupwindowSelectDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnReset, @NonNull ImageView ivStartTimeLabel, @NonNull TextView tvDayType,
      @NonNull TextView tvMonthType, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull View vLine, @NonNull View vOut, @NonNull WheelView wvDay, @NonNull WheelView wvMonth,
      @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.ivStartTimeLabel = ivStartTimeLabel;
    this.tvDayType = tvDayType;
    this.tvMonthType = tvMonthType;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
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
  public static PopupwindowSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.popupwindow_select_date, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSelectDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the same order as the constructor's arguments; e.g. if wv_day is found
    // but wv_month is missing, id is left at R.id.wv_month and wv_year is not searched.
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

      id = R.id.iv_startTimeLabel;
      ImageView ivStartTimeLabel = rootView.findViewById(id);
      if (ivStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_dayType;
      TextView tvDayType = rootView.findViewById(id);
      if (tvDayType == null) {
        break missingId;
      }

      id = R.id.tv_monthType;
      TextView tvMonthType = rootView.findViewById(id);
      if (tvMonthType == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_out;
      View vOut = rootView.findViewById(id);
      if (vOut == null) {
        break missingId;
      }

      id = R.id.wv_day;
      // The generic findViewById result is checked as a WheelView on assignment, so a view of
      // another type with this id fails here with ClassCastException.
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
      WheelView wvYear = rootView.findViewById(id);
      if (wvYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups pass; a root of any other
      // type throws ClassCastException.
      return new PopupwindowSelectDateBinding((LinearLayout) rootView, btnConfirm, btnReset,
          ivStartTimeLabel, tvDayType, tvMonthType, tvStartTime, tvTitle, vLine, vOut, wvDay,
          wvMonth, wvYear);
    }
    // The id left from the failed step is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
