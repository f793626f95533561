/*
 * Drives the account screens under Robolectric against the in-process server and helpers inherited
 * from AppTest (server, click, waitFor). Each test builds an activity, types into its fields and
 * clicks. It then waits for the asynchronous request to show in ACache, a toast, a server table or
 * the next started intent. Input checks are asserted right after the click with no wait, so those
 * toasts must appear before any request. The logins rely on seeded data: phone 13800000001 with
 * password 123456 is user 104.
 */
package com.torvero.zcx;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.ui.act.Msg_Login_Act;
import com.torvero.zcx.ui.act.address.AddressManagerActivity;
import com.torvero.zcx.ui.act.mine.setting.Setting_Act;
import com.torvero.zcx.ui.act.login.ForgetPassWord_Act;
import com.torvero.zcx.ui.act.login.Login_ChoiceAct;
import com.torvero.zcx.ui.act.login.Regiter_Act;
import com.torvero.zcx.ui.act.login.User_Agreement_Act;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (password, SMS code, a forgotten password), WeChat/QQ and binding, register, settings. */
public class AccountTest extends AppTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String nextScreen(android.app.Activity a) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // the next start, and null means none is left.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static Login_Act login(String phone, String password) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before typing.
        Login_Act a = Robolectric.buildActivity(Login_Act.class).setup().get();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.tv_login);
        return a;
    }

    @Test
    public void loginCachesTheUserAndLandsOnHome() throws Exception {
        Login_Act a = login("13800000001", "123456");
        // The login reply arrives asynchronously, so the cached token is polled; 104 is the seeded
        // id behind this phone.
        waitFor(() -> ACache.get(a).getAsString("logintoken") != null);
        assertEquals("104", ACache.get(a).getAsString("uid"));
        assertNotNull(ACache.get(a).getAsString("data"));
        assertEquals(MainActivity.class.getName(), nextScreen(a));
        // the home screen under the login is reused (onNewIntent), which closes the login above it
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                a.getPackageManager().getActivityInfo(new android.content.ComponentName(a, MainActivity.class), 0).launchMode);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Login_Act a = login("13800000001", "654321");
        // The message comes from the server's reply, so it is awaited, and no token is cached.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ACache.get(a).getAsString("logintoken"));
        // Ten digits are rejected on the device, so the toast is checked at once.
        login("1380000000", "123456");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // A trailing space after a valid number does not block login.
        Login_Act spaced = login("13800000001 ", "123456");
        waitFor(() -> ACache.get(spaced).getAsString("logintoken") != null);
    }

    @Test
    public void registerWithTheSmsCodeThenTheFirstLoginChoosesAnIndustry() {
        Login_Act login = Robolectric.buildActivity(Login_Act.class).setup().get();
        click(login, R.id.tv_register);
        Regiter_Act a = Robolectric.buildActivity(Regiter_Act.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(a, R.id.et_phone, "13900000077");
        click(a, R.id.scb_code);
        // Codes are kept under the phone plus a per-flow suffix: /1 for registering and binding,
        // /2 for code login, /3 for the password reset.
        waitFor(() -> server.smsCodes.containsKey("13900000077/1"));

        // Picks a code that must differ from the real one: 111111 if the server made 000000,
        // otherwise 000000.
        type(a, R.id.et_code, "000000".equals(server.smsCodes.get("13900000077/1")) ? "111111" : "000000");
        type(a, R.id.et_password, "secret1");
        ((CheckBox) a.findViewById(R.id.img_check)).setChecked(true);
        click(a, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(a, R.id.et_code, server.smsCodes.get("13900000077/1"));
        // Five characters are below the 6 to 18 range, which is checked on the device.
        type(a, R.id.et_password, "12345");
        click(a, R.id.tv_login);
        assertEquals("请输入6-18位登陆密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_password, "secret1");
        ((CheckBox) a.findViewById(R.id.img_check)).setChecked(false);
        // With the agreement box cleared, the screen refuses before sending anything.
        click(a, R.id.tv_login);
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.img_check)).setChecked(true);
        click(a, R.id.tv_login);
        waitFor(() -> server.find("users", u -> "13900000077".equals(u.get("phone").getAsString())) != null);
        // Peeking in the wait leaves the intent queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent choice = shadowOf(a).getNextStartedActivity();
        assertEquals(Login_ChoiceAct.class.getName(), choice.getComponent().getClassName());

        // the first login has no industry yet: the choice is saved, then the home screen opens
        Login_ChoiceAct c = Robolectric.buildActivity(Login_ChoiceAct.class, choice).setup().get();
        RecyclerView types = c.findViewById(R.id.rv_type);
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        // Picking the first industry row is what stores category_id 1 on the user record.
        click(row(types, 0));
        click(c, R.id.tv_confirm);
        JsonObject user = server.find("users", u -> "13900000077".equals(u.get("phone").getAsString()));
        waitFor(() -> ACache.get(c).getAsString("uid") != null);
        assertEquals(user.get("id").getAsString(), ACache.get(c).getAsString("uid"));
        assertEquals("1", user.get("category_id").getAsString());
        assertEquals(MainActivity.class.getName(), nextScreen(c));

        // the Mine tab shows that user's name and balance from the server
        user.addProperty("money", "12.5");
        // The money was set on the record the server keeps, so the Mine tab reads it on its
        // request; 12.5 is shown with two decimals.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.my);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("¥12.50"));
        // The name ends with the phone's last four digits, 0077.
        assertTrue(texts(main.getWindow().getDecorView()).contains("用户0077"));

        // The registration screen is still alive after the flow, so its agreement link can be
        // tapped.
        click(a, R.id.tv_xieYi);
        assertEquals(User_Agreement_Act.class.getName(), nextScreen(a));
    }

    @Test
    public void codeLoginUsesTheSmsCodeTheServerMade() {
        Msg_Login_Act a = Robolectric.buildActivity(Msg_Login_Act.class).setup().get();
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.scb_code);
        waitFor(() -> server.smsCodes.containsKey("13800000001/2"));
        type(a, R.id.et_code, server.smsCodes.get("13800000001/2"));
        click(a, R.id.tv_login);
        waitFor(() -> ACache.get(a).getAsString("logintoken") != null);
        assertEquals("104", ACache.get(a).getAsString("uid"));
        assertEquals(MainActivity.class.getName(), nextScreen(a));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        Login_Act login = Robolectric.buildActivity(Login_Act.class).setup().get();
        click(login, R.id.tv_forgetPassword);
        ForgetPassWord_Act a = Robolectric.buildActivity(ForgetPassWord_Act.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.scb_code);
        waitFor(() -> server.smsCodes.containsKey("13800000001/3"));
        type(a, R.id.et_code, server.smsCodes.get("13800000001/3"));
        type(a, R.id.et_password, "newpass8");
        click(a, R.id.tv_confirm);
        JsonObject user = server.find("users", u -> "13800000001".equals(u.get("phone").getAsString()));
        // The reset changes the password on the server's user record, which is polled until it
        // matches.
        waitFor(() -> "newpass8".equals(user.get("password").getAsString()));
        // Puts back the seeded password the other logins use.
        user.addProperty("password", "123456");
    }

    @Test
    public void weChatIsNotInstalledHereAndAThirdPartyAccountBindsAPhone() {
        Login_Act login = Robolectric.buildActivity(Login_Act.class).setup().get();
        click(login, R.id.img_wechat);
        // The third-party app is not installed under Robolectric, so the button only shows a
        // toast.
        assertEquals("您的手机还没有安装微信", ShadowToast.getTextOfLatestToast());

        // what the server answers a first WeChat sign-in: an account without a phone
        StubServer.Req signIn = new StubServer.Req("admin_root/user/third_login");
        signIn.p.put("type", "1");
        signIn.p.put("openid", "wx-openid-1");
        String uid;
        // Calls the server's route directly with a type 1 sign-in and an openid to get an account
        // that has no phone.
        try {
            uid = ((JsonObject) server.route("admin_root/user/third_login").handle(signIn)).get("uid").getAsString();
        } catch (Exception e) {
            // Any exception from the handler becomes an AssertionError, so the test declares none.
            throw new AssertionError(e);
        }
        // The extras the bind flow expects: register_type 1 and the uid of the account without a
        // phone.
        Intent bind = new Intent(login, Regiter_Act.class).putExtra("register_type", "1").putExtra("uid", uid);
        Regiter_Act a = Robolectric.buildActivity(Regiter_Act.class, bind).setup().get();
        type(a, R.id.et_phone, "13900000088");
        click(a, R.id.scb_code);
        waitFor(() -> server.smsCodes.containsKey("13900000088/1"));
        type(a, R.id.et_code, server.smsCodes.get("13900000088/1"));
        type(a, R.id.et_password, "secret1");
        ((CheckBox) a.findViewById(R.id.img_check)).setChecked(true);
        click(a, R.id.tv_login);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Binding ends on the industry choice, like a first registration, and the phone now
        // belongs to a user row.
        assertEquals(Login_ChoiceAct.class.getName(), nextScreen(a));
        assertNotNull(server.find("users", u -> "13900000088".equals(u.get("phone").getAsString())));
    }

    @Test
    public void settingsKeepFeedbackShowHelpAndLogOut() {
        // The logged-in state is written straight into the cache rather than produced by the login
        // screen.
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("uid", "104");
        cache.put("logintoken", "token-104");
        Setting_Act a = Robolectric.buildActivity(Setting_Act.class).setup().get();

        click(a, R.id.tv_feedback);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The feedback dialog's text field is found by its type within the dialog's view tree.
        StartTest.find(dialog.getWindow().getDecorView(), EditText.class).setText("希望增加夜间模式");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Feedback is sent asynchronously, so the opinions table is polled for the text.
        waitFor(() -> server.find("opinions", o -> "希望增加夜间模式".equals(o.get("content").getAsString())) != null);

        click(a, R.id.tv_help);
        // Help categories load before their dialog appears, so the wait looks for an AlertDialog
        // other than the feedback one, compared by reference.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != dialog);
        AlertDialog cates = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(cates.getWindow().getDecorView()).contains("帮助中心"));
        RecyclerView list = StartTest.find(cates.getWindow().getDecorView(), RecyclerView.class);
        click(row(list, 0));
        // Tapping a category opens a further dialog, again told apart by reference.
        waitFor(() -> ShadowDialog.getLatestDialog() != cates && ShadowDialog.getLatestDialog() instanceof AlertDialog);

        click(a, R.id.tv_address);
        assertEquals(AddressManagerActivity.class.getName(), nextScreen(a));

        click(a, R.id.tv_logout);
        // Confirming logout clears both cache keys before the asserts run with no wait, and the
        // home screen is started again.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(cache.getAsString("logintoken"));
        assertNull(cache.getAsString("uid"));
        assertEquals(MainActivity.class.getName(), nextScreen(a));
    }
}
