/*
 * Exercises MainActivity's home screen against the test backend, with each test starting from the
 * logged-in, online state HomeAppTest sets up. Expected dashboard counts are read from the server
 * directly. Toggling the connectivity broadcast checks the cached copy. Clicks are followed
 * through Robolectric's shadow activities to the intent each one starts: web pages in
 * SkipWebViewActivity, the album and crop for the profile photo, and VehicleInfoActivity or
 * SearchActivity for the real-time card. Private helpers read the started page's URL, the latest
 * dialog's text and a fragment found by class.
 */
package com.renvaza.hjhvh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.f.fragment.HomeFragment;
import com.renvaza.hjhvh.f.fragment.MachineListFragment;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.SearchActivity;
import com.renvaza.hjhvh.ui.activity.SkipWebViewActivity;
import com.renvaza.hjhvh.ui.activity.WelcomeActivity;

import app.util.PrefsStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class HomeTest extends HomeAppTest {

    @Test
    public void splashOpensMainOnTheHomeDashboard() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        // Waits until the splash has queued a delayed task, so the clock is advanced only once
        // there is something to reach.
        waitFor(() -> !shadowOf(welcome.getMainLooper()).getNextScheduledTaskTime().isZero());
        advance(3);
        MainActivity main = (MainActivity) next(welcome);
        waitFor(() -> text(main, R.id.tv_info_title).length() > 0);

        // The expected figures come from the backend's home count endpoint for user 2, so the
        // labels are compared with the server's current reply rather than fixed numbers.
        JSONObject counts = JSON.parseObject(server(R.string.url_get_home_count_data, "userID=2"));
        assertEquals(counts.getString("count"), text(main, R.id.tv_online));
        assertEquals(counts.getString("startup"), text(main, R.id.tv_work));
        assertEquals(counts.getString("total"), text(main, R.id.tv_total));
        String screen = screenText(main.getWindow().getDecorView());
        // Screen text is joined by newlines, so the three info titles must appear as adjacent
        // views in this order.
        assertTrue(screen, screen.contains("高空作业平台安全操作规范\n上岗前必读的十条要点\n剪叉式平台日常保养指南"));
        assertTrue(screen, screen.contains("公告\n系统将于周日凌晨2点维护升级"));
        // The server supplies three banner pages; the offline test expects the four bundled ones
        // instead.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.home_banner)).getAdapter().getCount());
    }

    @Test
    public void bottomTabsShowOneScreenAndHideTheOthers() {
        MainActivity main = openMain();
        // Tabs hide fragments instead of removing them, so both stay in the fragment manager and
        // isHidden tells which one shows.
        main.findViewById(R.id.tab_third).performClick();
        advance(1);
        assertTrue(fragment(main, HomeFragment.class).isHidden());
        assertFalse(fragment(main, MachineListFragment.class).isHidden());

        main.findViewById(R.id.tab_first).performClick();
        advance(1);
        assertFalse(fragment(main, HomeFragment.class).isHidden());
        assertTrue(fragment(main, MachineListFragment.class).isHidden());
    }

    @Test
    public void offlineHomeShowsTheCachedCopy() {
        MainActivity main = openMain();
        String online = text(main, R.id.tv_online);
        // The online visit fills the cache that the offline start below reads.
        main.finish();

        network(false);
        MainActivity offline = start(MainActivity.class, new Intent());
        // With no network the net_error dialog is shown, yet the counts, info title and notice
        // still come from the copy saved by the online visit.
        assertTrue(dialogText().contains(app.getString(R.string.net_error)));
        assertEquals(online, text(offline, R.id.tv_online));
        assertEquals("高空作业平台安全操作规范", text(offline, R.id.tv_info_title));
        assertEquals("系统将于周日凌晨2点维护升级", text(offline, R.id.tv_txt2));
        // the bundled banner pictures b1-b4 stand in for the server's
        assertEquals(4, ((ViewPager) offline.findViewById(R.id.home_banner)).getAdapter().getCount());
    }

    @Test
    public void pullToRefreshAsksTheServerAgain() throws Exception {
        MainActivity main = openMain();
        SwipeRefreshLayout layout = main.findViewById(R.id.layout_swipe_refresh);
        // pullToRefresh also calls the refresh listener itself, because the spinner animation
        // never finishes under Robolectric.
        pullToRefresh(layout);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog closes once the reply is handled; by then the spinner must be off and
        // the title refilled.
        waitFor(() -> !loading.isShowing());
        assertFalse(layout.isRefreshing());
        assertEquals("高空作业平台安全操作规范", text(main, R.id.tv_info_title));
    }

    @Test
    public void profileAlbumAskedThroughTheMainScreenComesBackToTheProfile() {
        // Denying the permission first makes the photo tap request it through MainActivity.
        // MainActivity's onRequestPermissionsResult is then called by hand with a grant.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = openMain();
        main.findViewById(R.id.tab_fourth).performClick();
        advance(1);
        main.findViewById(R.id.circleIv_head_photo).performClick();
        // the person allows reading the pictures
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The album is started for a result from MainActivity, so its reply is delivered there;
        // the crop request that follows shows the picked file reached the profile code.
        IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/head.jpg");
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("com.android.camera.action.CROP", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cardsMoreRecommendNavTabAndReportOpenTheirPages() {
        MainActivity main = openMain();
        // Every page URL below is this base plus a path on the backend.
        String web = backend().getBaseUrl() + "/web/";
        assertEquals(web + "news/2.html", pageOpenedBy(main, R.id.layout_info2));
        assertEquals(web + "news.html", pageOpenedBy(main, R.id.tv_more));
        assertEquals(web + "daily.html", pageOpenedBy(main, R.id.tv_daily));
        advance(3); // the recommend line has moved on to its second item
        assertEquals(web + "news/5.html", pageOpenedBy(main, R.id.tv_recommend2));
        main.findViewById(R.id.tab_fourth).performClick();
        advance(1);
        // The report entry is followed into the started SkipWebViewActivity itself, so its WebView
        // and title bar can be inspected.
        main.findViewById(R.id.title_my_form).performClick();

        SkipWebViewActivity page = (SkipWebViewActivity) next(main);
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(web + "report.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Feeding a title to the WebView's chrome client checks that the screen copies it into its
        // title bar.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "租赁报表");
        assertEquals("租赁报表", text(page, R.id.txt_main_title));
    }

    @Test
    public void realTimeOpensTheLastVehicleElseTheFirstSearchedElseSearch() {
        // Checks three cases in order. With no history and no last vehicle, the tap opens search.
        // With stored history, the first entry of the JSON array opens. Once real_time is stored,
        // it wins over the history.
        MainActivity main = openMain();
        main.findViewById(R.id.tv_real_time).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        PrefsStore prefs = new PrefsStore(app);
        prefs.putString("search_history_list", "[\"LHJ1GTJ12K0000102\",\"LHJ1GTJ08K0000101\"]");
        main.findViewById(R.id.tv_real_time).performClick();
        assertEquals("LHJ1GTJ12K0000102", vehicleOpened(main));

        prefs.putString("real_time", "LSB1GTB16K0000304");
        main.findViewById(R.id.tv_real_time).performClick();
        assertEquals("LSB1GTB16K0000304", vehicleOpened(main));
    }

    /**
     * getNextStartedActivity consumes the intent, so each call returns only the URL its own click
     * started.
     */
    private static String pageOpenedBy(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SkipWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("URL");
    }

    private static String dialogText() {
        return screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Throws instead of returning null, so a missing fragment fails the test with its class name.
     */
    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
