/*
 * Shows a swipeable coupon list in a dialog pinned to the top of the screen and pushed down by 60%
 * of the screen height. onCreate creates the backing list, the adapter over it and the window
 * placement. setMyCouponList then appends into that same list and refreshes the adapter, so it
 * must run after onCreate or the list is still null. The close icon dismisses, while an enter
 * click calls the listener and dismisses only when a listener is set.
 */
package com.brirafen.couriers.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.couriers.adapter.CouponAdapter;
import com.brirafen.couriers.bean.CouponCuntBean;
import com.brirafen.couriers.utils.DensityUtil;
import com.brirafen.couriers.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {
    ImageView dialogMsgClose;
    RecyclerView rv_main;
    private OnBtnClick onBtnClick;
    private List<CouponCuntBean.CouponList> myCouponList;
    CouponAdapter couponAdapter;

    public CouponDialog setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
        return this;
    }

    /**
     * Uses the platform's default dialog theme, unlike the other dialogs here that pass
     * R.style.Dialog.
     */
    public CouponDialog(Context context) {
        super(context);
    }

    public CouponDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coupon, null);
        setContentView(inflate);

        setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the inflated layout visible, with no theme
        // background behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        myCouponList = new ArrayList<>();
        dialogMsgClose = inflate.findViewById(R.id.dialog_msg_close);
        rv_main = inflate.findViewById(R.id.rv_main);
        rv_main.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new CouponAdapter(getContext(), myCouponList, R.layout.item_coupon);
        // Lets items be swiped open through SwipeItemLayout's touch listener.
        rv_main.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        rv_main.setAdapter(couponAdapter);

        dialogMsgClose.setOnClickListener(this);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.TOP);

        // Offset the dialog down to 60% of the screen height
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // With TOP gravity, y is measured down from the top: a 1920 px screen height gives (int)
        // 1152.0 = 1152.
        layoutParams.y = (int) (DensityUtil.getAndroiodScreenPropertyHeight(getContext()) * 0.6);

        dialogWindow.setAttributes(layoutParams);

    }

    public void setMyCouponList(List<CouponCuntBean.CouponList> couponList) {
        // Appends without clearing, so a second call with the same coupons lists each one twice.
        myCouponList.addAll(couponList);
        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_msg_close:
            case R.id.dialog_msg_cancel:
                dismiss();
                break;

            // With no listener set, this click leaves the dialog open.
            case R.id.dialog_msg_enter:
                if (onBtnClick != null) {
                    onBtnClick.OnEnterClick();
                    dismiss();
                }
        }
    }

    public interface OnBtnClick {
        void OnEnterClick();
    }

}
