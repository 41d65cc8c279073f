/*
 * Wraps the server's scene, timer, group, device, camera, energy-metering, phone-binding and
 * user-gateway calls, and adds static parsers that turn reply JSON text into model objects.
 * Callers get the shared instance through getInstance, which copies a stored verify code into
 * ClientInfoHeader on every call, not only the first. Each request method builds a
 * JsonRequestParams, adds its body fields, and passes the servlet path, the params and a fresh
 * callback to ApiClient's request. The callback is bound to this client and the caller's Handler,
 * sometimes with extra client-side values. The static parsers share no state. Most return defaults
 * or partial results on bad input, while parseGatewayMap, parseUserGwGroups and parseChannelInfos
 * return null when parsing fails.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request carries gw_id = AppConfig.serverAddress and module_id = AppConfig.appCode as
 * request params, with call-specific fields in the body. Replies go to the caller's Handler
 * through the callback passed with each request.
 */
public class GatewayApi extends ApiClient {
    /**
     * Shared instance, created lazily by getInstance and never cleared, so every request method
     * below runs on this one object for the life of the process.
     */
    private static GatewayApi instance = null;
    static final String TAG = GatewayApi.class.getName();

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private GatewayApi() {
    }

    /**
     * Returns the single shared client, refreshing the verify-code header first. The preference
     * lookup runs on every call, so a code stored after the instance was created is picked up on
     * the next getInstance. A null or empty stored value is not written to the header at all.
     */
    public static GatewayApi getInstance(Context context) {
        String str = PrefsUtil.getString3(context, "verifyCode");
        if (!TextUtils.isEmpty(str))
            ClientInfoHeader.getInstance().putField("verifyCode", str);
        if (instance == null)
            instance = new GatewayApi();
        return instance;
    }

    /**
     * 添加灯光情景
     *
     * @param sceneName 情景名称
     * @param imgId    图片ID，手机端从0开始，服务器从1开始
     * @param devTime 时间
     * @param devDay 日期
     * @param devControl    dev_corl
     * @param devUse    dev_use
     * @param chlIds 通道id
     * @param chlStatus 通道状态
     */
    public void addScene(String sceneName, int imgId, String devTime, String devDay,
                  int devControl, int devUse, String chlIds,
                  String chlStatus, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("scene_name", sceneName);
        // Converts the phone's zero-based image index to the server's one-based one: index 0 is
        // sent as 1, index 4 as 5. The parsers below store img_id as received, without subtracting
        // 1.
        param.putBody("img_id", imgId + 1);
        param.putBody("dev_time", devTime);
        param.putBody("dev_day", devDay);
        param.putBody("dev_corl", devControl);
        param.putBody("dev_use", devUse);
        param.putBody("chl_ids", chlIds);
        param.putBody("chl_status", chlStatus);

        // The reply goes to a new ErrorMessageCallback holding this client and the caller's
        // handler. Every method below pairs its request with a freshly built callback in the same
        // way, so no callback object is shared between calls.
        this.request("com/api/v1/sceneServlet?method=addScene",param, new ErrorMessageCallback(this, handler));
    }

    /**
     * 发送验证码
     *
     * @param sendFlag     发送标志
     * @param phoneNum 手机号码
     * @param loginName 登录账号
     */
    public void sendVerifyCode(int sendFlag, String phoneNum, String loginName, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("send_flag", sendFlag);
        param.putBody("phone_num", phoneNum);
        param.putBody("login_name", loginName);

        this.request("com/api/v1/loginServlet?method=sendVerCode",param, new SimpleResultHandler(this, handler));
    }

    /**
     * 开启情景
     *
     * @param modelId 情景模式id
     */
    public void activateScene(int modelId, SceneInfo msg, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("model_id", modelId);

        // msg is not sent to the server; it is passed only to the callback, alongside the handler.
        this.request("com/api/v1/sceneServlet?method=onSence", param, new ObjectResultCallback(this,handler,msg));
    }

    /**
     * 获取已添加的灯光情景列表
     */
    public void getSceneList(Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);

        this.request("com/api/v1/sceneServlet?method=getScene",param, new DeviceListCallback(this,handler));
    }

    /**
     * 删除灯光情景
     *
     * @param messageItem 要删除的情景
     */
    public void deleteScene(SceneInfo messageItem, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        // Only the id goes into the body; the whole SceneInfo is also handed to the callback.
        param.putBody("id", messageItem.getSceneId());

        this.request("com/api/v1/sceneServlet?method=delScene",param, new DeviceIdCallback(this,handler,messageItem));
    }

    /**
     * 编辑灯光情景
     *
     * @param sceneId    情景id
     * @param sceneName 情景名称
     * @param imgId    图片ID，手机端从0开始，服务器从1开始
     * @param devTime 时间
     * @param devDay 日期
     * @param devControl    dev_corl
     * @param devUse    dev_use
     * @param chlIds 通道id
     * @param chlStatus 通道状态
     */
    public void editScene(int sceneId, String sceneName, int imgId,
                  String devTime, String devDay, int devControl,
                  int devUse, String chlIds, String chlStatus, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("id", sceneId);
        param.putBody("scene_name", sceneName);
        // Same image offset as addScene. Editing differs from adding only by the extra id field
        // and the callback type.
        param.putBody("img_id", imgId + 1);
        param.putBody("dev_time", devTime);
        param.putBody("dev_day", devDay);
        param.putBody("dev_corl", devControl);
        param.putBody("dev_use", devUse);
        param.putBody("chl_ids", chlIds);
        param.putBody("chl_status", chlStatus);

        this.request("com/api/v1/sceneServlet?method=editScene",param, new FixedErrorCallback(this,handler));
    }

    /**
     * 开关定时任务
     *
     * @param timmingId 定时器ID
     * @param use       状态
     */
    public void setTimerStatus(int timmingId, int use, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("timer_id", timmingId);
        param.putBody("status", use);
        // super.request and this.request reach the same ApiClient method, because this class does
        // not override request.
        super.request("com/api/v1/timmingServlet?method=onOffTime",param, new SimpleResultCallback(this,handler));
    }

    /**
     * 重命名分组
     *
     * @param id   分组id
     * @param name 分组新名称
     */
    public void renameGroup(int id, String name, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("grp_id", id);
        param.putBody("grp_name", name);

        // The new name is both sent as grp_name and given to the callback.
        this.request("com/api/v1/groupServlet?method=renameGroup",param, new StringTagCallback(this, handler, name));
    }

    /**
     * 删除分组
     *
     * @param groupId 分组id
     */
    public void deleteGroup(int groupId, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("grp_id", groupId);

        this.request("com/api/v1/groupServlet?method=delGroup",param, new ErrorTextCallback(this, handler));
    }

    /**
     * 获取能耗数据
     */
    public void getEnergy(Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        this.request("com/api/v1/energyServlet?method=getEng",param, new ParsedListCallback(this,handler));
    }

    /**
     * 将手机当前时间同步到服务器
     */
    public void updateTime(Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is YEAR, sent as an offset from 2000, so a year in the 2000s goes out
        // as its last two digits and 2000 itself as 0.
        param.putBody("year", calendar.get(1) - 2000);
        // Field 2 is MONTH, which Calendar counts from 0; adding 1 sends January as 1 and December
        // as 12. Fields 5, 11, 12 and 13 are day of month, hour on a 24-hour clock, minute and
        // second, all sent unchanged.
        param.putBody("month", calendar.get(2) + 1);
        param.putBody("day", calendar.get(5));
        param.putBody("hour", calendar.get(11));
        param.putBody("minute", calendar.get(12));
        param.putBody("second", calendar.get(13));

        // Field 7 is DAY_OF_WEEK, which Calendar numbers from Sunday as 1 to Saturday as 7.
        // Subtracting 1 sends Sunday as 0 and Saturday as 6.
        param.putBody("week", calendar.get(7) - 1);

        Log.e("时间数据", "11" + (calendar.get(7) - 1));
        // The Calendar is read when this method runs, in the device's default time zone, so the
        // body carries the phone's local wall-clock time at that moment.
        super.request("com/api/v1/timmingServlet?method=updateTime",param, new StatusResultHandler(this, handler));
    }

    /**
     * 查询情景详情
     */
    public void getSceneDevices(int id, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("id", id);

        this.request("com/api/v1/sceneServlet?method=getSceneDev", param, new DeviceParseCallback(this, handler));
    }

    /**
     * 获取摄像头信息
     *
     * @param devType 设备类型
     */
    public void getCameras(int devType, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);

        param.putBody("dev_type", devType);

        this.request("com/api/v1/cameraServlet?method=getCamera",param, new CameraListCallback(this,handler));
    }

    /**
     * 从回收站移除设备
     *
     * @param name 设备id
     */
    public void deleteDevRecycle(String name,Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("dev_id", name);

        this.request("com/api/v1/devRecycleServlet?method=delDevRecycle",param, new SimpleResultHandlerB(this,handler));
    }

    /**
     * 添加设备
     *
     * @param gwId    设备id
     * @param type    设备类型
     * @param subType 设备子类型（未使用，固定传1）
     * @param no      通道号：通道号之间用英文逗号分隔
     * @param name    通道名称：通道名称之间用英文逗号分隔
     */
    public void addDev(String gwId, int type, int subType, String no, String name, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("dev_id", gwId);
        param.putBody("dev_type", type);
        param.putBody("dev_sub_type", 1);
        param.putBody("chl_nos", no);
        param.putBody("chl_names", name);
        this.request("com/api/v1/devServlet?method=addDev",param, new LogResultCallback(this, handler));
    }

    /**
     * 获取回收站中的设备列表
     */
    public void getDevRecycleList(Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        this.request("com/api/v1/devRecycleServlet?method=getDevRecycleList",param, new ListParseHandler(this, handler));
    }

    /**
     * 通过情景id获取设备列表
     *
     * @param id 情景id
     */
    public void getGwDevList(int id, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();

        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        // The scene id goes out as scene_id here, whereas getSceneDevices sends its id under the
        // plain id key.
        param.putBody("scene_id", id);

        this.request("com/api/v1/devServlet?method=getGwDevList",param, new ListParseLogHandler(this, handler));
    }

    /**
     * 添加摄像头
     *
     * @param name     设备id
     * @param type     设备类型
     * @param subType  设备名称
     * @param subType2 设备子类型
     */
    public void addCamera(String name, int type, String subType, int subType2, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("dev_type", type);
        param.putBody("dev_id", name);
        param.putBody("dev_name", subType);
        param.putBody("dev_sub_type", subType2);
        this.request("com/api/v1/cameraServlet?method=addCamera", param, new GroupDeviceListCallback(this, handler));
    }


    /**
     * 窗帘暂停
     */
    public void pauseCurtain(DeviceInfo editName, int id, Handler handler) {

        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        // Both ids in the body come from the DeviceInfo. The int id is not sent; it reaches only
        // the callback, together with the same DeviceInfo.
        param.putBody("chl_id", editName.getChannelId());
        param.putBody("dev_id", editName.getDevId());
        this.request("com/api/v1/devServlet?method=curtainPause", param, new ControlStateCallback(this, handler, editName, id));
    }

    /**
     * 进行计量的设备
     */
    public void getDetailEnergy(String dev_id, Handler handler) {

        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("dev_id", dev_id);
        this.request("com/api/v1/energyServlet?method=getDetailEng", param, new DeviceInfoCallback(this, handler));
    }

    /**
     * 按日期查询设备能耗
     *
     * @param page 页码
     * @param type 交给回调的类型标识
     */
    public void getDayEnergy(String deviceId, String day, String week, String month, String year, int page, int type, Handler handler) {

        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("dev_id", deviceId);
        param.putBody("day", day);
        param.putBody("week", week);
        param.putBody("month", month);
        param.putBody("year", year);
        // page is converted to a string before sending, like the date fields, which arrive as
        // strings already. type stays on the client and is given only to the callback.
        param.putBody("page", String.valueOf(page));
        this.request("com/api/v1/energyServlet?method=getDayTime", param, new IntMapResponseHandler(this, handler, type));
    }

    /**
     * 按日期范围统计耗电量
     *
     * @param typetag  交给回调的标识
     * @param typetime 交给回调的标识
     */
    public void statisAccEnergy(String deviceId, String day, String week, String month, String year, int typetag, int typetime, Handler handler) {

        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("dev_id", deviceId);
        param.putBody("day", day);
        param.putBody("week", week);
        param.putBody("month", month);
        param.putBody("year", year);
        // typetag and typetime are not sent and go only to the callback. Unlike getDayEnergy, no
        // page field is included.
        this.request("com/api/v1/energyServlet?method=statisAcc", param, new DualIntMapResponseHandler(this, handler, typetag, typetime));
    }

    /**
     * 更新计量设备信息
     *
     * @param brand   品牌
     * @param model   型号
     * @param power   功率，小于等于-1时不传
     * @param useTime 使用时间
     * @param note    备注
     */
    public void updateDevice(String deviceId, String brand, String model, double power, String useTime, String note, Handler handler) {

        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("dev_id", deviceId);
        param.putBody("brand", brand);
        param.putBody("model", model);
        // The test is strictly greater than -1, so -1 and anything lower leave power out of the
        // body, while values such as -0.5 or 0 are sent.
        if (power > -1)
            param.putBody("power", power);
        param.putBody("useTime", useTime);
        param.putBody("note", note);
        this.request("com/api/v1/energyServlet?method=updateDev", param, new EmptyResultCallback(this, handler));
    }

    /**
     * 绑定手机
     */
    public void bindPhone(int bind, String phone, String authcode, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("bindFlag", bind);
        param.putBody("phone_num", phone);
        param.putBody("auth_code", authcode);

        super.request("com/api/v1/userServlet?method=phoneBind", param, new EchoResultHandler(this, handler));
    }

    /**
     * 用户网关管理－－修改网关
     *
     * @param disEntry 网关id及新名称
     */
    public void updateUserGw(GateWayInfo disEntry, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        // Two gw_id values travel together. The request param holds the configured server address,
        // while the body names the gateway being changed, taken from disEntry together with its
        // name.
        param.putBody("gw_id", disEntry.getGwId());
        param.putBody("gw_name", disEntry.getGwName());

        this.request("com/api/v1/userGwServlet?method=updateUserGw", param, new CodeForwardHandler(this, handler));
    }

    /**
     * 用户网关管理－－删除网关
     */
    public void deleteUserGw(GateWayInfo disEntry, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        // type, gw_id and user_id all come from disEntry. The same entry is also handed to the
        // callback, placed before the handler in its constructor arguments.
        param.putBody("type", disEntry.getType());
        param.putBody("gw_id", disEntry.getGwId());
        param.putBody("user_id", disEntry.getUserId());

        this.request("com/api/v1/userGwServlet?method=deleteUserGw", param, new DeviceResultHandler(this, disEntry, handler));
    }

    /**
     * 忽略网关申请
     *
     * @param applyId 申请id
     */
    public void ignoreGwApply(String applyId, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        // The apply id goes out under the plain id key here, while bindGwApply sends its apply id
        // as apply_id.
        param.putBody("id", applyId);

        this.request("com/api/v1/userGwServlet?method=ignoreGwApply", param, new NonEmptyStringHandlerB(this, handler));
    }

    /**
     * 绑定网关申请审批
     *
     * @param gwId         网关id
     * @param applyId 申请id
     * @param name         网关名称
     * @param applyUser     申请用户
     */
    public void bindGwApply(String gwId, String applyId, String name, int applyUser, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("gw_id", gwId);
        param.putBody("apply_id", applyId);
        param.putBody("gw_name", name);
        param.putBody("apply_user", applyUser);

        this.request("com/api/v1/userGwServlet?method=bindGwApply", param, new NonEmptyStringHandler(this, handler));
    }

    /**
     * 添加网关
     *
     * @param gwId 网关id
     * @param gwName 网关名称
     */
    public void addGw(String gwId, String gwName, int type, int modelType, String apply_memo, Handler handler) {
        JsonRequestParams param = new JsonRequestParams();
        param.putParam("gw_id", AppConfig.serverAddress);
        param.putParam("module_id", AppConfig.appCode);
        param.putBody("gw_id", gwId);
        param.putBody("gw_name", gwName);
        param.putBody("type", type);
        param.putBody("model_type", modelType);
        param.putBody("apply_memo", apply_memo);
        // type is both sent in the body and passed to the callback.
        this.request("com/api/v1/userGwServlet?method=addGw", param, new IntegerResultHandler(this, handler, type));
    }

    /**
     * Builds a Person from one JSON object and never returns null. id is read with getInt, so a
     * missing or non-numeric id throws before any setter runs, and the caller gets a blank Person;
     * invalid JSON text has the same result. The other fields fall back to empty strings, except
     * phone_num, which falls back to null.
     */
    public static Person parseUserInfo(String jsonStr) {
        Person result = new Person();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            result.setId(jsonObject.getInt("id"));
            result.setUname(jsonObject.optString("login_name", ""));
            result.setPwd(jsonObject.optString("password", ""));
            result.setContact(jsonObject.optString("contact", ""));
            result.setPhone(jsonObject.optString("phone_num", null));
            result.setAddr(jsonObject.optString("goods_addr", ""));
            result.setEmail(jsonObject.optString("email", ""));
            result.setWechat(jsonObject.optString("wechat", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Turns a JSON array of channel objects into SceneDevStateInfo entries, defaulting missing
     * numbers to -1 and a missing name to an empty string. Invalid array text yields an empty
     * list. An element that is not an object makes getJSONObject throw, which stops the loop and
     * returns only the entries parsed before it.
     */
    public static ArrayList parseChannelItems(String jsonStr) {
        ArrayList ls = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                SceneDevStateInfo channel = new SceneDevStateInfo();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                channel.setChlId(jsonObject.optInt("chl_id", -1));
                channel.setChlName(jsonObject.optString("chl_name", ""));
                channel.setChlStatus(jsonObject.optInt("chl_status", -1));
                channel.setSelStatus(jsonObject.optInt("sel_status", -1));
                ls.add(channel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ls;
    }

    /**
     * 解析场景列表
     *
     * @param jsonStr
     * @return
     */
    public static ArrayList parseScenes(String jsonStr) {
        // Invalid array text returns this list empty. An error after some scenes were added
        // returns the partial list; the result is never null.
        ArrayList lists = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                SceneInfo item = new SceneInfo();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                item.setId(jsonObject.optInt("id", -1));
                item.setSceneName(jsonObject.optString("scene_name", ""));
                item.setSceneImgId(jsonObject.optInt("img_id", -1));
                // sceneId is taken from model_id, while the id key goes to setId; both default to
                // -1.
                item.setSceneId(jsonObject.optInt("model_id", -1));
                item.setGwId(jsonObject.optString("gw_id", ""));
                item.setPicUrl(jsonObject.optString("pic_url", ""));
                item.setIsTiming(jsonObject.optInt("is_timming", -1));
                item.setTimmingId(jsonObject.optInt("timming_id", -1));

                // A null fallback means a missing timming key skips the timing block entirely,
                // leaving the scene's TimingInfo unset. When present, its text is parsed again as
                // a JSON object. Text that is not an object throws, which ends the whole parse and
                // returns only the scenes already added.
                String timing = jsonObject.optString("timming", null);
                if (timing != null) {
                    JSONObject jsonTimming = new JSONObject(timing);
                    TimingInfo timing2 = new TimingInfo();
                    timing2.setDevDay(jsonTimming.optString("dev_day", ""));
                    timing2.setDevTime(jsonTimming.optString("dev_time", ""));
                    timing2.setDevControl(jsonTimming.optInt("dev_corl", -1));
                    timing2.setDevUse(jsonTimming.optInt("dev_use", -1));
                    timing2.setTimeId(jsonTimming.optInt("timer_id", -1));
                    item.setTimingInfo(timing2);
                }
                // is_last defaults to 0 here, unlike the -1 used for the other numeric fields.
                item.setIsLast(jsonObject.optInt("is_last", 0));
                lists.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }


    /**
     * Always returns a SceneDevInfo with a non-null device list and timing status, even when
     * parsing fails. With no "timming" text, the status is a fresh TimingInfo with nothing set.
     */
    public static SceneDevInfo parseSceneDetail(String jsonStr) {
        SceneDevInfo devInfo = new SceneDevInfo();
        TimingInfo status = new TimingInfo();
        ArrayList list = new ArrayList();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            devInfo.setSceneId(obj.optInt("id", -1));
            devInfo.setImgId(obj.optInt("img_id", -1));
            devInfo.setIsTimming(obj.optInt("is_timming", -1));
            devInfo.setSceneName(obj.optString("scene_name", ""));
            devInfo.setTimerId(obj.optInt("timer_id", -1));
            devInfo.setTimmingId(obj.optInt("timming_id", -1));
            devInfo.setGwId(obj.optString("gw_id", ""));
            // Both nested values are read as text with an empty fallback. They are parsed only
            // when non-empty, so a missing key leaves the matching default in place.
            String channelStr = obj.optString("channelList", "");
            String timingStr = obj.optString("timming", "");
            if (!TextUtils.isEmpty(timingStr)) {
                JSONObject timingObj = new JSONObject(timingStr);
                // The timing object's own id is stored as a string, so a missing id becomes "-1".
                // Its timer_id is kept separately as an int, apart from the top-level timer_id set
                // on devInfo above.
                status.setTimingId(String.valueOf(timingObj.optInt("id", -1)));
                status.setDevTime(timingObj.optString("dev_time", ""));
                status.setDevDay(timingObj.optString("dev_day", ""));
                status.setDevControl(timingObj.optInt("dev_corl", -1));
                status.setDevUse(timingObj.optInt("dev_use", -1));
                status.setTimeId(timingObj.optInt("timer_id", -1));
            }
            // Channels are parsed after the timing. A malformed timming text throws before any
            // channel is read, leaving the list empty, while a bad element partway through keeps
            // the devices parsed before it.
            if (!TextUtils.isEmpty(channelStr)) {
                JSONArray jsonArray = new JSONArray(channelStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    DeviceInfo info = new DeviceInfo();
                    info.setChannelId(jsonObject.optInt("chl_id", -1));
                    info.setChannelName(jsonObject.optString("chl_name", ""));
                    info.setChannelNo(jsonObject.optInt("chl_no", -1));
                    info.setChannelStatus(jsonObject.optInt("chl_status", -1));
                    info.setDevId(jsonObject.optString("dev_id", ""));
                    info.setIsTimming(jsonObject.optInt("is_timming", -1));
                    list.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These run after the try and catch, so the list and timing status are attached even when
        // parsing stopped early.
        devInfo.setDeviceInfos(list);
        devInfo.setTimingInfo(status);
        return devInfo;
    }

    /**
     * 解析正在计量的设备
     *
     * @param jsonStr
     * @return
     */
    public static ArrayList parseEnergyDevices(String jsonStr) {
        // Builds one EnergyInfo per array element. accSum becomes the energy total with a 0.0
        // default, and the status is taken from the id key with a -1 default. Invalid array text
        // yields an empty list.
        ArrayList lists = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            int i = jsonArray.length();
            for (int j = 0; j < i; j++) {
                JSONObject object = (JSONObject) jsonArray.get(j);
                EnergyInfo info = new EnergyInfo();
                info.setDevId(object.optString("dev_id", ""));
                info.setDevName(object.optString("dev_name", ""));
                info.setEnergySum(object.optDouble("accSum", 0.0));
                info.setGwId(object.optString("gw_id", ""));
                info.setStatus(object.optInt("id", -1));
                lists.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lists;
    }

    /**
     * Copies every top-level key of a JSON object into a map, with the value in string form.
     * Values are not parsed further, so a nested object or array is kept as its JSON text. Invalid
     * text gives an empty map. As a HashMap, the result keeps no key order.
     */
    public static HashMap parseStringMap(String jsonStr) {
        HashMap map = new HashMap();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator iteratr = jsonObject.keys();
            while (iteratr.hasNext()) {
                String name = (String) iteratr.next();
                String data = jsonObject.optString(name, "");
                map.put(name, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same key walk as parseStringMap, but each value is stored as a Double. A value that cannot
     * be read as a number is stored as 0.0 rather than skipped, so each key of a valid object
     * appears in the map.
     */
    public static HashMap parseDoubleMap(String jsonStr) {
        HashMap map = new HashMap();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator iteratr = jsonObject.keys();
            while (iteratr.hasNext()) {
                String key = (String) iteratr.next();
                double energy = jsonObject.optDouble(key, 0.0);
                map.put(key, energy);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Returns null when parsing fails, not an empty map. This covers a missing verifyCode or
     * userGwList, and any gateway without a gwModelConfigList. On success the map holds
     * "verifyCode" (String) and "gateways" (a list of GateWayExtInfo).
     */
    public static HashMap parseGatewayMap(String jsonStr) {
        HashMap throwable = new HashMap();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getString throws when verifyCode is absent, so a reply without it fails before any
            // gateway is read.
            String key = jsonObject.getString("verifyCode");
            ArrayList gatewayInfos = new ArrayList();

            // userGwList is read as text and then parsed as an array; a missing key throws, and
            // the method returns null.
            JSONArray jsonArray = new JSONArray(jsonObject.getString("userGwList"));
            String[] roomIds = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                GateWayExtInfo gw = new GateWayExtInfo();
                JSONObject object = jsonArray.optJSONObject(i);
                gw.setGwId(object.optString("gw_id", ""));
                gw.setUserId(object.optInt("user_id", -1));
                gw.setGwName(object.optString("gw_name", ""));
                gw.setStatus(object.optInt("status", -1));
                gw.setIsLast(object.optInt("is_last", -1));
                gw.setIsDefault(object.optInt("is_default", -1));
                gw.setFlags(object.optInt("model_type", -1));
                gw.setType(object.optInt("type", -1));

                // A new two-slot array is made for every gateway. Reusing one array across
                // iterations would leave every gateway holding the names of the last one.
                roomIds = new String[2];
                JSONArray gwJsonArray = object.getJSONArray("gwModelConfigList");
                for (int j = 0; j < gwJsonArray.length(); j++) {
                    JSONObject gwRooms = gwJsonArray.getJSONObject(j);
                    // Only the first two entries of gwModelConfigList are used. With three entries
                    // the third is ignored, with one entry slot 1 stays null, and with none both
                    // slots stay null. The fixed fallback names apply only when an entry lacks
                    // mod_name.
                    if (j == 0)
                        roomIds[0] = gwRooms.optString("mod_name", "我的家");
                    else if (1 == j)
                        roomIds[1] = gwRooms.optString("mod_name", "我的生活");
                }
                gw.setRoomIds(roomIds);

                gatewayInfos.add(gw);
            }
            throwable.put("verifyCode", key);
            throwable.put("gateways", gatewayInfos);
        } catch (JSONException e) {
            // Gateways parsed before the error are dropped together with the map, so callers must
            // check for null rather than for an empty list.
            e.printStackTrace();
            throwable = null;
        }
        return throwable;
    }

    /**
     * 解析用户网关列表：group 为自己的网关，child 为对应的申请列表，other 为其他网关
     *
     * @param jsonStr
     * @return 解析失败时返回 null
     */
    public static HashMap parseUserGwGroups(String jsonStr) {
        // The three lists are filled in one pass and put into the map only after the loop
        // finishes, so a failure never returns a half-filled map.
        HashMap throwable = new HashMap();
        ArrayList groupList = new ArrayList();
        ArrayList childList = new ArrayList();
        ArrayList otherList = new ArrayList();
        try {
            JSONObject arrays = new JSONObject(jsonStr);
            // A missing userGwList throws here, and the method returns null.
            JSONArray jsonArray = arrays.getJSONArray("userGwList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = (JSONObject) jsonArray.get(i);
                int type = json.optInt("type", -1);
                String gwId = json.optString("gw_id", "");
                int userId = json.optInt("user_id", -1);
                String gwName = json.optString("gw_name", "");
                int isDefault = json.optInt("is_default", -1);
                int flags = json.optInt("model_type", -1);
                int isLast = json.optInt("is_last", -1);
                GateWayInfo entry = new GateWayInfo(gwId, userId, gwName, type, isLast, isDefault, flags);
                // Entries are sorted by type: 2 goes to other, 1 goes to group, and any other
                // value, including the -1 default, is dropped. For entries of types 1, 2 and 3 in
                // that order, the result holds one group, one child list and one other entry.
                if (2 == type) {
                    otherList.add(entry);
                } else if (1 == type) {
                    groupList.add(entry);

                    // getJSONArray throws when gwApplyList is missing, so a single type-1 gateway
                    // without it makes the whole method return null.
                    JSONArray childArray = json.getJSONArray("gwApplyList");
                    if (childArray != null) {
                        ArrayList alObj = new ArrayList();
                        for (int j = 0; j < childArray.length(); j++) {
                            JSONObject childJson = (JSONObject) childArray.get(j);
                            String id = childJson.optString("id", "");
                            String childGwid = childJson.optString("gw_id", "");
                            String userName = childJson.optString("user_name", "");
                            String applyTime = childJson.optString("apply_time", "");
                            String childGwName = childJson.optString("gw_name", "");
                            int applyUser = childJson.optInt("apply_user", -1);
                            int applyStatus = childJson.optInt("apply_status", -1);
                            String applyMemo = childJson.optString("apply_memo", "");
                            alObj.add(new ApplyGwInfo(id, childGwid, childGwName, applyUser, applyTime, applyMemo, applyStatus, userName));
                        }
                        // childList gains exactly one entry for each groupList entry, so the
                        // applies for the group at index i are at child index i.
                        childList.add(alObj);
                    } else {
                        childList.add(null);
                    }
                }
            }

            throwable.put("group", groupList);
            throwable.put("child", childList);
            throwable.put("other", otherList);
        } catch (JSONException e) {
            e.printStackTrace();
            throwable = null;
        }
        return throwable;
    }

    /**
     * Builds TrashDevInfo entries from a channel array. chl_id and chl_no default to -1, while the
     * name, device id and type fields get fixed non-empty fallbacks, with type defaulting to 2 and
     * type_code to "2".
     */
    protected static ArrayList parseChannelInfos(String jsonStr) {
        ArrayList ls = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                TrashDevInfo device = new TrashDevInfo();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                device.setChlId(jsonObject.optInt("chl_id", -1));
                device.setChlName(jsonObject.optString("chl_name", "转发器"));
                device.setChlNo(jsonObject.optInt("chl_no", -1));
                device.setDevId(jsonObject.optString("dev_id", "00000000"));
                device.setTypeCode(jsonObject.optString("type_code", "2"));
                device.setTypeName(jsonObject.optString("type_name", "摄像头"));
                device.setType(jsonObject.optInt("type", 2));
                ls.add(device);
            }
        } catch (JSONException e) {
            // Unlike parseChannelItems, a failure here discards the entries already parsed and
            // returns null.
            e.printStackTrace();
            ls = null;
        }
        return ls;
    }
}
