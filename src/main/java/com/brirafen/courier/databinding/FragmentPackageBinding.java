/*
 * Wraps the fragment_package layout and exposes its views as final fields: a SmartRefreshLayout
 * root, a RecyclerView and a TextView. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds the children by id and builds the binding, so every path that yields a
 * binding goes through bind.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPackageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView lvListView;

  @NonNull
  public final SmartRefreshLayout lvRefresh;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPackageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView lvListView, @NonNull SmartRefreshLayout lvRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.lvListView = lvListView;
    this.lvRefresh = lvRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // here only supplies layout params. If attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.lv_listView;
      RecyclerView lvListView = rootView.findViewById(id);
      if (lvListView == null) {
        break missingId;
      }

      // The refresh layout is the root itself rather than a child, so no lookup is done for it and
      // lvRefresh ends up the same object as rootView. A root of any other type throws
      // ClassCastException here.
      SmartRefreshLayout lvRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentPackageBinding((SmartRefreshLayout) rootView, lvListView, lvRefresh,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
