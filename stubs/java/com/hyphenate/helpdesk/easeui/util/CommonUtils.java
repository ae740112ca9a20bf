// Stand-in for the Easemob customer-service UI kit (com.hyphenate.helpdesk.easeui.util), not served: a plain stand-in.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.Message;

public class CommonUtils {
    public static String getMessageDigest(Message message, Context context) {
        // Always empty here, not a digest of the message.
        return "";
    }
}
