package server;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import unnamed.AppConfig;

/** Runs the stand-in server for each test, points the app at it, and lets the tests call it directly. */
public class StandInServer extends ExternalResource {
    private final String formPrefix;
    private ApiServer server;

    /** Posts forms as they are given. */
    public StandInServer() {
        this("");
    }

    /** Posts each form for the given gateway (gw_id first). */
    public StandInServer(String gateway) {
        formPrefix = gateway.isEmpty() ? "" : "gw_id=" + gateway + "&";
    }

    /** Starts a stand-in server and points the app at it. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer().start(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    @Override
    protected void before() throws IOException {
        server = start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public ApiServer server() {
        return server;
    }

    /** The server's reply to a form posted to servlet's method. */
    public String post(String servlet, String method, String form) throws IOException {
        URL url = new URL(AppConfig.serverUrl + "smarthome_api/com/api/v1/" + servlet + "?method=" + method);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write((formPrefix + form).getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until done holds, for about six seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
