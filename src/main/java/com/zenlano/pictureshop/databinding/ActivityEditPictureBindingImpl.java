/*
 * Keeps the edit screen's root binding in step with its five included bindings. mapBindings fills
 * a seven-slot array from the inflated root, the constructor passes those slots to the superclass,
 * and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to
 * every include. Its own dirty flags only record that a rebind is due; the view work happens
 * inside the included bindings.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.BR;

/**
 * Binding for the edit screen: five included layouts under the root and the content frame that
 * receives the tool panel. It declares no variables.
 */
public class ActivityEditPictureBindingImpl extends ActivityEditPictureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 5 the includes, 6 the content frame. The names follow
        // the XML child order, because the lookup only scans forward from the last match.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_title", "layout_crop", "layout_pic_result", "layout_id_photo_result", "layout_appearance_result"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.zenlano.pictureshop.R.layout.layout_title,
                com.zenlano.pictureshop.R.layout.layout_crop,
                com.zenlano.pictureshop.R.layout.layout_pic_result,
                com.zenlano.pictureshop.R.layout.layout_id_photo_result,
                com.zenlano.pictureshop.R.layout.layout_appearance_result});
        // Views found by id rather than by binding tag go here; content_frame lands in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.content_frame, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityEditPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the seven-entry array that the second
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityEditPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, one per included binding, in the order of the flags below.
        super(bindingComponent, root, 5
            , (com.zenlano.pictureshop.databinding.LayoutAppearanceResultBinding) bindings[5]
            , (com.zenlano.pictureshop.databinding.LayoutCropBinding) bindings[2]
            , (com.zenlano.pictureshop.databinding.LayoutIdPhotoResultBinding) bindings[4]
            , (com.zenlano.pictureshop.databinding.LayoutPicResultBinding) bindings[3]
            , (com.zenlano.pictureshop.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Slot 0 is the root view itself, typed as the ConstraintLayout the layout declares.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag has served mapBindings and is cleared; setRootTag then tags the
        // root with this binding so it can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set from its initializer; this call replaces that with
        // 0x20L and schedules the first bind without any caller asking.
        invalidateAll();
    }

    /**
     * Overwrites any pending flags with the own flag; the includes keep their own state, so
     * invalidating each one directly covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20L is the own flag; each included binding is invalidated directly next.
                mDirtyFlags = 0x20L;
        }
        appearanceResultLayout.invalidateAll();
        cropLayout.invalidateAll();
        idPhotoResultLayout.invalidateAll();
        picResultLayout.invalidateAll();
        titleLayout.invalidateAll();
        // requestRebind comes last, after every flag is set, so the scheduled pass sees all of
        // them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock writers hold; the includes are asked outside
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here.
        if (appearanceResultLayout.hasPendingBindings()) {
            return true;
        }
        if (cropLayout.hasPendingBindings()) {
            return true;
        }
        if (idPhotoResultLayout.hasPendingBindings()) {
            return true;
        }
        if (picResultLayout.hasPendingBindings()) {
            return true;
        }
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layouts follow the same lifecycle.
        appearanceResultLayout.setLifecycleOwner(lifecycleOwner);
        cropLayout.setLifecycleOwner(lifecycleOwner);
        idPhotoResultLayout.setLifecycleOwner(lifecycleOwner);
        picResultLayout.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the included binding with flag 1 << n; only a whole-object change
        // (BR._all) marks it dirty.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
                // Worked case: localFieldId 3 with fieldId 0 sets 1L << 3 = 0x8,
                // idPhotoResultLayout's bit; the same id with any other fieldId falls out and
                // returns false, as does any id above 4.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags before the pass means a change arriving during it sets a bit again
        // and leads to a later rebind instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no own expressions; the included bindings run in this same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(cropLayout);
        executeBindingsOn(picResultLayout);
        executeBindingsOn(idPhotoResultLayout);
        executeBindingsOn(appearanceResultLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): cropLayout
        flag 2 (0x4L): picResultLayout
        flag 3 (0x8L): idPhotoResultLayout
        flag 4 (0x10L): appearanceResultLayout
        flag 5 (0x20L): null
    flag mapping end*/
}
