/*
 * Builds the history screen's binding, which contains the title layout as a child binding. The
 * static tables tell mapBindings that the root in slot 0 holds the layout_title include at slot 1
 * and which ids fill slots 2 to 4. The second constructor casts the five slots. Rebinding, pending
 * checks and the lifecycle owner are forwarded to the child. A change reported by the child sets
 * bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.BR;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // included title layout and view id -> index in the bindings array
    static {
        // 5 matches the binding count given to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view in slot 0, the root. Its binding goes into slot 1, and
        // the include is identified by the given layout id.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {2131427523});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id 2131231508 fills slot 2 (refreshLayout), id 2131231426 fills slot 3 (historyList),
        // and id 2131231266 fills slot 4 (contentLayout).
        sViewsWithIds.put(2131231508, 2);
        sViewsWithIds.put(2131231426, 3);
        sViewsWithIds.put(2131231266, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included binding, which the base class observes as local field 0 and
        // onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (com.zenlano.pictureshop.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears its own flags first, then runs the child's pending bindings, so one
        // executeBindings call here also brings the title up to date.
        executeBindingsOn(layoutTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding itself. The child is invalidated too, so after
                // construction both report pending work until the first executeBindings.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are 0, a pending child makes the whole binding
        // pending.
        if (layoutTitle.hasPendingBindings()) {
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
        // Gives the included binding the same lifecycle owner as this one.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding. Any other id is not observed and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.zenlano.pictureshop.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: invalidateAll leaves the flags at 0x2, then the child reports
                    // BR._all, giving 0x3, and executeBindings later resets both bits to 0. Any
                    // other field id returns false and leaves the flags unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
