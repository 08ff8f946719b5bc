/*
 * Concrete binding for activity_complaint_detailed, with no bound variables. It collects the root
 * and the layout's ten id-bearing views into an array, then passes them to the parent constructor
 * in parameter order. A dirty-flag field tracks whether a rebind is pending: invalidateAll marks
 * it and executeBindings clears it. Because there are no variables, a binding pass changes nothing
 * on the views.
 */
package com.brirafen.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.R;

public class ActivityComplaintDetailedBindingImpl extends ActivityComplaintDetailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
     * entries use slots 1 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id, 1);
        sViewsWithIds.put(R.id.area, 2);
        sViewsWithIds.put(R.id.quarterName, 3);
        sViewsWithIds.put(R.id.deviceName, 4);
        sViewsWithIds.put(R.id.expressNo, 5);
        sViewsWithIds.put(R.id.feedbackType, 6);
        sViewsWithIds.put(R.id.questionDesc, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.mRecyclerView, 9);
        sViewsWithIds.put(R.id.againSubmitFeedBack, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityComplaintDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root slot plus the ten ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index to match the parent's parameter order, not slot order; for
        // example againSubmitFeedBack comes from slot 10 and area from slot 2. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first rebind is requested during
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit this binding uses to mean "rebind needed".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from creation until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a binding pass does here; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
