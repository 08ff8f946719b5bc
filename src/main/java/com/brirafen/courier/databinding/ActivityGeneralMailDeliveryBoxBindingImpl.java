/*
 * Supplies the views for ActivityGeneralMailDeliveryBoxBinding. mapBindings walks the inflated
 * tree into a five-slot array, with slot 0 for the root and slots 1 to 4 for the ids in the static
 * table, and the private constructor passes the slots to the base constructor in its parameter
 * order. The root is the base field constraintLayout, so no separate root field is kept. With no
 * variables or observed fields, the binding cycle is just a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.brirafen.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;

public class ActivityGeneralMailDeliveryBoxBindingImpl extends ActivityGeneralMailDeliveryBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Trace: confirmDelivery, the first base parameter, is slot 3, so bindings[3] is passed
        // first, then the root bindings[0] as constraintLayout.
        sViewsWithIds.put(R.id.generalMailNum, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.confirmDelivery, 3);
        sViewsWithIds.put(R.id.finish_delivery, 4);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityGeneralMailDeliveryBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the four ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralMailDeliveryBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Clears the root's plain tag once mapBindings has used it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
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
