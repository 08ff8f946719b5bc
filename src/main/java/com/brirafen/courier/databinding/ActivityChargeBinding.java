/*
 * Holds typed references to the views of the activity_charge layout, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an existing view tree to bind. Both paths end in bind, which looks up each
 * required view id in a fixed order. It builds the object only when every lookup finds a view. On
 * the first missing id it throws a NullPointerException naming that id, so a partly filled binding
 * is never returned.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * Instances come only from bind, because the constructor is private; getRoot returns the same view
 * that bind received.
 */
public final class ActivityChargeBinding implements ViewBinding {
  /**
   * The layout root is private and reached through getRoot. bind casts the view it is given to
   * LinearLayout, so a root of another type fails with ClassCastException, but only after all the
   * id lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeActivity;

  @NonNull
  public final Button chargeEnter;

  @NonNull
  public final TextView chargeMoneyFive;

  @NonNull
  public final TextView chargeMoneyFour;

  @NonNull
  public final TextView chargeMoneyOne;

  /**
   * The other five charge_money views are looked up as TextView, but this one is an EditText, so
   * it accepts typed input.
   */
  @NonNull
  public final EditText chargeMoneySix;

  @NonNull
  public final TextView chargeMoneyThree;

  @NonNull
  public final TextView chargeMoneyTwo;

  @NonNull
  public final RecyclerView chargeRecycler;

  @NonNull
  public final TextView chargeUser;

  @NonNull
  public final TextView chargeWx;

  @NonNull
  public final TextView chargeZfb;

  @NonNull
  public final ImageView couponFive;

  @NonNull
  public final ImageView couponFour;

  @NonNull
  public final ImageView couponOne;

  @NonNull
  public final ImageView couponThree;

  @NonNull
  public final ImageView couponTwo;

  @NonNull
  public final TextView numMoney;

  @NonNull
  public final RelativeLayout rlChargeAlipay;

  @NonNull
  public final RelativeLayout rlChargeNumMoney;

  @NonNull
  public final RelativeLayout rlChargeWechat;

  /**
   * Takes the views that bind has already resolved and checks nothing itself; it relies on bind
   * having rejected any null before this call.
   */
  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView chargeActivity,
      @NonNull Button chargeEnter, @NonNull TextView chargeMoneyFive,
      @NonNull TextView chargeMoneyFour, @NonNull TextView chargeMoneyOne,
      @NonNull EditText chargeMoneySix, @NonNull TextView chargeMoneyThree,
      @NonNull TextView chargeMoneyTwo, @NonNull RecyclerView chargeRecycler,
      @NonNull TextView chargeUser, @NonNull TextView chargeWx, @NonNull TextView chargeZfb,
      @NonNull ImageView couponFive, @NonNull ImageView couponFour, @NonNull ImageView couponOne,
      @NonNull ImageView couponThree, @NonNull ImageView couponTwo, @NonNull TextView numMoney,
      @NonNull RelativeLayout rlChargeAlipay, @NonNull RelativeLayout rlChargeNumMoney,
      @NonNull RelativeLayout rlChargeWechat) {
    this.rootView = rootView;
    this.chargeActivity = chargeActivity;
    this.chargeEnter = chargeEnter;
    this.chargeMoneyFive = chargeMoneyFive;
    this.chargeMoneyFour = chargeMoneyFour;
    this.chargeMoneyOne = chargeMoneyOne;
    this.chargeMoneySix = chargeMoneySix;
    this.chargeMoneyThree = chargeMoneyThree;
    this.chargeMoneyTwo = chargeMoneyTwo;
    this.chargeRecycler = chargeRecycler;
    this.chargeUser = chargeUser;
    this.chargeWx = chargeWx;
    this.chargeZfb = chargeZfb;
    this.couponFive = couponFive;
    this.couponFour = couponFour;
    this.couponOne = couponOne;
    this.couponThree = couponThree;
    this.couponTwo = couponTwo;
    this.numMoney = numMoney;
    this.rlChargeAlipay = rlChargeAlipay;
    this.rlChargeNumMoney = rlChargeNumMoney;
    this.rlChargeWechat = rlChargeWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true.
    // Here parent only supplies layout params, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the exception. If every lookup succeeds, the method returns from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both charge_wx
      // and coupon_one are absent, only charge_wx is reported, because it is checked first.
      id = R.id.chargeActivity;
      // findViewById searches rootView and its descendants. If the view with this id exists but is
      // not a TextView, the assignment throws ClassCastException instead of taking the missing-id
      // path.
      TextView chargeActivity = rootView.findViewById(id);
      if (chargeActivity == null) {
        break missingId;
      }

      id = R.id.charge_enter;
      Button chargeEnter = rootView.findViewById(id);
      if (chargeEnter == null) {
        break missingId;
      }

      id = R.id.charge_money_five;
      TextView chargeMoneyFive = rootView.findViewById(id);
      if (chargeMoneyFive == null) {
        break missingId;
      }

      id = R.id.charge_money_four;
      TextView chargeMoneyFour = rootView.findViewById(id);
      if (chargeMoneyFour == null) {
        break missingId;
      }

      id = R.id.charge_money_one;
      TextView chargeMoneyOne = rootView.findViewById(id);
      if (chargeMoneyOne == null) {
        break missingId;
      }

      id = R.id.charge_money_six;
      EditText chargeMoneySix = rootView.findViewById(id);
      if (chargeMoneySix == null) {
        break missingId;
      }

      id = R.id.charge_money_three;
      TextView chargeMoneyThree = rootView.findViewById(id);
      if (chargeMoneyThree == null) {
        break missingId;
      }

      id = R.id.charge_money_two;
      TextView chargeMoneyTwo = rootView.findViewById(id);
      if (chargeMoneyTwo == null) {
        break missingId;
      }

      id = R.id.charge_recycler;
      RecyclerView chargeRecycler = rootView.findViewById(id);
      if (chargeRecycler == null) {
        break missingId;
      }

      id = R.id.charge_user;
      TextView chargeUser = rootView.findViewById(id);
      if (chargeUser == null) {
        break missingId;
      }

      id = R.id.charge_wx;
      TextView chargeWx = rootView.findViewById(id);
      if (chargeWx == null) {
        break missingId;
      }

      id = R.id.chargeZfb;
      TextView chargeZfb = rootView.findViewById(id);
      if (chargeZfb == null) {
        break missingId;
      }

      id = R.id.coupon_five;
      ImageView couponFive = rootView.findViewById(id);
      if (couponFive == null) {
        break missingId;
      }

      id = R.id.coupon_four;
      ImageView couponFour = rootView.findViewById(id);
      if (couponFour == null) {
        break missingId;
      }

      id = R.id.coupon_one;
      ImageView couponOne = rootView.findViewById(id);
      if (couponOne == null) {
        break missingId;
      }

      id = R.id.coupon_three;
      ImageView couponThree = rootView.findViewById(id);
      if (couponThree == null) {
        break missingId;
      }

      id = R.id.coupon_two;
      ImageView couponTwo = rootView.findViewById(id);
      if (couponTwo == null) {
        break missingId;
      }

      id = R.id.numMoney;
      TextView numMoney = rootView.findViewById(id);
      if (numMoney == null) {
        break missingId;
      }

      id = R.id.rl_charge_alipay;
      RelativeLayout rlChargeAlipay = rootView.findViewById(id);
      if (rlChargeAlipay == null) {
        break missingId;
      }

      id = R.id.rl_charge_num_money;
      RelativeLayout rlChargeNumMoney = rootView.findViewById(id);
      if (rlChargeNumMoney == null) {
        break missingId;
      }

      id = R.id.rl_charge_wechat;
      RelativeLayout rlChargeWechat = rootView.findViewById(id);
      if (rlChargeWechat == null) {
        break missingId;
      }

      // This line is reached only when all 21 lookups returned non-null views; the root is cast to
      // LinearLayout here.
      return new ActivityChargeBinding((LinearLayout) rootView, chargeActivity, chargeEnter,
          chargeMoneyFive, chargeMoneyFour, chargeMoneyOne, chargeMoneySix, chargeMoneyThree,
          chargeMoneyTwo, chargeRecycler, chargeUser, chargeWx, chargeZfb, couponFive, couponFour,
          couponOne, couponThree, couponTwo, numMoney, rlChargeAlipay, rlChargeNumMoney,
          rlChargeWechat);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing charge_wx
    // gives a message ending in id/charge_wx.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
