/*
 * Holds one record of seventeen public, mutable fields (strings, byte flags and ints). An empty
 * constructor lets code fill the fields one at a time, a second constructor copies each argument
 * into the field of the same name, and toString prints every field.
 */
package com.solbevex.camlib;

public class CamSearchedInfo {

    public String id;
    public String firmware_version;
    public String web_version;
    public String name;
    public String currect_ip;
    public String currect_netmask;
    public byte dhcp_flag;
    public String ip;
    public String netmask;
    public String gateway;
    public String dns1;
    public String dns2;
    public int port;
    public byte https_flag;
    public int model;
    public byte same_subnet;
    public byte id_type;

    private static final long serialVersionUID = 1L;

    /**
     * Leaves every string null and every number zero until the fields are assigned directly.
     */
    public CamSearchedInfo() {
    }

    /**
     * Argument order matches field declaration order, so swapping two adjacent String arguments
     * compiles silently but fills the wrong fields.
     */
    public CamSearchedInfo(String id, String firmware_version, String web_version, String name,
            String currect_ip, String currect_netmask, byte dhcp_flag, String ip, String netmask,
            String gateway, String dns1, String dns2, int port, byte https_flag, int model,
            byte same_subnet, byte id_type) {
        super();
        this.id = id;
        this.firmware_version = firmware_version;
        this.web_version = web_version;
        this.name = name;
        this.currect_ip = currect_ip;
        this.currect_netmask = currect_netmask;
        this.dhcp_flag = dhcp_flag;
        this.ip = ip;
        this.netmask = netmask;
        this.gateway = gateway;
        this.dns1 = dns1;
        this.dns2 = dns2;
        this.port = port;
        this.https_flag = https_flag;
        this.model = model;
        this.same_subnet = same_subnet;
        this.id_type = id_type;
    }

    @Override
    public String toString() {
        // Fields print in declaration order; byte fields appear as signed decimal numbers and
        // unset strings as the text null.
        return "CamSearchedInfo [id=" + id + ", firmware_version=" + firmware_version
                + ", web_version=" + web_version + ", name=" + name + ", currect_ip=" + currect_ip
                + ", currect_netmask=" + currect_netmask + ", dhcp_flag=" + dhcp_flag + ", ip="
                + ip + ", netmask=" + netmask + ", gateway=" + gateway + ", dns1=" + dns1
                + ", dns2=" + dns2 + ", port=" + port + ", https_flag=" + https_flag + ", model="
                + model + ", same_subnet=" + same_subnet + ", id_type=" + id_type + "]";
    }

}
