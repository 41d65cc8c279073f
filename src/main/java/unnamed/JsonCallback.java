package unnamed;

import org.json.JSONObject;

/** 如果这种操作返回JSONObject类型的请求结果，可以实现此回调接口 */
public interface JsonCallback {
	/** 请求成功时返回JSONObject类型的结果。 */
	public void onSuccess(JSONObject jsonObject);

}
