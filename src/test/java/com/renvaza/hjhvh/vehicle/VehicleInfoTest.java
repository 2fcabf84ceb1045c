/*
 * Drives the vehicle screen end to end for scissor-lift and straight-arm types: the type picks the
 * state page, pages update from MQTT broker messages, and leaving must let go of the broker, which
 * tests see through MqttManager's log lines. Other tests cover the port table grid, the location
 * tab's marker, fence circle and text, the fence editor's result flowing back into the map and the
 * database, and the lease tab. open() clears the log first and leave() waits for a connection
 * before going back, so each test's log checks see only its own session.
 */
package com.renvaza.hjhvh.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.greendaoEntity.VehiclesStateInfo;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.f.fragment.LeaseFragment;
import com.renvaza.hjhvh.f.fragment.MachineLocationFragment;
import com.renvaza.hjhvh.f.fragment.MachineStateFragment;
import com.renvaza.hjhvh.f.fragment.StraightArmStateFragment;
import com.renvaza.hjhvh.notification.mqtt.MqttManager;
import com.renvaza.hjhvh.ui.activity.FenceActivity;
import com.renvaza.hjhvh.ui.activity.PortTableActivity;
import com.renvaza.hjhvh.ui.activity.VehicleInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util.PrefsStore;

public class VehicleInfoTest extends AppTest {

    @Test
    public void openingStraightArmFollowsItsLiveFeedAndLeavingCancelsIt() {
        // as from the search result: the type comes from the lookup
        VehicleInfoActivity info = open("LSB1GTB16K0000304", "");
        // page() waits until the straight-arm page is the visible fragment, showing the looked-up
        // type chose it.
        StraightArmStateFragment page = page(info, StraightArmStateFragment.class);
        TextView time = page.getView().findViewById(R.id.title_time_label);
        waitFor(() -> time.getText().length() > 0);
        String first = time.getText().toString();
        // a later state that the broker delivered on /HSM/HWP/DATA/APP/<vin>
        waitFor(() -> !time.getText().toString().equals(first));
        assertEquals("设备状态", ((TextView) info.findViewById(R.id.txt_main_title)).getText().toString());
        // The followed VIN is kept under real_time in the preferences.
        assertEquals("LSB1GTB16K0000304", new PrefsStore(info).getString("real_time", null));

        leave(info);
        // The unsubscribe log line shows the topic was cancelled on leaving.
        waitFor(() -> logged("LOG: subCancelTopic is 1"));
    }

    @Test
    public void offlineLookupLeavesNoTypeSoTheScreenIsRefused() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With an empty type and no network the lookup cannot run, so the screen finishes at once
        // with the toast.
        VehicleInfoActivity info = open("LHJ1GTJ08K0000101", "");
        assertTrue(info.isFinishing());
        assertTrue(ShadowToast.showedToast("未获取到车辆类型，无法显示！"));
    }

    @Test
    public void scissorLiftStateFollowsBrokerMessagesAndOpensThePortTable() {
        VehicleInfoActivity info = open("LHJ1GTJ08K0000101", "GTJZ0808");
        MachineStateFragment page = page(info, MachineStateFragment.class);
        View view = page.getView();
        TextView time = view.findViewById(R.id.title_time_label);
        waitFor(() -> time.getText().length() > 0);
        String text = screenText(view);
        // Load, height and a percentage from the first state the page shows.
        assertTrue(text, text.contains("载重：120kg") && text.contains("4.2m") && text.contains("86%"));
        String first = time.getText().toString();
        // the page checks twice a second whether MQTT is up before it subscribes: let time pass
        waitFor(() -> {
            // Each poll moves the main looper 100 ms, so the page's half-second check for MQTT can
            // run and subscribe.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return !time.getText().toString().equals(first);
        });
        // the spirit level's point sits X right and Y up of its centre
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // Keeps digits, dots, commas and minus signs and splits at the comma, so a label like
        // X:1.5,Y:-2 gives 1.5 and -2.
        String[] xy = ((TextView) view.findViewById(R.id.tv_spirit_level)).getText().toString()
                .replaceAll("[^0-9.,-]", "").split(",");
        ViewGroup level = view.findViewById(R.id.spirit_level_view);
        ImageView plate = (ImageView) level.getChildAt(0);
        ImageView point = (ImageView) level.getChildAt(1);
        // The point's offset when centred on the plate: for a 200 px plate and a 20 px point, 90.
        // X adds to it and Y subtracts, since screen y grows downwards.
        float centre = plate.getDrawable().getIntrinsicWidth() / 2f - point.getDrawable().getIntrinsicWidth() / 2f;
        assertEquals(centre + Float.parseFloat(xy[0]), point.getX(), 0.06);
        assertEquals(centre - Float.parseFloat(xy[1]), point.getY(), 0.06);

        view.findViewById(R.id.iv_veh_state).performClick();
        Intent ports = shadowOf(info).getNextStartedActivity();
        assertEquals(PortTableActivity.class.getName(), ports.getComponent().getClassName());
        // The port table is asked for by remote id, not by VIN.
        assertEquals("R10001", ports.getStringExtra("REMOTE_ID"));
        leave(info);
    }

    @Test
    public void scissorLiftFaultShowsItsCodeAndExplainsCauseAndWay() {
        // This vehicle's state carries fault code 18.
        VehicleInfoActivity info = open("LHJ2GTJ10K0000203", "GTJZ1012");
        MachineStateFragment page = page(info, MachineStateFragment.class);
        View view = page.getView();
        TextView code = view.findViewById(R.id.vehicle_code);
        waitFor(() -> code.getVisibility() == View.VISIBLE);
        assertEquals("故障代码：18", code.getText().toString());
        // a state without the fault, then the broker's next one with it again
        shadowOf(Looper.getMainLooper()).idle();
        // Called directly with errorCode 0, as a broker message on the info topic would arrive.
        page.onMessageReceived("/HSM/RMT/INFO/APP/LHJ2GTJ10K0000203", "{\"errorCode\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        // Hidden as INVISIBLE, not GONE, so the layout keeps its place.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.vehicle_cause).getVisibility());
        // Time must pass for the broker's next state, which brings the fault back and shows the
        // code, cause and way again.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return code.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.VISIBLE, view.findViewById(R.id.vehicle_cause).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.vehicle_way).getVisibility());
        view.findViewById(R.id.vehicle_cause).performClick();
        // dialogText reads the latest alert dialog, the one this click opened.
        assertEquals("故障原因：倾角超限，平台无法继续上升", dialogText());
        view.findViewById(R.id.vehicle_way).performClick();
        assertEquals("处理方法：降下平台，将车辆移至平整地面后重新启动", dialogText());
        leave(info);
    }

    @Test
    public void portTableShowsEachGroupOnNewRowsAndAnUnknownRemoteIsReported() {
        // A bare activity to start from, since PortTableActivity.start needs a caller and
        // next(from) reads what it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PortTableActivity.start(from, "R10001");
        PortTableActivity table = (PortTableActivity) next(from);
        RecyclerView grid = table.findViewById(R.id.list_view);
        waitFor(() -> grid.getAdapter() != null);
        // 8 inputs + 2 fillers, 5 outputs, 3 analog values + 2 fillers
        assertEquals(20, grid.getAdapter().getItemCount());
        String text = screenText(grid);
        assertTrue(text, text.contains("DI-8\n急停") && text.contains("AI-1\n角度传感器\n2300"));
        // a filler's cell, recycled for a port, shows again
        RecyclerView.Adapter cells = grid.getAdapter();
        // Position 8 is the first filler after inputs 0 to 7; binding it hides the cell, and
        // binding the same holder to port 0 must make it visible again.
        RecyclerView.ViewHolder cell = cells.createViewHolder(grid, cells.getItemViewType(8));
        cells.bindViewHolder(cell, 8);
        assertEquals(View.GONE, cell.itemView.getVisibility());
        cells.bindViewHolder(cell, 0);
        assertEquals(View.VISIBLE, cell.itemView.getVisibility());

        PortTableActivity.start(from, "R99999");
        PortTableActivity none = (PortTableActivity) next(from);
        // Waits for the refresh spinner to stop, meaning the failed request has answered.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) none.findViewById(R.id.layout_swipe_refresh)).isRefreshing());
        assertTrue(screenText(none.getWindow().getDecorView()).contains("端口信息获取失败"));
    }

    @Test
    public void locationTabShowsMarkerFenceAddressAndState() {
        VehicleInfoActivity info = open("LHJ1GTJ12K0000102", "GTJZ1212");
        // The state page is shown first; waiting for it makes sure the activity is set up before
        // switching tabs.
        page(info, MachineStateFragment.class);
        info.findViewById(R.id.navigation_machine_location).performClick();
        MachineLocationFragment location = page(info, MachineLocationFragment.class);
        View view = location.getView();
        TextView address = view.findViewById(R.id.tv_location);
        waitFor(() -> address.getText().length() > 0);
        AMap map = ((TextureMapView) view.findViewById(R.id.map)).getMap();
        // One marker for the vehicle and an 800 m fence circle.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(800, map.getCircles().get(0).getRadius(), 0.01);
        String text = screenText(view);
        assertTrue(text, text.contains("编号：LHJ1GTJ12K0000102") && text.contains("闲置")
                && text.contains("64.0%") && text.contains("GPRS在线") && text.contains("北纬31.1128"));
        // On the location page the title's right action becomes the fence entry.
        assertEquals("围栏", ((TextView) info.findViewById(R.id.txt_right_title)).getText().toString());
        leave(info);
    }

    @Test
    public void fenceDraggedWiderOnTheLocationPageIsSavedAndRedrawn() {
        VehicleInfoActivity info = open("LHJ1GTJ08K0000101", "GTJZ0808");
        page(info, MachineStateFragment.class);
        info.findViewById(R.id.navigation_machine_location).performClick();
        MachineLocationFragment location = page(info, MachineLocationFragment.class);
        AMap locationMap = ((TextureMapView) location.getView().findViewById(R.id.map)).getMap();
        waitFor(() -> !locationMap.getCircles().isEmpty());
        // This vehicle's fence starts at 1000 m, the base for the drag below.
        assertEquals(1000, locationMap.getCircles().get(0).getRadius(), 0.01);

        info.findViewById(R.id.txt_right_title).performClick();
        // The fence editor, started for a result from the vehicle screen.
        Activity fence = next(info);
        AMap map = ((TextureMapView) fence.findViewById(R.id.map)).getMap();
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        // a finger on the circle's edge, moved 50 px outwards: 50 px in metres at this zoom
        android.graphics.Point centre = map.getProjection().toScreenLocation(map.getCameraPosition().target);
        // getScalePerPixel is metres per pixel, so at 2 m/px the 1000 m edge lies 500 px right of
        // centre.
        float edge = centre.x + 1000 / map.getScalePerPixel();
        // The expected radius: at 2 m/px a 50 px drag adds 100 m, giving 1100.
        float wider = 1000 + 50 * map.getScalePerPixel();
        map.performMapTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, edge, centre.y, 0));
        map.performMapTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, edge + 50, centre.y, 0));
        map.performMapTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, edge + 50, centre.y, 0));
        // Saving finishes the editor with its result.
        fence.findViewById(R.id.txt_right_title).performClick();
        assertTrue(fence.isFinishing());

        // Hands the editor's result code and intent back to the vehicle screen as the answer to
        // its request, as the system would.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(fence).getResultCode(), shadowOf(fence).getResultIntent());
        assertEquals(wider, locationMap.getCircles().get(0).getRadius(), 0.01);
        // The new radius is also stored in the vehicle's row, keyed by VIN.
        assertEquals(wider, DbManager.getInstance().getSession().getVehiclesStateInfoDao()
                .load("LHJ1GTJ08K0000101").getRadius(), 0.01);
        leave(info);
    }

    @Test
    public void fenceSubmittedBeforeTheMapHasLoadedKeepsItsCentre() {
        // Only VIN, remote id and GPS position are set.
        VehiclesStateInfo vehicle = new VehiclesStateInfo();
        vehicle.setVIN("LHJ1GTJ08K0000101");
        vehicle.setRemoteID("LHJ1GTJ08K0000101");
        vehicle.setG_Lat(30.25f);
        vehicle.setG_Lon(120.5f);
        // Only create() runs, so the map has not loaded when the fence is saved.
        FenceActivity fence = Robolectric.buildActivity(FenceActivity.class,
                new Intent(app, FenceActivity.class).putExtra("vehicle_info", vehicle)).create().get();
        fence.findViewById(R.id.txt_right_title).performClick();
        assertTrue(fence.isFinishing());
        VehiclesStateInfo saved = (VehiclesStateInfo) shadowOf(fence).getResultIntent().getSerializableExtra("result_info");
        // With no map, the fence centre comes from the vehicle's GPS position and the radius is
        // 1000.
        assertEquals(30.25f, saved.getC_Lat(), 1e-5);
        assertEquals(120.5f, saved.getC_Lon(), 1e-5);
        assertEquals(1000, saved.getRadius(), 0.01);
    }

    @Test
    public void straightArmStopAndFaultBoxesOpenTheirExplanations() {
        VehicleInfoActivity info = open("LZL2GTB20K0000506", "GTBZ20");
        View view = page(info, StraightArmStateFragment.class).getView();
        TextView fault = view.findViewById(R.id.tv_veh_can_e);
        // E31 appears once the first state has arrived.
        waitFor(() -> fault.getText().toString().equals("E31"));
        TextView stop = view.findViewById(R.id.tv_veh_can_alarm);
        assertEquals("主臂\n禁伸", stop.getText().toString());

        stop.performClick();
        // Each box opens a dialog naming its code and cause.
        assertTrue(dialogText().contains("代码：103\n\n原因：\n底盘倾斜，禁止臂架伸出"));
        fault.performClick();
        assertTrue(dialogText().contains("错误码：31\n\n原因：\n平台称重传感器信号异常"));
        leave(info);
    }

    @Test
    public void leaseTabShowsTheRenterAndTheLeaseDays() {
        VehicleInfoActivity info = open("LSB1GTB16K0000304", "GTBZ16");
        page(info, StraightArmStateFragment.class);
        info.findViewById(R.id.navigation_machine_lease).performClick();
        RecyclerView rows = page(info, LeaseFragment.class).getView().findViewById(R.id.list);
        waitFor(() -> screenText(rows).contains("王建国"));
        String text = screenText(rows);
        // The lease row shows its project and the days left.
        assertTrue(text, text.contains("文三路地铁站改造项目") && text.contains("剩余天数\n2"));
        leave(info);
    }

    /** Opens the vehicle with the intent the list rows, map markers and search results send. */
    private VehicleInfoActivity open(String vin, String type) {
        // Clears earlier tests' log lines so logged() sees only this session.
        ShadowLog.clear();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty type makes the screen look the type up itself.
        VehicleInfoActivity.start(from, vin, type);
        return (VehicleInfoActivity) next(from);
    }

    /** Back, once the live feed is up, and wait until MQTT is let go of. */
    private static void leave(VehicleInfoActivity info) {
        // Going back only after connecting makes the awaited disconnect line belong to this
        // session's connection.
        waitFor(() -> MqttManager.getInstance().isConnected());
        info.onBackPressed();
        waitFor(() -> logged("disconnect start"));
    }

    private static <T extends Fragment> T page(VehicleInfoActivity activity, Class<T> type) {
        // Polls until the page exists and is visible, then looks it up again to return it.
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(VehicleInfoActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isVisible skips pages that are added but hidden, so only the current tab's page
            // matches.
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static boolean logged(String message) {
        // Matches whole messages logged under the MqttManager tag.
        return ShadowLog.getLogsForTag("MqttManager").stream().anyMatch(l -> l.msg.equals(message));
    }

    private static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a null message into "null", so callers' comparisons fail instead of
        // throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }
}
