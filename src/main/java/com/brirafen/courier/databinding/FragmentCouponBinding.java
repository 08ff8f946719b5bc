/*
 * Binds fragment_coupon, a LinearLayout holding two RecyclerViews with ids rv_coupon_use and
 * rv_coupon_useless. inflate reads the layout without attaching, optionally adds it to the parent,
 * and passes the root to bind, which looks up each id once and builds the instance only when both
 * lists are found.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCouponUse;

  @NonNull
  public final RecyclerView rvCouponUseless;

  /**
   * Private, so instances come only from bind after both lookups succeeded.
   */
  private FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCouponUse,
      @NonNull RecyclerView rvCouponUseless) {
    this.rootView = rootView;
    this.rvCouponUse = rvCouponUse;
    this.rvCouponUseless = rvCouponUseless;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_coupon_use is checked first, so if both lists are missing the message names
    // rv_coupon_use.
    missingId: {
      id = R.id.rv_coupon_use;
      RecyclerView rvCouponUse = rootView.findViewById(id);
      if (rvCouponUse == null) {
        break missingId;
      }

      id = R.id.rv_coupon_useless;
      RecyclerView rvCouponUseless = rootView.findViewById(id);
      if (rvCouponUseless == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCouponBinding((LinearLayout) rootView, rvCouponUse, rvCouponUseless);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
