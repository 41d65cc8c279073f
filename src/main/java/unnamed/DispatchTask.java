/*
 * Runnable that takes the next queued request from its owner, attaches the callback and sends it
 * with the mode configured for its protocol.
 */
package unnamed;

/**
 * @filename: DispatchTask
 * @Description: 处理排队队列
 */
class DispatchTask implements Runnable {

    private final ResponseCallback callback;
    final QueuedHttpClient owner;

    DispatchTask(QueuedHttpClient owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void run() {
        if (callback != null) {
            RequestEntry e = owner.requestQueue.poll();
            if (e == null) {
                // An empty queue is reported as error code 0 under the owner's request id.
                callback.onError(owner.requestId, 0, "网络异常");
            } else {
                if (callback instanceof ResponseCallback) {
                    e.callback = callback;
                } else if (callback instanceof DetailedCallback) {
                    e.listener = (DetailedCallback) callback;
                }
                String protocol = e.protocol;
                // Only a mode equal to "http", ignoring case, uses sendHttp; any other mode, or no
                // mode mapped for the protocol, uses sendDefault.
                String strategy = owner.protocolModes.get(protocol);
                String url = e.url;
                if (strategy != null) {
                    if (strategy.equalsIgnoreCase("http")) {
                        owner.sendHttp(e, url);
                    } else {
                        owner.sendDefault(e, url);
                    }
                } else {
                    owner.sendDefault(e, url);
                }
            }
        }
    }
}
