/*
 * Extends the machine list host contract with access to the straight-arm vehicles' state
 * information.
 */
package com.renvaza.hjhvh.f.fragment.listener;

import com.renvaza.hjhvh.bean.fast.StraightArmVehiclesStateInfo;

/**
 * 直臂Activity接口
 */
public interface StraightArmListener extends MachineListListener {
    StraightArmVehiclesStateInfo getStraightArmState();
}
