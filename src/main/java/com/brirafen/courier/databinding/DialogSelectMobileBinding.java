/*
 * Binds the dialog_select_mobile layout, rooted at a LinearLayout, to typed fields for its
 * dialog_msg_cancel and dialog_msg_enter text views and its RecyclerView. inflate reads the layout
 * and passes its root to bind, which finds the three children by id in a fixed order and stops at
 * the first one that is absent.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * The two text view ids are the same R.id constants that DialogSelectLocationBinding looks up, so
 * each layout resolves them within its own tree.
 */
public final class DialogSelectMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMsgCancel;

  @NonNull
  public final TextView dialogMsgEnter;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectMobileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMsgCancel, @NonNull TextView dialogMsgEnter,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogMsgCancel = dialogMsgCancel;
    this.dialogMsgEnter = dialogMsgEnter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; the parent only lends
    // layout parameters unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.dialog_select_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.dialog_msg_cancel;
      TextView dialogMsgCancel = rootView.findViewById(id);
      if (dialogMsgCancel == null) {
        break missingId;
      }

      id = R.id.dialog_msg_enter;
      TextView dialogMsgEnter = rootView.findViewById(id);
      if (dialogMsgEnter == null) {
        break missingId;
      }

      // This list uses the id recyclerView, unlike rv_location in dialog_select_location.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws before any binding is
      // returned.
      return new DialogSelectMobileBinding((LinearLayout) rootView, dialogMsgCancel, dialogMsgEnter,
          recyclerView);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
