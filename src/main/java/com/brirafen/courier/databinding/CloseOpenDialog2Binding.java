/*
 * Binds a second close/open dialog layout that declares the same six view IDs as
 * BackClickDialogBinding: a title row, a title, content, confirm and cancel TextViews and a close
 * ImageView inside a CardView root. Because the ID constants are shared, each layout must declare
 * all six or bind fails. bind resolves them in a fixed order and either returns a binding with
 * every field non-null or throws a NullPointerException that names the first missing ID.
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

public final class CloseOpenDialog2Binding implements ViewBinding {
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

  private CloseOpenDialog2Binding(@NonNull CardView rootView, @NonNull TextView dialogMsgCancel,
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

  @NonNull
  public static CloseOpenDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller decides where the returned CardView goes, for example as
    // a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseOpenDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so the call returns this layout's CardView; attaching is done
    // by hand below and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.close_open_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseOpenDialog2Binding bind(@NonNull View rootView) {
    int id;
    // Every step records its ID before searching, so breaking out of the block leaves the error
    // path knowing which view was absent; any view with an unexpected class fails its cast
    // instead.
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

      // Reached only when all six views exist; the root cast requires a CardView at the top of the
      // layout.
      return new CloseOpenDialog2Binding((CardView) rootView, dialogMsgCancel, dialogMsgClose,
          dialogMsgContent, dialogMsgEnter, dialogMsgTitle, rlTitle);
    }
    // Turns the numeric ID into its resource name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
