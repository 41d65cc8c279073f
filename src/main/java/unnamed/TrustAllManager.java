/*
 * An X509TrustManager whose client and server checks only write a debug line and return normally,
 * so neither check throws for any certificate chain.
 */
package unnamed;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// --------------------------------- 加入以下部份，可以过滤掉https的安全验证 --------------------------------------------------------------------
public final class TrustAllManager implements X509TrustManager {

	/**
	 * Loads an empty KeyStore of the default type and initialises a default TrustManagerFactory
	 * with it; any exception is printed and construction still completes.
	 */
	public TrustAllManager() {
		try {
			KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
			ks.load(null, null);

			TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).init(ks);

		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
		HttpDebugLog.print("==>>>do checkClientTrusted");
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) {
		HttpDebugLog.print("==>>>do checkServerTrusted");
	}

	/**
	 * Returns null rather than an empty array, so callers that iterate the result must allow for
	 * null.
	 */
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		HttpDebugLog.print("==>>>do getAcceptedIssuers");
		return null;
	}
}
