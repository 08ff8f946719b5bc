/*
 * Wraps the inflated system-setup layout, whose root must be a LinearLayout, and keeps direct
 * references to its two RelativeLayout rows, two TextViews and two ToggleButtons so callers never
 * repeat the lookups. Both inflate overloads end in bind, which resolves each required ID once and
 * either returns a fully populated binding or throws. The fields are final and set only by the
 * private constructor, so an instance never changes which views it points to.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.brirafen.couriers.widget.ToggleButton;

public final class ActivitySystemSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNotificationCompany;

  @NonNull
  public final TextView rlNotificationSetting;

  @NonNull
  public final RelativeLayout rlTelModel;

  @NonNull
  public final ToggleButton tbCompanySelect;

  @NonNull
  public final ToggleButton tbDeliverImageUpload;

  @NonNull
  public final TextView tvOcrModel;

  private ActivitySystemSetupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNotificationCompany, @NonNull TextView rlNotificationSetting,
      @NonNull RelativeLayout rlTelModel, @NonNull ToggleButton tbCompanySelect,
      @NonNull ToggleButton tbDeliverImageUpload, @NonNull TextView tvOcrModel) {
    this.rootView = rootView;
    this.rlNotificationCompany = rlNotificationCompany;
    this.rlNotificationSetting = rlNotificationSetting;
    this.rlTelModel = rlTelModel;
    this.tbCompanySelect = tbCompanySelect;
    this.tbDeliverImageUpload = tbDeliverImageUpload;
    this.tvOcrModel = tvOcrModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false yields a detached root; the caller must
    // place getRoot() into the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and a non-null parent only supplies layout params. Attaching happens manually
    // below, which throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_system_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetupBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out of this labeled block
    // leaves id holding the first view that was not found. Lookups run in field order and stop at
    // the first miss. A view that exists but has a different class fails the cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.rl_notification_company;
      RelativeLayout rlNotificationCompany = (RelativeLayout) rootView.findViewById(id);
      if (rlNotificationCompany == null) {
        break missingId;
      }

      id = R.id.rl_notification_setting;
      TextView rlNotificationSetting = (TextView) rootView.findViewById(id);
      if (rlNotificationSetting == null) {
        break missingId;
      }

      id = R.id.rl_tel_model;
      RelativeLayout rlTelModel = (RelativeLayout) rootView.findViewById(id);
      if (rlTelModel == null) {
        break missingId;
      }

      id = R.id.tb_company_select;
      ToggleButton tbCompanySelect = (ToggleButton) rootView.findViewById(id);
      if (tbCompanySelect == null) {
        break missingId;
      }

      id = R.id.tb_deliver_ImageUpload;
      ToggleButton tbDeliverImageUpload = (ToggleButton) rootView.findViewById(id);
      if (tbDeliverImageUpload == null) {
        break missingId;
      }

      id = R.id.tv_ocrModel;
      TextView tvOcrModel = (TextView) rootView.findViewById(id);
      if (tvOcrModel == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySystemSetupBinding((LinearLayout) rootView, rlNotificationCompany,
          rlNotificationSetting, rlTelModel, tbCompanySelect, tbDeliverImageUpload, tvOcrModel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its qualified name,
    // so a missing telephone row gives a message ending in ":id/rl_tel_model".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
