/*
 * Shows a dialog from the dialog_update layout with two areas: a content area (title, message,
 * enter and cancel buttons) and a progress area (bar, percent label, progress title). Callers
 * chain the setters, which return the dialog, to fill in the text. setProgressBar swaps the
 * content area for the progress area on its first call. Button clicks go to an OnBtnClickLinstener
 * if one is set. setCancelEnabled also decides whether the back key can close the dialog.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.couriers.utils.StringUtils;

public class UpdateDialog extends Dialog {
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_enter;
    private TextView tv_cancel;

    private View view;

    private ProgressBar progressbar;
    private RelativeLayout rl_pro_main;
    private RelativeLayout rl_content_main;
    private TextView tv_pro_spend;
    private TextView tv_pro_title;

    private OnBtnClickLinstener onBtnClickLinstener;
    /**
     * Back-key mode read by onKeyDown: 0 lets the back key through, 1 swallows it. Only
     * setCancelEnabled changes it, and it starts at 0, so back works until cancel is disabled.
     */
    private int model;

    /**
     * The click handlers read this field when clicked, so it can be set after construction. While
     * it is null, both buttons do nothing.
     */
    public UpdateDialog setOnBtnClickLinstener(OnBtnClickLinstener onBtnClickLinstener) {
        this.onBtnClickLinstener = onBtnClickLinstener;

        return this;
    }


    public UpdateDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);

        // Inflated without a parent, so the layout's root layout params are not applied.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        setContentView(view);

        // Must follow setContentView, since the findViewById calls in initView search the content
        // view set here.
        initView();

    }


    private void initView() {
        // Only outside taps are blocked here; the back key is handled separately in onKeyDown.
        setCanceledOnTouchOutside(false);
        tv_title = findViewById(R.id.dialog_title);
        tv_content = findViewById(R.id.dialog_content);
        tv_enter = findViewById(R.id.dialog_pos);
        tv_enter.setText("升级");
        tv_cancel = findViewById(R.id.dialog_nig);
        tv_cancel.setText("忽略");


        progressbar = findViewById(R.id.dialog_progressbar);
        rl_pro_main = findViewById(R.id.dialog_pro_main);
        rl_content_main = findViewById(R.id.dialog_content_main);
        tv_pro_spend = findViewById(R.id.dialog_progressbar_speed);
        tv_pro_title = findViewById(R.id.dialog_pro_title);
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The dialog does not dismiss itself on cancel; the listener decides what happens.
        tv_cancel.setOnClickListener(view -> {
            if (onBtnClickLinstener != null) {
                onBtnClickLinstener.onCancelClick();
            }
        });

        // A view holds one click listener, so this replaces the empty one set above. Like cancel,
        // it leaves dismissing to the listener.
        tv_enter.setOnClickListener(view -> {
            if (onBtnClickLinstener != null) {
                onBtnClickLinstener.onEnterClick();
            }
        });
    }

    /**
     * When StringUtils.isNotNull rejects the title, the layout's existing title stays.
     */
    public UpdateDialog setTitle(String title) {
        if (StringUtils.isNotNull(title)) {
            tv_title.setText(title);
        }
        return this;
    }


    /**
     * Both "</br>" and every space become line breaks, so "a b</br>c" shows three lines: a, b, c.
     * Rejected input shows the R.string.no_have text instead.
     */
    public UpdateDialog setContent(String content) {

        if (StringUtils.isNotNull(content)) {
            tv_content.setText(content.replace("</br>", "\n").replace(" ", "\n"));
        } else {
            tv_content.setText(getContext().getString(R.string.no_have));
        }
        return this;
    }


    public UpdateDialog setEnterString(String content) {
        if (StringUtils.isNotNull(content)) {
            tv_enter.setText(content);
        }
        return this;
    }

    /**
     * Unlike setEnterString there is no check, so any value goes straight to setText.
     */
    public UpdateDialog setCancelString(String content) {
        tv_cancel.setText(content);
        return this;
    }

    public void setEnterEnabled(boolean enabled) {
        tv_enter.setEnabled(enabled);
    }

    /**
     * Disabling cancel also sets model to 1, so the back key cannot close the dialog either.
     * Enabling it sets model back to 0.
     */
    public void setCancelEnabled(boolean enabled) {
        tv_cancel.setEnabled(enabled);
        if (enabled) {
            model = 0;
        } else {
            model = 1;
        }
    }

    /**
     * Only the first call swaps areas; later calls just update the bar and label. At exactly 100
     * the progress title gets fixed completion text. For example, setProgressBar(45) puts the bar
     * at 45 and the label at "45%".
     */
    public UpdateDialog setProgressBar(int progress) {
        if (rl_pro_main.getVisibility() != View.VISIBLE) {
            rl_pro_main.setVisibility(View.VISIBLE);
            rl_content_main.setVisibility(View.GONE);
        }
        if (progress == 100) {
            tv_pro_title.setText("下载完成，点击安装");
        }
        progressbar.setProgress(progress);
        setProSpeed(progress);

        return this;
    }

    /**
     * Changes only the progress area; the content area's visibility is left as it is.
     */
    public UpdateDialog setProgressBarVisibility(int visibility) {
        rl_pro_main.setVisibility(visibility);
        return this;
    }

    /**
     * Hides only the message text; the title and buttons stay.
     */
    public UpdateDialog setContentVisibility(int visibility) {
        tv_content.setVisibility(visibility);

        return this;
    }

    public UpdateDialog setProTitleStr(String str) {
        tv_pro_title.setText(str);

        return this;
    }

    /**
     * No clamping: 120 shows "120%".
     */
    public UpdateDialog setProSpeed(int progress) {
        tv_pro_spend.setText(progress + "%");
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog stays open. All other keys get
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (model == 1) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public interface OnBtnClickLinstener {
        void onCancelClick();

        void onEnterClick();
    }
}
