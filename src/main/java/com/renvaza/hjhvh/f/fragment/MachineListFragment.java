/*
 * Shows the user's machines as a paged, pull-to-refresh list with a filter drawer and a search
 * shortcut. onCreateView reads the user id, builds the views, then requests the filter conditions
 * and the first page of devices. All network calls go through the host activity, which onAttach
 * requires to implement MachineListListener. Results come back through helper classes in this
 * package that are constructed with this fragment, so they can reach its package-private fields
 * such as pointList, pageNo, refreshing and siftParameter. Without a network, the device list
 * comes from the MachineListInfo row stored in greenDAO for this user id.
 */
package com.renvaza.hjhvh.f.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.LocationMapAdapter;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;
import com.renvaza.hjhvh.bean.fast.LocationSiftInfo;
import com.renvaza.hjhvh.bean.fast.LocationSiftParameter;
import com.renvaza.hjhvh.bean.greendaoEntity.MachineListInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.MachineListInfoDao;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.f.fragment.listener.MachineListListener;
import com.renvaza.hjhvh.parser.LocationSiftInfoParser;
import com.renvaza.hjhvh.parser.VehicleListParser;
import com.renvaza.hjhvh.ui.activity.SearchActivity;
import com.renvaza.hjhvh.ui.view.RightDrawer;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import app.network.HttpMethod;
import app.ui.BaseActivity.RequestCallback;
import app.util.FileUtils;
import app.util.NetworkHelper;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备列表Fragment
 */

public class MachineListFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private String mTag = "MachineFragment";

    private ImageView searchIcon;
    private LinearLayout noDataView;
    private LinearLayout loadingView;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Sent with every device list request; pageNo starts at 1 and onRefresh resets it to 1.
     */
    private int pageSize = 10;
    int pageNo = 1;
    int userId = 0;
    /**
     * Sent as remoteIDOrVin in every device list body; it starts as an empty string.
     */
    private String remoteIdOrVin = "";
    /**
     * Its getters fill the rentCstId, rentState, oem and vehicle type, height and power entries of
     * each device list body.
     */
    LocationSiftParameter siftParameter = new LocationSiftParameter();
    /**
     * Replaced by the cached vehicle list when the offline path finds a stored MachineListInfo.
     */
    private List<LocationMapPointInfo> vehicleList = new ArrayList<>();

    private MachineListListener listener;

    LocationMapAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Rows handed to the adapter. It is null until the first onRefresh creates it, which is why
     * refreshAdapter checks for null.
     */
    List<LocationMapPointInfo> pointList;
    /**
     * Obtained in onAttach, so the offline fallback in loadDeviceList needs the fragment to be
     * attached.
     */
    MachineListInfoDao machineDao;
    private MachineListInfo cachedMachine;
    Context context;
    /**
     * Set on pull-to-refresh and cleared once the device list request is under way, or when the
     * load falls back to the offline path.
     */
    boolean refreshing = false;

    /**
     * The callbacks and the scroll listener each hold a reference back to this fragment.
     * listCallback also receives the offline results directly from loadDeviceList.
     */
    private RequestCallback<List<LocationMapPointInfo>> listCallback = new MapPointCallback(this);

    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);
    private RequestCallback<LocationSiftInfo> siftCallback = new LocationSiftCallback(this);
    /**
     * The vehicle filter sliding in from the right; its "ok" is handled by SiftHandler.
     */
    DrawerLayout drawerLayout;
    RightDrawer rightDrawer;

    /**
     * Needs context to be set first, because the layout manager, the divider and RightDrawer are
     * all built from it.
     */
    private void initViews(View view) {
        searchIcon = (ImageView) view.findViewById(R.id.ivForSearch);
        searchIcon.setOnClickListener(this);
        noDataView = (LinearLayout) view.findViewById(R.id.page_no_data);
        noDataView.setOnClickListener(this);
        loadingView = (LinearLayout) view.findViewById(R.id.loadView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_swipe_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(scrollListener);
        // pointList is still null here on the first creation; rows appear once refreshAdapter
        // hands the adapter a list.
        adapter = new LocationMapAdapter(getContext(), pointList);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new TouchBlocker(this));
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        rightDrawer = new RightDrawer(context, new SiftHandler(this));
        rightDrawer.initView(view);
        // Lets RightDrawer react whenever the filter drawer finishes closing, whether by a swipe
        // or from code.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                rightDrawer.onDrawerClosed();
            }
        });
    }


    /**
     * 更新列表数据
     */
    final void refreshAdapter() {
        // Skipped until onRefresh has created the list. notifyDataSetChanged redraws every row,
        // not only the rows that changed.
        if (pointList == null) return;
        adapter.setPoints(pointList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示列表
     */
    final void showList() {
        recyclerView.setVisibility(View.VISIBLE);//显示列表
        loadingView.setVisibility(View.GONE);//隐藏加载
        noDataView.setVisibility(View.GONE);//隐藏无数据
    }

    /**
     * 显示加载界面
     */
    final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);//显示加载
        recyclerView.setVisibility(View.GONE);//隐藏列表
        noDataView.setVisibility(View.GONE);//隐藏无数据
    }

    /**
     * 没有数据
     */
    final void showNoData() {
        noDataView.setVisibility(View.VISIBLE);//显示无数据
        loadingView.setVisibility(View.GONE);//隐藏加载
        recyclerView.setVisibility(View.GONE);//隐藏列表
    }

    public static MachineListFragment newInstance() {
        return new MachineListFragment();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        refreshing = true;
        // The spinner is switched off at once rather than when the reload ends.
        refreshLayout.setRefreshing(false);
        // Paging restarts at 1 and the rows are emptied first, so the new first page replaces the
        // old list; the list is created here on the first call.
        pageNo = 1;
        if (pointList == null) pointList = new ArrayList<>();
        pointList.clear();
        loadDeviceList();
    }

    /**
     * 获取条件数据请求
     */
    public void loadConditionDetail() {
        if (NetworkHelper.isNetworkAvailable(context)) {
            // The id is read again from preferences only while it is still 0, the default when
            // none is stored.
            if (userId == 0)
                userId = new PrefsStore(getContext()).getInt("user_id", 0);
            VolleyRequest request = new VolleyRequest();
            request.context = getContext();
            request.requestUrl = R.string.url_condition_detail;
            request.parser = new LocationSiftInfoParser();
            // Flags follow MachineListListener: no loading dialog, errors shown, GET. listener
            // is dereferenced without a check, so this must only run while attached.
            listener.sendRequest(request, siftCallback, false, true, HttpMethod.get);
        } else {
            FileUtils.showToast(context, getString(R.string.net_error));
        }
    }

    /**
     * 获取设备列表数据请求
     */
    public void loadDeviceList() {
        // Online, the body is serialised to JSON and sent through the host as a POST whose only
        // entry, param, holds that JSON text. Example: after onRefresh, pageNo 1 and pageSize 10
        // go out with the stored userId and an empty remoteIDOrVin. Like loadConditionDetail, this
        // dereferences listener, so it needs the fragment to be attached.
        if (NetworkHelper.isNetworkAvailable(context)) {
            VolleyRequest request = new VolleyRequest();
            request.context = getContext();
            request.requestUrl = R.string.url_device_list;
            request.parser = new VehicleListParser();
            HashMap<String, Object> body = new HashMap<>();
            body.put("userId", userId);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            body.put("remoteIDOrVin", remoteIdOrVin);
            body.put("rentCstId", siftParameter.getRentCstId());
            body.put("rentState", siftParameter.getRentState());
            body.put("oem", siftParameter.getOem());
            body.put("vehTypeList", siftParameter.getVehTypeList());
            body.put("vehHighList", siftParameter.getVehHighList());
            body.put("vehPowerList", siftParameter.getVehPowerList());
            String json = JSON.toJSONString(body);
            Log.d("设备列表请求json...", json);

            HashMap<String, Object> param = new HashMap<>();
            param.put("param", json);
            request.requestData = param;
            listener.sendRequest(request, listCallback, false, true, HttpMethod.post);

        } else {
            // Offline, the flag is cleared here because no request will follow. The cached list is
            // then fed to listCallback as if the server had answered.
            refreshing = false;
            FileUtils.showToast(context, getString(R.string.net_error));
            try {
                // detachAll clears greenDAO's identity scope, so the query reads the row from the
                // database instead of returning an entity that is already loaded.
                machineDao.detachAll();
                //从数据库查询缓存的数据
                org.greenrobot.greendao.query.QueryBuilder<MachineListInfo> qb = machineDao.queryBuilder();
                // The cache row is keyed by user id. unique() throws if more than one row matches,
                // and the catch below turns that into a failed result.
                qb.where(MachineListInfoDao.Properties.Id.eq(Long.valueOf(userId)));
                cachedMachine = qb.build().unique();
                if (cachedMachine != null) {
                    vehicleList = cachedMachine.getVehList();
                    // Reported as a success whatever the cached list holds.
                    listCallback.onResult(vehicleList, true);
                } else {
                    // With no cached row for this user, a failure with no data is reported, the
                    // same as for any exception below.
                    listCallback.onResult(null, false);
                }
            } catch (Exception e) {
                Log.e(mTag, "Query LocationMapInfoDao" + e.getMessage());
                e.printStackTrace();
                listCallback.onResult(null, false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails as soon as the fragment is attached, so later listener calls can rely on the host.
        if (!(context instanceof MachineListListener))
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");

        listener =  (MachineListListener) context;

        // Fetched on each attach from the shared DbManager session.
        machineDao = DbManager.getInstance().getSession().getMachineListInfoDao();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivForSearch://点开搜索页面
                SearchActivity.start(context);
                break;
            case R.id.page_no_data://重新加载数据
                onRefresh();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_machine_list, container, false);
        // Must be set before initViews, which builds the layout manager, the divider and the
        // drawer from it.
        context = getActivity();
        userId = new PrefsStore(getContext()).getInt("user_id", 0);
        initViews(view);
        // The filter conditions are requested before the first device page. onRefresh also creates
        // pointList.
        loadConditionDetail();
        onRefresh();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The request methods dereference listener, so they must not run after detach.
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A spinner that is still showing stops when the fragment is hidden; showing the fragment
        // again does not restart it.
        if (hidden) {
            if (refreshLayout != null && refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }
    }
}
