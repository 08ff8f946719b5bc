/*
 * Shows a photo viewer popup centred over the given view's window as soon as the object is built,
 * with a ViewPager holding one inflated page per path and a current/total counter. The constructor
 * runs init, which creates and shows the PopupWindow first and only then fills the pager inside
 * its layout, so initPopWindow must run before initViewPager. Images load lazily: the starting
 * page in the build loop, the rest when selected. A touch reaching the popup root, a tap on a
 * loaded image, or the back key dismisses it, and dismissal restores the activity window's alpha.
 */
package com.brirafen.couriers.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brirafen.courier.R;
import com.brirafen.couriers.adapter.PagerAdpaterOnView;
import com.brirafen.couriers.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览弹出窗口
 */
public class PopWIndowPhoto {

    /**
     * Set to null after a dismissal by touch or image tap, so getPopupWindow then returns null.
     */
    private PopupWindow popupWindow;
    private List<View> views;
    private View view;
    /**
     * Self reference returned by init and cleared together with popupWindow on those dismissals.
     */
    private PopWIndowPhoto popWIndowPhoto;
    private List<String> mPaths;
    /**
     * Zero-based index of the page shown first; it also sets the initial counter text.
     */
    private int selectItem = 0;

    public PopWIndowPhoto(Activity activity, List<String> mPaths, View view, int selectItem) {
        init(activity, mPaths, view, selectItem);
    }

    /**
     * Each call resets the page list and creates and shows a new popup, then returns this object.
     */
    public PopWIndowPhoto init(Activity activity, List<String> mPaths, View view, int selectItem) {
        views = new ArrayList<>();
        this.mPaths = mPaths;
        this.selectItem = selectItem;
        initPopWindow(activity, view);
        initViewPager(activity);
        popWIndowPhoto = this;
        return popWIndowPhoto;
    }


    private TextView tv_count;
    private ViewPager viewPager;

    private void initPopWindow(final Activity activity, View viewSize) {
        // Inflated with a null parent, so the root's own layout params are dropped and the
        // PopupWindow's width and height apply instead.
        view = LayoutInflater.from(activity).inflate(R.layout.popwindow_photo, null);
        // The final true makes the popup focusable from creation, which lets the root view receive
        // the key events handled below.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(viewSize, Gravity.CENTER, 0, 0);

        // 点击popWindow以外的区域,popWindow 消失
        final ColorDrawable cd = new ColorDrawable(000000);
        popupWindow.setBackgroundDrawable(cd);
        view.setFocusableInTouchMode(true);
        popupWindow.setFocusable(true);
        view.setFocusable(true);
        // The whole activity window goes fully transparent while the popup is up. On dismiss it is
        // set to full opacity, not back to its earlier alpha.
        backgroundAlpha(activity, 0.0f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1.0f);
            }
        });

        // The listener sits on the root view and returns false, so any touch that reaches the root
        // closes the popup, not only touches outside it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    popWIndowPhoto = null;
                }
                return false;
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                // Only the back key is acted on; false is returned so the event is not consumed.
                if ((arg1 == KeyEvent.KEYCODE_BACK) && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }


    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the alpha of the whole activity window; FLAG_DIM_BEHIND is added on every call
        // and is not cleared here.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void initViewPager(final Activity context) {
        viewPager = view.findViewById(R.id.pop_photo_viewpager);
        tv_count = view.findViewById(R.id.pop_photo_count);
        // The counter is one-based: selectItem 0 with 4 paths shows 1/4.
        tv_count.setText((selectItem + 1) + "/" + mPaths.size());
        for (int i = 0; i < mPaths.size(); i++) {
            // One page view per path, so pager positions match mPaths indexes.
            View v = LayoutInflater.from(context).inflate(R.layout.viewpager_photo_item, null);
            views.add(v);
            // The starting page is loaded here because setCurrentItem runs before the page
            // listener is attached, so that listener never loads it.
            if (i == selectItem) {
                ImageView imageView = views.get(i).findViewById(R.id.photo_item);
                Glide.with(context).load(mPaths.get(i)).apply(GlideUtil.optionsNoDisk).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                            popWIndowPhoto = null;
                        }
                    }
                });
            }
        }
        viewPager.setAdapter(new PagerAdpaterOnView(views));
        viewPager.setCurrentItem(selectItem);

        //添加页卡切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, so returning to a page reloads its image and
                // re-attaches the dismiss click listener.
                tv_count.setText((position + 1) + "/" + mPaths.size());
                ImageView imageView = views.get(position).findViewById(R.id.photo_item);
                Glide.with(context).load(mPaths.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                            popWIndowPhoto = null;
                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
