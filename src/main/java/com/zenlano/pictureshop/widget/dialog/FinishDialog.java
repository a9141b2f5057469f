/*
 * One-button dialog from dialog_finish whose confirm button just dismisses it; it takes no
 * listener, so callers never learn of the tap.
 */
package com.zenlano.pictureshop.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.zenlano.pictureshop.R;

/**
 * Tells the user that no face was found in the photo.
 */
public class FinishDialog extends AppCompatDialog {

    public FinishDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_finish);
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> dismiss());
    }
}
