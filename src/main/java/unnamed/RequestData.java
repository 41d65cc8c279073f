package unnamed;

/**
 * The text of a request or of its reply, and the DES key that the request body is sent under.
 */
public class RequestData {
    String body;
    String desKey;

    RequestData(String body, String desKey) {
        this.body = body;
        this.desKey = desKey;
    }
}
