/*
 * Builds the login binding from an inflated view tree. mapBindings fills a six-slot array, slot 0
 * for the root and one slot per id in sViewsWithIds, and the array constructor casts the slots
 * into the parent's fields. With no variables or observed fields, the dirty flag is the only
 * state: invalidateAll sets it, and executeBindings clears it.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids plus the root give the slot count of 6; title_layout is slot 1 and is cast to
        // ImageView below.
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.title_layout, 1);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.button_login, 2);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.image_background, 3);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.text_title, 4);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.text_agreement, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the index mapping: button_login was put at 2, so bindings[2] becomes
        // buttonLogin, the first argument. If an id is missing from the tree, its slot stays null
        // and the field holds null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; the lock guards it against concurrent reads and
                // clears.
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
            // Nothing is stored; any variable id is answered with true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are updated; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
