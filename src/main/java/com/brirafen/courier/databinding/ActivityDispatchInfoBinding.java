/*
 * Wraps the view tree inflated from the activity_dispatch_info layout, holding its child views in
 * public final fields. Both inflate overloads create the tree and hand its root to bind. bind
 * looks up each required id, casts it to the declared class, and then builds the instance through
 * the private constructor, or throws if an id is absent. The root element must be a CardView,
 * since bind casts the passed view to that class.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * Instances are only produced by bind, so every public field is non-null and fixed for the life of
 * the object.
 */
public final class ActivityDispatchInfoBinding implements ViewBinding {
  /**
   * Typed CardView, unlike the LinearLayout root of the deliver layout; getRoot returns this exact
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlDetailInfo;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvHuohao;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvPackageIn;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStation;

  private ActivityDispatchInfoBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLogo, @NonNull ImageView ivStation, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlDetailInfo,
      @NonNull RelativeLayout rlPicture, @NonNull TextView tvAddress, @NonNull TextView tvCollect,
      @NonNull TextView tvHuohao, @NonNull TextView tvInTime, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvNotice,
      @NonNull TextView tvOutTime, @NonNull TextView tvPackageIn, @NonNull TextView tvPhone,
      @NonNull TextView tvPicture, @NonNull TextView tvSender, @NonNull TextView tvState,
      @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.ivStation = ivStation;
    this.llMain = llMain;
    this.llTime = llTime;
    this.rlDetailInfo = rlDetailInfo;
    this.rlPicture = rlPicture;
    this.tvAddress = tvAddress;
    this.tvCollect = tvCollect;
    this.tvHuohao = tvHuohao;
    this.tvInTime = tvInTime;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNotice = tvNotice;
    this.tvOutTime = tvOutTime;
    this.tvPackageIn = tvPackageIn;
    this.tvPhone = tvPhone;
    this.tvPicture = tvPicture;
    this.tvSender = tvSender;
    this.tvState = tvState;
    this.tvStation = tvStation;
  }

  /**
   * The returned CardView is the same view passed to bind, so ids found through it match the bound
   * fields.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach, so the root's
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityDispatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityDispatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root rather than the
    // parent; bind needs that root to cast it to CardView.
    View root = inflater.inflate(R.layout.activity_dispatch_info, parent, false);
    // Attaches afterwards by hand, keeping the layout params that the parent produced during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below, and only the first absent id is reported; with both
   * tv_name and tv_phone missing, the message names tv_name.
   */
  @NonNull
  public static ActivityDispatchInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block jumps straight to the error path, skipping the remaining
    // lookups and the return.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_station;
      ImageView ivStation = (ImageView) rootView.findViewById(id);
      if (ivStation == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_detail_info;
      RelativeLayout rlDetailInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlDetailInfo == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      RelativeLayout rlPicture = (RelativeLayout) rootView.findViewById(id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_huohao;
      TextView tvHuohao = (TextView) rootView.findViewById(id);
      if (tvHuohao == null) {
        break missingId;
      }

      id = R.id.tv_in_time;
      TextView tvInTime = (TextView) rootView.findViewById(id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = (TextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = (TextView) rootView.findViewById(id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_package_in;
      TextView tvPackageIn = (TextView) rootView.findViewById(id);
      if (tvPackageIn == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = (TextView) rootView.findViewById(id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = (TextView) rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = (TextView) rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException, not the missing-view exception, if
      // the bound view is of another class.
      return new ActivityDispatchInfoBinding((CardView) rootView, ivArrow, ivLogo, ivStation,
          llMain, llTime, rlDetailInfo, rlPicture, tvAddress, tvCollect, tvHuohao, tvInTime,
          tvMessage, tvName, tvNo, tvNotice, tvOutTime, tvPackageIn, tvPhone, tvPicture, tvSender,
          tvState, tvStation);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message; an id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
