package com.smarthome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.smarthome.app.YTApplication;
import com.smarthome.startup.IndicatorView;
import com.smarthome.startup.ShowIntroActivity;
import com.smarthome.ytsmart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import server.ApiServer;
import server.GatewayTables;
import server.StandInServer;
import unnamed.AppConfig;
import unnamed.ClientInfoHeader;
import unnamed.PasswordEncoder;
import unnamed.PrefsUtil;
import unnamed.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

    @After
    public void signOut() {
        // the signed-in session lives in the process, as on a phone: later tests start without it
        ClientInfoHeader.getInstance().remove("verifyCode");
    }

    private StartUpActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.smarthome.ytsmart");
        assertNotNull("a launcher activity", launcher);
        return Robolectric.buildActivity(StartUpActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchShowsTheSplashThenTheIntro() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YTApplication);
        StartUpActivity splash = launch();
        assertTrue(splash.findViewById(R.id.indicator_view) instanceof IndicatorView);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.start_up).getVisibility());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(ShowIntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchWithNoSavedUserOpensSignIn() {
        PrefsUtil.PREFS_NAME = "start_up";
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_first", true);
        StartUpActivity splash = launch();

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedUserSignsInAutomatically() throws Exception {
        ApiServer server = StandInServer.start();
        GatewayTables.add(server, "users", "user_id", 1, "login_name", "gina01",
                "password", PasswordEncoder.encode("pass123"), "phone_num", "13700137000");
        PrefsUtil.PREFS_NAME = "start_up";
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_first", true);

        // the right password: signed in, the main screen opens
        UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), "gina01", "pass123", true);
        assertEquals(MainActivity.class.getName(), nextAfterSignIn(launch()));
        assertEquals("gina01", AppConfig.serverPath);

        // a password changed elsewhere: the sign-in screen opens
        UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), "gina01", "old1234", true);
        assertEquals(LoginActivity.class.getName(), nextAfterSignIn(launch()));
        server.stop();
    }

    private static String nextAfterSignIn(StartUpActivity splash) throws InterruptedException {
        StandInServer.waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        return Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
