/*
 * Collects small static helpers used across the app: unit and number formatting, phone masking,
 * list-to-text joining, month and year lists, clipboard and package-manager lookups, multipart
 * upload parts, and password checks. The password encryption path chains several of them:
 * buildSignature concatenates getKeyPrefix, the eight strings from getAgreementText, getKeySuffix
 * and the app name, and encryptPassword passes that text as the key to CryptoUtil.encrypt before
 * splicing in KeyProvider.getKey(). No method keeps state between calls.
 */
package com.syririo.linahu.aliuser.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syririo.linahu.aliuser.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppUtils {
    public static String getKeyPrefix(){
       return "YOUR_KEY_PREFIX";
    }
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results half up: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public static String formatNumber(double number){
        // No grouping and up to eleven fraction digits, so 3.0 becomes "3" and 1.25 stays "1.25",
        // with the decimal separator taken from the default locale.
        DecimalFormat df=new DecimalFormat("###################.###########");
        return df.format(number);
    }
    public static String getKeySuffix(){
        return "YOUR_KEY_SUFFIX";
    }
    public static String getAppName(Context context){
    return context.getResources().getString(R.string.appname);
    }
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            // Any lookup failure returns an empty string, so callers never get null from this
            // path.
            return "";
        }
        return info.versionName;
    }
    /**
     * double保留两位小数
     */
    public static String formatTwoDecimals(double value) {
        // String.format uses the default locale, so the separator can be a comma on some devices:
        // 3.456 gives "3.46" or "3,46".
        return String.format("%.2f", value);
    }
    /**
     * Yields twelve entries, one for each month 1 to 12, each passed through
     * DateUtil.formatTwoDigits.
     */
    public static List<String> getMonthList() {
        List<String> monthList = new ArrayList<>();
        int month = 0;
        while (month <= 11) {
            month++;
            monthList.add(DateUtil.formatTwoDigits(month));
        }
        return monthList;
    }
    public static List<MultipartBody.Part> buildImageParts(List<File> imageFiles, List<String> keyList) {
        // Every part uses the form field name "file" and the file's own name as its filename, in
        // the same order as imageFiles.
        List<MultipartBody.Part> parts = new ArrayList<>(imageFiles.size());
        for (int i = 0; i < imageFiles.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFiles.get(i));
            parts.add(MultipartBody.Part.createFormData("file", imageFiles.get(i).getName(), requestBody));
        }
        return parts;
    }
    public static List<MultipartBody.Part> filesToParts(List<File> imageFiles, List<String> keyList) {
        return buildImageParts(imageFiles, keyList);
    }
    public static String formatMoney(double value) {
        return formatTwoDecimals(value);
    }
    public static String formatMobile(String phone) {
        return maskPhone(phone);
    }
    public static String maskPhone(String phone) {
        // The phone must have at least seven characters or substring throws; "13812345678" becomes
        // "138****5678", replacing characters 3 to 6.
        return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }
    public static StringBuffer getAgreementText(Context context){
        StringBuffer stringBuffer=new StringBuffer();
        // The eight resources are appended in this fixed order; buildSignature embeds the result,
        // so changing the order or the set changes the encryption key.
        stringBuffer
                .append(context.getResources().getString(R.string.year))
                .append(context.getResources().getString(R.string.yue))
                .append(context.getResources().getString(R.string.ri))
                .append(context.getResources().getString(R.string.ri2))
                .append(context.getResources().getString(R.string.shi))
                .append(context.getResources().getString(R.string.fen))
                .append(context.getResources().getString(R.string.miao))
                .append(context.getResources().getString(R.string.miao2));
        return stringBuffer;
    }
    public static boolean isPackageInstalled(Context context, String pkgName) {
        //getPackageManager()获取当前应用程序的PackageManager
        PackageManager pm = context.getPackageManager();
        //获取手机内中安装的所有应用程序包名信息的集合
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        boolean isInstalled = false;
        if (!packs.isEmpty()) {
            for (int i = 0; i < packs.size(); i++) {
                // A null pkgName throws here, unlike isPackageInstalledChecked, which returns
                // false first.
                if (pkgName.equals(packs.get(i).packageName)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }
    public static List<String> getDayList(){
        // Despite the name, builds 30 year strings starting one year before the current one, e.g.
        // 2023 through 2052 when the current year is 2024.
        int currYear= DateUtil.getYear(Calendar.getInstance());
        int firstYear=currYear-1;
        int i=0;
        List<String> dayList=new ArrayList<>();
        while (i<30){
            dayList.add(""+firstYear);
            firstYear++;
            i++;
        }
        return dayList;
    }
    /**
     * list转 String [1,2,3....]去掉[]  ,前后没有空格
     */
    public static String joinWithComma(List<String> list) {
        // "[a, b, c]" becomes "a,b,c" and an empty list gives ""; spaces inside the elements
        // themselves are removed too.
        return list.toString().substring(1,list.toString().length()-1).replace(" ","");
    }
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
    }
    public static Bitmap decodeBitmap(byte[] bitmapBytes){
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    }
    public static String encryptPassword(String password,Context context)throws Exception{
        String encodePassword= CryptoUtil.encrypt(password,AppUtils.buildSignature(context));
        StringBuffer stringBuffer=new StringBuffer(encodePassword);
        // KeyProvider.getKey() is inserted five characters before the end of the ciphertext, so
        // the encrypted text must be at least five characters long or insert throws.
        stringBuffer.insert(stringBuffer.length()-5, KeyProvider.getKey());
        return stringBuffer.toString();
    }
    public static String encrypt(String password,Context context)throws Exception{
        return encryptPassword(password,context);
    }
    /**
     * The concatenation order is part of the key passed to CryptoUtil.encrypt; any change alters
     * every encrypted password.
     */
    public static String buildSignature(Context context){
        StringBuffer buffer=new StringBuffer();
        buffer.append(getKeyPrefix())
                .append(getAgreementText(context))
                .append(getKeySuffix())
                .append(getAppName(context));
        return buffer.toString();
    }
    public  static boolean isPackageInstalledChecked(Context context,String pkgName) {
        // Returns false for null or empty names before the package manager is queried.
        if(pkgName==null||pkgName.isEmpty()){
            return false;
        }
        //getPackageManager()获取当前应用程序的PackageManager
        PackageManager pm = context.getPackageManager();
        //获取手机内中安装的所有应用程序包名信息的集合
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        boolean isInstalled = false;
        if(packs==null||packs.isEmpty()){
            return isInstalled;
        }
        for (int i = 0; i < packs.size(); i++) {
            if (pkgName.equals(packs.get(i).packageName)) {
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }
    public static    boolean isValidPassword(String password){
        // Accepts 6 to 12 ASCII letters and digits that are neither all digits nor all letters:
        // "abc123" passes, while "123456" and "abcdef" fail.
        String regex="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$"; //密码6-12位必须包含数字和字母
        if(com.blankj.utilcode.util.RegexUtils.isMatch(regex,password)){
            return true;
        }
        return false;
    }

}
