/*
 * Binds the scan-model dialog layout, whose ConstraintLayout root holds two LinearLayout options
 * and two separator views. inflate creates the tree and calls bind, which checks all four IDs in
 * order and either returns a binding whose fields are all non-null or throws. The two separators
 * are kept as plain View, so the layout can use any view class for them.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class DialogScanModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llScanModel1;

  @NonNull
  public final LinearLayout llScanModel2;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private DialogScanModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llScanModel1, @NonNull LinearLayout llScanModel2, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.llScanModel1 = llScanModel1;
    this.llScanModel2 = llScanModel2;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the ConstraintLayout comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the ConstraintLayout itself; a true attachToParent then
    // adds it by hand and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_scan_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_scanModel1;
      LinearLayout llScanModel1 = (LinearLayout) rootView.findViewById(id);
      if (llScanModel1 == null) {
        break missingId;
      }

      id = R.id.ll_scanModel2;
      LinearLayout llScanModel2 = (LinearLayout) rootView.findViewById(id);
      if (llScanModel2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast here, because the field type is View and any element carrying this ID is accepted;
      // only its absence is an error.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // All four views were found; the root cast still requires a ConstraintLayout at the top of
      // the layout.
      return new DialogScanModelBinding((ConstraintLayout) rootView, llScanModel1, llScanModel2,
          vLine, vLine2);
    }
    // Reached through a break with id set to the first missing view, whose resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
