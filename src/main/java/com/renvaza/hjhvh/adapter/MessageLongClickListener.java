package com.renvaza.hjhvh.adapter;

import android.view.View;

import com.renvaza.hjhvh.notification.bean.NewBaseMessage;

class MessageLongClickListener implements View.OnLongClickListener {
  final MessageAdapter adapter;
  final NewBaseMessage message;
  final int position;

  MessageLongClickListener(MessageAdapter adapter, NewBaseMessage message, int position) {
    this.adapter = adapter;
    this.message = message;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View v) {
    // Passes the message id and the position captured at bind time. Returning true consumes the
    // long press, so lifting the finger does not also open the row.
    adapter.longClickListener.onMessageLongClick(v, message.getId(), position);
    return true;
  }
}
