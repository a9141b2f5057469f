/*
 * Holds typed references to the six views of the feedback layout: two text inputs, one image and
 * three text views. A subclass passes the views in, and the constructor stores each one in a final
 * field so callers skip findViewById.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Feedback form: editContact takes the description, editFeedback the contact.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText editContact;
    @NonNull
    public final EditText editFeedback;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textSubmit;
    @NonNull
    public final TextView textSubmitHint;
    @NonNull
    public final TextView textTitle;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editContact, EditText editFeedback, ImageView imageView, TextView textSubmit, TextView textSubmitHint, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContact = editContact;
        this.editFeedback = editFeedback;
        this.imageView = imageView;
        this.textSubmit = textSubmit;
        this.textSubmitHint = textSubmitHint;
        this.textTitle = textTitle;
    }
}
