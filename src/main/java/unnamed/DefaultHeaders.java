/*
 * Holds one shared JSON object, taken from ClientInfoHeader.getInstance when the class loads.
 */
package unnamed;

import org.json.JSONObject;

/**
 *
 * 设置json配置类
 *   
 */
public abstract class DefaultHeaders {

	
	static public JSONObject defaultHeader = ClientInfoHeader.getInstance();
	
}
