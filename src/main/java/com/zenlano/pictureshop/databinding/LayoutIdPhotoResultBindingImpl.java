/*
 * Builds the ID photo result binding from an inflated view tree with a NestedScrollView root.
 * mapBindings places the root at slot 0 and the eight id-carrying views at the slots fixed in
 * sViewsWithIds. The array constructor then casts them into the parent's fields. With no
 * variables, the dirty flag is the only state, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.R;

public class LayoutIdPhotoResultBindingImpl extends LayoutIdPhotoResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array; the button and swatch ids are the edit screen's
    // click cases.
    static {
        // The ids do not match the field names: the btn_*_color ids are the ImageView swatches
        // ivWhite, ivBlue and ivRed. The slot number is the only link between an id and its field.
        sViewsWithIds.put(R.id.iv_result, 1);
        sViewsWithIds.put(R.id.size_info_layout, 2);
        sViewsWithIds.put(R.id.tv_spec, 3);
        sViewsWithIds.put(R.id.btn_white_color, 4);
        sViewsWithIds.put(R.id.btn_blue_color, 5);
        sViewsWithIds.put(R.id.btn_red_color, 6);
        sViewsWithIds.put(R.id.btn_share_inner, 7);
        sViewsWithIds.put(R.id.btn_save_idphoto_result, 8);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollLayout;

    /**
     * 9 slots: the NestedScrollView root at 0, then the eight views above.
     */
    public LayoutIdPhotoResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutIdPhotoResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: btn_save_idphoto_result at 8 becomes btnSave, btn_share_inner at 7
        // becomes btnShare, and the swatch slots 5, 6, 1 and 4 feed ivBlue, ivRed, ivResult and
        // ivWhite in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.scrollLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // The mapping tag is cleared, then this binding is recorded on the root view.
        this.scrollLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock, then schedules a pass.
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
        // Nothing is stored; every id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing marks the binding dirty.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
