/*
 * Wraps the update log layout, a LinearLayout holding a single RecyclerView found by id R.id.rv.
 * inflate builds the view and hands it to bind, which either returns the holder or throws a
 * NullPointerException naming rv if the list is absent.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * 软件更新日志
 */
@SuppressWarnings("all")
public final class ActivityAppUpdateLogsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    private ActivityAppUpdateLogsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppUpdateLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppUpdateLogsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the layout root is returned; attachToParent set to true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_app_update_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppUpdateLogsBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // The list was found; the cast requires the root to be a LinearLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityAppUpdateLogsBinding((LinearLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
