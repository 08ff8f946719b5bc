/*
 * Binds the item_area_device layout to final fields: a ConstraintLayout root holding two
 * LinearLayouts, a RecyclerView and six TextViews. The inflate overloads inflate the layout
 * without letting the inflater attach it, and pass the root to bind. bind finds every child by id
 * in a fixed order and throws on the first one that is absent, so a returned binding never holds a
 * null field.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemAreaDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMailBoxEmptyCount;

  @NonNull
  public final LinearLayout llMailBoxTotalCount;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mailBoxEmptyCount;

  @NonNull
  public final TextView mailBoxTotalCount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvUsableBoxNum;

  private ItemAreaDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMailBoxEmptyCount, @NonNull LinearLayout llMailBoxTotalCount,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mailBoxEmptyCount,
      @NonNull TextView mailBoxTotalCount, @NonNull TextView tvAddress, @NonNull TextView tvLine,
      @NonNull TextView tvStation, @NonNull TextView tvUsableBoxNum) {
    this.rootView = rootView;
    this.llMailBoxEmptyCount = llMailBoxEmptyCount;
    this.llMailBoxTotalCount = llMailBoxTotalCount;
    this.mRecyclerView = mRecyclerView;
    this.mailBoxEmptyCount = mailBoxEmptyCount;
    this.mailBoxTotalCount = mailBoxTotalCount;
    this.tvAddress = tvAddress;
    this.tvLine = tvLine;
    this.tvStation = tvStation;
    this.tvUsableBoxNum = tvUsableBoxNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params here.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_area_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are missing only the first is reported.
      // For example, with mRecyclerView and tvLine both absent, the loop breaks at mRecyclerView
      // and the message names it.
      id = R.id.llMailBoxEmptyCount;
      LinearLayout llMailBoxEmptyCount = rootView.findViewById(id);
      if (llMailBoxEmptyCount == null) {
        break missingId;
      }

      id = R.id.llMailBoxTotalCount;
      LinearLayout llMailBoxTotalCount = rootView.findViewById(id);
      if (llMailBoxTotalCount == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mailBoxEmptyCount;
      TextView mailBoxEmptyCount = rootView.findViewById(id);
      if (mailBoxEmptyCount == null) {
        break missingId;
      }

      // Each local's declared type is checked when the result is assigned, so a view of an
      // unrelated class under this id throws ClassCastException instead of reaching the
      // missing-view error.
      id = R.id.mailBoxTotalCount;
      TextView mailBoxTotalCount = rootView.findViewById(id);
      if (mailBoxTotalCount == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvStation;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      // This is the last of nine lookups, so getting past this check means every child field can
      // be filled.
      id = R.id.tvUsableBoxNum;
      TextView tvUsableBoxNum = rootView.findViewById(id);
      if (tvUsableBoxNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ItemAreaDeviceBinding((ConstraintLayout) rootView, llMailBoxEmptyCount,
          llMailBoxTotalCount, mRecyclerView, mailBoxEmptyCount, mailBoxTotalCount, tvAddress,
          tvLine, tvStation, tvUsableBoxNum);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns that number into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
