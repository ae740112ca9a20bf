/*
 * Formats a double to exactly two decimals with DecimalFormat's default HALF_EVEN rounding and the
 * default locale's symbols.
 */
package com.syririo.linahu.aliuser.util;

import java.text.DecimalFormat;

public class MoneyFormat {

    /**
     * 金额、距离保留两位小数，如 3 -> "3.00"
     */
    public static String format(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
