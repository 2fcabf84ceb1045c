/*
 * Shows a remote unit's ports in a five-column grid, fetched from the server for the remoteId
 * handed in through start(). loadData reads that id, sets up the grid, its dividers and
 * pull-to-refresh, shows the spinner and calls loadPorts; each pull calls loadPorts again.
 * loadPorts posts the id with a PortTableListParser, and the response goes to
 * PortTableLoadCallback. showPortTable flattens groups of ports into one list and pads each group
 * so the next one starts on a new grid row. bindViews must run before initData, and initData
 * before loadData, since each uses what the one before set up.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import app.network.HttpMethod;
import app.widget.DividerItemDecoration;
import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.PortTableItem;
import com.renvaza.hjhvh.parser.PortTableListParser;
import com.renvaza.hjhvh.adapter.PortTableAdapter;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PortTableActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private PortTableAdapter adapter;
    private String remoteId;
    SwipeRefreshLayout refreshLayout;

    /**
     * Built once with this activity and reused for every load.
     */
    private BaseActivity.RequestCallback<ArrayList<ArrayList<PortTableItem>>> resultCallback = new PortTableLoadCallback(this);

    /**
     * The id travels as the REMOTE_ID extra and is read back in loadData.
     */
    public static void start(final Context context, final String remoteId) {
        Intent intent = new Intent(context, PortTableActivity.class);
        intent.putExtra("REMOTE_ID", remoteId);
        context.startActivity(intent);
    }

    void showPortTable(final ArrayList<ArrayList<PortTableItem>> lists) {
        ArrayList<PortTableItem> items = new ArrayList<>();

        // Needs the GridLayoutManager set in loadData; before that the layout manager is null.
        int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();

        // pad every group with empty cells so the next group starts on a new row
        for (ArrayList<PortTableItem> list : lists) {

            // Cells needed to finish the group's last row. With a span of 5, a group of 7 gives 7
            // % 5 = 2 and last = 3, so 3 blanks make 10 cells; a group of 10, or an empty group,
            // gives last = 5 and gets no blanks.
            int last = spanCount - list.size() % spanCount;
            // A group that fills whole rows gives last == spanCount.
            if (last == spanCount) {
                items.addAll(list);
            } else {
                items.addAll(list);
                for (int i = 0; i < last; i++) {
                    PortTableItem item = new PortTableItem();
                    // Port type -1 marks a padding cell that holds no port.
                    item.setPortType(-1);
                    items.add(item);
                }
            }
        }
        // A new adapter replaces the old one on every call.
        adapter = new PortTableAdapter(items);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Uses remoteId, so it must not run before loadData has read it.
     */
    private void loadPorts() {
        final VolleyRequest request = new VolleyRequest();
        request.context = getApplicationContext();
        request.requestUrl = R.string.url_rmt_port;
        request.parser = new PortTableListParser();
        HashMap<String, Object> para = new HashMap<>();
        para.put("remoteId", remoteId);
        request.requestData = para;
        doRequest(request, resultCallback, false, true, HttpMethod.post);
    }

    @Override
    protected void handleClick(final View v) {

    }

    @Override
    public void onRefresh() {
        loadPorts();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        refreshLayout = findViewById(R.id.layout_swipe_refresh);
        recyclerView = findViewById(R.id.list_view);
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_port_table);
        // Stretches the window to the full display width.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = defaultDisplay.getWidth();
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void loadData() {
        refreshLayout.setOnRefreshListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        remoteId = getIntent().getStringExtra("REMOTE_ID");

        // Two decorations, with orientation 0 and 1, both 1 dp thick with the same divider
        // drawable.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this, 0);
        int dividerSize = FileUtils.dpToPx(this, 1.0F);
        horizontalDecoration.setDividerSize(dividerSize);
        Drawable horizontalDivider = getResources().getDrawable(R.drawable.gv_divider_port_table);
        horizontalDecoration.setDivider(horizontalDivider);
        recyclerView.addItemDecoration(horizontalDecoration);

        DividerItemDecoration verticalDecoration = new DividerItemDecoration(this, 1);
        verticalDecoration.setDividerSize(FileUtils.dpToPx(this, 1.0F));
        Drawable verticalDivider = getResources().getDrawable(R.drawable.gv_divider_port_table);
        verticalDecoration.setDivider(verticalDivider);
        recyclerView.addItemDecoration(verticalDecoration);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The spinner is turned on by hand so the first load shows the same way as a
        // pull-to-refresh.
        refreshLayout.setRefreshing(true);
        loadPorts();
    }

    @Override
    protected void setListeners() {
    }

}
