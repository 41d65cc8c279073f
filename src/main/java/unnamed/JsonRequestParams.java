package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * @类功能说明:  手机与服务端联手操作的请求参数模型
 *   
 */
public final  class JsonRequestParams implements Serializable {

	/**JSON根对象*/
	private JSONObject jsonRoot = null;
	/**json的body区主体当style==JSON_HEAD_AND_BODY_STYLE*/
	private JSONObject bodyJson = null;
	/**json的head头区*/
	private JSONObject headerJson = null;
	
	private StringBuffer urlParams = null;
	/**json数据风格*/
	private JsonStyle style = null;
	/**http请求头数据map*/
	private ConcurrentHashMap headers = null;
	/**
	 * 请求数据包body区的JSONArray
	 * */
	private JSONArray bodyArray = null;
	
	
	public JsonRequestParams(){
		jsonRoot = new JSONObject();
		bodyJson = new JSONObject();
		headerJson = copyHeader(DefaultHeaders.defaultHeader);
		style = StyleSettings.style;
		headers = new ConcurrentHashMap();
	}
	
	private static JSONObject copyHeader(JSONObject src){
		if(src == null) return null;
		JSONObject copy = new JSONObject();
		try {
			Iterator<String> it = src.keys();
			while(it.hasNext()){
				String k = it.next();
				copy.put(k, src.opt(k));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return copy;
	}
	
	/**有需要可以返回map*/
	public final ConcurrentHashMap getHeaders(){
		return headers;
	}
	public final void putHeader(String key,String value){
		if(!TextUtils.isEmpty(key)){
			headers.put(key, value);
		}
	}
	
	/**
	 * 加入请求头数据
	 * @param key
	 * @param value
	 */
	public synchronized void putParam(String key,Object value){
		try {
			switch(style){
			case JSON_EMPTY_STYLE:
				this.putHeader(key, String.valueOf(value));
				break;
				
			case JSON_HEAD_AND_BODY_STYLE:
				headerJson.put(key,value);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public final String getUrlParams(){
		if(urlParams == null || urlParams.length() <= 0)return null;
		return urlParams.toString();
	}
	
	/**
	 * request body data
	 * @param key
	 * @param value
	 */
	public synchronized void putBody(String key,Object value){
		if(bodyJson != null){
			if(key != null && !"".equals(key))
			try {
				bodyJson.put(key,value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 完整JSON数据包
	 */
	public final String buildJson(){
		try {
			if(style == JsonStyle.JSON_HEAD_AND_BODY_STYLE){
				/*首部域区*/
				jsonRoot.put("header",headerJson);
				//========//数据体域区
				if(bodyArray != null)
					jsonRoot.put("body",bodyArray);
				else
					jsonRoot.put("body", bodyJson);
			}else{
				jsonRoot = null;
				jsonRoot = bodyJson;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonRoot.toString();
	}
	
	@Override
	public String toString() {
		return this.buildJson();
	}
	
}
