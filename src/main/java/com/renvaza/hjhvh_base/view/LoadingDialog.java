/*
 * Progress dialog that can only be made through its Builder, because the constructor is private.
 * create inflates the layout, puts in the optional message and makes the dialog non-cancelable, so
 * the back key does not close it and the caller must dismiss it.
 */
package com.renvaza.hjhvh_base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvaza.hjhvh.R;

/**
 * 加载进度框，见 layout/layout_dialog
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Inflated with no parent; setContentView below then attaches the view to the dialog's
            // window.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
            // Without setMessage, the prompt keeps the text that the layout gives it.
            if (message != null) {
                ((TextView) view.findViewById(R.id.promptTV)).setText(message);
            }
            dialog.setContentView(view);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
