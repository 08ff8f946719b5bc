/*
 * Shows a message prompt with a title, plain or styled content, confirm and cancel buttons and a
 * close icon. Its views are inflated by instance field initializers, which run after the Dialog
 * constructor has set the context; onCreate only attaches that view and the click handlers. Close
 * just dismisses. Cancel reports OnCancelClick if a listener exists and then always dismisses,
 * while confirm reports OnEnterClick and dismisses only when a listener is set. isCancelable and
 * setNoCloseOutSide control whether back and outside touches can close it.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.R;

/**
 * 消息提示框
 */

public class NewMessageDialog extends Dialog implements View.OnClickListener {

    private OnBtnClick onBtnClick;
    /**
     * Assigned only by the one-argument constructor; the two-argument constructor leaves it null.
     */
    Context context;

    // views are created with the instance so the setters work before show()
    private View view = LayoutInflater.from(getContext()).inflate(R.layout.jd_out_dialog, null);
    TextView dialogMsgCancel = view.findViewById(R.id.dialog_msg_cancel);
    TextView dialogMsgEnter = view.findViewById(R.id.dialog_msg_enter);
    TextView tvContentJD = view.findViewById(R.id.tv_content_jd);
    TextView tvTitle = view.findViewById(R.id.tv_title_jd);
    ImageView tvClose = view.findViewById(R.id.cloth);

    public NewMessageDialog setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
        return this;
    }

    public NewMessageDialog(Context context) {
        this(context, R.style.Dialog);
        this.context = context;
    }

    public NewMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(view);
        // This runs in onCreate, after the chained setters have typically been called, so it
        // overrides an earlier isCancelable(true) for outside touches while the setCancelable part
        // of that call still stands.
        setCanceledOnTouchOutside(false);
        dialogMsgCancel.setOnClickListener(this);
        dialogMsgEnter.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    public NewMessageDialog setPositiveButton(String s) {
        dialogMsgEnter.setText(s);
        return this;
    }


    public NewMessageDialog setTitleContent(String s) {
        tvTitle.setText(s);
        return this;

    }

    public NewMessageDialog setNegativeButton(String s) {
        dialogMsgCancel.setText(s);
        return this;
    }

    /**
     * Overload taking a Spanned, so styled text keeps its spans in the content view.
     */
    public NewMessageDialog setContent(Spanned s) {
        tvContentJD.setText(s);
        return this;
    }

    public NewMessageDialog setContent(String s) {
        tvContentJD.setText(s);
        return this;
    }

    /**
     * Sets outside-touch and back-key cancelling together; passing false gives the same result as
     * setNoCloseOutSide.
     */
    public NewMessageDialog isCancelable(boolean flag) {
        setCanceledOnTouchOutside(flag);

        setCancelable(flag);
        return this;
    }

    public NewMessageDialog setCloseVisible() {
        tvClose.setVisibility(View.VISIBLE);
        return this;
    }

    public NewMessageDialog setCloseInvisible() {
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the cancel
        // button.
        tvClose.setVisibility(View.INVISIBLE);
        return this;
    }

    public NewMessageDialog setNoCloseOutSide() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return this;
    }

    public NewMessageDialog setNegativeButtonVisiable(boolean b) {
        if (b) {
            dialogMsgCancel.setVisibility(View.VISIBLE);
        } else {
            dialogMsgCancel.setVisibility(View.GONE);
        }
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cloth:
                dismiss();
                break;
            case R.id.dialog_msg_cancel:
                // Cancel dismisses even when no listener is registered.
                if (onBtnClick != null) {
                    onBtnClick.OnCancelClick();
                }
                dismiss();
                break;
            case R.id.dialog_msg_enter:
                // Unlike cancel, confirm leaves the dialog open when no listener is set.
                if (onBtnClick != null) {
                    onBtnClick.OnEnterClick();
                    dismiss();
                }
                break;
        }
    }

    public interface OnBtnClick {
        void OnEnterClick();

        void OnCancelClick();

    }
}
