package unnamed;

/** 
 * @类功能说明:  JSON实体风格枚举
 *   
 */
public enum JsonStyle {
	
	
	JSON_EMPTY_STYLE,//无head与body区的JSON
	
	/**
	 * <pre>
	 * easy example:
	 * {
	 *     header:{...},
	 *     body:{...}
	 * }
	 * </pre>
	 * */
	JSON_HEAD_AND_BODY_STYLE,//有head区,body区的JSON
	

}
