/*
 * Looks up the views of the new-registration layout and keeps the seven included divider bindings
 * in step with this binding. The static block lists the seven divider includes, nested in the view
 * at slot 1, at slots 2 to 8. It also maps sixteen view IDs to slots 9 to 24. mapBindings fills a
 * 25-slot array, and the private constructor casts it into the superclass fields and this class's
 * fields. No variables are bound, so one dirty bit marks a whole refresh, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on all seven dividers.
 */
package com.brirafen.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirafen.courier.R;

public class ActivityNewRegisterBindingImpl extends ActivityNewRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 25 matches the slot count passed to mapBindings, covering indices 0 through 24,
        // so the two values must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Registers seven divider includes nested in the view at slot 1. The name, slot and layout
        // arrays are read in step: the divider at slot 2 is the first entry of each, so all three
        // must keep the same length and order.
        sIncludes.setIncludes(1,
                new String[] {"default_divider_line", "default_divider_line", "default_divider_line", "default_divider_line", "default_divider_line", "default_divider_line", "default_divider_line"},
                new int[] {2, 3, 4, 5, 6, 7, 8},
                new int[] {R.layout.default_divider_line, R.layout.default_divider_line, R.layout.default_divider_line, R.layout.default_divider_line, R.layout.default_divider_line, R.layout.default_divider_line, R.layout.default_divider_line});
        // Maps each plain view's resource ID to its slot, 9 through 24. The constructor casts by
        // these slot numbers, so bindings[24] is the btn_next view and bindings[9] is
        // select_location.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_location, 9);
        sViewsWithIds.put(R.id.register_user_type, 10);
        sViewsWithIds.put(R.id.register_phone, 11);
        sViewsWithIds.put(R.id.tv_verify_code, 12);
        sViewsWithIds.put(R.id.register_code, 13);
        sViewsWithIds.put(R.id.get_code, 14);
        sViewsWithIds.put(R.id.register_express_company, 15);
        sViewsWithIds.put(R.id.register_express_company_name, 16);
        sViewsWithIds.put(R.id.register_area, 17);
        sViewsWithIds.put(R.id.register_area_name, 18);
        sViewsWithIds.put(R.id.register_password_one, 19);
        sViewsWithIds.put(R.id.register_password_two, 20);
        sViewsWithIds.put(R.id.cb_accept_condition, 21);
        sViewsWithIds.put(R.id.tv_register_line, 22);
        sViewsWithIds.put(R.id.tv_register_privacy, 23);
        sViewsWithIds.put(R.id.btn_next, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 0 is the root layout and slot 1 the layout that holds the dividers. Neither appears in
     * sViewsWithIds, so they are reachable only through these fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The divider bindings sit in slots 2 to 8: mboundView11 is slot 2 and mboundView17 is slot 8,
     * so the digits in these names are not slot numbers.
     */
    @NonNull
    private final com.brirafen.courier.databinding.DefaultDividerLineBinding mboundView11;
    @NonNull
    private final com.brirafen.courier.databinding.DefaultDividerLineBinding mboundView12;
    @NonNull
    private final com.brirafen.courier.databinding.DefaultDividerLineBinding mboundView13;
    @NonNull
    private final com.brirafen.courier.databinding.DefaultDividerLineBinding mboundView14;
    @NonNull
    private final com.brirafen.courier.databinding.DefaultDividerLineBinding mboundView15;
    @NonNull
    private final com.brirafen.courier.databinding.DefaultDividerLineBinding mboundView16;
    @NonNull
    private final com.brirafen.courier.databinding.DefaultDividerLineBinding mboundView17;

    /**
     * Starts as -1, with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to the single bit 0x1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 25-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then takes its views from that array.
     */
    public ActivityNewRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityNewRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, and each index must
        // match the slot given in sViewsWithIds. A mismatch either throws ClassCastException or
        // hands a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings read to place these two layouts, now that fields hold
        // them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.brirafen.courier.databinding.DefaultDividerLineBinding) bindings[2];
        // setContainedBinding attaches each divider binding to this one, which is why the
        // lifecycle and rebind methods below act on all seven.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.brirafen.courier.databinding.DefaultDividerLineBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.brirafen.courier.databinding.DefaultDividerLineBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.brirafen.courier.databinding.DefaultDividerLineBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.brirafen.courier.databinding.DefaultDividerLineBinding) bindings[6];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.brirafen.courier.databinding.DefaultDividerLineBinding) bindings[7];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (com.brirafen.courier.databinding.DefaultDividerLineBinding) bindings[8];
        setContainedBinding(this.mboundView17);
        // setRootTag stores this binding on the root view so it can be found from the view later.
        // invalidateAll then sets the dirty bit and schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this monitor here, in hasPendingBindings and
        // executeBindings as well. The calls on the dividers run outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own flag is set or any divider still has work, and the
            // checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored for any ID, and the method reports true whatever ID or object it
        // receives.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each divider gets the same owner, so all seven follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, and this method returns false for every
        // notice.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first. This binding has no expressions of its own, so the pass
            // consists of running each divider's pending bindings in slot order, 2 through 8.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
    }
}
