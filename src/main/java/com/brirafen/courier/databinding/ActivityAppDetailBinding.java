/*
 * Collects the ten named child views of the app detail layout under a LinearLayout root: five
 * RelativeLayouts, three TextViews, a CardView and an ImageView. Both inflate overloads inflate
 * R.layout.activity_app_detail and pass the view to bind, which can also be called on a view that
 * already holds that layout. bind looks each child up by id in the order its fields are declared.
 * It either builds the holder with all ten, or stops at the first missing one and throws a
 * NullPointerException naming it.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * APP详情界面
 */
@SuppressWarnings("all")
public final class ActivityAppDetailBinding implements ViewBinding {
    /**
     * Private; callers reach the root only through getRoot, typed as the LinearLayout that bind
     * casts to.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * CardView comes from the androidx.cardview library, so that dependency must be present for
     * this binding to load.
     */
    @NonNull
    public final CardView appDetailCardview;

    @NonNull
    public final RelativeLayout appDetailCheckVersion;

    @NonNull
    public final RelativeLayout appDetailComplaint;

    @NonNull
    public final TextView appDetailUpdate;

    @NonNull
    public final RelativeLayout appDetailUpdateLog;

    @NonNull
    public final TextView appDetailVersion;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final RelativeLayout rlRegisterLine;

    @NonNull
    public final RelativeLayout rlRegisterPrivacy;

    @NonNull
    public final TextView tvNotify;

    /**
     * Arguments arrive in the same order bind looks the views up, and the constructor only stores
     * them.
     */
    private ActivityAppDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView appDetailCardview,
                                     @NonNull RelativeLayout appDetailCheckVersion,
                                     @NonNull RelativeLayout appDetailComplaint,
                                     @NonNull TextView appDetailUpdate,
                                     @NonNull RelativeLayout appDetailUpdateLog,
                                     @NonNull TextView appDetailVersion, @NonNull ImageView ivQrCode,
                                     @NonNull RelativeLayout rlRegisterLine,
                                     @NonNull RelativeLayout rlRegisterPrivacy, @NonNull TextView tvNotify) {
        this.rootView = rootView;
        this.appDetailCardview = appDetailCardview;
        this.appDetailCheckVersion = appDetailCheckVersion;
        this.appDetailComplaint = appDetailComplaint;
        this.appDetailUpdate = appDetailUpdate;
        this.appDetailUpdateLog = appDetailUpdateLog;
        this.appDetailVersion = appDetailVersion;
        this.ivQrCode = ivQrCode;
        this.rlRegisterLine = rlRegisterLine;
        this.rlRegisterPrivacy = rlRegisterPrivacy;
        this.tvNotify = tvNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the layout root as the returned view; the
        // optional addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_app_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppDetailBinding bind(@NonNull View rootView) {

        int id;
        // The labelled block stops at the first null lookup. For example, if both
        // app_detail_update and tv_notify are absent, lookup ends at app_detail_update, the
        // fourth, and only that id is reported.
        missingId:
        {
            id = R.id.app_detail_cardview;
            // The generic findViewById result is cast to CardView on assignment, so a view of
            // another type under this id throws ClassCastException rather than the missing-view
            // error.
            CardView appDetailCardview = rootView.findViewById(id);
            if (appDetailCardview == null) {
                break missingId;
            }

            id = R.id.app_detail_check_version;
            RelativeLayout appDetailCheckVersion = rootView.findViewById(id);
            if (appDetailCheckVersion == null) {
                break missingId;
            }

            id = R.id.app_detail_complaint;
            RelativeLayout appDetailComplaint = rootView.findViewById(id);
            if (appDetailComplaint == null) {
                break missingId;
            }

            id = R.id.app_detail_update;
            TextView appDetailUpdate = rootView.findViewById(id);
            if (appDetailUpdate == null) {
                break missingId;
            }

            id = R.id.app_detail_update_log;
            RelativeLayout appDetailUpdateLog = rootView.findViewById(id);
            if (appDetailUpdateLog == null) {
                break missingId;
            }

            id = R.id.app_detail_version;
            TextView appDetailVersion = rootView.findViewById(id);
            if (appDetailVersion == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.rl_register_line;
            RelativeLayout rlRegisterLine = rootView.findViewById(id);
            if (rlRegisterLine == null) {
                break missingId;
            }

            id = R.id.rl_register_privacy;
            RelativeLayout rlRegisterPrivacy = rootView.findViewById(id);
            if (rlRegisterPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_notify;
            TextView tvNotify = rootView.findViewById(id);
            if (tvNotify == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the root must be a LinearLayout for
            // the cast to succeed.
            return new ActivityAppDetailBinding((LinearLayout) rootView, appDetailCardview,
                    appDetailCheckVersion, appDetailComplaint, appDetailUpdate, appDetailUpdateLog,
                    appDetailVersion, ivQrCode, rlRegisterLine, rlRegisterPrivacy, tvNotify);
        }
        // id holds the failed lookup's id, so getResourceName yields a name ending in that entry,
        // such as id/iv_qr_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
