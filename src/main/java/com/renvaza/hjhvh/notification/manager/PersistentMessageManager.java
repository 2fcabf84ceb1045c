/*
 * Holds three in-memory groups: errors (type 1), alarms (type 2) and notices (type 6). At
 * construction, each group is loaded from the greenDAO tables for the stored user id, newest
 * timestamp first. Errors and notices share one table and are told apart by MsgType. Each add
 * method merges incoming entries into the group of the same type, and the matching flush method
 * then writes the whole group in one transaction and notifies listeners. DbManager's session must
 * exist before the first getInstance call.
 */
package com.renvaza.hjhvh.notification.manager;

import android.content.Context;

import app.util.PrefsStore;

import com.renvaza.hjhvh.bean.greendaoEntity.AlarmMessageEntity;
import com.renvaza.hjhvh.bean.greendaoEntity.AlarmMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.ErrorMessageEntity;
import com.renvaza.hjhvh.bean.greendaoEntity.ErrorMessageEntityDao;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.notification.bean.AlarmMessage;
import com.renvaza.hjhvh.notification.bean.DecorativeMessage;
import com.renvaza.hjhvh.notification.bean.ErrorMessage;
import com.renvaza.hjhvh.notification.listener.MessageListener;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PersistentMessageManager {

    private static PersistentMessageManager instance;
    private DecorativeMessage<ErrorMessage> errors;
    private DecorativeMessage<AlarmMessage> alarms;
    private DecorativeMessage<ErrorMessage> notices;
    private List<MessageListener> listeners;
    private boolean silenced;
    private PrefsStore prefs;
    private ErrorMessageEntityDao errorDao;
    private AlarmMessageEntityDao alarmDao;

    /**
     * Loading happens only here, so the groups reflect the user id stored when the single instance
     * was first built.
     */
    public PersistentMessageManager(Context context) {
        prefs = new PrefsStore(context);
        errorDao = DbManager.getInstance().getSession().getErrorMessageEntityDao();
        alarmDao = DbManager.getInstance().getSession().getAlarmMessageEntityDao();
        loadErrors();
        loadAlarms();
        loadNotices();
    }

    public static PersistentMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new PersistentMessageManager(context);
        }
        return instance;
    }

    private void loadNotices() {
        QueryBuilder<ErrorMessageEntity> qb = errorDao.queryBuilder();
        // A user id of 0 is used when none is stored in preferences.
        qb.where(ErrorMessageEntityDao.Properties.UserId.eq(prefs.getInt("user_id", 0)),
                ErrorMessageEntityDao.Properties.MsgType.eq(6));
        qb.orderDesc(ErrorMessageEntityDao.Properties.Timestamp);
        List<ErrorMessageEntity> entities=qb.build().list();
        this.notices=new DecorativeMessage<>();
        this.notices.setMsgType(6);
        // Null rows are skipped, so the list can be shorter than the query result.
        List<ErrorMessage> messages=new ArrayList<>(entities.size());
        for (ErrorMessageEntity entity:entities){
            if(entity==null) continue;
            messages.add(new ErrorMessage(entity));
        }
        this.notices.setContent(messages);
    }

    private void loadAlarms() {
        QueryBuilder<AlarmMessageEntity> qb = alarmDao.queryBuilder();
        qb.where(AlarmMessageEntityDao.Properties.UserId.eq(prefs.getInt("user_id", 0)),
                AlarmMessageEntityDao.Properties.MsgType.eq(2));
        qb.orderDesc(AlarmMessageEntityDao.Properties.Timestamp);
        List<AlarmMessageEntity> entities = qb.build().list();
        alarms = new DecorativeMessage<>();
        alarms.setMsgType(2);
        List<AlarmMessage> messages=new ArrayList<>(entities.size());
        for (AlarmMessageEntity entity:entities){
            if(entity==null) continue;
            messages.add(new AlarmMessage(entity));
        }
        alarms.setContent(messages);
    }

    private void loadErrors() {
        QueryBuilder<ErrorMessageEntity> qb = errorDao.queryBuilder();
        qb.where(ErrorMessageEntityDao.Properties.UserId.eq(prefs.getInt("user_id", 0)),
                ErrorMessageEntityDao.Properties.MsgType.eq(1));
        qb.orderDesc(ErrorMessageEntityDao.Properties.Timestamp);
        List<ErrorMessageEntity> entities=qb.build().list();

        errors = new DecorativeMessage<>();
        errors.setMsgType(1);
        List<ErrorMessage> messages=new ArrayList<>(entities.size());
        for(ErrorMessageEntity entity:entities){
            if(entity==null) continue;
            messages.add(new ErrorMessage(entity));
        }
        errors.setContent(messages);
    }

    private void notifyListeners() {
        if (listeners == null || listeners.isEmpty()) return;
        for (MessageListener listener : listeners) {
            listener.onMessagesChanged();
        }
    }
    /**
     * Every entry in the group is converted with the group's type and written again, not just the
     * newly added ones.
     */
    public void flushNotices(){
        if(notices == null) return;
        List<ErrorMessage> messageList = notices.getContent();
        if(messageList ==null || messageList.isEmpty()) return;
        int type = notices.getMsgType();
        List<ErrorMessageEntity> entities = new ArrayList<>();

        for(ErrorMessage m: messageList){
            if(m==null) continue;
            entities.add(m.toEntity(type));
        }
        // insertOrReplaceInTx writes all entities in a single transaction on the error table, with
        // the notice type in MsgType.
        errorDao.insertOrReplaceInTx(entities);
        notifyListeners();
    }
    /**
     * With no existing group, the incoming message becomes the group and nothing is written. If
     * the types differ, nothing is merged, but the existing group is still written.
     */
    public void addNotice(DecorativeMessage<ErrorMessage> message){
        if(message==null) return;
        if(notices==null){
            notices=message;
            return;
        }else if(notices.getMsgType()==message.getMsgType()){
            if(message.getContent()==null) return;
            if(notices.getContent()==null){
                notices.setContent(message.getContent());
            }
            // New entries go to the front to keep the newest first; for example, a group [b, a]
            // given [c] becomes [c, b, a].
            notices.getContent().addAll(0,message.getContent());
        }
        flushNotices();
    }
    public void setSilenced(boolean silenced) {
        this.silenced = silenced;
    }

    /**
     * Like flushNotices, but it writes to the alarm table.
     */
    public void flushAlarms(){
        if(alarms==null) return;
        List<AlarmMessage> messageList = alarms.getContent();
        if(messageList==null|| messageList.isEmpty()) return;
        int type = alarms.getMsgType();
        List<AlarmMessageEntity> entities = new ArrayList<>();

        for(AlarmMessage m: messageList){
            if(m==null) continue;
            entities.add(m.toEntity(type));
        }
        alarmDao.insertOrReplaceInTx(entities);
        notifyListeners();
    }
    /**
     * Follows the same merge rules as addNotice: the first message is adopted unwritten, and later
     * messages of the same type are prepended, then flushed.
     */
    public void addAlarm(DecorativeMessage<AlarmMessage> message) {
        if(message==null) return;
        if(alarms==null){
            alarms=message;
            return;
        }else if(alarms.getMsgType()==message.getMsgType()){
            if(message.getContent()==null) return;
            if(alarms.getContent()==null){
                alarms.setContent(message.getContent());
            }
            alarms.getContent().addAll(0,message.getContent());
        }
        flushAlarms();
    }
    public void flushErrors(){
        if(errors==null) return;
        List<ErrorMessage> messageList = errors.getContent();
        if(messageList==null|| messageList.isEmpty()) return;
        int type = errors.getMsgType();
        List<ErrorMessageEntity> entities = new ArrayList<>();

        for(ErrorMessage m: messageList){
            if(m==null) continue;
            entities.add(m.toEntity(type));
        }
        errorDao.insertOrReplaceInTx(entities);
        notifyListeners();
    }
    /**
     * Follows the same merge rules as addNotice, applied to the errors group, and flushes through
     * the shared error table.
     */
    public void addError(DecorativeMessage<ErrorMessage> message) {
        if(message==null) return;
        if(errors==null){
            errors=message;
            return;
        }else if(errors.getMsgType()==message.getMsgType()){
            if(message.getContent()==null) return;
            if(errors.getContent()==null){
                errors.setContent(message.getContent());
            }
            errors.getContent().addAll(0,message.getContent());
        }
        flushErrors();
    }
}
