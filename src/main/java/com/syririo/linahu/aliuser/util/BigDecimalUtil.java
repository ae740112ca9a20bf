/*
 * Rounds a double half-up to two decimals and returns it without exponent notation.
 */
package com.syririo.linahu.aliuser.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {

    /**
     * 四舍五入保留两位小数，如 2.005 -> "2.01"
     */
    public static String formatTwoDecimals(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.005 stays 2.005 and rounds up
        // instead of drifting just below it.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
