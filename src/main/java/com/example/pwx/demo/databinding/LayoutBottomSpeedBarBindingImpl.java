package com.example.pwx.demo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutBottomSpeedBarBindingImpl extends LayoutBottomSpeedBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so the four ids take
        // slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.pwx.demo.R.id.voice_or_keyboard, 1);
        sViewsWithIds.put(com.example.pwx.demo.R.id.btn_speech, 2);
        sViewsWithIds.put(com.example.pwx.demo.R.id.et_input, 3);
        sViewsWithIds.put(com.example.pwx.demo.R.id.speech_right_help, 4);
    }

    public LayoutBottomSpeedBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBottomSpeedBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, btn_speech
        // is slot 2 but is passed first, and the root in slot 0 is passed third.
        super(bindingComponent, root, 0
            , (com.example.pwx.demo.widget.PressEventButton) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageSwitcher) bindings[4]
            , (android.widget.ImageSwitcher) bindings[1]
            );
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.speechBarLayout.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout declares no variables, so a single dirty bit covers everything. It
                // replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so an invalidate arriving
            // afterwards stays pending. With no variables, nothing else is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
