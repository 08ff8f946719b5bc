/*
 * A modal dialog with a title, a message, a close icon and two buttons, whose texts are set
 * through chainable setters. Views are looked up in onCreate, so the setters only work once the
 * dialog has been shown. Every click is reported through one OnBtnClick callback that receives a
 * button view, after which the dialog dismisses itself.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.R;

/**
 * 功能：搜索派件的弹出框
 */
public class SearchDeliverDialog extends Dialog implements View.OnClickListener {

    Button btn_cancel_search;
    Button btn_search_again;
    ImageView cancel;
    TextView tvSearchTitle;
    TextView tvSearchContent;

    /**
     * When null, clicks neither notify anyone nor dismiss, and since back and outside touches are
     * blocked in onCreate, the dialog stays open.
     */
    private OnBtnClick onBtnClick;

    /**
     * 设置按钮点击事件的监听器
     */
    public SearchDeliverDialog setOnBtnClick(OnBtnClick l) {
        onBtnClick = l;
        return this;
    }

    /**
     * One method serves both buttons; callers tell them apart by the id of the passed view.
     */
    public interface OnBtnClick {

        /**
         * 按钮的点击事件
         *
         * @param view 被点击的按钮
         */
        void OnEnterClick(View view);

    }

    public SearchDeliverDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public SearchDeliverDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_search_deliver, null);
        setContentView(view);
        // 设置点击窗口外部不关闭
        setCanceledOnTouchOutside(false);
        // 设置屏蔽返回键
        setCancelable(false);
        // tv_search_field_cc is the view that setTitle writes to.
        tvSearchTitle = view.findViewById(R.id.tv_search_field_cc);
        cancel = view.findViewById(R.id.iv_cancel);
        btn_cancel_search = view.findViewById(R.id.btn_cancel_search);
        btn_search_again = view.findViewById(R.id.btn_search_again);
        tvSearchContent = view.findViewById(R.id.tv_search_content);
        cancel.setOnClickListener(this);
        btn_cancel_search.setOnClickListener(this);
        btn_search_again.setOnClickListener(this);
    }

    /**
     * 设置标题栏的标题值
     *
     * @param title 需要设置的标题
     */
    public SearchDeliverDialog setTitle(String title) {
        // tvSearchTitle is only assigned in onCreate, so calling this before the dialog is shown
        // throws NullPointerException; the other setters share this rule.
        tvSearchTitle.setText(title);
        return this;
    }

    /**
     * 设置内容栏的文字内容
     *
     * @param content 需要设置的内容
     */
    public SearchDeliverDialog setContent(String content) {
        tvSearchContent.setText(content);
        return this;
    }

    /**
     * 设置确定按钮的标题
     *
     * @param content 按钮的显示文字内容
     */
    public SearchDeliverDialog setPositiveButton(String content) {
        btn_search_again.setText(content);
        return this;
    }

    /**
     * 设置取消键的标题
     *
     * @param content 取消按钮显示的文字
     */
    public SearchDeliverDialog setNegativeButton(String content) {
        btn_cancel_search.setText(content);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon is treated as cancel: both pass btn_cancel_search, so the listener
            // cannot tell them apart.
            case R.id.iv_cancel:
            case R.id.btn_cancel_search:
                if (onBtnClick != null) {
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    onBtnClick.OnEnterClick(btn_cancel_search);
                    dismiss();
                }
                break;
            case R.id.btn_search_again:
                if (onBtnClick != null) {
                    onBtnClick.OnEnterClick(btn_search_again);
                    dismiss();
                }


                break;
            default:
                break;
        }
    }
}
