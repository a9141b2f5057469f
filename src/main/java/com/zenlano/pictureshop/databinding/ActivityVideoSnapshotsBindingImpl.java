/*
 * Builds the video snapshot screen's binding from a 13-slot array and keeps the included title
 * binding in step with it. mapBindings fills slot 0 with the root, slot 1 with the layout_title
 * binding and slots 2 to 12 with the ids in sViewsWithIds, and the second constructor casts those
 * slots into ActivityVideoSnapshotsBinding. mDirtyFlags, guarded by synchronized(this), records
 * pending work. Invalidation, pending checks, lifecycle owner and bind execution are each passed
 * on to titleBinding.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.BR;

public class ActivityVideoSnapshotsBindingImpl extends ActivityVideoSnapshotsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 matches the slot count given to mapBindings; setIncludes says the root in slot 0
        // holds one layout_title include, bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.zenlano.pictureshop.R.layout.layout_title});
        // Maps ids to slots 2 to 12; mapBindings stores the view carrying each id at the listed
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.cover_image, 2);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.snapshot_close_image, 3);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.brightness_progress_text, 4);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.contrast_progress_text, 5);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.image_view, 6);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.introduction_layout, 7);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.text, 8);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.image, 9);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.image_background_layout, 10);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.flash_image, 11);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.snapshots_view, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityVideoSnapshotsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot stays null when no view under root carries its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityVideoSnapshotsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, reserved for the title binding in onFieldChange; each
        // cast reads a slot numbered in sViewsWithIds, and a view of another type in that slot
        // throws ClassCastException at this call.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.zenlano.pictureshop.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zenlano.pictureshop.ui.view.SnapshotshotsView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tag cleared after mapping; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x2 covers the whole layout, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        // The title binding has its own flags and must be invalidated for a full rebind.
        titleBinding.invalidateAll();
        // Schedules the bind instead of running it, so repeated invalidations before it runs lead
        // to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // For example, mDirtyFlags 0 with the title binding dirty still returns true.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id, since there is no variable to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title binding's lifecycle owner the same as this binding's.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.zenlano.pictureshop.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(com.zenlano.pictureshop.databinding.LayoutTitleBinding TitleBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 marks the title binding changed; true tells the caller to request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the title bind runs, so that changes during it set fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
