/*
 * Gives direct access to the five child views of the account recharge layout under a LinearLayout
 * root: two buttons, a code input field and two text views. The inflate overloads inflate
 * R.layout.activity_account_recharge detached, optionally add it to a parent, and pass it to bind.
 * bind finds each child by id in a fixed order and returns the populated holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

/**
 * 账户充值界面
 */
@SuppressWarnings("all")
public final class ActivityAccountRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnEnter;

    @NonNull
    public final Button btnMessage;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTotalMoney;

    /**
     * Only bind calls this, after checking every view for null.
     */
    private ActivityAccountRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
                                           @NonNull Button btnMessage, @NonNull EditText etCode,
                                           @NonNull TextView tvMoney, @NonNull TextView tvTotalMoney) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.btnMessage = btnMessage;
        this.etCode = etCode;
        this.tvMoney = tvMoney;
        this.tvTotalMoney = tvTotalMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false at inflate time, so the root, not the parent, is returned.
        // attachToParent set to true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_account_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountRechargeBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.btn_enter;
            // findViewById's generic result is cast to Button on assignment, so a view with this
            // id of an unrelated type throws ClassCastException instead of taking the error path.
            Button btnEnter = rootView.findViewById(id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.btn_message;
            Button btnMessage = rootView.findViewById(id);
            if (btnMessage == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = rootView.findViewById(id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            // The cast requires the root of the recharge layout to be a LinearLayout.
            return new ActivityAccountRechargeBinding((LinearLayout) rootView, btnEnter, btnMessage,
                    etCode, tvMoney, tvTotalMoney);
        }
        // id still holds the id whose lookup returned null, for example R.id.et_code if the input
        // field is absent, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
