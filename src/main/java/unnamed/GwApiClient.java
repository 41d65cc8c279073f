/*
 * Keeps one shared client that sends gateway group, device, camera and account requests through
 * ApiClient.request. getInstance copies any stored verify code into ClientInfoHeader on every call
 * and creates the instance on first use. Each request method builds a JsonRequestParams whose
 * params carry gw_id from AppConfig.serverAddress and module_id from AppConfig.appCode, both read
 * at call time. It then adds body fields and names the servlet method in the path. Each reply goes
 * to a callback object built around the caller's Handler, and that Handler decides which thread
 * handles the result.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

public final class GwApiClient extends ApiClient {
    /**
     * The class name serves as the log tag for the handlers that log on this client's behalf, such
     * as DelDevErrorHandler, ModifyDevErrorHandler and MoveDevErrorHandler.
     */
    static final String TAG = GwApiClient.class.getName();
    private static GwApiClient instance = null;

    public static GwApiClient getInstance(Context context) {
        // This runs on every call, even when the instance already exists, so a newly saved code
        // reaches ClientInfoHeader on the next call.
        String s = PrefsUtil.getString3(context, "verifyCode");
        // An empty stored code leaves any earlier value in ClientInfoHeader unchanged.
        if (!TextUtils.isEmpty(s)) {
            ClientInfoHeader.getInstance().putField("verifyCode", s);
        }
        // Only the first call constructs the client; later calls return the same object whatever
        // Context they pass, which is used here only to read preferences.
        if (instance == null) {
            instance = new GwApiClient();
        }
        return instance;
    }

    /**
     * Fetches room pictures for the current gateway; only the gw_id and module_id params are sent,
     * with no body fields.
     */
    public void getRoomPics(Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        super.request("com/api/v1/groupServlet?method=getRoomPic", reqparams, new RoomPicCallback(this, handler));
    }

    /**
     * Moves channel chlId into group groupId, sent as chl_id and grp_id. The reply goes to
     * MoveDevErrorHandler, which posts a bare 10000 on success.
     */
    public void moveDevToGroup(int chlId, int groupId, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("chl_id", Integer.valueOf(chlId));
        reqparams.putBody("grp_id", Integer.valueOf(groupId));
        super.request("com/api/v1/devServlet?method=devMoveToGroup", reqparams, new MoveDevErrorHandler(this, handler));
    }

    /**
     * groupId is sent as grp_id and also handed to the callback, so the reply can be matched to
     * the group it was requested for.
     */
    public void getGroupDevices(int groupId, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("grp_id", Integer.valueOf(groupId));
        super.request("com/api/v1/groupServlet?method=getGroupDev", reqparams, new GetChannelsCallback(this, handler, groupId));
    }

    /**
     * Renames channel chlId and sets its device type in one request; chDevType goes out as
     * dev_type.
     */
    public void modifyDev(int chlId, String chlName, int chDevType, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("chl_id", Integer.valueOf(chlId));
        reqparams.putBody("chl_name", chlName);
        reqparams.putBody("dev_type", Integer.valueOf(chDevType));
        super.request("com/api/v1/devServlet?method=modifyDev", reqparams, new ModifyDevErrorHandler(this, handler));
    }

    /**
     * Only devId reaches the server. type stays local and is given to the callback together with
     * devId for use when the reply arrives.
     */
    public void getDevType(int type, String devId, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("dev_id", devId);
        super.request("com/api/v1/devServlet?method=getDevType", reqparams, new DevTypeCallback(this, handler, devId, type));
    }

    /**
     * Uses the same params-only shape as getGroups, but calls getGroupNew with a different
     * callback.
     */
    public void getGroupList(Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        super.request("com/api/v1/groupServlet?method=getGroupNew", reqparams, new GetGroupTypedCallback(this, handler));
    }

    /**
     * The body's status comes from deviceInfo.getChannelStatus(), not from the status argument,
     * which goes only to the callback. What is sent is therefore whatever status deviceInfo
     * already holds.
     */
    public void setDevOnOff(DeviceInfo deviceInfo, int status, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("chl_id", Integer.valueOf(deviceInfo.getChannelId()));
        reqparams.putBody("chl_no", Integer.valueOf(deviceInfo.getChannelNo()));
        reqparams.putBody("dev_id", deviceInfo.getDevId());
        reqparams.putBody("status", Integer.valueOf(deviceInfo.getChannelStatus()));
        super.request("com/api/v1/groupServlet?method=singleOnOrOff", reqparams, new DeviceIconCallback(this, deviceInfo, handler, status));
    }

    /**
     * Copies the device's id, type, sub-type code, channel number, channel name and group id into
     * the body for the recycle servlet.
     */
    public void addDevRecycle(DeviceInfo deviceInfo, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("dev_id", deviceInfo.getDevId());
        reqparams.putBody("dev_type", Integer.valueOf(deviceInfo.getType()));
        reqparams.putBody("dev_sub_type", deviceInfo.getTypeCode());
        reqparams.putBody("chl_no", Integer.valueOf(deviceInfo.getChannelNo()));
        reqparams.putBody("chl_name", deviceInfo.getChannelName());
        reqparams.putBody("grp_id", Integer.valueOf(deviceInfo.getGroupId()));
        super.request("com/api/v1/devRecycleServlet?method=addDevRecycle", reqparams, new AddDevRecycleCallback(this, handler));
    }

    /**
     * groupPicture is sent as pic_id alongside the group name.
     */
    public void addGroup(String groupName, int groupPicture, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("grp_name", groupName);
        reqparams.putBody("pic_id", Integer.valueOf(groupPicture));
        super.request("com/api/v1/groupServlet?method=addGroup", reqparams, new GetGroupErrorCallback(this, handler));
    }

    public void addCamera(String str, int i, String devName, int j, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        // str is the device id, devName the device name and j the group id.
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("dev_id", str);
        // The same int i is sent twice, as both dev_type and dev_sub_type.
        reqparams.putBody("dev_type", Integer.valueOf(i));
        reqparams.putBody("dev_sub_type", Integer.valueOf(i));
        reqparams.putBody("dev_name", devName);
        reqparams.putBody("grp_id", Integer.valueOf(j));
        super.request("com/api/v1/cameraServlet?method=addCamera", reqparams, new AddCameraCallback(this, handler));
    }

    /**
     * gw_id appears twice: the param is the current AppConfig.serverAddress, while the body's
     * gw_id is the gwId argument. UserGwListHandler turns the reply into a gateway list.
     */
    public void getUserGwList(String gwId, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("gw_id", gwId);
        super.request("com/api/v1/userGwServlet?method=getUserGwList", reqparams, new UserGwListHandler(this, handler));
    }

    /**
     * Identifies the camera by devId and sends its new name with its device type.
     */
    public void renameCamera(String devId, String name, int devType, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("dev_id", devId);
        reqparams.putBody("dev_name", name);
        reqparams.putBody("dev_type", Integer.valueOf(devType));
        super.request("com/api/v1/cameraServlet?method=renameCamera", reqparams, new DelCameraLegacyCallback(this, handler));
    }

    /**
     * Unlike addDevRecycle, channel numbers go out as chl_nos from getChlnos() and the names under
     * the key chl_names. The reply goes to ResultOnlyCallback.
     */
    public void addDev(DeviceInfo deviceInfo, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("dev_id", deviceInfo.getDevId());
        reqparams.putBody("dev_type", Integer.valueOf(deviceInfo.getType()));
        reqparams.putBody("dev_sub_type", deviceInfo.getTypeCode());
        reqparams.putBody("chl_nos", deviceInfo.getChlnos());
        reqparams.putBody("chl_names", deviceInfo.getChannelName());
        reqparams.putBody("grp_id", Integer.valueOf(deviceInfo.getGroupId()));
        super.request("com/api/v1/devServlet?method=addDev", reqparams, new ResultOnlyCallback(this, handler));
    }

    /**
     * Deletes by channel id rather than device id; the reply goes to DelDevErrorHandler.
     */
    public void deleteDev(int id, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("chl_id", Integer.valueOf(id));
        super.request("com/api/v1/devServlet?method=delDev", reqparams, new DelDevErrorHandler(this, handler));
    }

    public void getGroups(Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        super.request("com/api/v1/groupServlet?method=getGroup", reqparams, new GetGroupCallback(this, handler));
    }

    /**
     * The camera is identified by devId alone; the reply goes to DelCameraCallback.
     */
    public void deleteCamera(String devId, Handler handler) {
        JsonRequestParams reqparams = new JsonRequestParams();
        reqparams.putParam("gw_id", AppConfig.serverAddress);
        reqparams.putParam("module_id", AppConfig.appCode);
        reqparams.putBody("dev_id", devId);
        super.request("com/api/v1/cameraServlet?method=delCamera", reqparams, new DelCameraCallback(this, handler));
    }
}
