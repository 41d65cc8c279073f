package com.smarthome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StandInServer.waitFor;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.smarthome.ytsmart.R;
import com.umeng.message.PushAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import server.StandInServer;
import unnamed.AppConfig;
import unnamed.PasswordEncoder;
import unnamed.PrefsUtil;
import unnamed.PushMessage;

/** The personal centre, its password, phone, about, contact and help screens, the shop and push messages. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private static final String PHONE = "13800138000";

    @Rule
    public final StandInServer api = new StandInServer();

    @Before
    public void registerAlice() throws Exception {
        // alice, signed up with her phone
        api.post("loginServlet", "sendVerCode", "send_flag=1&phone_num=" + PHONE);
        api.post("loginServlet", "regUser", "login_name=alice&password=" + enc(PasswordEncoder.encode("old12345"))
                + "&phone_num=" + PHONE + "&auth_code=" + inbox(PHONE));
        AppConfig.serverPath = "alice";
    }

    @Test
    public void passwordChangedThenSignInWithTheNewOne() throws Exception {
        PasswordManageActivity screen = Robolectric.buildActivity(PasswordManageActivity.class).setup().get();
        assertEquals("alice", text(screen, R.id.login_username));
        screen.findViewById(R.id.captcha_get).performClick();
        waitFor(() -> inboxOrNull(PHONE) != null);
        type(screen, R.id.captcha_input, inbox(PHONE));
        type(screen, R.id.login_password, "new12345");
        type(screen, R.id.login_password_confirm, "new12345");
        screen.findViewById(R.id.reset_submit).performClick();
        waitFor(screen::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10000, signIn("new12345"));
        assertTrue(10000 != signIn("old12345"));
    }

    @Test
    public void passwordErrorsAreShownAndNothingChanges() throws Exception {
        PasswordManageActivity screen = Robolectric.buildActivity(PasswordManageActivity.class).setup().get();
        type(screen, R.id.login_password, "new12345");
        type(screen, R.id.login_password_confirm, "new54321");
        screen.findViewById(R.id.reset_submit).performClick();
        assertEquals("验证码不为空", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.captcha_input, "000000");
        screen.findViewById(R.id.reset_submit).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.login_password_confirm, "new12345");
        screen.findViewById(R.id.reset_submit).performClick();
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(10000, signIn("old12345"));
    }

    @Test
    public void phoneUnboundAndBoundAgain() throws Exception {
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "verifyCode", session());
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = personal.findViewById(R.id.my_listView);
        menu.performItemClick(null, 1, 1);
        Intent unbindIntent = shadowOf(personal).getNextStartedActivity();
        assertEquals(PHONE, unbindIntent.getStringExtra("PHONE"));

        UnBindPhoneActivity unbind = Robolectric.buildActivity(UnBindPhoneActivity.class, unbindIntent).setup().get();
        assertEquals("138****8000", text(unbind, R.id.et_mobile));
        unbind.findViewById(R.id.send_code).performClick();
        waitFor(() -> inboxOrNull(PHONE) != null);
        type(unbind, R.id.et_code, inbox(PHONE));
        unbind.findViewById(R.id.unbind_btn).performClick();
        waitFor(unbind::isFinishing);
        assertEquals("", user().optString("phone_num"));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.phone_edit, "13900139000");
        bind.findViewById(R.id.get_code_btn).performClick();
        waitFor(() -> inboxOrNull("13900139000") != null);
        type(bind, R.id.code_edit, inbox("13900139000"));
        bind.findViewById(R.id.bind_submit_btn).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13900139000", user().optString("phone_num"));
    }

    @Test
    public void aboutClearsTheImageCache() throws Exception {
        File cached = new File(AppConfig.downloadImageDir, "room1.jpg");
        cached.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.is_new_excision), text(about, R.id.version_check));
        about.findViewById(R.id.app_action_view).performClick();
        assertFalse(cached.exists());
    }

    @Test
    public void personalCentreWithoutASessionShowsTheServersRefusalAndOffersBinding() throws Exception {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitFor(() -> "Not signed in".equals(ShadowToast.getTextOfLatestToast()));
        ListView menu = personal.findViewById(R.id.my_listView);
        assertEquals(5, menu.getAdapter().getCount());
        menu.performItemClick(null, 1, 1);
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactUsTextsAreCopiedAndHelpShowsTheBundledPage() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.contact_us_view).performClick();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        android.widget.TextView phone = contact.findViewById(contact.getResources().getIdentifier("contact_phone", "id", contact.getPackageName()));
        Selection.selectAll((Spannable) phone.getText());
        phone.onTextContextMenuItem(android.R.id.copy);
        ClipboardManager clip = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(contact.getString(R.string.company_phone), clip.getPrimaryClip().getItemAt(0).getText().toString());
        contact.findViewById(R.id.back_img).performClick();
        assertTrue(contact.isFinishing());

        about.findViewById(R.id.help_tips_view).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        String page = shadowOf((WebView) help.findViewById(R.id.help_webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/help/index.html", page);
        assertTrue(help.getAssets().open(page.substring("file:///android_asset/".length())).available() > 0);
    }

    @Test
    public void shopListsItsItemsOpensOneAndDialsTheShop() {
        OnlineShopActivity shop = Robolectric.buildActivity(OnlineShopActivity.class).setup().get();
        GridView grid = shop.findViewById(R.id.shopgrid);
        assertEquals(8, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("¥1200元", ((android.widget.TextView) first.findViewById(R.id.item_subtitle_view)).getText().toString());
        grid.performItemClick(first, 0, 0);
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        assertEquals("设备详情", text(info, R.id.common_titlebar_text_title));

        shop.findViewById(R.id.tel).performClick();
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-5550100", dial.getDataString());
    }

    @Test
    public void pushMessagesReachTheAppsHandlers() {
        Context app = RuntimeEnvironment.getApplication();
        PushMessage msg = new PushMessage();
        msg.style = 1;
        msg.title = "Door";
        msg.text = "The front door opened";
        msg.custom = "1";
        PushAgent push = PushAgent.getInstance(app);
        push.deliver(app, msg, false);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        android.widget.TextView title = shown.contentView.apply(app, null).findViewById(R.id.notification_title);
        assertEquals("Door", title.getText().toString());

        // Tapped, its custom value 1 drops the current gateway.
        AppConfig.serverAddress = "gw1";
        push.deliver(app, msg, true);
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppConfig.serverAddress);

        msg.title = null;
        msg.custom = "hello";
        push.deliver(app, msg, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("自定义消息:hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gatewaySwitchShowsOrHidesMyLifesAddButton() {
        MyLifeActivity life = Robolectric.buildActivity(MyLifeActivity.class).setup().get();
        View add = life.findViewById(R.id.add_button);
        for (int state : new int[] {2, 1}) {
            life.sendBroadcast(new Intent("com.smarthome.main.MainActivity.show_add_btn_scene").putExtra("SHOW_STATE", state));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(state == 1 ? View.VISIBLE : View.INVISIBLE, add.getVisibility());
        }
    }

    private int signIn(String password) throws Exception {
        return new JSONObject(api.post("loginServlet", "login", "login_name=alice&password=" + enc(PasswordEncoder.encode(password)))).getInt("code");
    }

    private String session() throws Exception {
        JSONObject reply = new JSONObject(api.post("loginServlet", "login", "login_name=alice&password=" + enc(PasswordEncoder.encode("old12345"))));
        String value = reply.optString("value");
        return value.startsWith("{") ? new JSONObject(value).optString("verifyCode", value) : value;
    }

    private JSONObject user() throws Exception {
        return new JSONObject(api.post("userServlet", "getUser", "verifyCode=" + enc(session()))).getJSONObject("value");
    }

    private String inbox(String phone) throws Exception {
        return inboxOrNull(phone);
    }

    private String inboxOrNull(String phone) {
        try {
            JSONObject box = new JSONObject(api.post("smsServlet", "inbox", "phone_num=" + phone));
            return box.isNull("code") ? null : box.getString("code");
        } catch (Exception e) {
            return null;
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
