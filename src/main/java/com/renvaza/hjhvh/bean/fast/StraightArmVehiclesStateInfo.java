/*
 * Holds one telemetry snapshot of a straight-arm vehicle: position, arm and platform readings,
 * bit-packed status words, a fault code with its text, twelve stop codes and their descriptions.
 * The instance methods are plain accessors. The static methods do the real work: some test single
 * bits of an int or long status word that the caller passes in, and others turn a filled instance
 * into display text. createStopCodeInfo depends on getStopNameFromStopCode to choose which stop
 * code is reported, and every text builder returns null when given a null instance.
 */
package com.renvaza.hjhvh.bean.fast;

import java.util.List;

public class StraightArmVehiclesStateInfo {
    /**
     * Int status word; the static bit tests below take an int argument rather than reading this
     * field, so callers must pass it in themselves.
     */
    private int vehState;   //车辆状态
    private String vehType;   //车类型
    private double carX;
    private double carY;
    private int om;


    /**
     * Kept as text; nothing in this class parses or compares it as a time.
     */
    private String lastRevTime;   //最后一次消息时间
    private int revSpeed;   //速度
    private double mainArmLength;    //mainArmLength   主臂测高
    private double mainArmPoint;     //mainArmPoint   主臂角度
    private double platformAngle;   //平台角度
    private double platformWeight;   //平台载重
    private int canTopology;

    /**
     * 平台输出状态位，见 isSlope、isOverload
     */
    private long platformDOUT;



    /**
     * A second long status word kept beside platformDOUT; no method in this class tests its bits.
     */
    private long hplatformDOUT;


    private int swivelDIN;

    //故障码及禁动码
    private int brokenCode;
    /**
     * Twelve stop flags; any value above zero counts as set, and the stop-name methods report only
     * the lowest-numbered one that is set.
     */
    private int stopCode1;
    private int stopCode2;
    private int stopCode3;
    private int stopCode4;
    private int stopCode5;
    private int stopCode6;
    private int stopCode7;
    private int stopCode8;
    private int stopCode9;
    private int stopCode10;
    private int stopCode11;
    private int stopCode12;

    //故障信息
    private String desc;
    private String solution;

    //报警信息
    private int alarmCode;
    private String alarmDesc;
    private String alarmSolution;

    /**
     * Descriptions for stop codes; createStopCodeInfo only ever reads the first entry.
     */
    private List<StopDesc> stopDesc;

    public int getAlarmCode() {
        return alarmCode;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public String getAlarmSolution() {
        return alarmSolution;
    }

    /**
     * Formats the alarm as a code line, a reason block and a solution block separated by blank
     * lines; a null alarmDesc or alarmSolution prints as empty text, because StringBuilder would
     * otherwise append the word null.
     */
    public static String createAlarmInfo(StraightArmVehiclesStateInfo info){
        if (info == null){
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("报警码：").append(info.getBrokenCode()).append("\n\n");
        builder.append("原因：\n").append(info.getAlarmDesc()==null?"":info.getAlarmDesc()).append("\n\n");
        builder.append("解决方案：\n").append(info.getAlarmSolution()==null?"":info.getAlarmSolution());
        return builder.toString();
    }
    /**
     * Same layout as createAlarmInfo but uses the fault desc and solution fields, with the code
     * line taken from brokenCode.
     */
    public static String createErrorInfo(StraightArmVehiclesStateInfo info){
        if (info == null){
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("错误码：").append(info.getBrokenCode()).append("\n\n");
        builder.append("原因：\n").append(info.getDesc()==null?"":info.getDesc()).append("\n\n");
        builder.append("解决方案：\n").append(info.getSolution()==null?"":info.getSolution());
        return builder.toString();
    }

    /**
     * Returns null unless some stop code is above zero and stopDesc holds at least one entry. The
     * name line comes from the first set stop code, while the code value and the reason always
     * come from the first list entry. Example: stopCode4 = 2 with a one-item list gives the
     * stopCode4 label, then that item's codeValue and stopDesc.
     */
    public static String createStopCodeInfo(StraightArmVehiclesStateInfo info){
        if (info == null){
            return null;
        }
        String stopName = getStopNameFromStopCode(info);
        List<StopDesc> stopDescList = info.getStopDesc();
        if (stopDescList == null || stopDescList.isEmpty() || stopName == null){
            return null;
        }
        StopDesc stopDesc = stopDescList.get(0);
        StringBuilder builder = new StringBuilder();
        builder.append(stopName).append("\n");
        builder.append("代码：").append(stopDesc.getCodeValue()).append("\n\n");
        builder.append("原因：\n").append(stopDesc.getStopDesc() == null?"":stopDesc.getStopDesc());
        return builder.toString();
    }

    /**
     * Checks bit 21 before bit 23, so a word with both bits set returns 3; bit 23 alone gives 2,
     * and neither bit gives 1. Example: 0x800000 (bit 23 only) returns 2. Comparing with 0L widens
     * the int, and the result is unchanged because neither bit is the sign bit.
     */
    public static int getControlWay(int vehStateInfo){
        if ((vehStateInfo & (1 << 21)) > 0L){
            return 3;
        }else if ((vehStateInfo & (1 << 23)) > 0L){
            return 2;
        }else {
            return 1;
        }
    }

    public int getOm() {
        return om;
    }

    /**
     * These nine checks each test one bit, bit 0 to bit 8: 0 Zhuntai, 1 Xiache, 2 Pingtai, 3
     * Changjiao, 4 Xianshiqi, 5 Dipanqingjiao, 6 Pingtaijiaodu, 7 Pingtaichengzhong, 8 PingtaiIO.
     * A set bit returns true.
     */
    public static boolean isXiacheControllerNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 1)) > 0L;
    }
    public static boolean isZhuntaiControllerNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 0)) > 0L;
    }
    public static boolean isXianshiqiNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 4)) > 0L;
    }
    public static boolean isPingtaiControllerNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 2)) > 0L;
    }
    public static boolean isPingtaiIOControllerNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 8)) > 0L;
    }
    public static boolean isChangjiaoNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 3)) > 0L;
    }
    public static boolean isDipanqingjiaoNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 5)) > 0L;
    }

    public static boolean isPingtaijiaoduNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 6)) > 0L;
    }
    public static boolean isPingtaichengzhongNormal(int vehStateInfo){
        return (vehStateInfo & (1 << 7)) > 0L;
    }


    /**
     * True only when bits 0 to 8 are all set, which is exactly when all nine checks above return
     * true. Example: 0x1ff masks to 511 and passes, while 0x1fe masks to 510 and fails. Higher
     * bits are ignored.
     */
    public static boolean isBusOk(int vehStateInfo){
        return (vehStateInfo & 0x1ff) >= 511;
    }

    /**
     * Scans stopCode1 to stopCode12 in order and returns the label of the first one above zero, or
     * null if none is; zero and negative values count as unset. Example: stopCode3 = 5 and
     * stopCode7 = 1 give the stopCode3 label.
     */
    public static String getStopNameFromStopCode(StraightArmVehiclesStateInfo info){
        if (info == null){
            return null;
        }
        if (info.getStopCode1() > 0){
            return "主臂禁起";
        }
        if (info.getStopCode2() > 0){
            return "主臂禁落";
        }
        if (info.getStopCode3() > 0){
            return "主臂禁伸";
        }
        if (info.getStopCode4() > 0){
            return "主臂禁缩";
        }
        if (info.getStopCode5() > 0){
            return "转台禁顺";
        }
        if (info.getStopCode6() > 0){
            return "转台禁逆";
        }
        if (info.getStopCode7() > 0){
            return "平台禁顺";
        }
        if (info.getStopCode8() > 0){
            return "平台禁逆";
        }
        if (info.getStopCode9() > 0){
            return "平台禁起";
        }
        if (info.getStopCode10() > 0){
            return "平台禁落";
        }
        if (info.getStopCode11() > 0){
            return "行走禁前";
        }
        if (info.getStopCode12() > 0){
            return "行走禁后";
        }
        return null;

    }

    /**
     * Same order and rule as getStopNameFromStopCode, but each label has a line break between its
     * two halves; edit both methods together so their labels keep matching.
     */
    public static String getStopNameFromStopCodeHaveEnter(StraightArmVehiclesStateInfo info){
        if (info == null){
            return null;
        }
        if (info.getStopCode1() > 0){
            return "主臂\n禁起";
        }
        if (info.getStopCode2() > 0){
            return "主臂\n禁落";
        }
        if (info.getStopCode3() > 0){
            return "主臂\n禁伸";
        }
        if (info.getStopCode4() > 0){
            return "主臂\n禁缩";
        }
        if (info.getStopCode5() > 0){
            return "转台\n禁顺";
        }
        if (info.getStopCode6() > 0){
            return "转台\n禁逆";
        }
        if (info.getStopCode7() > 0){
            return "平台\n禁顺";
        }
        if (info.getStopCode8() > 0){
            return "平台\n禁逆";
        }
        if (info.getStopCode9() > 0){
            return "平台\n禁起";
        }
        if (info.getStopCode10() > 0){
            return "平台\n禁落";
        }
        if (info.getStopCode11() > 0){
            return "行走\n禁前";
        }
        if (info.getStopCode12() > 0){
            return "行走\n禁后";
        }
        return null;


    }


    public int getBrokenCode() {
        return brokenCode;
    }

    public int getCanTopology() {
        return canTopology;
    }

    public double getCarX() {
        return carX;
    }

    public double getCarY() {
        return carY;
    }

    public String getDesc() {
        return desc;
    }

    public long getHplatformDOUT() {
        return hplatformDOUT;
    }


    public String getLastRevTime() {
        return lastRevTime;
    }

    public double getMainArmLength() {
        return mainArmLength;
    }

    public double getMainArmPoint() {
        return mainArmPoint;
    }

    public double getPlatformAngle() {
        return platformAngle;
    }

    public long getPlatformDOUT() {
        return platformDOUT;
    }

    public double getPlatformWeight() {
        return platformWeight;
    }

    public int getRevSpeed() {
        return revSpeed;
    }

    public String getSolution() {
        return solution;
    }

    public int getStopCode1() {
        return stopCode1;
    }

    public int getStopCode10() {
        return stopCode10;
    }

    public int getStopCode11() {
        return stopCode11;
    }

    public int getStopCode12() {
        return stopCode12;
    }

    public int getStopCode2() {
        return stopCode2;
    }

    public int getStopCode3() {
        return stopCode3;
    }

    public int getStopCode4() {
        return stopCode4;
    }

    public int getStopCode5() {
        return stopCode5;
    }

    public int getStopCode6() {
        return stopCode6;
    }

    public int getStopCode7() {
        return stopCode7;
    }

    public int getStopCode8() {
        return stopCode8;
    }

    public int getStopCode9() {
        return stopCode9;
    }

    public List<StopDesc> getStopDesc() {
        return stopDesc;
    }

    public int getSwivelDIN() {
        return swivelDIN;
    }

    public int getVehState() {
        return vehState;
    }

    public String getVehType() {
        return vehType;
    }

    public void setAlarmCode(int alarmCode) {
        this.alarmCode = alarmCode;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public void setAlarmSolution(String alarmSolution) {
        this.alarmSolution = alarmSolution;
    }

    public void setBrokenCode(int brokenCode) {
        this.brokenCode = brokenCode;
    }

    public void setCanTopology(int canTopology) {
        this.canTopology = canTopology;
    }

    public void setCarX(double carX) {
        this.carX = carX;
    }

    public void setCarY(double carY) {
        this.carY = carY;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHplatformDOUT(long hplatformDOUT) {
        this.hplatformDOUT = hplatformDOUT;
    }


    public void setLastRevTime(String lastRevTime) {
        this.lastRevTime = lastRevTime;
    }

    public void setMainArmLength(double mainArmLength) {
        this.mainArmLength = mainArmLength;
    }

    public void setMainArmPoint(double mainArmPoint) {
        this.mainArmPoint = mainArmPoint;
    }

    public void setOm(int om) {
        this.om = om;
    }

    public void setPlatformAngle(double platformAngle) {
        this.platformAngle = platformAngle;
    }

    public void setPlatformDOUT(long platformDOUT) {
        this.platformDOUT = platformDOUT;
    }

    public void setPlatformWeight(double platformWeight) {
        this.platformWeight = platformWeight;
    }

    public void setRevSpeed(int revSpeed) {
        this.revSpeed = revSpeed;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setStopCode1(int stopCode1) {
        this.stopCode1 = stopCode1;
    }

    public void setStopCode10(int stopCode10) {
        this.stopCode10 = stopCode10;
    }

    public void setStopCode11(int stopCode11) {
        this.stopCode11 = stopCode11;
    }

    public void setStopCode12(int stopCode12) {
        this.stopCode12 = stopCode12;
    }

    public void setStopCode2(int stopCode2) {
        this.stopCode2 = stopCode2;
    }

    public void setStopCode3(int stopCode3) {
        this.stopCode3 = stopCode3;
    }

    public void setStopCode4(int stopCode4) {
        this.stopCode4 = stopCode4;
    }

    public void setStopCode5(int stopCode5) {
        this.stopCode5 = stopCode5;
    }

    public void setStopCode6(int stopCode6) {
        this.stopCode6 = stopCode6;
    }

    public void setStopCode7(int stopCode7) {
        this.stopCode7 = stopCode7;
    }

    public void setStopCode8(int stopCode8) {
        this.stopCode8 = stopCode8;
    }

    public void setStopCode9(int stopCode9) {
        this.stopCode9 = stopCode9;
    }

    public void setStopDesc(List<StopDesc> stopDesc) {
        this.stopDesc = stopDesc;
    }

    public void setSwivelDIN(int swivelDIN) {
        this.swivelDIN = swivelDIN;
    }

    public void setVehState(int vehState) {
        this.vehState = vehState;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }


    /**
     * These direction checks read bits 0 to 13 of the int passed in. They reuse positions that the
     * controller checks above also read; for example, bit 2 drives both isDouUp and
     * isPingtaiControllerNormal. The meaning of a result therefore depends on which status word
     * the caller supplies.
     */
    public static boolean isDouUp(int vehStateInfo){
        return (vehStateInfo & (1 << 2)) > 0L;
    }

    public static boolean isDouDown(int vehStateInfo){
        return (vehStateInfo & (1 << 3)) > 0L;
    }

    public static boolean isDouLeft(int vehStateInfo){
        return (vehStateInfo & (1 << 0)) > 0L;
    }

    public static boolean isDouRight(int vehStateInfo){
        return (vehStateInfo & (1 << 1)) > 0L;
    }

    public static boolean isBiUp(int vehStateInfo){
        return (vehStateInfo & (1 << 7)) > 0L;
    }

    public static boolean isBiDown(int vehStateInfo){
        return (vehStateInfo & (1 << 6)) > 0L;
    }

    public static boolean isBiExtend(int vehStateInfo){
        return (vehStateInfo & (1 << 5)) > 0L;
    }

    public static boolean isBiCurtail(int vehStateInfo){
        return (vehStateInfo & (1 << 4)) > 0L;
    }

    /**
     * Bits 8 to 13 map in order to body left, body right, advance, back, left and right.
     */
    public static boolean isBodyLeft(int vehStateInfo){
        return (vehStateInfo & (1 << 8)) > 0L;

    }

    public static boolean isBodyRight(int vehStateInfo){
        return (vehStateInfo & (1 << 9)) > 0L;

    }

    public static boolean isAdvance(int vehStateInfo){
        return (vehStateInfo & (1 << 10)) > 0L;

    }

    public static boolean isBack(int vehStateInfo){
        return (vehStateInfo & (1 << 11)) > 0L;

    }

    public static boolean isLeft(int vehStateInfo){
        return (vehStateInfo & (1 << 12)) > 0L;

    }

    public static boolean isRight(int vehStateInfo){
        return (vehStateInfo & (1 << 13)) > 0L;

    }

    /**
     * Tests bit 29; 1 << 29 is a positive int that widens to the same long mask, so any higher
     * bits of platformDOUT are ignored.
     */
    public static boolean isSlope(long platformDOUT){
        return  (platformDOUT & (1 << 29)) > 0L;
    }

    /**
     * Tests bit 31 with a long mask, then shifts the masked value back down to get 1 or 0.
     * Example: 0x80000000L gives 1, so the result is true. The long mask matters because the int 1
     * << 31 is negative and would widen to a mask covering bits 31 to 63.
     */
    public static boolean isOverload(long platformDOUT){
       return ((platformDOUT & (1L << 31)) >> 31) ==1;
    }
}
