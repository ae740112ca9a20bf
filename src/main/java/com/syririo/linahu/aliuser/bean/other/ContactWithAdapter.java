/*
 * Holds one row of a multi-type contact list. getItemType tells the list adapter which layout to
 * use; a header row carries word and a content row carries a MyContacts.
 */
package com.syririo.linahu.aliuser.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContactWithAdapter implements MultiItemEntity {

    public static final int HEAD = 1;
    public static final int CONTENT = 2;

    private int itemType;
    private String word;
    private MyContacts myContacts;

    /**
     * Only the field passed in is set and the other stays null, so calling getWord on a row built
     * here returns null.
     */
    public ContactWithAdapter(int itemType, MyContacts myContacts) {
        this.itemType = itemType;
        this.myContacts = myContacts;
    }

    public ContactWithAdapter(int itemType, String word) {
        this.itemType = itemType;
        this.word = word;
    }

    public ContactWithAdapter(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MyContacts getMyContacts() {
        return myContacts;
    }

    public String getWord() {
        return word;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMyContacts(MyContacts myContacts) {
        this.myContacts = myContacts;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
