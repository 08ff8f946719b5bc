/*
 * Strips spaces from an EditText as the user types. Subclasses read the cleaned value by
 * overriding afterTextChanged.
 */
package com.brirafen.couriers.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 号码输入监听：去掉输入中的空格，子类重写 afterTextChanged 处理结果
 */
public class PhoneTextWatcher implements TextWatcher {
    private final EditText editText;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(" ")) {
            String text = s.toString().replace(" ", "");
            // setText re-enters this watcher with space-free text, so the recursion ends after one
            // pass. The cursor is then placed at the end.
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
