/*
 * Binds fragment_new_package, whose root is a ConstraintLayout, to a SmartRefreshLayout, a
 * RecyclerView, a LinearLayout and two text views. Unlike the express and order-search layouts,
 * the refresh layout here is a child found by the id lv_refresh rather than the root. inflate
 * passes the inflated root to bind, which resolves the five ids in order and throws on the first
 * that is absent.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child of the root found by id, so it is a different object from getRoot().
   */
  @NonNull
  public final SmartRefreshLayout lvRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlTime;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTime;

  private FragmentNewPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout lvRefresh, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlTime, @NonNull TextView tvEmpty, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lvRefresh = lvRefresh;
    this.recyclerView = recyclerView;
    this.rlTime = rlTime;
    this.tvEmpty = tvEmpty;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the ConstraintLayout root needed by bind.
    View root = inflater.inflate(R.layout.fragment_new_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a failure reports exactly that view.
    missingId: {
      id = R.id.lv_refresh;
      SmartRefreshLayout lvRefresh = rootView.findViewById(id);
      if (lvRefresh == null) {
        break missingId;
      }

      // The snake-case id recycler_view is a different constant from the recyclerView id used by
      // other layouts.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Typed LinearLayout, so rl_time in the layout must be a LinearLayout or subclass.
      id = R.id.rl_time;
      LinearLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentNewPackageBinding((ConstraintLayout) rootView, lvRefresh, recyclerView,
          rlTime, tvEmpty, tvTime);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
