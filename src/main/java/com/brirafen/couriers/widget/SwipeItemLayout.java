/*
 * Holds a RecyclerView touch listener that never intercepts and ignores the events it sees, so
 * touches and clicks pass through to list items unchanged. Its constructor takes a Context but
 * keeps nothing.
 */
package com.brirafen.couriers.widget;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单条目
 */
public class SwipeItemLayout {

    /**
     * 给 RecyclerView 使用：列表条目布局里没有侧滑菜单，所以不拦截触摸，点击照常交给条目
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Returning false is what lets RecyclerView route the gesture to its child views.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
