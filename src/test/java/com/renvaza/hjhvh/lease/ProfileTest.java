/*
 * Covers the profile tab as user 1: an avatar picked from the album goes through a crop request
 * and shows at 160 px wide, with its path stored in the photo table and read back on the next
 * open. The album only opens after storage permission is granted, settings and the report page
 * open from their rows, and the daily brief matches the backend's bulletin and, offline, shows the
 * stored copy once.
 */
package com.renvaza.hjhvh.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfoDao;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.ui.activity.DailyBriefActivity;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.SettingsActivity;
import com.renvaza.hjhvh.ui.activity.SkipWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J39 the profile and its avatar, J40 the daily brief. */
public class ProfileTest extends ProfileAppTest {

    private static void writeImage(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 400×300 JPEG at quality 90, a real file for the code under test to decode.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** An image picked in the album the fragment opened: the crop it asks for next. */
    private static IntentForResult pickImage(MainActivity main) throws Exception {
        // The avatar tap starts the album pick for a result; receiving that result makes the
        // fragment start the crop request, also for a result.
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/site.jpg");
        // The DCIM folder may not exist in the test's external storage, so it is made first.
        picked.getParentFile().mkdirs();
        writeImage(picked);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        return crop;
    }

    @Test
    public void avatarPickedAndCroppedIsShownAndKept() throws Exception {
        MainActivity main = profile();
        assertTrue(text(main).contains("13800138000\n"));
        main.findViewById(R.id.circleIv_head_photo).performClick();
        IntentForResult crop = pickImage(main);

        // the crop app writes its output where it was told to
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeImage(new File(output.getPath()));
        // No result data: the fragment has to read the cropped image from the output Uri it chose
        // itself.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);
        idle();
        ImageView avatar = main.findViewById(R.id.circleIv_head_photo);
        // The source is 400 px wide, so a 160 px bitmap shows the image was resized rather than
        // the raw file displayed.
        assertEquals(160, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        // unique() expects at most one photo row for user 1.
        MyPhotoInfo saved = DbManager.getInstance().getSession().getMyPhotoInfoDao().queryBuilder()
                .where(MyPhotoInfoDao.Properties.MUserId.eq(1)).unique();
        assertEquals(output.toString(), saved.getMPhotoPath());
        // the next time the profile opens, the saved avatar shows
        ImageView again = profile().findViewById(R.id.circleIv_head_photo);
        assertEquals(160, ((BitmapDrawable) again.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void albumOpensOnceStorageIsAllowed() {
        // Denied, so the tap has to ask for the permission instead of opening the album.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = profile();
        main.findViewById(R.id.circleIv_head_photo).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is given to the app first and then reported to the activity, as the system
        // would after the user accepts.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void reportAndSettingsOpenFromTheProfile() {
        MainActivity main = profile();
        main.findViewById(R.id.title_my_settings).performClick();
        // Settings is opened with a plain start, not for a result.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // the report's address comes with the home page's data
        waitFor(() -> com.renvaza.hjhvh.MyApp.getInstance().baseUrl != null);
        main.findViewById(R.id.title_my_form).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(SkipWebViewActivity.class.getName(), report.getComponent().getClassName());
        // The extras' text doubles as the failure message, so a failed check prints the URL passed
        // on.
        assertTrue(report.getExtras().toString(), report.getExtras().toString().contains("/web/report.html"));
    }

    @Test
    public void dailyBriefShowsTheFleetAndIsKeptForOffline() {
        DailyBriefActivity brief = (DailyBriefActivity) fromProfile(R.id.title_my_daily);
        waitFor(() -> text(brief).contains("在租设备："));
        String screen = text(brief);
        // The same bulletin the screen loaded, read straight from the backend, gives the expected
        // numbers.
        JSONObject bulletin = JSON.parseObject(post("report/bulletin"));
        // Each label and value is its own line in the screen text: the total count, then the
        // rented count after its label, then the stat time and tRent's count followed by 台.
        assertTrue(screen, screen.contains("设备总计\n" + bulletin.getString("count") + "\n在租设备："
                + bulletin.getString("rentCount") + "\n"));
        assertTrue(screen, screen.contains("今日出租\n" + bulletin.getString("statTime") + "\n总计\n"
                + bulletin.getJSONObject("tRent").getString("count") + "台\n"));

        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        // A null active network means offline, so the new activity shows net_error and falls back
        // to the brief kept from the first load.
        shadowOf(net).setActiveNetworkInfo(null);
        DailyBriefActivity offline = start(DailyBriefActivity.class, new Intent());
        assertEquals(offline.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // The same text as the online screen shows the kept brief holds every value that was
        // shown.
        assertEquals(screen, text(offline));
        // refreshed, the stored brief is shown once, not twice
        offline.findViewById(R.id.tv_refresh).performClick();
        assertEquals(screen, text(offline));
    }
}
