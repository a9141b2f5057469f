/*
 * Binds the picture-editing screen's layout by turning its inflated views into typed references
 * and keeping the included title layout's binding in step with this one. The first constructor
 * runs mapBindings with sIncludes and sViewsWithIds to fill a 24-slot array, and the second casts
 * those slots into the superclass constructor. mDirtyFlags, read and written under
 * synchronized(this), records what needs rebinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass the same call on to titleBar, so the parent and
 * the included binding are invalidated, queried and run together. No variables are bound, so a
 * rebind clears the flags and runs the title binding.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.BR;

public class ActivityPictureShopBindingImpl extends ActivityPictureShopBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(24) matches the 24 slots passed to mapBindings; setIncludes(0, ...) says
        // the view in slot 0, the root, holds one layout_title include whose binding goes into
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.zenlano.pictureshop.R.layout.layout_title});
        // Maps each view id to its slot in the bindings array, here slots 2 to 23, with slot 0 the
        // root and slot 1 the title binding; mapBindings stores the view carrying each id at the
        // listed index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.input_image_hue_layout, 2);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.image, 3);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.close_image, 4);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.mosaic_layout, 5);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.mask_layout, 6);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.adjustment_layout, 7);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.brightness_seekbar, 8);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.brightness_progress_text, 9);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.contrast_progress_text, 10);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.temperature_progress_text, 11);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.temperature_seekbar, 12);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.terrarium_layout, 13);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.gray_image, 14);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.antique_image, 15);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.mirror_image, 16);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.rounded_corner_image, 17);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.convex_lens_image, 18);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.cat_ears_layout, 19);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.add_layer_title_layout, 20);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.changeSpec, 21);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.btnMore, 22);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.btnGoOpen, 23);
    }
    /**
     * Slot 0 of the bindings array, the root ConstraintLayout of this layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Entry point after inflation: mapBindings walks root and returns the 24-slot array that the
     * next constructor turns into fields; a slot stays null when no view in the tree carries its
     * id.
     */
    public ActivityPictureShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 1 as the local field count reserves one observed slot, index 0, which onFieldChange
     * routes to the title binding. Each cast reads the slot that sViewsWithIds gave an id, so
     * renumbering an id there changes which view reaches each superclass parameter, and a view of
     * another type in a slot throws ClassCastException at this call.
     */
    public ActivityPictureShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.noober.background.view.BLImageView) bindings[4]
            , (com.zenlano.pictureshop.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.VideoView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root, then setRootTag stores this binding on root
        // so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones after super returned;
        // invalidateAll replaces that with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 (title changed) bit is replaced by
                // 0x2, which covers the whole layout; executeBindings does the same work for
                // either.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately for
        // both to rebind fully.
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before it
        // runs lead to a single bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports work when only the title binding is dirty: with mDirtyFlags
        // 0 and the title binding pending, this returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since no variables are bound here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps LiveData observation in the title binding tied to the same lifecycle owner as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field reserved by the constructor; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.zenlano.pictureshop.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.zenlano.pictureshop.databinding.LayoutTitleBinding TitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets flag 0 (titleBar); returning true lets the caller request the rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the title bind runs, so a change arriving during it sets
            // new bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings, the only work a bind does in this class.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
