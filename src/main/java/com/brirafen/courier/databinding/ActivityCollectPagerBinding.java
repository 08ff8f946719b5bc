/*
 * Gives typed access to the two views of the activity_collect_pager layout: a SlidingTabLayout and
 * a ViewPager under a LinearLayout root. Both inflate methods build the view tree and pass it to
 * bind. bind looks up tab and then viewpager, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.courier.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCollectPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCollectPagerBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tab,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false. When attachToParent is true, the root is
    // then added to parent explicitly, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_collect_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectPagerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that found
    // nothing.
    missingId: {
      id = R.id.tab;
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCollectPagerBinding((LinearLayout) rootView, tab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
