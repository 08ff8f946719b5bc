/*
 * Binds fragment_express, whose root is a SmartRefreshLayout, to sixteen typed fields covering a
 * Banner, image views, several layouts, text views and a RecyclerView. inflate reads the layout
 * and passes its root to bind; bind looks up fifteen ids and takes the remaining field, lvRefresh,
 * as the root itself, so lvRefresh and getRoot() return the same object. A missing id ends binding
 * with an exception that names it.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentExpressBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A com.youth.banner Banner; the banner element in the layout must be that class for the typed
   * lookup to succeed.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * Typed LinearLayout, so fl_info in the layout must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout flInfo;

  @NonNull
  public final ImageView ivFunctionScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llDaiqujian;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llZhiliujian;

  /**
   * Holds the same SmartRefreshLayout instance as rootView, not a separate child view.
   */
  @NonNull
  public final SmartRefreshLayout lvRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView titleOftenUse;

  @NonNull
  public final TextView tvDaiqujian;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTuiguijian;

  @NonNull
  public final TextView tvZhiliujian;

  private FragmentExpressBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flBanner, @NonNull LinearLayout flInfo,
      @NonNull ImageView ivFunctionScan, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llDaiqujian, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llZhiliujian, @NonNull SmartRefreshLayout lvRefresh,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull TextView titleOftenUse, @NonNull TextView tvDaiqujian, @NonNull TextView tvSearch,
      @NonNull TextView tvTuiguijian, @NonNull TextView tvZhiliujian) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBanner = flBanner;
    this.flInfo = flInfo;
    this.ivFunctionScan = ivFunctionScan;
    this.ivSearch = ivSearch;
    this.llDaiqujian = llDaiqujian;
    this.llToday = llToday;
    this.llZhiliujian = llZhiliujian;
    this.lvRefresh = lvRefresh;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.titleOftenUse = titleOftenUse;
    this.tvDaiqujian = tvDaiqujian;
    this.tvSearch = tvSearch;
    this.tvTuiguijian = tvTuiguijian;
    this.tvZhiliujian = tvZhiliujian;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached with its XML layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the SmartRefreshLayout root; the flag below
    // decides whether it is added to the parent.
    View root = inflater.inflate(R.layout.fragment_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and id always names the view being searched for, so a break
    // reports the first absent one.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_info;
      LinearLayout flInfo = rootView.findViewById(id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.iv_function_scan;
      ImageView ivFunctionScan = rootView.findViewById(id);
      if (ivFunctionScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_daiqujian;
      LinearLayout llDaiqujian = rootView.findViewById(id);
      if (llDaiqujian == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = rootView.findViewById(id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.ll_zhiliujian;
      LinearLayout llZhiliujian = rootView.findViewById(id);
      if (llZhiliujian == null) {
        break missingId;
      }

      // Taken by casting the root instead of by id, so this step cannot break out; a root that is
      // not a SmartRefreshLayout throws ClassCastException here rather than the missing-view
      // exception.
      SmartRefreshLayout lvRefresh = (SmartRefreshLayout) rootView;

      // Same id constant as in dialog_select_mobile; findViewById searches only this root and its
      // descendants, so the two layouts do not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.titleOftenUse;
      TextView titleOftenUse = rootView.findViewById(id);
      if (titleOftenUse == null) {
        break missingId;
      }

      id = R.id.tv_daiqujian;
      TextView tvDaiqujian = rootView.findViewById(id);
      if (tvDaiqujian == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tuiguijian;
      TextView tvTuiguijian = rootView.findViewById(id);
      if (tvTuiguijian == null) {
        break missingId;
      }

      id = R.id.tv_zhiliujian;
      TextView tvZhiliujian = rootView.findViewById(id);
      if (tvZhiliujian == null) {
        break missingId;
      }

      // Many parameters share a type (TextView, LinearLayout, ImageView), so a swapped argument
      // would compile; keep the constructor's order.
      return new FragmentExpressBinding((SmartRefreshLayout) rootView, banner, flBanner, flInfo,
          ivFunctionScan, ivSearch, llDaiqujian, llToday, llZhiliujian, lvRefresh, recyclerView,
          rlSearch, titleOftenUse, tvDaiqujian, tvSearch, tvTuiguijian, tvZhiliujian);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
