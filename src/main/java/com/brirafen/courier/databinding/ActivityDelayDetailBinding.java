/*
 * Wraps the delay-detail layout, a ConstraintLayout root with one RecyclerView. inflate creates
 * the layout and hands it to bind, which finds the list by id and either returns the binding or
 * throws, naming the missing id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ActivityDelayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlDelay;

  private ActivityDelayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlDelay) {
    this.rootView = rootView;
    this.rlDelay = rlDelay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the root comes back unattached and is added by hand only when
    // attachToParent is true; a null parent with true throws from addView.
    View root = inflater.inflate(R.layout.activity_delay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelayDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_delay;
      RecyclerView rlDelay = rootView.findViewById(id);
      if (rlDelay == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityDelayDetailBinding((ConstraintLayout) rootView, rlDelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
