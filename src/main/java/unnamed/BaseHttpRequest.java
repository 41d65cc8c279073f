/*
 * Sends JSON request bodies over HttpURLConnection and turns the server's reply into a JSONObject
 * for a JsonCallback, reporting failures through a RequestErrorListener. createClient picks a
 * singleton subclass by scheme. Subclasses open and configure the connection, then call
 * sendRequest for POST or readStringResponse for GET. sendRequest checks the URL and key,
 * connects, writes the body through writeRequestBody, closes the output, checks the status code
 * and hands the stream to readResponse. Static fields here and in EncryptSettings are shared by
 * all instances, so changing the timeouts, acceptEncoding or the encryption mode affects later
 * requests.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseHttpRequest
 *
 * 该类是一个HttpClient的一个抽象实现类
 *
 */
public abstract class BaseHttpRequest {

	private static final String CLASS_NAME = BaseHttpRequest.class.getName();

	/**
	 * Generated once when the class loads, so every request in the process shares one random UUID
	 * boundary. It must stay declared above MULTIPART_CONTENT_TYPE, which reads it during static
	 * initialization.
	 */
	protected static final String boundary = generateBoundary();
	
	/**
	 * Both values are milliseconds: 40 * 1000 = 40000 ms, or 40 seconds. They are read when a
	 * connection is opened, so a change only affects connections opened afterwards.
	 */
	public static int readTimeout = 40*1000;
	public static int connectTimeout = 40 * 1000;
	
	protected static final String MULTIPART_CONTENT_TYPE = "multipart/form-data;boundary="+boundary;
	/**设置服务器允许的压缩类型:null:客户端不压缩/identity:客户端不压缩/gzip:客户端使用gzip压缩/deflate:客户端使用deflate压缩*/
	protected static String acceptEncoding = null;
	protected boolean keepAlive = false;
	/**
	 * getContentType falls back to this same value when the field is null or empty.
	 */
	protected String contentType =  "application/json;charset=UTF-8";
	
	/**
	 * HttpClient工厂方法生成器
	 * @param scheme 请求协议如: http:// https://
	 * @return
	 */
	public static BaseHttpRequest createClient(HttpScheme scheme){
		// Only HTTP maps to the plain client; any other value, null included, gets the
		// HttpsTransport instance.
		if(scheme == HttpScheme.HTTP){
			return UrlConnectionHttpClient.getInstance();
		}else{
			return HttpsTransport.getInstance();
		}
	}
	
	
	/**
	 * 向URL结尾添加查询参数
	 * 所有请求支持get请求[key-value]方式拼接参数
	 */
	public abstract void doGet(String url,JsonRequestParams params,RequestErrorListener listener,JsonCallback callback);
	/**
	 * post请求
	 */
	public abstract void doPost(String url,JsonRequestParams params,RequestErrorListener callback,JsonCallback jsonCallback);
	
	
	/**
	 * 发送post数据,向服务器发送正式JSON包.以字符流形式传送JSON.<br/>
	 */
	protected final void sendRequest(HttpURLConnection conn,String url,JsonRequestParams params,RequestErrorListener listener,JsonCallback callback){
		checkUrl(url,listener);//check URL
		// A null params object ends the request silently, with no listener call and no connect.
		if(params == null)return;//非空检查
		//////////////////真正的传送JSON////////////////////////
		if(EncryptSettings.encryptMode != null){
			// Checked only when a mode is set, so a bad key stops the request before any
			// connection is made.
			if(!checkEncryptKey(listener))
				{listener.onFailureMessage("noEncrypt", "未对数据进行加密处理"); return;}
		}
		try {
			// The body must be fully written and the output stream closed before the status code
			// and the input stream are read.
			conn.connect();
			// 写入请求数据
			writeRequestBody(conn, params,listener);
			// 关闭输出流,完成请求发送
			conn.getOutputStream().close();
			// 接收响应数据
			checkResponseCode(conn, listener);
			// checkResponseCode only reports a non-200 status, and reading still goes ahead.
			// HttpURLConnection throws IOException from getInputStream for 4xx and 5xx statuses,
			// which lands in the catches below.
			InputStream input = conn.getInputStream();
			if(input != null)
				readResponse(input,listener,callback);
			else
				listener.onIOError(new IOException ("Inpustream is NULL"));
		} catch (SocketException e) {
			// Socket failures are rewrapped as an IOException whose message adds a fixed prefix to
			// the original text.
			e.printStackTrace();
			String err = "Socket异常！\n"+e.getMessage();
			listener.onIOError(new IOException(err));
		}catch (SocketTimeoutException e) {
			// Timeouts are reported through onTimeout with the label doPost, whichever caller
			// started the request.
			HttpDebugLog.printError("=>连接超时:\n"+e.toString());
			listener.onTimeout("doPost", e);
		} catch (IllegalArgumentException e) {
			HttpDebugLog.printError("=>错误信息[IllegalArgumentException]:\n"+e.getMessage());
			// Rewrapped so the listener always receives an IOException; the original exception
			// type is dropped.
			listener.onIOError(new IOException(e.getMessage()));
		}catch (IOException e) {
			HttpDebugLog.printError("=>错误信息:\n"+e.getMessage());
			listener.onIOError(e);
		}finally{
			// Runs on success and after each caught failure, after readResponse has already closed
			// the input stream.
			conn.disconnect();
		}
	}
	
	/**向服务器写出表单提交*/
	private final void writeRequestBody(HttpURLConnection conn, JsonRequestParams params,RequestErrorListener listener) throws IOException {
		HttpDebugLog.print("单表单提交");//DEBUG
		String uploadString = params.buildJson();
		// A null or empty JSON string writes no body and also skips the flush below.
		if(uploadString == null || uploadString.length() == 0){
			HttpDebugLog.print("提交数据内容为空");
			return;
		}
		if(EncryptSettings.encryptMode == null){
			// Without encryption the JSON is written as bytes in the platform default charset,
			// which is UTF-8 on Android.
			conn.getOutputStream().write(uploadString.getBytes());
		}else{
			byte[] outbuffer = null;
			// Only DES_ONLY and DES_WITH_BASE_64 are handled, and sendRequest has already required
			// an 8-character key.
			switch(EncryptSettings.encryptMode){
			case DES_ONLY:
				outbuffer = DesCrypto.encrypt(uploadString,EncryptSettings.encryptKey);
				conn.getOutputStream().write(outbuffer);
				break;
			case DES_WITH_BASE_64:
				outbuffer = DesCrypto.encryptWithBase64(uploadString, EncryptSettings.encryptKey);
				HttpDebugLog.print("==>uploadString: "+new String(outbuffer,"utf-8"));
				conn.getOutputStream().write(outbuffer);
				break;
			}
		}
		conn.getOutputStream().flush();
	}
	
	/**
	 * 读取服务端返回内容,按加密设置解密后回调JSON
	 * @param input
	 * @param listener
	 * @param callback
	 */
	protected final void readResponse(InputStream input, RequestErrorListener listener,JsonCallback callback){
		if(input==null)return;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			int len = -1;
			byte[] data = new byte[1024];
			// Reads 1024 bytes at a time until read returns -1. A 2500-byte reply takes reads of
			// 1024, 1024 and 452 bytes.
			while((len = input.read(data))!=-1){
				baos.write(data,0,len);
			}
			byte[] result = baos.toByteArray();
			if(result == null){
				listener.onIOError(new IOException("inputstream is empty"));
				return;
			}
			// The UTF-8 text is used for logging and the empty check even when the body is
			// encrypted. A body of "null" in any letter case counts as empty.
			String responseString = new String(result,"utf-8");
			Log.e("AbsHttpFactory", "服务端下发内容：\n"+responseString);
			if(TextUtils.isEmpty(responseString) || responseString.equalsIgnoreCase("null")){
				listener.onFailureMessage("StringException", "responseString is empty or null");
				return;
			}
			String desText = null;
			if(EncryptSettings.encryptMode != null){
				switch(EncryptSettings.encryptMode){
				case DES_ONLY:
					// DES_ONLY decrypts the raw bytes, while the Base64 mode first turns them into
					// a String in the default charset.
					desText = DesCrypto.decrypt(result, EncryptSettings.encryptKey);
					break;
				case DES_WITH_BASE_64: desText = DesCrypto.decryptWithBase64(new String(result), EncryptSettings.encryptKey);break;
				}
			}else
				desText = responseString;
			//json断言
			if(!desText.startsWith("{")){
				// Only text starting with '{' is treated as a JSON object; anything else, a JSON
				// array included, ends here without calling the callback.
				if(listener != null){
					HttpDebugLog.printError(desText);
					listener.onFinalIOError(new IOException("服务端返回结果非JSON格式"));
				}
				return;	
			}
			// A malformed body that still starts with '{' throws JSONException and is reported
			// through onFailureMessage.
			callback.onSuccess(new JSONObject(desText));
		} catch (IOException e) {
			HttpDebugLog.printError("=>IOException:\n"+e.getMessage());
			// Read and decrypt failures go to onSecondaryIOError, not to onIOError as in
			// sendRequest.
			if(listener != null)listener.onSecondaryIOError(e);
			else e.printStackTrace();
		} catch (JSONException e) {
			if(listener != null)listener.onFailureMessage("JSONException", e.getMessage());
			else e.printStackTrace();
		}finally{
			if(input != null)
				try {
					input.close();
				} catch (IOException e) {
					if(listener != null)listener.onIOError(e);
					else e.printStackTrace();
				}
		}
	}
		
	private final boolean checkEncryptKey(RequestErrorListener listener){
		// Only a key of exactly 8 characters passes. For example, a 7-character or a 16-character
		// key is reported through onSecondaryFailure and returns false.
		if (EncryptSettings.encryptKey == null || EncryptSettings.encryptKey.length() <= 0){
			if(listener != null)listener.onSecondaryFailure("加密失败！未给定加密密钥。请按照提示设置：HttpClientFactory.Settings.desKeyString=\"xxx\".");
			return false;
		}else if(EncryptSettings.encryptKey.length() != 8){
			if(listener != null)listener.onSecondaryFailure("加密失败！密钥长度必须为8位.");
			return false;
		}
		return true;
	}
	
	private static final String generateBoundary(){
		return UUID.randomUUID().toString();
	}
	
	/**校验http请求数据*/
	protected final void checkUrl(String url,RequestErrorListener listener){
		//null check
		if(url == null || url.length() == 0){
			listener.onFailureWithIOError(url,new IOException("请求URL地址错误[url is null or url length eq 0]"));
			return;
		}
		//legal check
		if(!url.startsWith("http://") && !url.startsWith("https://")){
			listener.onFailureWithIOError(url,new IOException("请求URL地址错误! url isn't start with http or https "));
			return;
		}
	}
	
	/**校验http响应码*/
	protected void checkResponseCode(HttpURLConnection conn,RequestErrorListener listener)throws IOException{
		// Without a listener the status code is not read at all.
		if(listener == null)return;
		int respCode = conn.getResponseCode();
		HttpDebugLog.print("http响应码:"+respCode);
		if(HttpURLConnection.HTTP_OK != respCode){
			// Any status other than 200 counts as an error, 201 and 204 included. 503 / 100 = 5
			// goes to onFinalIOError, while 404 / 100 = 4 or 302 / 100 = 3 goes to onIOError.
			switch (respCode/100) {//按状态码百位分类:5xx为服务端异常,其余为交互异常
			case 5:
				listener.onFinalIOError(new IOException("服务端异常!http响应状态码=>"+respCode));
				break;
			default:
				listener.onIOError(new IOException("交互出现异常!http响应状态码=>"+respCode));
				break;
			}
			return;
		}
	}
	
	/**
	 * 
	 * 从http请求获取服务端返回的字符流并按UTF-8解码<br/>
	 * 调用json封装回调
	 * */
	protected final void readStringResponse(HttpURLConnection conn,String url,RequestErrorListener listener,JsonCallback callback)
	{
		InputStream input = null;
		try {
			input = conn.getInputStream();
			if(input == null){
				listener.onIOError(new IOException("inputstream is NULL"));
				return;
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Reads 512 bytes at a time. Unlike readResponse, no decryption is applied, so the
			// encryption settings do not change how GET replies are read.
			byte[] data = new byte[512];
			int len = -1;
			len = input.read(data);
			while(len >=0) {
				baos.write(data, 0, len);
				len = input.read(data);
			}
			
			byte[] result = baos.toByteArray();
			if(result == null) {
				listener.onIOError(new IOException("data is NULL"));
				return;
			}
			String resultStr = new String(result,"utf-8");
			// An empty body is an onIOError here, whereas readResponse reports it through
			// onFailureMessage and also treats "null" as empty.
			if(TextUtils.isEmpty(resultStr)){
				listener.onIOError(new IOException("result is empty"));
				return;
			}else if(!resultStr.startsWith("{")){
				if(listener != null){
					listener.onFinalIOError(new IOException("服务端返回结果非JSON格式"));
					return;
				}else{
					return;//为null时不回调
				}
			}
			// With no callback, a valid reply is read and then dropped.
			if(callback != null){
				callback.onSuccess(new JSONObject(resultStr));//JSON断言
			}
		} catch (IOException e) {
			e.printStackTrace();
			if(listener != null)listener.onIOError(e);
		} catch (JSONException e) {
			e.printStackTrace();
			// Parse failures are rewrapped as an IOException with a fixed prefix, so the listener
			// never sees JSONException here.
			if(listener != null)listener.onIOError(new IOException("JSON解析异常!" + e.getMessage()));
		}finally{
			try {
				if(input != null)input.close();
				// The connection is released here because doGet has no finally of its own.
				conn.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 返回当前请求数据使用的内容编码
	 * @return
	 */
	public final String getContentType() {
		if(this.contentType == null || this.contentType.length() == 0)
			return "application/json;charset=UTF-8";
		return this.contentType;
	}
	
}
