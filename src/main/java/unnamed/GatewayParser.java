/*
 * Parses a user's gateway list into GateWayExtInfo objects. The input must be a JSON object whose
 * userGwList field holds a JSON array, which is read as a string and parsed again. Each entry
 * supplies gateway fields with -1 or empty defaults. The first two mod_name values of its
 * gwModelConfigList fill a two-slot room-name array. A JSONException stops parsing and returns the
 * gateways read so far.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayParser extends ApiClient
{
  private static final String TAG = GatewayParser.class.getName();

  /**
   * Not instantiable; parseGateways is static.
   */
  private GatewayParser() {}
  
  public static ArrayList parseGateways(String data)
  {
    ArrayList lists = new ArrayList();
    try
    {
      JSONObject obj = new JSONObject(data);
      JSONArray array = new JSONArray(obj.getString("userGwList"));
      for (int i = 0; i < array.length(); i++)
      {
        GateWayExtInfo gwInfo = new GateWayExtInfo();
        JSONObject subObj = array.optJSONObject(i);
        gwInfo.setGwId(subObj.optString("gw_id", ""));
        gwInfo.setUserId(subObj.optInt("user_id", -1));
        gwInfo.setGwName(subObj.optString("gw_name", ""));
        gwInfo.setStatus(subObj.optInt("status", -1));
        gwInfo.setIsLast(subObj.optInt("is_last", -1));
        gwInfo.setIsDefault(subObj.optInt("is_default", -1));
        // The model_type field is stored through setFlags.
        gwInfo.setFlags(subObj.optInt("model_type", -1));
        gwInfo.setType(subObj.optInt("type", -1));
        // The array always has two slots. A config list with one entry leaves slot 1 null, an
        // empty list leaves both null, and entries past the second are ignored.
        String[] roomIds = new String[2];
        // Unlike the opt reads above, getJSONArray throws when gwModelConfigList is missing, which
        // abandons this gateway and every later one.
        JSONArray groupArray = subObj.getJSONArray("gwModelConfigList");
        for (int j = 0; j < groupArray.length(); j++) {
          JSONObject groupObj = groupArray.getJSONObject(j);
          if (j == 0) {
            roomIds[0] = groupObj.optString("mod_name", "我的家");
          }
          else if (1 == j)
            roomIds[1] = groupObj.optString("mod_name", "我的生活");
        }
        gwInfo.setRoomIds(roomIds);
        lists.add(gwInfo);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return lists;
  }
}
