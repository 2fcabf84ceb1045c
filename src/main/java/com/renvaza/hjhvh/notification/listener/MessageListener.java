package com.renvaza.hjhvh.notification.listener;

/**
 * Told by NewMessageManager and PersistentMessageManager each time their stored messages change.
 */
public interface MessageListener {

    void onMessagesChanged();
}
