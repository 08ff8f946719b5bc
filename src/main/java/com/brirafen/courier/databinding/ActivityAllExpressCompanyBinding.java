/*
 * Binds a layout with a search row holding an input field and an image, a RelativeLayout stored as
 * rlMain, a LinearLayout stored as rlNodata and a RecyclerView, all under a LinearLayout root.
 * inflate builds the view from R.layout.activity_all_express_company and passes it to bind. bind
 * fetches the six children by id in order and either returns a holder with all of them or throws
 * naming the first missing id.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * 所有快递公司
 */
@SuppressWarnings("all")
public final class ActivityAllExpressCompanyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText et;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Typed LinearLayout, unlike rlMain and rlSearch. bind assigns its lookup to this type, so the
     * view with id rl_nodata must be a LinearLayout or binding throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlNodata;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rv;

    /**
     * Private; bind calls it only after all six lookups returned non-null views.
     */
    private ActivityAllExpressCompanyBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
                                             @NonNull ImageView ivSearch, @NonNull RelativeLayout rlMain,
                                             @NonNull LinearLayout rlNodata, @NonNull RelativeLayout rlSearch,
                                             @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.et = et;
        this.ivSearch = ivSearch;
        this.rlMain = rlMain;
        this.rlNodata = rlNodata;
        this.rlSearch = rlSearch;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params at inflate time. Attaching is left to the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_all_express_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllExpressCompanyBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup sets id first, so a break out of this block leaves id naming the view that
        // was not found.
        missingId:
        {
            id = R.id.et;
            EditText et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rl_nodata;
            LinearLayout rlNodata = rootView.findViewById(id);
            if (rlNodata == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = rootView.findViewById(id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout, matching the rootView field.
            return new ActivityAllExpressCompanyBinding((LinearLayout) rootView, et, ivSearch, rlMain,
                    rlNodata, rlSearch, rv);
        }
        // The resource name makes the message name the view, for example one ending in
        // id/iv_search when the search image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
