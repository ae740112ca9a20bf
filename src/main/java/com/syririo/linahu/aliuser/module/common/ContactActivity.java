/*
 * Shows the device's contacts as a list grouped under first-letter headers and returns the chosen
 * contact's mobile number to the caller. initView builds the adapter and a loader, then asks for
 * READ_CONTACTS. Once permission is granted, a fresh ContactsLoadTask runs, and its callback
 * stores the loaded list and calls groupContacts. groupContacts gives each contact a one-character
 * group key, buckets the contacts by key, and rebuilds the adapter rows as a header followed by
 * that group's contacts, in sortedLetters order. The side bar scrolls to a header row, and tapping
 * a contact sends its number back and finishes.
 */
package com.syririo.linahu.aliuser.module.common;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenliu.sidebar.ISideBarSelectCallBack;
import com.allenliu.sidebar.SideBar;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.other.ContactWithAdapter;
import com.syririo.linahu.aliuser.bean.other.MyContacts;
import com.syririo.linahu.aliuser.contacts.ContactsLoadTask;
import com.syririo.linahu.aliuser.module.common.adapter.ContactAdapter;
import com.syririo.linahu.aliuser.util.PinyinUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ContactActivity extends BaseActivitySimple {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.rcv_contact)
    RecyclerView rcvContact;

    @BindView(R.id.side_bar)
    SideBar side_bar;


    /**
     * Flat row list of type-1 header rows and type-2 contact rows. groupContacts assigns a new
     * list here and passes it to replaceData, and the contact click listener indexes this list by
     * adapter position.
     */
    private List<ContactWithAdapter> contacts = new ArrayList<>();
    /**
     * Raw contacts from the latest load; groupContacts writes a group key into each one through
     * setPre.
     */
    private List<MyContacts> myContacts = new ArrayList<>();

    ContactAdapter contactAdapter;

    ContactsLoadTask contactLoader;

    // Letter groups sorted alphabetically; groups not starting with a letter go last
    Set<String> sortedLetters = new TreeSet<>(new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            // A non-letter lhs always sorts after rhs, and a non-letter rhs sorts after a letter
            // lhs. For keys "b", "#", "a" this gives a, b, #, with the letters ordered by
            // String.compareTo.
            if (!PinyinUtil.isLetter(lhs.charAt(0))) {
                return 1;
            } else if (!PinyinUtil.isLetter(rhs.charAt(0))) {
                return -1;
            } else {
                return lhs.compareTo(rhs);
            }
        }
    });

    /**
     * Picks the empty or content state from the adapter's row count, so it has to run after
     * replaceData; zero loaded contacts shows the empty view.
     */
    private void updateStatusView() {
        if (contactAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("通讯录");
        toolBar.setBackListener(v -> finish());
        // This loader is never executed. requestPermission and onDestroy both call cancel on
        // contactLoader, and this assignment gives them a task before any load has started.
        contactLoader = new ContactsLoadTask(this);
        contactLoader.setCallback(contactInfo -> {
            myContacts = contactInfo;
            groupContacts();
        });
        contactAdapter = new ContactAdapter(contacts);
        rcvContact.setAdapter(contactAdapter);
        // The permission request comes after the adapter is set, because a granted request ends in
        // groupContacts, which uses contactAdapter.
        requestPermission();
        setListeners();
    }

    public void requestPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean b1) {
                        // Each grant cancels the current task and builds and executes a new one,
                        // so a retry tap starts a fresh load instead of reusing the earlier task.
                        if (b1) {
                            contactLoader.cancel(true);
                            contactLoader = new ContactsLoadTask(ContactActivity.this);
                            contactLoader.setCallback(contactInfo -> {
                                myContacts = contactInfo;
                                groupContacts();
                            });
                            contactLoader.execute();
                        } else {
                            // On denial only a toast is shown and the status view keeps its state;
                            // the retry click set in setListeners asks again.
                            ToastUtil.showToast("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });
        side_bar.setOnStrSelectCallBack(new ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int posi, String selectStr) {
                // Linear scan for the first header row (type 1) whose word equals the selected
                // side-bar string, which is then scrolled to the top with zero offset. Header
                // words are upper case, so the bar's strings must match that case to be found. If
                // nothing matches, nothing scrolls. The cast requires the RecyclerView's layout
                // manager to be a LinearLayoutManager.
                for (int i = 0; i < contactAdapter.getData().size(); i++) {
                    if (contactAdapter.getItem(i).getItemType() == 1) {
                        if (contactAdapter.getItem(i).getWord().equals(selectStr)) {
                            ((LinearLayoutManager) rcvContact.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            }
        });

        // Marks the tapped contact checked, puts its mobile under "mobile" in the launching
        // intent, returns it with RESULT_OK and closes. pos indexes the contacts list, which holds
        // header rows too.
        contactAdapter.setListener((pos, isChecked) -> {
            contacts.get(pos).getMyContacts().setChecked(isChecked);
            contactAdapter.notifyDataSetChanged();
            Intent intent = getIntent();
            intent.putExtra("mobile", contacts.get(pos).getMyContacts().getMobile());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    public void groupContacts() {
        String pinyin = "";
        String firstletter = "";
        // Key rule: a leading letter gives its lower-case form, and a leading Chinese character
        // gives the lower-cased first character of its first pinyin reading. Any other first
        // character, or an empty name, gives "#". For example, "Bob" gives "b" and "9x" gives "#".
        for (MyContacts contactBean : myContacts) {
            pinyin = contactBean.getName();
            if (!pinyin.isEmpty()) {
                char e = pinyin.charAt(0);
                if (PinyinUtil.isLetter(e)) {
                    firstletter = String.valueOf(e).toLowerCase();
                    contactBean.setPre(firstletter);
                } else if (PinyinUtil.isChinese(e)) {
                    String[] asciis = PinyinUtil.toPinyin(e);
                    firstletter = String.valueOf(asciis[0].charAt(0)).toLowerCase();
                    contactBean.setPre(firstletter);
                } else {
                    contactBean.setPre("#");
                }
            } else {
                contactBean.setPre("#");
            }
        }
        // Buckets contacts by key, keeping load order within each bucket; for a key already
        // present, put stores the same list again.
        Map<String, List<MyContacts>> groupedContacts = new HashMap<>();
        for (MyContacts contactBean : myContacts) {
            List<MyContacts> lists;
            if (groupedContacts.get(contactBean.getPre()) == null) {
                lists = new ArrayList<>();
                lists.add(contactBean);
            } else {
                lists = groupedContacts.get(contactBean.getPre());
                lists.add(contactBean);
            }
            groupedContacts.put(contactBean.getPre(), lists);
        }
        Log.e("map", "grouped " + groupedContacts.size());
        // Rebuilt from scratch each call. Every key adds an upper-cased header row (type 1), then
        // one type-2 row per contact. For example, keys a and # holding 2 and 1 contacts give rows
        // A, contact, contact, #, contact.
        contacts = new ArrayList<>();
        Set<String> strings = groupedContacts.keySet();
        sortedLetters.addAll(strings);
        for (String sortedGroupName : sortedLetters) {
            contacts.add(new ContactWithAdapter(1, sortedGroupName.toUpperCase()));
            for (MyContacts contact : groupedContacts.get(sortedGroupName)) {
                contacts.add(new ContactWithAdapter(2, contact));
            }
        }
        contactAdapter.replaceData(contacts);
        updateStatusView();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels whichever loader is current, including the unexecuted one from initView when
        // permission was never granted.
        contactLoader.cancel(true);
    }
}
