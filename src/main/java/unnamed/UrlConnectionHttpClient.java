/*
 * Plain HTTP client built on HttpURLConnection and reached through one lazily created instance.
 * doGet appends query text to the URL, opens the connection, sets GET headers and reads the reply
 * through readStringResponse. doPost opens the connection, sets POST headers and hands off to
 * sendRequest, which writes the JSON body. Both paths use the shared static timeouts and
 * acceptEncoding of BaseHttpRequest and copy each header in the params object onto the connection.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @singleton 
 *  UrlConnection高层HTTP客户端
 *  
 *  
 *        
 */
public final class UrlConnectionHttpClient extends BaseHttpRequest {

	
	private static UrlConnectionHttpClient instance = null;
	
	
	
	private UrlConnectionHttpClient(){
	
	}

	/**
	 * 打开URL连接并设置超时
	 * @param url
	 * @param listener
	 * @return
	 */
	private final HttpURLConnection openConnection2(String url,RequestErrorListener listener)
	{
		URL url_ = null;
		try {
			url_ = new URL(url);
			URLConnection urlConn = url_.openConnection();
			urlConn.setUseCaches(false);
			urlConn.setReadTimeout (readTimeout);
			urlConn.setConnectTimeout (connectTimeout);
			return (HttpURLConnection)urlConn;
		} catch (MalformedURLException e) {
			if(listener != null)listener.onFailureWithIOError(url, e);
			else e.printStackTrace();
		} catch (IOException e) {
			if(listener != null)listener.onIOError(e);
			else e.printStackTrace();
		}
		// Reached only after a caught exception, which has already been reported to the listener
		// if there is one. Callers treat null as a failed open.
		return null;
	}
	/**
	 * 配置POST请求相关参数
	 */
	private final void configurePost(HttpURLConnection conn,JsonRequestParams params) throws ProtocolException{
		// 设置通用请求属性
		conn.setRequestMethod("POST");
		conn.setRequestProperty("connection", "Keep-Alive");
		conn.setRequestProperty("accept",super.getContentType());
		if(acceptEncoding != null)
			conn.setRequestProperty("Accept-Encoding", acceptEncoding);
		conn.setRequestProperty("charset","UTF-8");
		// The headers come as a raw map, and each key and value is cast to String, so a non-String
		// entry throws ClassCastException.
		ConcurrentHashMap headers = params.getHeaders();
		for (Iterator keyIterator = headers.keySet().iterator(); keyIterator.hasNext(); ) {
			String key = (String)keyIterator.next();
			String value = (String)headers.get(key);
			conn.setRequestProperty(key,value);
		}
		// 发送POST请求必须设置如下两行
		conn.setDoInput(true);
		// setDoOutput lets sendRequest obtain the output stream for the body.
		conn.setDoOutput(true);
		// Post 请求不能使用缓存
		conn.setUseCaches(false);
		conn.setAllowUserInteraction(false);
		// Set after the params headers, so it replaces any params value under the same key.
		// configureGet sets content-type first, which lets params override it.
		conn.setRequestProperty("content-type",getContentType());
	}
	/**
	 * 配置GET请求相关参数
	 */
	protected final void configureGet(HttpURLConnection conn,JsonRequestParams params) throws ProtocolException{
		conn.setRequestProperty("content-type",super.getContentType());
		conn.setRequestProperty("connection", "keep-alive");
		conn.setRequestProperty("charset","UTF-8");
		if(acceptEncoding != null)
			conn.setRequestProperty("Accept-Encoding", acceptEncoding);
		//模拟Serlvet 的 doget请求
		conn.setRequestMethod("GET");
		// GET accepts null params and then adds no custom headers.
		ConcurrentHashMap headers = params != null ? params.getHeaders() : new ConcurrentHashMap();
		for (Iterator keyIterator = headers.keySet().iterator(); keyIterator.hasNext(); ) {
			String key = (String)keyIterator.next();
			String value = (String)headers.get(key);
			conn.setRequestProperty(key,value);
		}
	}
	
	/*=================== 间接对外调用入口 =方法实现 START===========================*/
	/**
	 * URL参数方式的GET请求
	 * */
	@Override
	public void doGet(String url, JsonRequestParams params, RequestErrorListener listener,JsonCallback callback) {
		super.checkUrl(url, listener);
		try {
			//拼装URL请求
			if(!url.contains("?") && params != null){
				String urlParams = params.getUrlParams();
				if(urlParams != null)
					url += urlParams;
			}
			HttpLog.debug("HttpClientFactory", "get-->url:\n"+url);
			HttpURLConnection conn = this.openConnection2(url,listener);
			if(conn != null){
				configureGet(conn,params);
				super.readStringResponse(conn, url, listener,callback);
			}else{
				if(listener != null)listener.onFailure("创建HttpURLConnection连接失败");
			}
		}catch (ProtocolException e) {
			e.printStackTrace();
			HttpDebugLog.printError("=>错误信息：\n" + e.getMessage());
			if(listener != null)listener.onIOError(e);
		}
	}
	
	/**POST请求方式入口处理流程*/
	@Override
	public void doPost(String url,JsonRequestParams params,RequestErrorListener listener,JsonCallback callback){
		HttpDebugLog.print("==>>执行 http...");	
		// Unlike doGet, null params end the call silently, with no listener message.
		if(params == null)return;
		HttpDebugLog.print("请求完整数据包:\n"+params.buildJson());
		HttpURLConnection conn;
		try {
			conn = this.openConnection2(url,listener);
			if(conn == null){
				if(listener != null)listener.onFailure("创建HttpURLConnection失败!");
				return;
			}else{
				configurePost(conn, params);
			}
		} catch (ProtocolException e) {
			HttpDebugLog.printError("=>错误信息：\n"+e.getMessage());
			if(listener != null)listener.onIOError(e);
			return;
		} 
		// Reached only with a configured connection; sendRequest then connects, writes, reads and
		// disconnects it.
		super.sendRequest(conn, url, params, listener,callback);
	}
	
	/**
	 * Created on the first call and returned unchanged on each later one.
	 */
	static final UrlConnectionHttpClient getInstance(){
		if(instance == null)instance = new UrlConnectionHttpClient();
		return instance;
	}

}
