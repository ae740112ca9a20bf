/*
 * Groups a list of BrandWithSaleCar entries under one word; getList returns and setList stores the
 * same list object, so edits made through either reference are shared.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class BrandWithSaleCarHasTitle {


    private String word;
    private List<BrandWithSaleCar> list;

    public List<BrandWithSaleCar> getList() {
        return list;
    }

    public String getWord() {
        return word;
    }

    public void setList(List<BrandWithSaleCar> list) {
        this.list = list;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
