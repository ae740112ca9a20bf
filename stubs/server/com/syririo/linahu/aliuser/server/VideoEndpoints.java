// Stand-in for the app's own server (see AppServer): the endpoints of the home feed's videos, watching, collecting,
// commenting, reporting and publishing videos. Videos, collections, comments and reports are ServerState tables.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

class VideoEndpoints {

    static void register(AppServer server) {
        // 上传视频：存下视频，并为它画一张封面（取不了视频帧，封面是一张纯色图）
        server.route("file/uploadVideo", call -> {
            call.user();
            if (call.uploads.isEmpty()) {
                throw new AppServer.ServerError(1, "请选择视频");
            }
            JsonObject info = new JsonObject();
            info.addProperty("videoPath", call.store(call.uploads.get(0)));
            info.addProperty("imagePath", call.store(new AppServer.Upload("cover", "cover.png", cover())));
            return info;
        });

        // 发布视频
        server.route("video/add", call -> {
            int userId = call.user().id();
            if (call.str("url") == null || call.str("depict") == null || call.str("depict").isEmpty()) {
                throw new AppServer.ServerError(1, "请输入视频描述");
            }
            JsonObject video = new JsonObject();
            video.addProperty("Id", call.state.nextId());
            video.addProperty("user_id", userId);
            video.addProperty("url", call.str("url"));
            video.addProperty("cover", call.str("cover"));
            video.addProperty("depict", call.str("depict"));
            video.addProperty("create_time", ServerState.now());
            call.state.table("videos").add(0, video);
            return "";
        });

        // 全部视频、我发布的、我收藏的，最新的在前
        server.route("video/allList", call -> list(call, v -> true));
        server.route("video/myList", call -> {
            int userId = call.user().id();
            return list(call, v -> v.get("user_id").getAsInt() == userId);
        });
        server.route("video/myCollList", call -> {
            int userId = call.user().id();
            return list(call, v -> collected(call.state, userId, v.get("Id").getAsInt()));
        });
        server.route("video/num", call -> {
            int userId = call.user().id();
            JsonObject count = new JsonObject();
            count.addProperty("video_num", call.state.table("videos").stream().filter(v -> v.get("user_id").getAsInt() == userId).count());
            count.addProperty("coll_num", call.state.table("videoCollections").stream().filter(c -> c.get("user_id").getAsInt() == userId).count());
            return count;
        });

        // 删除：type 0 删我发布的视频，type 1 取消这些收藏
        server.route("video/videoDelete", call -> {
            int userId = call.user().id();
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : call.params.getAsJsonArray("ids")) {
                ids.add(id.getAsInt());
            }
            if (call.integer("type", 0) == 0) {
                call.state.table("videos").removeIf(v -> v.get("user_id").getAsInt() == userId && ids.contains(v.get("Id").getAsInt()));
            } else {
                call.state.table("videoCollections").removeIf(c -> c.get("user_id").getAsInt() == userId && ids.contains(c.get("video_id").getAsInt()));
            }
            return "";
        });

        // 收藏、取消收藏
        server.route("video/videocollection/add", call -> {
            int userId = call.user().id(), videoId = video(call).get("Id").getAsInt();
            if (collected(call.state, userId, videoId)) {
                throw new AppServer.ServerError(1, "已收藏过该视频");
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("user_id", userId);
            collection.addProperty("video_id", videoId);
            call.state.table("videoCollections").add(collection);
            return "";
        });
        server.route("video/videocollection/cancle", call -> {
            int userId = call.user().id(), videoId = video(call).get("Id").getAsInt();
            if (!call.state.table("videoCollections").removeIf(c -> c.get("user_id").getAsInt() == userId
                    && c.get("video_id").getAsInt() == videoId)) {
                throw new AppServer.ServerError(1, "还没有收藏该视频");
            }
            return "";
        });

        // 评论：发表和分页列表（最新的在前）
        server.route("video/videocomment/add", call -> {
            ServerState.UserRecord user = call.user();
            int videoId = video(call).get("Id").getAsInt();
            String content = call.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new AppServer.ServerError(1, "请输入评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("Id", call.state.nextId());
            comment.addProperty("video_id", videoId);
            comment.addProperty("user_id", user.id());
            comment.addProperty("content", content);
            comment.addProperty("create_time", ServerState.now());
            call.state.table("videoComments").add(0, comment);
            return "";
        });
        server.route("video/videocomment/list", call -> {
            int videoId = video(call).get("Id").getAsInt();
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : call.state.table("videoComments")) {
                if (c.get("video_id").getAsInt() == videoId) {
                    JsonObject shown = c.deepCopy();
                    ServerState.UserRecord author = call.state.userById(c.get("user_id").getAsInt());
                    shown.addProperty("user_name", author.info.get("user_name").getAsString());
                    shown.add("head_image", author.info.get("head_image"));
                    comments.add(shown);
                }
            }
            return Endpoints.page(comments, call.integer("page", 1), call.integer("pagesize", 20));
        });

        // 举报
        server.route("report/video/", call -> {
            int userId = call.user().id(), videoId = video(call).get("Id").getAsInt();
            JsonObject report = new JsonObject();
            report.addProperty("user_id", userId);
            report.addProperty("video_id", videoId);
            report.addProperty("content", call.str("content"));
            call.state.table("videoReports").add(report);
            return "";
        });
    }

    /** The newest videos, as the home feed shows them to the caller. */
    static List<JsonObject> newest(AppServer.Call call, int count) {
        List<JsonObject> shown = new ArrayList<>();
        call.state.table("videos").stream().limit(count).forEach(v -> shown.add(shown(call, v)));
        return shown;
    }

    private static JsonObject list(AppServer.Call call, Predicate<JsonObject> wanted) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject v : call.state.table("videos")) {
            if (wanted.test(v)) {
                shown.add(shown(call, v));
            }
        }
        return Endpoints.page(shown, call.integer("page", 1), call.integer("pagesize", 20));
    }

    /** A video with its poster, its counts, and whether the caller (if signed in) collected it. */
    private static JsonObject shown(AppServer.Call call, JsonObject video) {
        JsonObject shown = video.deepCopy();
        int videoId = video.get("Id").getAsInt();
        ServerState.UserRecord poster = call.state.userById(video.get("user_id").getAsInt());
        ServerState.UserRecord viewer = call.token == null ? null : call.state.sessions.get(call.token);
        shown.addProperty("user_name", poster.info.get("user_name").getAsString());
        shown.add("head_image", poster.info.get("head_image"));
        shown.addProperty("coll_num", call.state.table("videoCollections").stream().filter(c -> c.get("video_id").getAsInt() == videoId).count());
        shown.addProperty("comm_num", call.state.table("videoComments").stream().filter(c -> c.get("video_id").getAsInt() == videoId).count());
        shown.addProperty("collection", viewer != null && collected(call.state, viewer.id(), videoId) ? 1 : 0);
        return shown;
    }

    private static boolean collected(ServerState state, int userId, int videoId) {
        return state.table("videoCollections").stream().anyMatch(c -> c.get("user_id").getAsInt() == userId
                && c.get("video_id").getAsInt() == videoId);
    }

    private static JsonObject video(AppServer.Call call) {
        int id = call.integer("video_id", 0);
        return call.state.table("videos").stream().filter(v -> v.get("Id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new AppServer.ServerError(1, "视频不存在"));
    }

    private static byte[] cover() {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(0x55, 0x66, 0x77));
        g.fillRect(0, 0, 160, 90);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
