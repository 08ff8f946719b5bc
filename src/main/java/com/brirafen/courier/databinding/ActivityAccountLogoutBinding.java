/*
 * Declares the views of the account logout layout on top of the data binding library's
 * ViewDataBinding: an image, a button, seven text views and a checkbox. The class is abstract. Its
 * static inflate and bind methods ask the library to build the concrete binding for
 * R.layout.activity_account_logout, and that subclass supplies every view through the protected
 * constructor. Each overload without a component argument forwards to the deprecated one, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.R;

/**
 * 注销界面
 */
@SuppressWarnings("all")
public abstract class ActivityAccountLogoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;

    @NonNull
    public final AppCompatButton logoutAccount;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final AppCompatCheckBox tvRead;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * view arguments are stored exactly as the subclass passes them.
     */
    protected ActivityAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView img, AppCompatButton logoutAccount, TextView tv,
                                           TextView tv1, TextView tv2, TextView tv3, TextView tv4,
                                           TextView tv5, TextView tv6, AppCompatCheckBox tvRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.logoutAccount = logoutAccount;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvRead = tvRead;
    }

    @NonNull
    public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which stays null unless one has been
        // installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates the layout and lets the library map the layout id to its
        // concrete binding class, so the returned object is that subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_logout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Same as the four-argument form with no parent, so the inflated view gets no layout
        // params and stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_logout, null, false, component);
    }

    @NonNull
    public static ActivityAccountLogoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountLogoutBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // Binds an already inflated view; the static ViewDataBinding.bind returns a general
        // binding that is cast back to this type.
        return (ActivityAccountLogoutBinding) bind(component, view, R.layout.activity_account_logout);
    }
}
