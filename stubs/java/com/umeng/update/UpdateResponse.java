/* Stand-in for the Umeng update service's answer; the stand-in service never has an update. */
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
}
