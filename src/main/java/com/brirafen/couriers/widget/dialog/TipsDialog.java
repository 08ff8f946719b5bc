/*
 * A message dialog with a title, content text, a close icon and cancel and confirm buttons, whose
 * texts and cancel-button state are set through chainable setters. Views are bound in onCreate, so
 * the setters need the dialog to have been shown first. Close and cancel map to onNegativeClick
 * and confirm to OnEnterClick. Outside touches are ignored, while the back key still cancels
 * through Dialog's default cancelable setting without calling either callback.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.courier.R;

/**
 * 功能：tips 提示弹出框
 */

public class TipsDialog extends Dialog implements View.OnClickListener {

    TextView dialogMsgTitle;
    ImageView dialogMsgClose;
    TextView dialogMsgContent;
    TextView dialogMsgCancel;
    TextView dialogMsgEnter;
    /**
     * When null, clicks on close, cancel and confirm do nothing, leaving the back key as the only
     * way to close the dialog.
     */
    private TipsDialog.OnBtnClick onBtnClick;

    /**
     * 设置按钮点击事件的监听器
     */
    public TipsDialog setOnBtnClick(TipsDialog.OnBtnClick l) {
        onBtnClick = l;
        return this;
    }

    public interface OnBtnClick {
        /**
         * 取消按钮的点击事件
         */
        void onNegativeClick();

        /**
         * 确认按钮的点击事件
         */
        void OnEnterClick();

    }

    public TipsDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);
        setContentView(view);
        // 设置点击窗口外部不关闭
        setCanceledOnTouchOutside(false);

        dialogMsgTitle = view.findViewById(R.id.dialog_msg_title);
        dialogMsgClose = view.findViewById(R.id.dialog_msg_close);
        dialogMsgContent = view.findViewById(R.id.dialog_msg_content);
        dialogMsgCancel = view.findViewById(R.id.dialog_msg_cancel);
        dialogMsgEnter = view.findViewById(R.id.dialog_msg_enter);

        dialogMsgClose.setOnClickListener(this);
        dialogMsgCancel.setOnClickListener(this);
        dialogMsgEnter.setOnClickListener(this);
    }

    /**
     * 设置标题栏的标题值
     *
     * @param title 需要设置的标题
     */
    public TipsDialog setTitle(String title) {
        dialogMsgTitle.setText(title);
        return this;
    }

    /**
     * 设置内容栏的文字内容
     *
     * @param content 需要设置的内容值
     */
    public TipsDialog setContent(String content) {
        dialogMsgContent.setText(content);
        return this;
    }

    /**
     * 设置确定按钮的标题
     */
    public TipsDialog setPositiveButton(String content) {
        dialogMsgEnter.setText(content);
        return this;
    }

    /**
     * 设置取消键的标题
     */
    public TipsDialog setNegativeButton(String content) {
        dialogMsgCancel.setText(content);
        return this;
    }

    /**
     * False disables the cancel button and recolors its text to function_color; true re-enables it
     * but leaves the color as it is, so disabling and then enabling keeps the recolored text.
     */
    public TipsDialog setNegativeButtonEnable(boolean isChecked) {
        dialogMsgCancel.setEnabled(isChecked);
        if (!isChecked) {
            dialogMsgCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.function_color));
        }
        return this;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden cancel button gives up its space in the layout.
     */
    public TipsDialog setNegativeButtonVisiable(boolean isVisiable) {
        if (isVisiable) {
            dialogMsgCancel.setVisibility(View.VISIBLE);
        } else {
            dialogMsgCancel.setVisibility(View.GONE);
        }

        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon behaves exactly like the cancel button.
            case R.id.dialog_msg_close:
            case R.id.dialog_msg_cancel:
                if (onBtnClick != null) {
                    // Dismisses before calling back, so anything the callback shows appears after
                    // this dialog has been dismissed.
                    dismiss();
                    onBtnClick.onNegativeClick();
                }
                break;
            case R.id.dialog_msg_enter:
                if (onBtnClick != null) {
                    dismiss();
                    onBtnClick.OnEnterClick();
                }
                break;
            default:
                break;
        }
    }
}
