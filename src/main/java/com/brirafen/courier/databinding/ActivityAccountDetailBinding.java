/*
 * Wraps the inflated account detail layout in an object whose final fields point straight at its
 * seven named child views, so callers don't repeat findViewById calls. Both inflate overloads
 * inflate R.layout.activity_account_detail and pass the result to bind, which can also be called
 * directly on a view that already holds that layout. bind looks the children up one at a time in a
 * fixed order. It either returns a fully populated holder or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * 账户详情
 */
@SuppressWarnings("all")
public final class ActivityAccountDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelLogin;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvPhoneNo;

    @NonNull
    public final ImageView tvUserImg;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so bind is the only way to build one, and by then every argument has been checked
     * to be non-null.
     */
    private ActivityAccountDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelLogin,
                                         @NonNull View divider, @NonNull LinearLayout llTitle,
                                         @NonNull RecyclerView rv, @NonNull TextView tvPhoneNo,
                                         @NonNull ImageView tvUserImg, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.cancelLogin = cancelLogin;
        this.divider = divider;
        this.llTitle = llTitle;
        this.rv = rv;
        this.tvPhoneNo = tvPhoneNo;
        this.tvUserImg = tvUserImg;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflate time, so parent only supplies layout params and the
        // returned view is the layout root itself. Attaching happens in the addView call below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountDetailBinding bind(@NonNull View rootView) {

        int id;
        // id always holds the id being looked up, so when a lookup returns null and breaks out of
        // the block, the code after it reports exactly that view.
        missingId:
        {
            id = R.id.cancel_login;
            Button cancelLogin = rootView.findViewById(id);
            if (cancelLogin == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_phone_no;
            TextView tvPhoneNo = rootView.findViewById(id);
            if (tvPhoneNo == null) {
                break missingId;
            }

            id = R.id.tv_user_img;
            ImageView tvUserImg = rootView.findViewById(id);
            if (tvUserImg == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // All seven lookups succeeded; the cast requires the bound view to be a RelativeLayout
            // and throws ClassCastException otherwise.
            return new ActivityAccountDetailBinding((RelativeLayout) rootView, cancelLogin, divider,
                    llTitle, rv, tvPhoneNo, tvUserImg, tvUserName);
        }
        // Turns the numeric id into its full resource name, for example one ending in id/rv when
        // the list is missing, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
