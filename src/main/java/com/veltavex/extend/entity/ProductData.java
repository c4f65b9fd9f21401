/*
 * Represents one entry in a product list. It has id, name and image fields for both a product and
 * a category, a cateFlag String and a boolean isTitle marker, all read and written through plain
 * accessors.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class ProductData implements Serializable{
    /**
     * 商务通业务分类(0产品/1分类)
     */
    private String cateFlag;
    private String cateId;
    private String prdtId;
    private String prdtName;
    private String cateImagePath;
    private String categoryName;
    private String prdtImage;
    /**
     * As a primitive boolean, this field starts false and cannot be null. Its accessor pair
     * isTitle/setTitle names a JavaBeans property called title while the field itself is isTitle,
     * so field-based and accessor-based mapping see different names.
     */
    private boolean isTitle;

    // ============================================= getter and setter ====================================
    public String getCateFlag() {
        return cateFlag;
    }

    public void setCateFlag(String cateFlag) {
        this.cateFlag = cateFlag;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * The parameter is named title rather than isTitle, so the field is assigned without this.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getPrdtName() {
        return prdtName;
    }

    public void setPrdtName(String prdtName) {
        this.prdtName = prdtName;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getPrdtId() {
        return prdtId;
    }

    public void setPrdtId(String prdtId) {
        this.prdtId = prdtId;
    }

    public String getPrdtImage() {
        return prdtImage;
    }

    public void setPrdtImage(String prdtImage) {
        this.prdtImage = prdtImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCateImagePath() {
        return cateImagePath;
    }

    public void setCateImagePath(String cateImagePath) {
        this.cateImagePath = cateImagePath;
    }
}
