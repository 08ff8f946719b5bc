/*
 * Shows a title and content message with close, cancel and confirm controls, building its views in
 * onCreate. Because the view fields are assigned there, the chained setters work only once the
 * dialog has been created, normally by show(). Close and cancel just dismiss. Confirm calls
 * OnBtnClick and dismisses only when a listener is registered.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.R;

public class MessageDialog extends Dialog implements View.OnClickListener {

    TextView dialogMsgTitle;
    ImageView dialogMsgClose;
    TextView dialogMsgContent;
    TextView dialogMsgCancel;
    TextView dialogMsgEnter;
    private OnBtnClick onBtnClick;


    public MessageDialog setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
        return this;
    }


    public MessageDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);
        setContentView(view);
        // Outside touches don't close it, while the back key keeps Dialog's default handling.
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


    public MessageDialog setTitle(String s) {
        dialogMsgTitle.setText(s);
        return this;
    }

    public MessageDialog setContent(String s) {
        dialogMsgContent.setText(s);
        return this;
    }

    public MessageDialog setPositiveButton(String s) {
        dialogMsgEnter.setText(s);
        return this;
    }

    public MessageDialog setNegativeButton(String s) {
        dialogMsgCancel.setText(s);
        return this;
    }


    /**
     * GONE rather than INVISIBLE, so a hidden cancel button takes no space in the layout.
     */
    public MessageDialog setNegativeButtonVisiable(boolean b) {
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
            // The close icon and the cancel button share one path that only dismisses, with no
            // callback for either.
            case R.id.dialog_msg_cancel:
            case R.id.dialog_msg_close:
                dismiss();
                break;
            case R.id.dialog_msg_enter:
                // With no listener, a confirm tap does nothing and the dialog stays open.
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
}
