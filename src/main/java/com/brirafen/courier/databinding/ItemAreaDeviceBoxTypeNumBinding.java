/*
 * Binds the item_area_device_box_type_num layout, a LinearLayout root holding two TextViews, to
 * final fields. inflate inflates the layout unattached, adds it to parent if asked, then hands the
 * root to bind. bind resolves both text views by id, or throws naming the first one that is
 * missing.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemAreaDeviceBoxTypeNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoxNum;

  @NonNull
  public final TextView tvBoxType;

  private ItemAreaDeviceBoxTypeNumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoxNum,
      @NonNull TextView tvBoxType) {
    this.rootView = rootView;
    this.tvBoxNum = tvBoxNum;
    this.tvBoxType = tvBoxType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaDeviceBoxTypeNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaDeviceBoxTypeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_area_device_box_type_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaDeviceBoxTypeNumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // tvBoxNum is checked first, so when both ids are absent the error names tvBoxNum, and
      // tvBoxType is never looked up.
      id = R.id.tvBoxNum;
      TextView tvBoxNum = rootView.findViewById(id);
      if (tvBoxNum == null) {
        break missingId;
      }

      id = R.id.tvBoxType;
      TextView tvBoxType = rootView.findViewById(id);
      if (tvBoxType == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new ItemAreaDeviceBoxTypeNumBinding((LinearLayout) rootView, tvBoxNum, tvBoxType);
    }
    // Only a break reaches here, with id holding the lookup that failed, and the message then
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
