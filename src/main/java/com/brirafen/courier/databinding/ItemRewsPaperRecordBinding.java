/*
 * Gives typed access to the ten views of one item_rews_paper_record layout: eight TextViews, a
 * nested RelativeLayout and an ImageView, all under a RelativeLayout root. Control goes from
 * inflate to bind, which looks up each child id in the order the fields are declared. bind then
 * calls the private constructor, which only stores the references. bind either returns a binding
 * with every field set or throws NullPointerException naming the first id it could not find. A
 * caller therefore never receives a partly filled binding. The field relative comes from an id
 * lookup, not from the root returned by getRoot().
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ItemRewsPaperRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boxNo;

  @NonNull
  public final TextView boxNoTv;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView door;

  @NonNull
  public final TextView doorTv;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ImageView srcLogo;

  @NonNull
  public final TextView station;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tv;

  private ItemRewsPaperRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView boxNo,
      @NonNull TextView boxNoTv, @NonNull TextView createTime, @NonNull TextView door,
      @NonNull TextView doorTv, @NonNull RelativeLayout relative, @NonNull ImageView srcLogo,
      @NonNull TextView station, @NonNull TextView status, @NonNull TextView tv) {
    this.rootView = rootView;
    this.boxNo = boxNo;
    this.boxNoTv = boxNoTv;
    this.createTime = createTime;
    this.door = door;
    this.doorTv = doorTv;
    this.relative = relative;
    this.srcLogo = srcLogo;
    this.station = station;
    this.status = status;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewsPaperRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewsPaperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params. attachToParent decides whether the explicit addView
    // below runs, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_rews_paper_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewsPaperRecordBinding bind(@NonNull View rootView) {
    int id;
    // Ten sequential lookups share one failure exit, and id is overwritten before each one. After
    // a break it names the failed view. For example, a missing srcLogo leaves id equal to
    // R.id.srcLogo even though the six earlier lookups succeeded.
    missingId: {
      id = R.id.boxNo;
      TextView boxNo = rootView.findViewById(id);
      if (boxNo == null) {
        break missingId;
      }

      id = R.id.boxNoTv;
      TextView boxNoTv = rootView.findViewById(id);
      if (boxNoTv == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.door;
      TextView door = rootView.findViewById(id);
      if (door == null) {
        break missingId;
      }

      id = R.id.doorTv;
      TextView doorTv = rootView.findViewById(id);
      if (doorTv == null) {
        break missingId;
      }

      id = R.id.relative;
      // The result is typed as RelativeLayout, so a view with this id of another type throws
      // ClassCastException at this assignment.
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.srcLogo;
      ImageView srcLogo = rootView.findViewById(id);
      if (srcLogo == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = rootView.findViewById(id);
      if (station == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root itself must also be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemRewsPaperRecordBinding((RelativeLayout) rootView, boxNo, boxNoTv, createTime,
          door, doorTv, relative, srcLogo, station, status, tv);
    }
    // Converts id into its package:type/entry resource name, so the exception says exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
