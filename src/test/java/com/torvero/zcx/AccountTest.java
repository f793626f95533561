package com.torvero.zcx;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.ui.act.login.Login_ChoiceAct;
import com.torvero.zcx.ui.act.login.Regiter_Act;
import com.torvero.zcx.ui.act.login.User_Agreement_Act;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J3 log in with phone and password, J5 register a phone account. */
public class AccountTest extends AppTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String nextScreen(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static Login_Act login(String phone, String password) {
        Login_Act a = Robolectric.buildActivity(Login_Act.class).setup().get();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.tv_login);
        return a;
    }

    @Test
    public void loginCachesTheUserAndLandsOnHome() {
        Login_Act a = login("13800000001", "123456");
        waitFor(() -> ACache.get(a).getAsString("logintoken") != null);
        assertEquals("104", ACache.get(a).getAsString("uid"));
        assertNotNull(ACache.get(a).getAsString("data"));
        assertEquals(MainActivity.class.getName(), nextScreen(a));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Login_Act a = login("13800000001", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ACache.get(a).getAsString("logintoken"));
        login("1380000000", "123456");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheSmsCodeThenTheFirstLoginChoosesAnIndustry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Regiter_Act.class).putExtra("register_type", "0");
        Regiter_Act a = Robolectric.buildActivity(Regiter_Act.class, intent).setup().get();
        type(a, R.id.et_phone, "13900000077");
        click(a, R.id.scb_code);
        waitFor(() -> server.smsCodes.containsKey("13900000077/1"));

        type(a, R.id.et_code, "000000".equals(server.smsCodes.get("13900000077/1")) ? "111111" : "000000");
        type(a, R.id.et_password, "secret1");
        ((CheckBox) a.findViewById(R.id.img_check)).setChecked(true);
        click(a, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(a, R.id.et_code, server.smsCodes.get("13900000077/1"));
        type(a, R.id.et_password, "12345");
        click(a, R.id.tv_login);
        assertEquals("请输入6-18位登陆密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_password, "secret1");
        ((CheckBox) a.findViewById(R.id.img_check)).setChecked(false);
        click(a, R.id.tv_login);
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.img_check)).setChecked(true);
        click(a, R.id.tv_login);
        waitFor(() -> server.find("users", u -> "13900000077".equals(u.get("phone").getAsString())) != null);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(Login_ChoiceAct.class.getName(), nextScreen(a));

        click(a, R.id.tv_xieYi);
        assertEquals(User_Agreement_Act.class.getName(), nextScreen(a));
    }
}
