/*
 * Concrete binding for the login layout, which binds views only and evaluates no expressions. Its
 * public constructor asks mapBindings to gather the root and twenty id'd views into a 21-slot
 * array. The private constructor then passes those slots to ActivityNewLoginBinding in that
 * class's argument order. A dirty-flag field that starts with every bit set tracks pending work:
 * invalidateAll sets it to 1 and schedules a rebind, hasPendingBindings tests it for non-zero, and
 * executeBindings resets it to 0.
 */
package com.brirafen.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirafen.courier.R;

public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id a slot in the bindings array, from 1 to 20. The private constructor
     * reads the slots by these numbers, so changing one means changing the matching cast too. For
     * example, R.id.account is slot 6 and becomes the first superclass argument, account.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.linear_select, 3);
        sViewsWithIds.put(R.id.tips_account, 4);
        sViewsWithIds.put(R.id.tips_code, 5);
        sViewsWithIds.put(R.id.account, 6);
        sViewsWithIds.put(R.id.flPwd, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.pwdVisible, 9);
        sViewsWithIds.put(R.id.flVerifyCode, 10);
        sViewsWithIds.put(R.id.verifyCode, 11);
        sViewsWithIds.put(R.id.btnVerifyCode, 12);
        sViewsWithIds.put(R.id.flForgetPwd, 13);
        sViewsWithIds.put(R.id.rememberPwd, 14);
        sViewsWithIds.put(R.id.forgetPwd, 15);
        sViewsWithIds.put(R.id.login, 16);
        sViewsWithIds.put(R.id.registerAccount, 17);
        sViewsWithIds.put(R.id.tv_read, 18);
        sViewsWithIds.put(R.id.tv_register_line, 19);
        sViewsWithIds.put(R.id.tv_register_privacy, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: slot 0 for the root ConstraintLayout plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNewLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirafen.couriers.utils.ClearEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.brirafen.couriers.utils.ClearEditText) bindings[11]
            );
        // Slot 0 is the root; its tag is cleared before setRootTag(root) records this binding on
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the superclass was given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes: with no expressions, there is no view value to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
