/*
 * Lazily created single Observable that forwards debug content strings to registered observers.
 */
package unnamed;

/**
 * @filename: HttpObservable
 * @Description: 请求观察类
 */
public final class HttpObservable extends java.util.Observable {

    private static HttpObservable instance = null;

    private HttpObservable() {
    }

    /**
     * 获取该类实例静态方法
     *
     * @return
     */
    public static final HttpObservable getInstance() {
        if (instance == null) {
            instance = new HttpObservable();
        }
        return instance;
    }

    /**
     * 通知观察对象
     *
     * @param content
     */
    public final void notifyContent(String content) {
        // With no observers nothing is logged; setChanged is required because notifyObservers only
        // notifies after a change mark.
        if (this.countObservers() != 0) {
            this.setChanged();
            HttpLog.error("HttpObservable", "notify Content :\n" + content);
            this.notifyObservers(content);
            this.clearChanged();
        }
    }
}
