/*
 * Holds typed references to the views of the activity_complaint layout, whose root is a
 * RelativeLayout. Both inflate paths end in bind, which resolves 16 views by id in a fixed order.
 * bind stops at the first missing view and throws a NullPointerException naming it. One more
 * field, mRelativeLayout, is not looked up by id: it is the root itself, so it and getRoot refer
 * to the same view.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SelectFeedbackType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText inputExpressNo;

  @NonNull
  public final EditText inputOtherQuarter;

  @NonNull
  public final LinearLayout llOtherQuarter;

  @NonNull
  public final LinearLayout llmonitoringCommitment;

  /**
   * This is the same object as rootView; bind sets it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final TextView monitoringCommitment;

  @NonNull
  public final RelativeLayout rlGruopmain;

  @NonNull
  public final RecyclerView rlPictureSuccess;

  @NonNull
  public final TextView selectArea;

  @NonNull
  public final TextView selectQuarter;

  @NonNull
  public final TextView star;

  @NonNull
  public final TextView tvCount;

  /**
   * This view is typed as AppCompatCheckBox, so it has a checked state and is not plain text.
   */
  @NonNull
  public final AppCompatCheckBox tvRead;

  /**
   * Stores the views that bind has resolved; mRelativeLayout and rootView arrive as the same
   * reference.
   */
  private ActivityComplaintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView SelectFeedbackType, @NonNull Button btnSubmit, @NonNull TextView deviceName,
      @NonNull EditText etContent, @NonNull EditText inputExpressNo,
      @NonNull EditText inputOtherQuarter, @NonNull LinearLayout llOtherQuarter,
      @NonNull LinearLayout llmonitoringCommitment, @NonNull RelativeLayout mRelativeLayout,
      @NonNull TextView monitoringCommitment, @NonNull RelativeLayout rlGruopmain,
      @NonNull RecyclerView rlPictureSuccess, @NonNull TextView selectArea,
      @NonNull TextView selectQuarter, @NonNull TextView star, @NonNull TextView tvCount,
      @NonNull AppCompatCheckBox tvRead) {
    this.rootView = rootView;
    this.SelectFeedbackType = SelectFeedbackType;
    this.btnSubmit = btnSubmit;
    this.deviceName = deviceName;
    this.etContent = etContent;
    this.inputExpressNo = inputExpressNo;
    this.inputOtherQuarter = inputOtherQuarter;
    this.llOtherQuarter = llOtherQuarter;
    this.llmonitoringCommitment = llmonitoringCommitment;
    this.mRelativeLayout = mRelativeLayout;
    this.monitoringCommitment = monitoringCommitment;
    this.rlGruopmain = rlGruopmain;
    this.rlPictureSuccess = rlPictureSuccess;
    this.selectArea = selectArea;
    this.selectQuarter = selectQuarter;
    this.star = star;
    this.tvCount = tvCount;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; this is equivalent to calling inflate(inflater,
    // null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false; any attaching is done by the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // id always tracks the current lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the exception.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both star and
      // tv_count are missing, only star is reported.
      id = R.id.SelectFeedbackType;
      TextView SelectFeedbackType = rootView.findViewById(id);
      if (SelectFeedbackType == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.inputExpressNo;
      EditText inputExpressNo = rootView.findViewById(id);
      if (inputExpressNo == null) {
        break missingId;
      }

      id = R.id.inputOtherQuarter;
      EditText inputOtherQuarter = rootView.findViewById(id);
      if (inputOtherQuarter == null) {
        break missingId;
      }

      id = R.id.llOtherQuarter;
      LinearLayout llOtherQuarter = rootView.findViewById(id);
      if (llOtherQuarter == null) {
        break missingId;
      }

      id = R.id.llmonitoringCommitment;
      LinearLayout llmonitoringCommitment = rootView.findViewById(id);
      if (llmonitoringCommitment == null) {
        break missingId;
      }

      // There is no lookup here; the root itself is cast. A root of another type throws
      // ClassCastException at this point, before the remaining lookups run.
      RelativeLayout mRelativeLayout = (RelativeLayout) rootView;

      id = R.id.monitoringCommitment;
      TextView monitoringCommitment = rootView.findViewById(id);
      if (monitoringCommitment == null) {
        break missingId;
      }

      id = R.id.rl_gruopmain;
      RelativeLayout rlGruopmain = rootView.findViewById(id);
      if (rlGruopmain == null) {
        break missingId;
      }

      id = R.id.rl_picture_success;
      RecyclerView rlPictureSuccess = rootView.findViewById(id);
      if (rlPictureSuccess == null) {
        break missingId;
      }

      id = R.id.selectArea;
      TextView selectArea = rootView.findViewById(id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.selectQuarter;
      TextView selectQuarter = rootView.findViewById(id);
      if (selectQuarter == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AppCompatCheckBox tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // This line is reached only after all 16 id lookups succeed; the first argument and
      // mRelativeLayout are the same view.
      return new ActivityComplaintBinding((RelativeLayout) rootView, SelectFeedbackType, btnSubmit,
          deviceName, etContent, inputExpressNo, inputOtherQuarter, llOtherQuarter,
          llmonitoringCommitment, mRelativeLayout, monitoringCommitment, rlGruopmain,
          rlPictureSuccess, selectArea, selectQuarter, star, tvCount, tvRead);
    }
    // getResourceName converts the numeric id into its full resource name, for example one ending
    // in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
