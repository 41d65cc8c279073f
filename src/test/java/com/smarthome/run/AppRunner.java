package com.smarthome.run;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import server.ApiServer;
import unnamed.AppConfig;

/**
 * Starts the app under Robolectric, its host here, against the stand-in API server: the launcher
 * screen through the real YTApplication, then each screen it moves on to, printing what each
 * shows. Run: mvn -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        ApiServer server = new ApiServer().start(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        System.out.println("stand-in API server at " + AppConfig.serverUrl);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 0; screen < 3 && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a view id with no resource name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
