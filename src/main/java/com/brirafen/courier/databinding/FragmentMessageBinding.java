/*
 * Binds fragment_message, rooted at a LinearLayout, to a FrameLayout, a ViewPager and a
 * SlidingTabLayout from com.flyco.tablayout. inflate reads the layout without attaching,
 * optionally adds it to the parent, and passes the root to bind, which resolves the three ids in
 * order and constructs the instance only when all were found.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.courier.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final ViewPager mainFragmentContainer;

  /**
   * Bound separately from mainFragmentContainer; this class does not connect the tab layout to the
   * ViewPager, so whoever holds the binding must.
   */
  @NonNull
  public final SlidingTabLayout stlMessage;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainFragment,
      @NonNull ViewPager mainFragmentContainer, @NonNull SlidingTabLayout stlMessage) {
    this.rootView = rootView;
    this.mainFragment = mainFragment;
    this.mainFragmentContainer = mainFragmentContainer;
    this.stlMessage = stlMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // main_fragment is checked first, then main_fragment_container, then stl_message; the first
    // null breaks out with its id kept.
    missingId: {
      id = R.id.main_fragment;
      FrameLayout mainFragment = rootView.findViewById(id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.main_fragment_container;
      ViewPager mainFragmentContainer = rootView.findViewById(id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.stl_message;
      SlidingTabLayout stlMessage = rootView.findViewById(id);
      if (stlMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMessageBinding((LinearLayout) rootView, mainFragment, mainFragmentContainer,
          stlMessage);
    }
    // Names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
