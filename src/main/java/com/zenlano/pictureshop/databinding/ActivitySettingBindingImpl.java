/*
 * Builds the settings screen's binding from an 8-slot array that mapBindings fills. Slot 0 is the
 * root LinearLayout, kept as mboundView0, and slots 1 to 7 come from the ids in sViewsWithIds. The
 * second constructor casts the slots into ActivitySettingBinding. With no includes, variables or
 * observed fields, mDirtyFlags uses one bit, set by invalidateAll and cleared by executeBindings.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.layout, 1);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.back_button, 2);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.first_item, 3);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.remove_ads_image, 4);
        // third_item gets slot 5 and second_item slot 6, so the constructor has to read slot 6 for
        // secondItem and slot 5 for thirdItem.
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.third_item, 5);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.second_item, 6);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.version_text, 7);
    }
    /**
     * Root view from slot 0, kept here because ActivitySettingBinding has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field slots: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.noober.background.view.BLRelativeLayout) bindings[3]
            , (com.noober.background.view.BLRelativeLayout) bindings[6]
            , (com.noober.background.view.BLRelativeLayout) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit makes hasPendingBindings return true until
                // executeBindings clears it.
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
        // Returns true for any id and stores nothing, as there is no variable to receive it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is updated by a bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
