/*
 * Dialog from dialog_vip_exit whose two buttons each call one method of OnButtonClickListener.
 * Neither button dismisses the dialog, so closing it or the page is left to the listener.
 */
package com.zenlano.pictureshop.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.zenlano.pictureshop.R;

/**
 * Asks a user leaving the VIP page to stay: confirm leaves, cancel stays.
 */
public class VipExitDialog extends AppCompatDialog {
    private OnButtonClickListener onButtonClickListener;

    public VipExitDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_vip_exit);
        // Taps made before setOnButtonClickListener is called do nothing, because both handlers
        // check for a null listener.
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onConfirm();
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onCancel();
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }
}
