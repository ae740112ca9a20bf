// Stand-in for the app's own server (see AppServer): the endpoints of profile, avatar, real-name certification, sign-order identification, credit limit.
package com.syririo.linahu.aliuser.server;

class CertificateEndpoints {

    static void register(AppServer server) {
        // 更新头像：上传后得到的地址成为用户的头像
        server.route("user/updateHeadImg", call -> {
            String headImage = call.str("headImage");
            if (headImage == null || headImage.isEmpty()) {
                throw new AppServer.ServerError(1, "头像不能为空");
            }
            call.user().info.addProperty("user_head_image", headImage);
            return "";
        });
    }
}
