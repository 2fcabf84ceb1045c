/*
 * Holds one vehicle status record (rental, GPS, sensor, limit and fence values) and turns its
 * packed status word rentSpVehState into yes/no flags, an icon resource and a localized
 * description. The bit tests exist twice: the static versions take any status int, and the
 * instance versions read rentSpVehState with the same masks. getIcon and getDetail check those
 * flags in the same order: validity first, then GPRS, then open/closed, then fault, then GPS, so
 * the first failing condition decides the result. Most other members store and return values
 * unchanged through the constructor and the get/set pairs. compareTo matches a record against a
 * VIN string.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import android.content.Context;

import com.renvaza.hjhvh.R;

import java.io.Serializable;
import java.util.Date;

/**
 * 车辆状态数据库实体类
 */
public class VehiclesStateInfo implements Serializable ,Comparable<String> {

    /**
     * 序列化用
     */
    public static final long serialVersionUID = 0L;

    /**
     * 日志时间或接收信息时间
     */
    private Date logTime;

    /**
     * VIN，车辆编号
     */
    private String vin;

    /**
     * Rent_SP_ID：服务商（租赁公司）ID
     */
    private int rentSpId;

    /**
     * Rent_SP_VEH_State：车辆状态位，见isValid、isGPRSOnline等
     */
    private int rentSpVehState;

    /**
     * 车辆编号，服务商系统自己编号的车辆代码
     */
    private String rentSpVehNum;

    /**
     * Rent_SP_Field1~5
     */
    private String rentSpField1;
    /**
     * Like rentSpField1, these hold provider-defined text that the class never interprets. They
     * only pass through the constructor, getters, setters and toString.
     */
    private String rentSpField2;
    private String rentSpField3;
    private String rentSpField4;
    private String rentSpField5;

    /**
     * Rent_SV_Num，防盗服务编号
     */
    private int rentSvNum;

    /**
     * Rent_CST_ID：租车客户标识
     */
    private int rentCstId;

    /**
     * Rent_CST_Name：租车客户名
     */
    private String rentCstName;

    /**
     * 激活日期
     */
    private Date rentDateAct;

    /**
     * 使用期限天数
     */
    private int rentDays;

    /**
     * 预警天数
     */
    private int alarmDays;

    /**
     * 车辆使用地址
     */
    private String usesAddress;

    /**
     * GPS时间
     */
    private Date gTime;

    /**
     * 车球状态
     */
    private int gState;

    /**
     * 车球状态变化计数
     */
    private int gCounts;

    /**
     * GPS流水号
     */
    private int gSn;

    /**
     * 纬度
     */
    private float gLat;

    /**
     * 东西经方向
     */
    private int gEw;

    /**
     * 经度
     */
    private float gLon;

    /**
     * 移动方向
     */
    private int gDirection;

    /**
     * GPS速度
     */
    private float gSpeed;

    /**
     * 遥控器ID
     */
    private String remoteId;

    /**
     * SIM卡编号
     */
    private String simNum;

    /**
     * 生产商
     */
    private String oem;

    /**
     * 车辆类别
     */
    private String vehType;

    /**
     * 车辆规格
     */
    private String vehSpec;

    /**
     * 车辆系统类别
     */
    private String vehSysType;

    /**
     * 作业模式，见getS_OMStr
     */
    private int sOm;

    /**
     * 车辆故障码
     */
    private int sErrCode;

    /**
     * 车辆电池电量
     */
    private int sBattery;

    /**
     * 车辆电池电压
     */
    private int sVoltage;

    /**
     * 车辆垂直姿态数据
     */
    private float sX;

    /**
     * 车辆倾斜姿态数据
     */
    private float sY;

    /**
     * 车辆垂直姿态数据、倾斜姿态数据报警
     */
    private int sDiXy;

    /**
     * 车辆载荷重量
     */
    private int sWeight;

    /**
     * 车辆工作高度
     */
    private int sHeight;

    /**
     * 车辆超载状态
     */
    private int sOverload;

    /**
     * 车辆力矩角度限制
     */
    private int sLimitTurn;

    /**
     * 车辆上升高度限制
     */
    private int sLimitUp;

    /**
     * 车辆下降高度限制
     */
    private int sLimitDown;

    /**
     * 车辆前进距离限制
     */
    private int sLimitForward;

    /**
     * 车辆后退距离限制
     */
    private int sLimitBack;

    /**
     * 车辆行走速度限制
     */
    private int sLimitSpd;

    /**
     * 车辆状态量；
     * bit1: 伸缩
     * bit2: 档板
     */
    private int sDi;

    /**
     * 车辆控制状态
     */
    private int sDo;

    /**
     * 模拟输入1数据
     */
    private int sAi1;

    /**
     * 模拟输入2数据
     */
    private int sAi2;

    /**
     * PWM1数据
     */
    private int sPwm1;

    /**
     * PWM2数据
     */
    private int sPwm2;

    /**
     * 模拟输出1
     */
    private byte sAo1;

    /**
     * 模拟输出2
     */
    private byte sAo2;

    /**
     * Smallint Field7
     */
    private int sSmallintField7;

    /**
     * Smallint Field8
     */
    private int sSmallintField8;

    /**
     * 围栏中心点纬度
     */
    private float cLat;

    /**
     * 围栏中心点经度
     */
    private float cLon;

    /**
     * 围栏半径
     */
    private float radius;

    /**
     * 取得车辆状态数据icon
     */
    public static int getIcon(boolean isNormal, boolean isValid, boolean isGPSNormal,
                              boolean isOpen, boolean isBusy, boolean isGPRSOnline) {

        // Starts at the invalid icon, which is also the result whenever isValid is false, because
        // every later assignment sits inside the isValid branch.
        int icon = R.mipmap.ic_car_invalid;
        if (isValid) {
            // An offline GPRS link outranks every remaining flag. The open, fault and GPS bits are
            // not looked at, so a valid but offline vehicle always gets ic_gprs_off.
            if (!isGPRSOnline) {
                icon = R.mipmap.ic_gprs_off;
            } else {
                // The open bit is checked before the fault bit, so a closed vehicle that also
                // reports a fault shows the closed icon. Only the GPS bit can still change it, to
                // the closed-with-GPS-off variant.
                if ((!isOpen)) {
                    icon = R.mipmap.ic_car_off;
                    if ((!isGPSNormal)) {
                        icon = R.mipmap.ic_car_off_gps_off;
                    }
                } else {
                    // Open but faulty gives the fault icon, switched to the fault-with-GPS-off
                    // variant when GPS is also lost.
                    if ((!isNormal)) {
                        icon = R.mipmap.ic_car_fault;
                        if ((!isGPSNormal)) {
                            icon = R.mipmap.ic_car_fault_gps_off;
                        }
                    } else {
                        // Open and normal, so the GPS bit alone picks between ic_gps_off and
                        // ic_car_normal. Example: state 14 (binary 1110) is valid, GPRS online,
                        // open, normal and GPS normal, giving ic_car_normal; state 10 (binary
                        // 1010) lacks bit 2 and gives ic_gps_off.
                        if (!isGPSNormal) {
                            icon = R.mipmap.ic_gps_off;
                        } else {
                            if ((isNormal)) {
                                icon = R.mipmap.ic_car_normal;
                            }
                        }
                    }
                }
            }
        }
        // Every path ends with one of the R.mipmap ids assigned above.
        return icon;
    }

    /**
     * 状态位：
     * Bit0：0 正常，1 故障
     * Bit1：1 开启
     * Bit2：1 GPS正常
     * Bit3：1 GPRS在线
     * Bit6：1 忙碌
     * Bit7：0 可信，1 不可信
     */
    public static boolean isNormal(int sState) {
        // Bit 0 has inverted sense: clear means normal, so any even state counts as normal.
        // Example: 14 & 1 = 0 gives true, and 15 & 1 = 1 gives false.
        return (sState & 1) == 0;
    }

    public static boolean isOpen(int sState) {
        // Each of these tests masks a single low bit and checks for a nonzero result. Because the
        // mask is positive, the test also works for negative status values, where the sign bit is
        // set.
        return (sState & 2) > 0;
    }

    /**
     * Bit 2 (mask 4). When it is clear, getIcon picks a GPS-off variant in each branch that gets
     * past the GPRS check.
     */
    public static boolean isGPSNormal(int sState) {
        return (sState & 4) > 0;
    }

    /**
     * Bit 3 (mask 8) is the GPRS link bit, which getIcon and getDetail check second, right after
     * validity.
     */
    public static boolean isGPRSOnline(int sState) {
        return (sState & 8) > 0;
    }
    public static boolean isBusy(int sState) {
        // Bit 6 (mask 64). Bits 4 and 5 are read by none of these helpers.
        return (sState & 64) > 0;
    }
    /*
     * 设备状态是否可信：
     * 最高位为0：表示终端可信
     * 最高位为1：表示终端不可信
     */
    public static boolean isValid (int sState) {
        // Like bit 0, bit 7 means good when clear: 128 & 128 is nonzero and marks the record
        // invalid, while 127 is still valid.
        return (sState & 128) == 0;
    }

    /**
     * 返回车辆状态字符串
     * @return 车辆状态的描述字符串
     */
    public String getDetail(Context context) {
        // Each branch below assigns detail, so this initial value is never returned.
        String detail = "";
        // Reads the instance flags from rentSpVehState, so a later setRent_SP_VEH_State call
        // changes the text. context must be non-null, since each branch calls getString on it.
        if (isValid()) {
            if (isGPRSOnline()) {
                if (isOpen()) {
                    // Parts are joined with the 、 separator in the order online, open, then normal
                    // or GPS state. Example: state 14 yields online、open、normal and state 10
                    // yields online、open、gps_offline, using those resource strings.
                    if (isNormal()){
                        if (isGPSNormal()) {
                            //GPS正常
                            detail = context.getString(R.string.online) + "、" + context.getString(R.string.open) + "、"
                                    + context.getString(R.string.normal);
                        } else {
                            detail = context.getString(R.string.online) + "、" + context.getString(R.string.open) + "、"
                                    + context.getString(R.string.gps_offline);
                        }
                    }else{
                        //开启，在线，状态为故障
                        if (isGPSNormal()) {
                            //GPS正常
                            detail = context.getString(R.string.online) + "、" + context.getString(R.string.fault);
                        } else {
                            // With a fault, the open part is left out: the text is online、fault,
                            // plus 、gps_offline when GPS is also lost. Example: state 11 (binary
                            // 1011) gives online、fault、gps_offline.
                            detail = context.getString(R.string.online) + "、" + context.getString(R.string.fault) + "、"
                                    + context.getString(R.string.gps_offline);
                        }
                    }
                } else {
                    //关闭
                    if (isGPSNormal()) {
                        //GPS正常
                        detail = context.getString(R.string.online) + "、" + context.getString(R.string.close);
                    } else {
                        // Closed vehicles skip the fault bit entirely, as in getIcon. State 9
                        // (binary 1001) is online, closed and faulty, yet it reads
                        // online、close、gps_offline.
                        detail = context.getString(R.string.online) + "、" + context.getString(R.string.close) + "、"
                                + context.getString(R.string.gps_offline);
                    }
                }
            } else {
                //GPRS离线
                detail = context.getString(R.string.gprs_offline);
            }
        }else{
            // An invalid record gets only the invalid string, and none of the other bits are
            // reported.
            detail = context.getString(R.string.invalid);
        }
        return detail;
    }

    /**
     * Leaves every reference field null and every number zero. Status 0 reads as valid but GPRS
     * offline, so getIcon returns ic_gprs_off until the state is set.
     */
    public VehiclesStateInfo() {

    }

    /**
     * Assigns every field by position. Many neighbouring parameters share a type (runs of String,
     * int and float), so swapped arguments compile without error and land in the wrong field.
     */
    public VehiclesStateInfo(Date logTime, String vin, int rentSpId,
            int rentSpVehState, String rentSpVehNum, String rentSpField1,
            String rentSpField2, String rentSpField3, String rentSpField4,
            String rentSpField5, int rentSvNum, int rentCstId, String rentCstName,
            Date rentDateAct, int rentDays, int alarmDays, String usesAddress,
            Date gTime, int gState, int gCounts, int gSn, float gLat, int gEw,
            float gLon, int gDirection, float gSpeed, String remoteId,
            String simNum, String oem, String vehType, String vehSpec,
            String vehSysType, int sOm, int sErrCode, int sBattery, int sVoltage,
            float sX, float sY, int sDiXy, int sWeight, int sHeight, int sOverload,
            int sLimitTurn, int sLimitUp, int sLimitDown, int sLimitForward,
            int sLimitBack, int sLimitSpd, int sDi, int sDo, int sAi1, int sAi2,
            int sPwm1, int sPwm2, byte sAo1, byte sAo2, int sSmallintField7,
            int sSmallintField8, float cLat, float cLon, float radius) {
        this.logTime = logTime;
        this.vin = vin;
        this.rentSpId = rentSpId;
        // rentSpVehState is the only field that the instance flag methods, getIcon and getDetail
        // read.
        this.rentSpVehState = rentSpVehState;
        this.rentSpVehNum = rentSpVehNum;
        this.rentSpField1 = rentSpField1;
        this.rentSpField2 = rentSpField2;
        this.rentSpField3 = rentSpField3;
        this.rentSpField4 = rentSpField4;
        this.rentSpField5 = rentSpField5;
        this.rentSvNum = rentSvNum;
        this.rentCstId = rentCstId;
        this.rentCstName = rentCstName;
        this.rentDateAct = rentDateAct;
        this.rentDays = rentDays;
        this.alarmDays = alarmDays;
        this.usesAddress = usesAddress;
        this.gTime = gTime;
        this.gState = gState;
        this.gCounts = gCounts;
        this.gSn = gSn;
        this.gLat = gLat;
        this.gEw = gEw;
        this.gLon = gLon;
        this.gDirection = gDirection;
        this.gSpeed = gSpeed;
        this.remoteId = remoteId;
        this.simNum = simNum;
        this.oem = oem;
        this.vehType = vehType;
        this.vehSpec = vehSpec;
        this.vehSysType = vehSysType;
        this.sOm = sOm;
        this.sErrCode = sErrCode;
        this.sBattery = sBattery;
        this.sVoltage = sVoltage;
        this.sX = sX;
        this.sY = sY;
        this.sDiXy = sDiXy;
        this.sWeight = sWeight;
        this.sHeight = sHeight;
        this.sOverload = sOverload;
        this.sLimitTurn = sLimitTurn;
        this.sLimitUp = sLimitUp;
        this.sLimitDown = sLimitDown;
        this.sLimitForward = sLimitForward;
        this.sLimitBack = sLimitBack;
        this.sLimitSpd = sLimitSpd;
        this.sDi = sDi;
        this.sDo = sDo;
        this.sAi1 = sAi1;
        this.sAi2 = sAi2;
        this.sPwm1 = sPwm1;
        this.sPwm2 = sPwm2;
        this.sAo1 = sAo1;
        this.sAo2 = sAo2;
        this.sSmallintField7 = sSmallintField7;
        this.sSmallintField8 = sSmallintField8;
        this.cLat = cLat;
        this.cLon = cLon;
        this.radius = radius;
    }
    /**
     * 日志时间或接收信息时间
     */
    public Date getLog_time() {
        // Returns the stored Date reference itself, so a caller that mutates it also changes this
        // record. The same holds for the other Date getters.
        return logTime;
    }

    public String getVIN() {
        return vin;
    }

    /**
     * 服务商id
     */
    public int getRent_SP_ID() {
        return rentSpId;
    }

    /**
     * 车辆状态
     */
    public int getRent_SP_VEH_State() {
        // The raw status word behind isValid, isGPRSOnline, isOpen, isNormal, isGPSNormal and
        // isBusy. The static overloads evaluate these same bits for a status int taken from any
        // other source.
        return rentSpVehState;
    }

    /**
     * 车辆编号，服务商系统自己编号的车辆代码
     */
    public String getRent_SP_VEH_Num() {
        return rentSpVehNum;
    }

    /**
     * The five provider fields have matching getters and setters with no checks, so any of them
     * may be null.
     */
    public String getRent_SP_Field1() {
        return rentSpField1;
    }

    public String getRent_SP_Field2() {
        return rentSpField2;
    }

    public String getRent_SP_Field3() {
        return rentSpField3;
    }

    public String getRent_SP_Field4() {
        return rentSpField4;
    }

    public String getRent_SP_Field5() {
        return rentSpField5;
    }

    /**
     * 防盗服务编号
     */
    public int getRent_SV_Num() {
        return rentSvNum;
    }

    /**
     * 客户标识
     */
    public int getRent_CST_ID() {
        return rentCstId;
    }

    public String getRent_CST_Name() {
        return rentCstName;
    }

    /**
     * 激活日期
     */
    public Date getRent_Date_Act() {
        return rentDateAct;
    }

    public int getRent_Days() {
        return rentDays;
    }

    public int getAlarmDays() {
        return alarmDays;
    }

    public String getUses_address() {
        return usesAddress;
    }

    /**
     * Returned as stored; this class does no conversion between the GPS time and logTime.
     */
    public Date getG_time() {
        return gTime;
    }

    /**
     * gState is separate from rentSpVehState, and none of the flag helpers read it.
     */
    public int getG_state() {
        return gState;
    }

    public int getG_counts() {
        return gCounts;
    }

    public int getG_SN() {
        return gSn;
    }

    /**
     * Latitude and longitude are plain floats. The direction value gEw is a separate int that no
     * method here combines with gLon.
     */
    public float getG_Lat() {
        return gLat;
    }

    public int getG_EW() {
        return gEw;
    }

    public float getG_Lon() {
        return gLon;
    }

    public int getG_Direction() {
        return gDirection;
    }

    public float getG_Speed() {
        return gSpeed;
    }

    public String getRemoteID() {
        return remoteId;
    }

    public String getSIMNum() {
        return simNum;
    }

    public String getOEM() {
        return oem;
    }

    public String getVEH_Type() {
        return vehType;
    }

    public String getVEH_Spec() {
        return vehSpec;
    }

    public String getVEH_SysType() {
        return vehSysType;
    }

    /**
     * Raw mode code; getS_OMStr maps it to text.
     */
    public int getS_OM() {
        return sOm;
    }

    /**
     * 作业模式描述
     */
    public String getS_OMStr() {
        // Codes 1, 2 and 3 each have a label. Any other value, including 0 and negatives, falls
        // through to the fourth label, so sOm 5 gives the same text as sOm 4. These labels are
        // fixed literals, not Context resources as in getDetail.
        if (sOm == 1) {
            return "下车";
        } else if (sOm == 2) {
            return "上车高空";
        } else if (sOm == 3) {
            return "上车低空高速";
        }
        return "上车低空低速";
    }

    public int getS_ErrCode() {
        return sErrCode;
    }

    public int getS_battery() {
        return sBattery;
    }

    public int getS_voltage()  {
        return sVoltage;
    }

    public float getS_x() {
        return sX;
    }

    public float getS_y() {
        return sY;
    }

    /**
     * Raw alarm value for the posture readings; no method here decodes its bits.
     */
    public int getS_di_xy(){
        return sDiXy;
    }

    public int getS_weight() {
        return sWeight;
    }

    public int getS_Height() {
        return sHeight;
    }

    public int getS_Overload() {
        return sOverload;
    }

    /**
     * The limit values are raw ints returned unchanged. The class applies no range checks or unit
     * conversions to them.
     */
    public int getS_limit_turn()  {
        return sLimitTurn;
    }

    public int getS_limit_up() {
        return sLimitUp;
    }

    public int getS_limit_down() {
        return sLimitDown;
    }

    public int getS_limit_forward() {
        return sLimitForward;
    }

    public int getS_limit_back() {
        return sLimitBack;
    }

    public int getS_limit_spd() {
        return sLimitSpd;
    }

    /**
     * 伸缩状态，sDi bit1
     */
    public boolean isRetractile() {
        // Mask 2 reads bit 1, so sDi = 6 gives true here and true in isOpenBaffle.
        return (sDi & 2) > 0;
    }

    /**
     * 档板状态，sDi bit2
     */
    public boolean isOpenBaffle() {
        // Mask 4 reads bit 2, independent of bit 1 tested by isRetractile, so sDi = 4 gives true
        // here and false there.
        return (sDi & 4) > 0;
    }

    /**
     * The raw sDi, including the two bits that isRetractile and isOpenBaffle decode.
     */
    public int getS_DI() {
        return sDi;
    }

    public int getS_DO() {
        return sDo;
    }

    public int getS_AI1()  {
        return sAi1;
    }

    public int getS_AI2() {
        return sAi2;
    }

    public int getS_PWM1(){
        return sPwm1;
    }

    public int getS_PWM2()  {
        return sPwm2;
    }

    /**
     * sAo1 and sAo2 are Java bytes, so they hold only -128 to 127.
     */
    public byte getS_AO2() {
        return sAo2;
    }

    public byte getS_AO1() {
        return sAo1;
    }

    public int getS_smallint_field7()  {
        return sSmallintField7;
    }

    public int getS_smallint_field8() {
        return sSmallintField8;
    }

    /**
     * 围栏中心点纬度
     */

    public float getC_Lat() {
        // The fence centre and radius are floats stored without checks. Nothing here tests whether
        // gLat/gLon lie inside the fence.
        return cLat;
    }

    /**
     * 围栏中心点经度
     */

    public float getC_Lon() {
        return cLon;
    }

    /**
     * 围栏半径
     */

    public float getRadius() {
        return radius;
    }

    /**
     * compareTo reads the VIN on each call, so changing it changes compareTo results for this
     * record.
     */
    public void setVIN(String VIN) {
        this.vin = VIN;
    }

    /**
     * 日志时间或接收信息时间
     */

    public void setLog_time(Date log_time) {
        this.logTime = log_time;
    }

    public void setRent_SP_ID(int rent_SP_ID) {
        this.rentSpId = rent_SP_ID;
    }

    /**
     * 车辆状态
     */

    public void setRent_SP_VEH_State(int rent_SP_VEH_State) {
        // Changing the state word immediately changes every instance flag method, getIcon and
        // getDetail, since none of them cache results.
        this.rentSpVehState = rent_SP_VEH_State;
    }

    /**
     * 车辆编号，服务商系统自己编号的车辆代码
     */

    public void setRent_SP_VEH_Num(String rent_SP_VEH_Num) {
        this.rentSpVehNum = rent_SP_VEH_Num;
    }

    public void setRent_SP_Field1(String rent_SP_Field1) {
        this.rentSpField1 = rent_SP_Field1;
    }

    public void setRent_SP_Field2(String rent_SP_Field2) {
        this.rentSpField2 = rent_SP_Field2;
    }


    public void setRent_SP_Field3(String rent_SP_Field3) {
        this.rentSpField3 = rent_SP_Field3;
    }

    public void setRent_SP_Field4(String rent_SP_Field4) {
        this.rentSpField4 = rent_SP_Field4;
    }

    public void setRent_SP_Field5(String rent_SP_Field5) {
        this.rentSpField5 = rent_SP_Field5;
    }

    /**
     * 防盗服务编号
     */
    public void setRent_SV_Num(int rent_SV_Num) {
        this.rentSvNum = rent_SV_Num;
    }

    /**
     * 客户标识
     */
    public void setRent_CST_ID(int rent_CST_ID) {
        this.rentCstId = rent_CST_ID;
    }

    public void setRent_CST_Name(String rent_CST_Name) {
        this.rentCstName = rent_CST_Name;
    }

    /**
     * 激活日期
     */
    public void setRent_Date_Act(Date rent_Date_Act) {
        this.rentDateAct = rent_Date_Act;
    }

    public void setRent_Days(int rent_Days) {
        this.rentDays = rent_Days;
    }

    /**
     * 车辆使用地址
     */

    public void setUses_address(String uses_address) {
        this.usesAddress = uses_address;
    }

    public void setG_time(Date g_time) {
        this.gTime = g_time;
    }

    /**
     * Stored as given. It has no effect on the flag methods, which read only rentSpVehState.
     */
    public void setG_state(int g_state) {
        this.gState = g_state;
    }

    public void setG_counts(int g_counts) {
        this.gCounts = g_counts;
    }

    public void setG_SN(int g_SN) {
        this.gSn = g_SN;
    }

    public void setG_Lat(float g_Lat) {
        this.gLat = g_Lat;
    }

    public void setG_EW(int g_EW) {
        this.gEw = g_EW;
    }

    public void setG_Lon(float g_Lon) {
        this.gLon = g_Lon;
    }

    public void setG_Direction(int g_Direction) {
        this.gDirection = g_Direction;
    }

    public void setG_Speed(float g_Speed) {
        this.gSpeed = g_Speed;
    }

    public void setRemoteID(String remoteID) {
        this.remoteId = remoteID;
    }

    public void setSIMNum(String SIMNum) {
        this.simNum = SIMNum;
    }

    /**
     * 生产商
     */

    public void setOEM(String OEM) {
        this.oem = OEM;
    }

    /**
     * 车辆类别
     */

    public void setVEH_Type(String VEH_Type) {
        this.vehType = VEH_Type;
    }

    /**
     * 车辆规格
     */

    public void setVEH_Spec(String VEH_Spec) {
        this.vehSpec = VEH_Spec;
    }

    /**
     * 车辆系统类别
     */

    public void setVEH_SysType(String VEH_SysType) {
        this.vehSysType = VEH_SysType;
    }

    public void setS_OM(int s_OM) {
        this.sOm = s_OM;
    }

    /**
     * 车辆故障码
     */

    public void setS_ErrCode(int s_ErrCode) {
        this.sErrCode = s_ErrCode;
    }

    /**
     * 车辆电池电量
     */

    public void setS_battery(int s_battery) {
        this.sBattery = s_battery;
    }

    /**
     * 车辆电池电压
     */

    public void setS_voltage(int s_voltage) {
        this.sVoltage = s_voltage;
    }

    /**
     * 车辆垂直姿态数据
     */

    public void setS_x(float s_x) {
        this.sX = s_x;
    }

    /**
     * 车辆倾斜姿态数据
     */

    public void setS_y(float s_y) {
        this.sY = s_y;
    }

    /**
     * 车辆垂直姿态数据、倾斜姿态数据报警
     */

    public void setS_di_xy(int s_di_xy)  {
        this.sDiXy = s_di_xy;
    }

    /**
     * 车辆载荷重量
     */

    public void setS_weight(int s_weight) {
        this.sWeight = s_weight;
    }

    /**
     * 车辆工作高度
     */

    public void setS_Height(int s_Height){
        this.sHeight = s_Height;
    }

    /**
     * 车辆超载状态
     */

    public void setS_Overload(int s_Overload) {
        this.sOverload = s_Overload;
    }

    /**
     * 车辆力矩角度限制
     */

    public void setS_limit_turn(int s_limit_turn) {
        this.sLimitTurn = s_limit_turn;
    }

    /**
     * 车辆上升高度限制
     */

    public void setS_limit_up(int s_limit_up) {
        this.sLimitUp = s_limit_up;

    }

    /**
     * 车辆下降高度限制
     */

    public void setS_limit_down(int s_limit_down) {
        this.sLimitDown = s_limit_down;
    }

    /**
     * 车辆前进距离限制
     */

    public void setS_limit_forward(int s_limit_forward) {
        this.sLimitForward = s_limit_forward;
    }

    /**
     * 车辆后退距离限制
     */

    public void setS_limit_back(int s_limit_back) {
        this.sLimitBack = s_limit_back;
    }

    /**
     * 车辆行走速度限制
     */

    public void setS_limit_spd(int s_limit_spd) {
        this.sLimitSpd = s_limit_spd;
    }

    /**
     * 车辆状态量
     */

    public void setS_DI(int s_DI) {
        // A new sDi takes effect immediately in isRetractile and isOpenBaffle.
        this.sDi = s_DI;
    }

    /**
     * 车辆控制状态
     */

    public void setS_DO(int s_DO) {
        this.sDo = s_DO;
    }

    public void setS_AI1(int s_AI1) {
        this.sAi1 = s_AI1;
    }

    public void setS_AI2(int s_AI2) {
        this.sAi2 = s_AI2;
    }

    public void setS_PWM1(int s_PWM1) {
        this.sPwm1 = s_PWM1;
    }

    public void setS_PWM2(int s_PWM2) {
        this.sPwm2 = s_PWM2;
    }

    public void setS_AO2(byte s_AO2) {
        this.sAo2 = s_AO2;
    }

    public void setS_AO1(byte s_AO1){
        this.sAo1 = s_AO1;
    }

    public void setS_smallint_field7(int s_smallint_field7) {
        this.sSmallintField7 = s_smallint_field7;
    }

    public void setS_smallint_field8(int s_smallint_field8) {
        this.sSmallintField8 = s_smallint_field8;
    }

    /**
     * 围栏中心点纬度
     */
    public void setC_Lat(float c_Lat) {
        this.cLat = c_Lat;
    }

    /**
     * 围栏中心点经度
     */

    public void setC_Lon(float c_Lon) {
        this.cLon = c_Lon;
    }

    /**
     * 围栏半径
     */
    public void setRadius(float radius) {
        // Stored as given, with no check for zero or negative values.
        this.radius = radius;
    }

    public void setAlarmDays(int alarmDays) {
        // alarmDays is stored with no link to rentDays or rentDateAct; no method here computes an
        // expiry or alarm date.
        this.alarmDays = alarmDays;
    }

    /**
     * 取得车辆状态数据icon
     */
    public int getIcon() {
        // Arguments must follow the static signature order (isNormal, isValid, isGPSNormal,
        // isOpen, isBusy, isGPRSOnline). All six are boolean, so a swap would compile and pick the
        // wrong icon.
        return getIcon(isNormal(), isValid(), isGPSNormal(), isOpen(), isBusy(), isGPRSOnline());
    }

    public boolean isNormal() {
        // Uses the same masks as the static helpers, applied to rentSpVehState. Both sets must
        // change together if a bit's meaning changes.
        return (rentSpVehState & 1) == 0;
    }

    public boolean isOpen() {
        return (rentSpVehState & 2) > 0;
    }

    public boolean isBusy() {
        return (rentSpVehState & 64) > 0;
    }

    public boolean isGPSNormal() {
        // Bit 2, as in the static isGPSNormal. It is clear in state 10, which is why that state
        // shows the GPS-off icon.
        return (rentSpVehState & 4) > 0;
    }

    public boolean isGPRSOnline() {
        return (rentSpVehState & 8) > 0;
    }

    public boolean isValid() {
        return (rentSpVehState & 128) == 0;
    }

    @Override
    public int compareTo(String o) {
        // A null o, or a VIN that does not equal o, never yields 0. o.equals handles a null VIN by
        // returning false.
        if(o != null && o.equals(this.getVIN())){
            return 0;
        }else if(o != null && this.getVIN() != null && o.hashCode() > this.getVIN().hashCode() ){
            return -1;
        }
        // Every remaining case returns 1: o null, VIN null, a lower hash for o, or two different
        // strings with the same hash.
        return 1;
    }

    @Override
    public String toString() {
        // Lists every field under its column-style name such as Rent_SP_VEH_State. s_DI and s_DO
        // are printed inside single quotes although they are ints.
        return "VehiclesStateInfo{" +
                "log_time=" + logTime +
                ", VIN='" + vin + '\'' +
                ", Rent_SP_ID=" + rentSpId +
                ", Rent_SP_VEH_State=" + rentSpVehState +
                ", Rent_SP_VEH_Num='" + rentSpVehNum + '\'' +
                ", Rent_SP_Field1='" + rentSpField1 + '\'' +
                ", Rent_SP_Field2='" + rentSpField2 + '\'' +
                ", Rent_SP_Field3='" + rentSpField3 + '\'' +
                ", Rent_SP_Field4='" + rentSpField4 + '\'' +
                ", Rent_SP_Field5='" + rentSpField5 + '\'' +
                ", Rent_SV_Num=" + rentSvNum +
                ", Rent_CST_ID=" + rentCstId +
                ", Rent_CST_Name='" + rentCstName + '\'' +
                ", Rent_Date_Act=" + rentDateAct +
                ", Rent_Days=" + rentDays +
                ", AlarmDays=" + alarmDays +
                ", uses_address='" + usesAddress + '\'' +
                ", g_time=" + gTime +
                ", g_state=" + gState +
                ", g_counts=" + gCounts +
                ", g_SN=" + gSn +
                ", g_Lat=" + gLat +
                ", g_EW=" + gEw +
                ", g_Lon=" + gLon +
                ", g_Direction=" + gDirection +
                ", g_Speed=" + gSpeed +
                ", RemoteID='" + remoteId + '\'' +
                ", SIMNum='" + simNum + '\'' +
                ", OEM='" + oem + '\'' +
                ", VEH_Type='" + vehType + '\'' +
                ", VEH_Spec='" + vehSpec + '\'' +
                ", VEH_SysType='" + vehSysType + '\'' +
                ", s_OM=" + sOm +
                ", s_ErrCode=" + sErrCode +
                ", s_battery=" + sBattery +
                ", s_voltage=" + sVoltage +
                ", s_x=" + sX +
                ", s_y=" + sY +
                ", s_di_xy=" + sDiXy +
                ", s_weight=" + sWeight +
                ", s_Height=" + sHeight +
                ", s_Overload=" + sOverload +
                ", s_limit_turn=" + sLimitTurn +
                ", s_limit_up=" + sLimitUp +
                ", s_limit_down=" + sLimitDown +
                ", s_limit_forward=" + sLimitForward +
                ", s_limit_back=" + sLimitBack +
                ", s_limit_spd=" + sLimitSpd +
                ", s_DI='" + sDi + '\'' +
                ", s_DO='" + sDo + '\'' +
                ", s_AI1=" + sAi1 +
                ", s_AI2=" + sAi2 +
                ", s_PWM1=" + sPwm1 +
                ", s_PWM2=" + sPwm2 +
                ", s_AO1=" + sAo1 +
                ", s_AO2=" + sAo2 +
                ", s_smallint_field7=" + sSmallintField7 +
                ", s_smallint_field8=" + sSmallintField8 +
                ", c_Lat=" + cLat +
                ", c_Lon=" + cLon +
                ", radius=" + radius +
                '}';
    }
}
