package com.brirafen.couriers.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单条目：第一个子 View 为内容，其余子 View 依次排在内容右侧作为菜单，左滑露出
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void smoothScrollTo(int x) {
        ObjectAnimator.ofInt(this, "scrollX", getScrollX(), x).setDuration(200).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 条目被回收复用时收起菜单
        scrollTo(0, 0);
    }

    /**
     * 给 RecyclerView 使用：横向拖动条目露出/收起菜单，点击其他位置收起已打开的菜单
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private SwipeItemLayout captured;
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        private int startScrollX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(downX, downY);
                    captured = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (openItem != null && openItem != captured) {
                        openItem.smoothScrollTo(0);
                        openItem = null;
                        captured = null;
                        return true;
                    }
                    if (captured == null) {
                        return false;
                    }
                    startScrollX = captured.getScrollX();
                    // 点击已打开条目的内容区域：收起
                    return startScrollX > 0 && downX < captured.getRight() - startScrollX;
                case MotionEvent.ACTION_MOVE:
                    if (captured != null && startDrag(rv, e)) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        private boolean startDrag(RecyclerView rv, MotionEvent e) {
            if (!dragging) {
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            return dragging;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (captured == null) {
                return;
            }
            int menuWidth = captured.getMenuWidth();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (startDrag(rv, e)) {
                        int x = (int) (startScrollX - (e.getX() - downX));
                        captured.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int target = dragging && captured.getScrollX() > menuWidth / 2 ? menuWidth : 0;
                    captured.smoothScrollTo(target);
                    openItem = target > 0 ? captured : null;
                    captured = null;
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
