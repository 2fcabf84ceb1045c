/*
 * Shows the live state of one straight-arm machine, identified by the VIN passed to newInstance.
 * onCreateView inflates a SwipeRefreshLayout root, binds every view and sends a status request
 * through the host's StraightArmListener.sendRequest. It then at once paints whatever state the
 * host returns from getStraightArmState. Replies go to vehicleListener, a StraightArmDataCallback
 * built with this fragment. showVehicleState uses static StraightArmVehiclesStateInfo checks on
 * the om, canTopology, platformDOUT and swivelDIN values to choose lit or dark arrows and blue,
 * red or green badges. The host must implement StraightArmListener, because onAttach throws
 * otherwise.
 */
package com.renvaza.hjhvh.f.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.StraightArmVehiclesStateInfo;
import com.renvaza.hjhvh.f.fragment.listener.StraightArmListener;
import com.renvaza.hjhvh.parser.StraightArmVehiclesStateParser;
import com.renvaza.hjhvh.util.DeviceIconResolver;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;

import java.util.HashMap;

/**
 * 直臂车状态页面
 * Activities that contain this fragment must implement the
 * {@link StraightArmListener} interface
 * to handle interaction events.
 * Use the {@link StraightArmStateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StraightArmStateFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so it can be used only while the fragment is
     * attached; it sends requests and supplies the cached state.
     */
    private StraightArmListener listener;

    /**
     * Read from the "VIN" argument in onCreate; it is sent as the "vin" request parameter and
     * shown in the title, and it stays null when the fragment was created without arguments.
     */
    private String vin;

    /**
     * Root of the inflated layout; every lookup in bindViews goes through it, and its spinner
     * marks a request in flight.
     */
    SwipeRefreshLayout refreshLayout;

    private TextView titleText;

    private TextView timeLabelText;// 刷新时间
    private TextView rpmText;// 转速

    private TextView upArrowText;// 平台上
    private TextView downArrowText;//平台下
    private TextView weightText;// 平台重量

    private TextView angleText;// 平台角度

    private TextView extendArrowText;// 伸展
    private TextView armLengthText;// 臂长

    private TextView downExtendArrowText;// 臂下
    // 主臂角度
    private TextView armAngleText;
    private TextView curtailArrowText;// 臂上

    private TextView bodyLeftArrowText;// 车体左回转
    private TextView bodyRightArrowText;// 车体右回转

    private ImageView advanceArrowImage;// 前进
    private ImageView backArrowImage;// 后退
    private ImageView leftArrowImage;// 左转
    private ImageView rightArrowImage;// 右转

    // X倾角
    private TextView xAngleText;
    // Y倾角
    private TextView yAngleText;

    /**
     * Gets a new CanBusClickListener each time a state is shown.
     */
    ImageView canBusImage;// CAN总线
    private TextView overloadText;// 超载
    private TextView slopeText;// 倾斜
    private TextView controlText;// 控制方式
    private TextView alarmText;// 车辆报警
    private TextView errorText;// 故障

    /**
     * 车辆状态回调
     */
    private BaseActivity.RequestCallback vehicleListener = new StraightArmDataCallback(this);

    public StraightArmStateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of this fragment.
     */
    public static StraightArmStateFragment newInstance(String vin) {
        StraightArmStateFragment fragment = new StraightArmStateFragment();
        Bundle args = new Bundle();
        // Arguments are kept by the framework, so onCreate can read the VIN back even after the
        // fragment is recreated from saved state.
        args.putString("VIN", vin);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 请求获取车辆状态
     */
    private void loadVehicleState() {
        // No request is sent while detached, since the request needs a context.
        if (getContext() == null) {
            return;
        }

        // The spinner starts before sending; onHiddenChanged stops it when the fragment is hidden.
        refreshLayout.setRefreshing(true);

        VolleyRequest request = new VolleyRequest();
        request.context = getContext();
        // The URL is given as a string resource id rather than as text.
        request.requestUrl = R.string.url_rmt_s30;
        request.parser = new StraightArmVehiclesStateParser();

        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("vin", vin);
        request.requestData = requestData;

        // Sends a GET through the host, and its result goes to vehicleListener.
        listener.sendRequest(request, vehicleListener, false, true, HttpMethod.get);
    }

    /**
     * 初始化控件
     */
    private void bindViews() {
        // 车辆信息
        titleText = (TextView) refreshLayout.findViewById(R.id.title);

        // 平台上下
        upArrowText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow);
        // Each cast assumes the layout type of that id; a mismatch throws ClassCastException while
        // the view is being created.
        downArrowText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow2);
        // 平台重量
        weightText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow3);
        // 平台角度
        angleText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow4);

        // 主臂伸展
        extendArrowText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow5);
        // 臂长
        armLengthText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow6);

        // 臂下
        downExtendArrowText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow7);
        // 主臂角度
        armAngleText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow_text);
        // 臂上
        curtailArrowText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow8);

        // 车体左右回转
        bodyLeftArrowText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow9);
        bodyRightArrowText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_arrow10);

        // 行驶方向
        advanceArrowImage = (ImageView) refreshLayout.findViewById(R.id.direction_up_arrow);
        backArrowImage = (ImageView) refreshLayout.findViewById(R.id.direction_down_arrow);
        leftArrowImage = (ImageView) refreshLayout.findViewById(R.id.direction_left_arrow);
        rightArrowImage = (ImageView) refreshLayout.findViewById(R.id.direction_right_arrow);

        // x y 倾角
        xAngleText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_state_x);
        yAngleText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_state_y);

        // CAN总线
        canBusImage = (ImageView) refreshLayout.findViewById(R.id.iv_veh_can_bus);
        // 超载
        overloadText = (TextView) refreshLayout.findViewById(R.id.tv_veh_can_overload);
        // 倾斜
        slopeText = (TextView) refreshLayout.findViewById(R.id.tv_veh_can_slope);
        // 控制方式
        controlText = (TextView) refreshLayout.findViewById(R.id.tv_veh_can_control);
        // 报警
        alarmText = (TextView) refreshLayout.findViewById(R.id.tv_veh_can_alarm);
        // 故障代码
        errorText = (TextView) refreshLayout.findViewById(R.id.tv_veh_can_e);

        //刷新时间
        timeLabelText = (TextView) refreshLayout.findViewById(R.id.title_time_label);
        //转速
        rpmText = (TextView) refreshLayout.findViewById(R.id.tv_zhibi_rpm);

        // The first title fills the machine_state_title format with the VIN, or with an empty
        // string when the VIN is null; showVehicleState later replaces it with "编号：" plus the VIN.
        String title = String.format(getString(R.string.machine_state_title), vin == null ? "" : vin);
        titleText.setText(title);
    }

    /**
     * Does nothing once onDetach has cleared the listener.
     */
    public void onUriSelected(Uri uri) {
        if (null != listener) {
            listener.onUriSelected(uri);
        }
    }

    /**
     * 显示车辆状态信息
     *
     * @param machine Machine Information
     */
    @SuppressLint("ResourceType")
    public void showVehicleState(StraightArmVehiclesStateInfo machine) {
        // Returns without change while detached, because getResources would throw, and also when
        // no state is given.
        if (getActivity() == null) {
            return;
        }

        if (machine == null) {
            return;
        }

        Resources res = getResources();

        // 车辆编号
        titleText.setText("编号：" + vin);

        int vehState = machine.getVehState();

        // The state value and the "GTB" key choose the title's left icon, which is drawn with 5 dp
        // of padding.
        int icon = DeviceIconResolver.getCarIcon(vehState, "GTB");
        titleText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        titleText.setCompoundDrawablePadding(FileUtils.dp2px(getContext(), 5.0F));

        String lastRevTimeStr = machine.getLastRevTime();
        // With no receive time the label is emptied instead of showing the prefix alone.
        timeLabelText.setText(lastRevTimeStr == null ? "" : "刷新时间：" + lastRevTimeStr);

        // 平台上
        int drawId = R.mipmap.ic_zhibi_arrow3;
        if (StraightArmVehiclesStateInfo.isDouUp(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light3;
        }
        Drawable drawable = res.getDrawable(drawId);
        upArrowText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // 平台下
        drawId = R.mipmap.ic_zhibi_arrow4;
        if (StraightArmVehiclesStateInfo.isDouDown(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light4;
        }
        drawable = res.getDrawable(drawId);
        downArrowText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // 平台重量
        drawId = R.mipmap.ic_zhibi_arrow2;
        // The weight row lights on isDouRight and the angle row on isDouLeft, and each also shows
        // its value with a unit.
        if (StraightArmVehiclesStateInfo.isDouRight(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light2;
        }
        drawable = res.getDrawable(drawId);
        weightText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        weightText.setText("平台重量：" + machine.getPlatformWeight() + "kg");
        // 平台角度
        drawId = R.mipmap.ic_zhibi_arrow;
        if (StraightArmVehiclesStateInfo.isDouLeft(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light;
        }
        drawable = res.getDrawable(drawId);
        angleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        angleText.setText("平台角度：" + machine.getPlatformAngle() + "°");

        // 主臂伸展
        drawId = R.mipmap.ic_zhibi_arrow5;
        if (StraightArmVehiclesStateInfo.isBiExtend(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light5;
        }
        drawable = res.getDrawable(drawId);
        extendArrowText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // 臂长
        drawId = R.mipmap.ic_zhibi_arrow6;
        // The arm-length row lights on isBiCurtail, while the extension row above it uses
        // isBiExtend.
        if (StraightArmVehiclesStateInfo.isBiCurtail(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light6;
        }
        drawable = res.getDrawable(drawId);
        armLengthText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        armLengthText.setText("臂长：" + machine.getMainArmLength() + "m");

        // 臂下
        drawId = R.mipmap.ic_zhibi_arrow8;
        if (StraightArmVehiclesStateInfo.isBiDown(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light8;
        }
        drawable = res.getDrawable(drawId);
        downExtendArrowText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // 臂上
        drawId = R.mipmap.ic_zhibi_arrow7;
        if (StraightArmVehiclesStateInfo.isBiUp(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light7;
        }
        drawable = res.getDrawable(drawId);
        curtailArrowText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // 车体左回转
        drawId = R.mipmap.ic_zhibi_arrow10;
        if (StraightArmVehiclesStateInfo.isBodyLeft(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light10;
        }
        drawable = res.getDrawable(drawId);
        bodyLeftArrowText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // 车体右回转
        drawId = R.mipmap.ic_zhibi_arrow9;
        if (StraightArmVehiclesStateInfo.isBodyRight(machine.getOm())) {
            drawId = R.mipmap.ic_zhibi_arrow_light9;
        }
        drawable = res.getDrawable(drawId);
        bodyRightArrowText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // 前进
        drawId = R.mipmap.ic_direction_up_arrow;
        // The four travel directions are plain image views, so setImageDrawable is used here
        // instead of compound drawables.
        if (StraightArmVehiclesStateInfo.isAdvance(machine.getOm())) {
            drawId = R.mipmap.ic_direction_up_arrow_light;
        }
        drawable = res.getDrawable(drawId);
        advanceArrowImage.setImageDrawable(drawable);
        // 后退
        drawId = R.mipmap.ic_direction_down_arrow;
        if (StraightArmVehiclesStateInfo.isBack(machine.getOm())) {
            drawId = R.mipmap.ic_direction_down_arrow_light;
        }
        drawable = res.getDrawable(drawId);
        backArrowImage.setImageDrawable(drawable);
        // 左转
        drawId = R.mipmap.ic_direction_left_arrow;
        if (StraightArmVehiclesStateInfo.isLeft(machine.getOm())) {
            drawId = R.mipmap.ic_direction_left_arrow_light;
        }
        drawable = res.getDrawable(drawId);
        leftArrowImage.setImageDrawable(drawable);
        // 右转
        drawId = R.mipmap.ic_direction_right_arrow;
        if (StraightArmVehiclesStateInfo.isRight(machine.getOm())) {
            drawId = R.mipmap.ic_direction_right_arrow_light;
        }
        drawable = res.getDrawable(drawId);
        rightArrowImage.setImageDrawable(drawable);

        // CAN总线
        drawId = R.mipmap.ic_veh_can_bus_red;
        // The badge is red by default and turns blue only when isBusOk accepts canTopology; a new
        // click listener replaces the old one on every refresh.
        if (StraightArmVehiclesStateInfo.isBusOk(machine.getCanTopology())) {
            drawId = R.mipmap.ic_veh_can_bus_blue;
        }
        drawable = res.getDrawable(drawId);
        canBusImage.setImageDrawable(drawable);
        canBusImage.setOnClickListener(new CanBusClickListener(this));

        // 超载
        drawId = R.mipmap.bg_veh_can_blue;
        // Overload and slope both test platformDOUT, and each turns red when its check passes and
        // stays blue otherwise.
        if (StraightArmVehiclesStateInfo.isOverload(machine.getPlatformDOUT())) {
            drawId = R.mipmap.bg_veh_can_red;
        }
        overloadText.setBackgroundResource(drawId);

        // 倾斜
        drawId = R.mipmap.bg_veh_can_blue;
        if (StraightArmVehiclesStateInfo.isSlope(machine.getPlatformDOUT())) {
            drawId = R.mipmap.bg_veh_can_red;
        }
        slopeText.setBackgroundResource(drawId);

        // 控制方式
        int flag = StraightArmVehiclesStateInfo.getControlWay(machine.getSwivelDIN());
        drawId = R.mipmap.bg_veh_can_blue;
        // getControlWay turns swivelDIN into a flag. A flag of 3 gives a green badge reading
        // "上车\n控制" and 2 gives green "下车\n控制". Any other value keeps blue with "控制\n方式"; for
        // example, flag 2 shows green with the lower-control text.
        if (flag == 3 || flag == 2) {
            drawId = R.mipmap.bg_veh_can_green;
        }
        if (flag == 3) {
            controlText.setText("上车\n控制");
        } else if (flag == 2) {
            controlText.setText("下车\n控制");
        } else {
            controlText.setText("控制\n方式");
        }
        controlText.setBackgroundResource(drawId);

        // 报警
        String stopStr = StraightArmVehiclesStateInfo.getStopNameFromStopCodeHaveEnter(machine);
        // A null stop name means no alarm, so the badge is blue with the default text and ignores
        // clicks. Otherwise the badge is red, shows the name and opens details through a listener
        // built with this state.
        if (stopStr == null) {//蓝
            alarmText.setBackgroundResource(R.mipmap.bg_veh_can_blue);
            alarmText.setText(R.string.veh_can_alarm);
            alarmText.setClickable(false);
        } else {//红
            alarmText.setBackgroundResource(R.mipmap.bg_veh_can_red);
            alarmText.setText(stopStr);
            alarmText.setClickable(true);
            alarmText.setOnClickListener(new StopCodeClickListener(this, machine));
        }

        // 故障代码
        if (machine.getBrokenCode() > 0) {//红
            errorText.setBackgroundResource(R.mipmap.bg_veh_can_red);
            String errorStr = "E";
            if (machine.getAlarmCode() == 1) {
                errorStr = "A";
            }
            errorText.setText(errorStr + machine.getBrokenCode());
            errorText.setClickable(true);
            errorText.setOnClickListener(new AlarmClickListener(this, machine));
        } else {//蓝
            errorText.setText("E");
            errorText.setBackgroundResource(R.mipmap.bg_veh_can_blue);
            errorText.setClickable(false);
        }

        // 主臂角度
        armAngleText.setText("主臂角度：" + machine.getMainArmPoint() + "°");
        // X Y 倾角
        xAngleText.setText("X：" + machine.getCarX() + "°");
        yAngleText.setText("Y：" + machine.getCarY() + "°");

        // 转速
        rpmText.setText("转速：" + machine.getRevSpeed() + "rpm");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host without the interface is found before any request is
        // sent.
        if (context instanceof StraightArmListener) {
            listener = (StraightArmListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnStraightArmFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments vin stays null, so the title is blank and the request carries a null
        // vin.
        if (getArguments() != null) {
            vin = getArguments().getString("VIN");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        refreshLayout = (SwipeRefreshLayout) inflater.inflate(
                R.layout.fragment_straight_arm_machine_state, container, false);

        // 禁用下拉刷新功能
        refreshLayout.setEnabled(false);
        // 初始化控件
        bindViews();
        // 请求获取车辆状态
        loadVehicleState();
        // 显示车辆状态信息
        showVehicleState(listener.getStraightArmState());
        // 返回布局 View
        return refreshLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onUriSelected checks for this null; loadVehicleState relies on its getContext guard
        // instead.
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding stops a running spinner, and showing the fragment again does not start a new
        // request.
        if (hidden) {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }
}
