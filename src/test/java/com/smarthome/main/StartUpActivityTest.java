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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import unnamed.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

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
}
