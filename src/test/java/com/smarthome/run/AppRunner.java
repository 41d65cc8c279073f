package com.smarthome.run;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.smarthome.main.GuideActivity;
import com.smarthome.main.LoginActivity;
import com.smarthome.startup.ShowIntroActivity;
import com.smarthome.ytsmart.R;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ApiServer;
import server.StandInServer;
import unnamed.AppConfig;
import unnamed.PasswordEncoder;

/**
 * Starts the app under Robolectric, its host here, against the stand-in API server: the launcher
 * screen through the real YTApplication, then each screen it moves on to, printing what each
 * shows. Where a screen waits for a person, it is used as one would: the intro's last page and the
 * guide's last button are tapped, and with -Duser=NAME -Dpassword=PASSWORD that user is signed up
 * on the stand-in server and signs in, which opens the main screen.
 * Run: mvn -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false [-Duser=.. -Dpassword=..]
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        ApiServer server = StandInServer.start();
        System.out.println("stand-in API server at " + AppConfig.serverUrl);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 0; screen < 6 && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            use(activity);
            for (int i = 0; i < 100 && (intent = Shadows.shadowOf(activity).getNextStartedActivity()) == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        server.stop();
    }

    /** What a person does on a screen that waits for them. */
    private static void use(Activity activity) throws Exception {
        if (activity instanceof ShowIntroActivity) {
            ViewGroup pages = (ViewGroup) activity.findViewById(R.id.scrollview);
            pages.getChildAt(pages.getChildCount() - 1).performClick();
        } else if (activity instanceof GuideActivity) {
            ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            pager.findViewById(R.id.button).performClick();
        } else if (activity instanceof LoginActivity && System.getProperty("user") != null) {
            String user = System.getProperty("user");
            String password = System.getProperty("password", "");
            String phone = "13700000000";
            post("loginServlet", "sendVerCode", "send_flag=1&phone_num=" + phone);
            String code = new JSONObject(post("smsServlet", "inbox", "phone_num=" + phone)).getString("code");
            post("loginServlet", "regUser", "login_name=" + user + "&password=" + PasswordEncoder.encode(password)
                    + "&phone_num=" + phone + "&auth_code=" + code);
            ((EditText) activity.findViewById(R.id.login_username_edittext)).setText(user);
            ((EditText) activity.findViewById(R.id.login_password_edittext)).setText(password);
            System.out.println("-- signing in as " + user);
            activity.findViewById(R.id.login_btn).performClick();
        }
    }

    private static String post(String servlet, String method, String form) throws Exception {
        return new StandInServer().post(servlet, method, form);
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
