/*
 * Builds the home screen binding. The id table sends eight views to slots 1 to 8, and mapBindings
 * fills a nine-slot array with the ConstraintLayout root in slot 0. The second constructor casts
 * the slots in the order FragmentHomeBinding expects. With no variables and no observed fields,
 * the only state is one dirty bit, set by invalidateAll and cleared by executeBindings, under the
 * instance lock in each method that touches it.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers do not follow field order. For example, id 2131231201 fills slot 4, which
        // becomes firstImage, and id 2131231678 fills slot 5, which becomes fourthImage.
        sViewsWithIds.put(2131231683, 1);
        sViewsWithIds.put(2131231571, 2);
        sViewsWithIds.put(2131231239, 3);
        sViewsWithIds.put(2131231201, 4);
        sViewsWithIds.put(2131231678, 5);
        // This key comes from the app's R class. The view with this id fills slot 6, which becomes
        // titleText.
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.text, 6);
        sViewsWithIds.put(2131231441, 7);
        sViewsWithIds.put(2131231222, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is cast only to View, so any view type can fill that slot. The other slots
        // must match their casts, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Resets the flags from their all-ones start to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only clears the flags, since no view here is bound to data.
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
     * No variables exist. True is returned for any id, and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
