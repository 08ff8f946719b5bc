/*
 * Gives typed access to five views of the wallet layout, whose root is a LinearLayout. inflate
 * inflates without attaching, optionally adds the root to the parent, and passes it to bind. bind
 * finds each id under the root and builds the binding only when all five exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ActivityMyWalletBinding implements ViewBinding {

  public final TextView myWalletRecharge;

  public final ImageView tvBack;

  public final TextView tvDetailed;

  public final TextView tvMark;

  public final TextView tvRemainSum;

  private final LinearLayout rootView;

  private ActivityMyWalletBinding(LinearLayout rootView, TextView myWalletRecharge, ImageView tvBack,
      TextView tvDetailed, TextView tvMark, TextView tvRemainSum) {
    this.rootView = rootView;
    this.myWalletRecharge = myWalletRecharge;
    this.tvBack = tvBack;
    this.tvDetailed = tvDetailed;
    this.tvMark = tvMark;
    this.tvRemainSum = tvRemainSum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyWalletBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching separately keeps root as the layout's own root, because inflate with attachToRoot
    // true would return the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyWalletBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order of the lookups decides which id is reported: if both tv_back and tv_mark are
    // absent, the message names tv_back.
    missingId: {
      id = R.id.my_wallet_recharge;
      TextView myWalletRecharge = rootView.findViewById(id);
      if (myWalletRecharge == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_detailed;
      TextView tvDetailed = rootView.findViewById(id);
      if (tvDetailed == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_remain_sum;
      TextView tvRemainSum = rootView.findViewById(id);
      if (tvRemainSum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityMyWalletBinding((LinearLayout) rootView, myWalletRecharge, tvBack,
          tvDetailed, tvMark, tvRemainSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
