/*
 * Shows one machine's last known position on an AMap map, with a red marker, a fence circle and
 * the reverse-geocoded address, plus text views for state, battery and renter. onCreateView binds
 * the views, wires the host toolbar's fence button, prepares the map and posts the location
 * request through the host MachineListListener. LocationCallback stores the reply in locationInfo
 * and calls refreshViews, which draws the map and fills the texts. Drawing the marker starts an
 * asynchronous address lookup, and onRegeocodeSearched writes its answer. A fence edited in
 * FenceActivity comes back through onActivityResult and redraws only the map.
 */
package com.renvaza.hjhvh.f.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.trace.LBSTraceClient;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.VehiclesLocationInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.VehiclesStateInfo;
import com.renvaza.hjhvh.f.fragment.listener.MachineListListener;
import com.renvaza.hjhvh.parser.VehiclesLocationParser;
import com.renvaza.hjhvh.ui.activity.FenceActivity;
import com.renvaza.hjhvh.util.DeviceIconResolver;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * location page: map marker, fence circle and address of a machine
 */
public class MachineLocationFragment extends Fragment
        implements GeocodeSearch.OnGeocodeSearchListener {

    private TextView titleView;
    private TextView userView;
    private TextView stateView;
    private TextView batteryView;
    private TextView locationView;
    private TextureMapView mapView;
    private AMap map;
    private UiSettings uiSettings;

    private LBSTraceClient traceClient;
    private GeocodeSearch geocodeSearch;
    private String machineCode;
    private String vehicleType;
    private MachineListListener callback;
    /**
     * Null until LocationCallback stores a successful reply; the fence button and refreshViews
     * both do nothing while it is null.
     */
    VehiclesLocationInfo locationInfo;
    private BaseActivity.RequestCallback<VehiclesLocationInfo> locationCallback = new LocationCallback(this);

    /**
     * Adds one circle of the given radius, which AMap takes in metres, with a translucent
     * near-black fill and outline (alpha 100 of 255) and a stroke width of 15.
     */
    private void drawRadius(LatLng center, double radius) {
        CircleOptions options = new CircleOptions();
        options.center(center);
        options.radius(radius);
        options.fillColor(Color.argb(100, 1, 1, 1));
        options.strokeColor(Color.argb(100, 1, 1, 1));

        options.strokeWidth(15);
        map.addCircle(options);
    }

    public MachineLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MachineLocationFragment.
     */
    public static MachineLocationFragment newInstance(String param1, String param2) {
        MachineLocationFragment fragment = new MachineLocationFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", param1);
        args.putSerializable("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A position of exactly (0, 0) counts as no fix and leaves the map as it was. Otherwise the
     * camera centres on the machine at zoom 15 with no tilt or rotation. The map is cleared first,
     * so each call leaves only one marker and one circle.
     */
    private void updateMapMarker() {
        float lat = locationInfo.getgLat();
        float lng = locationInfo.getgLon();
        if (lat == 0 && lng == 0)
            return;

        LatLng latLng = new LatLng(lat, lng, true);
        CameraPosition pos = new CameraPosition(latLng, 15, 0, 0);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(pos);
        map.moveCamera(update);//改变地图视角
        map.clear();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory
                .defaultMarker(BitmapDescriptorFactory.HUE_RED));
        map.addMarker(markerOptions);

        float latC = locationInfo.getcLat();
        float lngC = locationInfo.getcLon();
        float radius = locationInfo.getRadius();
        // A fence centre and radius that are all zero mean no fence is stored, so a 1000 m circle
        // is drawn around the machine instead. Any non-zero value uses the stored centre and
        // radius; for example, centre (30.1, 120.2) with radius 500 draws a 500 m circle there.
        if (latC == 0 && lngC == 0 && radius == 0) {
            drawRadius(latLng, 1000);
        } else {
            LatLng latLngC = new LatLng(latC, lngC, true);
            drawRadius(latLngC, radius);
        }

        // The address lookup follows each drawn marker, so the address text tracks every redraw.
        reverseGeocode(latLng);
    }

    /**
     * Returns quietly when detached. Otherwise posts machineCode as "vin" through the host, and
     * the reply reaches LocationCallback.
     */
    private void requestLocation() {
        if (getContext() == null)
            return;

        VolleyRequest request = new VolleyRequest();
        request.context = getContext();
        request.requestUrl = R.string.url_rmt_get_veh_location_data;
        request.parser = new VehiclesLocationParser();
        HashMap<String, Object> paramHeader = new HashMap<>();
        paramHeader.put("vin", machineCode);
        request.requestData = paramHeader;
        this.callback.sendRequest(request, locationCallback, true, true, HttpMethod.post);
    }

    /**
     * Runs once for each view: later calls keep the same map and geocoder. If there is no
     * context, map stays null.
     */
    private void initMap() {
        if (getContext() == null)
            return;

        if (map == null) {
            map = mapView.getMap();
            uiSettings = map.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);

            geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
    }

    /**
     * Package-private so LocationCallback can call it after storing a reply. Does nothing without
     * data or a context.
     */
    final void refreshViews() {
        if (locationInfo == null || getContext() == null)
            return;

        updateMapMarker();

        int vehState = locationInfo.getVehState();
        // The first title icon comes from the vehicle type passed in the arguments, and it may be
        // replaced below.
        int stateDrawable = DeviceIconResolver.getCarIcon(vehState, this.vehicleType);
        titleView.setCompoundDrawablesWithIntrinsicBounds(stateDrawable, 0, 0, 0);
        titleView.setCompoundDrawablePadding(FileUtils.dpToPx(getContext(), 5));
        titleView.setText("编号：" + machineCode);

        // The renter's name shows only when the state counts as alarmed; otherwise the idle text
        // is shown.
        userView.setText(DeviceIconResolver.isAlarmed(vehState) ? locationInfo.getRentCstName() : getString(R.string.idle));

        batteryView.setText(locationInfo.getBattery() + "%");
        stateView.setText(getString(DeviceIconResolver.isGprsOn(vehState) ? R.string.gprs_online : R.string.gprs_offline));

        int titleDrawable = 0;
        // When the reply carries its own vehicle type, its icon replaces the one set above. A
        // result of 0 means no icon, and then the first icon is kept.
        if (FileUtils.hasValue(locationInfo.getVehType())) {
            titleDrawable = DeviceIconResolver.getCarIcon(locationInfo.getVehState(), locationInfo.getVehType());

            if (titleDrawable != 0)
                titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), titleDrawable), null, null, null);
        }
    }

    /**
     * Asks AMap for the address within 200 m of the point, in AMap coordinates. The call returns
     * at once, and the answer arrives in onRegeocodeSearched. initMap must already have created
     * geocodeSearch.
     */
    public void reverseGeocode(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with RESULT_OK is handled. The fence centre and radius of the
        // returned VehiclesStateInfo replace those in locationInfo, and only the map is redrawn,
        // not the text views.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Serializable result = data.getSerializableExtra("result_info");
            if (result != null) {
                // Any other Serializable under this key would fail this cast.
                VehiclesStateInfo fence = (VehiclesStateInfo) result;
                locationInfo.setcLat(fence.getC_Lat());
                locationInfo.setcLon(fence.getC_Lon());
                locationInfo.setRadius(fence.getRadius());
                updateMapMarker();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        traceClient = LBSTraceClient.getInstance(context.getApplicationContext());

        // The host must implement MachineListListener, because the location request is sent
        // through it.
        if (context instanceof MachineListListener) {
            callback = (MachineListListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments set by newInstance; without them, getArguments returns null and this
        // line throws.
        Bundle arguments = getArguments();
        machineCode = (String) arguments.getSerializable("param1");
        vehicleType = (String) arguments.getSerializable("param2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_machine_location, container, false);

        titleView = (TextView) view.findViewById(R.id.title);
        userView = (TextView) view.findViewById(R.id.machine_location_user);
        stateView = (TextView) view.findViewById(R.id.machine_location_state);
        batteryView = (TextView) view.findViewById(R.id.machine_location_battery);
        locationView = (TextView) view.findViewById(R.id.tv_location);
        mapView = (TextureMapView) view.findViewById(R.id.map);

        // The host's right title, shown only on this page, opens the fence editor once the
        // location has loaded; FenceActivity's result comes back as request 0.
        SimpleToolbar toolbar = (SimpleToolbar) getActivity().findViewById(R.id.simple_toolbar);
        toolbar.setRightTitleText("围栏");
        toolbar.setRightTitleClickListener(v -> {
            if (locationInfo == null)
                return;
            VehiclesStateInfo vehicleInfo = new VehiclesStateInfo();
            vehicleInfo.setVIN(machineCode);
            // The location reply has no remote id, so the VIN keys the fence FenceActivity saves.
            vehicleInfo.setRemoteID(machineCode);
            vehicleInfo.setG_Lat(locationInfo.getgLat());
            vehicleInfo.setG_Lon(locationInfo.getgLon());
            startActivityForResult(new Intent(getContext(), FenceActivity.class).putExtra("vehicle_info", vehicleInfo), 0);
        });

        // The map view must get onCreate before initMap asks it for its map.
        mapView.onCreate(savedInstanceState);
        initMap();

        // Sent after initMap, so a map exists when the reply is drawn.
        requestLocation();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view brings a map view of its own, whose map initMap takes up.
        map = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Forwards destruction to the map view so it frees its resources. The overrides below
        // forward onPause, onResume and state saving in the same way.
        mapView.onDestroy();
    }

    /**
     * Only reverse lookups are made, so forward results need no handling.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // An answer that comes after the fragment was detached is dropped.
        if (getContext() == null)
            return;
        // 1000 is AMap's success code. Any other code, or a null result, shows the error text
        // instead of an address.
        if (rCode == 1000 && result != null) {
            RegeocodeAddress ad = result.getRegeocodeAddress();
            String addressName = ad.getFormatAddress();
            locationView.setText(addressName);
        } else {

            locationView.setText(getString(R.string.machine_location_geo_error));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }
}
