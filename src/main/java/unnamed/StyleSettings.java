/*
 * Process-wide JSON style choice, head-and-body style unless reassigned.
 */
package unnamed;

/**
 * json样式设置
 *   
 */
public abstract class StyleSettings {

	static public JsonStyle style = JsonStyle.JSON_HEAD_AND_BODY_STYLE;
	
}
