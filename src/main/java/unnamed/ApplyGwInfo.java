/*
 * Holds one user's application for a gateway: the gateway id and name, the applicant's numeric id
 * and display name, the request time, the reason and a status code. Every value is fixed by the
 * constructor except the status, which can be changed afterwards.
 */
package unnamed;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed whole, for example in an Intent extra or a saved
 * Bundle.
 */
public class ApplyGwInfo implements Serializable {
    private String applyId;
    private String gwId;
    private String gwName;
    private int applyUser;
    private String applyTime;
    private String applyReason;
    private int applyStatus;

    /**
     * Display name kept beside the numeric applyUser id, so a list can show a name without looking
     * it up again.
     */
    private String applyUserName;

    public ApplyGwInfo(String applyId, String gwId, String gwName, int applyUser, String applyTime, String applyReason, int applyStatus, String applyUserName) {
        this.applyId = applyId;
        this.gwId = gwId;
        this.gwName = gwName;
        this.applyUser = applyUser;
        this.applyTime = applyTime;
        this.applyReason = applyReason;
        this.applyStatus = applyStatus;
        this.applyUserName = applyUserName;
    }

    public String getApplyId() {
        return applyId;
    }

    /**
     * The only setter, so the status is the one field that can change after construction.
     */
    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getGwId() {
        return gwId;
    }

    public String getGwName() {
        return gwName;
    }

    public int getApplyUser() {
        return applyUser;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    /**
     * Returns the same applyUser value as getApplyUser.
     */
    public int getApplyUserId() {
        return applyUser;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    @Override
    public String toString() {
        // Debug text for every field except applyId and the reason-free time accessors; applyTime
        // has no getter and appears only here.
        return "ApplyGwInfo [gw_id=" + gwId + ", gw_name=" + gwName
                + ", apply_user=" + applyUser + ", "
                + "apply_time="
                + applyTime + ", apply_reason=" + applyReason
                + ", apply_status=" + applyStatus + "apply_user_name="+applyUserName+"]";
    }

}
