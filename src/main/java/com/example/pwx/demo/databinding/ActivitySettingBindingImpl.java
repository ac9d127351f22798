/*
 * Binds the settings screen: a root LinearLayout plus sixteen id-bearing views, located once at
 * construction and passed to the superclass as typed references. The layout has no includes,
 * variables or observed fields. As a result, the dirty mask only ever carries bit 0x1 from
 * invalidateAll, and executeBindings simply clears it without writing to any view.
 */
package com.example.pwx.demo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.pwx.demo.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slots 1 to 16 here, plus slot 0 for the root, give the 17
        // passed to mapBindings. Each slot number must match the index cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_back, 1);
        sViewsWithIds.put(R.id.tv_wakeup_dec, 2);
        sViewsWithIds.put(R.id.rl_wakeup, 3);
        sViewsWithIds.put(R.id.tv_wakeup, 4);
        sViewsWithIds.put(R.id.switch_wakeup, 5);
        sViewsWithIds.put(R.id.v_wakeup_line, 6);
        sViewsWithIds.put(R.id.tv_wakeup_man, 7);
        sViewsWithIds.put(R.id.swDev_or_release, 8);
        sViewsWithIds.put(R.id.layout_business_version, 9);
        sViewsWithIds.put(R.id.spin_business_version, 10);
        sViewsWithIds.put(R.id.tv_other_dec, 11);
        sViewsWithIds.put(R.id.tv_other, 12);
        sViewsWithIds.put(R.id.sw_accessibility_setting, 13);
        sViewsWithIds.put(R.id.v_other_line, 14);
        sViewsWithIds.put(R.id.rl_aboat, 15);
        sViewsWithIds.put(R.id.tv_other_man, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // slot 9 (layout_business_version) is passed first and slot 15 (rl_aboat) second. The
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Spinner) bindings[10]
            , (android.support.v7.widget.SwitchCompat) bindings[13]
            , (android.support.v7.widget.SwitchCompat) bindings[8]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only while the mask is non-zero, that is, between invalidateAll and
        // the next executeBindings.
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
        // There are no observed fields, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This pass only consumes the flags and writes to no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
