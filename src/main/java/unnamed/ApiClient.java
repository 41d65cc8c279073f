/*
 * Base for API clients: request prefixes a relative path with the configured server URL plus
 * smarthome_api/ and passes it, with the parameters and callback, to this client's single HTTP
 * client.
 */
package unnamed;

import android.util.Log;

public abstract class ApiClient
{
	private final String logTag = ApiClient.class.getName();
	QueuedHttpClient httpClient = new QueuedHttpClient();

	public void request(String url, JsonRequestParams params, ResponseCallback callback)
	{
		String baseUrl = AppConfig.serverUrl + "smarthome_api/";
		String path = "";
		path = baseUrl + url;
		doRequest(path, params, callback);
	}

	protected void doRequest(String url, JsonRequestParams params, ResponseCallback callback)
	{
		Log.e("请求URL：", url + "\n参数：" + params.toString());
		// prepare has to run before execute, and the URL is trimmed so stray whitespace from
		// callers does not reach the HTTP client.
		this.httpClient.prepare(url.trim(), params);
		this.httpClient.execute(callback);
	}
}
