/*
 * Collects a password in a dialog sized to four fifths of the screen width and passes it to the
 * caller through OnBtnClickLinstener. Layout, window size and click handlers are all set up in
 * onCreate. No control dismisses the dialog. Pay forwards a non-empty password, close and back
 * forward their own callbacks, and the listener decides what happens next. With no listener
 * registered, every control is ignored.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.DensityUtil;

public class PasswordDialog extends Dialog {

    private OnBtnClickLinstener onBtnClickLinstener;
    private TextView tv_close;
    private TextView tv_pay;
    private EditText et_password;
    private ImageView iv_back;

    public PasswordDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public PasswordDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public interface OnBtnClickLinstener {
        void OnPayClick(String s);

        void OnCloseClick();

        void OnBackClick();
    }


    public void setOnBtnClickLinstener(OnBtnClickLinstener onBtnClickLinstener) {
        this.onBtnClickLinstener = onBtnClickLinstener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_password);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The multiplication runs before the integer division, so a 1080-pixel screen gives
        // 1080*4/5 = 864 pixels.
        lp.width = DensityUtil.getAndroiodScreenPropertyWidth(getContext()) *4/5;

        // Writing the attributes back is what applies the new width to the window.
        getWindow().setAttributes(lp);

        iv_back = findViewById(R.id.iv_back);
        tv_close = findViewById(R.id.tv_close);
        et_password = findViewById(R.id.et_password);

        tv_pay = findViewById(R.id.tv_pay);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickLinstener != null) {
                    onBtnClickLinstener.OnCloseClick();
                }

            }
        });


        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty-password check sits inside the listener test, so without a listener no
                // toast appears either.
                if (onBtnClickLinstener != null) {

                    String s = et_password.getText().toString();

                    // Input that StringUtils.isNull rejects shows a toast and keeps the dialog
                    // open with no callback.
                    if (StringUtils.isNull(s)) {
                        ToastUtil.showMessage(getContext(), "请输入密码");
                        return;
                    }

                    onBtnClickLinstener.OnPayClick(s);
                }

            }
        });


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickLinstener != null) {

                    onBtnClickLinstener.OnBackClick();
                }

            }
        });

    }
}
