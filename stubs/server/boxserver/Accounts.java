/*
 * Stand-in for the app's backend server, which can't be had: accounts. Register, log in (account,
 * phone + SMS code, QQ / WeChat), tokens, SMS and mail codes (random, written to the log), password
 * reset and change, pay password, phone / mail binding, real name, profile, avatar, cancellation.
 */
package boxserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static boxserver.Api.*;

final class Accounts {

    private Accounts() {
    }

    static void register() {
        on("GAME_TYPE", r -> data.getAsJsonObject("switches").get("GAME_TYPE"));
        on("THIRD_LOGIN_TYPE", r -> data.getAsJsonObject("switches").get("THIRD_LOGIN_TYPE"));
        on("USER_IS_BAN", r -> {
            for (JsonElement e : data.getAsJsonArray("banned_ips")) {
                if (e.getAsString().equals(r.ip)) throw fail("当前IP已被限制注册，请联系客服");
            }
            JsonObject u = user(r);
            if (u != null && i(u, "status") == 1) throw fail("该账号已被禁用，请联系客服");
            return new Ok("正常", null);
        });

        on("ACCOUNT_LOGIN", r -> {
            String account = r.get("account"), password = r.get("password");
            if (account.isEmpty() || password.isEmpty()) throw fail("请输入账号和密码");
            JsonObject u = findUser("account", account);
            if (u == null) u = findUser("phone", account);
            if (u == null || !s(u, "password").equals(password)) throw fail("账号或密码错误");
            return new Ok("登录成功", login(u));
        });
        on("PHONE_LOGIN", r -> {
            String phone = r.get("phone");
            checkPhone(phone);
            JsonObject u = findUser("phone", phone);
            if (u == null) {
                // A new phone: the code stays valid for the registration that follows.
                checkCode(phone, r.get("code"), false);
                return new Ok("该手机号未注册，请设置密码", o("is_register", 1, "token", "", "user_id", "", "account", phone));
            }
            checkCode(phone, r.get("code"), true);
            return new Ok("登录成功", login(u));
        });
        on("USER_THIRDLOGIN", r -> {
            String type = r.get("login_type"), openid = r.get("openid");
            if (type.equals("qq")) {
                if (openid.isEmpty() || r.get("accessToken").isEmpty()) throw fail("QQ授权信息缺失，请重新授权");
            } else if (type.equals("wx")) {
                if (openid.isEmpty() && r.get("code").isEmpty()) throw fail("微信授权信息缺失，请重新授权");
                if (openid.isEmpty()) openid = "wx" + r.get("code");
            } else {
                throw fail("不支持的登录方式");
            }
            JsonObject u = findUser(type + "_openid", openid);
            if (u == null) {
                u = newUser(type + "_" + randomText(8).toLowerCase(), randomText(12));
                u.addProperty(type + "_openid", openid);
                u.addProperty("nickname", (type.equals("qq") ? "QQ用户" : "微信用户") + randomText(4));
            }
            return new Ok("登录成功", login(u));
        });

        on("GET_MESSAGE_CODE", r -> {
            String phone = r.get("phone"), reg = r.get("reg");
            checkPhone(phone);
            JsonObject owner = findUser("phone", phone);
            switch (reg) {
                case "1":
                    if (owner != null || findUser("account", phone) != null) throw fail("该手机号已被注册");
                    break;
                case "2":
                    if (owner == null) throw fail("该手机号未绑定任何账号");
                    break;
                case "5":
                    break;
                case "6":
                    if (!phone.equals(s(me(r), "phone"))) throw fail("请输入账号绑定的手机号");
                    break;
                case "3":
                case "4":
                    if (owner != null && owner != me(r)) throw fail("该手机号已被其他账号绑定");
                    break;
                default:
                    throw fail("参数错误");
            }
            sendCode(phone, "短信");
            return new Ok("验证码已发送", null);
        });
        on("PASSWORD_GET_MESSAGE_CODE", r -> {
            String to = r.get("phone");
            JsonObject u = findUser("account", r.get("account"));
            if (u == null) u = findUser("phone", r.get("account"));
            if (u == null) throw fail("账号不存在");
            if (s(u, "phone").isEmpty() && s(u, "email").isEmpty()) throw fail("该账号未绑定手机号或邮箱，请联系客服");
            if (to.contains("@")) {
                if (!to.equalsIgnoreCase(s(u, "email"))) throw fail("该邮箱不是账号绑定的邮箱");
                sendCode(to, "邮件");
            } else {
                if (!to.equals(s(u, "phone"))) throw fail("该手机号不是账号绑定的手机号");
                sendCode(to, "短信");
            }
            return new Ok("验证码已发送", null);
        });
        on("GET_MAIL_CODE", r -> {
            String mail = r.get("email");
            checkMail(mail);
            JsonObject owner = findUser("email", mail);
            if (r.get("reg").equals("2")) {
                if (owner == null) throw fail("该邮箱未绑定任何账号");
            } else if (owner != null && owner != me(r)) {
                throw fail("该邮箱已被其他账号绑定");
            }
            sendCode(mail, "邮件");
            return new Ok("验证码已发送", null);
        });
        on("CHSEC_PHONE_CODE", r -> {
            checkCode(r.get("phone"), r.get("code"), false);
            return new Ok("验证通过", null);
        });

        on("PHONE_REGISTER", r -> {
            String type = r.get("type"), phone = r.get("phone"), password = r.get("password");
            String name = r.get("real_name"), idcard = r.get("idcard");
            if (type.equals("1")) {
                checkPhone(phone);
                if (findUser("phone", phone) != null || findUser("account", phone) != null) throw fail("该手机号已被注册");
            } else if (type.equals("2")) {
                if (!phone.matches("[A-Za-z0-9_]{6,15}")) throw fail("账号为6-15位字母、数字或下划线");
                if (findUser("account", phone) != null || findUser("phone", phone) != null) throw fail("该账号已被注册");
            } else {
                throw fail("参数错误");
            }
            checkPassword(password);
            if (!name.isEmpty() || !idcard.isEmpty()) checkRealName(name, idcard);
            if (type.equals("1")) checkCode(phone, r.get("code"), true);
            JsonObject u = newUser(phone, password);
            if (type.equals("1")) u.addProperty("phone", phone);
            u.addProperty("real_name", name);
            u.addProperty("idcard", idcard);
            return new Ok("注册成功", login(u));
        });
        on("CHECK_ACCOUNT", r -> {
            JsonObject u = findUser("account", r.get("account"));
            if (u == null) u = findUser("phone", r.get("account"));
            if (u == null) throw fail("账号不存在");
            return o("user_id", s(u, "user_id"), "phone", s(u, "phone").isEmpty() ? "" : s(u, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                    "email", s(u, "email"));
        });
        on("RETRIEVE_PASSWORD", r -> {
            JsonObject u = users.get(num(r, "user_id", -1));
            if (u == null) throw fail("账号不存在");
            String to = r.get("phone");
            if (to.isEmpty() || !(to.equals(s(u, "phone")) || to.equalsIgnoreCase(s(u, "email")))) throw fail("验证信息与账号不符");
            checkPassword(r.get("password"));
            checkCode(to, r.get("code"), true);
            u.addProperty("password", r.get("password"));
            tokens.values().removeIf(id -> id == i(u, "user_id"));
            return new Ok("密码重置成功", null);
        });

        on("CHANGE_USERINFO", r -> {
            JsonObject u = me(r);
            switch (r.get("code_type")) {
                case "pwd": {
                    if (!s(u, "password").equals(r.get("old_password"))) throw fail("原密码错误");
                    String p = r.get("password");
                    checkPassword(p);
                    if (p.equals(r.get("old_password"))) throw fail("新密码不能与原密码相同");
                    u.addProperty("password", p);
                    tokens.values().removeIf(id -> id == i(u, "user_id"));
                    return new Ok("密码修改成功", o("token", s(login(u), "token")));
                }
                case "pay_password": {
                    if (!s(u, "password").equals(r.get("old_password"))) throw fail("登录密码错误");
                    if (s(u, "phone").isEmpty()) throw fail("请先绑定手机号");
                    if (!r.get("phone").equals(s(u, "phone"))) throw fail("请输入账号绑定的手机号");
                    String p = r.get("pay_password");
                    if (p.length() < 6 || p.length() > 15) throw fail("支付密码长度为6-15位");
                    checkCode(r.get("phone"), r.get("code"), true);
                    u.addProperty("pay_password", p);
                    return new Ok("支付密码设置成功", null);
                }
                case "nickname": {
                    String n = r.get("nickname");
                    if (n.isEmpty() || n.length() > 12) throw fail("昵称为1-12个字符");
                    u.addProperty("nickname", n);
                    return new Ok("昵称修改成功", null);
                }
                case "qq": {
                    String qq = r.get("qq");
                    if (!qq.matches("[1-9]\\d{4,10}")) throw fail("QQ号格式不正确");
                    u.addProperty("qq", qq);
                    return new Ok("QQ绑定成功", null);
                }
                case "address": {
                    if (r.get("address_name").isEmpty()) throw fail("请输入收货人姓名");
                    checkPhone(r.get("address_phone"));
                    if (r.get("consignee_address").isEmpty() || r.get("address_detail").isEmpty()) throw fail("请填写完整的收货地址");
                    u.add("address", o("address_name", r.get("address_name"), "address_phone", r.get("address_phone"),
                            "consignee_address", r.get("consignee_address"), "address_detail", r.get("address_detail")));
                    return new Ok("地址保存成功", null);
                }
                default:
                    throw fail("参数错误");
            }
        });
        on("BIND_PHONE", r -> bind(r, "phone", "手机号"));
        on("BIND_MAIL", r -> bind(r, "email", "邮箱"));
        on("REAL_AUTH", r -> {
            JsonObject u = me(r);
            if (!s(u, "idcard").isEmpty()) throw fail("您已完成实名认证");
            checkRealName(r.get("real_name"), r.get("idcard"));
            u.addProperty("real_name", r.get("real_name"));
            u.addProperty("idcard", r.get("idcard"));
            return new Ok("实名认证成功", null);
        });
        on("GET_USER_INFO", r -> userInfo(r, me(r)));
        on("USER_uploadHeadIcon", r -> {
            JsonObject u = me(r);
            byte[] img = r.files.get("head_imag");
            if (img == null || img.length == 0) throw fail("请选择上传的图片");
            String name = r.fileNames.get("head_imag").toLowerCase();
            String ext = name.matches(".*\\.(png|jpg|jpeg|gif|webp)$") ? name.substring(name.lastIndexOf('.')) : ".png";
            String rel = "upload/head_" + i(u, "user_id") + "_" + (seq++) + ext;
            uploads.put(rel, img);
            u.addProperty("head_img", rel);
            return new Ok("头像上传成功", o("url", media(r, rel)));
        });
        on("GET_AUTH_CODE", r -> {
            JsonObject u = me(r);
            String code = randomText(16);
            authCodes.put(code, i(u, "user_id"));
            return code;
        });
    }

    /** BIND_PHONE / BIND_MAIL: is_bind "0" unbinds the bound one, any other value binds a new one. */
    private static Object bind(BoxServer.Req r, String key, String what) throws Fail {
        JsonObject u = me(r);
        String v = r.get(key.equals("phone") ? "phone" : "email");
        if (r.get("is_bind").equals("0")) {
            if (s(u, key).isEmpty()) throw fail("尚未绑定" + what);
            if (!v.equalsIgnoreCase(s(u, key))) throw fail(what + "与绑定的不一致");
            checkCode(v, r.get("code"), true);
            u.addProperty(key, "");
            return new Ok("解绑成功", null);
        }
        if (!s(u, key).isEmpty()) throw fail("已绑定" + what + "，请先解绑");
        if (key.equals("phone")) checkPhone(v);
        else checkMail(v);
        JsonObject owner = findUser(key, v);
        if (owner != null) throw fail("该" + what + "已被其他账号绑定");
        checkCode(v, r.get("code"), true);
        u.addProperty(key, v);
        return new Ok("绑定成功", null);
    }
}
