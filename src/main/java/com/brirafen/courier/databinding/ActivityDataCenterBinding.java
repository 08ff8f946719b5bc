/*
 * Wraps the data-center layout: a LinearLayout root holding a line chart from the MPAndroidChart
 * library, three LinearLayouts with matching texts and plain views, two image views and several
 * text views. inflate creates the layout and passes it to bind. bind finds all twenty-three child
 * views by id in one labeled block and either builds the binding from them or throws, naming the
 * first id that was not found. The fields are final and set once in the private constructor, so a
 * binding always holds a complete set.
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
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityDataCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llTypeOne;

  @NonNull
  public final LinearLayout llTypeThree;

  @NonNull
  public final LinearLayout llTypeTwo;

  @NonNull
  public final RelativeLayout rlDispatchMore;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvDataSenderTotal;

  /**
   * tvDateAfter and tvDateBefore are ImageViews despite their prefix, so TextView methods are not
   * available on them.
   */
  @NonNull
  public final ImageView tvDateAfter;

  @NonNull
  public final ImageView tvDateBefore;

  @NonNull
  public final TextView tvDateDate;

  @NonNull
  public final TextView tvMsgError;

  @NonNull
  public final TextView tvOutAll;

  @NonNull
  public final TextView tvOutBox;

  @NonNull
  public final TextView tvOutLoading;

  @NonNull
  public final TextView tvOutOutdate;

  @NonNull
  public final TextView tvTodayConsumption;

  @NonNull
  public final TextView tvTodayInput;

  @NonNull
  public final TextView tvTypeOne;

  @NonNull
  public final TextView tvTypeThree;

  @NonNull
  public final TextView tvTypeTwo;

  /**
   * The three tvView fields are typed only as View, so any view class may carry these ids in the
   * layout.
   */
  @NonNull
  public final View tvViewOne;

  @NonNull
  public final View tvViewThree;

  @NonNull
  public final View tvViewTwo;

  /**
   * Parameters arrive in alphabetical order of field name, the same order bind looks them up and
   * passes them, so both lists must change together.
   */
  private ActivityDataCenterBinding(@NonNull LinearLayout rootView, @NonNull LineChart lineChart,
      @NonNull LinearLayout llTypeOne, @NonNull LinearLayout llTypeThree,
      @NonNull LinearLayout llTypeTwo, @NonNull RelativeLayout rlDispatchMore,
      @NonNull TextView textView7, @NonNull TextView tvDataSenderTotal,
      @NonNull ImageView tvDateAfter, @NonNull ImageView tvDateBefore,
      @NonNull TextView tvDateDate, @NonNull TextView tvMsgError, @NonNull TextView tvOutAll,
      @NonNull TextView tvOutBox, @NonNull TextView tvOutLoading, @NonNull TextView tvOutOutdate,
      @NonNull TextView tvTodayConsumption, @NonNull TextView tvTodayInput,
      @NonNull TextView tvTypeOne, @NonNull TextView tvTypeThree, @NonNull TextView tvTypeTwo,
      @NonNull View tvViewOne, @NonNull View tvViewThree, @NonNull View tvViewTwo) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.llTypeOne = llTypeOne;
    this.llTypeThree = llTypeThree;
    this.llTypeTwo = llTypeTwo;
    this.rlDispatchMore = rlDispatchMore;
    this.textView7 = textView7;
    this.tvDataSenderTotal = tvDataSenderTotal;
    this.tvDateAfter = tvDateAfter;
    this.tvDateBefore = tvDateBefore;
    this.tvDateDate = tvDateDate;
    this.tvMsgError = tvMsgError;
    this.tvOutAll = tvOutAll;
    this.tvOutBox = tvOutBox;
    this.tvOutLoading = tvOutLoading;
    this.tvOutOutdate = tvOutOutdate;
    this.tvTodayConsumption = tvTodayConsumption;
    this.tvTodayInput = tvTodayInput;
    this.tvTypeOne = tvTypeOne;
    this.tvTypeThree = tvTypeThree;
    this.tvTypeTwo = tvTypeTwo;
    this.tvViewOne = tvViewOne;
    this.tvViewThree = tvViewThree;
    this.tvViewTwo = tvViewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false and attaches by hand afterwards, so bind receives the inflated
    // root itself rather than the parent; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.activity_data_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCenterBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so at the break id holds the first view found missing;
    // if both tv_out_box and tv_type_two are absent, tv_out_box is reported because it is looked
    // up first.
    missingId: {
      // Lookups follow field order, starting with the chart; a view with the right id but another
      // class fails the cast on assignment with ClassCastException instead of yielding null.
      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_type_one;
      LinearLayout llTypeOne = rootView.findViewById(id);
      if (llTypeOne == null) {
        break missingId;
      }

      id = R.id.ll_type_three;
      LinearLayout llTypeThree = rootView.findViewById(id);
      if (llTypeThree == null) {
        break missingId;
      }

      id = R.id.ll_type_two;
      LinearLayout llTypeTwo = rootView.findViewById(id);
      if (llTypeTwo == null) {
        break missingId;
      }

      id = R.id.rl_dispatch_more;
      RelativeLayout rlDispatchMore = rootView.findViewById(id);
      if (rlDispatchMore == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_data_sender_total;
      TextView tvDataSenderTotal = rootView.findViewById(id);
      if (tvDataSenderTotal == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of the root, so these ids may sit at any depth,
      // and if an id repeats the first match in depth-first order is taken.
      id = R.id.tv_date_after;
      ImageView tvDateAfter = rootView.findViewById(id);
      if (tvDateAfter == null) {
        break missingId;
      }

      id = R.id.tv_date_before;
      ImageView tvDateBefore = rootView.findViewById(id);
      if (tvDateBefore == null) {
        break missingId;
      }

      id = R.id.tv_date_date;
      TextView tvDateDate = rootView.findViewById(id);
      if (tvDateDate == null) {
        break missingId;
      }

      id = R.id.tv_msg_error;
      TextView tvMsgError = rootView.findViewById(id);
      if (tvMsgError == null) {
        break missingId;
      }

      id = R.id.tv_out_all;
      TextView tvOutAll = rootView.findViewById(id);
      if (tvOutAll == null) {
        break missingId;
      }

      id = R.id.tv_out_box;
      TextView tvOutBox = rootView.findViewById(id);
      if (tvOutBox == null) {
        break missingId;
      }

      id = R.id.tv_out_loading;
      TextView tvOutLoading = rootView.findViewById(id);
      if (tvOutLoading == null) {
        break missingId;
      }

      id = R.id.tv_out_outdate;
      TextView tvOutOutdate = rootView.findViewById(id);
      if (tvOutOutdate == null) {
        break missingId;
      }

      id = R.id.tv_today_consumption;
      TextView tvTodayConsumption = rootView.findViewById(id);
      if (tvTodayConsumption == null) {
        break missingId;
      }

      id = R.id.tv_today_input;
      TextView tvTodayInput = rootView.findViewById(id);
      if (tvTodayInput == null) {
        break missingId;
      }

      id = R.id.tv_type_one;
      TextView tvTypeOne = rootView.findViewById(id);
      if (tvTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_type_three;
      TextView tvTypeThree = rootView.findViewById(id);
      if (tvTypeThree == null) {
        break missingId;
      }

      id = R.id.tv_type_two;
      TextView tvTypeTwo = rootView.findViewById(id);
      if (tvTypeTwo == null) {
        break missingId;
      }

      // These plain-View lookups are still required: a null here aborts the whole binding just
      // like a missing text view.
      id = R.id.tv_view_one;
      View tvViewOne = rootView.findViewById(id);
      if (tvViewOne == null) {
        break missingId;
      }

      id = R.id.tv_view_three;
      View tvViewThree = rootView.findViewById(id);
      if (tvViewThree == null) {
        break missingId;
      }

      id = R.id.tv_view_two;
      View tvViewTwo = rootView.findViewById(id);
      if (tvViewTwo == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; several neighbours share a type, so
      // swapping tvTypeThree with tvTypeTwo would still compile but bind the wrong view.
      return new ActivityDataCenterBinding((LinearLayout) rootView, lineChart, llTypeOne,
          llTypeThree, llTypeTwo, rlDispatchMore, textView7, tvDataSenderTotal, tvDateAfter,
          tvDateBefore, tvDateDate, tvMsgError, tvOutAll, tvOutBox, tvOutLoading, tvOutOutdate,
          tvTodayConsumption, tvTodayInput, tvTypeOne, tvTypeThree, tvTypeTwo, tvViewOne,
          tvViewThree, tvViewTwo);
    }
    // getResourceName turns the numeric id into its full resource name for the message; no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
