/*
 * Builds the device and remote-control requests sent through ApiClient and parses their JSON
 * payloads. Each request method puts the gateway id from AppConfig.serverAddress in as a parameter
 * and its arguments in as body fields, then passes a servlet path and a per-operation callback to
 * request. That callback inspects the response and posts the outcome to the caller's Handler. The
 * static parse methods turn a JSON array string into DeviceInfo, RemoterInfo or KeyInfo lists and
 * are called from those callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceApi extends ApiClient
{
  /**
   * Created on the first getInstance call and shared by every later caller.
   */
  private static DeviceApi instance = null;
  /**
   * Log tag the callbacks use when they log a returned value.
   */
  static final String TAG = DeviceApi.class.getName();

  /**
   * The stored verifyCode is copied into ClientInfoHeader on every call, not just the first, so a code
   * saved later is still picked up. An empty stored code leaves the field as it was.
   */
  public static DeviceApi getInstance(Context context)
  {
    String verifyCode = PrefsUtil.getString3(context, "verifyCode");
    if (!TextUtils.isEmpty(verifyCode)) {
      ClientInfoHeader.getInstance().putField("verifyCode", verifyCode);
    }
    if (instance == null) {
      instance = new DeviceApi();
    }
    return instance;
  }
  
  /**
   * groupId goes both into the body and to the callback, which echoes it back in arg1 so the
   * receiver knows which group a list belongs to.
   */
  public void getNoChannelDevs(int groupId, int devType, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("grp_id", groupId);
    reqParams.putBody("dev_type", devType);
    
    super.request("com/api/v1/devServlet?method=getNoChannelDev", reqParams, new GetNoChannelDevCallback(this, handler, groupId));
  }
  
  /**
   * devType is sent to the server and also kept by the callback, which passes it to
   * parseDevicesInGroup to stamp on every parsed device.
   */
  public void getNoChannelTypeDevs(int devType, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("dev_type", devType);
    
    super.request("com/api/v1/devServlet?method=getNoChannelTypeDev", reqParams, new GetNoChannelTypeDevCallback(this, handler, devType));
  }
  
  /**
   * Its callback forwards the transport error text as obj on failure, while a success posts only
   * what.
   */
  public void renameNoChannelDev(String devId, String devName, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("dev_name", devName);
    reqParams.putBody("dev_id", devId);
    
    super.request("com/api/v1/devServlet?method=renameNoChannelDev", reqParams, new RenameDevCallback(this, handler));
  }
  
  public void delNoChannelDev(String devId, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("dev_id", devId);
    
    super.request("com/api/v1/devServlet?method=delNoChannelDev", reqParams, new DelNoChannelDevCallback(this, handler));
  }
  
  /**
   * All four device fields plus the group are sent in one body, keyed dev_id, dev_type, dev_name
   * and grp_id.
   */
  public void addNoChannelDev(String devId, int devType, String devName, int groupId, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("dev_id", devId);
    reqParams.putBody("dev_type", devType);
    reqParams.putBody("dev_name", devName);
    reqParams.putBody("grp_id", groupId);
    
    super.request("com/api/v1/devServlet?method=addNoChannelDev", reqParams, new AddNoChannelDevCallback(this, handler));
  }
  
  public void delRemote(int remoteId, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("remote_id", remoteId);
    
    super.request("com/api/v1/remoteControlServlet?method=delRemoteControl", reqParams, new DelRemoteCallback(this, handler));
  }
  
  public void delRemoteKey(int keyId, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("key_id", keyId);
    
    super.request("com/api/v1/remoteControlServlet?method=delRemoteKey", reqParams, new DelKeyCallback(this, handler));
  }
  
  /**
   * The key order is sent as one string, exactly as given; nothing here splits or checks it.
   */
  public void sortRemoteKeys(String keyIds, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("key_ids", keyIds);
    
    super.request("com/api/v1/remoteControlServlet?method=remoteKeySort", reqParams, new SortKeysCallback(this, handler));
  }
  
  public void getRemoteKeys(int remoteId, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("remote_id", remoteId);
    
    super.request("com/api/v1/remoteControlServlet?method=getRemoteControlKey", reqParams, new ListApiCallback(this, handler));
  }
  
  /**
   * Maps each element of a JSON array to a DeviceInfo through the control id and name setters.
   * Null or empty input gives an empty list. A JSONException part way through is printed, and the
   * list keeps the elements read before it. Missing fields default to name "-1", type 7, group id
   * -1, and fixed gateway id and group name strings. Example: [{"dev_id":"a1"}] gives one device
   * with control id "a1", name "-1" and type 7.
   */
  protected static ArrayList parseDevices(String data)
  {
    ArrayList lists = new ArrayList();
    if (!TextUtils.isEmpty(data)) {
      try {
        JSONArray array = new JSONArray(data);
        
        for (int i = 0; i < array.length(); i++) {
          DeviceInfo deviceInfo = new DeviceInfo();
          // An element that is not a JSON object throws ClassCastException, which this catch does
          // not handle; the calling callback's catch turns it into what -1.
          JSONObject obj = (JSONObject)array.get(i);
          deviceInfo.setControlId(obj.optString("dev_id"));
          deviceInfo.setControlName(obj.optString("dev_name", "-1"));
          deviceInfo.setType(obj.optInt("dev_type", 7));
          deviceInfo.setGwId(obj.optString("gw_id", "000011223308"));
          // The group id is read from group_id while the name comes from grp_name; the two keys
          // differ in form.
          deviceInfo.setGroupId(obj.optInt("group_id", -1));
          deviceInfo.setGroupName(obj.optString("grp_name", "房间"));
          lists.add(deviceInfo);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return lists;
  }
  
  /**
   * Like parseDevices, but it fills the dev id and name setters, gives every device the caller's
   * devType, and recodes the server's dev_type into type. Server types 7 and 8 both become 0, and
   * others pass through. Example: dev_type 8 gives type 0, dev_type 3 gives type 3, and a missing
   * dev_type gives 0. Null or empty input gives an empty list.
   */
  public static ArrayList parseDevicesInGroup(int devType, String data)
  {
    ArrayList lists = new ArrayList();
    if (!TextUtils.isEmpty(data)) {
      try {
        JSONArray array = new JSONArray(data);
        
        for (int i = 0; i < array.length(); i++) {
          DeviceInfo deviceInfo = new DeviceInfo();
          JSONObject obj = (JSONObject)array.get(i);
          deviceInfo.setDevId(obj.optString("dev_id"));
          deviceInfo.setDevName(obj.optString("dev_name", "-1"));
          deviceInfo.setDevType(devType);
          deviceInfo.setGwId(obj.optString("gw_id", "-1"));
          int type = obj.optInt("dev_type", 0);

          if ((7 == type) || (8 == type))
            deviceInfo.setType(0);
          else {
            deviceInfo.setType(type);
          }
          deviceInfo.setGroupId(obj.optInt("group_id", -1));
          deviceInfo.setGroupName(obj.optString("grp_name", "未下发"));
          lists.add(deviceInfo);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return lists;
  }
  
  /**
   * Maps a JSON array into RemoterInfo objects, with the server's id as the remoter id (default
   * 0), type defaulting to 0 and the name defaulting to empty. Null or empty input gives an empty
   * list, and a JSONException keeps the entries parsed before it.
   */
  public static ArrayList parseRemotes(String data)
  {
    ArrayList lists = new ArrayList();
    if (!TextUtils.isEmpty(data)) {
      try {
        JSONArray array = new JSONArray(data);
        
        for (int i = 0; i < array.length(); i++) {
          JSONObject obj = (JSONObject)array.get(i);
          RemoterInfo remoteInfo = new RemoterInfo();
          remoteInfo.setGwId(obj.optString("gw_id", "-1"));
          remoteInfo.setControlId(obj.optString("control_id"));
          remoteInfo.setRemoterId(obj.optInt("id", 0));
          remoteInfo.setRemoterName(obj.optString("remote_name", ""));
          remoteInfo.setType(obj.optInt("type", 0));
          lists.add(remoteInfo);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return lists;
  }
  
  /**
   * Maps a JSON array into KeyInfo objects. Numeric fields default to -1, except location_num and
   * is_default, which default to 0. Every key starts with its edit state false.
   */
  public static ArrayList parseRemoteKeys(String data)
  {
    ArrayList lists = new ArrayList();
    if (!TextUtils.isEmpty(data)) {
      try {
        JSONArray array = new JSONArray(data);
        
        for (int i = 0; i < array.length(); i++) {
          KeyInfo keyInfo = new KeyInfo();
          JSONObject obj = (JSONObject)array.get(i);
          keyInfo.setId(obj.optInt("id", -1));
          keyInfo.setKeyName(obj.optString("key_name", ""));
          keyInfo.setKeyNum(obj.optInt("key_num", -1));
          keyInfo.setRemoteId(obj.optInt("remote_id", -1));
          keyInfo.setStudyStatus(obj.optInt("study_status", -1));
          keyInfo.setLocationNum(obj.optInt("location_num", 0));
          keyInfo.setIsDefault(obj.optInt("is_default", 0));
          // img_info is read as a string and parsed, so a missing value gives 99. A non-numeric
          // value throws NumberFormatException, which escapes the JSONException catch and the
          // whole method.
          keyInfo.setImgInfo(Integer.parseInt(obj.optString("img_info", "99")));
          keyInfo.setEditState(false);
          lists.add(keyInfo);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return lists;
  }
  
  /**
   * The remoter's type is sent as model_id. The same RemoterInfo object is handed to
   * AddRemoteCallback, which returns it to the Handler on an empty success value.
   */
  public void addRemote(RemoterInfo remoter, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("model_id", remoter.getType());
    reqParams.putBody("control_id", remoter.getControlId());
    reqParams.putBody("remote_name", remoter.getRemoterName());
    
    super.request("com/api/v1/remoteControlServlet?method=addRemoteControl", reqParams, new AddRemoteCallback(this, handler, remoter));
  }
  
  /**
   * Looks up remotes by control id, and its callback posts the list built by parseRemotes.
   */
  public void getRemote(String controlId, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("control_id", controlId);
    
    super.request("com/api/v1/remoteControlServlet?method=getRemoteControl", reqParams, new GetRemoteCallback(this, handler));
  }
  
  public void renameRemote(int remoteId, String remoteName, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("remote_name", remoteName);
    reqParams.putBody("remote_id", remoteId);
    
    super.request("com/api/v1/remoteControlServlet?method=renameRemoteControl", reqParams, new RawApiCallback(this, handler));
  }
  
  /**
   * status is sent as re_study and keyId as id, together with the uuid and control id.
   */
  public void studyRemoteKey(String uuid, int status, String controlId, int keyId, Handler handler)
  {
    JsonRequestParams params = new JsonRequestParams();
    params.putParam("gw_id", AppConfig.serverAddress);
    params.putBody("id", keyId);
    params.putBody("re_study", status);
    params.putBody("control_id", controlId);
    params.putBody("uuid", uuid);
    
    super.request("com/api/v1/remoteControlServlet?method=remoteControlKeyStudy", params, new StudyKeyCallback(this, handler));
  }
  
  /**
   * Sends the same body fields as studyRemoteKey; only the servlet method and callback differ.
   */
  public void cancelKeyStudy(String uuid, int status, String controlId, int keyId, Handler handler)
  {
    JsonRequestParams params = new JsonRequestParams();
    params.putParam("gw_id", AppConfig.serverAddress);
    params.putBody("id", keyId);
    params.putBody("re_study", status);
    params.putBody("control_id", controlId);
    params.putBody("uuid", uuid);
    
    super.request("com/api/v1/remoteControlServlet?method=cancelControlKeyStudy", params, new CancelStudyCallback(this, handler));
  }
  
  /**
   * imgInfo is sent under the same img_info key that parseRemoteKeys reads back.
   */
  public void renameRemoteKey(int keyId, String keyName, int remoteId, int imgInfo, Handler handler)
  {
    JsonRequestParams reqParams = new JsonRequestParams();
    reqParams.putParam("gw_id", AppConfig.serverAddress);
    reqParams.putBody("key_id", keyId);
    reqParams.putBody("key_name", keyName);
    reqParams.putBody("remote_id", remoteId);
    reqParams.putBody("img_info", imgInfo);
    
    super.request("com/api/v1/remoteControlServlet?method=renameRemoteKey", reqParams, new RenameKeyCallback(this, handler));
  }
}
