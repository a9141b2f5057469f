/*
 * Turns the VIP screen's inflated view tree into typed view references. The static table maps each
 * view id to a slot, and mapBindings fills a 57-slot array starting from the root. The second
 * constructor then casts each slot and passes it by position to ActivityVipBinding, keeping slot
 * 0, the RelativeLayout root, here as rootLayout. The layout has no variables or observed fields,
 * so binding work comes down to one bit in mDirtyFlags: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set, each under
 * the instance lock.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the VIP layout. The public two-argument constructor resolves the views,
 * then hands the filled array to the three-argument constructor, which stores them.
 */
public class ActivityVipBindingImpl extends ActivityVipBinding  {

    /**
     * No included layouts, so mapBindings resolves only the root and the views listed by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 56 are keyed here. Slot 0 has no entry because it holds the root view. Every slot
     * number must stay below the 57 passed to mapBindings, and no two ids may share a slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Example: the view with id 2131231194 lands in bindings[1], which the constructor below
        // casts to ImageView and passes as the third view argument.
        sViewsWithIds.put(2131231194, 1);
        sViewsWithIds.put(2131231653, 2);
        sViewsWithIds.put(2131231282, 3);
        // This key is a named id, not a pinned number, so the matching view in the layout must
        // carry that same id.
        sViewsWithIds.put(com.zenlano.pictureshop.R.id.text, 4);
        // Four consecutive ids fill slots 5 to 8, and all four slots are cast to BLImageView
        // below, in slot order.
        sViewsWithIds.put(2131231214, 5);
        sViewsWithIds.put(2131231215, 6);
        sViewsWithIds.put(2131231216, 7);
        sViewsWithIds.put(2131231217, 8);
        sViewsWithIds.put(2131231279, 9);
        sViewsWithIds.put(2131231662, 10);
        sViewsWithIds.put(2131231619, 11);
        sViewsWithIds.put(2131231610, 12);
        sViewsWithIds.put(2131231636, 13);
        sViewsWithIds.put(2131231640, 14);
        sViewsWithIds.put(2131231273, 15);
        sViewsWithIds.put(2131231664, 16);
        sViewsWithIds.put(2131231621, 17);
        sViewsWithIds.put(2131231612, 18);
        sViewsWithIds.put(2131231638, 19);
        sViewsWithIds.put(2131231642, 20);
        sViewsWithIds.put(2131231272, 21);
        sViewsWithIds.put(2131231663, 22);
        sViewsWithIds.put(2131231620, 23);
        sViewsWithIds.put(2131231611, 24);
        sViewsWithIds.put(2131231637, 25);
        sViewsWithIds.put(2131231641, 26);
        sViewsWithIds.put(2131231249, 27);
        sViewsWithIds.put(2131231248, 28);
        sViewsWithIds.put(2131231247, 29);
        sViewsWithIds.put(2131231485, 30);
        sViewsWithIds.put(2131231628, 31);
        sViewsWithIds.put(2131231314, 32);
        sViewsWithIds.put(2131231310, 33);
        sViewsWithIds.put(2131231315, 34);
        sViewsWithIds.put(2131231299, 35);
        sViewsWithIds.put(2131231308, 36);
        sViewsWithIds.put(2131231309, 37);
        sViewsWithIds.put(2131231312, 38);
        sViewsWithIds.put(2131231298, 39);
        sViewsWithIds.put(2131231303, 40);
        sViewsWithIds.put(2131231302, 41);
        sViewsWithIds.put(2131231313, 42);
        sViewsWithIds.put(2131231304, 43);
        sViewsWithIds.put(2131231618, 44);
        sViewsWithIds.put(2131231426, 45);
        sViewsWithIds.put(2131231140, 46);
        sViewsWithIds.put(2131231454, 47);
        sViewsWithIds.put(2131231277, 48);
        sViewsWithIds.put(2131231438, 49);
        sViewsWithIds.put(2131231245, 50);
        sViewsWithIds.put(2131231258, 51);
        sViewsWithIds.put(2131231433, 52);
        sViewsWithIds.put(2131231244, 53);
        sViewsWithIds.put(2131231192, 54);
        sViewsWithIds.put(2131231276, 55);
        sViewsWithIds.put(2131231608, 56);
    }
    /**
     * Root of the layout, read from bindings[0] rather than from the id table.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * 57 is one root slot plus the 56 id entries. The returned array is what the next constructor
     * casts.
     */
    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    public ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and do not follow slot order: the first is bindings[46] and the
        // second is bindings[54]. If a view in the layout has a type other than its cast,
        // construction throws ClassCastException. The 0 is the count of observed local fields,
        // which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[1]
            , (com.noober.background.view.BLImageView) bindings[5]
            , (com.noober.background.view.BLImageView) bindings[6]
            , (com.noober.background.view.BLImageView) bindings[7]
            , (com.noober.background.view.BLImageView) bindings[8]
            , (com.noober.background.view.BLImageView) bindings[53]
            , (com.noober.background.view.BLImageView) bindings[50]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[51]
            , (com.noober.background.view.BLLinearLayout) bindings[21]
            , (com.noober.background.view.BLLinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[48]
            , (com.noober.background.view.BLLinearLayout) bindings[9]
            , (com.noober.background.view.BLConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[49]
            , (com.zenlano.pictureshop.widget.VerticalScrollTextView) bindings[47]
            , (android.widget.Space) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[56]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[26]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            );
        // A slot with no matching view stays null, so a missing root would fail at the setTag
        // call.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be mapped back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It replaces the field's all-ones starting value with the
        // single bit 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * No view in this layout is bound to data, so running the bindings only resets the flags to 0.
     * After that, hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets only bit 0x1, the one bit this binding uses, then requestRebind schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings resets the flags to 0.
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
     * The layout declares no variables. Any id is answered with true, and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    /**
     * Zero local fields were registered with the base class, so no change is ever handled and
     * every call returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
