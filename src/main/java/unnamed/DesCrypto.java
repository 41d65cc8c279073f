package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption of request and response bodies with the 8-character EncryptSettings.encryptKey.
 */
public abstract class DesCrypto {

	private static byte[] run(int mode, byte[] data, String key) throws IOException {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new IOException("DES: " + e.getMessage(), e);
		}
	}

	public static byte[] encrypt(String text, String key) throws IOException {
		return run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), key);
	}

	public static byte[] encryptWithBase64(String text, String key) throws IOException {
		return Base64.getEncoder().encode(encrypt(text, key));
	}

	public static String decrypt(byte[] data, String key) throws IOException {
		return new String(run(Cipher.DECRYPT_MODE, data, key), StandardCharsets.UTF_8);
	}

	public static String decryptWithBase64(String text, String key) throws IOException {
		return decrypt(Base64.getDecoder().decode(text.trim()), key);
	}
}
