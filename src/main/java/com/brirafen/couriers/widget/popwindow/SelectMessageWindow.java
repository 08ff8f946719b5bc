/*
 * Shows a popup as wide as the screen, listing PopTextBean items in a RecyclerView. Its height is
 * taken from the given parent. Tapping an item passes its position to the CallBack. Tapping the
 * separate "view" child dismisses the popup. showPopupWindow toggles between showing and
 * dismissing. Every dismiss resets the host window's alpha to full opacity, so the Context must be
 * an Activity.
 */
package com.brirafen.couriers.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.couriers.adapter.PopTextAdpater;
import com.brirafen.couriers.bean.PopTextBean;
import com.brirafen.couriers.utils.DensityUtil;

import java.util.ArrayList;

public class SelectMessageWindow extends PopupWindow {
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    public CallBack callback;
    private RecyclerView recyclerView;

    private ArrayList<PopTextBean> list;
    private PopTextAdpater adapter;
    private View view;

    public SelectMessageWindow(Context context, ViewGroup parent,ArrayList<PopTextBean> list) {
        super(context);
        this.mContext = context;
        this.list = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the parent without attaching it, so the parent's layout params apply
        // while the popup owns the view.
        mContentView = mInflater.inflate(R.layout.recycler_view, parent,false);
        setContentView(mContentView);

        this.setWidth(DensityUtil.getAndroiodScreenPropertyWidth(mContext));
        // Copies the parent's height once, at construction. A parent that has not been laid out
        // yet reports 0.
        this.setHeight(parent.getHeight());
        //设置弹出窗体可点击
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        //触摸位置在弹出框外面时拦截该事件

        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_OUTSIDE stops the default outside-touch handling from seeing
                // it. All other events pass through.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });
        initView();
        initListener();
    }

    private void initListener() {
        // The callback is read at tap time with no null check, so setPopCallListener must be
        // called before the user taps an item.
        adapter.setOnItemClickListener((view, position) -> callback.callback( position));
    }
    public void setPopCallListener(CallBack callback) {
        this.callback = callback;
    }
    private void initView() {
        recyclerView = mContentView.findViewById(R.id.recycler_view);
        view = mContentView.findViewById(R.id.view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the list given to the constructor.
        adapter = new PopTextAdpater(mContext,list);
        recyclerView.setAdapter(adapter);
        view.setOnClickListener(view -> dismiss());
    }
    /**
     * Updates both the stored field and the adapter, so they refer to the same list.
     */
    public void setList(ArrayList<PopTextBean> list){
        this.list = list;
        adapter.setNewData(list);
    }
    /**
     * Toggle: if hidden, it drops down below the anchor, shifted 15 px left; if already showing,
     * it dismisses instead.
     */
    public void showPopupWindow(View view) {
        if (!SelectMessageWindow.this.isShowing()) {
            showAsDropDown(view,-15,0);
        } else {
            this.dismiss();
        }

    }
    public interface CallBack {
        public void callback(int positon);
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity to the activity window. Nothing in this class lowers it, so any
        // dimming comes from a caller.
        bgAlpha(1f);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 背景透明度
     */
    private void bgAlpha(float bgAlpha) {
        // The cast needs mContext to be an Activity, which holds the window whose attributes are
        // changed.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
