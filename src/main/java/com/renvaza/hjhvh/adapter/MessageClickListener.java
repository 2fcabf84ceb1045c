/*
 * Handles a tap on a message row by opening a screen chosen by the adapter's messageType. Mode 1
 * starts the type list for this row's msgType, mode 2 starts the detail screen for the message,
 * and other modes do nothing. Both screens are started with the adapter's context.
 */
package com.renvaza.hjhvh.adapter;

import android.view.View;

import com.renvaza.hjhvh.notification.bean.NewBaseMessage;
import com.renvaza.hjhvh.ui.activity.MessageDetailActivity;
import com.renvaza.hjhvh.ui.activity.MessageTypeListActivity;

class MessageClickListener implements View.OnClickListener {
  final MessageAdapter adapter;
  final int msgType;
  final NewBaseMessage message;
  MessageClickListener(MessageAdapter adapter, int msgType, NewBaseMessage message) {
    this.adapter = adapter;
    this.msgType = msgType;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    if (adapter.messageType == 1) {
      MessageTypeListActivity.startByType(adapter.context, msgType, 2);
    } else if (adapter.messageType == 2) {
      MessageDetailActivity.start(adapter.context, message);
    }
  }
}
