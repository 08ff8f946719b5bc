/*
 * Wraps the dialog_select_location layout, whose root is a CardView, and gives typed access to its
 * two text views, its LinearLayout and its RecyclerView. Either inflate overload reads the layout
 * and passes the root to bind, which finds each child by id and builds the instance; bind can also
 * be called on a view tree inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * All view fields are final and set only by the private constructor, whose only caller is bind, so
 * a binding exists only after all four views were found.
 */
public final class DialogSelectLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogMsgCancel;

  @NonNull
  public final TextView dialogMsgEnter;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvLocation;

  private DialogSelectLocationBinding(@NonNull CardView rootView,
      @NonNull TextView dialogMsgCancel, @NonNull TextView dialogMsgEnter,
      @NonNull LinearLayout llMain, @NonNull RecyclerView rvLocation) {
    this.rootView = rootView;
    this.dialogMsgCancel = dialogMsgCancel;
    this.dialogMsgEnter = dialogMsgEnter;
    this.llMain = llMain;
    this.rvLocation = rvLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have nothing to be resolved against, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching is done below, so
    // the inflater returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_select_location, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable holds the id currently being looked up, so a break leaves it at the first
    // view that was not found, and only that one is reported.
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

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = rootView.findViewById(id);
      if (rvLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, for example when bind is
      // handed a view from another layout.
      return new DialogSelectLocationBinding((CardView) rootView, dialogMsgCancel, dialogMsgEnter,
          llMain, rvLocation);
    }
    // getResourceName turns the numeric id into its full resource name, so a tree lacking
    // dialog_msg_enter produces a message ending in id/dialog_msg_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
