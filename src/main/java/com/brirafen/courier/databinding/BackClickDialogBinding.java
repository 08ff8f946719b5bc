/*
 * Binds a dialog layout whose root is a CardView holding a title row, title text, body text,
 * confirm and cancel TextViews and a close ImageView. Callers inflate it, usually without a parent
 * for use as dialog content, or pass an existing view to bind. bind checks the six IDs in order
 * and returns a binding whose fields are all non-null, or throws at the first ID that is missing.
 * The binding holds no listeners or state beyond these references.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class BackClickDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogMsgCancel;

  @NonNull
  public final ImageView dialogMsgClose;

  @NonNull
  public final TextView dialogMsgContent;

  @NonNull
  public final TextView dialogMsgEnter;

  @NonNull
  public final TextView dialogMsgTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  private BackClickDialogBinding(@NonNull CardView rootView, @NonNull TextView dialogMsgCancel,
      @NonNull ImageView dialogMsgClose, @NonNull TextView dialogMsgContent,
      @NonNull TextView dialogMsgEnter, @NonNull TextView dialogMsgTitle,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.dialogMsgCancel = dialogMsgCancel;
    this.dialogMsgClose = dialogMsgClose;
    this.dialogMsgContent = dialogMsgContent;
    this.dialogMsgEnter = dialogMsgEnter;
    this.dialogMsgTitle = dialogMsgTitle;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the CardView keeps only its own declared layout params until a
   * container adds it.
   */
  @NonNull
  public static BackClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the CardView is returned instead of the parent; it is attached
    // manually afterwards, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.back_click_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackClickDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id still holding that lookup's ID, so later
    // lookups are skipped and only the first absent view is reported.
    missingId: {
      id = R.id.dialog_msg_cancel;
      TextView dialogMsgCancel = (TextView) rootView.findViewById(id);
      if (dialogMsgCancel == null) {
        break missingId;
      }

      id = R.id.dialog_msg_close;
      ImageView dialogMsgClose = (ImageView) rootView.findViewById(id);
      if (dialogMsgClose == null) {
        break missingId;
      }

      id = R.id.dialog_msg_content;
      TextView dialogMsgContent = (TextView) rootView.findViewById(id);
      if (dialogMsgContent == null) {
        break missingId;
      }

      id = R.id.dialog_msg_enter;
      TextView dialogMsgEnter = (TextView) rootView.findViewById(id);
      if (dialogMsgEnter == null) {
        break missingId;
      }

      id = R.id.dialog_msg_title;
      TextView dialogMsgTitle = (TextView) rootView.findViewById(id);
      if (dialogMsgTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; if the layout's top element is
      // anything else, ClassCastException is thrown even though every child was found.
      return new BackClickDialogBinding((CardView) rootView, dialogMsgCancel, dialogMsgClose,
          dialogMsgContent, dialogMsgEnter, dialogMsgTitle, rlTitle);
    }
    // getResourceName gives the qualified name, for example ending in ":id/dialog_msg_enter",
    // which is attached to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
