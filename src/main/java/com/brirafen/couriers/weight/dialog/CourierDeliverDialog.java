/*
 * Shows a modal prompt with a title, a message, a close icon and cancel and confirm buttons,
 * inflated from close_open_dialog2. Neither outside touches nor the back key cancel it, so the
 * user closes it only through its buttons. The chained setters write into views assigned in
 * onCreate and need the dialog created first. Close and cancel share one path ending in
 * OnCancelClick, confirm ends in OnEnterClick, and both dismiss before calling the listener.
 */
package com.brirafen.couriers.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.R;

/**
 * 新开门关门弹窗
 */
public class CourierDeliverDialog extends Dialog implements View.OnClickListener {
    TextView dialogMsgTitle;
    ImageView dialogMsgClose;
    TextView dialogMsgContent;
    TextView dialogMsgCancel;
    TextView dialogMsgEnter;
    /**
     * May stay null; both click paths check it before calling.
     */
    private OnBtnClick onBtnClick;

    public CourierDeliverDialog setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
        return this;
    }

    public CourierDeliverDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public CourierDeliverDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.close_open_dialog2, null);
        setContentView(inflate);
        setCanceledOnTouchOutside(false);
        // Also blocks the back key, so each user close goes through onClick and, when a listener
        // is set, reaches it.
        setCancelable(false);
        dialogMsgTitle = inflate.findViewById(R.id.dialog_msg_title);
        dialogMsgClose = inflate.findViewById(R.id.dialog_msg_close);
        dialogMsgContent = inflate.findViewById(R.id.dialog_msg_content);
        dialogMsgCancel = inflate.findViewById(R.id.dialog_msg_cancel);
        dialogMsgEnter = inflate.findViewById(R.id.dialog_msg_enter);
        dialogMsgClose.setOnClickListener(this);
        dialogMsgCancel.setOnClickListener(this);
        dialogMsgEnter.setOnClickListener(this);
    }

    public CourierDeliverDialog setTitle(String message) {
        dialogMsgTitle.setText(message);
        return this;
    }

    public CourierDeliverDialog setContent(String message) {
        dialogMsgContent.setText(message);
        return this;
    }

    public CourierDeliverDialog setPositiveButton(String entertext) {
        dialogMsgEnter.setText(entertext);
        return this;
    }

    public CourierDeliverDialog setNegativeButton(String cancelText) {
        dialogMsgCancel.setText(cancelText);
        return this;
    }

    /**
     * GONE also drops the cancel button's space from the layout.
     */
    public CourierDeliverDialog setNegativeButtonVisiable(boolean visiable) {
        if (visiable) {
            dialogMsgCancel.setVisibility(View.VISIBLE);
        } else {
            dialogMsgCancel.setVisibility(View.GONE);
        }
        return this;
    }

    public CourierDeliverDialog setCloseButton(boolean visiable) {
        if (visiable) {
            dialogMsgClose.setVisibility(View.VISIBLE);
        } else {
            dialogMsgClose.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon is handled exactly like cancel, so it also triggers OnCancelClick.
            case R.id.dialog_msg_close:
            case R.id.dialog_msg_cancel:
                // Dismissing first closes the dialog even if the listener then throws.
                dismiss();
                // Only Exception is caught and printed, so a failing listener does not escape the
                // click handler; Errors still propagate.
                try {
                    if (onBtnClick != null) {
                        onBtnClick.OnCancelClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.dialog_msg_enter:
                dismiss();
                // Same order as cancel: the dialog is already dismissed, then the listener runs
                // inside its own try.
                if (onBtnClick != null) {
                    try {
                        onBtnClick.OnEnterClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    public interface OnBtnClick {
        void OnCancelClick();

        void OnEnterClick();
    }
}
