/*
 * Keeps the latest message for each numbered type in memory, plus a counter stored in preferences
 * under "new_message_count". addMessage raises the counter, moves the type to the front of the
 * order list and notifies listeners. takeMessages resets the counter to zero and returns the held
 * messages, newest type first, without removing them. One shared instance comes from getInstance.
 */
package com.renvaza.hjhvh.notification.manager;

import android.content.Context;
import android.util.SparseArray;

import app.util.PrefsStore;

import com.renvaza.hjhvh.notification.bean.NewBaseMessage;
import com.renvaza.hjhvh.notification.listener.MessageListener;

import java.util.ArrayList;
import java.util.List;

public class NewMessageManager {

    private static NewMessageManager instance;
    /**
     * Keyed by message type, so a new message of a type replaces the earlier one.
     */
    private SparseArray<NewBaseMessage> messages;
    /**
     * Type order with the most recently added type first; addMessage keeps each type here at most
     * once.
     */
    private ArrayList<Integer> messageIds;
    private List<MessageListener> listeners;
    private int newMessageCount;
    private PrefsStore prefs;

    public NewMessageManager(Context context) {
        prefs = new PrefsStore(context);
        messageIds = new ArrayList<>();
        messages = new SparseArray<>();
    }

    /**
     * Only the first caller's context builds the instance; the context passed on later calls is
     * unused.
     */
    public static NewMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new NewMessageManager(context);
        }
        return instance;
    }

    private void incrementCount() {
        newMessageCount++;
        saveCount();
    }

    private void notifyListeners() {
        if (listeners == null || listeners.isEmpty()) return;
        for (MessageListener listener : listeners) {
            listener.onMessagesChanged();
        }
    }

    private void resetCount() {
        newMessageCount = 0;
        saveCount();
    }

    private void saveCount() {
        prefs.putInt("new_message_count", newMessageCount);
    }

    /**
     * The counter is reset even when nothing is returned. For example, after types 101, 103 and
     * 101 are added, the counter is 3, and this returns 101's latest message and then 103's.
     */
    public List<NewBaseMessage> takeMessages() {
        resetCount();
        List<NewBaseMessage> result = new ArrayList<>();
        if (messageIds == null || messageIds.isEmpty() || messages == null || messages.size() == 0) {
            return result;
        }
        int index;
        for (int msgId : messageIds) {
            index = messages.indexOfKey(msgId);
            if (index < 0) continue;
            result.add(messages.get(msgId));
        }
        return result;
    }

    public void addMessage(int type, NewBaseMessage msg) {
        incrementCount();
        // The cast to Integer removes the matching value rather than the element at index type.
        if (messageIds.contains(type)) {
            messageIds.remove((Integer) type);
        }
        messageIds.add(0, type);
        messages.put(type, msg);
        notifyListeners();
    }

    public void addListener(MessageListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // A listener already registered is not added twice.
        if (listeners.contains(listener)) return;
        listeners.add(listener);

    }

    /** A screen that is gone is told nothing more. */
    public void removeListener(MessageListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
}
