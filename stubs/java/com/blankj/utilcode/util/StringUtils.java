// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util), not served: the members this app calls.
package com.blankj.utilcode.util;

public final class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
