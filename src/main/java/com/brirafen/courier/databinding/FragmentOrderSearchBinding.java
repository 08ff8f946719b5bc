/*
 * Binds fragment_order_search, a SmartRefreshLayout root containing a RecyclerView with id
 * rv_search. Only that one id is looked up; srRefresh is the root itself, so the binding holds the
 * refresh layout twice, as srRefresh and as the value of getRoot().
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOrderSearchBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout srRefresh;

  private FragmentOrderSearchBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvSearch, @NonNull SmartRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; the returned view is the SmartRefreshLayout root.
    View root = inflater.inflate(R.layout.fragment_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup can break out, so any exception from this method names rv_search.
    missingId: {
      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      // Cannot fail as a lookup; a root of another type throws ClassCastException here instead.
      SmartRefreshLayout srRefresh = (SmartRefreshLayout) rootView;

      return new FragmentOrderSearchBinding((SmartRefreshLayout) rootView, rvSearch, srRefresh);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
