/*
 * Finds and holds the views of the activity_box_state_result layout: an image view and two text
 * views under a LinearLayout root. inflate creates the tree unattached, optionally adds it to the
 * parent and delegates to bind, which looks up the three ids in order and throws on the first one
 * it cannot find.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ActivityBoxStateResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boxStateIv;

  @NonNull
  public final TextView boxStateMsg;

  @NonNull
  public final TextView boxStateState;

  private ActivityBoxStateResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boxStateIv, @NonNull TextView boxStateMsg,
      @NonNull TextView boxStateState) {
    this.rootView = rootView;
    this.boxStateIv = boxStateIv;
    this.boxStateMsg = boxStateMsg;
    this.boxStateState = boxStateState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxStateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxStateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; attachment is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.activity_box_state_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxStateResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the most recent lookup, so a break leaves it on the view that was
    // missing.
    missingId: {
      id = R.id.box_state_iv;
      ImageView boxStateIv = (ImageView) rootView.findViewById(id);
      if (boxStateIv == null) {
        break missingId;
      }

      id = R.id.box_state_msg;
      TextView boxStateMsg = (TextView) rootView.findViewById(id);
      if (boxStateMsg == null) {
        break missingId;
      }

      id = R.id.box_state_state;
      TextView boxStateState = (TextView) rootView.findViewById(id);
      if (boxStateState == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityBoxStateResultBinding((LinearLayout) rootView, boxStateIv, boxStateMsg,
          boxStateState);
    }
    // If box_state_msg is absent, for example, the lookup of box_state_state never runs and the
    // message names box_state_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
