/*
 * Holds typed references to the courier main screen's root LinearLayout, its FrameLayout container
 * and three RadioButtons. Both inflate overloads funnel into bind. bind looks the views up by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * 快递员主页
 */
public final class ActivityMainCourierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton rbExpress;

  @NonNull
  public final RadioButton rbLogin;

  @NonNull
  public final RadioButton rbMine;

  private ActivityMainCourierBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RadioButton rbExpress,
      @NonNull RadioButton rbLogin, @NonNull RadioButton rbMine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rbExpress = rbExpress;
    this.rbLogin = rbLogin;
    this.rbMine = rbMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; the view is added by hand afterwards. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCourierBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view's id. If
    // rb_express and rb_login are both absent, only rb_express is reported.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rb_express;
      RadioButton rbExpress = rootView.findViewById(id);
      if (rbExpress == null) {
        break missingId;
      }

      id = R.id.rb_login;
      RadioButton rbLogin = rootView.findViewById(id);
      if (rbLogin == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityMainCourierBinding((LinearLayout) rootView, flContainer, rbExpress,
          rbLogin, rbMine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
