// Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface), not served: a plain stand-in; face verification is a device/outside service.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
