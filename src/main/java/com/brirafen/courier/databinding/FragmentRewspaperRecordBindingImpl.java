/*
 * Concrete binding for fragment_rewspaper_record that has no bound variables. The constructor maps
 * the views once, and a single dirty-flag word tracks pending work: invalidateAll sets it and
 * executeBindings clears it. hasPendingBindings reads that word under the same lock, so it reports
 * true from construction until the first executeBindings run.
 */
package com.brirafen.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentRewspaperRecordBindingImpl extends FragmentRewspaperRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slot numbers in the array that mapBindings returns. Slot 0 holds the
        // root, which the constructor casts to the refresh layout, hence the count of 3 passed
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    public FragmentRewspaperRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRewspaperRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        // This runs after the field initializer of mDirtyFlags, so the invalidateAll call below
        // overwrites the all-ones start value with the single bit 1 and schedules a rebind.
        this.lvRefresh.setTag(null);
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
        // Reports success for every variable id while storing nothing, since this class holds no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so no change
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
