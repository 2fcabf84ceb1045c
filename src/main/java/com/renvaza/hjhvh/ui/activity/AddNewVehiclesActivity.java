/*
 * Lets the user pick unrented vehicles and a lease end date for the customer passed in the intent,
 * then posts a rental record. loadData requests the unrented-vehicle list, which is parsed by
 * UnRentVehListParser and delivered to listCallback. buildSelectionList turns grouped vehicles
 * into selector entries, and their checked state decides what gets submitted. The OK button opens
 * a dialog that asks for a number. submitRentVehicles maps checked entry ids back to vehicles by
 * VIN, packs them with the dates and ids into UploadRentVehInfo, and posts it as JSON under
 * "param". This class never assigns groupedVehicles or unRentVehicles itself.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import lib.core.app.util.DateUtils;
import app.util.DialogUtils;
import app.util.PrefsStore;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.MachineListAdapter;
import com.renvaza.hjhvh.bean.fast.BaseResult;
import com.renvaza.hjhvh.bean.fast.CstInfo;
import com.renvaza.hjhvh.bean.fast.UnRentVehInfo;
import com.renvaza.hjhvh.bean.fast.UploadRentVehInfo;
import com.renvaza.hjhvh.f.fragment.listener.VolleyRequestHost;
import com.renvaza.hjhvh.f.info.SettingsList;
import com.renvaza.hjhvh.parser.BaseResultParser;
import com.renvaza.hjhvh.parser.UnRentVehListParser;
import com.renvaza.hjhvh.util.DeviceIconResolver;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 租赁页面添加机器activity
 */

public class AddNewVehiclesActivity extends BaseActivity implements VolleyRequestHost, MachineListAdapter.OnItemCheckedListener {

    RecyclerView vehicleList;
    MachineListAdapter vehicleAdapter;
    //分组的车辆列表
    LinkedHashMap<String, List<UnRentVehInfo>> groupedVehicles;
    //车辆列表
    List<UnRentVehInfo> unRentVehicles;
    private TextView dateText, selectedVehicleText, okButton, cancelButton;

    /**
     * Shared by buildSelectionList, getSelectedVehicles and onItemChecked. entries holds group
     * headers and vehicle rows together, and each vehicle row is added with its VIN as id.
     */
    private SettingsList selector;
    private CstInfo cstInfo;

    private Context context = this;

    /**
     * Both callbacks hold this activity and are reused for every request of their kind.
     */
    private BaseActivity.RequestCallback<BaseResult> addCallback = new AddVehicleCallback(this);

    private BaseActivity.RequestCallback<List<UnRentVehInfo>> listCallback = new UnRentVehListCallback(this);

    /**
     * cstInfo travels as a Serializable extra, and bindViews reads it back under the same key.
     */
    public static void start(Activity activity, int requestCode, CstInfo cstInfo, int spId) {
        Intent intent = new Intent(activity, AddNewVehiclesActivity.class);
        intent.putExtra("key_intent_cst_info", cstInfo);
        intent.putExtra("key_intent_sp_id", spId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void loadUnRentVehicles() {
        VolleyRequest request = new VolleyRequest();
        request.context = getApplicationContext();
        request.requestUrl = R.string.url_un_rent_veh_list;

        request.requestData = new HashMap<String, Object>();
        request.requestData.put("vin", "");
        request.requestData.put("remoteId", "");

        request.parser = new UnRentVehListParser();
        doRequest(request, listCallback, true, true, HttpMethod.post);
    }

    @Override
    public void onResult(Object result) {

    }

    /**
     * A missing number or an empty selection returns without any feedback. Only a missing date
     * shows a Snackbar.
     */
    void submitRentVehicles(String number) {
        List<UnRentVehInfo> vehicles = getSelectedVehicles();

        if (number == null || number.length() == 0) {
            return;
        }
        if (vehicles == null || vehicles.isEmpty()) {
            return;
        }

        CharSequence day = dateText.getText();
        if (day == null || TextUtils.isEmpty(day)) {
            Snackbar.make(dateText, R.string.set_lease_days,
                    Snackbar.LENGTH_SHORT)
                    .show();
            return;
        }

        try {
            // Text not in yyyy-MM-dd form throws ParseException, which is only printed, so no
            // request is sent and the user sees nothing.
            Date dayValue = new SimpleDateFormat("yyyy-MM-dd").parse(day.toString());

            VolleyRequest request = new VolleyRequest();
            request.context = this;
            request.requestUrl = R.string.url_rent_veh_add;
            request.requestData = buildAddParams(vehicles, number, dayValue);
            request.parser = new BaseResultParser();

            doRequest(request, addCallback, true, true, HttpMethod.post);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The start is now and the end is the picked date, and days comes from DateUtils.daysBetween
     * over the same two values, so the three stay consistent. The constructor arguments are
     * positional and must keep UploadRentVehInfo's order.
     */
    private HashMap<String, Object> buildAddParams(List<UnRentVehInfo> vehicles, String number, Date day) {
        final int cstId = (int) cstInfo.getRentCstId();
        final Date now = DateUtils.now();
        final int days = DateUtils.daysBetween(now, day);

        UploadRentVehInfo rentInfo = new UploadRentVehInfo(
                number,
                DateUtils.format(now),
                DateUtils.format(day),
                days,
                "",
                new PrefsStore(context).getInt("user_id", 0),
                cstId, 0f, 1,
                vehicles);

        HashMap<String, Object> params = new HashMap<>();
        params.put("param", JSON.toJSONString(rentInfo));
        return params;
    }

    private List<UnRentVehInfo> getSelectedVehicles() {
        // Returning null here and returning an empty list both make submitRentVehicles stop
        // without sending.
        if (selector == null || groupedVehicles == null) return null;

        List<SettingsList.SettingsEntry> selected = selector.entries;
        if (selected == null) return null;

        List<UnRentVehInfo> vehicles = new ArrayList<>();
        for (SettingsList.SettingsEntry select : selected) {
            // Unchecked entries and entries with a null id are skipped.
            if (select == null || !select.isChecked()) continue;

            String vin = select.id;
            if (null == vin) continue;
            // Each checked id is compared with every vehicle. A VIN listed twice in unRentVehicles
            // is therefore added twice, and an id that matches no VIN adds nothing.
            for (UnRentVehInfo info : unRentVehicles) {
                if (info == null || !vin.equals(info.getVin())) continue;
                vehicles.add(info);
            }

        }
        return vehicles;
    }

    /**
     * Appends to the existing selector instead of rebuilding it, so calling this twice with the
     * same groups adds every header and row again. For each group it calls addItem once, then add
     * once per vehicle, passing the VIN twice, the OEM and six flags all derived from
     * rentSpVehState.
     */
    List<SettingsList.SettingsEntry> buildSelectionList(HashMap<String, List<UnRentVehInfo>> groups) {
        if (selector == null) selector = new SettingsList();
        if (groups != null) {
            for (String type : groups.keySet()) {
                String title = type;
                // The fallback changes only the shown title. The id passed to addItem stays the
                // null or empty type.
                if (type == null || TextUtils.isEmpty(type)) title = "未定义";
                selector.addItem(type, title);
                List<UnRentVehInfo> vehs = groups.get(type);
                for (UnRentVehInfo veh : vehs) {
                    selector.add(veh.getVin(), 3,
                            veh.getVin(), veh.getOem(),
                            DeviceIconResolver.isNoFault(veh.getRentSpVehState()),
                            DeviceIconResolver.isCarOn(veh.getRentSpVehState()),
                            DeviceIconResolver.isGpsOn(veh.getRentSpVehState()),
                            DeviceIconResolver.isGprsOn(veh.getRentSpVehState()),
                            DeviceIconResolver.isAlarmed(veh.getRentSpVehState()),
                            DeviceIconResolver.isValid(veh.getRentSpVehState()));
                }
            }
        }

        return selector.entries;
    }

    @Override
    protected void handleClick(View v) {
        if (v == dateText) {
            DialogUtils.showDatePickerFor(context, dateText);
        } else if (v == okButton) {
            // A new EditText is created on each tap and placed in the dialog, and the same
            // instance is given to InputConfirmClickListener.
            EditText editText = new EditText(context);
            DialogUtils.showViewDialogSimple(context, getString(R.string.add_veh_rent_ct),
                    new InputConfirmClickListener(AddNewVehiclesActivity.this, editText), editText);
        } else if (v == cancelButton) {
            // Reports cancellation to the activity that called start.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Lets collaborators that only know VolleyRequestHost send requests through this activity's
     * doRequest.
     */
    @Override
    public void sendRequest(VolleyRequest request, BaseActivity.RequestCallback callback,
                            boolean showLoading, boolean showError, HttpMethod method) {
        doRequest(request, callback, showLoading, showError, method);
    }

    @Override
    protected void initData() {
        vehicleList = findViewById(R.id.list);

        dateText = findViewById(R.id.tv_date);
        selectedVehicleText = findViewById(R.id.select_vehicle);

        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_add_new_vehicles);
        cstInfo = (CstInfo) getIntent().getSerializableExtra("key_intent_cst_info");
    }

    @Override
    protected void loadData() {
        loadUnRentVehicles();
    }

    @Override
    protected void setListeners() {
        dateText.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        // position and checked are ignored, and the count is rebuilt from all entries each time.
        // For example, three checked rows give select_vehicle_tip_have formatted with 3, and zero
        // falls back to select_vehicle_tip.
        if (selector == null) return;
        List<SettingsList.SettingsEntry> entries = selector.entries;
        if (entries == null) return;

        int selectCount = 0;
        for (SettingsList.SettingsEntry entry : entries) {
            if (entry.isChecked()) selectCount++;
        }
        final String vehicleSelected;
        if (selectCount == 0) {
            vehicleSelected = getString(R.string.select_vehicle_tip);
        } else
            vehicleSelected = String.format(getString(R.string.select_vehicle_tip_have), selectCount);

        selectedVehicleText.setText(vehicleSelected);
    }
}
