/*
 * Binds the main screen: a root LinearLayout that holds three included layouts (a title bar, a
 * content area and a bottom speech bar), each with its own child binding. A 64-bit dirty mask
 * records what needs rebinding. Bits 0x1, 0x2 and 0x4 are set when the content, title or
 * bottom-bar child reports a change, and 0x8 marks a full invalidation. Invalidation,
 * pending-binding checks and lifecycle owners are passed on to all three children, and
 * executeBindings clears the mask before running each child's bindings.
 */
package com.example.pwx.demo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots are reserved. setIncludes(0, ...) declares the three layouts as
        // included under view index 0 (the root) and puts their bindings in slots 1, 2 and 3,
        // which must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title", "view_content", "layout_bottom_speed_bar"},
            new int[] {1, 2, 3},
            new int[] {com.example.pwx.demo.R.layout.layout_common_title,
                com.example.pwx.demo.R.layout.view_content,
                com.example.pwx.demo.R.layout.layout_bottom_speed_bar});
        // No plain views with ids are bound, so only the root and the three includes get slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the four-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one observed field per child binding, numbered 0 to 2
        // as in onFieldChange.
        super(bindingComponent, root, 3
            , (com.example.pwx.demo.databinding.LayoutBottomSpeedBarBinding) bindings[3]
            , (com.example.pwx.demo.databinding.LayoutCommonTitleBinding) bindings[1]
            , (com.example.pwx.demo.databinding.ViewContentBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then tags the root with this binding so
        // the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending per-child bits are replaced by
                // the full-invalidation bit.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        viewContent.invalidateAll();
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own mask is read under the lock. The children are asked outside it, in
        // title, content, bottom-bar order, and the check stops at the first one with pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (viewContent.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner so their lifecycle-aware observation follows this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        viewContent.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child: 0 is content, 1 is title and 2 is the bottom bar. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewContent((com.example.pwx.demo.databinding.ViewContentBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.example.pwx.demo.databinding.LayoutCommonTitleBinding) object, fieldId);
            case 2 :
                return onChangeInclude((com.example.pwx.demo.databinding.LayoutBottomSpeedBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewContent(com.example.pwx.demo.databinding.ViewContentBinding ViewContent, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the caller a rebind is needed.
        // Other ids return false. The two handlers below do the same with bits 0x2 and 0x4.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.example.pwx.demo.databinding.LayoutCommonTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.example.pwx.demo.databinding.LayoutBottomSpeedBarBinding Include, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(viewContent);
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
