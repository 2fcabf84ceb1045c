/*
 * Looks up VINs on the server as the user types and lists them, and shows saved search history
 * when the query is empty. SearchQueryListener calls searchVin or loadHistory. VinSearchCallback
 * refills vinResults, the list the adapter shows, and hides the history label. History is a JSON
 * list stored in prefs under search_history_list. bindViews creates prefs, initData finds the
 * views, and loadData builds the adapter before loadHistory uses it.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.parser.VinListParser;
import com.renvaza.hjhvh.adapter.StringListAdapter;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {

    SearchView searchView;
    ListView resultList;
    StringListAdapter adapter;
    PrefsStore prefs;
    List<String> vinResults;
    TextView historyView;
    Context context = this;
    List<String> history;

    /**
     * Both lists start empty, so the adapter starts with a list rather than null.
     */
    public SearchActivity() {
        this.vinResults = new ArrayList<>();
        this.history = new ArrayList<>();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    void searchVin(String vin) {
        VolleyRequest request = new VolleyRequest();
        request.context = this;
        request.requestUrl = R.string.url_vins;
        request.parser = new VinListParser();
        HashMap<String, Object> para = new HashMap<>();
        para.put("vin", vin);
        request.requestData = para;
        // Each search gets its own callback and is sent as GET.
        doRequest(request, new VinSearchCallback(this), false, false, HttpMethod.get);
    }

    /**
     * With nothing stored, the list and the history label are left as they are; otherwise history
     * is replaced by the parsed list and shown.
     */
    final void loadHistory() {
        String historyStr = prefs.getString("search_history_list", "");
        if (FileUtils.isNotEmpty(historyStr)) {
            history = JSON.parseObject(historyStr, List.class);
            historyView.setVisibility(View.VISIBLE);
            adapter.setItems(history);
        }
    }

    @Override
    protected void handleClick(final View v) {
        switch (v.getId()) {
            case R.id.txt_left_title:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        TextView titleTxt = findViewById(R.id.txt_main_title);
        titleTxt.setText("搜索");
        historyView = findViewById(R.id.tv_history);
        findViewById(R.id.txt_left_title).setOnClickListener(this);
        searchView = findViewById(R.id.sv_search);
        searchView.setIconifiedByDefault(true);
        // Opens the search field at once, even though it is iconified by default.
        searchView.onActionViewExpanded();
        resultList = findViewById(R.id.lv_result);
        resultList.setTextFilterEnabled(true);
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_search);
        prefs = new PrefsStore(context);
    }

    @Override
    protected void loadData() {
        adapter = new StringListAdapter(context, vinResults);
        resultList.setAdapter(adapter);
        loadHistory();
    }

    @Override
    protected void setListeners() {
        // A tap on the search icon goes to handleClick, which acts only on the left title.
        searchView.setOnSearchClickListener(this);
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        resultList.setOnItemClickListener(new SearchItemClickListener(this));
    }
}
