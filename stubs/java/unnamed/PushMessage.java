/*
 * Stand-in for the push service's message (a service this project cannot have): the fields the
 * app's handlers read.
 */
package unnamed;

public class PushMessage {
    /** 通知样式, 1 为自定义布局 */
    public int style;
    public String title;
    public String text;
    /** 自定义内容 */
    public String custom;
}
