/*
 * Failure callbacks for requests; HttpsTransport sends timeouts to onTimeout, I/O and protocol
 * errors to onIOError, malformed GET URLs to onFailureMessage, and empty POST URLs or cast
 * failures to onFailureWithIOError.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * HTTP请求失败异常的回调接口。doGet()或doPost()遇到网络错误或IO错误时，通过此接口获知错误信息。
 */
public interface RequestErrorListener {
	/** 网络传输IO异常。 */
	public void onIOError(IOException e);

	/** HTTP连接失败。 */
	public void onFailure(String msg);

	/** 在HTTP请求时抛出IO异常 */
	public void onFailureWithIOError(String url, IOException e);

	/** 请求失败，附带错误类型与错误信息 */
	public void onFailureMessage(String type, String msg);

	/** 传输超时时返回。 */
	public void onTimeout(String msg, SocketTimeoutException e);

	public void onSecondaryIOError(IOException e);

	public void onSecondaryFailure(String msg);

	public void onFinalIOError(IOException e);

}
