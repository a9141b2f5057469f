/*
 * Builds the preview screen's binding from its inflated view tree and keeps the included title
 * binding in step with it. The first constructor calls mapBindings with a 9-slot layout: slot 0
 * the root, slot 1 the title include, and slots 2 to 8 the ids in sViewsWithIds. The second
 * constructor casts those slots into ActivityPreviewBinding. mDirtyFlags, guarded by
 * synchronized(this), tracks pending work, and invalidation, pending checks, lifecycle owner and
 * bind execution are each passed on to titleBinding.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.BR;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 must equal the count passed to mapBindings; setIncludes says the root in slot 0 holds
        // one layout_title include, bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.zenlano.pictureshop.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.frame_layout, 2);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.image_background_layout, 3);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.left_image, 4);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.subtitle_text, 5);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.right_image, 6);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.title_text, 7);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.view, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot stays null when no view under root carries the matching id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which onFieldChange maps to titleBinding; each cast reads
        // the slot that sViewsWithIds assigned, and a view of another type there throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLFrameLayout) bindings[2]
            , (com.zenlano.pictureshop.databinding.LayoutTitleBinding) bindings[1]
            , (com.noober.background.view.BLImageView) bindings[4]
            , (com.noober.background.view.BLImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root; setRootTag then stores this binding on root
        // in its place.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit and replaces any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent bits may be 0 while the title binding still has work, so both are checked.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id with nothing stored, since there are no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                    // Flag 0 marks the title binding changed; returning true lets the caller
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, under the lock, so changes made during the title bind set fresh bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work, which is all a bind does here.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
