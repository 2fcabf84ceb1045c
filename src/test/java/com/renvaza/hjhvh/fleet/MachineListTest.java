/*
 * Checks the machine list tab of MainActivity: row taps open a vehicle, the offline cache, the
 * filter drawer, the adapter's type icon, and a filter that matches nothing. openList logs in,
 * switches to the third tab and waits for the RecyclerView's first page, and row finds a laid-out
 * row by its VIN line. The filter drawer is opened by openFilter and animated by settle, which
 * moves the looper clock and calls computeScroll. tapChip and the customer spinner pick filter
 * values, and the ok button applies them to the list.
 */
package com.renvaza.hjhvh.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.LocationMapAdapter;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;
import com.renvaza.hjhvh.f.fragment.MachineListFragment;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.VehicleInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;


public class MachineListTest extends AppTest {

    private MainActivity main;
    private RecyclerView list;

    /** A saved user opens the app and taps the machine list tab; waits for the first page. */
    private void openList() {
        logIn();
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_third).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = (RecyclerView) main.findViewById(R.id.list);
        // The adapter fills asynchronously, and the extra idle lets the RecyclerView lay out the
        // rows that row searches.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(String vin) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The trailing newline forces the VIN to end where the line ends, so one VIN cannot
            // match a longer one that starts with it.
            if (screenText(list.getChildAt(i)).contains("车号：" + vin + "\n")) return list.getChildAt(i);
        }
        // Only attached children are searched, so a row scrolled off screen is reported as
        // missing.
        throw new AssertionError("no row " + vin + " in " + screenText(list));
    }

    @Test
    public void listShowsFleetAndRowOpensVehicle() {
        openList();
        row("LHJ2GTJ10K0000203").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VehicleInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("LHJ2GTJ10K0000203", opened.getStringExtra("key_intent_id"));
        assertEquals("GTJZ1012", opened.getStringExtra("key_intent_type"));
    }

    @Test
    public void offlineListShowsTheCachedFleet() {
        openList();
        int machines = list.getAdapter().getItemCount();
        main.finish();
        // With no active network, the reopened list must show the cached rows, at the same count,
        // along with the net_error toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openList();
        assertEquals(machines, list.getAdapter().getItemCount());
        row("LHJ1GTJ08K0000101");
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the filter, as a swipe in from the right edge does. */
    private DrawerLayout openFilter() {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.END);
        settle(drawer);
        GridView types = (GridView) main.findViewById(R.id.right_drawer_vch_type);
        // The vehicle type grid fills from its own load, so the drawer counts as ready only once
        // the grid has items.
        waitFor(() -> types.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return drawer;
    }

    /** The drawer's slide run to its end, as the frames a device draws would. */
    private static void settle(DrawerLayout drawer) {
        // Forty steps of 20 ms give the slide 800 ms of clock time, and each step calls
        // computeScroll so the drawer advances one frame.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapChip(GridView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // An exact match rather than contains, so a label that contains another label cannot
            // be picked by mistake.
            if (screenText(grid.getChildAt(i)).equals(text + "\n")) {
                // Position and id are both the child index, which equals the adapter position only
                // while the grid shows its first items.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no chip " + text + " in " + screenText(grid));
    }

    @Test
    public void filterDrawerNarrowsTheList() {
        openList();
        DrawerLayout drawer = openFilter();
        GridView high = (GridView) main.findViewById(R.id.right_drawer_vch_high);
        tapChip(high, "16米");
        tapChip(high, "22米");
        main.findViewById(R.id.ok).performClick();
        // The two height chips narrow the list to exactly two rows, which are looked up by VIN
        // below.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The drawer is expected closed after ok; settle runs the closing slide before
        // isDrawerOpen is checked.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        row("LSB1GTB16K0000304");
        row("LSB1GTB22K0000405");

        // a chip tapped after the submit, the drawer closed without ok: the list keeps its filter
        openFilter();
        tapChip(high, "22米");
        drawer.closeDrawer(GravityCompat.END);
        settle(drawer);
        // onRefresh is called on the list fragment directly, so it reloads with the filter it
        // holds; a count still at 2 shows the unsubmitted chip was not applied.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MachineListFragment) {
                ((MachineListFragment) page).onRefresh();
            }
        }
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aRowReboundToAMachineWithoutTypeShowsNoTypeIcon() {
        LocationMapPointInfo typed = new LocationMapPointInfo();
        typed.setVin("LHJ1GTJ08K0000101");
        typed.setVehType("GTJZ0808");
        LocationMapPointInfo untyped = new LocationMapPointInfo();
        untyped.setVin("LHJ9GTJ99K0009999");
        // A bare RecyclerView with a layout manager serves as the parent, so the adapter can
        // create a holder outside any activity.
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        RecyclerView.Adapter rows = new LocationMapAdapter(app, Arrays.asList(typed, untyped));
        RecyclerView.ViewHolder row = rows.createViewHolder(parent, 0);
        rows.bindViewHolder(row, 0);
        View icon = row.itemView.findViewById(R.id.vehicle_type_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Binding the same holder to a machine with no type must hide the icon, so a reused row
        // does not keep the previous machine's icon.
        rows.bindViewHolder(row, 1);
        assertEquals(View.INVISIBLE, icon.getVisibility());
    }

    @Test
    public void filterWithNoMatchShowsNoDataAndClearBringsAllBack() {
        openList();
        int machines = list.getAdapter().getItemCount();
        openFilter();
        // the customer alone: 王建国's two machines
        ((Spinner) main.findViewById(R.id.right_drawer_cst)).setSelection(1);
        main.findViewById(R.id.ok).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        row("LHJ1GTJ08K0000101");
        row("LSB1GTB16K0000304");

        openFilter();
        // not rented, yet rented by 王建国: nothing matches
        tapChip((GridView) main.findViewById(R.id.right_drawer_vch_state), "未租");
        ((Spinner) main.findViewById(R.id.right_drawer_cst)).setSelection(1);
        main.findViewById(R.id.ok).performClick();
        // With no match, the wait polls the visibility of page_no_data rather than an item count.
        waitFor(() -> main.findViewById(R.id.page_no_data).getVisibility() == View.VISIBLE);
        assertTrue(screenText(main.findViewById(R.id.page_no_data)).contains("暂无设备"));

        openFilter();
        // clear resets the selections, and ok applies the empty filter, bringing back the first
        // count.
        main.findViewById(R.id.clear).performClick();
        main.findViewById(R.id.ok).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == machines);
    }
}
