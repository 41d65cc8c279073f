/*
 * Hostname check for POST connections opened by HttpsTransport; verify passes the host and session
 * to the HttpsURLConnection default verifier, fetched fresh on every call.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

//-----------------------------[ 用于post方法HTTP的HostnameVerifier类 ]--------------------------------
class PostHostnameVerifier implements HostnameVerifier {
	final HttpsTransport client;

	PostHostnameVerifier(HttpsTransport client) {
		this.client = client;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
