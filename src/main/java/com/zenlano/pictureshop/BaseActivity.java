/*
 * Shared screen base: onCreate registers the activity in ActivityStack, inflates the layout
 * through data binding and calls the subclass hooks in a fixed order, and onDestroy undoes the
 * registration. It also owns one lazily made LoadingDialog that showLoading and hideLoading reuse
 * across calls, plus helpers that build an explicit Intent for a class.
 */
package com.zenlano.pictureshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlano.pictureshop.utils.ActivityStack;
import com.zenlano.pictureshop.widget.dialog.LoadingDialog;

/**
 * Base of every screen: sets the binding of getLayoutId(), then runs initPresenter() and
 * initView(). binding and mBinding are the same object.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;
    public B mBinding;
    /**
     * Created on the first showLoading and kept for the activity's life; null means loading was
     * never shown.
     */
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        // setContentView inflates the layout, sets it as content and returns its binding, so
        // getLayoutId must name a layout wrapped for data binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding = binding;
        // initPresenter runs before initView, so the view setup can use whatever the presenter
        // step created; both run after binding exists.
        initPresenter();
        initView();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
    }

    public void showLoading(@StringRes int resId) {
        showLoading(getString(resId));
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        // The message is updated even when the dialog is already open, so a second call only
        // changes its text; nothing is shown while the activity is finishing.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // With no dialog made yet, this does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * True when the activity is gone or going: null, finishing or destroyed.
     */
    public boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so its window does not outlive the
        // activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Pairs with the add in onCreate.
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
