/*
 * Wraps the coupon layout, a LinearLayout root holding a SlidingTabLayout and a ViewPager, in
 * final fields. Both inflate overloads inflate the layout without attaching it and hand the root
 * to bind, which looks up each required id in turn and builds the wrapper only if every one is
 * found.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirafen.courier.R;

public final class ActivityCouponBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.flyco.tablayout.SlidingTabLayout stlSendThing;

  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  private ActivityCouponBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.flyco.tablayout.SlidingTabLayout stlSendThing,
      @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager vp) {
    this.rootView = rootView;
    this.stlSendThing = stlSendThing;
    this.vp = vp;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityCouponBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityCouponBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view, and it returns the layout's own root for bind; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityCouponBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the view not
    // found; if stl_send_thing is present and vp is absent, id is R.id.vp when the block exits.
    missingId: {
      id = R.id.stl_send_thing;
      com.flyco.tablayout.SlidingTabLayout stlSendThing = rootView.findViewById(id);
      if (stlSendThing == null) {
        break missingId;
      }

      id = R.id.vp;
      androidx.viewpager.widget.ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityCouponBinding((android.widget.LinearLayout) rootView, stlSendThing, vp);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
