/*
 * Loads the device contacts through ContactsUtil on a background thread and hands the list to a
 * callback on the main thread. setCallback must be called before the task finishes. Callback lets
 * a caller implement onExecuteSuccess instead of onContactsLoaded.
 */
package com.syririo.linahu.aliuser.contacts;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.syririo.linahu.aliuser.bean.other.MyContacts;
import com.syririo.linahu.aliuser.util.ContactsUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactsLoadTask extends AsyncTask<Void, Void, List<MyContacts>> {
    private ContactsCallback callback;
    private Context context;

    public interface ContactsCallback {
        void onContactsLoaded(List<MyContacts> list);
    }

    /** 以 onExecuteSuccess 接收通讯录 */
    public interface Callback extends ContactsCallback {
        void onExecuteSuccess(List<MyContacts> contactList);

        /**
         * This default bridges the two interfaces, so a Callback only needs to implement
         * onExecuteSuccess.
         */
        @Override
        default void onContactsLoaded(List<MyContacts> list) {
            onExecuteSuccess(list);
        }
    }

    public ContactsLoadTask(Context context) {
        this.context = context;
    }

    public void setCallback(ContactsCallback callback) {
        this.callback = callback;
    }

    protected List<MyContacts> doInBackground(Void... voids) {
        // When the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the
        // callback is not invoked for this null result.
        if (isCancelled()) {
            return null;
        }
        ArrayList<MyContacts> contacts = ContactsUtil.getContacts(context);
        // The number of loaded contacts is written to the log at error level on every load.
        Log.e("contact", "loaded " + (contacts == null ? 0 : contacts.size()));
        return contacts;
    }

    protected void onPostExecute(List<MyContacts> myContactsBeans) {
        super.onPostExecute(myContactsBeans);
        // Runs on the main thread; the callback must already be set, and the list may be null if
        // ContactsUtil returned null.
        callback.onContactsLoaded(myContactsBeans);
    }
}
