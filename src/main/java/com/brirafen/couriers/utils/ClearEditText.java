/*
 * An EditText whose end compound drawable works as a clear button. The constructor takes the
 * drawable set in XML, or a system clear icon, then sizes it and stores it. updateClearIcon adds
 * or removes it on every focus or text change. onTouchEvent clears the text when a touch lifts
 * inside the icon's strip at the end edge, mirrored for right-to-left layouts.
 */
package com.brirafen.couriers.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时在末尾显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText {
    /** 在父类构造中为 null，此时不更新图标 */
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the default editTextStyle, so inflating from XML keeps normal EditText styling.
        super(context, attrs, android.R.attr.editTextStyle);
        // In relative order, index 2 is the end slot.
        Drawable drawable = getCompoundDrawablesRelative()[2];
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mClearDrawable = drawable;
            // The field has no focus yet, so this call removes the icon until focus and text
            // arrive.
            updateClearIcon();
        }
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are kept, and only the end slot changes.
        setCompoundDrawablesRelative(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // The hit zone is the icon's width measured in from the padding edge. For example,
            // with width 400, paddingEnd 20 and an icon 48 wide, a lift at x > 332 clears the
            // field.
            boolean hit = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? x < getPaddingStart() + end.getBounds().width()
                    : x > getWidth() - getPaddingEnd() - end.getBounds().width();
            if (hit) {
                // setText fires onTextChanged, which hides the icon again. Returning true consumes
                // the touch and skips EditText's own handling of it.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** 输入内容变化后回调 */
    public void setAddAfterTextChangedListener(OnAfterTextChangedListener listener) {
        // Each call adds one more watcher, and earlier ones stay registered.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }

    public interface OnAfterTextChangedListener {
        void afterTextChanged(Editable s);
    }
}
