/*
 * Inflates or binds a CardView-rooted layout and holds typed references to one image view and four
 * text views inside it. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and builds the object only once all five are found. The first missing id aborts with
 * a NullPointerException that names that id's resource.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class JdOutDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cloth;

  @NonNull
  public final TextView dialogMsgCancel;

  @NonNull
  public final TextView dialogMsgEnter;

  @NonNull
  public final TextView tvContentJd;

  @NonNull
  public final TextView tvTitleJd;

  private JdOutDialogBinding(@NonNull CardView rootView, @NonNull ImageView cloth,
      @NonNull TextView dialogMsgCancel, @NonNull TextView dialogMsgEnter,
      @NonNull TextView tvContentJd, @NonNull TextView tvTitleJd) {
    this.rootView = rootView;
    this.cloth = cloth;
    this.dialogMsgCancel = dialogMsgCancel;
    this.dialogMsgEnter = dialogMsgEnter;
    this.tvContentJd = tvContentJd;
    this.tvTitleJd = tvTitleJd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachToRoot is false, and any attachment is done by addView below.
    View root = inflater.inflate(R.layout.jd_out_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdOutDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the id that failed; e.g. if cloth is found but dialog_msg_cancel is not, the break leaves id
    // at R.id.dialog_msg_cancel.
    missingId: {
      id = R.id.cloth;
      ImageView cloth = rootView.findViewById(id);
      if (cloth == null) {
        break missingId;
      }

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

      id = R.id.tv_content_jd;
      TextView tvContentJd = rootView.findViewById(id);
      if (tvContentJd == null) {
        break missingId;
      }

      id = R.id.tv_title_jd;
      TextView tvTitleJd = rootView.findViewById(id);
      if (tvTitleJd == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found; a root of another type
      // throws ClassCastException here.
      return new JdOutDialogBinding((CardView) rootView, cloth, dialogMsgCancel, dialogMsgEnter,
          tvContentJd, tvTitleJd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
