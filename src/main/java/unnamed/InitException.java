/*
 * Unchecked exception that CrashReportInitializer throws for null init arguments or for setUserId
 * before init.
 */
package unnamed;

public class InitException extends RuntimeException {

    public InitException(String message) {
        super(message);
    }
}
