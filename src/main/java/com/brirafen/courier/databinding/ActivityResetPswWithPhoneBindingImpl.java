/*
 * Builds the reset-password binding from an inflated tree. mapBindings fills a nine-slot array
 * using the id-to-slot table. The private constructor casts each slot into the base class's
 * fields, keeps the root LinearLayout from slot 0 and schedules a first rebind. There are no
 * variables or observed fields, so rebinding only clears the dirty flag.
 */
package com.brirafen.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.R;

public class ActivityResetPswWithPhoneBindingImpl extends ActivityResetPswWithPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 8. Slot 0 is kept for the root, which is why
        // mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_psw_phone, 1);
        sViewsWithIds.put(R.id.reset_psw_code, 2);
        sViewsWithIds.put(R.id.get_code, 3);
        sViewsWithIds.put(R.id.reset_psw_password_one, 4);
        sViewsWithIds.put(R.id.pwd_visible, 5);
        sViewsWithIds.put(R.id.reset_psw_password_two, 6);
        sViewsWithIds.put(R.id.pwd_old_visible, 7);
        sViewsWithIds.put(R.id.btn_reset_password, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityResetPswWithPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityResetPswWithPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not in slot order.
        // btnResetPassword comes from slot 8, getCode from slot 3, pwdOldVisible from 7 and
        // pwdVisible from 5, matching the put calls above. Editing either side alone swaps views
        // of the same type without a compile error.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[3]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, after every field and the root tag are set, so the scheduled
        // rebind sees a fully built binding.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
