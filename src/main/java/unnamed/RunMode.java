package unnamed;

/**
 * @filename: RunMode
 * @Description: 运行模式
 */
public enum RunMode {
    /**
     * DEBUG also publishes error texts from HttpEventListener to HttpObservable.
     */
    DEBUG, RELEASE
}
