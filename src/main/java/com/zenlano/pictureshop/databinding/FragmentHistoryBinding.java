/*
 * Holds the history screen's views, plus the included title layout's own binding, as public
 * fields. The constructor registers the included binding with setContainedBinding right after
 * storing it, which links it to this binding as its parent.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentHistoryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Each parameter is stored in the field of the same name. The subclass supplies them in this
     * order from its slot array.
     */
    public FragmentHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , LayoutTitleBinding layoutTitle, LinearLayout contentLayout, RecyclerView historyList
        , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTitle = layoutTitle;
        // Registering the child makes this binding its container, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.layoutTitle);
        this.contentLayout = contentLayout;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
    }
}
