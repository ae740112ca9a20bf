package com.syririo.linahu.aliuser;

import android.net.Uri;

/**
 * 配置：服务器地址。运行和测试用系统属性 aliuser.baseUrl / aliuser.ipUrl 指向本机的服务器。
 */
public class AppConfig {
    /** 接口根地址，以 / 结尾 */
    public static final String BASE_URL = System.getProperty("aliuser.baseUrl", "http://127.0.0.1:8080/");
    /** 接口主机：发往它的请求才加密 */
    public static final String HOST = Uri.parse(BASE_URL).getHost();
    /** 公网IP查询地址 */
    public static final String IP_URL = System.getProperty("aliuser.ipUrl", BASE_URL);
    /** 文件下载目录（外部存储下） */
    public static final String DOWNLOAD_DIR = "/aliuser/download/";
}
