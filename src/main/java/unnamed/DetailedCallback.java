package unnamed;

/**
 * @filename: DetailedCallback
 * @Description: 请求成功或失败的更详细回调
 */
public interface DetailedCallback extends ResponseCallback {
}
