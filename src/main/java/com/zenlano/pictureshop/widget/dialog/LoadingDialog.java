/*
 * Inflates dialog_loading and keeps a reference to its message view, so setMessage can change the
 * text while the dialog shows. The view is looked up in the constructor after setContentView,
 * because findViewById needs the content set.
 */
package com.zenlano.pictureshop.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.zenlano.pictureshop.R;

/**
 * Spinner with a message, shown while a request runs; only the back key closes it.
 */
public class LoadingDialog extends AppCompatDialog {
    private final TextView messageText;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        messageText = findViewById(R.id.dialog_message);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }
}
