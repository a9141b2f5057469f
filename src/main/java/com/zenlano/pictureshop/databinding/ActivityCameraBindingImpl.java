/*
 * Concrete binding for the camera layout, which includes the title layout. The static tables tell
 * mapBindings to put the included title binding in slot 1 and four mapped views in slots 2 to 5 of
 * a six-slot array. Dirty state uses two bits: 0x1 records a change reported by titleLayout and
 * 0x2 records a full invalidation. Invalidation, pending checks, lifecycle changes and execution
 * are all forwarded to titleLayout so the included layout stays in step.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.BR;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // The include tagged layout_title under the root goes into slot 1 and is inflated from
        // R.layout.layout_title.
        includedLayouts.setIncludes(0,
                new String[] {"layout_title"},
                new int[] {1},
                new int[] {com.zenlano.pictureshop.R.layout.layout_title});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.zenlano.pictureshop.R.id.previewView, 2);
        viewIdMap.put(com.zenlano.pictureshop.R.id.cropOverView, 3);
        viewIdMap.put(com.zenlano.pictureshop.R.id.gridViewLayout, 4);
        viewIdMap.put(com.zenlano.pictureshop.R.id.gridLines, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 is the observed titleLayout. Field names differ from ids: guideImage
        // is slot 3 (cropOverView), switchImage slot 5 (gridLines) and shutterImage slot 4
        // (gridViewLayout). Each must be an ImageView or a ClassCastException follows.
        super(bindingComponent, root, 1
            , (com.zenlano.pictureshop.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.camera.view.PreviewView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the catch-all bit 0x2, then invalidates the included title so both rebind
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here, even when this binding's
        // own flags are clear.
        if (titleLayout.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 is handled. Any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.zenlano.pictureshop.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleLayout(LayoutTitleBinding TitleLayout, int fieldId) {
        // Only a change to all properties (BR._all) sets bit 0x1 and returns true. A change to a
        // single property of the title binding is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on means the included title works under the same lifecycle as this
        // binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the included title executes. If it reports a change during that
        // pass, that change sets a fresh bit instead of being wiped.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
