/*
 * Maps a machine's status bit field and vehicle type to a drawable id for its map marker, and maps
 * an online flag and type to an arm marker. Each status test masks a single bit. Shift binds
 * tighter than &, so status & 1 << 3 is status & 8. Types containing GTJ and GTB get separate icon
 * sets, and an empty or other type yields 0.
 */
package com.renvaza.hjhvh.util;

import app.util.FileUtils;

import com.renvaza.hjhvh.R;

public class DeviceIconResolver {

    /**
     * 解析机器地图标记图标
     *
     * @param serverStatus /定位状态,精确到第几位,其中:<p>
     *                     第0位:非故障0，故障1<p>
     *                     第1位:车辆熄火0，车辆启动1<p>
     *                     第2位:GPS关闭0，GPS打开1<p>
     *                     第3位:GPRS离线0，GPRS在线1<p>
     *                     第7位:有效数据0，无效数据1
     */
    public static int getCarIcon(int serverStatus, String vehType) {
        // Validity is checked first, then GPRS, ignition, fault and GPS, so a lower check matters
        // only when every higher one has passed. Example: status 14 (bits 1, 2 and 3 set, bits 0
        // and 7 clear) with a GTJ type passes every check and gives ic_car_normal. Status 128
        // gives ic_car_invalid whatever the other bits are. Status 6 gives ic_gprs_off. GTJ is
        // tested before GTB, so a type containing both gets the GTJ icons.
        if (!FileUtils.isNotEmpty(vehType)) return 0;
        if (vehType.contains("GTJ")) {
            //判断是否有效的数据
            if (isValid(serverStatus)) {
                //判断gprs是否在线
                if (isGprsOn(serverStatus)) {
                    //判断车辆是否启动
                    if (isCarOn(serverStatus)) {
                        //判断车辆是否有故障
                        if (isNoFault(serverStatus)) {
                            //判断车辆GPS关闭
                            if (isGpsOn(serverStatus)) {
                                return R.mipmap.ic_car_normal;     //车辆正常
                            } else {
                                return R.mipmap.ic_gps_off;  //车辆GPS关闭
                            }
                        } else {
                            if (isGpsOn(serverStatus)) {
                                return R.mipmap.ic_car_fault;  //车辆故障
                            } else {
                                return R.mipmap.ic_car_fault_gps_off;  //车辆故障，GPS关闭
                            }
                        }
                    } else {
                        if (isGpsOn(serverStatus)) {
                            return R.mipmap.ic_car_off;    //车辆熄火
                        } else {
                            return R.mipmap.ic_car_off_gps_off;   //车辆熄火，GPS关闭
                        }
                    }
                } else {
                    return R.mipmap.ic_gprs_off;   //GPRS离线
                }
            } else {
                return R.mipmap.ic_car_invalid;    //无效信号
            }
        } else if (vehType.contains("GTB")) {
            //判断是否有效的数据
            if (isValid(serverStatus)) {
                //判断gprs是否在线
                if (isGprsOn(serverStatus)) {
                    //判断车辆是否启动
                    if (isCarOn(serverStatus)) {
                        //判断车辆是否有故障
                        if (isNoFault(serverStatus)) {
                            //判断车辆GPS关闭
                            if (isGpsOn(serverStatus)) {
                                return R.mipmap.ic_car_normal_straight_arm;     //车辆正常
                            } else {
                                return R.mipmap.ic_gps_off_straight_arm;  //车辆GPS关闭
                            }
                        } else {
                            if (isGpsOn(serverStatus)) {
                                return R.mipmap.ic_car_fault_straight_arm;  //车辆故障
                            } else {
                                return R.mipmap.ic_car_fault_gps_off_straight_arm;  //车辆故障，GPS关闭
                            }
                        }
                    } else {
                        if (isGpsOn(serverStatus)) {
                            return R.mipmap.ic_car_off_straight_arm;    //车辆熄火
                        } else {
                            return R.mipmap.ic_car_off_gps_off_straight_arm;   //车辆熄火，GPS关闭
                        }
                    }
                } else {
                    return R.mipmap.ic_gprs_off_straight_arm;   //GPRS离线
                }
            } else {
                return R.mipmap.ic_car_invalid_straight_arm;    //无效信号
            }
        }
        return 0;
    }

    /**
     * 获取车臂地图位置标记
     */
    public static int getArmIcon(String state, String vehType) {
        // State "1" picks the plain icon and "0" the offline one; any other state or type returns
        // 0. Here GTB is tested before GTJ, the reverse of the order in getCarIcon.
        if (!FileUtils.isNotEmpty(state)) return 0;
        if (!FileUtils.isNotEmpty(vehType)) return 0;
        if (vehType.contains("GTB")) {
            if (state.equals("1")) return R.mipmap.ic_arm;
            else if (state.equals("0")) return R.mipmap.ic_arm_offline;
        } else if (vehType.contains("GTJ")) {
            if (state.equals("1")) return R.mipmap.ic_cutting_fork;
            else if (state.equals("0")) return R.mipmap.ic_cutting_fork_offline;
        }
        return 0;
    }

    public static boolean isAlarmed(int status) {
        // Tests bit 6, which the bit list on getCarIcon does not include.
        int result = status & 1 << 6;
        return result > 0;
    }

    /**
     * GPRS是否打开
     */
    public static boolean isGprsOn(int status) {
        int result = status & 1 << 3;
        return result > 0;
    }

    /**
     * 获取GPS状态
     */
    public static boolean isGpsOn(int status) {
        int result = status & 1 << 2;
        return result > 0;
    }

    /**
     * 根据第0位判断是否故障
     */
    public static boolean isNoFault(int status) {
        // Bit 0 set means a fault, so this returns true only when that bit is clear.
        return (status & 1) == 0;
    }

    public static boolean isCarOn(int status) {
        // Bit 1 is set when the vehicle is started.
        int result = status & 1 << 1;
        return result > 0;
    }

    /**
     * 是否是有效信号 有效信号:0，无效信号：1
     */
    public static boolean isValid(int status) {
        return (status & 1 << 7) == 0;
    }
}
