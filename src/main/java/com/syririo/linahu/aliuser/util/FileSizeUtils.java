/*
 * Reads a file's byte count and converts byte counts into B, KB, MB or GB figures rounded to two
 * decimals.
 */
package com.syririo.linahu.aliuser.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {
    /**
     * 获取指定文件大小
     * @return 字节
     * @throws Exception
     */
    public static  long getFileSize(File file) throws Exception
    {
        // When the file is missing it is created empty, an error is logged and 0 is returned. When
        // it exists, the size comes from FileInputStream.available().
        long size = 0;
        if (file.exists()){
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        else{
            file.createNewFile();
            Log.e("获取文件大小","文件不存在!");
        }

        return size;
    }

    /**
     * 按单位换算大小（1:B 2:KB 3:M 4:G），保留两位小数，其他单位返回0
     */
    public static double formatSize(long size,int unit){
        // Locale.US fixes the decimal point as '.', which Double.valueOf requires; a comma
        // separator would make parsing throw. For example, 1536 bytes in unit 2 gives 1.5,
        // formatted as "1.50", parsed back to 1.5.
        DecimalFormat format = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        switch (unit){
            case 1:{ //byte
                return Double.valueOf(format.format(size));
            }
            case 2: { //kb
                return Double.valueOf(format.format(size / 1024.0));
            }
            case 3:{ //M
                return Double.valueOf(format.format(size / (1024.0 * 1024.0)));
            }
            case 4:{ //G
                return Double.valueOf(format.format(size / (1024.0 * 1024.0 * 1024.0)));
            }
            default:{
                // Any unit outside 1 to 4 returns 0.
                return 0;
            }
        }
    }
}
