/*
 * Shows a rental customer's details and the vehicles leased to them as rows of one RecyclerView
 * list, and lets the user select vehicles to return or to re-lease with a new end date. The
 * customer arrives as an intent extra in bindViews; loadData then posts a vehicle-list request,
 * and setVehicles rebuilds the SettingsList with nine header rows followed by one row per vehicle
 * and hands its entries to the adapter. The toolbar's right title toggles edit mode, which makes
 * rows checkable and shows the action bar; checked rows map back to rentVehicles by their position
 * after the header rows. Return and re-lease both post the selected vehicles and share one result
 * callback.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.base.core.util.DateUtils;
import app.util.DialogUtils;
import app.util.FileUtils;
import app.util.PrefsStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.BaseResult;
import com.renvaza.hjhvh.bean.fast.CstInfo;
import com.renvaza.hjhvh.bean.fast.RentVehInfo;
import com.renvaza.hjhvh.parser.BaseResultParser;
import com.renvaza.hjhvh.parser.RentVehListParser;
import com.renvaza.hjhvh.util.DeviceIconResolver;
import com.renvaza.hjhvh.adapter.MachineListAdapter;
import com.renvaza.hjhvh.f.fragment.listener.VolleyRequestHost;
import com.renvaza.hjhvh.f.info.SettingsList;
import com.renvaza.hjhvh.f.info.SettingsList.SettingsEntry;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CstInfoActivity extends BaseActivity
        implements VolleyRequestHost, MachineListAdapter.OnItemCheckedListener {
    /**
     * Customer taken from the "key_intent_info" extra; its rentCstId keys the vehicle list request
     * and its fields fill the header rows.
     */
    CstInfo cstInfo;
    Context context = this;
    private RecyclerView recyclerView;
    /**
     * Backing rows for the list: showCstInfo adds the header rows and addVehicleRow one row per
     * vehicle; its entries list is what the adapter displays.
     */
    private SettingsList vehicleModel;
    private MachineListAdapter adapter;
    private LinearLayout editLayout;
    private TextView selectButton, returnButton, reletButton; // 选择，还，续租
    // 编辑状态标识
    private boolean editMode;
    /**
     * Vehicles in the same order as their rows, so a row index minus the header count gives the
     * index here.
     */
    private List<RentVehInfo> rentVehicles;
    private SimpleToolbar toolbar;
    /**
     * End date as text; submitLease parses it with DateUtils and sends it reformatted.
     */
    String endDateText;
    /** 请求回调 */
    private RequestCallback<BaseResult> leaseCallback = new CstInfoResultCallback(this);
    /**
     * Receives the parsed vehicle list requested by loadVehicles.
     */
    private RequestCallback<List<RentVehInfo>> vehicleListCallback = new RentVehListCallback(this);

    /** 显示用户信息 */
    private void showCstInfo() {
        // Adds exactly nine rows: a title, six customer fields, the lease count and the
        // lease-vehicle action row that onResult matches by its title; getSelectedVehicles depends
        // on this count.
        if (cstInfo != null) {
            vehicleModel.addItem(null,getString(R.string.cst_info));
            vehicleModel.addAction(null, "用户名:" + cstInfo.getRentCstName(), null);
            vehicleModel.addAction(null, "电话:" + cstInfo.getRentCstCell(), null);
            vehicleModel.addAction(null, "地址:" + cstInfo.getAddress(), null);
            vehicleModel.addAction(null, "公司名称:" + cstInfo.getCompany(),null);
            vehicleModel.addAction(null, "邮箱:" + cstInfo.getEmail(), null);
            vehicleModel.addAction(null, "备注:" + cstInfo.getDetail(), null);

            // Reads rentVehicles.size(), so rentVehicles must already hold the new list, as
            // setVehicles ensures before calling this.
            vehicleModel.addItem(null, getString(R.string.lease_count) + ":" + rentVehicles.size());
            vehicleModel.addAction(null,getString(R.string.lease_vehicle), null);
        }
    }

    /** 返回已选择的设备 */
    private List<Object> getSelectedVehicles() {
        List<Object> vehicles = new ArrayList<Object>();
        // 前9行为客户信息，之后为车辆
        List<SettingsEntry> entries = vehicleModel.entries;
        // Skips the nine header rows from showCstInfo; for example a checked row at index 11 maps
        // to rentVehicles.get(2). Adding or removing a header row means changing this offset.
        int offset = 9;
        for (int i = offset; i < entries.size(); i++) {
            SettingsEntry entry = entries.get(i);
            if (entry.isChecked()) {
                RentVehInfo info = rentVehicles.get(i - offset);
                vehicles.add(info);
            }
        }
        return vehicles;
    }

    /** 加载设备列表 */
    final void loadVehicles() {
        VolleyRequest r = new VolleyRequest();
        r.context = this;
        r.requestUrl = R.string.url_get_veh_from_cst_list;
        r.requestData = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // The request body is a single field, param, whose value is the JSON text of this map.
        map.put("rentCstId", cstInfo.getRentCstId());
        r.requestData.put("param", JSON.toJSONString(map));
        r.parser = new RentVehListParser();
        // The two true flags are showLoading and showError, as named in sendRequest.
        doRequest(r, vehicleListCallback, true, true, HttpMethod.post);
    }

    /** 提交租赁 */
    final void submitLease() {
        // endDateText must be in a form DateUtils.parseDate accepts; it is parsed and reformatted
        // so the request carries DateUtils' own date format.
        Date date = DateUtils.parseDate(endDateText);
        VolleyRequest r = new VolleyRequest();
        r.context = this;
        r.requestUrl = R.string.url_rent_veh_lease;
        r.requestData = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("endDate", DateUtils.formatDate(date));
        // The selected RentVehInfo objects are serialised whole into leaseList.
        map.put("leaseList", getSelectedVehicles());
        r.requestData.put("param", JSON.toJSONString(map));
        r.parser = new BaseResultParser();
        doRequest(r, leaseCallback, true, true, HttpMethod.post);
    }

    /** 退出编辑状态 */
    final void exitEditMode() {
        // The same three steps as the toolbar toggle in handleClick, but forced off; onBackPressed
        // uses this.
        editMode = false;
        adapter.setSelectable(editMode);
        editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /** 归还设备 */
    final void returnVehicles() {
        VolleyRequest r = new VolleyRequest();
        r.context = this;
        r.requestUrl = R.string.url_rent_veh_back;
        r.requestData = new HashMap<String, Object>();
        // Unlike submitLease, param here is a bare JSON array of the selected vehicles with no
        // wrapping object or end date.
        JSONArray array = new JSONArray(getSelectedVehicles());
        r.requestData.put("param", array.toJSONString());
        r.parser = new BaseResultParser();
        doRequest(r, leaseCallback, true, true, HttpMethod.post);
    }

    /** 显示归还弹框 */
    private void showReturnDialog() {
        // Confirming runs CstInfoActionClickListener and cancelling runs
        // CstInfoCancelClickListener, each holding this activity.
        DialogUtils.showDialog(context, getString(R.string.return_vehicle_tip),
                getString(R.string.dialog_title),
                getString(R.string.dialog_ok), new CstInfoActionClickListener(this),
                getString(R.string.dialog_cancel), new CstInfoCancelClickListener(this));
    }

    /** 显示选择弹框 */
    private void showSelectDialog() {
        // Re-leasing starts here: the date picker's set, confirm and dismiss events go to three
        // listeners that each hold this activity.
        CstInfoDateSetListener dateSetListener = new CstInfoDateSetListener(this);
        DateConfirmClickListener confirmListener = new DateConfirmClickListener(this);
        CstInfoDismissClickListener dismissListener = new CstInfoDismissClickListener(this);
        DialogUtils.showDatePicker(this, dateSetListener, confirmListener, dismissListener);
    }

    /** 添加一行车辆数据到列表 */
    private void addVehicleRow(RentVehInfo vehicle) {
        // A null vehicle gets no row.
        if (vehicle == null) {
            return;
        }
        String vin = vehicle.getVin();
        String startDate = vehicle.getRentDate();
        int days = vehicle.getRentDays();
        String startDateStr = getString(R.string.start_date);
        String daysStr = getString(R.string.rent_date);
        // Row subtitle built from string resources, e.g. with rent date d and 30 days it reads
        // start-label:d rent-label:30.
        String title = startDateStr + ":" + startDate + " " + daysStr + ":" + days;
        // Row keyed by VIN with type 3; all six status flags are decoded by DeviceIconResolver
        // from the same rentSpVehState value.
        vehicleModel.add(vehicle.getVin(), 3, vin, title, DeviceIconResolver.isNoFault(vehicle.getRentSpVehState()),
                DeviceIconResolver.isCarOn(vehicle.getRentSpVehState()),
                DeviceIconResolver.isGpsOn(vehicle.getRentSpVehState()),
                DeviceIconResolver.isGprsOn(vehicle.getRentSpVehState()),
                DeviceIconResolver.isAlarmed(vehicle.getRentSpVehState()),
                DeviceIconResolver.isValid(vehicle.getRentSpVehState()));
    }

    /** 加载设备数据 */
    void setVehicles(List<RentVehInfo> vehicles) {
        // Creates the list on first load so clearVehicles can call clear() on it.
        if (rentVehicles == null) {
            rentVehicles = new ArrayList<RentVehInfo>();
        }
        // 清空之前的数据
        clearVehicles();
        //保存数据
        rentVehicles = vehicles;
        // Header rows go first so vehicle rows start after the nine header rows.
        showCstInfo();
        for (RentVehInfo vehicle : rentVehicles) {
            addVehicleRow(vehicle);
        }
        // Hands the rebuilt entries to the adapter; edit mode is left as it was, so a reload does
        // not exit it.
        adapter.setItems(vehicleModel.entries);
    }

    /** 清空数据 */
    private void clearVehicles() {
        // Only reached from setVehicles, after rentVehicles has been made non-null.
        rentVehicles.clear();
        vehicleModel.clear();
    }

    /** 选中回调 */
    @Override
    public void onItemChecked(int position, boolean checked) {
        // Recounts checked rows over all entries instead of using position and checked, so the
        // button text stays correct however the change happened; with two rows checked it shows
        // the formatted tip with 2.
        String info;
        if (vehicleModel != null && vehicleModel.entries != null) {
            int count = 0;
            List<SettingsEntry> entries = vehicleModel.entries;
            for (SettingsEntry entry : entries) {
                if (entry.isChecked()) {
                    ++count;
                }
            }
            if (count == 0) {
                info = getString(R.string.select_vehicle_tip);
            }else {
                info = String.format(getString(R.string.select_vehicle_tip_have), count);
            }
            selectButton.setText(info);
        }
    }

    /** Click Action */
    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.txt_left_title:
                this.finish();
                break;
            case R.id.txt_right_title:
                // Edit mode toggles only when the adapter exists and there is at least one
                // vehicle; otherwise a toast shows the return error.
                if (adapter != null && rentVehicles != null && !rentVehicles.isEmpty()) {
                    editMode = !editMode;
                    adapter.setSelectable(editMode);
                    editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
                }else {
                    FileUtils.toast(context,getString(R.string.return_vehicle_error));
                }
                break;
            // Return asks for confirmation before anything is sent; re-lease first asks for an end
            // date.
            case R.id.return_vehicle:
                showReturnDialog();
                break;
            case R.id.relet_vehicle:
                showSelectDialog();
                break;
        }
    }

    /** 请求网络接口 */
    @Override
    public void sendRequest(VolleyRequest r, RequestCallback callback, boolean showLoading, boolean showError, HttpMethod method) {
        // Lets other components acting through VolleyRequestHost send requests via this activity's
        // doRequest.
        doRequest(r, callback, showLoading, showError, method);
    }

    /** List Item Click Callback */
    @Override
    public void onResult(Object obj) {
        // Every item click is treated as a SettingsEntry; only the lease-vehicle row, matched by
        // its title text, opens AddNewVehiclesActivity with 0, the customer and the stored user_id
        // (0 when not stored).
        SettingsEntry entry = (SettingsEntry) obj;
        if (getString(R.string.lease_vehicle).equals(entry.title)) {
            PrefsStore prefsStore = new PrefsStore(context);
            AddNewVehiclesActivity.start(this, 0, cstInfo, prefsStore.getInt("user_id",0));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reloads the vehicle list so the rows reflect
        // the change.
        if (resultCode == Activity.RESULT_OK) {
            //加载数据
            loadVehicles();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only the next press closes the activity.
        if (editMode) {
            exitEditMode();
        }else {
            super.onBackPressed();
        }
    }

    /** 初始化View */
    @Override
    protected void initData() {
        selectButton = findViewById(R.id.select_vehicle);
        returnButton = findViewById(R.id.return_vehicle);
        reletButton = findViewById(R.id.relet_vehicle);

        editLayout = findViewById(R.id.layout_edit);

        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given the entries list of this model; setVehicles later passes the same
        // list again through setItems.
        vehicleModel = new SettingsList();
        adapter = new MachineListAdapter(vehicleModel.entries, this);
        recyclerView.setAdapter(adapter);

        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setMainTitle(getString(R.string.title_cst_info));
        // Tapping this right title toggles edit mode in handleClick.
        toolbar.setRightTitleText("租/还");
    }

    /** bind View */
    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_cst_info);
        // The caller must put a CstInfo under "key_intent_info"; loadVehicles reads its id.
        cstInfo = (CstInfo) getIntent().getSerializableExtra("key_intent_info");
    }

    /** load data */
    @Override
    protected void loadData() {
        loadVehicles();
    }

    /** 设置监听 */
    @Override
    protected void setListeners() {
        // This activity handles these clicks in handleClick by view id; select_vehicle gets no
        // listener and only shows the checked count.
        returnButton.setOnClickListener(this);
        reletButton.setOnClickListener(this);
        adapter.setCheckedListener(this);
        toolbar.setLeftTitleClickListener(this);
        toolbar.setRightTitleClickListener(this);
    }
}
