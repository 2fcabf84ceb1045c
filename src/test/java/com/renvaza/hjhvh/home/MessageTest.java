/*
 * Covers the message screens reached from the home tab's message icon. overview opens the per-type
 * overview. open taps a row by its title to reach a type's list or a message's detail. rows lays
 * the RecyclerView out tall enough that every row has a child view to read and tap. Tests compare
 * the overview with the server's url_message reply, page through a type list, rebind a row to a
 * message without content, open details from a list and from a JPush notification, delete by long
 * press, and refresh the overview on a pushed message. post changes server data directly, without
 * the screen.
 */
package com.renvaza.hjhvh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.MessageAdapter;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.MessageDetailActivity;
import com.renvaza.hjhvh.ui.activity.MessageTypeListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class MessageTest extends HomeAppTest {

    @Test
    public void messageIconShowsTheNewestMessageOfEachType() throws Exception {
        Activity overview = overview(openMain());
        assertEquals("消息通知", text(overview, R.id.txt_main_title));
        // The overview holds one row per item in the server's message reply for user 2.
        assertEquals(JSON.parseArray(server(R.string.url_message, "userId=2")).size(), rows(overview).getAdapter().getItemCount());
        String screen = screenText(overview.getWindow().getDecorView());
        assertTrue(screen, screen.contains("报警提醒\n"));
        // Each row shows its type's newest message, with the content lines joined by newlines.
        assertTrue(screen, screen.contains("车号：LZL2GTB20K0000506\n报警码：12\n底盘倾斜超过允许值\n"));
    }

    @Test
    public void aTypeListsItsMessagesPageByPage() {
        Activity errors = open(overview(openMain()), "故障提醒");
        assertEquals("故障消息", text(errors, R.id.txt_main_title));
        RecyclerView list = rows(errors);
        // The seed has two fault messages, fewer than a page, so the scroll below asks for a page
        // the server cannot fill.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(screenText(list).contains("平台称重传感器信号异常"));

        // scrolled to its end the list asks for page 2, which the server has not got
        drag(list, 300, 50);
        // The empty page is reported by a toast, and the row count stays at two.
        waitFor(() -> "已全部加载！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowReboundToAMessageWithoutContentKeepsNothingOfTheLast() {
        Activity errors = open(overview(openMain()), "故障提醒");
        RecyclerView list = rows(errors);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_str1).getVisibility());
        // A message with no msgContent at all, bound where a message with content was shown.
        NewBaseMessage bare = JSON.parseObject("{\"id\":\"3001\",\"msgType\":100,\"msgTitle\":\"故障提醒\"}",
                NewBaseMessage.class);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        adapter.setMessages(Collections.singletonList(bare));
        // Binding by hand into the existing holder reuses the view of the previous message, which
        // exposes any state left from it.
        adapter.onBindViewHolder(row, 0);
        // The content line must be hidden, and a click on the row must start no activity.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_str1).getVisibility());
        row.itemView.performClick();
        assertNull(shadowOf(errors).getNextStartedActivity());
    }

    @Test
    public void aMessageOpensItsDetailFromTheListAndFromANotification() {
        // The first open reaches the fault type list; the second taps that list's first fault row
        // and reaches its detail.
        Activity detail = open(open(overview(openMain()), "故障提醒"), "故障提醒");
        assertEquals(MessageDetailActivity.class, detail.getClass());
        assertEquals("故障提醒", text(detail, R.id.txt_main_title));
        assertEquals("车号：LHJ2GTJ10K0000203", text(detail, R.id.tv_str1));
        assertEquals("倾角超限，平台无法继续上升", text(detail, R.id.tv_str3));

        // a tapped notification carries the message to the main screen, which shows it
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"1005\",\"msgType\":104,\"msgTitle\":\"开机通知\","
                        + "\"rksj\":\"2026-12-16 07:39:44\",\"msgContent\":{\"str1\":\"车号：LHJ1GTJ08K0000101\"}}"));
        // Runs what the broadcast queued without moving the clock forward.
        advance(0);
        Activity main = next(detail); // the push receiver starts the main screen with the message
        assertEquals(MainActivity.class, main.getClass());
        // MainActivity, started with the message, starts the detail screen for it; title and time
        // come from the notification's JSON.
        Activity fromNotification = next(main);
        assertEquals("开机通知", text(fromNotification, R.id.txt_main_title));
        assertEquals("2026-12-16 07:39:44", text(fromNotification, R.id.tv_time));
    }

    @Test
    public void longPressDeletesAMessage() throws Exception {
        Activity started = open(overview(openMain()), "开机通知");
        RecyclerView list = rows(started);
        assertEquals(2, list.getAdapter().getItemCount());
        // a finger held on the row past the long-press time, then lifted
        View row = list.getChildAt(1);
        // The down and up events share down time t. advance(1) between them outlasts the
        // long-press timeout, so the up ends a long press rather than a tap.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        advance(1);
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("确定删除此消息"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull("the long press opened the row too", shadowOf(started).getNextStartedActivity());
        // Confirms the deletion reached the server: the first page of type 104 for user 2 no
        // longer lists id 1006.
        assertFalse(server(R.string.url_message_type, "userId=2&msgType=104&pageSize=10&pageNo=1").contains("\"1006\""));
    }

    @Test
    public void aNewPushRefreshesTheOverview() throws Exception {
        Activity overview = overview(openMain());
        assertTrue(screenText(rows(overview)).contains("绑定通知"));
        post(R.string.url_delete_by_id, "id=1009"); // deleted elsewhere: the overview has not seen it yet

        // A received push makes the overview reload from the server, so the row for the message
        // deleted above must disappear.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"id\":\"2001\",\"msgType\":107,\"msgTitle\":\"电量低\","
                        + "\"msgContent\":{\"str1\":\"车号：LHJ1GTJ08K0000101\"}}"));
        waitFor(() -> rows(overview).getAdapter().getItemCount() > 0 && !screenText(rows(overview)).contains("绑定通知"));
    }

    /** The home tab's message icon. */
    private static Activity overview(MainActivity main) {
        // Waits for the overview's rows, so callers never get an empty adapter.
        main.findViewById(R.id.iv_message).performClick();
        Activity overview = next(main);
        waitFor(() -> rows(overview).getAdapter().getItemCount() > 0);
        return overview;
    }

    /** Taps the first row with this title. */
    private static Activity open(Activity list, String title) {
        RecyclerView rows = rows(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Requires the title followed by a newline, so a title that only prefixes another
            // row's first line does not match.
            if (screenText(row).startsWith(title + "\n")) {
                row.performClick();
                Activity next = next(list);
                // A type list is returned after its first page loads; a detail screen is returned
                // at once.
                if (next instanceof MessageTypeListActivity) {
                    waitFor(() -> rows(next).getAdapter().getItemCount() > 0);
                }
                return next;
            }
        }
        throw new AssertionError("no row " + title + " in\n" + screenText(rows));
    }

    /** The list, laid out tall enough to show every row. */
    private static RecyclerView rows(Activity list) {
        // Measured and laid out at 480 by 8000 pixels on every call, so each row is bound to a
        // child; getChildAt and findViewHolderForAdapterPosition only see laid-out rows.
        RecyclerView rows = list.findViewById(R.id.list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 8000);
        return rows;
    }

    /**
     * setDoOutput makes the connection send the form as a POST body, and the helper fails unless
     * the server answers 200.
     */
    private void post(int path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend().getBaseUrl() + "/" + app.getString(path)).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
