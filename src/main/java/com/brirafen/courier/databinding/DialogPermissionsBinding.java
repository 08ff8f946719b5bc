/*
 * Binds the permissions dialog layout, which has a CardView root containing a LinearLayout body, a
 * content TextView and two TextView buttons for confirm and cancel. The inflate overloads create
 * the tree and route it through bind, and bind confirms all four IDs before it builds the binding.
 * After a successful return the four public fields are fixed and non-null, so callers can set the
 * text and click handlers directly without checks.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogMsgCancel;

  @NonNull
  public final TextView dialogMsgEnter;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvContent;

  private DialogPermissionsBinding(@NonNull CardView rootView, @NonNull TextView dialogMsgCancel,
      @NonNull TextView dialogMsgEnter, @NonNull LinearLayout llMain,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogMsgCancel = dialogMsgCancel;
    this.dialogMsgEnter = dialogMsgEnter;
    this.llMain = llMain;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView is returned detached; a dialog or container must take it as its
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps root as the CardView; a true attachToParent then adds
    // it manually and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so a break leaves the failing ID for the
    // error path. A view found under an ID but with a different class throws ClassCastException
    // instead.
    missingId: {
      id = R.id.dialog_msg_cancel;
      TextView dialogMsgCancel = (TextView) rootView.findViewById(id);
      if (dialogMsgCancel == null) {
        break missingId;
      }

      id = R.id.dialog_msg_enter;
      TextView dialogMsgEnter = (TextView) rootView.findViewById(id);
      if (dialogMsgEnter == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the layout's top element to be a CardView, otherwise this cast throws even after
      // all four lookups succeed.
      return new DialogPermissionsBinding((CardView) rootView, dialogMsgCancel, dialogMsgEnter,
          llMain, tvContent);
    }
    // Converts the ID to its qualified name, for example ending in ":id/ll_main", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
