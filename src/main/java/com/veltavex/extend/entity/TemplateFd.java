/*
 * Groups one rate set as twenty-five text fields covering several card settlement modes and the
 * wx, ali and fast channels, each with a getter, a setter and a place in toString. Values are
 * stored exactly as given. The class never parses amounts or percentages, never checks that a
 * minimum is below its maximum and never derives one field from another. It implements neither
 * Serializable nor Parcelable.
 */
package com.veltavex.extend.entity;

/**
 * 费率
 */
public class TemplateFd {
    /**
     * Label for the rate set; toString prints it first.
     */
    private String name;
    /**
     * Per the field notes, some values are percentages and others are yuan amounts, yet all are
     * Strings, so each caller must parse them with the right unit. A value such as "0.6" under a
     * (%) note means 0.6 percent, a factor of 0.006.
     */
    private String chargePercent;           //先消费后结算 S0 信用卡手续费率(%)
    private String tsPercent;               //T+1 信用卡手续费率(%)
    private String tsMin;                   //T+1 贷记卡最低起刷金额(元)
    private String tsMax;                   //T+1 贷记卡最高起刷金额(元)
    private String tsFee;                   //T+1 贷记卡封顶手续费(最高封顶手续费)(元)
    /**
     * The simple and vip groups have the same shape (min, max, cap value, charge fee, credit
     * charge fee) but are stored independently; changing one group leaves the other unchanged.
     */
    private String simpleMin;                //简单费率 贷记卡最低起刷金额(元)
    private String simpleMax;                 //简单费率贷记卡最高起刷金额(元)
    private String simpleChargeFee;           //简单费率 先消费后结算 S0 借记卡手续费(元)
    private String simpleCapValue;            //简单费率 T+1 借记卡手续费(元)/笔
    private String simpleCreditChargeFee;     //简单费率 先消费后结算 S0 贷记卡手续费(元)
    private String vipMax;                     //贵宾费率 贷记卡最高起刷金额(元)
    private String vipCapValue;                //贵宾费率 T+1 借记卡手续费(元)/笔
    private String vipMin;                      //贵宾费率 贷记卡最低起刷金额(元)
    private String vipChargeFee;                //贵宾费率 先消费后结算 S0 借记卡手续费(元)
    private String vipCreditChargeFee;          //贵宾费率 先消费后结算 S0 贷记卡手续费(元)
    /**
     * The wx and ali limits come as min/max pairs with no unit notes. Like the card bounds, they
     * are plain text with no ordering check, so a max below its min is kept as given.
     */
    private String wxMin;
    private String wxMax;
    private String aliMin;
    private String aliMax;
    /**
     * wechatFee and alipayFee are separate from the wx and ali bounds; nothing links a fee to its
     * limits.
     */
    private String wechatFee;
    private String alipayFee;
    /**
     * fastMax is declared before fastMin, and toString follows declaration order. The printout
     * therefore shows max before min here, as it also does for the vip bounds, so read the labels
     * rather than rely on position.
     */
    private String fastMax;
    private String fastMin;
    private String fastFee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChargePercent() {
        return chargePercent;
    }

    /**
     * Stores the text unchanged, so "0.6" and "0.60" remain different strings even though they are
     * numerically equal.
     */
    public void setChargePercent(String chargePercent) {
        this.chargePercent = chargePercent;
    }

    public String getTsPercent() {
        return tsPercent;
    }

    public void setTsPercent(String tsPercent) {
        this.tsPercent = tsPercent;
    }

    public String getTsMin() {
        return tsMin;
    }

    public void setTsMin(String tsMin) {
        this.tsMin = tsMin;
    }

    public String getTsMax() {
        return tsMax;
    }

    public void setTsMax(String tsMax) {
        this.tsMax = tsMax;
    }

    public String getTsFee() {
        return tsFee;
    }

    public void setTsFee(String tsFee) {
        this.tsFee = tsFee;
    }

    public String getSimpleMin() {
        return simpleMin;
    }

    public void setSimpleMin(String simpleMin) {
        this.simpleMin = simpleMin;
    }

    public String getSimpleMax() {
        return simpleMax;
    }

    public void setSimpleMax(String simpleMax) {
        this.simpleMax = simpleMax;
    }

    public String getSimpleChargeFee() {
        return simpleChargeFee;
    }

    public void setSimpleChargeFee(String simpleChargeFee) {
        this.simpleChargeFee = simpleChargeFee;
    }

    public String getSimpleCapValue() {
        return simpleCapValue;
    }

    public void setSimpleCapValue(String simpleCapValue) {
        this.simpleCapValue = simpleCapValue;
    }

    public String getSimpleCreditChargeFee() {
        return simpleCreditChargeFee;
    }

    public void setSimpleCreditChargeFee(String simpleCreditChargeFee) {
        this.simpleCreditChargeFee = simpleCreditChargeFee;
    }

    public String getVipMax() {
        return vipMax;
    }

    public void setVipMax(String vipMax) {
        this.vipMax = vipMax;
    }

    public String getVipCapValue() {
        return vipCapValue;
    }

    public void setVipCapValue(String vipCapValue) {
        this.vipCapValue = vipCapValue;
    }

    public String getVipMin() {
        return vipMin;
    }

    public void setVipMin(String vipMin) {
        this.vipMin = vipMin;
    }

    public String getVipChargeFee() {
        return vipChargeFee;
    }

    public void setVipChargeFee(String vipChargeFee) {
        this.vipChargeFee = vipChargeFee;
    }

    public String getVipCreditChargeFee() {
        return vipCreditChargeFee;
    }

    public void setVipCreditChargeFee(String vipCreditChargeFee) {
        this.vipCreditChargeFee = vipCreditChargeFee;
    }

    public String getWxMin() {
        return wxMin;
    }

    public void setWxMin(String wxMin) {
        this.wxMin = wxMin;
    }

    public String getWxMax() {
        return wxMax;
    }

    public void setWxMax(String wxMax) {
        this.wxMax = wxMax;
    }

    public String getAliMin() {
        return aliMin;
    }

    public void setAliMin(String aliMin) {
        this.aliMin = aliMin;
    }

    public String getAliMax() {
        return aliMax;
    }

    public void setAliMax(String aliMax) {
        this.aliMax = aliMax;
    }

    public String getWechatFee() {
        return wechatFee;
    }

    public void setWechatFee(String wechatFee) {
        this.wechatFee = wechatFee;
    }

    public String getAlipayFee() {
        return alipayFee;
    }

    public void setAlipayFee(String alipayFee) {
        this.alipayFee = alipayFee;
    }

    public String getFastMax() {
        return fastMax;
    }

    public void setFastMax(String fastMax) {
        this.fastMax = fastMax;
    }

    public String getFastMin() {
        return fastMin;
    }

    public void setFastMin(String fastMin) {
        this.fastMin = fastMin;
    }

    public String getFastFee() {
        return fastFee;
    }

    public void setFastFee(String fastFee) {
        this.fastFee = fastFee;
    }

    /**
     * Concatenates every field in declaration order, each wrapped in single quotes. A null field
     * prints as 'null', so an unset name gives TemplateFd{name='null', chargePercent=..., and that
     * text looks the same as a field holding the word null.
     */
    @Override
    public String toString() {
        return "TemplateFd{" +
                "name='" + name + '\'' +
                ", chargePercent='" + chargePercent + '\'' +
                ", tsPercent='" + tsPercent + '\'' +
                ", tsMin='" + tsMin + '\'' +
                ", tsMax='" + tsMax + '\'' +
                ", tsFee='" + tsFee + '\'' +
                ", simpleMin='" + simpleMin + '\'' +
                ", simpleMax='" + simpleMax + '\'' +
                ", simpleChargeFee='" + simpleChargeFee + '\'' +
                ", simpleCapValue='" + simpleCapValue + '\'' +
                ", simpleCreditChargeFee='" + simpleCreditChargeFee + '\'' +
                ", vipMax='" + vipMax + '\'' +
                ", vipCapValue='" + vipCapValue + '\'' +
                ", vipMin='" + vipMin + '\'' +
                ", vipChargeFee='" + vipChargeFee + '\'' +
                ", vipCreditChargeFee='" + vipCreditChargeFee + '\'' +
                ", wxMin='" + wxMin + '\'' +
                ", wxMax='" + wxMax + '\'' +
                ", aliMin='" + aliMin + '\'' +
                ", aliMax='" + aliMax + '\'' +
                ", wechatFee='" + wechatFee + '\'' +
                ", alipayFee='" + alipayFee + '\'' +
                ", fastMax='" + fastMax + '\'' +
                ", fastMin='" + fastMin + '\'' +
                ", fastFee='" + fastFee + '\'' +
                '}';
    }

}
