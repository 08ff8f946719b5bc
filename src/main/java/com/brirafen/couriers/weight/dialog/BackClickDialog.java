/*
 * Shows a confirmation dialog with a title, a message, a close icon and cancel and confirm
 * buttons, all inflated from back_click_dialog in onCreate. The chained setters write into view
 * fields that onCreate assigns, so they only work once the dialog has been created, for example
 * after show(). A click on cancel or confirm, or key code 96, calls the optional OnBtnClick
 * listener and then dismisses; the close icon just dismisses.
 */
package com.brirafen.couriers.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.R;

public class BackClickDialog extends Dialog implements View.OnClickListener {
    TextView dialogMsgTitle;
    ImageView dialogMsgClose;
    TextView dialogMsgContent;
    TextView dialogMsgCancel;
    TextView dialogMsgEnter;
    /**
     * Optional; every use of it checks for null first, so with no listener set the buttons only
     * dismiss.
     */
    private OnBtnClick onBtnClick;

    public BackClickDialog setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
        return this;
    }

    public BackClickDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public BackClickDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.back_click_dialog, null);
        setContentView(inflate);
        // Outside touches no longer dismiss, but the dialog stays cancelable, so the back key can
        // still close it without calling either listener method.
        setCanceledOnTouchOutside(false);

        dialogMsgTitle = inflate.findViewById(R.id.dialog_msg_title);
        dialogMsgClose = inflate.findViewById(R.id.dialog_msg_close);
        dialogMsgContent = inflate.findViewById(R.id.dialog_msg_content);
        dialogMsgCancel = inflate.findViewById(R.id.dialog_msg_cancel);
        dialogMsgEnter = inflate.findViewById(R.id.dialog_msg_enter);
        dialogMsgClose.setOnClickListener(this);
        dialogMsgCancel.setOnClickListener(this);
        dialogMsgEnter.setOnClickListener(this);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence); a String argument picks this version, which fills
     * the layout's own title view rather than the window title.
     */
    public BackClickDialog setTitle(String message) {
        dialogMsgTitle.setText(message);
        return this;
    }

    public BackClickDialog setContent(String message) {
        dialogMsgContent.setText(message);
        return this;
    }

    public BackClickDialog setPositiveButton(String entertext) {
        dialogMsgEnter.setText(entertext);
        return this;
    }

    public BackClickDialog setNegativeButton(String cancelText) {
        dialogMsgCancel.setText(cancelText);
        return this;
    }

    /**
     * GONE also removes the button's space from the layout, unlike INVISIBLE.
     */
    public BackClickDialog setNegativeButtonVisiable(boolean visiable) {
        if (visiable) {
            dialogMsgCancel.setVisibility(View.VISIBLE);
        } else {
            dialogMsgCancel.setVisibility(View.GONE);
        }
        return this;
    }

    public BackClickDialog setCloseButton(boolean visiable) {
        if (visiable) {
            dialogMsgClose.setVisibility(View.VISIBLE);
        } else {
            dialogMsgClose.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm run their listener method before dismissing, so the listener sees the
        // dialog still open.
        switch (v.getId()) {
            case R.id.dialog_msg_close:
                dismiss();
                break;
            case R.id.dialog_msg_cancel:
                if (onBtnClick != null) {
                    onBtnClick.OnCancelClick();
                }
                dismiss();
                break;
            case R.id.dialog_msg_enter:
                if (onBtnClick != null) {
                    onBtnClick.OnEnterClick();
                }
                dismiss();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 96 is treated like the confirm button: listener first, then dismiss, and the
        // event still reaches the base handler below.
        if (keyCode == 96) {
            if (onBtnClick != null) {
                onBtnClick.OnEnterClick();
            }
            dismiss();
        }
        // All keys also go to the base handling, which tracks the back key so it can cancel.
        return super.onKeyDown(keyCode, event);
    }

    public interface OnBtnClick {
        void OnCancelClick();

        void OnEnterClick();
    }
}
