/*
 * Holds one device or channel entry filled from gateway JSON by the response callbacks: identity
 * (gateway, device and channel ids), grouping, type codes, channel number and status, icon
 * resource and control details. The class has no logic beyond plain accessors and a toString that
 * prints every field. Other code changes fields after construction, for example
 * ControlStateCallback setting devImgIndex from channelStatus.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    private String gwId;
    private String devId;
    /**
     * Filled from dev_type by the list callbacks; ControlStateCallback treats 4 as an air
     * conditioner when it picks an icon.
     */
    private int type;

    private int channelId;
    private String channelName;
    private int groupId;
    private String groupName;
    private String typeCode;
    private String typeName;

    private int channelNo;
    /**
     * Kept as a raw string with no parsing, separate from the numeric channelNo.
     */
    private String chlnos;
    /**
     * ControlStateCallback reads 1, 2 and 4 from here to choose the air-conditioner icon.
     */
    private int channelStatus;
    // 是否为定时设备
    private int isTimming;
    /**
     * CameraListCallback sets 1 on the devices it builds; otherwise it stays at the int default 0.
     */
    private int source;
    /**
     * flag, tag, isOpen and checked have no accessors and appear only in toString, so they keep
     * their initial values.
     */
    private boolean flag = false;
    private int tag = 0;
    private boolean isOpen;
    private int checked = 0;

    //设备图标资源
    private int devImgIndex;
    /**
     * Written by setDev and read by isDevFlag, whose names do not match the field.
     */
    private boolean isDev;
    private boolean isLongClick;

    private String devName;
    /**
     * A separate field from type; the callbacks here write dev_type into type, not into devType.
     */
    private int devType;
    private int id;
    private String controlId;
    private String controlName;
    /**
     * No code shown here gives extraIndex a meaning; it is just stored and returned.
     */
    private int extraIndex;

    /**
     * No accessor exists, so remoteName stays null and shows only in toString.
     */
    private String remoteName;

    /**
     * Every field starts at its Java default (null, 0 or false) or at its initializer until a
     * setter is called.
     */
    public DeviceInfo(){}

    public int getExtraIndex() {
        return extraIndex;
    }

    public void setExtraIndex(int extraIndex) {
        this.extraIndex = extraIndex;
    }

    public void setGroupName(String groupName){
        this.groupName = groupName;
    }

    public void setDev(boolean isDev){
        this.isDev = isDev;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Despite the name, the list callbacks put the device's dev_name into this field.
     */
    public void setChannelName(String channel_name) {
        this.channelName = channel_name;
    }

    public int getType() {
        return type;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelNo(int no) {
        this.channelNo = no;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelStatus(int status) {
        this.channelStatus = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getChannelStatus() {
        return channelStatus;
    }

    public void setIsTimming(int isTimming) {
        this.isTimming = isTimming;
    }

    public void setChlnos(String chlnos) {
        this.chlnos = chlnos;
    }

    public String getDevId() {
        return devId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getDevImgIndex() {
        return devImgIndex;
    }

    public void setDevImgIndex(int devImgIndex) {
        this.devImgIndex = devImgIndex;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setControlName(String controName) {
        this.controlName = controName;
    }

    public boolean isDevFlag() {
        return isDev;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getChlnos() {
        return chlnos;
    }

    public String getDevName() {
        return devName;
    }

    public String getControlId() {
        return controlId;
    }

    public String getControlName() {
        return controlName;
    }

    /**
     * Prints every field, including the ones without accessors, which makes it the only way to see
     * them.
     */
    @Override
    public String toString() {
        return "Device [group_id=" + groupId + ", group_name=" + groupName
                + ", gw_id=" + gwId + ", type=" + type
                + ", type_code=" + typeCode + ", type_name="
                + typeName + ", channel_id=" + channelId + ", channel_name=" + channelName
                + ", channel_no=" + channelNo + ", chlnos=" + chlnos
                + ", channel_status=" + channelStatus + ", dev_id=" + devId
                + ", is_timming=" + isTimming + ", source=" + source
                + ", flag=" + flag + ", tag=" + tag + ", isOpen=" + isOpen
                + ", checked=" + checked + ", devImgIndex=" + devImgIndex
                + ", isDev=" + isDev + ", isLongClick=" + isLongClick
                + ", dev_name=" + devName + ", dev_type=" + devType
                + ", remote_name=" + remoteName + ", id=" + id + ", control_id=" + controlId
                + ", control_name=" + controlName + "]";
    }


}
