/*
 * Sends GET and POST requests over HTTPS through HttpsURLConnection, sharing one static TLS
 * SSLContext that the first constructor builds with the platform's default key and trust managers.
 * Each request opens a new connection, sets keep-alive plus the inherited contentType as accept
 * and content-type, adds caller headers from JsonRequestParams, applies inherited timeouts and the
 * shared socket factory, connects, and hands the connection to inherited BaseHttpRequest methods.
 * Caught I/O failures go to RequestErrorListener when one is supplied instead of reaching the
 * caller.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class HttpsTransport extends BaseHttpRequest {
	private static volatile SSLContext sslContext = null;
	// 本类的对象引用
	private static HttpsTransport instance = null;

	// 获取本类的单例对象，首次调用时创建
	static final HttpsTransport getInstance() {
		if (instance == null) {
			instance = new HttpsTransport();
		}
		return instance;
	}
	
	HttpsTransport() {
		// Locking on the class object lets only the first constructor that finds the context null
		// build it, even when several threads construct at once.
		synchronized (HttpsTransport.class) {
			if (sslContext == null) {
				try {
					SSLContext context = SSLContext.getInstance("TLS");
					// 使用系统默认的证书校验
					context.init(null, null, null);
					sslContext = context;
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				} catch (KeyManagementException e) {
					e.printStackTrace();
				}
			}
		}
	}

	//---------------[ 执行get请求方法 ]----------------------------------------------------
	@Override
	public void doGet(String url, JsonRequestParams params, RequestErrorListener errListener, JsonCallback callback) {
		checkUrl(url, errListener);
		try {

			// Parameters are appended only when the URL has no query yet; e.g. a URL already
			// containing "?x=1" is sent as given and urlParams is never read.
			if (!url.contains("?") && null != params) {
				String urlParams = params.getUrlParams();
				if (null != urlParams) {
					HttpDebugLog.print("=>url参数内容:\n" + urlParams); // 获取url的请求参数文本。
					url += urlParams;
				}
			}
			HttpDebugLog.print("=>请求的URL是:\n" + url);

			HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
			connection.setHostnameVerifier(new GetHostnameVerifier(this));
			connection.setRequestMethod("GET");
			connection.setRequestProperty("connection", "keep-alive");
			connection.setRequestProperty("accept", contentType);
			connection.setRequestProperty("content-type", contentType);
			// Caller headers are applied after the defaults, so a header with the same name as a
			// default replaces it.
			if (params != null) {
				ConcurrentHashMap headers = params.getHeaders();
				for (Iterator keyIterator = ((AbstractMap) headers).keySet().iterator(); keyIterator.hasNext();) {
					String key = (String) keyIterator.next();
					String value = (String) headers.get(key);
					connection.setRequestProperty(key, value);
				}
			}
			connection.setUseCaches(false);
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			// Every connection takes its socket factory from the one shared context, so all
			// requests use the same TLS setup.
			connection.setSSLSocketFactory(sslContext.getSocketFactory());
			connection.connect();

			super.readStringResponse(connection, url, errListener, callback);
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			if (errListener != null) {
				errListener.onTimeout("transByGet", e);
			}
		} catch (ProtocolException e) {
			e.printStackTrace();
			HttpDebugLog.printError("=>错误信息：\n" + e.getMessage());
			if (errListener != null) {
				errListener.onIOError(e);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			if (errListener != null) {
				errListener.onFailureMessage("MalformedURLException", "MalformedURLException错误!" + e.getMessage());
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (errListener != null) {
				errListener.onIOError(e);
			}
		}
	}

	//---------------[ 执行Post请求方法 ]----------------------------------------------------
	@Override
	public void doPost(String url, JsonRequestParams params, RequestErrorListener errListener, JsonCallback callback) {
		HttpDebugLog.print("执行 https...");
		// A null or empty URL is reported through onFailureWithIOError and nothing is opened.
		if (url == null || "".equals(url)) {
			if (errListener != null) {
				errListener.onFailureWithIOError(url, new IOException("请求的URL为空!"));
			}
			return;
		}
		// Null params end the call silently: no listener method or callback is invoked.
		if (params == null) {
			return;
		}
		try {
			URL properURL = new URL(url); // 根据参数中url字符串构建一个URL类型对象。
			HttpsURLConnection con = openPostConnection(properURL, params);
			super.sendRequest(con, url, params, errListener, callback);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			if (errListener != null) {
				errListener.onIOError(e1);
			}
		} catch (ClassCastException e2) {
			if (errListener != null) {
				errListener.onFailureWithIOError(url, new IOException("类强制转换异常"));
			}
		} catch (IOException e3) {
			e3.printStackTrace();
			if (errListener != null) {
				errListener.onIOError(e3);
			}
		}

	}

	/** 根据URL打开一个POST方式的Connection，并开启连接 */
	private final HttpsURLConnection openPostConnection(URL properURL, JsonRequestParams params) throws IOException {
		// 根据URL获取一个connection实例
		HttpsURLConnection connection = (HttpsURLConnection) properURL.openConnection();
		// Each connection gets its own verifier object, which delegates to the default hostname
		// check.
		connection.setHostnameVerifier(new PostHostnameVerifier(this));
		connection.setRequestMethod("POST");
		connection.setRequestProperty("connection", "keep-alive"); // Keep-Alive Connection

		// request headers
		connection.setRequestProperty("accept", contentType);
		connection.setRequestProperty("content-type", contentType); // 发送信息编码格式
		// params is never null here because doPost returns before calling this method when it is.
		ConcurrentHashMap headers = params.getHeaders();
		for (Iterator keyIterator = ((AbstractMap) headers).keySet().iterator(); keyIterator.hasNext();) {
			String key = (String) keyIterator.next();
			String value = (String) headers.get(key);
			connection.setRequestProperty(key, value);
		}

		connection.setUseCaches(false);
		connection.setDoInput(true);
		// Output must be enabled before connecting so the caller can write a request body
		// afterwards.
		connection.setDoOutput(true);
		connection.setConnectTimeout(connectTimeout); // 设置连接超时
		connection.setReadTimeout(readTimeout); // 设置读取超时
		connection.setSSLSocketFactory(sslContext.getSocketFactory());
		// All request properties are set before connect because HttpsURLConnection rejects
		// property changes once connected.
		connection.connect();
		return connection;
	}

}
