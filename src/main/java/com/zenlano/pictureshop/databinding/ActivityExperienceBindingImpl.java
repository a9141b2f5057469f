/*
 * Wires the trial screen's bindings together: mapBindings fills a seven-slot array from the root
 * view, the constructor hands the slots to ActivityExperienceBinding in its parameter order, and
 * every other method forwards invalidation, pending checks, lifecycle and binding passes to the
 * title and result includes. Its own dirty flags only mark that a rebind is due.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.BR;

/**
 * Binding for the trial screen, with two included layouts and four id-mapped views. It declares
 * no variables.
 */
public class ActivityExperienceBindingImpl extends ActivityExperienceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 and 2 the includes (in XML child order), 3 to 6 the views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_title", "layout_pic_result_ex"},
            new int[] {1, 2},
            new int[] {com.zenlano.pictureshop.R.layout.layout_title,
                com.zenlano.pictureshop.R.layout.layout_pic_result_ex});
        // Id lookup fills slots 3 to 6 with views that carry no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.image_first, 3);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.image_second, 4);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.text_action, 5);
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.content_frame, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once; the second constructor only unpacks the array it
        // returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Traced against the superclass parameters: slot 6 becomes contentFrame, 3 imageFirst, 4
     * imageSecond, 2 layoutPicResultEx, 1 layoutTitle and 5 textAction.
     */
    public ActivityExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the title (0) and the result layout (1).
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zenlano.pictureshop.databinding.LayoutPicResultExBinding) bindings[2]
            , (com.zenlano.pictureshop.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag has served mapBindings and is cleared; setRootTag then tags the
        // root with this binding so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4L and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the own flag; both included bindings are invalidated directly next.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        layoutPicResultEx.invalidateAll();
        // requestRebind comes after every flag is set, so the scheduled pass sees them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock; the includes are asked outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutPicResultEx.hasPendingBindings()) {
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
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutPicResultEx.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title, 1 the result layout; only a whole-object change marks it.
        switch (localFieldId) {
            case 0 :
            case 1 :
                // Worked case: localFieldId 1 with fieldId 0 sets 1L << 1 = 0x2,
                // layoutPicResultEx's bit; any other fieldId, or an id above 1, returns false.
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
        // Clearing before the pass means a change arriving during it sets a bit again and is
        // rebound later instead of lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutPicResultEx);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): layoutPicResultEx
        flag 2 (0x4L): null
    flag mapping end*/
}
