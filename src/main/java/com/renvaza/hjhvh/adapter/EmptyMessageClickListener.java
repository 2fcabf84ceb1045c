/*
 * Click listener whose onClick does nothing; it only keeps the MessageAdapter passed to its
 * constructor.
 */
package com.renvaza.hjhvh.adapter;

import android.view.View;

class EmptyMessageClickListener implements View.OnClickListener {
  final MessageAdapter adapter;

  EmptyMessageClickListener(MessageAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
  }
}
