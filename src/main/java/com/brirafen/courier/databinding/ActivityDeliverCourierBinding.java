/*
 * Wraps the view tree inflated from the activity_deliver_courier layout in an object whose public
 * final fields point at the layout's child views, so callers reach each view without their own
 * lookups. Both inflate overloads create the tree and pass its root to bind. bind resolves each
 * required id under that root and builds the instance through the private constructor, or throws
 * if any id is absent. An instance is therefore always complete: there is no state beyond the
 * references captured at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * Each public field is final and set once by the private constructor, which only bind calls after
 * checking every lookup, so a caller holding an instance can use any field without a null check.
 */
public final class ActivityDeliverCourierBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top element must be one for binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirmFilish;

  @NonNull
  public final TextView fragmentDeliverOpenFinish;

  /**
   * The four line fields are typed as plain View, so bind applies no cast to them and accepts any
   * view class carrying these ids.
   */
  @NonNull
  public final View lineBig;

  @NonNull
  public final View lineMid;

  @NonNull
  public final View lineSmall;

  @NonNull
  public final View lineSuperBig;

  /**
   * Typed CardView even though the name starts with ll; bind casts to CardView, so the layout
   * element with this id must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView llBig;

  @NonNull
  public final LinearLayout llDeliverMain;

  @NonNull
  public final LinearLayout llDeliverOpenWaiting;

  @NonNull
  public final CardView llMid;

  @NonNull
  public final CardView llSmall;

  @NonNull
  public final CardView llSuperBig;

  @NonNull
  public final Button openBoxCancel;

  @NonNull
  public final TextView openBoxInputCompany;

  @NonNull
  public final RelativeLayout openBoxInputEnter;

  @NonNull
  public final ImageView openBoxInputListen;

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

  @NonNull
  public final RelativeLayout rlChooseCompany;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvBigNumber;

  @NonNull
  public final TextView tvGekouNumber;

  @NonNull
  public final TextView tvGekouhao;

  @NonNull
  public final TextView tvInputType;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvMidNumber;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSmallNumber;

  @NonNull
  public final TextView tvSuperBig;

  @NonNull
  public final TextView tvSuperBigNumber;

  /**
   * Private so that an instance can only come from bind, which guarantees every argument is
   * non-null before it gets here; the body only stores references and copies nothing.
   */
  private ActivityDeliverCourierBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirmFilish, @NonNull TextView fragmentDeliverOpenFinish,
      @NonNull View lineBig, @NonNull View lineMid, @NonNull View lineSmall,
      @NonNull View lineSuperBig, @NonNull CardView llBig, @NonNull LinearLayout llDeliverMain,
      @NonNull LinearLayout llDeliverOpenWaiting, @NonNull CardView llMid,
      @NonNull CardView llSmall, @NonNull CardView llSuperBig, @NonNull Button openBoxCancel,
      @NonNull TextView openBoxInputCompany, @NonNull RelativeLayout openBoxInputEnter,
      @NonNull ImageView openBoxInputListen, @NonNull EditText openBoxInputNo,
      @NonNull EditText openBoxInputPhone, @NonNull LinearLayout openBoxInputScan,
      @NonNull ImageView openBoxInputScanImg, @NonNull TextView openBoxOutputCompany,
      @NonNull TextView openBoxOutputNumber, @NonNull TextView openBoxOutputPhone,
      @NonNull RelativeLayout rlChooseCompany, @NonNull TextView tvBig,
      @NonNull TextView tvBigNumber, @NonNull TextView tvGekouNumber,
      @NonNull TextView tvGekouhao, @NonNull TextView tvInputType, @NonNull TextView tvMid,
      @NonNull TextView tvMidNumber, @NonNull TextView tvSmall, @NonNull TextView tvSmallNumber,
      @NonNull TextView tvSuperBig, @NonNull TextView tvSuperBigNumber) {
    this.rootView = rootView;
    this.btConfirmFilish = btConfirmFilish;
    this.fragmentDeliverOpenFinish = fragmentDeliverOpenFinish;
    this.lineBig = lineBig;
    this.lineMid = lineMid;
    this.lineSmall = lineSmall;
    this.lineSuperBig = lineSuperBig;
    this.llBig = llBig;
    this.llDeliverMain = llDeliverMain;
    this.llDeliverOpenWaiting = llDeliverOpenWaiting;
    this.llMid = llMid;
    this.llSmall = llSmall;
    this.llSuperBig = llSuperBig;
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
    this.rlChooseCompany = rlChooseCompany;
    this.tvBig = tvBig;
    this.tvBigNumber = tvBigNumber;
    this.tvGekouNumber = tvGekouNumber;
    this.tvGekouhao = tvGekouhao;
    this.tvInputType = tvInputType;
    this.tvMid = tvMid;
    this.tvMidNumber = tvMidNumber;
    this.tvSmall = tvSmall;
    this.tvSmallNumber = tvSmallNumber;
    this.tvSuperBig = tvSuperBig;
    this.tvSuperBigNumber = tvSuperBigNumber;
  }

  /**
   * Returns the same object bind received, so getRoot().findViewById reaches the same views the
   * fields hold.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent, LayoutInflater does not
   * resolve the root's layout_ attributes into layout params.
   */
  @NonNull
  public static ActivityDeliverCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the method calls addView on
   * it.
   */
  @NonNull
  public static ActivityDeliverCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching: LayoutInflater then returns
    // the layout's own root instead of the parent, which is what bind must receive. The parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_deliver_courier, parent, false);
    // Attaching is done here by hand after inflation, so the view joins the parent with the params
    // the inflater produced from it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the freshly inflated tree surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Checks the ids in the fixed order written below and stops at the first absent one; for
   * example, if both tv_mid and tv_small were missing, only tv_mid would be named, because it is
   * checked first.
   */
  @NonNull
  public static ActivityDeliverCourierBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A labeled block used as a forward jump: each break skips the remaining lookups and the
    // return, landing on the error path with id still set.
    missingId: {
      // Each id is stored before its lookup, so that after a break id holds exactly the one that
      // failed.
      id = R.id.bt_confirm_filish;
      // A view that has this id but is of an incompatible class throws ClassCastException here
      // rather than reaching the missing-view message; subclasses of Button pass the cast.
      Button btConfirmFilish = (Button) rootView.findViewById(id);
      if (btConfirmFilish == null) {
        break missingId;
      }

      id = R.id.fragment_deliver_open_finish;
      // The TextView casts also accept subclasses such as Button or EditText, so these checks fix
      // only a lower bound on the view class.
      TextView fragmentDeliverOpenFinish = (TextView) rootView.findViewById(id);
      if (fragmentDeliverOpenFinish == null) {
        break missingId;
      }

      id = R.id.line_big;
      View lineBig = rootView.findViewById(id);
      if (lineBig == null) {
        break missingId;
      }

      id = R.id.line_mid;
      View lineMid = rootView.findViewById(id);
      if (lineMid == null) {
        break missingId;
      }

      id = R.id.line_small;
      View lineSmall = rootView.findViewById(id);
      if (lineSmall == null) {
        break missingId;
      }

      id = R.id.line_super_big;
      View lineSuperBig = rootView.findViewById(id);
      if (lineSuperBig == null) {
        break missingId;
      }

      id = R.id.ll_big;
      CardView llBig = (CardView) rootView.findViewById(id);
      if (llBig == null) {
        break missingId;
      }

      id = R.id.ll_deliver_main;
      LinearLayout llDeliverMain = (LinearLayout) rootView.findViewById(id);
      if (llDeliverMain == null) {
        break missingId;
      }

      id = R.id.ll_deliver_open_waiting;
      LinearLayout llDeliverOpenWaiting = (LinearLayout) rootView.findViewById(id);
      if (llDeliverOpenWaiting == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      CardView llMid = (CardView) rootView.findViewById(id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.ll_small;
      CardView llSmall = (CardView) rootView.findViewById(id);
      if (llSmall == null) {
        break missingId;
      }

      id = R.id.ll_super_big;
      CardView llSuperBig = (CardView) rootView.findViewById(id);
      if (llSuperBig == null) {
        break missingId;
      }

      id = R.id.open_box_cancel;
      Button openBoxCancel = (Button) rootView.findViewById(id);
      if (openBoxCancel == null) {
        break missingId;
      }

      id = R.id.open_box_input_company;
      TextView openBoxInputCompany = (TextView) rootView.findViewById(id);
      if (openBoxInputCompany == null) {
        break missingId;
      }

      id = R.id.open_box_input_enter;
      RelativeLayout openBoxInputEnter = (RelativeLayout) rootView.findViewById(id);
      if (openBoxInputEnter == null) {
        break missingId;
      }

      id = R.id.open_box_input_listen;
      ImageView openBoxInputListen = (ImageView) rootView.findViewById(id);
      if (openBoxInputListen == null) {
        break missingId;
      }

      id = R.id.open_box_input_no;
      EditText openBoxInputNo = (EditText) rootView.findViewById(id);
      if (openBoxInputNo == null) {
        break missingId;
      }

      id = R.id.open_box_input_phone;
      EditText openBoxInputPhone = (EditText) rootView.findViewById(id);
      if (openBoxInputPhone == null) {
        break missingId;
      }

      id = R.id.open_box_input_scan;
      LinearLayout openBoxInputScan = (LinearLayout) rootView.findViewById(id);
      if (openBoxInputScan == null) {
        break missingId;
      }

      id = R.id.open_box_input_scan_img;
      ImageView openBoxInputScanImg = (ImageView) rootView.findViewById(id);
      if (openBoxInputScanImg == null) {
        break missingId;
      }

      id = R.id.open_box_output_company;
      TextView openBoxOutputCompany = (TextView) rootView.findViewById(id);
      if (openBoxOutputCompany == null) {
        break missingId;
      }

      id = R.id.open_box_output_number;
      TextView openBoxOutputNumber = (TextView) rootView.findViewById(id);
      if (openBoxOutputNumber == null) {
        break missingId;
      }

      id = R.id.open_box_output_phone;
      TextView openBoxOutputPhone = (TextView) rootView.findViewById(id);
      if (openBoxOutputPhone == null) {
        break missingId;
      }

      id = R.id.rl_choose_company;
      RelativeLayout rlChooseCompany = (RelativeLayout) rootView.findViewById(id);
      if (rlChooseCompany == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = (TextView) rootView.findViewById(id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_big_number;
      TextView tvBigNumber = (TextView) rootView.findViewById(id);
      if (tvBigNumber == null) {
        break missingId;
      }

      id = R.id.tv_gekou_number;
      TextView tvGekouNumber = (TextView) rootView.findViewById(id);
      if (tvGekouNumber == null) {
        break missingId;
      }

      id = R.id.tv_gekouhao;
      TextView tvGekouhao = (TextView) rootView.findViewById(id);
      if (tvGekouhao == null) {
        break missingId;
      }

      id = R.id.tv_input_type;
      TextView tvInputType = (TextView) rootView.findViewById(id);
      if (tvInputType == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = (TextView) rootView.findViewById(id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_mid_number;
      TextView tvMidNumber = (TextView) rootView.findViewById(id);
      if (tvMidNumber == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = (TextView) rootView.findViewById(id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_small_number;
      TextView tvSmallNumber = (TextView) rootView.findViewById(id);
      if (tvSmallNumber == null) {
        break missingId;
      }

      id = R.id.tv_super_big;
      TextView tvSuperBig = (TextView) rootView.findViewById(id);
      if (tvSuperBig == null) {
        break missingId;
      }

      // This is the final lookup; reaching the constructor call below means every id resolved.
      id = R.id.tv_super_big_number;
      TextView tvSuperBigNumber = (TextView) rootView.findViewById(id);
      if (tvSuperBigNumber == null) {
        break missingId;
      }

      // rootView is searched as well as its descendants, and here it is cast to LinearLayout; a
      // root of any other class throws ClassCastException instead of the missing-view exception.
      return new ActivityDeliverCourierBinding((LinearLayout) rootView, btConfirmFilish,
          fragmentDeliverOpenFinish, lineBig, lineMid, lineSmall, lineSuperBig, llBig,
          llDeliverMain, llDeliverOpenWaiting, llMid, llSmall, llSuperBig, openBoxCancel,
          openBoxInputCompany, openBoxInputEnter, openBoxInputListen, openBoxInputNo,
          openBoxInputPhone, openBoxInputScan, openBoxInputScanImg, openBoxOutputCompany,
          openBoxOutputNumber, openBoxOutputPhone, rlChooseCompany, tvBig, tvBigNumber,
          tvGekouNumber, tvGekouhao, tvInputType, tvMid, tvMidNumber, tvSmall, tvSmallNumber,
          tvSuperBig, tvSuperBigNumber);
    }
    // id is the one whose lookup returned null; getResourceName yields the package:id/entry form,
    // so the message names the layout id such as tv_mid. An id unknown to the resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully populated instance or
    // this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
