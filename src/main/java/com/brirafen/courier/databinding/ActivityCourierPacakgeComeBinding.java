/*
 * Binds the package-come layout, a RelativeLayout root holding twelve required views, to typed
 * final fields without any data-binding machinery. inflate inflates the layout detached, adds it
 * to the given parent when asked, and passes the root to bind. bind looks up the twelve ids one by
 * one inside a labelled block and builds the wrapper only when every lookup succeeds. A view not
 * found ends the block early and is reported by its resource name in a NullPointerException, so
 * callers get either a fully populated binding or an exception, never a partly filled one.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirafen.courier.R;

public final class ActivityCourierPacakgeComeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnInsert;

  @androidx.annotation.NonNull
  public final android.widget.Button btnStartOcr;

  @androidx.annotation.NonNull
  public final android.widget.EditText etExpressNo;

  /**
   * Because the field is typed as AppCompatAutoCompleteTextView, the layout must declare that
   * class or a subclass at et_phone_no, or the assignment from findViewById in bind fails with
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatAutoCompleteTextView etPhoneNo;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivListen;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivScan;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llTitleSs;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llVisibleNumber;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlTopScan;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @androidx.annotation.NonNull
  public final android.widget.Button startUp;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSelectCom;

  private ActivityCourierPacakgeComeBinding(@androidx.annotation.NonNull
      android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.Button btnInsert,
      @androidx.annotation.NonNull android.widget.Button btnStartOcr,
      @androidx.annotation.NonNull android.widget.EditText etExpressNo,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatAutoCompleteTextView etPhoneNo,
      @androidx.annotation.NonNull android.widget.ImageView ivListen,
      @androidx.annotation.NonNull android.widget.ImageView ivScan,
      @androidx.annotation.NonNull android.widget.LinearLayout llTitleSs,
      @androidx.annotation.NonNull android.widget.LinearLayout llVisibleNumber,
      @androidx.annotation.NonNull android.widget.RelativeLayout rlTopScan,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rv,
      @androidx.annotation.NonNull android.widget.Button startUp,
      @androidx.annotation.NonNull android.widget.TextView tvSelectCom) {
    this.rootView = rootView;
    this.btnInsert = btnInsert;
    this.btnStartOcr = btnStartOcr;
    this.etExpressNo = etExpressNo;
    this.etPhoneNo = etPhoneNo;
    this.ivListen = ivListen;
    this.ivScan = ivScan;
    this.llTitleSs = llTitleSs;
    this.llVisibleNumber = llVisibleNumber;
    this.rlTopScan = rlTopScan;
    this.rv = rv;
    this.startUp = startUp;
    this.tvSelectCom = tvSelectCom;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityCourierPacakgeComeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityCourierPacakgeComeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because with true the
    // inflater would return parent instead of the layout's own root; adding the view by hand below
    // keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_courier_pacakge_come, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityCourierPacakgeComeBinding bind(
      @androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure; if the first four views are
    // present and iv_listen is absent, id holds R.id.iv_listen on exit and the remaining seven ids
    // are never searched.
    missingId: {
      id = R.id.btn_insert;
      android.widget.Button btnInsert = rootView.findViewById(id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btn_start_ocr;
      android.widget.Button btnStartOcr = rootView.findViewById(id);
      if (btnStartOcr == null) {
        break missingId;
      }

      id = R.id.et_express_no;
      android.widget.EditText etExpressNo = rootView.findViewById(id);
      if (etExpressNo == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      androidx.appcompat.widget.AppCompatAutoCompleteTextView etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      android.widget.ImageView ivListen = rootView.findViewById(id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      android.widget.ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_title_ss;
      android.widget.LinearLayout llTitleSs = rootView.findViewById(id);
      if (llTitleSs == null) {
        break missingId;
      }

      id = R.id.ll_visible_number;
      android.widget.LinearLayout llVisibleNumber = rootView.findViewById(id);
      if (llVisibleNumber == null) {
        break missingId;
      }

      id = R.id.rl_topScan;
      android.widget.RelativeLayout rlTopScan = rootView.findViewById(id);
      if (rlTopScan == null) {
        break missingId;
      }

      id = R.id.rv;
      androidx.recyclerview.widget.RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.start_up;
      android.widget.Button startUp = rootView.findViewById(id);
      if (startUp == null) {
        break missingId;
      }

      id = R.id.tv_select_com;
      android.widget.TextView tvSelectCom = rootView.findViewById(id);
      if (tvSelectCom == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a tree whose top view has another type throws
      // ClassCastException even after all twelve lookups have succeeded.
      return new ActivityCourierPacakgeComeBinding((android.widget.RelativeLayout) rootView, btnInsert,
          btnStartOcr, etExpressNo, etPhoneNo, ivListen, ivScan, llTitleSs, llVisibleNumber,
          rlTopScan, rv, startUp, tvSelectCom);
    }
    // Reached only through a break, with id set to the lookup that returned null; getResourceName
    // gives a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
