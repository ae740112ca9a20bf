// Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface), not served: the verification result (1000 is a pass).
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
}
