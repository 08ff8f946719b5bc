/*
 * Finds and holds the views of the activity_authresult layout, whose root must be a LinearLayout.
 * inflate always inflates without attaching, adds the root to the parent only when asked, and
 * hands the tree to bind. bind looks up twelve views by id in a fixed order and constructs the
 * binding only when every one is found; the first id that comes back null stops the lookup and is
 * reported in an exception. The fields never change after construction, so each instance belongs
 * to one inflated tree.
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

public final class ActivityAuthresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authResultAgain;

  @NonNull
  public final Button authResultEnter;

  @NonNull
  public final TextView authResultFailContent;

  @NonNull
  public final Button authResultGotoHome;

  /**
   * authResultPageFail, authResultPageLoading and authResultPageSuccess are separate containers in
   * the same tree; this class does not change their visibility.
   */
  @NonNull
  public final LinearLayout authResultPageFail;

  @NonNull
  public final LinearLayout authResultPageLoading;

  @NonNull
  public final LinearLayout authResultPageSuccess;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final Button resetRealName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvName;

  private ActivityAuthresultBinding(@NonNull LinearLayout rootView,
      @NonNull Button authResultAgain, @NonNull Button authResultEnter,
      @NonNull TextView authResultFailContent, @NonNull Button authResultGotoHome,
      @NonNull LinearLayout authResultPageFail, @NonNull LinearLayout authResultPageLoading,
      @NonNull LinearLayout authResultPageSuccess, @NonNull LinearLayout linearLayoutBottom,
      @NonNull Button resetRealName, @NonNull TextView textView, @NonNull TextView tvIdNo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.authResultAgain = authResultAgain;
    this.authResultEnter = authResultEnter;
    this.authResultFailContent = authResultFailContent;
    this.authResultGotoHome = authResultGotoHome;
    this.authResultPageFail = authResultPageFail;
    this.authResultPageLoading = authResultPageLoading;
    this.authResultPageSuccess = authResultPageSuccess;
    this.linearLayoutBottom = linearLayoutBottom;
    this.resetRealName = resetRealName;
    this.textView = textView;
    this.tvIdNo = tvIdNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthresultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from it;
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_authresult, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthresultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labelled block knows which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this block and skips construction; the block ends with a
    // return, so the code after it runs only after a break.
    missingId: {
      id = R.id.auth_result_again;
      // findViewById searches the root and all its descendants, so a matching id anywhere in the
      // tree satisfies the lookup; the cast throws ClassCastException if that view is not a
      // Button.
      Button authResultAgain = (Button) rootView.findViewById(id);
      if (authResultAgain == null) {
        break missingId;
      }

      id = R.id.auth_result_enter;
      Button authResultEnter = (Button) rootView.findViewById(id);
      if (authResultEnter == null) {
        break missingId;
      }

      id = R.id.auth_result_fail_content;
      TextView authResultFailContent = (TextView) rootView.findViewById(id);
      if (authResultFailContent == null) {
        break missingId;
      }

      id = R.id.auth_result_goto_home;
      Button authResultGotoHome = (Button) rootView.findViewById(id);
      if (authResultGotoHome == null) {
        break missingId;
      }

      id = R.id.auth_result_page_fail;
      LinearLayout authResultPageFail = (LinearLayout) rootView.findViewById(id);
      if (authResultPageFail == null) {
        break missingId;
      }

      id = R.id.auth_result_page_loading;
      LinearLayout authResultPageLoading = (LinearLayout) rootView.findViewById(id);
      if (authResultPageLoading == null) {
        break missingId;
      }

      id = R.id.auth_result_page_success;
      LinearLayout authResultPageSuccess = (LinearLayout) rootView.findViewById(id);
      if (authResultPageSuccess == null) {
        break missingId;
      }

      id = R.id.linearLayout_bottom;
      LinearLayout linearLayoutBottom = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.resetRealName;
      Button resetRealName = (Button) rootView.findViewById(id);
      if (resetRealName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = (TextView) rootView.findViewById(id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a LinearLayout,
      // even after all twelve lookups succeeded.
      return new ActivityAuthresultBinding((LinearLayout) rootView, authResultAgain,
          authResultEnter, authResultFailContent, authResultGotoHome, authResultPageFail,
          authResultPageLoading, authResultPageSuccess, linearLayoutBottom, resetRealName, textView,
          tvIdNo, tvName);
    }
    // Only the first missing id is reported. For example, if tv_id_no and tv_name are both absent,
    // id still holds R.id.tv_id_no because the break happens before tv_name is checked, and the
    // message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
