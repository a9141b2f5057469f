/*
 * Builds the X5 web view screen's binding. mapBindings fills seven slots from the root using the
 * id table, and the second constructor casts them to the view types ActivityX5webviewBinding
 * expects. The remaining methods track a single pending-rebind bit in mDirtyFlags under the
 * instance lock.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zenlano.pictureshop.R;

public class ActivityX5webviewBindingImpl extends ActivityX5webviewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Key taken from the app's R class, so the layout view must use that
        // same id.
        sViewsWithIds.put(R.id.layout, 1);
        // The ids from here on fill slots 2 to 6, which the constructor turns into backButton,
        // subtitleText, titleText, webView and progressBar, in that slot order.
        sViewsWithIds.put(2131231174, 2);
        sViewsWithIds.put(2131231668, 3);
        sViewsWithIds.put(2131231666, 4);
        sViewsWithIds.put(2131231685, 5);
        sViewsWithIds.put(2131231322, 6);
    }

    public ActivityX5webviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityX5webviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] goes to the parent as its ConstraintLayout rootLayout, so this
        // class keeps no root field of its own. The setTag call after this uses the inherited
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.zenlano.pictureshop.x5.X5WebView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * No data is bound, so this only resets the flags, which makes hasPendingBindings return
     * false.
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
     * No variables exist in this layout. Every id returns true, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
