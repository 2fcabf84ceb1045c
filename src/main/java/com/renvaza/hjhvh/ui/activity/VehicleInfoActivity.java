/*
 * Shows one vehicle's details. It reads the vehicle id and type from the intent, makes sure
 * READ_PHONE_STATE is granted, then fetches the vehicle record from the server.
 * VehicleInfoCallback stores that record, connects MQTT and calls showDefaultPage, which selects
 * the machine-state tab. Bottom-navigation taps swap cached fragments in one container. After
 * connecting, GTBZ vehicles subscribe to a per-vehicle state topic; each message is parsed into
 * stateInfo and passed through VehicleInfoHandler to the straight-arm fragment. Leaving the screen
 * unsubscribes or disconnects MQTT.
 */
package com.renvaza.hjhvh.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.AppConfig;
import app.util.FileUtils;
import app.util.PrefsStore;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.StraightArmVehiclesStateInfo;
import com.renvaza.hjhvh.bean.fast.VehType;
import com.renvaza.hjhvh.f.fragment.LeaseFragment;
import com.renvaza.hjhvh.f.fragment.MachineLocationFragment;
import com.renvaza.hjhvh.f.fragment.MachineStateFragment;
import com.renvaza.hjhvh.f.fragment.StraightArmStateFragment;
import com.renvaza.hjhvh.f.fragment.listener.StraightArmListener;
import com.renvaza.hjhvh.notification.mqtt.MqttManager;
import com.renvaza.hjhvh.notification.mqtt.listener.MqttStateListener;
import com.renvaza.hjhvh.notification.mqtt.listener.TopicMessageListener;
import com.renvaza.hjhvh.parser.StraightArmVehiclesStateParser;
import com.renvaza.hjhvh.parser.VehTypeParser;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

import java.util.HashMap;
import java.util.Set;

public class VehicleInfoActivity extends BaseActivity implements StraightArmListener, MqttStateListener, TopicMessageListener, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Cache keyed by fragment class simple name, so each tab type is added once and afterwards
     * only shown or hidden. It stays null until the first showFragment call.
     */
    HashMap<String, Fragment> fragments;
    public final String GTBZ_TYPE = "GTBZ";//直臂
    /**
     * Index of the single permission result that onPermissionResult checks.
     */
    private final int defaultCode = 0;
    /**
     * Request code shared by the permission request in loadData and the check in
     * onPermissionResult.
     */
    private final int REQUEST_PERMISSION = 1;
    private BottomNavigationView bottomNavigation;
    private SimpleToolbar toolbar;
    /**
     * Starts as the intent id and is replaced by the server's VIN when the vehicle record arrives.
     * It also forms the suffix of the MQTT state topic.
     */
    String vehicleId;
    /**
     * Matched by substring: GTB selects the straight-arm state page and GTJ the generic machine
     * state page.
     */
    String vehicleType; //类型
    VehType vehType;    //车机信息
    /**
     * Becomes true once validateVehicleId has seen a non-null id, after which the check is
     * skipped.
     */
    private boolean hasValidated = false;
    Context context = this;
    /**
     * Read from an intent extra. When true, initData hides the bottom navigation.
     */
    private boolean realTime = false;
    /**
     * Receives a what-0 message whenever new MQTT state is parsed and forwards it to the
     * straight-arm fragment.
     */
    private Handler handler = new VehicleInfoHandler(this);
    /**
     * Written by onMessageReceived and read by VehicleInfoHandler and getStraightArmState.
     */
    StraightArmVehiclesStateInfo stateInfo; //一些车的状态

    @Override
    public StraightArmVehiclesStateInfo getStraightArmState() {
        // Returns null until the first state message has arrived.
        return stateInfo;   //提供车的状态给其他类
    }

    @Override
    public void onUriSelected(Uri uri) {
    }

    // 验证车辆信息
    private void validateVehicleId() {
        // While the id is null, this only shows an error toast and does not close the screen. Once
        // a non-null id has passed, later calls return at once.
        if (hasValidated) {
            return;
        }
        if (vehicleId == null) {
            FileUtils.showToast(context, getString(R.string.error_invalid_vehicles_state_info));
            return;
        }
        hasValidated = true;
    }

    /**
     * Assigned by VehicleInfoCallback when the vehicle request succeeds. It stays null otherwise,
     * which releaseMqtt checks before tearing anything down.
     */
    MqttManager mqttManager;

    private void releaseMqtt() {
        // GTBZ vehicles unsubscribe from their topic first, and MqttDisconnectCallback then
        // disconnects and clears the manager. Other types disconnect straight away. Nothing
        // happens if MQTT was never set up.
        if (mqttManager != null) {
            if (vehType != null && !TextUtils.isEmpty(vehType.getVehType())
                    && vehType.getVehType().contains(GTBZ_TYPE)) {
                mqttManager.unsubscribe("/HSM/HWP/DATA/APP/" + vehicleId, context, new MqttDisconnectCallback(this));
            } else {
                mqttManager.disconnect();
                mqttManager.clearInstance();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();  //退出mqtt
        releaseMqtt();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();  //退出mqtt
        releaseMqtt();
    }

    @Override
    protected void handleClick(View v) {
        // The left toolbar title acts as a back button; its listener is registered in
        // setListeners.
        if (v.getId() == R.id.txt_left_title) {
            finish();
        }
    }

    // 显示页面
    final void showDefaultPage() {
        // Called from VehicleInfoCallback whether the request succeeded or not. It stores the
        // current id under real_time. Selecting the state item runs onNavigationItemSelected,
        // which loads the matching fragment. A type with neither GTB nor GTJ, or no type at all,
        // shows a toast and closes the screen.
        new PrefsStore(context).putString("real_time", vehicleId);
        toolbar.setMainTitle(getString(R.string.machine_state));
        if (FileUtils.isNotEmpty(vehicleType) && (vehicleType.contains("GTB") || vehicleType.contains("GTJ"))) {
            bottomNavigation.setSelectedItemId(R.id.navigation_machine_state);//底部按钮初始显示机器状态
        } else {
            FileUtils.showToast(context, "未获取到车辆类型，无法显示！");
            finish();
        }
    }

    @Override
    protected void initData() {
        // Relies on bindViews having set the layout and read the realTime flag first.
        bottomNavigation = findViewById(R.id.navigation);
        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setMainTitle(getString(R.string.machine_location));  //设置主页面标题为实时定位
        bottomNavigation.setVisibility(realTime ? View.GONE: View.VISIBLE); //底部按钮
    }

    @Override
    protected void bindViews() {
        // start never sets the real-time extra, so screens opened through it read false.
        setContentView(R.layout.activity_vehicle_info);

        vehicleId = getIntent().getStringExtra("key_intent_id");
        vehicleType = getIntent().getStringExtra("key_intent_type");
        realTime = getIntent().getBooleanExtra("key_intent_real", false);
    }

    @Override
    protected void loadData() {
        // When requestPermissionsIfNeeded returns true, the vehicle request starts now. Otherwise
        // a toast asks for the permission and onPermissionResult handles the user's answer.
        if (requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION)) {
            requestVehicleInfo();   //正常进行车辆信息的获取
        }else {
            FileUtils.showToast(context, "请授权！");    //没有权限提示
        }
        validateVehicleId();
    }

    @Override
    protected void setListeners() {
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        toolbar.setLeftTitleClickListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {   //底部项目
        // Returning false keeps the previous tab selected. The right toolbar title is hidden first
        // and shown again only on the location tab.
        if (vehicleId == null) {
            FileUtils.showToast(context, getString(R.string.error_invalid_vehicles_state_info));
            return false;
        }
        int itemId = item.getItemId();
        toolbar.setRightTitleVisible(false);
        switch (itemId) {
            case R.id.navigation_machine_location:
                toolbar.setMainTitle(getString(R.string.machine_location));//设置主页面的标题
                showFragment(MachineLocationFragment.newInstance(vehicleId, vehicleType));
                toolbar.setRightTitleVisible(true);
                return true;
            case R.id.navigation_machine_state:
                toolbar.setMainTitle(getString(R.string.machine_state));
                // For example, a type containing GTBZ contains GTB and gets
                // StraightArmStateFragment. A type with neither substring still returns true but
                // shows no new fragment.
                if (vehicleType.contains("GTB"))
                    //直臂
                    showFragment(StraightArmStateFragment.newInstance(vehicleId));
                else if (vehicleType.contains("GTJ"))
                    showFragment(MachineStateFragment.newInstance(vehicleId));
                return true;
            case R.id.navigation_machine_lease:
                toolbar.setMainTitle(getString(R.string.machine_lease));
                showFragment(LeaseFragment.newInstance(vehicleId));
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * One callback instance serves every vehicle request, including the retry after the permission
     * is granted.
     */
    private RequestCallback<VehType> vehTypeCallback = new VehicleInfoCallback(this);

    // 获取车辆的端口号
    private void requestVehicleInfo() {
        // Builds a GET request to the VIN lookup endpoint for the current vehicleId. VehTypeParser
        // turns the reply into a VehType for vehTypeCallback, with loading and error displays off.
        VolleyRequest request = new VolleyRequest();
        request.ip = AppConfig.serverUrl;
        request.context = context;
        request.requestUrl = R.string.url_get_veh_info_by_vin;

        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("vin", vehicleId);
        request.requestData = requestData;
        request.parser = new VehTypeParser();   //解析数据

        doRequest(request, vehTypeCallback, false, false, HttpMethod.get);    //请求车辆信息
    }


    // MQTT连接成功
    @Override
    public void onConnected() {
        // vehType is set in VehicleInfoCallback before connect is called. Only GTBZ types
        // subscribe to live state.
        if (vehType != null && !TextUtils.isEmpty(vehType.getVehType())
                && vehType.getVehType().contains(GTBZ_TYPE)) {
            // The prefix and the id are passed separately here. onMessageReceived and releaseMqtt
            // both use the joined form, prefix followed by id.
            mqttManager.subscribe("/HSM/HWP/DATA/APP/", vehicleId, this);
        }
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onMessageReceived(String topic, String content) {
        // Topics other than this vehicle's are ignored. For a match, the content is parsed and a
        // what-0 message hands the fragment update to the handler's thread.
        if (!TextUtils.isEmpty(topic) && topic.equals("/HSM/HWP/DATA/APP/" + vehicleId)) {
            stateInfo = new StraightArmVehiclesStateParser().parse(content);    //解析json数据到类
            handler.sendEmptyMessage(0);
        }
    }

    // 添加查询结果Fragment
    private void showFragment(Fragment fragment) {
        // The first instance of each class is kept in the cache. A later call with a fresh
        // instance of the same class shows the cached one and never adds the new one. All cached
        // fragments are hidden first so only one is visible in R.id.content.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        String simpleName = fragment.getClass().getSimpleName();
        hideAllFragments(fragmentTransaction);
        if (fragments.containsKey(simpleName)) {
            fragmentTransaction.show(fragments.get(simpleName));
        } else {
            fragments.put(simpleName, fragment);
            fragmentTransaction.add(R.id.content, fragment);
        }
        fragmentTransaction.commit();
    }

    private void hideAllFragments(FragmentTransaction fragmentTransaction){
        // Needs fragments to be non-null; showFragment creates the map before calling this.
        Set<String> keys = fragments.keySet();
        for (String key : keys) {
            fragmentTransaction.hide(fragments.get(key));
        }
    }

    @Override
    public boolean onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_PERMISSION is handled. Exactly one granted result starts the vehicle
        // request and returns true. Anything else shows a toast and closes the screen, and other
        // request codes return false.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length == 1 && grantResults[defaultCode] == PackageManager.PERMISSION_GRANTED) {
                requestVehicleInfo();   //授权同意，正常进行车辆信息的获取
                return true;
            } else {
                FileUtils.showToast(context, "请授权！");    //授权不同意，没有权限提示
                finish();
            }
        }
        return false;
    }

    public static void start(Context context, String id, String type) {
        // Leaves the real-time extra unset, so the bottom navigation stays visible.
        Intent intent = new Intent(context, VehicleInfoActivity.class);
        intent.putExtra("key_intent_id", id);
        intent.putExtra("key_intent_type", type);
        context.startActivity(intent);
    }

    @Override
    public void sendRequest(VolleyRequest request, RequestCallback callback, boolean showLoading, boolean showError, HttpMethod method) {
        // Forwards requests from other classes through this activity's doRequest with the same
        // flags.
        doRequest(request, callback, showLoading, showError, method);
    }

    @Override
    public void onConnectFailed() {

    }
}
