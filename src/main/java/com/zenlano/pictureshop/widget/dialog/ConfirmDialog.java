/*
 * Dialog from dialog_confirm whose cancel button dismisses it and whose confirm button only calls
 * the listener given to setOnConfirmListener.
 */
package com.zenlano.pictureshop.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.zenlano.pictureshop.R;

/**
 * Asks to confirm deleting the account; cancel only closes it.
 */
public class ConfirmDialog extends AppCompatDialog {
    private OnConfirmListener onConfirmListener;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        // Confirm does not dismiss the dialog, so the listener decides what follows; when no
        // listener is set, the tap does nothing.
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
