/*
 * Shows vehicle positions on an AMap map as clustered markers. Once the map reports it has loaded,
 * loadData asks the server for the user's map data through the attached MachineListListener. With
 * no network it reads the cached LocationMapInfo from greenDAO instead, and either outcome goes to
 * locationCallback. Given a point list, pointInfoFetched rebuilds the ClusterOverlay, with this
 * fragment as its renderer and click listener. getDrawable picks icons by cluster size, a cluster
 * click zooms in or opens an info window, and an info window click starts the vehicle detail
 * screen. The host activity must implement MachineListListener, and the map view's lifecycle is
 * forwarded from the fragment callbacks.
 */
package com.renvaza.hjhvh.f.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.support.v4.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.apis.cluster.Cluster;
import com.amap.apis.cluster.ClusterCameraChangeListener;
import com.amap.apis.cluster.ClusterClickListener;
import com.amap.apis.cluster.ClusterItem;
import com.amap.apis.cluster.ClusterOverlay;
import com.amap.apis.cluster.ClusterRender;
import com.amap.apis.cluster.demo.RegionItem;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfoDao;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.f.fragment.listener.MachineListListener;
import com.renvaza.hjhvh.parser.LocationMapInfoParser;
import com.renvaza.hjhvh.ui.activity.SearchActivity;
import com.renvaza.hjhvh.ui.activity.VehicleInfoActivity;
import com.renvaza.hjhvh.util.AddressResolver;
import com.renvaza.hjhvh.util.DeviceIconResolver;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.DateUtils;
import app.util.FileUtils;
import app.util.ImageUtils;
import app.util.NetworkHelper;
import app.util.PrefsStore;
import app.util.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图定位界面
 *
 */
public class LocationFragment extends Fragment implements ClusterClickListener,
        AMap.OnInfoWindowClickListener, ClusterRender, AMap.OnMapLoadedListener, ClusterCameraChangeListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Cluster radius in dp. pointInfoFetched converts it to pixels, so 10dp becomes 30px at density 3.
     */
    private int clusterSize = 10;
    /**
     * Circle icons for each cluster-size bucket (keys 2, 3, 4). Each is built on first use and
     * then reused by getDrawable.
     */
    private Map<Integer, Drawable> drawableCache = new HashMap<>();
    private String mParam1;
    private String mParam2;

    private MachineListListener mListener;
    private ClusterOverlay clusterOverlay;

    /**
     * Both callbacks get this fragment; loadData sends server replies and the offline cache result
     * alike to locationCallback.
     */
    private BaseActivity.RequestCallback<LocationMapInfo> locationCallback = new LocationInfoCallback(this);
    private BaseActivity.RequestCallback<List<LocationMapPointInfo>> mapPointCallback = new PointListCallback(this);
    /**
     * Cleared each time pointInfoFetched rebuilds the overlay, since the markers it could refer to
     * are destroyed with the old overlay.
     */
    Marker selectedMarker;
    private Switch actionBarSwitch;

    private TextureMapView mapView;
    private AMap aMap;
    private UiSettings uiSettings;
    private ImageButton refreshButton;
    private ImageButton askButton;
    private ImageView searchIcon;
    private ImageView askIcon;
    private TextView timeText;
    private String mTag = "LocationFragment";
    /**
     * Read from PrefsStore key "user_id" in onCreateView, 0 when unset; it is both the request
     * parameter and the cache row key.
     */
    int userId;
    /**
     * Set in onAttach and used by the offline branch of loadData.
     */
    LocationMapInfoDao locationMapInfoDao;
    /**
     * The hosting activity, captured in onCreateView; openVehicleInfo does nothing while it is
     * still null.
     */
    Context context;
    /**
     * Overwritten by bindItem with the type of the last bound point; onInfoWindowClick passes that
     * value, whichever marker was tapped.
     */
    String vehType;
    AddressResolver addressResolver;
    /**
     * Holds the row found by the offline lookup in loadData, or null when none matched.
     */
    LocationMapInfo locationMapInfo;

    public LocationFragment() {
        // Required empty public constructor
    }


    /**
     * Every clickable view found here routes to this fragment's onClick, and the map-type switch
     * routes to onCheckedChanged; timeText only displays the refresh time.
     */
    private void initViews(View view) {
        actionBarSwitch = (Switch) view.findViewById(R.id.switchForActionBar);
        actionBarSwitch.setOnCheckedChangeListener(this);

        searchIcon = (ImageView) view.findViewById(R.id.iv_search);
        searchIcon.setOnClickListener(this);
        askIcon = (ImageView) view.findViewById(R.id.iv_ask);
        askIcon.setOnClickListener(this);

        timeText = (TextView) view.findViewById(R.id.time);

        refreshButton = (ImageButton) view.findViewById(R.id.refresh);
        refreshButton.setOnClickListener(this);

        askButton = (ImageButton) view.findViewById(R.id.ask);
        askButton.setOnClickListener(this);
    }

    /**
     * Stores both strings in the arguments Bundle under "param1" and "param2", which onCreate
     * reads back; arguments survive when the system recreates the fragment, unlike constructor
     * parameters.
     */
    public static Fragment newInstance(String param1, String param2) {
        Fragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state, which comes back through
        // mapView.onCreate(savedInstanceState) in onCreateView.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // With SOFT_INPUT_ADJUST_PAN the window pans instead of resizing when the soft keyboard
        // appears.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        View view = inflater.inflate(R.layout.fragment_location, container, false);
        userId = new PrefsStore(getContext()).getInt("user_id", 0);

        initViews(view);
        mapView = (TextureMapView) view.findViewById(R.id.map);
        // The map view must receive onCreate before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMap();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cluster overlay is torn down before the map view it draws on is destroyed.
        clearClusters();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Nulling the field makes a repeated call, such as onDestroy after pointInfoFetched already
     * cleared it, return early.
     */
    private void clearClusters() {
        ClusterOverlay overlay = clusterOverlay;

        if (overlay == null) {
            return;
        }

        overlay.onDestroy();
        clusterOverlay = null;
    }

    /**
     * Runs its body only while aMap is null, so repeated calls keep the first map, settings and
     * listeners rather than binding them twice.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setCompassEnabled(true);
            uiSettings.setLogoPosition(2);
            bindMapListeners();
        }
    }

    /**
     * Info-window clicks and map-loaded events come to this fragment; map clicks and info window
     * contents go to helper objects built around it.
     */
    private void bindMapListeners() {
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapClickListener(new MapClickListener(this));
        aMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
    }

    /**
     * Does nothing before initMap has obtained the map; true selects the satellite layer, false
     * the normal one.
     */
    public void setSatelliteMode(boolean checked) {
        if (aMap == null) {
            return;
        }

        aMap.setMapType(checked ? AMap.MAP_TYPE_SATELLITE : AMap.MAP_TYPE_NORMAL);
    }

    /**
     * With network, posts userId to url_map_init with a LocationMapInfoParser through mListener.
     * Without network, it shows a toast and queries the cached row whose Id equals userId. A found
     * row gives onResult(info, true); no row or a query exception gives onResult(null, false). The
     * refresh-time label is then updated, except when a cached row was found, because that branch
     * returns first.
     */
    public void loadData() {
        if (NetworkHelper.isNetworkAvailable(context)) {

            VolleyRequest request = new VolleyRequest();
            request.context = getContext();
            request.requestUrl = R.string.url_map_init;
            request.parser = new LocationMapInfoParser();
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", userId);
            request.requestData = map;

            mListener.sendRequest(request, locationCallback, true, true, HttpMethod.post);
        } else {
            FileUtils.showToast(context, getString(R.string.net_error));
            try {
                // detachAll empties the DAO's identity scope, so the query below builds the entity
                // from the database rather than returning one already held in memory.
                locationMapInfoDao.detachAll();
                org.greenrobot.greendao.query.QueryBuilder<LocationMapInfo> queryBuilder = locationMapInfoDao.queryBuilder();
                // One row per user, keyed by userId; unique() returns null when no row matches.
                queryBuilder.where(LocationMapInfoDao.Properties.Id.eq(Long.valueOf(userId)));
                locationMapInfo = queryBuilder.build().unique();

                if (locationMapInfo != null) {
                    locationCallback.onResult(locationMapInfo, true);
                    return;
                } else {
                    locationCallback.onResult(null, false);
                }
            } catch (Exception e) {
                Log.e(mTag + "QueryLocationMapInfoDao", String.valueOf(e.getMessage()));
                e.printStackTrace();
                locationCallback.onResult(null, false);
            }
        }

        String time = DateUtils.format(DateUtils.now());
        // A null formatted time is replaced by an empty string, so the label still shows the
        // surrounding text.
        String refreshTime = String.format(getString(R.string.refresh_time), time != null ? time : "");
        timeText.setText(refreshTime);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a MachineListListener fails at attach time with a RuntimeException
        // instead of failing later in loadData.
        if (context instanceof MachineListListener) {
            mListener = (MachineListListener) context;
            locationMapInfoDao = DbManager.getInstance().getSession().getLocationMapInfoDao();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped on detach so the fragment no longer refers to the old activity.
        mListener = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    /**
     * The action-bar switch toggles between satellite and normal map types.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        setSatelliteMode(checked);
    }

    /**
     * Refresh reloads data; search opens SearchActivity and hides the ask icon if it is showing;
     * the ask button shows that icon, and tapping the icon hides it again.
     */
    @Override
    public void onClick(View view) {
        if (view == refreshButton) {
            loadData();
        } else if (view == searchIcon) {
            SearchActivity.start(context);
            if (askIcon.getVisibility() == View.VISIBLE) {
                ViewHelper.animateVisibility(false, askIcon);
            }
        } else if (view == askButton) {
            ViewHelper.animateVisibility(true, askIcon);
        } else if (view == askIcon) {
            ViewHelper.animateVisibility(false, askIcon);
        }
    }

    /**
     * A single point keeps its own icon; larger clusters share circle icons of 80dp, one colour
     * per bucket. For example, 7 points is neither 1 nor under 5 but is under 10, so it gets the
     * bucket-3 circle, built once and then served from drawableCache. Counts of 2 to 4 use key 2
     * and 10 or more use key 4.
     */
    @Override
    public Drawable getDrawable(Cluster cluster) {
        int clusterCount = cluster.getClusterCount();
        int size = FileUtils.dp2px(getContext(), 80.0F);

        if (clusterCount == 1) {
            // The cast holds because pointInfoFetched adds only RegionItem objects to the overlay.
            RegionItem regionItem = (RegionItem) cluster.getClusterItems().get(0);// 获取第一个点
            return getContext().getResources().getDrawable(regionItem.getIcon());
        } else if (clusterCount < 5) {
            Drawable clusterIconD = drawableCache.get(2);
            if (clusterIconD == null) {
                clusterIconD = new BitmapDrawable(null, ImageUtils.createCircleBitmap(size, Color.argb(159, 210, 154, 6)));
                drawableCache.put(2, clusterIconD);
            }

            return clusterIconD;
        } else if (clusterCount < 10) {
            Drawable clusterIconD = drawableCache.get(3);
            if (clusterIconD == null) {
                clusterIconD = new BitmapDrawable(null, ImageUtils.createCircleBitmap(size, Color.argb(199, 217, 114, 0)));
                drawableCache.put(3, clusterIconD);
            }

            return clusterIconD;
        } else {
            Drawable clusterIconD = drawableCache.get(4);
            if (clusterIconD == null) {
                clusterIconD = new BitmapDrawable(null, ImageUtils.createCircleBitmap(size, Color.argb(235, 215, 66, 2)));
                drawableCache.put(4, clusterIconD);
            }

            return clusterIconD;
        }
    }

    /**
     * Null input is ignored. One item centres the camera on it and opens its info window; several
     * items zoom the camera to fit all of them.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        if (clusterItems == null || marker == null) {
            return;
        }

        if (clusterItems.size() == 1) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(clusterItems.get(0).getPosition()));
            showMarkerInfo(marker);
        } else {
            clusterOverlay.animateCameraByLatLngBounds(clusterItems, null);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The marker's title is passed as the vin, together with vehType from the last bindItem
        // call.
        openVehicleInfo(marker.getTitle(), vehType);
    }

    @Override
    public void onMapLoaded() {
        // The first data load starts here, so the cluster overlay is never built before the map is
        // ready.
        loadData();
    }

    /**
     * Holds the views of one info cell, which bindItem fills from a LocationMapPointInfo.
     */
    class ViewHolder {
        ImageView icon;
        TextView vin;
        TextView time;
        TextView startup;
        TextView online;
        TextView arrears;
        TextView lock;
        TextView addressButton;
    }

    private void showMarkerInfo(final Marker marker) {
        // Opens the info window only if it is not already shown.
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
    }

    /**
     * Returns without change if the list is null, the map is not ready, or the fragment has no
     * context. Otherwise it replaces the old overlay with one built from the filtered points. A
     * point is dropped if it is null, lies at exactly (0,0), lacks a type or online flag, or has
     * no resolvable icon. For example, lat 0 and lng 30 is kept, while 0 and 0 is skipped. Even
     * when no point survives, a new empty overlay is still built.
     */
    void pointInfoFetched(List<LocationMapPointInfo> list) {
        if (list == null || aMap == null || getContext() == null) {
            return;
        }

        clearClusters();
        selectedMarker = null;

        List<ClusterItem> items = new ArrayList<ClusterItem>();

        for (LocationMapPointInfo info : list) {
            if (info == null) continue;
            float lat = info.getgLat(), lng = info.getgLon();

            if ((lat == 0 && lng == 0) || !FileUtils.isNotEmpty(info.getVehType()) || !FileUtils.isNotEmpty(info.getOnline())) {
                continue;
            }

            int icon = DeviceIconResolver.getArmIcon(info.getOnline(), info.getVehType());

            if (icon != 0) {
                items.add(new RegionItem(new LatLng(lat, lng), info.getVin(), icon));
            }
        }

        Context context = getContext().getApplicationContext();
        // The cluster radius is given in pixels, so clusterSize in dp is converted with the device
        // density first.
        int cluster_radius = FileUtils.dp2px(context, clusterSize);
        clusterOverlay = new ClusterOverlay(aMap, items, cluster_radius, context);
        clusterOverlay.setClusterRenderer(this);
        clusterOverlay.setOnClusterClickListener(this);
        clusterOverlay.setClusterCameraChangeListener(this);

        // Moves the camera to fit all kept points after the overlay is set up.
        clusterOverlay.animateCameraByLatLngBounds(items, null);
    }

    /**
     * Returns the first entry whose vin equals the given one. It returns null for a null vin, a
     * null or empty list, or no match; null entries and entries without a vin are skipped.
     */
    final LocationMapPointInfo findPointByVin(final String vin, List<LocationMapPointInfo> list) {
        LocationMapPointInfo result = null;
        if (vin == null || (list == null || list.isEmpty())) {
            return result;
        }

        for (LocationMapPointInfo info : list) {
            if (info != null && info.getVin() != null && vin.equals(info.getVin())) {
                result = info;
                break;
            }
        }

        return result;
    }

    /**
     * Starts the detail screen if either the vin or the type is non-empty. Only when both are
     * empty does it show an error toast, and only while the fragment still has a view.
     */
    final void openVehicleInfo(final String vin, final String vehicleType) {
        if (context == null) return;

        if (FileUtils.isNotEmpty(vin) || FileUtils.isNotEmpty(vehicleType)) {
            VehicleInfoActivity.start(context, vin, vehicleType);
        } else if (getView() != null) {
            FileUtils.showToast(context, getString(R.string.error_invalid_vehicles_state_info));
        }
    }

    /**
     * Fills a cell from one point and wires the address button and the cell click to helper
     * listeners. The vin and time fields are set only when non-empty, otherwise earlier text
     * stays. Startup "0" shows power-off text and "1" power-on text; other values leave the field
     * as it was. The online and arrears flags follow the same "0" or "1" pattern, placing their
     * icon above the text.
     */
    final void bindItem(final View cell, final ViewHolder holder, final LocationMapPointInfo info) {
        int colorResId = R.color.DailyBriefMainBgOg;
        holder.addressButton.setTextColor(getResources().getColor(colorResId));
        holder.addressButton.setText(getResources().getString(R.string.look_address));
        holder.addressButton.setOnClickListener(new AddressClickListener(this, holder, info));
        if (FileUtils.isNotEmpty(info.getVin())) {
            holder.vin.setText("车号：" + info.getVin());
        }
        if (FileUtils.isNotEmpty(info.getLastDataRevTime())) {
            holder.time.setText("时间：" + info.getLastDataRevTime());
        }
        if (FileUtils.isNotEmpty(info.getStartup()) && info.getStartup().equals("0")) {
            holder.startup.setText("关机");
        } else if ("1".equals(info.getStartup())) {
            holder.startup.setText("开机");
        }
        if (FileUtils.isNotEmpty(info.getOnline()) && info.getOnline().equals("0")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_offline);
            holder.online.setText("离线");
            holder.online.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if ("1".equals(info.getOnline())) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_online);
            holder.online.setText("在线");
            holder.online.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        if (FileUtils.isNotEmpty(info.getArrears()) && info.getArrears().equals("0")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_no_arrears);
            holder.arrears.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if ("1".equals(info.getArrears())) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_arrears);
            holder.arrears.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        LocationMapPointInfo.LockState lockState = info.getLockState();
        if (lockState != null) {
            // A "1" in either lock flag counts as locked; only when both differ from "1" is the
            // cell shown unlocked.
            if (lockState.getFirstLock().equals("1") || lockState.getSecondLock().equals("1")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_lock);
                holder.lock.setText("锁机");
                holder.lock.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_unlock);
                holder.lock.setText("解锁");
                holder.lock.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
        // Records this point's type for the next info-window click.
        vehType = info.getVehType();
        cell.setOnClickListener(new VinClickListener(this, info));

        // Without an online flag no icon lookup is done, so icon stays 0 and the image is hidden.
        int icon = 0;
        if (FileUtils.isNotEmpty(info.getOnline())) {
            icon = DeviceIconResolver.getArmIcon(info.getOnline(), info.getVehType());
        }

        if (icon != 0) {
            holder.icon.setImageResource(icon);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the other fields do not shift.
            holder.icon.setVisibility(View.INVISIBLE);
        }
    }

}
