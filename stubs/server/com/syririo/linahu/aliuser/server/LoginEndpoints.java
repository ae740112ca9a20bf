// Stand-in for the app's own server (see AppServer): the endpoints of log in, register, passwords, fingerprint, settings, feedback.
// Records: state.table("sms") {mobile, code, type} (the SMS gateway's part), "slider" the puzzle last drawn {x, y},
// "devices" {user_id, mach} the devices an account has proved with an SMS code, "fingerprints" {user_id} accounts
// that confirmed their password to turn on fingerprint login, "advises" {user_id, content, create_time}.
// 412 rule: a password login from a device (mach) that the account has not yet proved with an SMS code (register,
// code login, or the safety check) asks for the safety check.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.imageio.ImageIO;

public class LoginEndpoints {

    /** 密码中插入的密钥（App 的 KeyProvider） */
    static final String PASSWORD_KEY = "YOUR_KEY_SUFFIX";
    static final int IMG_W = 300, IMG_H = 150, PIECE = 50;
    private static final Random RANDOM = new Random();

    static void register(AppServer server) {
        // 滑块验证码：画一张带缺口的图和拼块，记住缺口的位置
        server.route("slider/captcha", call -> {
            int x = 60 + RANDOM.nextInt(IMG_W - PIECE - 70), y = 10 + RANDOM.nextInt(IMG_H - PIECE - 20);
            BufferedImage source = new BufferedImage(IMG_W, IMG_H, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = source.createGraphics();
            g.setColor(new Color(70, 130, 180));
            g.fillRect(0, 0, IMG_W, IMG_H);
            g.setColor(new Color(240, 200, 80));
            g.fillOval(x, y, PIECE, PIECE);
            BufferedImage piece = source.getSubimage(x, y, PIECE, PIECE);
            BufferedImage modified = new BufferedImage(IMG_W, IMG_H, BufferedImage.TYPE_INT_RGB);
            Graphics2D m = modified.createGraphics();
            m.drawImage(source, 0, 0, null);
            m.setColor(Color.GRAY);
            m.fillRect(x, y, PIECE, PIECE);
            List<JsonObject> drawn = call.state.table("slider");
            drawn.clear();
            JsonObject puzzle = new JsonObject();
            puzzle.addProperty("x", x);
            puzzle.addProperty("y", y);
            drawn.add(puzzle);
            JsonObject answer = new JsonObject();
            answer.addProperty("img_width", IMG_W);
            answer.addProperty("img_height", IMG_H);
            answer.addProperty("puzzle_width", PIECE);
            answer.addProperty("puzzle_height", PIECE);
            answer.addProperty("puzzle_y_axis", y);
            answer.addProperty("source_img", png(source));
            answer.addProperty("modify_img", png(modified));
            answer.addProperty("puzzle_img", png(piece));
            return answer;
        });

        // 滑块拖到的位置与缺口相差 5 以内即通过，然后给该手机号发短信验证码；每张图只验一次
        server.route("captcha", call -> {
            List<JsonObject> drawn = call.state.table("slider");
            if (drawn.isEmpty()) {
                throw new AppServer.ServerError(413, "验证码已过期，请重试");
            }
            JsonObject puzzle = drawn.remove(0);
            if (Math.abs(Double.parseDouble(call.str("distance")) - puzzle.get("x").getAsInt()) > 5) {
                throw new AppServer.ServerError(400, "验证失败，请重试");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", call.str("mobile"));
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("type", call.integer("type", 0));
            call.state.table("sms").add(sms);
            return "";
        });

        // 密码登录
        server.route("phoneLogin", call -> {
            ServerState.UserRecord user = existing(call);
            if (!digest(server, call.str("password")).equals(user.password)) {
                throw new AppServer.ServerError(400, "密码错误");
            }
            if (!knownDevice(call.state, user, call.str("mach"))) {
                throw new AppServer.ServerError(412, "新设备登录，请进行安全验证");
            }
            return session(call.state, user);
        });

        // 验证码登录（codeLogin），和密码登录后的安全验证（login）：验过短信的设备记为该账号的设备
        AppServer.Handler codeLogin = call -> {
            ServerState.UserRecord user = existing(call);
            checkSms(call.state, call.str("mobile"), call.str("captcha"));
            addDevice(call.state, user, call.str("mach"));
            return session(call.state, user);
        };
        server.route("codeLogin", codeLogin);
        server.route("login", codeLogin);

        // 指纹登录：账号已验过密码开通指纹登录，且是在该账号验过短信的设备上
        server.route("login_fingerprint", call -> {
            ServerState.UserRecord user = existing(call);
            boolean opened = call.state.table("fingerprints").stream().anyMatch(f -> f.get("user_id").getAsInt() == user.id());
            if (!opened || !knownDevice(call.state, user, call.str("mach"))) {
                throw new AppServer.ServerError(400, "该设备未开通指纹登录，请用其他方式登录");
            }
            return session(call.state, user);
        });

        // 注册：手机号未注册，验证码正确；注册后即登录
        server.route("regist", call -> {
            String mobile = call.str("mobile");
            if (call.state.usersByMobile.containsKey(mobile)) {
                throw new AppServer.ServerError(400, "该手机号已注册");
            }
            checkSms(call.state, mobile, call.str("captcha"));
            ServerState.UserRecord user = call.state.addUser(mobile, "");
            user.password = digest(server, call.str("password"));
            addDevice(call.state, user, call.str("mach"));
            return session(call.state, user);
        });

        // 忘记密码 / 修改密码：验证码正确后换成新密码
        server.route("resetPassword", call -> {
            ServerState.UserRecord user = existing(call);
            checkSms(call.state, user.info.get("mobile").getAsString(), call.str("captcha"));
            user.password = digest(server, call.str("password"));
            return "";
        });

        // 开通指纹登录前验证登录密码：正确时记下该账号已开通
        server.route("check_password", call -> {
            ServerState.UserRecord user = call.user();
            boolean right = digest(server, call.str("password")).equals(user.password);
            if (right) {
                JsonObject opened = new JsonObject();
                opened.addProperty("user_id", user.id());
                call.state.table("fingerprints").add(opened);
            }
            return right;
        });

        // 退出登录：结束这次会话
        server.route("logout", call -> {
            call.user();
            call.state.sessions.remove(call.token);
            return "";
        });

        // 注销账号：删除账号和它的所有会话
        server.route("deleteAccount", call -> {
            ServerState.UserRecord user = call.user();
            call.state.usersByMobile.remove(user.info.get("mobile").getAsString());
            call.state.sessions.values().removeIf(u -> u == user);
            return "";
        });

        // 意见反馈：记在用户名下
        server.route("advise/add", call -> {
            JsonObject advise = new JsonObject();
            advise.addProperty("user_id", call.user().id());
            advise.addProperty("content", call.str("content"));
            advise.addProperty("create_time", ServerState.now());
            call.state.table("advises").add(advise);
            return "";
        });
    }

    /** 请求中手机号的账号，没有则拒绝 */
    static ServerState.UserRecord existing(AppServer.Call call) {
        ServerState.UserRecord user = call.state.usersByMobile.get(call.str("mobile"));
        if (user == null) {
            throw new AppServer.ServerError(400, "该手机号未注册");
        }
        return user;
    }

    /** 核对发给该手机号的最近一条短信验证码，用过即作废 */
    public static void checkSms(ServerState state, String mobile, String code) {
        List<JsonObject> sms = state.table("sms");
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i).get("mobile").getAsString().equals(mobile)) {
                if (sms.get(i).get("code").getAsString().equals(code)) {
                    sms.remove(i);
                    return;
                }
                break;
            }
        }
        throw new AppServer.ServerError(400, "验证码错误");
    }

    /** App 发来的密码：MD5 摘要加密后，在倒数第 5 位前插入密钥；还原出 MD5 摘要 */
    public static String digest(AppServer server, String sent) {
        try {
            int at = sent.length() - 5 - PASSWORD_KEY.length();
            return ServerCrypto.decrypt(sent.substring(0, at) + sent.substring(at + PASSWORD_KEY.length()), server.secret);
        } catch (Exception e) {
            throw new AppServer.ServerError(400, "密码错误");
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean knownDevice(ServerState state, ServerState.UserRecord user, String mach) {
        return mach != null && state.table("devices").stream()
                .anyMatch(d -> d.get("user_id").getAsInt() == user.id() && Objects.equals(mach, d.get("mach").getAsString()));
    }

    static void addDevice(ServerState state, ServerState.UserRecord user, String mach) {
        if (mach != null && !knownDevice(state, user, mach)) {
            JsonObject device = new JsonObject();
            device.addProperty("user_id", user.id());
            device.addProperty("mach", mach);
            state.table("devices").add(device);
        }
    }

    /** 登录成功：新会话的 token 和用户信息（App 的 LoginResponse） */
    static JsonObject session(ServerState state, ServerState.UserRecord user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("token", state.openSession(user));
        answer.add("userInfo", user.info);
        return answer;
    }

    private static String png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
