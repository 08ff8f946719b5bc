/*
 * Binds the item_complaint layout to final fields: a LinearLayout root holding nine TextViews, a
 * nested LinearLayout and a RecyclerView. Both inflate overloads inflate the layout without
 * letting the inflater attach it and pass the root to bind. bind looks up all eleven ids in a
 * fixed order and throws naming the first one missing, so a returned binding never holds a null
 * view.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView expressNo;

  @NonNull
  public final TextView feedbackType;

  @NonNull
  public final RecyclerView handlingFileList;

  @NonNull
  public final TextView handlingSuggestion;

  @NonNull
  public final TextView handlingTime;

  /**
   * This view field shares the name id with the int local in bind. Inside bind the view is
   * therefore held in id_, and the field is set only through the constructor.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout llHandlingFile;

  @NonNull
  public final TextView quarterName;

  @NonNull
  public final TextView questionDesc;

  private ItemComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull TextView deviceName, @NonNull TextView expressNo, @NonNull TextView feedbackType,
      @NonNull RecyclerView handlingFileList, @NonNull TextView handlingSuggestion,
      @NonNull TextView handlingTime, @NonNull TextView id, @NonNull LinearLayout llHandlingFile,
      @NonNull TextView quarterName, @NonNull TextView questionDesc) {
    this.rootView = rootView;
    this.area = area;
    this.deviceName = deviceName;
    this.expressNo = expressNo;
    this.feedbackType = feedbackType;
    this.handlingFileList = handlingFileList;
    this.handlingSuggestion = handlingSuggestion;
    this.handlingTime = handlingTime;
    this.id = id;
    this.llHandlingFile = llHandlingFile;
    this.quarterName = quarterName;
    this.questionDesc = questionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done by hand below. With
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookups run in this order. For example, with expressNo and questionDesc both absent,
      // the loop breaks at expressNo and the message names only that id.
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.expressNo;
      TextView expressNo = rootView.findViewById(id);
      if (expressNo == null) {
        break missingId;
      }

      id = R.id.feedbackType;
      TextView feedbackType = rootView.findViewById(id);
      if (feedbackType == null) {
        break missingId;
      }

      // bind only finds the RecyclerView and sets no adapter or layout manager on it.
      id = R.id.handlingFileList;
      RecyclerView handlingFileList = rootView.findViewById(id);
      if (handlingFileList == null) {
        break missingId;
      }

      // This is the only id in this layout spelled with an underscore, while its field is named
      // handlingSuggestion.
      id = R.id.handling_suggestion;
      TextView handlingSuggestion = rootView.findViewById(id);
      if (handlingSuggestion == null) {
        break missingId;
      }

      id = R.id.handlingTime;
      TextView handlingTime = rootView.findViewById(id);
      if (handlingTime == null) {
        break missingId;
      }

      // id now holds R.id.id, so if this view is absent the message reports that resource. The
      // view is stored in id_ because id is already taken by the int.
      id = R.id.id;
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.llHandlingFile;
      LinearLayout llHandlingFile = rootView.findViewById(id);
      if (llHandlingFile == null) {
        break missingId;
      }

      id = R.id.quarterName;
      TextView quarterName = rootView.findViewById(id);
      if (quarterName == null) {
        break missingId;
      }

      id = R.id.questionDesc;
      TextView questionDesc = rootView.findViewById(id);
      if (questionDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a LinearLayout. id_
      // fills the field named id.
      return new ItemComplaintBinding((LinearLayout) rootView, area, deviceName, expressNo,
          feedbackType, handlingFileList, handlingSuggestion, handlingTime, id_, llHandlingFile,
          quarterName, questionDesc);
    }
    // Only a break reaches here, and getResourceName converts the failing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
