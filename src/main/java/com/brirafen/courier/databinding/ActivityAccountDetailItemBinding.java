/*
 * Holds the four child views of one account detail row under a RelativeLayout root: an arrow
 * image, an icon image, and key and value texts. inflate creates the row from
 * R.layout.activity_account_detail_item, detached by default, and passes it to bind. bind finds
 * each child by id in order and either returns the holder or throws naming the first id not found.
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

/**
 * 账户详情子项
 */
@SuppressWarnings("all")
public final class ActivityAccountDetailItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView tvIcon;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    /**
     * Only bind calls this, after every view has been found.
     */
    private ActivityAccountDetailItemBinding(@NonNull RelativeLayout rootView,
                                             @NonNull ImageView ivArrowRight, @NonNull ImageView tvIcon,
                                             @NonNull TextView tvKey, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivArrowRight = ivArrowRight;
        this.tvIcon = tvIcon;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here. When attachToParent is true the row is added
        // afterwards with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_account_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountDetailItemBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that returns null breaks out with id still set to that view's id. This skips
        // the constructor call and reaches the error path below.
        missingId:
        {
            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = rootView.findViewById(id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            ImageView tvIcon = rootView.findViewById(id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_key;
            TextView tvKey = rootView.findViewById(id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout means bind fails with ClassCastException if it is
            // handed a view of another type.
            return new ActivityAccountDetailItemBinding((RelativeLayout) rootView, ivArrowRight,
                    tvIcon, tvKey, tvValue);
        }
        // For example, a row without tv_value produces a message ending in id/tv_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
