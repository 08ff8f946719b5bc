/*
 * Builds a modal prompt whose layout is inflated and wired in the constructor, so the chained
 * setters for title, content and button labels can run before show(). Both buttons only forward to
 * the registered OnBtnClickLinstener and never dismiss the dialog themselves. Outside touches and
 * the back key are ignored as well, so the dialog closes only when the caller dismisses it from a
 * callback.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brirafen.courier.R;

/**
 * 余额不足提示框
 */

public class BalanceDialog extends Dialog {

    private OnBtnClickLinstener onBtnClickLinstener;
    private View view;
    private int model;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_enter;
    private TextView tv_cancel;


    public BalanceDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public BalanceDialog(Context context, int themeResId) {
        super(context, themeResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent; the view becomes the dialog's content on the next line.
        view = inflater.inflate(R.layout.dialog_balance, null);
        setContentView(view);

        initView();

    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        tv_title = findViewById(R.id.dialog_title);
        tv_content = findViewById(R.id.dialog_content);
        tv_enter = findViewById(R.id.dialog_enter);
        tv_cancel = findViewById(R.id.dialog_cancel);
        // The enter label is fixed here at construction, and setEnterString can replace it later.
        tv_enter.setText("立即充值");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickLinstener != null) {
                    onBtnClickLinstener.onCancelClick();
                }
            }
        });

        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickLinstener != null) {
                    onBtnClickLinstener.onEnterClick();
                }
            }
        });


    }


    public interface OnBtnClickLinstener {
        void onEnterClick();

        void onCancelClick();
    }

    public BalanceDialog setTitle(String s) {
        tv_title.setText(s);
        return this;
    }

    public BalanceDialog setContent(String content) {
        // Both the literal "</br>" tag and every single space become line breaks, so "low
        // balance</br>recharge" is shown as three lines: "low", "balance", "recharge".
        tv_content.setText(content.replace("</br>", "\n").replace(" ", "\n"));
        return this;
    }

    public BalanceDialog setEnterString(String text) {
        tv_enter.setText(text);
        return this;
    }


    public BalanceDialog setCancelString(String text) {
        tv_cancel.setText(text);
        // Setting a cancel label also makes the button visible, so callers that never call this
        // rely on the layout's own visibility for it.
        tv_cancel.setVisibility(View.VISIBLE);
        return this;
    }


    public BalanceDialog setOnBtnClickLinstener(OnBtnClickLinstener onBtnClickLinstener) {
        this.onBtnClickLinstener = onBtnClickLinstener;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes KEYCODE_BACK so the back key cannot cancel the dialog; every
        // other key falls through to Dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
