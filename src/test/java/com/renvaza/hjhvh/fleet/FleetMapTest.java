/*
 * Checks the fleet map tab of MainActivity on the AMap view: a marker for each machine, the info
 * window and its vehicle link, address lookup, cluster zoom and the offline cache. openMap logs
 * in, starts MainActivity, switches to the map tab and waits for markers, and marker finds one by
 * its title, which holds the VIN. Markers are looked up again after any reload, because the map
 * replaces them rather than updating them in place.
 */
package com.renvaza.hjhvh.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.apis.cluster.Cluster;
import com.amap.apis.cluster.demo.RegionItem;
import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.VehicleInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class FleetMapTest extends AppTest {

    private MainActivity main;
    /**
     * Taken from the TextureMapView after the tab switch; every marker query in the tests goes
     * through it.
     */
    private AMap map;

    /** A saved user opens the app and taps the map tab; waits until the fleet is on the map. */
    private void openMap() {
        logIn();
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        map = ((TextureMapView) main.findViewById(R.id.map)).getMap();
        // Markers arrive asynchronously from the fleet load, so the wait ends only once at least
        // one is on screen.
        waitFor(() -> !map.getMapScreenMarkers().isEmpty());
    }

    private Marker marker(String vin) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (vin.equals(m.getTitle())) return m;
        }
        // Fails with the missing VIN in the message instead of returning null.
        throw new AssertionError("no marker " + vin);
    }

    @Test
    public void mapShowsFleetAndInfoWindowOpensVehicle() {
        openMap();
        // the offline straight-arm machine gets the grey arm icon
        Cluster cluster = (Cluster) marker("LSB1GTB22K0000405").getObject();
        assertEquals(R.mipmap.ic_arm_offline, ((RegionItem) cluster.getClusterItems().get(0)).getIcon());

        map.performMarkerClick(marker("LHJ2GTJ10K0000203"));
        String window = screenText(main.findViewById(R.id.map));
        // The window text is collected from the map view and also used as the assertion message,
        // so a failure shows what was on screen.
        assertTrue(window, window.contains("车号：LHJ2GTJ10K0000203") && window.contains("在线") && window.contains("锁机"));

        map.performInfoWindowClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VehicleInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The info window opens VehicleInfoActivity with the VIN and the vehicle type as extras.
        assertEquals("LHJ2GTJ10K0000203", opened.getStringExtra("key_intent_id"));
        assertEquals("GTJZ1012", opened.getStringExtra("key_intent_type"));

        // A map tap with no position closes the open window.
        map.performMapClick(null);
        assertFalse(marker("LHJ2GTJ10K0000203").isInfoWindowShown());

        // switchForActionBar switches the map to satellite, and ask reveals iv_ask once the posted
        // work has run.
        main.findViewById(R.id.switchForActionBar).performClick();
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        main.findViewById(R.id.ask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_ask).getVisibility());
    }

    @Test
    public void addressLookupShowsTheVehiclesAddress() {
        openMap();
        map.performMarkerClick(marker("LHJ2GTJ10K0000203"));
        TextView address = (TextView) main.findViewById(R.id.tv_address);
        address.performClick();
        // The lookup shows a placeholder at once and fills in the address when the main looper
        // runs the result.
        assertEquals("正在获取...", address.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("地址：北纬31.316099，东经120.720596", address.getText().toString());

        // reloaded points: the window is bound anew, its address not yet looked up
        Marker before = marker("LHJ2GTJ10K0000203");
        main.findViewById(R.id.refresh).performClick();
        // Refresh creates new Marker objects, so the wait compares by identity with the one held
        // before.
        waitFor(() -> marker("LHJ2GTJ10K0000203") != before);
        map.performMarkerClick(marker("LHJ2GTJ10K0000203"));
        // The rebound window shows the look_address prompt instead of the earlier address.
        assertEquals(app.getString(R.string.look_address), address.getText().toString());
    }

    @Test
    public void clusterTapZoomsIn() {
        openMap();
        int machines = map.getMapScreenMarkers().size();
        // zoomed out, the Shanghai machines share one marker
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(map.getCameraPosition().target, 5F, 0F, 0F)));
        shadowOf(Looper.getMainLooper()).idle();
        Marker shanghai = map.getMapScreenMarkers().get(0);
        // Keeps whichever marker's cluster holds the most machines.
        for (Marker m : map.getMapScreenMarkers()) {
            if (((Cluster) m.getObject()).getClusterCount() > ((Cluster) shanghai.getObject()).getClusterCount()) shanghai = m;
        }
        assertTrue(((Cluster) shanghai.getObject()).getClusterCount() >= 3);
        map.performMarkerClick(shanghai);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping that cluster zooms past 5 and splits it back into the original number of
        // markers.
        assertTrue(map.getCameraPosition().zoom > 5F);
        assertEquals(machines, map.getMapScreenMarkers().size());
    }

    @Test
    public void offlineMapShowsTheCachedFleet() {
        openMap();
        int machines = map.getMapScreenMarkers().size();
        main.finish();
        // With a null active network the second load fails, so its markers must come from the
        // cache the first load filled, and the net_error toast appears.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openMap();
        assertEquals(machines, map.getMapScreenMarkers().size());
        // Called only for its possible throw: the known VIN must still be among the cached
        // markers.
        marker("LHJ2GTJ10K0000203");
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }
}
