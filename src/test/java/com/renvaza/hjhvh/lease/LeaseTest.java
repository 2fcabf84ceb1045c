/*
 * Tests the customer and lease screens reached from the profile's lease entry, against the
 * backend's seed data. Lease changes go straight to the server through post. leaseToZhao rents the
 * constant VIN to customer 3 in the tests that need it, and the @After step returns that vehicle
 * after every test. Helpers open the customer list, open a customer's detail once the lease count
 * shows, switch on selection and check a row, and pick a date in the latest DatePickerDialog. A
 * finished child's result is passed back to its parent by hand.
 */
package com.renvaza.hjhvh.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.CstInfo;
import com.renvaza.hjhvh.ui.activity.AddCstActivity;
import com.renvaza.hjhvh.ui.activity.AddNewVehiclesActivity;
import com.renvaza.hjhvh.ui.activity.CstInfoActivity;
import com.renvaza.hjhvh.ui.activity.LeaseManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** J30-J35: customers and their leases, from the profile's "my lease". */
public class LeaseTest extends ProfileAppTest {
    /** A bound vehicle no one rents in the seed; 赵敏 (customer 3) rents nothing there. */
    private static final String VIN = "LHJ1GTJ12K0000102";

    @After
    public void giveBack() {
        // Runs after every test, including those that never leased the vehicle.
        post("rent/vehBack", "param", "[{\"vin\":\"" + VIN + "\"}]");
    }

    private static void leaseToZhao(LocalDate end) {
        // The rental starts today, so the end date sets the term the detail shows; an end of today
        // plus 30 days shows 30.
        post("rent/vehAdd", "param", "{\"ctNum\":\"HT-T\",\"rentDate\":\"" + LocalDate.now() + "\",\"endRentDate\":\""
                + end + "\",\"rentCstId\":3,\"alarmDays\":1,\"vehList\":[{\"vin\":\"" + VIN + "\"}]}");
    }

    private LeaseManagerActivity customers() {
        LeaseManagerActivity lease = (LeaseManagerActivity) fromProfile(R.id.title_my_lease);
        ListView list = lease.findViewById(R.id.list);
        // The adapter is absent until customers load, so both a null and an empty adapter are
        // waited out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return lease;
    }

    /** The customer's row tapped in the list, and the detail once its vehicles are in. */
    private CstInfoActivity detail(String name) {
        LeaseManagerActivity lease = customers();
        ListView list = lease.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Other list items, such as the letter headings, are not CstInfo and are skipped.
            if (item instanceof CstInfo && name.equals(((CstInfo) item).getRentCstName())) {
                shadowOf(list).performItemClick(i);
            }
        }
        CstInfoActivity info = (CstInfoActivity) next(lease);
        // The detail counts as ready once the lease count label is on screen.
        waitFor(() -> text(info).contains(info.getString(R.string.lease_count)));
        return info;
    }

    /** The selection mode on, the vehicle checked. */
    private static void select(CstInfoActivity info, String vin) {
        // The right title button turns on selection mode; idling lets the check boxes appear
        // before one is clicked.
        info.findViewById(R.id.txt_right_title).performClick();
        idle();
        inRow(info, vin, R.id.check_box).performClick();
    }

    /** What the screen the child was started for gets back when it finishes. */
    private static void returnTo(Activity parent, Activity child) {
        // Robolectric does not return a finished child's result by itself, so the parent's
        // onActivityResult is fed the child's result here.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void pick(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so LocalDate's month is lowered by one; a day in March
        // is set as month 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void customersAreGroupedByTheFirstLetterOfTheirPinyin() {
        String screen = text(customers());
        // (?s) lets .* cross lines, and each optional (.*\n)? allows one more line before the next
        // letter; C, W and Z must appear in this order, each above its customer's name and phone.
        assertTrue(screen, screen.matches("(?s).*\nC\n陈立\n13722220002\n(.*\n)?W\n王建国\n13611110001\n(.*\n)?Z\n赵敏\n.*"));
    }

    /** On a short screen, where the list scrolls. */
    @Test
    @Config(qualifiers = "h300dp")
    public void aTapOnThePinnedLetterOpensNoCustomer() {
        LeaseManagerActivity lease = customers();
        ListView list = lease.findViewById(R.id.list);
        // scrolled so far that "C", pinned at the top, lies over 陈立's row
        list.scrollListBy(60);
        idle();
        long t = SystemClock.uptimeMillis();
        // A tap at y=5 lands on the pinned heading, which must swallow it so that no detail opens.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 5, 0));
        advance(1);
        assertNull(shadowOf(lease).getNextStartedActivity());
    }

    @Test
    public void offlineTheListComesFromTheStoredCustomers() {
        customers().finish();
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        // The first, online visit stored the customers; with no active network, the new activity
        // must list them from that store.
        shadowOf(net).setActiveNetworkInfo(null);
        LeaseManagerActivity offline = start(LeaseManagerActivity.class, new Intent());
        assertTrue(text(offline), text(offline).contains("W\n王建国\n"));
    }

    @Test
    public void addedCustomerIsInTheListAfter() {
        LeaseManagerActivity lease = customers();
        lease.findViewById(R.id.txt_right_title).performClick();
        AddCstActivity add = (AddCstActivity) next(lease);
        ((TextView) add.findViewById(R.id.name)).setText("孙丽");
        ((TextView) add.findViewById(R.id.phone)).setText("13944440004");
        ((TextView) add.findViewById(R.id.place)).setText("南京市鼓楼区中山路1号");
        ((TextView) add.findViewById(R.id.cname)).setText("南京恒通建设有限公司");
        ((TextView) add.findViewById(R.id.mail)).setText("sunli@hengtong.example");
        add.findViewById(R.id.txt_right_title).performClick();
        // the use address left empty: asked for, nothing sent
        assertEquals(add.getString(R.string.add_cst_use_address), shadowOf(dialog()).getMessage());
        assertFalse(add.isFinishing());

        ((TextView) add.findViewById(R.id.use_address)).setText("鼓楼地铁站工地");
        add.findViewById(R.id.txt_right_title).performClick();
        // A successful save finishes the screen; its result, handed back, makes the list reload
        // with the new customer under S.
        waitFor(add::isFinishing);
        returnTo(lease, add);
        waitFor(() -> text(lease).contains("S\n孙丽\n13944440004\n"));
    }

    @Test
    public void detailShowsTheCustomerAndTheVehiclesRented() {
        CstInfoActivity info = detail("王建国");
        String screen = text(info);
        assertTrue(screen, screen.contains("用户名:王建国\n电话:13611110001\n"));
        // The seed gives this customer two rented vehicles, both listed by VIN.
        assertTrue(screen, screen.contains("租赁数量:2\n"));
        assertTrue(screen, screen.contains("LHJ1GTJ08K0000101\n") && screen.contains("LSB1GTB16K0000304\n"));
    }

    @Test
    public void returnedVehicleLeavesTheCustomer() {
        leaseToZhao(LocalDate.now().plusDays(30));
        CstInfoActivity info = detail("赵敏");
        select(info, VIN);
        info.findViewById(R.id.return_vehicle).performClick();
        // Confirming the return dialog sends the return; the detail reloads with a count of zero
        // and without the VIN.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(info).contains("租赁数量:0\n"));
        assertFalse(text(info).contains(VIN));
    }

    @Test
    public void reletMovesTheEndDate() {
        leaseToZhao(LocalDate.now().plusDays(30));
        CstInfoActivity info = detail("赵敏");
        assertTrue(text(info), text(info).contains("租期(天):30"));
        select(info, VIN);
        info.findViewById(R.id.relet_vehicle).performClick();
        // Picking an end 45 days out moves the shown term from 30 days to 45.
        pick(LocalDate.now().plusDays(45));
        waitFor(() -> text(info).contains("租期(天):45"));
    }

    @Test
    public void newVehicleIsLeasedOnceItsEndDateIsSet() {
        CstInfoActivity info = detail("赵敏");
        tap(info, info.getString(R.string.lease_vehicle));
        AddNewVehiclesActivity add = (AddNewVehiclesActivity) next(info);
        waitFor(() -> text(add).contains(VIN));
        inRow(add, VIN, R.id.check_box).performClick();
        add.findViewById(R.id.ok).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText("HT-2025-009");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // no end date yet: asked for, nothing sent
        TextView snack = add.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(add.getString(R.string.set_lease_days), snack.getText().toString());
        assertFalse(add.isFinishing());

        add.findViewById(R.id.tv_date).performClick();
        pick(LocalDate.now().plusDays(20));
        add.findViewById(R.id.ok).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText("HT-2025-009");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With an end date 20 days out, the lease is sent; the detail, handed the result, then
        // lists the VIN with a 20-day term.
        waitFor(add::isFinishing);
        returnTo(info, add);
        waitFor(() -> text(info).contains(VIN));
        assertTrue(text(info), text(info).contains("租期(天):20"));
    }
}
