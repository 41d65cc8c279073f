package unnamed;

/**
 * 执行http协议或https协议。
 */
public enum HttpScheme {
	/** 执行http协议。 */
	HTTP,
	/** 执行https协议。Endpoint。 */
	HTTPS;
}
