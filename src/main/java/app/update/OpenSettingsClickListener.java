/*
 * Dialog button handler that opens the unknown-sources settings screen through UpdateManager and
 * then cancels the dialog.
 */
package app.update;

import android.content.DialogInterface;

/**
 * 点击提示对话框的“去设置”，打开未知来源设置界面
 */
class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    final UpdateManager manager;

    OpenSettingsClickListener(final UpdateManager updateManager) {
        manager = updateManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        manager.openUnknownSourcesSettings();
        dialogInterface.cancel();

    }
}
