/*
 * Holds typed references to the five views of the login layout: three text views and two image
 * views, one of them stored as titleLayout. A subclass supplies the views, and the constructor
 * stores them in final fields after handing the first three arguments to ViewDataBinding.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * WeChat login: back control, login button, agreement tick and the two agreement links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonLogin;
    @NonNull
    public final ImageView imageBackground;
    @NonNull
    public final TextView textAgreement;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ImageView titleLayout;

    /**
     * Every view is stored exactly as passed. The parameter order is the contract with the
     * subclass, because the three TextView parameters cannot be told apart by type.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonLogin, ImageView imageBackground, TextView textAgreement, TextView textTitle, ImageView titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogin = buttonLogin;
        this.imageBackground = imageBackground;
        this.textAgreement = textAgreement;
        this.textTitle = textTitle;
        this.titleLayout = titleLayout;
    }
}
