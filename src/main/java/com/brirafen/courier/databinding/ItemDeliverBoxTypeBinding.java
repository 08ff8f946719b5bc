/*
 * Holds direct references to the views of one item_deliver_box_type layout, whose root is a
 * CardView. inflate builds the tree and hands it to bind. bind checks four child ids in order and
 * passes the results to the private constructor. llSmall is not looked up: it is the root itself,
 * so llSmall and getRoot() return the same object.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemDeliverBoxTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View lineSmall;

  @NonNull
  public final CardView llSmall;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSmallNumber;

  @NonNull
  public final TextView tvSmallPrice;

  private ItemDeliverBoxTypeBinding(@NonNull CardView rootView, @NonNull View lineSmall,
      @NonNull CardView llSmall, @NonNull TextView tvSmall, @NonNull TextView tvSmallNumber,
      @NonNull TextView tvSmallPrice) {
    this.rootView = rootView;
    this.lineSmall = lineSmall;
    this.llSmall = llSmall;
    this.tvSmall = tvSmall;
    this.tvSmallNumber = tvSmallNumber;
    this.tvSmallPrice = tvSmallPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverBoxTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverBoxTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. Attaching happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deliver_box_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverBoxTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failing id, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.line_small;
      View lineSmall = rootView.findViewById(id);
      if (lineSmall == null) {
        break missingId;
      }

      // llSmall takes the root directly, with no lookup or null check. This cast runs before the
      // later lookups, so a root that is not a CardView throws ClassCastException here even when
      // all the children exist.
      CardView llSmall = (CardView) rootView;

      id = R.id.tv_small;
      TextView tvSmall = rootView.findViewById(id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_small_number;
      TextView tvSmallNumber = rootView.findViewById(id);
      if (tvSmallNumber == null) {
        break missingId;
      }

      id = R.id.tv_small_price;
      TextView tvSmallPrice = rootView.findViewById(id);
      if (tvSmallPrice == null) {
        break missingId;
      }

      return new ItemDeliverBoxTypeBinding((CardView) rootView, lineSmall, llSmall, tvSmall,
          tvSmallNumber, tvSmallPrice);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // tv_small_price ends the message with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
