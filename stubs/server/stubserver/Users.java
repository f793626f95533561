// Part of the API server's stand-in: users, SMS codes, registration and login.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.s;

class Users {
    private static final Random RANDOM = new Random();

    static void register(StubServer sv) {
        sv.on("common/check_code/getcode", r -> {
            String phone = r.need("phone", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            sv.smsCodes.put(phone + "/" + r.str("type"), code);
            // The code is only printed to the console and sent to no phone, unlike a real SMS code
            // service; the login, registration and password routes check this printed code.
            System.out.println("[sms] code for " + phone + " (type " + r.str("type") + "): " + code);
            JsonObject o = new JsonObject();
            o.addProperty("phone", phone);
            return o;
        });
        sv.on("admin_root/user/add", r -> {
            String phone = r.need("phone", "请输入手机号");
            checkCode(sv, phone, "1", r.str("code"));
            if (r.str("password").length() < 6) throw new Fail("密码至少6位");
            if (sv.find("users", u -> s(u, "phone").equals(phone)) != null) throw new Fail("该手机号已注册");
            JsonObject u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("password", r.str("password"));
            u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("type", 1);
            u.addProperty("sex", 0);
            u.addProperty("face", "");
            u.addProperty("category_id", "");
            u.addProperty("money", "0.00");
            u.addProperty("distribution", r.str("distribution"));
            sv.insert("users", u);
            return new JsonObject();
        });
        sv.on("admin_root/user/login", r -> {
            JsonObject u = sv.find("users", x -> s(x, "phone").equals(r.str("phone")));
            if (u == null || !s(u, "password").equals(r.str("password"))) throw new Fail("账号或密码错误");
            return loginBean(u);
        });
        sv.on("admin_root/user/code_login", r -> {
            String phone = r.need("phone", "请输入手机号");
            checkCode(sv, phone, "2", r.str("code"));
            JsonObject u = sv.find("users", x -> s(x, "phone").equals(phone));
            if (u == null) throw new Fail("该手机号未注册");
            return loginBean(u);
        });
        sv.on("admin_root/user/forget_password", r -> {
            String phone = r.need("phone", "请输入手机号");
            JsonObject u = sv.find("users", x -> s(x, "phone").equals(phone));
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(sv, phone, "3", r.str("code"));
            if (r.str("password").length() < 6) throw new Fail("密码至少6位");
            u.addProperty("password", r.str("password"));
            return new JsonObject();
        });
        sv.on("admin_root/user/set_category", r -> {
            JsonObject u = current(sv, r);
            u.addProperty("category_id", r.need("category_id", "请选择行业"));
            return new JsonObject();
        });
    }

    static void checkCode(StubServer sv, String phone, String type, String code) {
        String sent = sv.smsCodes.get(phone + "/" + type);
        if (sent == null || !sent.equals(code)) throw new Fail("验证码错误");
        sv.smsCodes.remove(phone + "/" + type);
    }

    /** What a login answers (LoginBean): the user with uid, login token and chat token. */
    static JsonObject loginBean(JsonObject u) {
        String uid = s(u, "id");
        u.addProperty("logintoken", "token-" + uid);
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("uid", uid);
        o.addProperty("rongyun_token", "rong-" + uid);
        return o;
    }

    /** The user a request comes from: its uid field, or its login token. */
    static JsonObject current(StubServer sv, StubServer.Req r) {
        String uid = r.str("uid").isEmpty() ? r.h.getOrDefault("uid", "") : r.str("uid");
        String token = r.h.getOrDefault("logintoken", "");
        JsonObject u = sv.find("users", x -> (!uid.isEmpty() && s(x, "id").equals(uid))
                || (!token.isEmpty() && s(x, "logintoken").equals(token)));
        if (u == null) throw new Fail(StubServer.NOT_LOGGED_IN, "请先登录");
        return u;
    }
}
