/*
 * Binds the activity_http_deliver layout with view binding. inflate builds the tree, and bind
 * looks up twenty required children by id in a fixed order, stopping at the first one that is
 * absent. A missing id ends in a NullPointerException that names the resource, while a view found
 * with an unexpected class fails with ClassCastException at the assignment; the root itself is
 * cast to LinearLayout. The resulting object only holds references to these views and the root,
 * with no listeners or state of its own.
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
 * 手机投递
 */
public final class ActivityHttpDeliverBinding implements ViewBinding {
  /**
   * The inflated view itself, kept private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirmFilish;

  @NonNull
  public final TextView fragmentDeliverOpenFinish;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final LinearLayout llDeliverMain;

  @NonNull
  public final LinearLayout llDeliverOpenWaiting;

  @NonNull
  public final Button openBoxCancel;

  @NonNull
  public final TextView openBoxInputCompany;

  @NonNull
  public final RelativeLayout openBoxInputEnter;

  @NonNull
  public final ImageView openBoxInputListen;

  /**
   * openBoxInputNo and openBoxInputPhone are the only EditText inputs; the other fields are text,
   * image, button and container views.
   */
  @NonNull
  public final EditText openBoxInputNo;

  @NonNull
  public final EditText openBoxInputPhone;

  @NonNull
  public final LinearLayout openBoxInputScan;

  @NonNull
  public final ImageView openBoxInputScanImg;

  @NonNull
  public final TextView openBoxOutputCompany;

  @NonNull
  public final TextView openBoxOutputNumber;

  @NonNull
  public final TextView openBoxOutputPhone;

  /**
   * The only RecyclerView; bind sets neither a layout manager nor an adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChooseCompany;

  @NonNull
  public final TextView tvGekouNumber;

  @NonNull
  public final TextView tvInputType;

  /**
   * All twenty children must be non-null; bind is the only caller, since the constructor is
   * private.
   */
  private ActivityHttpDeliverBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirmFilish, @NonNull TextView fragmentDeliverOpenFinish,
      @NonNull ImageView ivDeletePhone, @NonNull LinearLayout llDeliverMain,
      @NonNull LinearLayout llDeliverOpenWaiting, @NonNull Button openBoxCancel,
      @NonNull TextView openBoxInputCompany, @NonNull RelativeLayout openBoxInputEnter,
      @NonNull ImageView openBoxInputListen, @NonNull EditText openBoxInputNo,
      @NonNull EditText openBoxInputPhone, @NonNull LinearLayout openBoxInputScan,
      @NonNull ImageView openBoxInputScanImg, @NonNull TextView openBoxOutputCompany,
      @NonNull TextView openBoxOutputNumber, @NonNull TextView openBoxOutputPhone,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlChooseCompany,
      @NonNull TextView tvGekouNumber, @NonNull TextView tvInputType) {
    this.rootView = rootView;
    this.btConfirmFilish = btConfirmFilish;
    this.fragmentDeliverOpenFinish = fragmentDeliverOpenFinish;
    this.ivDeletePhone = ivDeletePhone;
    this.llDeliverMain = llDeliverMain;
    this.llDeliverOpenWaiting = llDeliverOpenWaiting;
    this.openBoxCancel = openBoxCancel;
    this.openBoxInputCompany = openBoxInputCompany;
    this.openBoxInputEnter = openBoxInputEnter;
    this.openBoxInputListen = openBoxInputListen;
    this.openBoxInputNo = openBoxInputNo;
    this.openBoxInputPhone = openBoxInputPhone;
    this.openBoxInputScan = openBoxInputScan;
    this.openBoxInputScanImg = openBoxInputScanImg;
    this.openBoxOutputCompany = openBoxOutputCompany;
    this.openBoxOutputNumber = openBoxOutputNumber;
    this.openBoxOutputPhone = openBoxOutputPhone;
    this.recyclerView = recyclerView;
    this.rlChooseCompany = rlChooseCompany;
    this.tvGekouNumber = tvGekouNumber;
    this.tvInputType = tvInputType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the new layout root rather than the parent; the
    // parent, when given, only supplies layout params, and attachment happens afterwards.
    View root = inflater.inflate(R.layout.activity_http_deliver, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpDeliverBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Lookups run in the order of the constructor parameters; for example, if both ll_deliver_main
    // and tv_input_type are absent, the block breaks at ll_deliver_main and only that name is
    // reported.
    missingId: {
      id = R.id.bt_confirm_filish;
      Button btConfirmFilish = rootView.findViewById(id);
      if (btConfirmFilish == null) {
        break missingId;
      }

      id = R.id.fragment_deliver_open_finish;
      TextView fragmentDeliverOpenFinish = rootView.findViewById(id);
      if (fragmentDeliverOpenFinish == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = rootView.findViewById(id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.ll_deliver_main;
      LinearLayout llDeliverMain = rootView.findViewById(id);
      if (llDeliverMain == null) {
        break missingId;
      }

      id = R.id.ll_deliver_open_waiting;
      LinearLayout llDeliverOpenWaiting = rootView.findViewById(id);
      if (llDeliverOpenWaiting == null) {
        break missingId;
      }

      id = R.id.open_box_cancel;
      Button openBoxCancel = rootView.findViewById(id);
      if (openBoxCancel == null) {
        break missingId;
      }

      id = R.id.open_box_input_company;
      TextView openBoxInputCompany = rootView.findViewById(id);
      if (openBoxInputCompany == null) {
        break missingId;
      }

      id = R.id.open_box_input_enter;
      RelativeLayout openBoxInputEnter = rootView.findViewById(id);
      if (openBoxInputEnter == null) {
        break missingId;
      }

      id = R.id.open_box_input_listen;
      ImageView openBoxInputListen = rootView.findViewById(id);
      if (openBoxInputListen == null) {
        break missingId;
      }

      // A view with this id that is not an EditText throws ClassCastException here instead of
      // breaking out of the block.
      id = R.id.open_box_input_no;
      EditText openBoxInputNo = rootView.findViewById(id);
      if (openBoxInputNo == null) {
        break missingId;
      }

      id = R.id.open_box_input_phone;
      EditText openBoxInputPhone = rootView.findViewById(id);
      if (openBoxInputPhone == null) {
        break missingId;
      }

      id = R.id.open_box_input_scan;
      LinearLayout openBoxInputScan = rootView.findViewById(id);
      if (openBoxInputScan == null) {
        break missingId;
      }

      id = R.id.open_box_input_scan_img;
      ImageView openBoxInputScanImg = rootView.findViewById(id);
      if (openBoxInputScanImg == null) {
        break missingId;
      }

      id = R.id.open_box_output_company;
      TextView openBoxOutputCompany = rootView.findViewById(id);
      if (openBoxOutputCompany == null) {
        break missingId;
      }

      id = R.id.open_box_output_number;
      TextView openBoxOutputNumber = rootView.findViewById(id);
      if (openBoxOutputNumber == null) {
        break missingId;
      }

      id = R.id.open_box_output_phone;
      TextView openBoxOutputPhone = rootView.findViewById(id);
      if (openBoxOutputPhone == null) {
        break missingId;
      }

      // findViewById searches only this rootView and its descendants, so the same id used in other
      // layouts does not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_choose_company;
      RelativeLayout rlChooseCompany = rootView.findViewById(id);
      if (rlChooseCompany == null) {
        break missingId;
      }

      id = R.id.tv_gekou_number;
      TextView tvGekouNumber = rootView.findViewById(id);
      if (tvGekouNumber == null) {
        break missingId;
      }

      // Last lookup; the message names tv_input_type only if every earlier id was found.
      id = R.id.tv_input_type;
      TextView tvInputType = rootView.findViewById(id);
      if (tvInputType == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ActivityHttpDeliverBinding((LinearLayout) rootView, btConfirmFilish,
          fragmentDeliverOpenFinish, ivDeletePhone, llDeliverMain, llDeliverOpenWaiting,
          openBoxCancel, openBoxInputCompany, openBoxInputEnter, openBoxInputListen, openBoxInputNo,
          openBoxInputPhone, openBoxInputScan, openBoxInputScanImg, openBoxOutputCompany,
          openBoxOutputNumber, openBoxOutputPhone, recyclerView, rlChooseCompany, tvGekouNumber,
          tvInputType);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/tv_gekou_number when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The same failure surfaces from inflate, since inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
