package unnamed;

/**
 * How request and response bodies are encrypted (EncryptSettings.encryptMode); null sends them plain.
 */
public enum EncryptMode {
	/** DES bytes as they are. */
	DES_ONLY,
	/** DES bytes in Base64 text. */
	DES_WITH_BASE_64
}
