/*
 * Binds a LinearLayout-rooted layout with two buttons, a RecyclerView, a text view and two plain
 * views, all exposed as final fields. inflate creates the tree and delegates to bind, which finds
 * the six children by id in a fixed order and builds the object only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class PopupwindowSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vOut;

  /**
   * Reached only from bind, so every field is a non-null view from the same tree.
   */
  private PopupwindowSelectCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnReset, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View vOut) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vOut = vOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached, and its XML layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSelectCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if btn_confirm and btn_reset exist but recyclerView does not, the break leaves
    // id at R.id.recyclerView and the remaining three lookups are skipped.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine and vOut are typed as plain View, so a view of any class with these ids passes.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_out;
      View vOut = rootView.findViewById(id);
      if (vOut == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups; a root of another type throws
      // ClassCastException.
      return new PopupwindowSelectCompanyBinding((LinearLayout) rootView, btnConfirm, btnReset,
          recyclerView, tvTitle, vLine, vOut);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
