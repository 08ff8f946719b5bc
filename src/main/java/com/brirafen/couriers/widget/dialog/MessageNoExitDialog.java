/*
 * Shows a title and content message that cannot be left with the back key or an outside touch.
 * Views are inflated from dialog_message in onCreate, so the setters must run after the dialog is
 * created. Each text setter applies its value only when StringUtils.isNotNull accepts it;
 * otherwise the layout's text remains. Close and cancel dismiss without a callback. Confirm calls
 * OnBtnClick and dismisses only when a listener exists.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.couriers.utils.StringUtils;

/**
 * 消息提示框(返回键不能退出)
 */

public class MessageNoExitDialog extends Dialog implements View.OnClickListener {

    TextView dialogMsgTitle;
    ImageView dialogMsgClose;
    TextView dialogMsgContent;
    TextView dialogMsgCancel;
    TextView dialogMsgEnter;
    private OnBtnClick onBtnClick;


    public MessageNoExitDialog setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
        return this;
    }


    public MessageNoExitDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MessageNoExitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        dialogMsgTitle = view.findViewById(R.id.dialog_msg_title);
        dialogMsgClose = view.findViewById(R.id.dialog_msg_close);
        dialogMsgContent = view.findViewById(R.id.dialog_msg_content);
        dialogMsgCancel = view.findViewById(R.id.dialog_msg_cancel);
        // The cancel button starts hidden; setNegativeButtonVisiable(true), called after creation,
        // is the way shown here to reveal it.
        dialogMsgCancel.setVisibility(View.GONE);
        dialogMsgEnter = view.findViewById(R.id.dialog_msg_enter);

        dialogMsgClose.setOnClickListener(this);
        dialogMsgCancel.setOnClickListener(this);
        dialogMsgEnter.setOnClickListener(this);
    }


    public MessageNoExitDialog setTitle(String s) {
        // A rejected string leaves the current title text in place rather than clearing it.
        if (StringUtils.isNotNull(s))
            dialogMsgTitle.setText(s);
        return this;
    }

    public MessageNoExitDialog setContent(String s) {
        if (StringUtils.isNotNull(s))
            dialogMsgContent.setText(s);
        return this;
    }

    public MessageNoExitDialog setPositiveButton(String s) {
        if (StringUtils.isNotNull(s)) dialogMsgEnter.setText(s);
        return this;
    }

    public MessageNoExitDialog setNegativeButton(String s) {
        // Changing the label does not show the button, which stays hidden until
        // setNegativeButtonVisiable(true).
        if (StringUtils.isNotNull(s)) dialogMsgCancel.setText(s);
        return this;
    }


    public MessageNoExitDialog setNegativeButtonVisiable(boolean b) {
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
            case R.id.dialog_msg_cancel:
            case R.id.dialog_msg_close:
                // The close icon still dismisses, so it stays a way out while the back key is
                // blocked.
                dismiss();
                break;
            case R.id.dialog_msg_enter:
                // Without a listener, a confirm tap is ignored and the dialog stays open.
                if (onBtnClick != null) {
                    onBtnClick.OnEnterClick();
                    dismiss();
                }
                break;
        }
    }


    public interface OnBtnClick {
        void OnEnterClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes KEYCODE_BACK so it never reaches Dialog's cancel handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
