/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a Chinese relative-time label by measuring its
 * distance from the current time.
 */
package com.syririo.linahu.aliuser.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgoUtils {

    public static String formatTimeAgo(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 首先声明一个date类型
        Date date = new Date(System.currentTimeMillis());
        // Formatting now and parsing it back drops the milliseconds, so both dates carry
        // whole-second precision.
        String currTime = sdf.format(date);
        Date currentDate1 = null;
        Date currentDate = null;
        try {
            // 直接使用sdf格式化一个字符串类型的date
            currentDate = sdf.parse(currTime);
            currentDate1 = sdf.parse(time);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            // An unparseable or null time yields an empty string.
            return "";
        }
        // min holds the difference in seconds, not minutes; a future time is negative and falls
        // into the first branch.
        int min = (int) ((currentDate.getTime() - currentDate1.getTime()) / 1000);
        String time1 = "";
        if (min < 60) {
            time1 = "刚刚";
        } else if (min >= 60 && min < 60 * 30) {
            // For example, 150 seconds gives 150 / 60 = 2 in "2分钟前".
            time1 = min / 60 + "分钟前";
        } else if (min >= 60 * 30 && min < 60 * 60) {
            time1 = "半小时前";
        } else if (min >= 60 * 60 && min < 60 * 60 * 24) {
            time1 = min / 60 / 60 + "小时前";
        } else if (min >= 60 * 60 * 24 && min < 60 * 60 * 24 * 15) {
            time1 = min / 60 / 60 / 24 + "天前";
        } else if (min >= 60 * 60 * 24 * 15 && min < 60 * 60 * 24 * 30) {
            time1 = "半个月前";
        } else if (min >= 60 * 60 * 24 * 30 && min < 60 * 60 * 24 * 30 * 6) {
            // Months count as 30 days and years as 360 days; 90 days gives 7776000 / 2592000 = 3
            // in "3月前".
            time1 = min / 60 / 60 / 24 / 30 + "月前";
        } else if (min >= 60 * 60 * 24 * 30 * 6 && min < 60 * 60 * 24 * 30 * 12) {
            time1 = "半年前";
        } else if (min >= 60 * 60 * 24 * 30 * 12) {
            time1 = min / 60 / 60 / 24 / 30 / 12 + "年前";
        }
        return time1;
    }
}
