/*
 * Builds the appearance result binding. R.id.image and two other ids fill slots 1 to 3, and
 * mapBindings puts the NestedScrollView root in slot 0 of a four-slot array. The second
 * constructor casts the slots to the parent's fields and keeps the root as scrollLayout. One dirty
 * bit tracks whether a rebind is pending, set by invalidateAll and cleared by executeBindings
 * under the instance lock.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.R;

public class LayoutAppearanceResultBindingImpl extends LayoutAppearanceResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        // R.id.image fills slot 1, which becomes ivResult. The next two ids fill slots 2 and 3,
        // which become btnShare and btnSave.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(2131231143, 2);
        sViewsWithIds.put(2131231133, 3);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollLayout;

    public LayoutAppearanceResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutAppearanceResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes btnSave and slot 2 becomes btnShare. Both are BLFrameLayout, so
        // swapping them still compiles but binds each field to the other view.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLFrameLayout) bindings[3]
            , (com.noober.background.view.BLFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is kept as scrollLayout. It would be null if the layout's root view were not
        // found.
        this.scrollLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * No data is bound, so this only resets the flags, and hasPendingBindings then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * There are no variables. Any id returns true, and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    /**
     * Zero local fields are observed, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
