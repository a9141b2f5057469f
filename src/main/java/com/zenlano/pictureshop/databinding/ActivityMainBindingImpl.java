/*
 * Builds the main-layout binding from an inflated view tree. mapBindings fills a ten-slot array,
 * with the LinearLayout root at slot 0 and the nine tab views at the slots set in sViewsWithIds.
 * The array constructor then regroups those slots into the parent's icon, label and container
 * order. The binding has no variables, so its only state is the dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run per tab as container, icon, label: album takes 1 to 3, home 4 to 6 and mine 7
        // to 9. With the root that gives 10.
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.tab_album, 1);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.icon_album, 2);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.label_album, 3);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.tab_home, 4);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.icon_home, 5);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.label_home, 6);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.tab_mine, 7);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.icon_mine, 8);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.label_mine, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are regrouped for the parent: icons come from 2, 5 and 8, labels from 3, 6 and
        // 9, and containers from 1, 4 and 7. For example, bindings[5] is icon_home and becomes
        // iconHome, the second argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The mapping tag is cleared, then this binding is recorded on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; the lock orders this write with hasPendingBindings and
                // executeBindings.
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
            // No variables exist, so nothing is stored and any id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so no change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
