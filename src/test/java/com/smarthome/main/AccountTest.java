package com.smarthome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StandInServer.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.smarthome.startup.ShowIntroActivity;
import com.smarthome.ytsmart.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.GatewayTables;
import server.StandInServer;
import unnamed.AppConfig;
import unnamed.ClientInfoHeader;
import unnamed.PasswordEncoder;
import unnamed.UserInfoStore;

/** Sign-in, sign-up, a forgotten password and the first-run pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13700137000";

    @Rule
    public final StandInServer api = new StandInServer();

    @After
    public void clearSession() {
        // the signed-in session's code stays in the process's request header: each test is a fresh start
        ClientInfoHeader.getInstance().remove("verifyCode");
    }

    @Test
    public void signInWithARegisteredUserOpensMain() throws Exception {
        register("carol", "pass123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username_edittext, "carol");
        type(login, R.id.login_password_edittext, "pass123");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void signUpWithATextedCode() throws Exception {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        type(sign, R.id.et_username, "dave01");
        type(sign, R.id.et_password, "pass123");
        type(sign, R.id.et_confirm_password, "pass123");
        type(sign, R.id.et_mobile, PHONE);
        sign.findViewById(R.id.send_code).performClick();
        waitFor(() -> inboxOrNull(PHONE) != null);
        type(sign, R.id.et_code, inboxOrNull(PHONE));
        sign.findViewById(R.id.btn_signup).performClick();
        waitFor(sign::isFinishing);

        Intent toLogin = shadowOf(sign).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("dave01", toLogin.getStringExtra("UNAME"));
        assertEquals(10000, signIn("dave01", "pass123"));
    }

    @Test
    public void forgottenPasswordIsResetWithATextedCode() throws Exception {
        register("erin01", "old1234");
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        // An unknown name is refused, and the send button works again at once and stays so.
        type(forget, R.id.login_username_edittext, "nobody");
        forget.findViewById(R.id.forget_password_send_code_button).performClick();
        waitFor(() -> "No such user".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(forget.findViewById(R.id.forget_password_send_code_button).isClickable());

        type(forget, R.id.login_username_edittext, "erin01");
        forget.findViewById(R.id.forget_password_send_code_button).performClick();
        waitFor(() -> inboxOrNull(PHONE) != null);
        type(forget, R.id.forget_password_code_edittext, inboxOrNull(PHONE));
        type(forget, R.id.forget_password_password_edittext, "new1234");
        type(forget, R.id.forget_password_password_confirm_edittext, "new1234");
        forget.findViewById(R.id.forget_password_submit_btn).performClick();
        waitFor(forget::isFinishing);

        assertEquals(LoginActivity.class.getName(), next(forget));
        assertEquals(10000, signIn("erin01", "new1234"));
        assertTrue(10000 != signIn("erin01", "old1234"));
    }

    @Test
    public void signInErrorsStayOnTheScreen() throws Exception {
        register("frank1", "pass123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // an empty field: told so, no sign-in
        type(login, R.id.login_username_edittext, "");
        type(login, R.id.login_password_edittext, "pass123");
        login.findViewById(R.id.login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.login_username_required), ShadowToast.getTextOfLatestToast());
        assertTrue(GatewayTables.rows(api.server(), "session").isEmpty());

        // a wrong password: the server's answer is shown
        type(login, R.id.login_username_edittext, "frank1");
        type(login, R.id.login_password_edittext, "wrong12");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(GatewayTables.rows(api.server(), "session").isEmpty());

        // the server down: a toast, and still no way in
        api.server().stop();
        ShadowToast.reset();
        type(login, R.id.login_password_edittext, "pass123");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signOutFromTheMenuLeadsBackToSignIn() throws Exception {
        register("gail01", "pass123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username_edittext, "gail01");
        type(login, R.id.login_password_edittext, "pass123");
        ((android.widget.CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertTrue(UserInfoStore.getUserInfo(login).isState());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(main));
        assertEquals("", AppConfig.serverAddress);
        // the next start no longer signs in by itself
        assertTrue(!UserInfoStore.getUserInfo(main).isState());
        assertEquals("gail01", UserInfoStore.getUserInfo(main).getUname());
    }

    @Test
    public void firstRunIntroThenGuideThenSignIn() throws Exception {
        ShowIntroActivity intro = Robolectric.buildActivity(ShowIntroActivity.class).setup().get();
        android.view.ViewGroup pages = (android.view.ViewGroup) intro.findViewById(R.id.scrollview);
        assertEquals(3, pages.getChildCount());
        pages.getChildAt(2).performClick();
        assertTrue(intro.isFinishing());
        assertTrue(!RuntimeEnvironment.getApplication().getSharedPreferences("isfirst", 0).getBoolean("first", true));
        assertEquals(GuideActivity.class.getName(), next(intro));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.vp_pager);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        pager.findViewById(R.id.button).performClick();
        assertEquals(LoginActivity.class.getName(), next(guide));
    }

    private void register(String name, String password) throws Exception {
        api.post("loginServlet", "sendVerCode", "send_flag=1&phone_num=" + PHONE);
        api.post("loginServlet", "regUser", "login_name=" + name + "&password=" + PasswordEncoder.encode(password)
                + "&phone_num=" + PHONE + "&auth_code=" + inboxOrNull(PHONE));
    }

    private int signIn(String name, String password) throws Exception {
        return new JSONObject(api.post("loginServlet", "login", "login_name=" + name + "&password=" + PasswordEncoder.encode(password))).getInt("code");
    }

    private String inboxOrNull(String phone) {
        try {
            JSONObject box = new JSONObject(api.post("smsServlet", "inbox", "phone_num=" + phone));
            return box.isNull("code") ? null : box.getString("code");
        } catch (Exception e) {
            return null;
        }
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
