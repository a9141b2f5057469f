/*
 * Builds the result-page binding from an inflated view tree with a NestedScrollView root.
 * mapBindings fills eleven slots: the root at 0 and ten views at the slots in sViewsWithIds. The
 * array constructor then reorders them into the parent's alphabetical parameter list. No variables
 * are declared, so the dirty flag set by invalidateAll and cleared by executeBindings is the only
 * state.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.R;

public class LayoutPicResultBindingImpl extends LayoutPicResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        // The slots follow the layout's reading order: compare view, resolution block, cartoon
        // block, then the buttons at 7 to 10.
        sViewsWithIds.put(R.id.compare_view, 1);
        sViewsWithIds.put(R.id.resolution_layout, 2);
        sViewsWithIds.put(R.id.tv_original_resolution, 3);
        sViewsWithIds.put(R.id.tv_result_resolution, 4);
        sViewsWithIds.put(R.id.cartoon_style_layout, 5);
        sViewsWithIds.put(R.id.cartoon_list_layout, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
        // The edit screen's save cases include btn_add_crop, which this button carries.
        sViewsWithIds.put(R.id.btn_add_crop, 10);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollLayout;

    /**
     * 11 slots: the NestedScrollView root at 0, then the ten views above.
     */
    public LayoutPicResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten ids plus the root give 11; a larger id slot would need this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutPicResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field example: 7 is btnClose, 9 (btn_save) is btnSave, 10 (btn_add_crop) is
        // btnSaveResult and 8 is btnShare. The remaining arguments take slots 6, 5, 1, 2, 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zenlano.pictureshop.ui.view.ImageSeekBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.scrollLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // The mapping tag is cleared, and setRootTag stores this binding on the root.
        this.scrollLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole dirty bit; the lock keeps it consistent with hasPendingBindings.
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
        // No variables exist, so every id returns true with nothing stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
