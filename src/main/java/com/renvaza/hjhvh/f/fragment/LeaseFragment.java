/*
 * Shows a machine's lease details as a two-section list, first with placeholder values and then
 * with the fetched data once the host has run the lease request. onCreate reads the VIN from the
 * arguments set by newInstance. onCreateView sets up the list, shows it at once and posts the VIN
 * through the host's MachineListListener, whose reply goes to loadCallback. showInfoList rebuilds
 * the whole list from leaseInfo and gives the RecyclerView a new adapter each time, so it can run
 * again whenever leaseInfo changes.
 */
package com.renvaza.hjhvh.f.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.DailyBriefAdapter;
import com.renvaza.hjhvh.bean.fast.VehicleLeaseInfo;
import com.renvaza.hjhvh.f.fragment.listener.MachineListListener;
import com.renvaza.hjhvh.f.info.InfoList;
import com.renvaza.hjhvh.parser.VehicleLeaseParser;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;

import java.util.HashMap;

/**
 * 租凭用户信息
 */
public class LeaseFragment extends Fragment {
    private InfoList infoList;
    //设备号
    private String vin;
    private MachineListListener callback;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Starts null, so the first list built shows placeholders in every lease row.
     */
    VehicleLeaseInfo leaseInfo;
    private BaseActivity.RequestCallback<VehicleLeaseInfo> loadCallback = new VehicleLeaseCallback(this);

    public LeaseFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the VIN under "param1", where onCreate reads it back. The fragment must be made
     * through this method, because onCreate needs these arguments.
     */
    public static LeaseFragment newInstance(String vin) {
        LeaseFragment fragment = new LeaseFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", vin);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds nine items in order: a header, three user rows, a header and four lease rows, so ids
     * run from "0" to "8". Data is used only when leaseInfo has a non-empty name; otherwise every
     * value keeps the placeholder text.
     */
    private InfoList buildInfoList() {
        InfoList model = new InfoList();
        String userName = "无租赁信息";
        String workAddress = "无租赁信息";
        String leaseStartTime = "无租赁信息";
        String leaseDays = "无租赁信息";
        String leaseLeftDays = "无租赁信息";
        String leaseAlarmDays = "无租赁信息";
        if (leaseInfo != null && leaseInfo.getName() != null && leaseInfo.getName().length() > 0) {
            userName = leaseInfo.getName();
            workAddress = leaseInfo.getAddress();
            leaseStartTime = leaseInfo.getStartDate();
            leaseDays = String.valueOf(leaseInfo.getRentDays());
            // Days left are shown only when positive; for example, 0 or -3 shows the expiry text
            // instead.
            leaseLeftDays = leaseInfo.getSurplusDays() > 0 ? String.valueOf(leaseInfo.getSurplusDays()) : "租期已到";
            // The reminder row keeps the placeholder unless FileUtils.hasValue accepts the alarm
            // days, which then get the day unit appended; for example, 3 becomes "3天".
            if (FileUtils.hasValue(leaseInfo.getAlarmDays())) {
                leaseAlarmDays = leaseInfo.getAlarmDays() + "天";
            }
        }

        //用户信息
        model.addHeader("租赁用户信息");
        model.addRow("用户名", userName);
        model.addRow("工地地址", workAddress);
        // The phone row always shows a dash; no lease field feeds it.
        model.addRow("电话", "-");

        //租赁管理
        model.addHeader("租赁管理");
        model.addRow("租赁开始", leaseStartTime);
        model.addRow("租赁天数", leaseDays);
        model.addRow("剩余天数", leaseLeftDays);
        model.addRow("提醒天数", leaseAlarmDays);

        return model;
    }

    /**
     * Posts the VIN to the lease URL through the host and parses the reply with
     * VehicleLeaseParser. The fragment must be attached, since both getActivity and callback come
     * from attachment.
     */
    private void loadLeaseData() {
        VolleyRequest request = new VolleyRequest();
        request.context = getActivity().getApplicationContext();
        request.requestUrl = R.string.url_veh_get_veh_lease_data;
        HashMap<String, Object> paramHeader = new HashMap<>();
        paramHeader.put("vin", vin);
        request.requestData = paramHeader;
        request.parser = new VehicleLeaseParser();
        this.callback.sendRequest(request, loadCallback, true, true, HttpMethod.post);
    }

    /**
     * Rebuilds from the current leaseInfo and replaces the adapter, so earlier items are dropped
     * rather than merged. The view must exist, since recyclerView is set in onCreateView.
     */
    final void showInfoList() {
        infoList = buildInfoList();
        DailyBriefAdapter adapter = new DailyBriefAdapter(infoList.items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MachineListListener, as every request goes through it;
        // any other host fails at attach.
        if (context instanceof MachineListListener) {
            callback = (MachineListListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vin = (String) getArguments().getSerializable("param1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View views = inflater.inflate(R.layout.fragment_lease_machine, container, false);

        refreshLayout = (SwipeRefreshLayout) views.findViewById(R.id.layout_swipe_refresh);
        // Pull-to-refresh is switched off, so the layout never triggers a reload.
        refreshLayout.setEnabled(false);

        recyclerView = (RecyclerView) views.findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The list appears at once with placeholders, before the request is sent.
        showInfoList();

        loadLeaseData();

        return views;
    }
}
