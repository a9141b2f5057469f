/*
 * Builds the mine screen binding. The id table routes 19 views into slots 1 to 19, and mapBindings
 * fills a 20-slot array with the ConstraintLayout root in slot 0. The second constructor casts
 * each slot and passes it by position to FragmentMineBinding. Nothing is bound to data, so the
 * only state is one dirty bit in mDirtyFlags, set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings under the instance lock.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Example trace: id 2131231213 fills slot 3, which is cast to ImageView and stored as
        // avatarImage. Id 2131231228 fills slot 19, the BLImageView that ends up in vipBadge.
        sViewsWithIds.put(2131231653, 1);
        sViewsWithIds.put(2131231287, 2);
        sViewsWithIds.put(2131231213, 3);
        sViewsWithIds.put(2131231660, 4);
        sViewsWithIds.put(2131231257, 5);
        sViewsWithIds.put(2131231251, 6);
        sViewsWithIds.put(2131231288, 7);
        sViewsWithIds.put(2131231652, 8);
        sViewsWithIds.put(2131231608, 9);
        sViewsWithIds.put(2131231275, 10);
        sViewsWithIds.put(2131231432, 11);
        sViewsWithIds.put(2131231188, 12);
        sViewsWithIds.put(2131231435, 13);
        sViewsWithIds.put(2131231208, 14);
        sViewsWithIds.put(2131231434, 15);
        sViewsWithIds.put(2131231202, 16);
        sViewsWithIds.put(2131231437, 17);
        sViewsWithIds.put(2131231237, 18);
        sViewsWithIds.put(2131231228, 19);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the 19 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters, not slot number. For example, bindings[9] becomes nicknameText,
        // bindings[8] becomes idText, and bindings[4] becomes versionText. A view whose type
        // differs from its cast makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.noober.background.view.BLImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.noober.background.view.BLConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // A slot with no matching view stays null, so a missing root would fail at the setTag
        // call.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Sets the flags from all ones to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * No view is bound to data, so this only resets the flags to 0.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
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

    /**
     * True from construction or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables. Any id returns true, and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    /**
     * No local fields were registered (count 0), so every call returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
