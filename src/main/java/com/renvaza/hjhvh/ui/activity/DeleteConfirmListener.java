/*
 * Dialog click handler that passes a confirmed delete to MessageTypeListActivity.deleteMessage,
 * using the message id and list position captured when the dialog was built. The which argument is
 * not checked, so any button it is attached to deletes.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final MessageTypeListActivity activity;
    final String messageId;
    final int position;

    DeleteConfirmListener(MessageTypeListActivity activity, String messageId, int position) {
        this.activity = activity;
        this.messageId = messageId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteMessage(messageId, position);
    }
}
