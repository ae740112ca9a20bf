/*
 * Reads each phone row from the device contacts provider into a list of name and number pairs,
 * sorted by the primary sort key, with dashes and spaces stripped from each number. Any exception
 * is printed and the list built so far is returned. A caller therefore gets an empty or partial
 * list rather than an error, for example when the contacts read permission has not been granted.
 */
package com.syririo.linahu.aliuser.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.syririo.linahu.aliuser.bean.other.MyContacts;

import java.util.ArrayList;

public class ContactsUtil {

    // 联系人电话的Uri
    private static final Uri CONTENTS_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    // 联系人名称
    private static final String CONTENTS_NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    // 联系人电话
    private static final String CONTACTS_NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
    private static final String SORT_ORDER = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY;

    /**
     * 查询出来的字段的集合
     */
    private static final String[] projection = new String[]{
            CONTENTS_NAME,
            CONTACTS_NUMBER
    };

    public static ArrayList<MyContacts> getContacts(Context context) {
        ArrayList<MyContacts> list = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();

        Cursor cursor = null;

        try {
            cursor = cr.query(CONTENTS_URI, projection, null, null, SORT_ORDER);
            if (cursor != null) {
                int numberIndex = cursor.getColumnIndex(CONTACTS_NUMBER);
                int nameIndex = cursor.getColumnIndex(CONTENTS_NAME);

                // The query runs over phone rows, so a contact with several numbers yields one
                // entry per number.
                while (cursor.moveToNext()) {
                    String number = cursor.getString(numberIndex);
                    String name = cursor.getString(nameIndex);
                    // A null number throws here and ends the loop, keeping the entries added
                    // before it.
                    number = number.replace("-", "");
                    // 去掉号码中的空格
                    number = number.replace(" ", "");
                    MyContacts myContacts = new MyContacts(name, number);
                    list.add(myContacts);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when the loop stops on an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

}
