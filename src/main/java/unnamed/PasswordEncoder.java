package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes a password before it is sent: the lower-case hex MD5 digest of its UTF-8 bytes.
 */
public abstract class PasswordEncoder {

	public static String encode(String pwd) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(pwd.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
