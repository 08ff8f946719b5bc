/*
 * Binds the item_collect_order layout, a ConstraintLayout root holding fifteen child views, to
 * final fields: one ImageView, four LinearLayouts and ten TextViews. Both inflate overloads
 * inflate the layout without letting the inflater attach it and pass the root to bind. bind looks
 * up all fifteen ids in a fixed order and throws on the first one missing, so a returned binding
 * holds only non-null views.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemCollectOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSendTel;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvFourContent;

  @NonNull
  public final TextView tvFourTitle;

  @NonNull
  public final TextView tvOneContent;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendPhone;

  @NonNull
  public final TextView tvThreeContent;

  @NonNull
  public final TextView tvThreeTitle;

  @NonNull
  public final TextView tvTwoContent;

  @NonNull
  public final TextView tvTwoTitle;

  /**
   * The constructor only stores references. The checks happen in bind, its only caller, so each
   * argument is already known to be non-null.
   */
  private ItemCollectOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSendTel, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull TextView tvFourContent,
      @NonNull TextView tvFourTitle, @NonNull TextView tvOneContent, @NonNull TextView tvOneTitle,
      @NonNull TextView tvSendName, @NonNull TextView tvSendPhone, @NonNull TextView tvThreeContent,
      @NonNull TextView tvThreeTitle, @NonNull TextView tvTwoContent, @NonNull TextView tvTwoTitle) {
    this.rootView = rootView;
    this.ivSendTel = ivSendTel;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.tvFourContent = tvFourContent;
    this.tvFourTitle = tvFourTitle;
    this.tvOneContent = tvOneContent;
    this.tvOneTitle = tvOneTitle;
    this.tvSendName = tvSendName;
    this.tvSendPhone = tvSendPhone;
    this.tvThreeContent = tvThreeContent;
    this.tvThreeTitle = tvThreeTitle;
    this.tvTwoContent = tvTwoContent;
    this.tvTwoTitle = tvTwoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent only supplies layout params here.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_collect_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookup order decides which id the error names. For example, with ll_one and
      // tv_two_title both missing, the loop stops at ll_one, the third lookup, and tv_two_title is
      // never checked.
      id = R.id.iv_send_tel;
      ImageView ivSendTel = rootView.findViewById(id);
      if (ivSendTel == null) {
        break missingId;
      }

      // The result must be a LinearLayout or a subclass. A different view type under this id
      // throws ClassCastException at this assignment instead of the missing-view error.
      id = R.id.ll_four;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      // The ten TextView lookups start here. Each one searches the root and its whole subtree, so
      // the matching view can sit at any depth.
      id = R.id.tv_four_content;
      TextView tvFourContent = rootView.findViewById(id);
      if (tvFourContent == null) {
        break missingId;
      }

      id = R.id.tv_four_title;
      TextView tvFourTitle = rootView.findViewById(id);
      if (tvFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_content;
      TextView tvOneContent = rootView.findViewById(id);
      if (tvOneContent == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = rootView.findViewById(id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // If an id is used by more than one view under the root, findViewById binds whichever match
      // its search reaches first.
      id = R.id.tv_send_name;
      TextView tvSendName = rootView.findViewById(id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_send_phone;
      TextView tvSendPhone = rootView.findViewById(id);
      if (tvSendPhone == null) {
        break missingId;
      }

      id = R.id.tv_three_content;
      TextView tvThreeContent = rootView.findViewById(id);
      if (tvThreeContent == null) {
        break missingId;
      }

      // A missing view at any point in this chain skips every later lookup, not just the current
      // one.
      id = R.id.tv_three_title;
      TextView tvThreeTitle = rootView.findViewById(id);
      if (tvThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_two_content;
      TextView tvTwoContent = rootView.findViewById(id);
      if (tvTwoContent == null) {
        break missingId;
      }

      // This is the last of the fifteen lookups, so getting past this check means every field can
      // be filled.
      id = R.id.tv_two_title;
      TextView tvTwoTitle = rootView.findViewById(id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemCollectOrderBinding((ConstraintLayout) rootView, ivSendTel, llFour, llOne,
          llThree, llTwo, tvFourContent, tvFourTitle, tvOneContent, tvOneTitle, tvSendName,
          tvSendPhone, tvThreeContent, tvThreeTitle, tvTwoContent, tvTwoTitle);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns it into the package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
