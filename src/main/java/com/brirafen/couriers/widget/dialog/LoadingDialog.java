/*
 * A loading dialog whose icon spins while it is shown. onStart creates and starts a fresh endless
 * rotation and onStop clears it, so the animation runs only between those two calls.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityCustomLodingDialogLayoutBinding;

/**
 * 功能：加载中弹出框（旋转图标 + 文字）
 */

public class LoadingDialog extends Dialog {

    private final ActivityCustomLodingDialogLayoutBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        // The binding is inflated from the dialog's own context, so the layout takes the
        // R.style.Dialog theme.
        binding = ActivityCustomLodingDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        binding.ivRoute.startAnimation(rotate);
    }

    @Override
    protected void onStop() {
        binding.ivRoute.clearAnimation();
        super.onStop();
    }
}
