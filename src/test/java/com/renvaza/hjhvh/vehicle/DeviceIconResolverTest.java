/*
 * Checks DeviceIconResolver's icon choices from a status bit field and a type code, with worked
 * bit values below.
 */
package com.renvaza.hjhvh.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.util.DeviceIconResolver;

import org.junit.Test;

/** The state icon rules: status bits 0 fault, 1 started, 2 GPS, 3 GPRS, 6 rented, 7 invalid. */
public class DeviceIconResolverTest {

    @Test
    public void bitsArePickedInOrderInvalidGprsStartedFaultGps() {
        // 128|15 sets bits 0 to 3 plus invalid, yet invalid wins, so it is checked first.
        assertEquals(R.mipmap.ic_car_invalid, DeviceIconResolver.getCarIcon(128 | 15, "GTJZ0808"));
        // 7 has fault, started and GPS but no GPRS bit.
        assertEquals(R.mipmap.ic_gprs_off, DeviceIconResolver.getCarIcon(7, "GTJZ0808"));
        assertEquals(R.mipmap.ic_car_normal, DeviceIconResolver.getCarIcon(14, "GTJZ0808"));
        // 11 is fault, started and GPRS with GPS clear.
        assertEquals(R.mipmap.ic_car_fault_gps_off, DeviceIconResolver.getCarIcon(11, "GTJZ0808"));
        // 76 adds the rented bit to GPS and GPRS; not started gives the off icon.
        assertEquals(R.mipmap.ic_car_off, DeviceIconResolver.getCarIcon(12 | 64, "GTJZ0808"));
        // A GTBZ type selects the straight-arm set; unknown types give 0.
        assertEquals(R.mipmap.ic_gps_off_straight_arm, DeviceIconResolver.getCarIcon(10, "GTBZ16"));
        assertEquals(R.mipmap.ic_car_off_gps_off_straight_arm, DeviceIconResolver.getCarIcon(8, "GTBZ16"));
        assertEquals(0, DeviceIconResolver.getCarIcon(14, "XYZ"));
        assertEquals(0, DeviceIconResolver.getCarIcon(14, ""));
    }

    @Test
    public void mapIconsByOnlineFlagAndTheRentedBit() {
        assertEquals(R.mipmap.ic_arm, DeviceIconResolver.getArmIcon("1", "GTBZ16"));
        assertEquals(R.mipmap.ic_cutting_fork_offline, DeviceIconResolver.getArmIcon("0", "GTJZ0808"));
        assertEquals(0, DeviceIconResolver.getArmIcon("2", "GTJZ0808"));
        assertTrue(DeviceIconResolver.isAlarmed(64 | 14));
        assertFalse(DeviceIconResolver.isAlarmed(14));
    }
}
