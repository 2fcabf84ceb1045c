/*
 * Shows one vehicle's state, keyed by the VIN passed through newInstance, filled from two sources:
 * an HTTP request sent through the host activity's MachineListListener, and MQTT push messages on
 * a topic built from that VIN. The request's result goes to StateCallback, which is created with
 * this fragment; a push parses straight into vehicleInfo and posts message 0 so StateHandler
 * redraws. onCreateView finds the views, starts waiting for the MQTT connection with message 1,
 * requests the state and draws any cached data. onDestroyView cancels pending messages and drops
 * the topic. The host activity must implement MachineListListener, or onAttach throws.
 */
package com.renvaza.hjhvh.f.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.VehicleStateInfo;
import com.renvaza.hjhvh.ui.activity.PortTableActivity;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SpiritLevelView;
import com.renvaza.hjhvh.f.fragment.listener.MachineListListener;
import com.renvaza.hjhvh.notification.mqtt.MqttManager;
import com.renvaza.hjhvh.notification.mqtt.listener.TopicMessageListener;
import com.renvaza.hjhvh.parser.VehicleStateParser;
import com.renvaza.hjhvh.util.DeviceIconResolver;
import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.DialogUtils;
import app.util.FileUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 机器状态页面，显示请求和推送得到的车辆状态信息
 */
public class MachineStateFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, TopicMessageListener {

    /**
     * Stores the VIN under ARG_PARAM1 as a Serializable; onCreate reads it back from
     * getArguments(), so the fragment needs these arguments set before it is created.
     */
    public static MachineStateFragment newInstance(String param1) {
        MachineStateFragment fragment = new MachineStateFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";

    /**
     * Holds the fragment weakly and runs on the looper of the thread that created it. Message 0
     * redraws from vehicleInfo. Message 1 waits for the MQTT connection and then subscribes.
     */
    class StateHandler extends Handler {

        private WeakReference<MachineStateFragment> fragmentRef;

        public StateHandler(MachineStateFragment fragment) {
            fragmentRef = new WeakReference<MachineStateFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    fragmentRef.get().updateViews();
                    break;
                case 1: {
                    // 连接未建立时重新发送消息，直到连接建立后再订阅
                    if (!fragmentRef.get().subscriber.isConnected()) {
                        // Requeued after 500 ms, so this checks twice a second until
                        // isConnected() returns true.
                        sendEmptyMessageDelayed(1, 500);
                    } else {
                        if (fragmentRef.get() == null) {
                            return;
                        }
                        // Subscribes to the fixed prefix plus this VIN with the fragment as
                        // listener. This is the same topic string that onMessageReceived compares
                        // against and onDestroyView unsubscribes.
                        fragmentRef.get().subscriber.subscribe("/HSM/RMT/INFO/APP/", fragmentRef.get().vehicleVin, fragmentRef.get());
                    }
                }
                break;
            }
        }
    }

    // params
    private String vehicleVin;

    // listeners
    private MachineListListener listener;

    // callback
    private BaseActivity.RequestCallback<VehicleStateInfo> stateCallback = new StateCallback(this);

    private StateHandler handler = new StateHandler(this);

    // views
    private TextView titleView;
    private TextView titleTimeView;
    private TextView spiritLevelText;
    private TextView loadText;
    private TextView guardText;
    private TextView heightText;
    private TextView batteryText;
    private TextView modeText;
    private TextView codeText;
    private TextView causeText;
    private TextView wayText;
    private TextView satelliteCountText;
    private ImageView vehicleStateIcon;
    private SpiritLevelView spiritLevelView;

    // models
    VehicleStateInfo vehicleInfo;
    SwipeRefreshLayout refreshLayout;

    /**
     * Set in subscribeStateUpdates, which onCreateView calls, before StateHandler or onDestroyView
     * read it.
     */
    private MqttManager subscriber;

    /**
     * Binds the layout's views and registers the fragment as the refresh listener and as the state
     * icon's click listener. It must run before updateViews, which writes into these fields.
     */
    private void initViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_swipe_refresh);
        titleView = (TextView) view.findViewById(R.id.title);
        titleTimeView = (TextView) view.findViewById(R.id.title_time_label);
        spiritLevelView = (SpiritLevelView) view.findViewById(R.id.spirit_level_view);
        spiritLevelText = (TextView) view.findViewById(R.id.tv_spirit_level);
        loadText = (TextView) view.findViewById(R.id.textView);
        guardText = (TextView) view.findViewById(R.id.textView2);
        heightText = (TextView) view.findViewById(R.id.textView3);
        batteryText = (TextView) view.findViewById(R.id.textView4);
        modeText = (TextView) view.findViewById(R.id.vehicle_mode);
        codeText = (TextView) view.findViewById(R.id.vehicle_code);
        causeText = (TextView) view.findViewById(R.id.vehicle_cause);
        wayText = (TextView) view.findViewById(R.id.vehicle_way);
        satelliteCountText = (TextView) view.findViewById(R.id.count_satellite);
        vehicleStateIcon = (ImageView) view.findViewById(R.id.iv_veh_state);
        refreshLayout.setOnRefreshListener(this);
        vehicleStateIcon.setOnClickListener(this);
        String titleFormat = getString(R.string.machine_state_title);
        // A null VIN is shown as empty text; updateViews later replaces the whole title with its
        // own prefix and the VIN.
        String title = String.format(titleFormat, vehicleVin == null ? "" : vehicleVin);
        titleView.setText(title);
    }

    /**
     * Posts the VIN as "vin" to the vehicle-state URL resource, parsed by VehicleStateParser. It
     * returns early without a Context, e.g. after detach, because the request needs one.
     */
    private void requestVehicleState() {
        if (getContext() == null) {
            return;
        }

        VolleyRequest request = new VolleyRequest();
        request.context = getContext();
        request.requestUrl = R.string.url_rmt_get_veh_state_data;
        request.parser = new VehicleStateParser();
        HashMap<String, Object> data = new HashMap<>();
        data.put("vin", vehicleVin);

        request.requestData = data;
        // listener is assigned only in onAttach; the parsed result is delivered to stateCallback,
        // not to this method.
        listener.sendRequest(request, stateCallback, false, true, HttpMethod.post);
    }

    /**
     * Does nothing until vehicleInfo exists. On the first onCreateView call it therefore draws
     * nothing, but when the view is recreated it redraws the data still cached.
     */
    @SuppressLint("ResourceType")
    final void updateViews() {
        if (vehicleInfo == null || getContext() == null) {
            return;
        }

        // show state icon, title and refresh time
        int vehicleIcon = DeviceIconResolver.getCarIcon(vehicleInfo.getVehState(), "GTJ");
        // The icon is chosen from the vehicle state and drawn left of the title with 5dp padding.
        titleView.setCompoundDrawablesWithIntrinsicBounds(vehicleIcon, 0, 0, 0);
        titleView.setCompoundDrawablePadding(FileUtils.dpToPx(getContext(), 5f));
        titleView.setText("编号：" + vehicleVin);

        String lastRevTime = vehicleInfo.getLastRevTime();
        titleTimeView.setText(lastRevTime == null ? "" : "刷新时间：" + lastRevTime);

        // show spirit level card

        float sX = vehicleInfo.getsX() > 60000 ? 0f : vehicleInfo.getsX();
        float sY = vehicleInfo.getsY() > 60000 ? 0f : vehicleInfo.getsY();
        spiritLevelView.setPointX(sX);
        spiritLevelView.setPointY(sY);
        // the view reads the point only when measured, and it has been measured already
        spiritLevelView.requestLayout();
        spiritLevelText.setText("X = " + FileUtils.formatNumber(1, sX) + ", Y = " + FileUtils.formatNumber(1, sY));

        // By operator precedence "kg" is appended only to the numeric branch. A weight above 2000
        // shows as "0kg", e.g. 2500 becomes "0kg", and 800 becomes "800kg".
        String loadInfo = String.format(getString(R.string.veh_state_load), vehicleInfo.getWeight() > Integer.MAX_VALUE ? "未配置" : (vehicleInfo.getWeight() > 2000 ? 0 : vehicleInfo.getWeight()) + "kg");
        loadText.setText(loadInfo);

        String guard = String.format(getString(R.string.veh_state_guard), vehicleInfo.isOpenBaffle() ? "已打开" : "未打开");
        guardText.setText(guard);

        // The height is divided by 100 before formatting, so 350 is formatted from 3.5 and then
        // gets "m". A value above 6000 shows as "0m", and the "未配置" branch gets no unit.
        String height = vehicleInfo.getHeight() > Integer.MAX_VALUE ? "未配置" : (vehicleInfo.getHeight() > 6000 ? 0 : FileUtils.formatNumber(1, vehicleInfo.getHeight() / 100f)) + "m";
        heightText.setText(height);

        String batteryInfo = vehicleInfo.getBattery() + "%";
        batteryText.setText(batteryInfo);

        String modelInfo = String.format(getString(R.string.veh_state_mode), vehicleInfo.getModeStr());
        modeText.setText(modelInfo);
        satelliteCountText.setText(String.valueOf(vehicleInfo.getgCounts()));

        if (vehicleInfo.getErrorCode() == 0) {
            // INVISIBLE rather than GONE keeps the space of the three error lines in the layout
            // when there is no error.
            codeText.setVisibility(View.INVISIBLE);
            causeText.setVisibility(View.INVISIBLE);
            wayText.setVisibility(View.INVISIBLE);
        } else {
            String codeInfo = String.format(getString(R.string.vehicle_error_info), vehicleInfo.getErrorCode() == 0 ? "无" : String.valueOf(vehicleInfo.getErrorCode()));
            codeText.setVisibility(View.VISIBLE);
            causeText.setVisibility(View.VISIBLE);
            wayText.setVisibility(View.VISIBLE);
            codeText.setText(codeInfo);

            // Clicking the cause or the way line opens its current text in a dialog through
            // onClick.
            causeText.setOnClickListener(this);
            wayText.setOnClickListener(this);

            String causeTxt = vehicleInfo.getErrorCause();
            String wayTxt = vehicleInfo.getErrorWay();

            // When both texts are null, both lines keep whatever text they showed before.
            if (causeTxt != null || wayTxt != null) {
                String causeInfo = String.format(getString(R.string.vehicle_cause), causeTxt);
                causeText.setText(causeInfo);

                String wayInfo = String.format(getString(R.string.vehicle_way), wayTxt);
                wayText.setText(wayInfo);
            }
        }
    }

    /**
     * Fetches the shared MQTT manager and starts the message-1 wait, so the subscription happens
     * only after a connection exists.
     */
    private void subscribeStateUpdates() {
        // 根据车编号VIN码订阅推送消息
        subscriber = MqttManager.getInstance();
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onMessageReceived(String topic, String message) {
        if (TextUtils.isEmpty(topic))
            return;
        // Only the exact topic for this VIN is used. The parsed state replaces vehicleInfo, and
        // the redraw is posted to the handler's thread instead of running on the calling thread.
        if (topic.equals("/HSM/RMT/INFO/APP/" + vehicleVin)) {
            vehicleInfo = new VehicleStateParser().parse(message);
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe while the fragment is detached does nothing.
        if (getActivity() == null){
            return;
        }
        requestVehicleState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the only source of listener, which requestVehicleState needs to
        // send requests.
        if (context instanceof MachineListListener) {
            listener = (MachineListListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        // The dialogs show the lines' full formatted text. The icon opens the port table only
        // after a state has arrived, because it needs the remote id.
        if (v == causeText) {
            DialogUtils.showMessage(getContext(), causeText.getText().toString());
        } else if (v == wayText) {
            DialogUtils.showMessage(getContext(), wayText.getText().toString());
        } else if (v == vehicleStateIcon && vehicleInfo != null) {
            PortTableActivity.start(getContext(), vehicleInfo.getRemoteId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleVin = (String) getArguments().getSerializable(ARG_PARAM1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before anything can redraw them; cached data is drawn right away and
        // fresh data follows when the request and pushes arrive.
        View view = inflater.inflate(R.layout.fragment_machine_state, container, false);
        initViews(view);
        subscribeStateUpdates();
        requestVehicleState();
        updateViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The wait for the connection ends with the view; onCreateView starts it again.
        handler.removeCallbacksAndMessages(null);
        // unsubscribe push topic
        subscriber.unsubscribeTopic("/HSM/RMT/INFO/APP/" + vehicleVin);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops a running refresh spinner; showing it again does not start a
        // new request.
        if (hidden) {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }
}
