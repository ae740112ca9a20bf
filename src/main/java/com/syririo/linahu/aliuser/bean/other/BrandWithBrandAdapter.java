/*
 * Wraps one row of a multi-type list for a BaseRecyclerViewAdapterHelper adapter. The adapter
 * reads getItemType to pick a layout, then reads word for a header row or brandWithSaleCar for a
 * content row.
 */
package com.syririo.linahu.aliuser.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syririo.linahu.aliuser.bean.BrandWithSaleCar;

public class BrandWithBrandAdapter implements MultiItemEntity{

    /**
     * Type codes returned by getItemType; nothing here checks that itemType is one of them.
     */
    public static final int HEAD = 1;
    public static final int CONTENT = 2;

    private int itemType;
    private String word;
    private BrandWithSaleCar brandWithSaleCar;

    public BrandWithBrandAdapter(int itemType, BrandWithSaleCar brandWithSaleCar) {
        this.itemType = itemType;
        this.brandWithSaleCar = brandWithSaleCar;
    }

    public BrandWithBrandAdapter(int itemType, String word) {
        this.itemType = itemType;
        this.word = word;
    }

    /**
     * Leaves both word and brandWithSaleCar null, so a row built this way carries no payload.
     */
    public BrandWithBrandAdapter(int itemType) {
        this.itemType = itemType;
    }

    public BrandWithSaleCar getBrandWithSaleCar() {
        return brandWithSaleCar;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getWord() {
        return word;
    }

    public void setBrandWithSaleCar(BrandWithSaleCar brandWithSaleCar) {
        this.brandWithSaleCar = brandWithSaleCar;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
