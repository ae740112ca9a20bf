/*
 * Subclasses the push SDK's PushService without adding any behaviour.
 */
package com.syririo.linahu.aliuser.getui;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {

}
