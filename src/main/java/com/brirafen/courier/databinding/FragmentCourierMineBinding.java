/*
 * Binds fragment_courier_mine, rooted at a LinearLayout, to twelve typed child views: text views,
 * an image view, nested layouts, an AppCompatButton and a RecyclerView. inflate reads the layout
 * and bind turns its root into this object, looking up the twelve ids one after another and
 * constructing the instance only if every lookup succeeded. Because each field is final and
 * non-null, holders of a binding can use any view without null checks; the fields point at the
 * views inside the inflated tree itself.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class FragmentCourierMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealDetail;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llNameRegion;

  @NonNull
  public final TextView mineFragName;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView qianbiaozhi;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final RelativeLayout relativeMyWallet;

  /**
   * Typed as AppCompatButton, so the tv_edit_personal_info element must be that class or a
   * subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvEditPersonalInfo;

  @NonNull
  public final RecyclerView tvMyRecy;

  @NonNull
  public final TextView tvStationMannager;

  @NonNull
  public final RelativeLayout userHead;

  /**
   * Private; bind is the only caller and passes arguments in this exact order.
   */
  private FragmentCourierMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealDetail, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llNameRegion, @NonNull TextView mineFragName, @NonNull TextView money,
      @NonNull TextView qianbiaozhi, @NonNull TextView recharge,
      @NonNull RelativeLayout relativeMyWallet, @NonNull AppCompatButton tvEditPersonalInfo,
      @NonNull RecyclerView tvMyRecy, @NonNull TextView tvStationMannager,
      @NonNull RelativeLayout userHead) {
    this.rootView = rootView;
    this.dealDetail = dealDetail;
    this.ivPortrait = ivPortrait;
    this.llNameRegion = llNameRegion;
    this.mineFragName = mineFragName;
    this.money = money;
    this.qianbiaozhi = qianbiaozhi;
    this.recharge = recharge;
    this.relativeMyWallet = relativeMyWallet;
    this.tvEditPersonalInfo = tvEditPersonalInfo;
    this.tvMyRecy = tvMyRecy;
    this.tvStationMannager = tvStationMannager;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout parameters are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_courier_mine, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before calling findViewById, so when several views are missing the
    // message names the first in this order, starting with deal_detail.
    missingId: {
      id = R.id.deal_detail;
      TextView dealDetail = rootView.findViewById(id);
      if (dealDetail == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_name_region;
      LinearLayout llNameRegion = rootView.findViewById(id);
      if (llNameRegion == null) {
        break missingId;
      }

      id = R.id.mine_frag_name;
      TextView mineFragName = rootView.findViewById(id);
      if (mineFragName == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.qianbiaozhi;
      TextView qianbiaozhi = rootView.findViewById(id);
      if (qianbiaozhi == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      // This id is camel case, relativeMyWallet, unlike the snake-case ids around it; the layout
      // must use exactly that name.
      id = R.id.relativeMyWallet;
      RelativeLayout relativeMyWallet = rootView.findViewById(id);
      if (relativeMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_edit_personal_info;
      AppCompatButton tvEditPersonalInfo = rootView.findViewById(id);
      if (tvEditPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_my_recy;
      RecyclerView tvMyRecy = rootView.findViewById(id);
      if (tvMyRecy == null) {
        break missingId;
      }

      id = R.id.tv_station_mannager;
      TextView tvStationMannager = rootView.findViewById(id);
      if (tvStationMannager == null) {
        break missingId;
      }

      id = R.id.user_head;
      RelativeLayout userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      // Several parameters are TextViews, so swapping two of them in this call would still
      // compile; the order must follow the constructor.
      return new FragmentCourierMineBinding((LinearLayout) rootView, dealDetail, ivPortrait,
          llNameRegion, mineFragName, money, qianbiaozhi, recharge, relativeMyWallet,
          tvEditPersonalInfo, tvMyRecy, tvStationMannager, userHead);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
