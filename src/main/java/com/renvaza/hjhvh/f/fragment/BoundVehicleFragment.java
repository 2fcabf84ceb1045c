/*
 * Fetches the vehicles linked to the stored user, splits them into two groups by whether a VIN is
 * present, and shows them as a sectioned list in which tapping a vehicle opens BindVehicleActivity
 * for it. onAttach keeps the host as a VolleyRequestHost and creates prefs. onCreateView builds
 * the list model and adapter, then calls refresh, which sends the list request through the host
 * with a VehicleBindCallback tied to this fragment. setVehicles stores the list and rebuilds the
 * display, and onResult later searches that stored list by remote ID. When BindVehicleActivity
 * finishes with RESULT_OK, onActivityResult runs the request again.
 */
package com.renvaza.hjhvh.f.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.VehicleBindInfo;
import com.renvaza.hjhvh.adapter.MachineListAdapter;
import com.renvaza.hjhvh.f.fragment.listener.VolleyRequestHost;
import com.renvaza.hjhvh.f.info.SettingsList;
import com.renvaza.hjhvh.parser.VehicleBindListParser;
import com.renvaza.hjhvh.ui.activity.BindVehicleActivity;
import com.renvaza.hjhvh.util.DeviceIconResolver;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BoundVehicleFragment extends android.support.v4.app.Fragment implements VolleyRequestHost {

    /**
     * Raw list from the last setVehicles call; onResult matches tapped entries against it, and
     * until it is set, taps do nothing.
     */
    List<VehicleBindInfo> vehicles;
    /**
     * Created once per fragment and reused for every list request.
     */
    private BaseActivity.RequestCallback<List<VehicleBindInfo>> callback = new VehicleBindCallback(this);
    private SettingsList listModel;
    private MachineListAdapter adapter;
    private Context context;
    private PrefsStore prefs;
    private VolleyRequestHost listener;
    /**
     * SparseArray keys iterate in ascending order, so group 0 with the unbound header is always
     * listed before group 1 with the bound header.
     */
    private void renderGroups(SparseArray<List<VehicleBindInfo>> vehicles) {

        if (vehicles == null) return;
        // Clearing first lets repeated refreshes rebuild the list instead of adding to it.
        listModel.clear();

        int size = vehicles.size();

        for (int i = 0; i < size; i++) {
            int key = vehicles.keyAt(i);

            if (key == 0) {
                // A header is added for every key present, even if its list turns out to be null
                // below.
                listModel.addItem("", getString(R.string.machine_unbind));
            } else {
                listModel.addItem("", getString(R.string.machine_bound));
            }

            List<VehicleBindInfo> list = vehicles.get(key);
            if (list == null) continue;

            String vin;
            for (VehicleBindInfo vehicle : list) {

                // Reset for each vehicle so the VIN suffix of the previous vehicle is not carried
                // over.
                vin = "";

                // Example: OEM "X" with VIN "V1" in group 1 is shown as "X(V1)"; group 0 vehicles
                // show only the OEM.
                if (key != 0 && !TextUtils.isEmpty(vehicle.getVin()))
                    vin = "(" + vehicle.getVin() + ")";

                // The six status flags all come from the same vehState value through
                // DeviceIconResolver.
                listModel.add(vehicle.getRemoteId(), 3, vehicle.getRemoteId(), vehicle.getOem() + vin,
                        DeviceIconResolver.isNoFault(vehicle.getVehState()),
                        DeviceIconResolver.isCarOn(vehicle.getVehState()),
                        DeviceIconResolver.isGpsOn(vehicle.getVehState()),
                        DeviceIconResolver.isGprsOn(vehicle.getVehState()),
                        DeviceIconResolver.isAlarmed(vehicle.getVehState()),
                        DeviceIconResolver.isValid(vehicle.getVehState()));

            }
        }
        // The adapter was built on listModel.entries, so it only needs a change notice to redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the list for a tag the first time it is seen and appends to that list afterwards.
     * SparseArray.append still keeps keys sorted when a smaller key arrives after a larger one.
     */
    private void addToGroup(SparseArray<List<VehicleBindInfo>> groups, VehicleBindInfo vehicle, int tag) {
        if (groups.indexOfKey(tag) < 0) {

            List<VehicleBindInfo> list = new ArrayList<>();
            list.add(vehicle);

            groups.append(tag, list);
        } else {
            groups.get(tag).add(vehicle);
        }
    }

    // group 0: vehicles without a VIN, group 1: vehicles with a VIN
    private void groupByVin(SparseArray<List<VehicleBindInfo>> groups, List<VehicleBindInfo> vehicles) {
        String vin;
        for (VehicleBindInfo vehicle : vehicles) {

            // Null entries are dropped, so they never reach renderGroups or onResult matching.
            if (vehicle == null) continue;

            vin = vehicle.getVin();
            // A null or empty VIN goes to group 0, and any other value to group 1.
            addToGroup(groups, vehicle, (vin == null || TextUtils.isEmpty(vin)) ? 0 : 1);
        }
    }

    void setVehicles(List<VehicleBindInfo> vehicles) {
        // A null list leaves the current display and stored vehicles unchanged.
        if (vehicles == null) return;

        this.vehicles = vehicles;

        // A fresh grouping is built on each call, so earlier groups never mix with new data.
        SparseArray<List<VehicleBindInfo>> groups = new SparseArray<>();

        groupByVin(groups, vehicles);
        renderGroups(groups);
    }

    public static BoundVehicleFragment newInstance() {
        return new BoundVehicleFragment();
    }

    @Override
    public void sendRequest(VolleyRequest request, BaseActivity.RequestCallback callback, boolean showLoading, boolean showError, HttpMethod method) {
        // Forwards to the host captured in onAttach.
        listener.sendRequest(request, callback, showLoading, showError, method);
    }

    @Override
    public void onResult(Object item) {

        // Ignores taps when the fragment is not attached to an activity or before any list has
        // arrived.
        if (getActivity() == null || item == null || vehicles == null) return;

        SettingsList.SettingsEntry entry = (SettingsList.SettingsEntry) item;

        VehicleBindInfo vehicle = null;
        // Linear search for the first vehicle whose remote ID equals the entry ID; if none
        // matches, nothing happens.
        for (VehicleBindInfo vi : vehicles) {
            String id = entry.id;
            if (vi == null || id == null) continue;
            if (id.equals(vi.getRemoteId())) {
                vehicle = vi;
                break;
            }
        }
        if (vehicle == null) return;

        // Request code 0 is the value onActivityResult checks to decide whether to reload.
        BindVehicleActivity.start(this, 0, entry.title, vehicle);
    }

    public void refresh() {
        requestVehicleList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK triggers a reload; cancelled results keep the current
        // list.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof VolleyRequestHost) {
            listener = (VolleyRequestHost) context;
        }

        this.context = context;
        // prefs supplies the user ID for requests and is cleared again in onDetach.
        this.prefs = new PrefsStore(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_vehicle, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        listModel = new SettingsList();
        // The adapter shares listModel's entry list and receives this fragment as its listener.
        adapter = new MachineListAdapter(listModel.entries, this);
        recyclerView.setAdapter(adapter);

        // Loads data as soon as the view exists, because renderGroups needs listModel and adapter
        // to be set.
        refresh();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With prefs null, requestVehicleList returns early, so refreshes after detach send
        // nothing.
        prefs = null;
    }

    private void requestVehicleList() {

        if (getContext() == null || prefs == null) return;

        VolleyRequest request = new VolleyRequest();
        request.context = getContext();
        request.requestUrl = R.string.url_veh_get_veh_bind_info;

        HashMap<String, Object> map = new HashMap<>();
        // The user ID falls back to 0 when none is stored.
        map.put("userId", prefs.getInt("user_id", 0));

        request.requestData = map;
        request.parser = new VehicleBindListParser();

        // Shows loading and errors, and the reply goes to the shared callback.
        listener.sendRequest(request, callback, true, true, HttpMethod.post);
    }
}
