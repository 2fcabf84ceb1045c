/*
 * Dialog that sets its layout in the constructor and keeps the message, confirm and cancel views
 * as fields, so every setter can be called any time after construction. The listeners are plain
 * click listeners, and nothing here dismisses the dialog on a click, so closing it is left to the
 * listener.
 */
package com.renvaza.hjhvh_base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvaza.hjhvh.R;

/**
 * 确认对话框：提示文字、确认与取消按钮，见 layout/dialog_custom_base
 */
public class ConfirmDialog extends Dialog {
    private final TextView messageText;
    private final TextView confirmText;
    private final TextView cancelText;

    public ConfirmDialog(Context context) {
        super(context);
        // setContentView must come before the findViewById calls, since they search the content
        // set here.
        setContentView(R.layout.dialog_custom_base);
        messageText = findViewById(R.id.tv_content1);
        confirmText = findViewById(R.id.tv_sure);
        cancelText = findViewById(R.id.tv_cancel);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setConfirmText(String text) {
        confirmText.setText(text);
    }

    public void setCancelText(String text) {
        cancelText.setText(text);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmText.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelText.setOnClickListener(listener);
    }
}
