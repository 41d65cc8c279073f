/*
 * Shared encryption mode and key; a null mode sends bodies unencrypted.
 */
package unnamed;

/**
 * 进行数据传送的加密设置
 *
 * 加密配置
 *   
 */
public abstract class EncryptSettings {

	
	static public EncryptMode encryptMode = null;
	
	static public String encryptKey = null;
	
}
