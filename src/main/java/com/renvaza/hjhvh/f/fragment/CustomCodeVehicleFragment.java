/*
 * Lists the user's vehicles grouped by whether they have a custom code (vehNum) and lets the user
 * edit that code. loadVehicles sends the list request with CustomVehicleListCallback, which passes
 * the result to setVehicles for grouping and rendering. Tapping a vehicle opens showCodeDialog,
 * and its CustomCodeDialogListener calls updateVehicleNum. ChangeResultCallback then reports the
 * outcome and calls loadVehicles again on success. recyclerView and the package-private methods
 * are shared with those callback classes.
 */
package com.renvaza.hjhvh.f.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.MachineListAdapter;
import com.renvaza.hjhvh.bean.fast.BaseResult;
import com.renvaza.hjhvh.bean.fast.CustomVehicleInfo;
import com.renvaza.hjhvh.f.fragment.listener.VolleyRequestHost;
import com.renvaza.hjhvh.f.info.SettingsList;
import com.renvaza.hjhvh.parser.BaseResultParser;
import com.renvaza.hjhvh.parser.CustomVehicleInfoListParser;
import com.renvaza.hjhvh.util.DeviceIconResolver;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import app.fragment.BaseFragment;
import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.DialogUtils;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomCodeVehicleFragment extends BaseFragment implements VolleyRequestHost {

    /**
     * Both callbacks are created once and reused for every list and update request.
     */
    private BaseActivity.RequestCallback<List<CustomVehicleInfo>> listCallback = new CustomVehicleListCallback(this);
    private BaseActivity.RequestCallback<BaseResult> codeCallback = new ChangeResultCallback(this);

    private VolleyRequestHost listener;
    private Context context;

    private SettingsList listModel;
    private List<CustomVehicleInfo> vehicles;
    private MachineListAdapter adapter;
    private PrefsStore prefs;

    /**
     * Package-visible so the dialog listener and result callback can anchor Snackbars to it.
     */
    RecyclerView recyclerView;

    private void renderGroups(SparseArray<List<CustomVehicleInfo>> vehicles) {

        // getString needs an attached context, so rendering is skipped after detach.
        if (vehicles == null || getContext() == null) return;

        // Clearing before each rebuild keeps reloads after a code change from duplicating rows.
        listModel.clear();

        int size = vehicles.size();
        String info;

        for (int i = 0; i < size; i++) {
            int key = vehicles.keyAt(i);

            if (key == 0) {
                // Group 0 sorts first, so uncoded vehicles are listed above coded ones.
                listModel.addItem("", getString(R.string.machine_uncoded));
            } else {
                listModel.addItem("", getString(R.string.machine_coded));
            }

            List<CustomVehicleInfo> list = vehicles.get(key);
            if (list == null) continue;

            for (CustomVehicleInfo vehicle : list) {

                // The title is the custom code if set, otherwise the VIN. Example: vehNum "" and
                // VIN "V1" gives the title "V1" in group 0.
                info = vehicle.getVehNum();

                if (info == null || TextUtils.isEmpty(info))
                    info = vehicle.getVin();

                // The OEM is shown as the second text, and the status flags are all derived from
                // vehState.
                listModel.add(vehicle.getRemoteId(), 3, info, vehicle.getOem(),
                        DeviceIconResolver.isNoFault(vehicle.getVehState()),
                        DeviceIconResolver.isCarOn(vehicle.getVehState()),
                        DeviceIconResolver.isGpsOn(vehicle.getVehState()),
                        DeviceIconResolver.isGprsOn(vehicle.getVehState()),
                        DeviceIconResolver.isAlarmed(vehicle.getVehState()),
                        DeviceIconResolver.isValid(vehicle.getVehState()));

            }
        }
        // Needed because the adapter reads listModel.entries directly.
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the list for a tag on first use and appends to it afterwards.
     */
    private void addToGroup(SparseArray<List<CustomVehicleInfo>> groups, CustomVehicleInfo vehicle, int tag) {
        if (groups.indexOfKey(tag) < 0) {

            List<CustomVehicleInfo> list = new ArrayList<>();
            list.add(vehicle);

            groups.append(tag, list);
        } else {
            groups.get(tag).add(vehicle);
        }
    }

    // group 0: vehicles without a custom code, group 1: vehicles with one
    private void groupByVehNum(SparseArray<List<CustomVehicleInfo>> groups, List<CustomVehicleInfo> vehicles) {
        String vehNum;
        for (CustomVehicleInfo vehicle : vehicles) {

            if (vehicle == null) continue;

            vehNum = vehicle.getVehNum();
            // A null or empty vehNum goes to group 0, and any other value to group 1.
            addToGroup(groups, vehicle, vehNum == null || TextUtils.isEmpty(vehNum) ? 0 : 1);
        }
    }

    private void showCodeDialog(CustomVehicleInfo vehicle) {

        if (getContext() == null) return;

        EditText view = new EditText(getContext());

        // May be null; it is passed to the listener so unchanged input can be detected.
        String originalCode = vehicle.getVehNum();

        // Pre-fills the editor only when a code exists, so uncoded vehicles start with an empty
        // field.
        if (originalCode != null && !TextUtils.isEmpty(originalCode))
            view.setText(originalCode);

        DialogInterface.OnClickListener listener = new CustomCodeDialogListener(this, view, originalCode, vehicle);

        DialogUtils.showViewDialogSimple(getContext(), getString(R.string.machine_set_custom_code), listener, view);
    }

    /**
     * Sends the new code keyed by the vehicle's VIN, not its remote ID, and the reply goes to
     * codeCallback.
     */
    void updateVehicleNum(String text, CustomVehicleInfo info) {

        if (getContext() == null) return;

        VolleyRequest request = new VolleyRequest();
        request.context = getContext();
        request.requestUrl = R.string.url_veh_upt_define_num;

        HashMap<String, Object> map = new HashMap<>();

        map.put("vin", info.getVin());
        map.put("vehNum", text);

        request.requestData = map;
        request.parser = new BaseResultParser();

        // Shows loading and errors.
        listener.sendRequest(request, codeCallback, true, true, HttpMethod.post);
    }

    void setVehicles(List<CustomVehicleInfo> vehicles) {
        if (vehicles == null) return;

        // Kept so onResult can find the tapped vehicle by remote ID.
        this.vehicles = vehicles;

        SparseArray<List<CustomVehicleInfo>> groups = new SparseArray<>();

        groupByVehNum(groups, vehicles);
        renderGroups(groups);
    }

    public static CustomCodeVehicleFragment newInstance() {
        return new CustomCodeVehicleFragment();
    }

    @Override
    public void sendRequest(VolleyRequest request, BaseActivity.RequestCallback callback, boolean showLoading, boolean showError, HttpMethod method) {
        listener.sendRequest(request, callback, showLoading, showError, method);
    }

    @Override
    public void onResult(Object item) {

        // Taps before the first list arrives are ignored.
        if (item == null || vehicles == null) return;

        SettingsList.SettingsEntry entry = (SettingsList.SettingsEntry) item;

        // Entries with no ID cannot match a vehicle, so they are skipped.
        if (entry.id == null) return;

        CustomVehicleInfo vehicle = null;

        // The first vehicle whose remote ID equals the entry ID is edited; if none matches, no
        // dialog opens.
        for (CustomVehicleInfo vi : vehicles) {

            if (entry.id.equals(vi.getRemoteId())) {
                vehicle = vi;
                break;
            }
        }
        if (vehicle == null) return;

        showCodeDialog(vehicle);
    }

    public void loadVehicles() {

        // Skips loading when not attached to an activity.
        if (getActivity() == null) return;

        VolleyRequest request = new VolleyRequest();
        request.context = getContext();
        request.requestUrl = R.string.url_veh_define_num_vehicle_list;

        HashMap<String, Object> map = new HashMap<>();
        // The user ID falls back to 0 when none is stored.
        map.put("userId", prefs.getInt("user_id", 0));

        request.requestData = map;
        request.parser = new CustomVehicleInfoListParser();

        listener.sendRequest(request, listCallback, true, true, HttpMethod.post);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof VolleyRequestHost) {
            listener = (VolleyRequestHost) context;
        }

        this.context = context;
        // prefs supplies the user ID for loadVehicles and is cleared in onDetach.
        this.prefs = new PrefsStore(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout and list ID as BoundVehicleFragment.
        View view = inflater.inflate(R.layout.fragment_bind_vehicle, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        listModel = new SettingsList();
        adapter = new MachineListAdapter(listModel.entries, this);
        recyclerView.setAdapter(adapter);

        // Loads only after listModel and adapter exist, since setVehicles renders into them.
        loadVehicles();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        prefs = null;
    }
}
