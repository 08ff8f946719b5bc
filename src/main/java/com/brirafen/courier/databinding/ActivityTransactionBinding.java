/*
 * Holds typed references to the views of the transaction screen: a header RelativeLayout, a date
 * ImageView, four TextViews, a RecyclerView and the SmartRefreshLayout pull-to-refresh container,
 * all under a LinearLayout root. Callers create it through an inflate overload or hand an existing
 * view to bind. Both routes go through the same eight findViewById checks, so a successful return
 * guarantees that every public field is non-null. The binding only stores references and does no
 * configuration, so adapters, listeners and refresh callbacks must be set on these fields by the
 * caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityTransactionDate;

  @NonNull
  public final TextView activityTransactionDatetime;

  @NonNull
  public final TextView activityTransactionIn;

  @NonNull
  public final TextView activityTransactionOut;

  @NonNull
  public final RecyclerView activityTransactionRecy;

  /**
   * Third-party refresh container; bind casts the found view to this class, so the layout must
   * declare this class or a subclass of it.
   */
  @NonNull
  public final SmartRefreshLayout activityTransactionRefresh;

  @NonNull
  public final RelativeLayout activityTransactionTop;

  @NonNull
  public final TextView activityTransactionType;

  private ActivityTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityTransactionDate, @NonNull TextView activityTransactionDatetime,
      @NonNull TextView activityTransactionIn, @NonNull TextView activityTransactionOut,
      @NonNull RecyclerView activityTransactionRecy,
      @NonNull SmartRefreshLayout activityTransactionRefresh,
      @NonNull RelativeLayout activityTransactionTop, @NonNull TextView activityTransactionType) {
    this.rootView = rootView;
    this.activityTransactionDate = activityTransactionDate;
    this.activityTransactionDatetime = activityTransactionDatetime;
    this.activityTransactionIn = activityTransactionIn;
    this.activityTransactionOut = activityTransactionOut;
    this.activityTransactionRecy = activityTransactionRecy;
    this.activityTransactionRefresh = activityTransactionRefresh;
    this.activityTransactionTop = activityTransactionTop;
    this.activityTransactionType = activityTransactionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for an Activity's content: no parent and no attaching, so the root keeps
    // only the layout params the XML declares for itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that root is the inflated LinearLayout itself; when
    // attachToParent is true it is added to the parent next, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it names the failing
    // view. The order of the lookups only decides which missing view gets reported when several
    // are absent.
    missingId: {
      id = R.id.activity_transaction_date;
      ImageView activityTransactionDate = (ImageView) rootView.findViewById(id);
      if (activityTransactionDate == null) {
        break missingId;
      }

      id = R.id.activity_transaction_datetime;
      TextView activityTransactionDatetime = (TextView) rootView.findViewById(id);
      if (activityTransactionDatetime == null) {
        break missingId;
      }

      id = R.id.activity_transaction_in;
      TextView activityTransactionIn = (TextView) rootView.findViewById(id);
      if (activityTransactionIn == null) {
        break missingId;
      }

      id = R.id.activity_transaction_out;
      TextView activityTransactionOut = (TextView) rootView.findViewById(id);
      if (activityTransactionOut == null) {
        break missingId;
      }

      id = R.id.activity_transaction_recy;
      RecyclerView activityTransactionRecy = (RecyclerView) rootView.findViewById(id);
      if (activityTransactionRecy == null) {
        break missingId;
      }

      id = R.id.activity_transaction_refresh;
      // If the XML element is a different class that shares this ID, the cast throws
      // ClassCastException rather than taking the missing-ID path.
      SmartRefreshLayout activityTransactionRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (activityTransactionRefresh == null) {
        break missingId;
      }

      id = R.id.activity_transaction_top;
      RelativeLayout activityTransactionTop = (RelativeLayout) rootView.findViewById(id);
      if (activityTransactionTop == null) {
        break missingId;
      }

      id = R.id.activity_transaction_type;
      TextView activityTransactionType = (TextView) rootView.findViewById(id);
      if (activityTransactionType == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The root must itself be a LinearLayout or the
      // cast throws.
      return new ActivityTransactionBinding((LinearLayout) rootView, activityTransactionDate,
          activityTransactionDatetime, activityTransactionIn, activityTransactionOut,
          activityTransactionRecy, activityTransactionRefresh, activityTransactionTop,
          activityTransactionType);
    }
    // Converts the failing ID into its resource name, for example
    // "...:id/activity_transaction_recy", so the NullPointerException names the absent view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
