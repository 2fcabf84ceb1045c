/*
 * Drives the "my machines" screen opened from the profile: the vehicle list split into unbound and
 * bound sections, the binding form with its empty-VIN check, its save and its refusal of a VIN
 * bound elsewhere, and the custom-code tab with its empty-code error and its refusal of a code in
 * use. Tests change data on the backend, so restore posts the original binding and code back after
 * each one. machines() waits until the lists have loaded before any test taps a row.
 */
package com.renvaza.hjhvh.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.ui.activity.BindVehicleActivity;
import com.renvaza.hjhvh.ui.activity.MachineManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J36-J38: bound vehicles and custom codes, from the profile's "my machines". */
public class MachineTest extends ProfileAppTest {
    /**
     * VIN of the bound vehicle whose form the edit tests open; restore binds it again under remote
     * R10005.
     */
    private static final String EDITED = "LSB1GTB22K0000405";

    @After
    public void restore() {
        // Rebinds R10005 with its original phone 13800001005, undoing the phone saved in
        // editedBindingIsSaved, then resets LZL2GTB20K0000506's code to A-06, undoing
        // customCodeIsChanged; it runs after every test, also those that change nothing.
        post("veh/bind", "param", "{\"remoteId\":\"R10005\",\"vin\":\"" + EDITED + "\",\"cellNum\":\"13800001005\","
                + "\"simNum\":\"89860000000000001005\",\"oem\":\"徐工\",\"vehType\":\"GTBZ22\",\"vehSpec\":\"22m\",\"vehSysType\":\"S30\"}");
        post("veh/updateDefineNum", "vin", "LZL2GTB20K0000506", "vehNum", "A-06");
    }

    private MachineManagerActivity machines() {
        MachineManagerActivity machines = (MachineManagerActivity) fromProfile(R.id.title_my_machine);
        // Waits until an unbound remote id and a custom code are both on screen, so the lists have
        // loaded before a test taps a row.
        waitFor(() -> text(machines).contains("R10007") && text(machines).contains("A-06"));
        return machines;
    }

    /** The text of the snackbar shown, or "" when none is. */
    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }

    /** The form for the bound vehicle, opened from its row. */
    private static BindVehicleActivity edit(Activity machines, String vin) {
        // A bound row reads a maker label with the VIN in parentheses, and tap matches the whole
        // text exactly, so vin must be that row's VIN.
        tap(machines, "徐工(" + vin + ")");
        return (BindVehicleActivity) next(machines);
    }

    @Test
    public void vehiclesAreListedUnboundThenBound() {
        String screen = text(machines());
        // (?s) lets . cross lines; the pattern fixes the order: the unbound header, R10007 and
        // R10008 each with its maker, then the bound header and R10001 with its VIN in escaped
        // parentheses.
        assertTrue(screen, screen.matches("(?s).*\n未绑定\nR10007\n鼎力\nR10008\n徐工\n已绑定\nR10001\n鼎力\\(LHJ1GTJ08K0000101\\)\n.*"));
    }

    @Test
    public void editedBindingIsSaved() {
        MachineManagerActivity machines = machines();
        BindVehicleActivity form = edit(machines, EDITED);
        EditText vin = form.findViewById(R.id.bind_info_vin);
        assertEquals(EDITED, vin.getText().toString());
        vin.setText("");
        // The title bar's right-hand action submits the form.
        form.findViewById(R.id.txt_right_title).performClick();
        idle();
        // the VIN left empty: asked for, nothing sent
        assertEquals("请输入VIN码", snackbar(form));
        assertFalse(form.isFinishing());

        vin.setText(EDITED);
        ((EditText) form.findViewById(R.id.bind_info_phone)).setText("13800009999");
        form.findViewById(R.id.txt_right_title).performClick();
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Reads user 1's bindings back from the backend, so the new phone is shown to have reached
        // the server, not only the form.
        assertTrue(post("veh/bindInfo", "userId", "1").contains("\"cellNum\":\"13800009999\""));
    }

    @Test
    public void vinBoundToAnotherVehicleIsRefused() {
        BindVehicleActivity form = edit(machines(), EDITED);
        ((EditText) form.findViewById(R.id.bind_info_vin)).setText("LHJ1GTJ08K0000101");
        form.findViewById(R.id.txt_right_title).performClick();
        waitFor(() -> form.getString(R.string.bounded_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    /** The custom-code tab, the vehicle's row tapped, the code typed and confirmed. */
    private static void setCode(Activity machines, String row, String code) {
        // The row opens a dialog whose view is a single EditText, which the cast in the next line
        // relies on.
        tap(machines, row);
        ((EditText) shadowOf(dialog()).getView()).setText(code);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void customCodeIsChanged() {
        MachineManagerActivity machines = machines();
        tap(machines, machines.getString(R.string.machine_custom));
        setCode(machines, "A-06", "");
        assertEquals(machines.getString(R.string.machine_error_custom_code), snackbar(machines));

        setCode(machines, "A-06", "A-07");
        waitFor(() -> text(machines).contains("\nA-07\n中联\n"));
        assertFalse(text(machines).contains("A-06"));
    }

    @Test
    public void codeOfAnotherVehicleIsRefused() {
        MachineManagerActivity machines = machines();
        tap(machines, machines.getString(R.string.machine_custom));
        setCode(machines, "A-06", "SH-01");
        waitFor(() -> machines.getString(R.string.change_fail_repeat).equals(snackbar(machines)));
        assertTrue(text(machines).contains("\nA-06\n"));
    }
}
