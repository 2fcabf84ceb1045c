/*
 * Shows the user's lease customers as a list grouped under initial letters, with pinned headers.
 * When a network is available, data comes from the server through requestCstList and
 * LeaseListCallback. Otherwise loadLocalList reads the local CstInfo table, groups and sorts the
 * rows, and hands the map to showList. The refresh button and a successful return from
 * AddCstActivity (request code 0) ask the server again. Tapping a row opens CstInfoActivity with
 * that customer.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.NetworkHelper;
import app.util.PrefsStore;

import lib.pinyin.PinyinConverter;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.CstInfo;
import com.renvaza.hjhvh.bean.fast.CstInfoDao;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.parser.CstInfoListParser;
import com.renvaza.hjhvh.adapter.CstInfoAdapter;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.PinnedHeaderListView;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class LeaseManagerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Context context = this;
    private SimpleToolbar toolbar;
    private TextView refreshView;
    private PinnedHeaderListView listView;
    private CstInfoAdapter adapter;
    private PrefsStore userPrefs;
    CstInfoDao cstInfoDao;
    LinearLayout noDataLayout;
    LinearLayout netErrorLayout;
    LinearLayout loadingLayout;
    /**
     * Receives the parsed list for every requestCstList call; one instance is created with the
     * activity and reused.
     */
    private BaseActivity.RequestCallback<List<CstInfo>> cstCallback = new LeaseListCallback(this);

    /**
     * Builds the grouped list from the stored CstInfo rows. Customers with a null or empty name
     * are skipped and appear in no group. If the table is empty, only the no-data page is shown
     * and the list is left as it was.
     */
    final void loadLocalList() {
        List<CstInfo> infos = cstInfoDao.queryBuilder().build().list();
        if (infos != null && !infos.isEmpty()) {
            HashMap<String, List<CstInfo>> groups = new HashMap<>(infos.size());
            for (CstInfo info : infos) {
                String name = info.getRentCstName();
                if (name == null || name.isEmpty()) continue;
                // Group by the first letter of the name's pinyin spelling
                char first = name.charAt(0);
                // When the converter returns spellings, the first letter of the first one replaces
                // the character; otherwise the raw character is kept, and addToGroup decides
                // whether it counts as a letter.
                String[] letters = PinyinConverter.toPinyinArray(first);
                if (letters != null) {
                    first = letters[0].charAt(0);
                }
                addToGroup(groups, String.valueOf(first), info);
            }
            showList(sortGroups(groups));
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the stored user_id, or 0 when none is stored, to the customer-list URL.
     * CstInfoListParser parses the response and cstCallback receives it. Both boolean flags of
     * doRequest are off.
     */
    private void requestCstList() {
        VolleyRequest request = new VolleyRequest();
        request.context = getApplicationContext();
        request.requestUrl = R.string.url_get_cst_list;
        HashMap<String, Object> data = new HashMap<>();
        data.put("userID", userPrefs.getInt("user_id", 0));
        request.requestData = data;
        request.parser = new CstInfoListParser();
        doRequest(request, cstCallback, false, false, HttpMethod.post);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, LeaseManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * The first call creates the adapter with section headers and attaches it to the list. Later
     * calls reuse it and reload its groups, passing "Rent_CST_ID" as the second argument of
     * loadGroups.
     */
    private void showList(HashMap<String, List<CstInfo>> cstGroupMap) {
        if (adapter == null) {
            adapter = new CstInfoAdapter(context, cstGroupMap, 0);
            adapter.setHeadersEnabled(true);
            listView.setAdapter(adapter);
        } else {
            adapter.loadGroups(cstGroupMap, "Rent_CST_ID");
        }
    }

    /**
     * Appends info to the list under groupName and creates that list on first use. Every key that
     * FileUtils.isLetter rejects is filed under "#", so all such customers share one group.
     */
    private void addToGroup(HashMap<String, List<CstInfo>> cstGroupMap, String groupName, CstInfo info) {
        if (!FileUtils.isLetter(groupName)) {
            groupName = "#";
        }
        if (cstGroupMap.containsKey(groupName)) {
            cstGroupMap.get(groupName).add(info);
        } else {
            List<CstInfo> list = new ArrayList<>();
            list.add(info);
            cstGroupMap.put(groupName, list);
        }
    }

    /**
     * Returns a LinkedHashMap whose insertion order is the keys sorted by String.compareTo, so the
     * adapter sees the groups in that order. For example, keys {"b", "#", "A"} come out as "#",
     * "A", "b", because '#' sorts before letters and uppercase before lowercase. Each group's list
     * is also sorted in place with CstNameComparator. A null map gives null.
     */
    private HashMap<String, List<CstInfo>> sortGroups(HashMap<String, List<CstInfo>> groups) {
        if (groups == null) return null;
        Set<String> names = groups.keySet();
        ArrayList<String> nameList = new ArrayList<>(names);
        Collections.sort(nameList);
        LinkedHashMap<String, List<CstInfo>> sorted = new LinkedHashMap<>(groups.size());
        for (String name : nameList) {
            List<CstInfo> value = groups.get(name);
            Collections.sort(value, new CstNameComparator(this));
            sorted.put(name, value);
        }
        return sorted;
    }

    /**
     * The server is used when NetworkHelper reports a network; otherwise the rows already in the
     * local table are used.
     */
    private void loadCstList() {
        if (NetworkHelper.isNetworkAvailable(context)) {
            requestCstList();
        } else {
            loadLocalList();
        }
    }

    @Override
    protected void initData() {
        netErrorLayout = findViewById(R.id.page_net_error);
        noDataLayout = findViewById(R.id.page_no_data);
        listView = findViewById(R.id.list);
        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setMainTitle(getString(R.string.title_my_lease));
        toolbar.setRightTitleDrawable(R.mipmap.ic_add_cst);
        refreshView = findViewById(R.id.tv_refresh);
        loadingLayout = findViewById(R.id.loadView);
    }

    @Override
    protected void bindViews() {
        // The findViewById calls in initData find nothing unless this layout has already been set.
        setContentView(R.layout.activity_lease_manager);
        userPrefs = new PrefsStore(getApplicationContext());
        cstInfoDao = DbManager.getInstance().getSession().getCstInfoDao();
    }

    @Override
    protected void loadData() {
        loadCstList();
    }

    @Override
    protected void setListeners() {
        refreshView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        toolbar.setLeftTitleClickListener(this);
        toolbar.setRightTitleClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one handleClick passes to AddCstActivity.start, so a successful
        // add reloads the list from the server.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            requestCstList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CstInfo info = (CstInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(context, CstInfoActivity.class);
        intent.putExtra("key_intent_info", info);
        startActivity(intent);
    }

    @Override
    protected void handleClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_refresh) {
            // Refresh always asks the server, without the network check that loadCstList makes.
            requestCstList();
        } else if (id == R.id.txt_left_title) {
            finish();
        } else if (id == R.id.txt_right_title) {
            AddCstActivity.start(this, 0);
        }
    }
}
