/*
 * Concrete binding for the courier-message layout, which declares no variables or observable
 * fields. The public constructor lets mapBindings walk the inflated tree into a fourteen-slot
 * array, with slot 0 holding the root LinearLayout and slots 1 to 13 holding the views whose ids
 * appear in sViewsWithIds. The private constructor then casts those slots into the thirteen
 * superclass fields. mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock.
 */
package com.brirafen.courier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.R;

public class ActivityCourierMessageBindingImpl extends ActivityCourierMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Adding a view here means a new slot number, a larger count in the mapBindings call and a
     * matching cast in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_select_state, 1);
        sViewsWithIds.put(R.id.tv_select_type, 2);
        sViewsWithIds.put(R.id.iv_xia1, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.rl_select_distribute, 5);
        sViewsWithIds.put(R.id.tv_distribute, 6);
        sViewsWithIds.put(R.id.sml_refresh, 7);
        sViewsWithIds.put(R.id.message_state_recy, 8);
        sViewsWithIds.put(R.id.ll_all_check, 9);
        sViewsWithIds.put(R.id.relative, 10);
        sViewsWithIds.put(R.id.iv_select_state, 11);
        sViewsWithIds.put(R.id.tv_select_count, 12);
        sViewsWithIds.put(R.id.btn_send_again, 13);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCourierMessageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCourierMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, so btn_send_again at slot 13
        // comes first and tv_select_type at slot 2 comes last; the 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has walked the tree, before setRootTag stores
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough with a single flag bit;
                // requestRebind runs outside the lock.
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so a pass only marks the binding clean, and
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
