/*
 * Shows notification messages in a RecyclerView, one row per message. Each row has an icon chosen
 * from the message's numeric type, a title, an optional time and up to six optional content lines.
 * The view type comes from the message itself, but every type is inflated with the same layout and
 * holder, and only the text-message type is bound. Bound rows get a long-click listener that
 * reports the message id and position to the OnMessageLongClickListener, and a click listener
 * whose action depends on the adapter's messageType mode. The package's listener classes read the
 * context, the callback and the mode through package-visible fields.
 */
package com.renvaza.hjhvh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;
import com.renvaza.hjhvh.notification.bean.TextMessage;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * May be null; getItemCount, getItemViewType and onBindViewHolder all treat null as an empty
   * list.
   */
  private List<NewBaseMessage> messages;
  Context context;
  OnMessageLongClickListener longClickListener;
  /**
   * Click mode read by MessageClickListener: 1 opens a list for the message's type, 2 opens the
   * message's detail, and any other value makes clicks do nothing.
   */
  int messageType;

  public MessageAdapter(List<NewBaseMessage> messages, Context context,
                        OnMessageLongClickListener longClickListener, int messageType) {
    this.messages = messages;
    this.context = context;
    this.longClickListener = longClickListener;
    this.messageType = messageType;
  }

  /**
   * Only swaps the reference; nothing is redrawn until the caller notifies the adapter of the
   * change.
   */
  public void setMessages(List<NewBaseMessage> messages) {
    this.messages = messages;
  }

  @Override
  public int getItemCount() {
    if (null == messages || messages.isEmpty()) {
      return 0;
    }
    return messages.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Positions past the end and null entries get type -1. For a list of 3, position 3 gives 3 - 1
    // < 3 and returns -1.
    if (null == messages || messages.size() - 1 < position) {
      return -1;
    }
    NewBaseMessage baseMessage = messages.get(position);
    if (baseMessage == null) {
      return -1;
    }
    return baseMessage.getViewType();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // A null holder, an out-of-range position or a null message leaves the row as it was.
    if (null == holder) {
      return;
    }
    if (null == messages || messages.size() - 1 < position) {
      return;
    }
    final NewBaseMessage baseMessage = messages.get(position);
    if (baseMessage == null) {
      return;
    }
    // only view type 1 (message row) is bound
    if (holder.getItemViewType() == NewBaseMessage.VIEW_TYPE_TEXT_MESSAGE) {
      MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
      // Codes 100 through 112 each pick an icon. Any other code keeps 0, and setImageResource(0)
      // clears the image, so a recycled row shows no stale icon.
      int iconResId = 0;
      int msgType = baseMessage.getMsgType();
      if(msgType == 100){
        iconResId = R.mipmap.ic_new_error;
      } else if(msgType == 101){
        iconResId = R.mipmap.ic_new_alarm;
      }else if(msgType == 102){
        iconResId = R.mipmap.ic_new_due;
      }else if(msgType == 103){
        iconResId = R.mipmap.ic_new_maintain;
      }else if(msgType == 104){
        iconResId = R.mipmap.ic_new_open;
      }else if(msgType == 105){
        iconResId = R.mipmap.ic_new_update;
      }else if(msgType == 106){
        iconResId = R.mipmap.ic_new_sim;
      }else if(msgType == 107){
        iconResId = R.mipmap.ic_new_battery;
      }else if(msgType == 108){
        iconResId = R.mipmap.ic_new_lease;
      }else if(msgType == 109){
        iconResId = R.mipmap.ic_new_bind;
      }else if(msgType == 110){
        iconResId = R.mipmap.ic_new_fence;
      }else if(msgType == 111){
        iconResId = R.mipmap.ic_new_add;
      }else if(msgType == 112){
        iconResId = R.mipmap.ic_new_lock;
      }
      messageViewHolder.icon.setImageResource(iconResId);
      String title = baseMessage.getMsgTitle();
      // An empty title shows as blank.
      if (!TextUtils.isEmpty(title)) {
        messageViewHolder.title.setText(title);
      } else {
        messageViewHolder.title.setText("");
      }
      // The time view is hidden when the message has no time string.
      String date = baseMessage.getRksj();
      if (TextUtils.isEmpty(date)) {
        messageViewHolder.time.setVisibility(View.GONE);
      } else {
        messageViewHolder.time.setVisibility(View.VISIBLE);
        messageViewHolder.time.setText(date);
      }
      TextMessage message = baseMessage.getMsgContent();
      // Without content, binding stops here: the str lines are hidden and the row takes no clicks.
      if (message == null) {
        for (TextView line : new TextView[]{messageViewHolder.str1, messageViewHolder.str2, messageViewHolder.str3,
            messageViewHolder.str4, messageViewHolder.str5, messageViewHolder.str6}) {
          line.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        return;
      }
      String str1 = message.getStr1();
      // Each content line is hidden when empty and shown otherwise, so a recycled row never keeps
      // text from the previous message.
      if (TextUtils.isEmpty(str1)) {
        messageViewHolder.str1.setVisibility(View.GONE);
      } else {
        messageViewHolder.str1.setVisibility(View.VISIBLE);
        messageViewHolder.str1.setText(str1);
        // Only the first content line is forced onto a single line.
        messageViewHolder.str1.setSingleLine(true);
      }
      String str2 = message.getStr2();
      if (TextUtils.isEmpty(str2)) {
        messageViewHolder.str2.setVisibility(View.GONE);
      } else {
        messageViewHolder.str2.setVisibility(View.VISIBLE);
        messageViewHolder.str2.setText(str2);
      }
      String str3 = message.getStr3();
      if (TextUtils.isEmpty(str3)) {
        messageViewHolder.str3.setVisibility(View.GONE);
      } else {
        messageViewHolder.str3.setVisibility(View.VISIBLE);
        messageViewHolder.str3.setText(str3);
      }
      String str4 = message.getStr4();
      String str5 = message.getStr5();
      if (TextUtils.isEmpty(str4)) {
        messageViewHolder.str4.setVisibility(View.GONE);
      } else {
        messageViewHolder.str4.setVisibility(View.VISIBLE);
        messageViewHolder.str4.setText(str4);
      }
      if (TextUtils.isEmpty(str5)) {
        messageViewHolder.str5.setVisibility(View.GONE);
      } else {
        messageViewHolder.str5.setVisibility(View.VISIBLE);
        messageViewHolder.str5.setText(str5);
      }
      String str6 = message.getStr6();
      if (TextUtils.isEmpty(str6)) {
        messageViewHolder.str6.setVisibility(View.GONE);
      } else {
        messageViewHolder.str6.setVisibility(View.VISIBLE);
        messageViewHolder.str6.setText(str6);
      }

      holder.itemView.setOnClickListener(new EmptyMessageClickListener(this));
      holder.itemView.setOnLongClickListener(new MessageLongClickListener(this, baseMessage, position));
      // The click listener gets the message's type and the message itself; what it does depends on
      // messageType.
      holder.itemView.setOnClickListener(new MessageClickListener(this, msgType, baseMessage));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = null;
    // Both branches inflate the same layout and holder, so type -1 rows get a MessageViewHolder
    // that onBindViewHolder then leaves unbound.
    if(viewType == NewBaseMessage.VIEW_TYPE_TEXT_MESSAGE){
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_message_list, parent, false);
      return new MessageViewHolder(view);
    }else {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_message_list, parent, false);
      return new MessageViewHolder(view);
    }
  }

  /**
   * Holds the row views found once at creation; the str fields show the six content lines of a
   * TextMessage.
   */
  class MessageViewHolder extends RecyclerView.ViewHolder {
    private final ImageView icon;
    private final TextView title;
    private final TextView time;
    private final TextView tipRed;
    private final TextView str1;
    private final TextView str2;
    private final TextView str3;
    private final TextView str4;
    private final TextView str5;
    private final TextView str6;

    public MessageViewHolder(View itemView) {
      super(itemView);
      icon = (ImageView) itemView.findViewById(R.id.iv_icon);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      time = (TextView) itemView.findViewById(R.id.tv_time);
      tipRed = (TextView) itemView.findViewById(R.id.tv_tip_red);
      str1 = (TextView) itemView.findViewById(R.id.tv_str1);
      str2 = (TextView) itemView.findViewById(R.id.tv_str2);
      str3 = (TextView) itemView.findViewById(R.id.tv_str3);
      str4 = (TextView) itemView.findViewById(R.id.tv_str4);
      str5 = (TextView) itemView.findViewById(R.id.tv_str5);
      str6 = (TextView) itemView.findViewById(R.id.tv_str6);
    }
  }

  /**
   * Implemented by the owner to handle long presses; it receives the pressed row view, the message
   * id and the row position.
   */
  public interface OnMessageLongClickListener {
    public void onMessageLongClick(View view, String msgId, int position);
  }
}
