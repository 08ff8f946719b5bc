/*
 * Fills ActivityGeneralMailDeliveryBinding from the inflated tree. mapBindings collects views into
 * a ten-slot array, using the static id table for slots 1 to 9 and the root for slot 0, and the
 * private constructor hands the slots to the base constructor in its parameter order. The root
 * here is a base field, relative, rather than a separate mboundView0 field, so its tag is cleared
 * through that field. No variables are held, so a rebind only clears the dirty flag.
 */
package com.brirafen.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;

public class ActivityGeneralMailDeliveryBindingImpl extends ActivityGeneralMailDeliveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot trace: relativeSelect 1, et 2, recyclerView 3, confirmDelivery 4, finish_delivery
        // 5, constraintLayout 6, tvDoorNo 7, tvBoxNo 8, continueDelivery 9; hence confirmDelivery,
        // the first base parameter, is bindings[4].
        sViewsWithIds.put(R.id.relativeSelect, 1);
        sViewsWithIds.put(R.id.et, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.confirmDelivery, 4);
        sViewsWithIds.put(R.id.finish_delivery, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.tvDoorNo, 7);
        sViewsWithIds.put(R.id.tvBoxNo, 8);
        sViewsWithIds.put(R.id.continueDelivery, 9);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityGeneralMailDeliveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the nine ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralMailDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (Button) bindings[9]
            , (EditText) bindings[2]
            , (Button) bindings[5]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // relative already holds bindings[0], the root, because super has assigned it; this clears
        // the plain tag mapBindings used.
        this.relative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every other method keys off this one bit: non-zero means a rebind is pending.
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
