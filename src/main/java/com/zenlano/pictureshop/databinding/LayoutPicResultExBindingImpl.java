/*
 * Finds the result layout's views in one pass over the inflated tree and hands them to
 * LayoutPicResultExBinding. sViewsWithIds gives each view id its slot in the array that
 * mapBindings fills, with the root at slot 0. The second constructor then casts each slot into the
 * parent's matching parameter. The layout has no variables or observed fields, so the dirty flag
 * is the only state: invalidateAll sets it and requests a rebind, and executeBindings only clears
 * it.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.R;

public class LayoutPicResultExBindingImpl extends LayoutPicResultExBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.result_image, 1);
        sViewsWithIds.put(R.id.result_video, 2);
        sViewsWithIds.put(R.id.cartoon_panel, 3);
        sViewsWithIds.put(R.id.cartoon_list_container, 4);
        sViewsWithIds.put(R.id.save_button, 5);
        // The trial screen's only share case is wx_share, so the second button carries it.
        sViewsWithIds.put(R.id.wx_share, 6);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollLayout;

    /**
     * 7 slots: the NestedScrollView root at 0, then the six views above.
     */
    public LayoutPicResultExBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must exceed the highest index put in sViewsWithIds, or mapBindings has
        // no slot for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutPicResultExBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in index order: each cast must line up with the parent
        // constructor's parameter order, so slot 6 becomes shareButton and slot 5 becomes
        // saveButton.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zenlano.pictureshop.ui.view.ImageSeekBar) bindings[1]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.scrollLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollLayout.setTag(null);
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones; this replaces it with flag
        // 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a run only clears the flag, after which
            // hasPendingBindings answers false.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing; there is no variable to hold.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no change ever marks the binding dirty.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
