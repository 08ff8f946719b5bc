/*
 * Holds typed references to the views of one item_dealwith_idea layout: three TextViews and a
 * nested RecyclerView under a RelativeLayout root. Control goes from inflate to bind to the
 * private constructor. inflate builds the view tree, bind finds each required child by id or
 * throws, and the constructor only stores the references. The fields never change afterwards, so
 * each binding stays tied to that one tree.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemDealwithIdeaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView handlingFile;

  @NonNull
  public final TextView handlingSuggestion;

  @NonNull
  public final TextView handlingTime;

  @NonNull
  public final RecyclerView urlList;

  private ItemDealwithIdeaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView handlingFile, @NonNull TextView handlingSuggestion,
      @NonNull TextView handlingTime, @NonNull RecyclerView urlList) {
    this.rootView = rootView;
    this.handlingFile = handlingFile;
    this.handlingSuggestion = handlingSuggestion;
    this.handlingTime = handlingTime;
    this.urlList = urlList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealwithIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealwithIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that suit it. Attach is false here, so
    // adding happens below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dealwith_idea, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealwithIdeaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block to one shared error path, and id still
    // holds the id that failed. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.handlingFile;
      TextView handlingFile = rootView.findViewById(id);
      if (handlingFile == null) {
        break missingId;
      }

      id = R.id.handling_suggestion;
      TextView handlingSuggestion = rootView.findViewById(id);
      if (handlingSuggestion == null) {
        break missingId;
      }

      id = R.id.handlingTime;
      TextView handlingTime = rootView.findViewById(id);
      if (handlingTime == null) {
        break missingId;
      }

      id = R.id.urlList;
      RecyclerView urlList = rootView.findViewById(id);
      if (urlList == null) {
        break missingId;
      }

      return new ItemDealwithIdeaBinding((RelativeLayout) rootView, handlingFile,
          handlingSuggestion, handlingTime, urlList);
    }
    // Example: if handlingFile is found but handling_suggestion is not, id still equals
    // R.id.handling_suggestion, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
