/*
 * Message list screen with two modes chosen by the "listType" extra: mode 1 loads the user's
 * message overview in one request and reloads when the message manager reports a change, while
 * mode 2 loads messages of one "msgType" using pageNo and pageSize and gets extra scroll and touch
 * listeners. Both modes clear the list and fetch page 1 on first load and on each pull or tap
 * refresh, with responses going to one shared list callback. A long press asks for confirmation,
 * then posts a delete by message id. Without a network the error page is shown instead of any
 * request.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.DialogUtils;
import app.util.NetworkHelper;
import app.util.PrefsStore;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.MessageAdapter;
import com.renvaza.hjhvh.notification.manager.NewMessageManager;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;
import com.renvaza.hjhvh.notification.listener.MessageListener;
import com.renvaza.hjhvh.parser.IntegerResultParser;
import com.renvaza.hjhvh.parser.NewBaseMessageListParser;
import com.renvaza.hjhvh.parser.ResultListMessageParser;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageTypeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MessageListener, MessageAdapter.OnMessageLongClickListener {

    /**
     * No type is passed, so msgType reads as 0 in bindViews.
     */
    public static void startByListType(Context context, int listType) {
        Intent intent = new Intent(context, MessageTypeListActivity.class);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    public static void startByType(Context context, int msgType, int listType) {
        Intent intent = new Intent(context, MessageTypeListActivity.class);
        intent.putExtra("msgType", msgType);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PrefsStore userSession;

    private int listType;
    private int msgType;

    /**
     * Mode 1 always gets the fixed notifications title; otherwise types 100 to 112 map to string
     * resources and any other type gives null, e.g. mode 2 opened by startByListType has msgType 0
     * and no title.
     */
    public String getTitleText() {
        if (listType == 1) {
            return "消息通知";
        }
        if (msgType == 100) {
            return getString(R.string.message_type_new_error);
        } else if (msgType == 101) {
            return getString(R.string.message_type_new_alarm);
        } else if (msgType == 102) {
            return getString(R.string.message_type_new_due);
        } else if (msgType == 103) {
            return getString(R.string.message_type_new_maintain);
        } else if (msgType == 104) {
            return getString(R.string.message_type_new_open);
        } else if (msgType == 105) {
            return getString(R.string.message_type_new_update);
        } else if (msgType == 106) {
            return getString(R.string.message_type_new_sim);
        } else if (msgType == 107) {
            return getString(R.string.message_type_new_battery);
        } else if (msgType == 108) {
            return getString(R.string.message_type_new_lease);
        } else if (msgType == 109) {
            return getString(R.string.message_type_new_bind);
        } else if (msgType == 110) {
            return getString(R.string.message_type_new_fence);
        } else if (msgType == 111) {
            return getString(R.string.message_type_new_add);
        } else if (msgType == 112) {
            return getString(R.string.message_type_new_lock);
        }
        return null;
    }

    /**
     * tv_refresh on the network error page reruns onRefresh; the right title opens
     * SettingsActivity through start(context, false).
     */
    @Override
    protected void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_left_title) {
            finish();
        } else if (id == R.id.tv_refresh) {
            onRefresh();
        } else if (id == R.id.txt_right_title) {
            SettingsActivity.start(context, false);
        }
    }

    /**
     * Initialised at construction, so it is this activity before any lifecycle step.
     */
    Context context = this;

    @Override
    public void onMessageLongClick(View view, final String messageId, final int position) {
        // Deletion runs only after confirmation; DeleteConfirmListener gets the id and the adapter
        // position, and cancel has no listener.
        DialogUtils.showDialog(view.getContext(), "确定删除此消息", "提示", "确定", new DeleteConfirmListener(this, messageId, position), "取消", null);
    }

    /**
     * One request object is built on the first call and reused, with only its data replaced by the
     * new id; the integer result goes to a new DeleteResultCallback holding the position, with no
     * loading or error UI.
     */
    public void deleteMessage(String messageId, int position) {
        if (deleteRequest == null) {
            deleteRequest = new VolleyRequest();
            deleteRequest.context = context;
            deleteRequest.requestUrl = R.string.url_delete_by_id;
            deleteRequest.parser = new IntegerResultParser();
        }
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id", messageId);
        deleteRequest.requestData = dataMap;
        doRequest(deleteRequest, new DeleteResultCallback(this, position), false, false, HttpMethod.post);
    }

    /**
     * Read in loadData, 0 when none is stored, and sent with every list request.
     */
    private int userId;

    private NewMessageManager messageService;

    private VolleyRequest deleteRequest;

    @Override
    protected void initData() {
        noDataLayout = findViewById(R.id.page_no_data);
        netErrorLayout = findViewById(R.id.page_net_error);
        refreshText = findViewById(R.id.tv_refresh);
        refreshLayout = findViewById(R.id.layout_swipe_refresh);
        recyclerView = findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(context, android.support.v7.widget.DividerItemDecoration.VERTICAL));
        messages = new ArrayList<>();
        // The adapter takes listType, so bindViews must have read the extras before this runs.
        adapter = new MessageAdapter(messages, context, this, listType);
        recyclerView.setAdapter(adapter);
        loadingView = findViewById(R.id.loadView);
        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setRightTitleText(getString(R.string.do_not_disturb));
        // Depends on listType and msgType, which bindViews has already read.
        toolbar.setMainTitle(getTitleText());
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_message_list);
        Intent intent = getIntent();
        // A missing extra gives 0; with listType 0 loadMessages sends no request.
        msgType = intent.getIntExtra("msgType", 0);
        listType = intent.getIntExtra("listType", 0);
        userSession = new PrefsStore(context);

    }

    @Override
    protected void loadData() {
        userId = userSession.getInt("user_id", 0);
        // Registers for change notifications; onDestroy removes the listener again.
        messageService = NewMessageManager.getInstance(this);
        messageService.addListener(this);
        messageService.takeMessages();
        // onRefresh() resets paging and clears the list before the first request.
        onRefresh(); //第一次加载总是通过网络刷新

    }

    @Override
    protected void setListeners() {
        refreshText.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        toolbar.setLeftTitleClickListener(this);
        toolbar.setRightTitleClickListener(this);

        // Only mode 2 requests by page, so only it gets the extra listeners.
        if (listType == 2) {
            recyclerView.setOnTouchListener(new LoadingTouchBlocker(this));
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Items per page in mode 2; mode 1 sends no paging values.
     */
    private int pageSize = 10;

    /**
     * Passes the current list to the adapter and redraws every row.
     */
    final void refreshAdapter() {
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Page asked for next in mode 2; onRefresh resets it to 1, and it is package-visible to other
     * classes here.
     */
    int pageNo;

    @Override
    public void onRefresh() {
        // The pull spinner is hidden at once instead of when the response arrives.
        refreshLayout.setRefreshing(false);
        pageNo = 1;
        // Page 1 starts from an empty list.
        messages.clear();
        loadMessages();
    }

    /**
     * Only a live overview reloads; the screen stops listening when it is destroyed.
     */
    @Override
    public void onMessagesChanged() {
        if (listType == 1 && !isDestroyed()) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageService.removeListener(this);
    }

    LinearLayout noDataLayout, netErrorLayout, loadingView;

    private TextView refreshText;

    boolean isLoading = false;

    public void loadMessages() {

        // With no network only the error page is made visible; nothing is requested and the list
        // stays as onRefresh left it.
        if (NetworkHelper.isNetworkAvailable(context)) {
            if (listType == 1) {
                // Mode 1 asks for the user's messages by userId alone, without paging values.
                VolleyRequest vr = new VolleyRequest();
                vr.context = this;
                vr.requestUrl = R.string.url_message;
                vr.parser = new NewBaseMessageListParser();
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("userId", userId);
                vr.requestData = dataMap;
                doRequest(vr, listCallback, false, true, HttpMethod.get);
            } else if (listType == 2) {
                // Mode 2 adds the type and page; after a refresh it sends pageNo 1 with pageSize
                // 10.
                VolleyRequest vr = new VolleyRequest();
                vr.context = this;
                vr.requestUrl = R.string.url_message_type;
                vr.parser = new ResultListMessageParser();
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("userId", userId);
                dataMap.put("msgType", msgType);
                dataMap.put("pageSize", pageSize);
                dataMap.put("pageNo", pageNo);
                vr.requestData = dataMap;
                doRequest(vr, listCallback, false, true, HttpMethod.get);
            }
        } else {
            netErrorLayout.setVisibility(LinearLayout.VISIBLE);
        }
    }

    /**
     * One callback shared by both modes, built with this activity.
     */
    private RequestCallback listCallback = new MessageListLoadCallback(this);

    /**
     * Created in initData, handed to the adapter and cleared on each refresh.
     */
    List<NewBaseMessage> messages;

    MessageAdapter adapter;

    private SimpleToolbar toolbar;

    /**
     * Attached to the list only in mode 2.
     */
    private RecyclerView.OnScrollListener scrollListener = new MessageListScrollListener(this);

    LinearLayoutManager layoutManager;

}
