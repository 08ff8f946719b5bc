/*
 * Finds and holds the views of the activity_box_login_result layout: four buttons, three nested
 * LinearLayouts and a tip text view under a LinearLayout root. inflate creates the tree
 * unattached, adds it to the parent when asked and passes it to bind. bind resolves eight ids in a
 * fixed order and builds the binding only if all are found; otherwise it throws, naming the first
 * missing id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ActivityBoxLoginResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  /**
   * llMain, llPageOne and llPageTwo are containers within the root; the binding only holds them
   * and changes nothing about them.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPageOne;

  @NonNull
  public final LinearLayout llPageTwo;

  @NonNull
  public final TextView tvTip;

  private ActivityBoxLoginResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnFour,
      @NonNull Button btnOne, @NonNull Button btnThree, @NonNull Button btnTwo,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llPageOne,
      @NonNull LinearLayout llPageTwo, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnFour = btnFour;
    this.btnOne = btnOne;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.llMain = llMain;
    this.llPageOne = llPageOne;
    this.llPageTwo = llPageTwo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxLoginResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxLoginResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_box_login_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxLoginResultBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any lookup that returns null breaks out with id holding that view's id and
    // skips the constructor call.
    missingId: {
      // Lookups follow the order btn_four, btn_one, btn_three, btn_two, which decides which id is
      // reported when more than one is missing.
      id = R.id.btn_four;
      Button btnFour = (Button) rootView.findViewById(id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = (Button) rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = (Button) rootView.findViewById(id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = (Button) rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_page_one;
      LinearLayout llPageOne = (LinearLayout) rootView.findViewById(id);
      if (llPageOne == null) {
        break missingId;
      }

      id = R.id.ll_page_two;
      LinearLayout llPageTwo = (LinearLayout) rootView.findViewById(id);
      if (llPageTwo == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityBoxLoginResultBinding((LinearLayout) rootView, btnFour, btnOne, btnThree,
          btnTwo, llMain, llPageOne, llPageTwo, tvTip);
    }
    // For example, with btn_four present but both btn_one and tvTip absent, the break at btn_one
    // leaves id on that resource, so the message names btn_one and not tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
