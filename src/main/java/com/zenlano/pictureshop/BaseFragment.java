/*
 * Shared tab base: the view comes from a data-binding inflate, and the subclass hooks run only
 * once that view exists. The Context saved at attach time backs the Intent helpers.
 */
package com.zenlano.pictureshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the three tabs: inflates the binding of getLayoutId(), then runs initData() and
 * initView().
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;
    /**
     * Set in onAttach and null before it, so the startActivity helpers must not run before the
     * fragment is attached.
     */
    public Context context;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both hooks run after onCreateView, so binding is set; initData comes first, so initView
        // can use what it loaded.
        initData();
        initView();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
