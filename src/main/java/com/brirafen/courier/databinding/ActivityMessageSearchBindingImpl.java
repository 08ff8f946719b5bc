/*
 * Binds the message search layout to typed view fields without evaluating any binding expressions.
 * The public constructor has mapBindings collect the layout's views into a 17-slot array, and the
 * private constructor passes those slots to the superclass in its fixed argument order. A long
 * dirty-flag field, which starts with every bit set, records pending work. invalidateAll sets it
 * to 1 and asks for a rebind, hasPendingBindings reports whether it is non-zero, and
 * executeBindings only clears it because no view values are computed.
 */
package com.brirafen.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirafen.courier.R;

public class ActivityMessageSearchBindingImpl extends ActivityMessageSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 16 with slot 0
     * reserved for the root. The private constructor's bindings[n] casts rely on this numbering:
     * for example, R.id.order_search_more lands in slot 8 and becomes the twelfth superclass
     * argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_search_cancel, 1);
        sViewsWithIds.put(R.id.order_search_et, 2);
        sViewsWithIds.put(R.id.order_search_search, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.order_search_foot, 5);
        sViewsWithIds.put(R.id.order_search_his, 6);
        sViewsWithIds.put(R.id.order_search_line1, 7);
        sViewsWithIds.put(R.id.order_search_line2, 9);
        sViewsWithIds.put(R.id.order_search_more, 8);
        sViewsWithIds.put(R.id.order_search_clear, 10);
        sViewsWithIds.put(R.id.rl_refresh, 11);
        sViewsWithIds.put(R.id.order_search_recy, 12);
        sViewsWithIds.put(R.id.ll_all_check, 13);
        sViewsWithIds.put(R.id.iv_select_state, 14);
        sViewsWithIds.put(R.id.tv_select_count, 15);
        sViewsWithIds.put(R.id.btn_send_again, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root at index 0 plus the 16 mapped ids. There are no included
        // layouts, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout declares no variables.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
