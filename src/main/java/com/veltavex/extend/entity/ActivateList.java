/*
 * Describes one activated device for a list display, plus one boolean isShowDown. It holds
 * merchant name and number, device serial, activation time, agent, first amount, fee, sale type,
 * peer flag, tag and status, all as strings. Accessors only store and return values, and nothing
 * is parsed or checked, so the sale-type codes in the field comment are not enforced.
 */
package com.veltavex.extend.entity;

public class ActivateList {

    private String merchantName;//商户名称
    private String deviceNo;//sn号
    private String activationTime;//激活时间
    private String agentName;//代理商名称
    private String firstAmount;//首笔金额
    private String remark;//备注
    private String saleType;//出售方式（01机构出售，02代理商 ）
    /**
     * amount is the activation fee and is kept separate from firstAmount; neither is derived from
     * the other.
     */
    private String amount;//激活费用
    private String memberNo;//商户号
    /**
     * Kept as text rather than a boolean, so callers compare the string; no values are checked
     * here.
     */
    private String isZT;//是否是同行
    private String tagsName;//标签名称
    private String activeStatus;//激活状态
    /**
     * The only non-String field; it starts false and changes only through setShowDown.
     */
    private boolean isShowDown = false;

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsZT() {
        return isZT;
    }

    public void setIsZT(String isZT) {
        this.isZT = isZT;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(String firstAmount) {
        this.firstAmount = firstAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The accessors are named isShowDown and setShowDown, so bean-style tools see the property as
     * showDown rather than isShowDown.
     */
    public boolean isShowDown() {
        return isShowDown;
    }

    public void setShowDown(boolean showDown) {
        isShowDown = showDown;
    }
}
