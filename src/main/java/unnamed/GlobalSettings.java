/*
 * Holds one process-wide boolean flag, false by default.
 */
package unnamed;

/** 
 * @类功能说明:  全局配置
 *   
 */
public abstract class GlobalSettings {
	
	public static boolean enabled = false;
	
}
