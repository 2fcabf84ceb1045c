/*
 * Main screen with four bottom tabs, each backed by a fragment created on first selection and
 * cached by class simple name, so later switches only hide and show. Each incoming intent, at
 * creation or later, is checked for login: logged-out users go to the login screen, others get the
 * detail screen for any push message in the "msgData" extra. While the stored "alias_and_tags"
 * flag is false, the user id is registered as the JPush alias; stored quiet hours go to JPush on
 * each create. A barcode scan result can start a vehicle lookup by that code.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.PrefsStore;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.renvaza.hjhvh.MyApp;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.VehType;
import com.renvaza.hjhvh.f.fragment.HomeFragment;
import com.renvaza.hjhvh.f.fragment.LocationFragment;
import com.renvaza.hjhvh.f.fragment.MachineListFragment;
import com.renvaza.hjhvh.f.fragment.MyProfileFragment;
import com.renvaza.hjhvh.f.fragment.listener.MachineListListener;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;
import com.renvaza.hjhvh.parser.VehTypeParser;
import com.renvaza.hjhvh.vehiclestate.VehicleStateCache;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements MachineListListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Clears any activities above an existing instance; NEW_TASK lets a context that is not an
     * activity start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same launch as start, plus the message in "msgData", which handleIntent reads back and
     * opens.
     */
    public static void startWithMessage(Context context, NewBaseMessage message) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("msgData", message);
        context.startActivity(intent);
    }

    private RadioGroup bottomTabs;
    private RadioButton firstTab;
    private HomeFragment homeFragment;
    private MyProfileFragment mineFragment;
    private Fragment locationFragment;
    private MachineListFragment machineListFragment;
    /**
     * Keyed by the fragment's class simple name, so only one fragment per class is kept; built
     * lazily in switchFragment and cleared and nulled in onDestroy.
     */
    private HashMap<String, Fragment> fragmentCache;

    private TextView titleView;
    /**
     * Created in onCreate before super.onCreate, so it already exists for anything the base class
     * runs there.
     */
    PrefsStore userSession;

    private NewBaseMessage pendingMessage;

    @Override
    protected void initData() {
        titleView = findViewById(R.id.titleForActionBar);
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_main2);
    }

    @Override
    protected void loadData() {
        // This instance is cached under "HomeFragment", so a later switch with another
        // HomeFragment shows this one instead.
        switchFragment(HomeFragment.newInstance("test1", "test2"));
        // Alias registration needs a logged-in user id, so logged-out sessions stop here.
        if (!userSession.isLoggedIn())return;
        boolean msgConfigSet = userSession.getBoolean("alias_and_tags", false);
        if (!msgConfigSet){
            // With no stored id this is -1, which would be registered as the alias string "-1".
            int userId = userSession.getInt("user_id", -1);
            JPushInterface.setAlias(getApplicationContext(), String.valueOf(userId), aliasCallback);
        }
    }
    @Override
    protected void setListeners() {

    }

    @Override
    protected void handleClick(View v) {

    }

    /**
     * Hides every cached fragment, including the target; switchFragment shows the target later in
     * the same transaction, so it ends up visible.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        for (String key : fragmentCache.keySet()) {
            transaction.hide(fragmentCache.get(key));
        }
    }

    // Fragments are cached by class name and reused on later tab switches
    private Fragment switchFragment(Fragment fragment) {
        // Also rebuilds the map if onDestroy has nulled it.
        if (fragmentCache == null) fragmentCache = new HashMap<>();
        String cacheKey = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        // When a fragment of this class is cached, the passed instance is dropped and the cached
        // one shown; the returned fragment is the one actually displayed.
        if (fragmentCache.containsKey(cacheKey)) {
            fragment = fragmentCache.get(cacheKey);
            transaction.show(fragment);
        } else {
            fragmentCache.put(cacheKey, fragment);
            transaction.add(R.id.main_content, fragment);
        }
        transaction.commit();
        return fragment;
    }

    @Override
    public void sendRequest(VolleyRequest request, RequestCallback callback, boolean showLoading, boolean showError, HttpMethod method) {
        // Forwards unchanged to the inherited doRequest.
        doRequest(request, callback, showLoading, showError, method);
    }

    @Override
    public void onUriSelected(Uri uri) {
    }

    /**
     * Sends the code as "vin" in a GET, with loading and error display on; the parsed VehType goes
     * to vehTypeCallback.
     */
    public void loadVehicle(String vin) {
        VolleyRequest vr = new VolleyRequest();
        vr.context = context;
        vr.requestUrl = R.string.url_get_veh;
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("vin", vin);
        vr.requestData = dataMap;
        vr.parser = new VehTypeParser();
        sendRequest(vr, vehTypeCallback, true, true, HttpMethod.get);
    }


    @Override
    public boolean onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // True only for request 0 with exactly two permissions, both granted; any other code or
        // outcome gives false.
        if (requestCode == 0 && permissions.length == 2 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Initialised at construction, so it refers to this activity before onCreate runs.
     */
    Context context = this;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Null here means the result is not from the barcode scanner, so it falls through to the
        // base class.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(result!= null) {
            // Null contents means the scan ended without a code.
            if (result.getContents() == null) return;
            String vin = result.getContents();

            if (FileUtils.isNotEmpty(vin)) {
                // homeFragment is assigned only in onCheckedChanged, so the lookup is skipped
                // until the first tab has been selected.
                if (homeFragment != null) {
                    loadVehicle(vin);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * The profile tab asks for storage through this activity (request 6); its answer is passed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // mineFragment is created lazily, so nothing is forwarded before the profile tab has been
        // opened.
        if (mineFragment != null) mineFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab's fragment is created on its first selection and kept in its field; unmatched
        // ids do nothing.
        switch (checkedId) {
            case R.id.tab_first:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance("", "");
                }
                switchFragment(homeFragment);
                break;
            case R.id.tab_second:
                if (locationFragment == null) {
                    locationFragment = LocationFragment.newInstance("", "");
                }
                switchFragment(locationFragment);
                break;
            case R.id.tab_third:
                if (machineListFragment == null) {
                    machineListFragment = MachineListFragment.newInstance();
                }
                switchFragment(machineListFragment);
                break;
            case R.id.tab_fourth:
                if (mineFragment == null) {
                    mineFragment = MyProfileFragment.newInstance();
                }
                switchFragment(mineFragment);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userSession = new PrefsStore(context);
        super.onCreate(savedInstanceState);
        // A failure here, such as a "msgData" extra of another type failing the cast, is logged
        // and the screen still opens.
        try {
            handleIntent(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("openReceiver", e.getMessage());
        }
        MyApp.getInstance().addActivity(this);
        bottomTabs = findViewById(R.id.main_bottom_tabs);
        firstTab = findViewById(R.id.tab_first);
        // The listener is attached before the first tab is checked, so that check fires
        // onCheckedChanged and creates and shows the home fragment.
        bottomTabs.setOnCheckedChangeListener(this);
        firstTab.setChecked(true);
        // If nothing is stored, the quiet hours default to 0:00 to 0:01, as SettingsActivity sets
        // them when they are switched off. They are pushed to JPush on every create.
        int startHour = userSession.getInt("disturb_start_hour", 0);
        int startMinute = userSession.getInt("disturb_start_minute", 0);

        int endHour = userSession.getInt("disturb_end_hour", 0);
        int endMinute = userSession.getInt("disturb_end_minute", 1);

        JPushInterface.setSilenceTime(context.getApplicationContext(), startHour, startMinute, endHour, endMinute);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the vehicle state cache obtained for this activity; the fragment map is emptied
        // and nulled, so switchFragment would rebuild it.
        VehicleStateCache.getInstance((Activity) context).release();
        fragmentCache.clear();
        fragmentCache = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Intents delivered to a running instance get the same login check and message opening
            // as at creation; the passed intent is used, not getIntent().
            handleIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("openReceiver", e.getMessage());
        }
    }

    /**
     * Logged-out users are sent to login with a custom transition and no message is opened; a
     * failed cast propagates to the callers' catch.
     */
    private void handleIntent(Intent intent) throws Exception {
        if (!userSession.isLoggedIn()) {
            LoginActivity.launch(context);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            return;
        }
        // Kept in pendingMessage; absent when the extra is missing.
        pendingMessage = (NewBaseMessage) intent.getSerializableExtra("msgData");

        if(pendingMessage!= null) {
            MessageDetailActivity.start(context, pendingMessage);
        }
    }
    private final int noRequest = 0x0;

    private final int requestCode = 1001;

    private final String aliasKey = "alias";

    Handler openHandler = new AliasHandler(this);

    boolean aliasRetried = false;
    TagAliasCallback aliasCallback = new TagAliasCallbackHandler(this);

    /**
     * Receives the VehType parsed for loadVehicle's request.
     */
    private RequestCallback<VehType> vehTypeCallback = new VehicleTypeCallback(this);

}
