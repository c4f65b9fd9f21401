/*
 * Describes one permission application: who applied and when, the bill's type, status and change
 * range, the requested account name, three no-permission flags, the reason, the audit time, any
 * reject reason and the applicant's business details. All eighteen fields are Strings, filled and
 * read through plain accessors with no validation, so status codes, flags and dates arrive and
 * leave as text. Fields stay null until set, and setters can be called in any order.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class PowerManageRes implements Serializable {
    /**
     * 申请时间
     */
    private String applyDate;
    /**
     * 申请伙伴姓名
     */
    private String agentName;
    /**
     * 申请伙伴id
     */
    private String agentId;
    /**
     * 单据状态
     */
    private String billStatus;
    /**
     * 单据状态描述
     */
    private String billStatusDesc;
    /**
     * 申请开户名称
     */
    private String applyName;
    /**
     * 无权限提现
     */
    private String noWithDraw;
    /**
     * 无权限录入提现
     */
    private String noEntry;
    /**
     * 暂无分润/收益权限
     */
    private String noProfit;
    /**
     * 单据类型
     */
    private String billsType;

    /**
     * 变更范围描述
     */
    private String changeRangeDesc;

    /**
     * 申请理由
     */
    private String reason;
    /**
     * 业务类型
     */
    private String busiType;
    /**
     * 审核时间
     */
    private String auditDate;
    /**
     * 商务类型
     */
    private String agentType;
    /**
     * 法人
     */
    private String corporation;
    /**
     * 联系电话
     */
    private String mobile;

    /**
     * 拒绝原因
     */
    private String rejectReason;

    // ================================= getter and setter =================================

    public String getBillsType() {
        return billsType;
    }

    public void setBillsType(String billsType) {
        this.billsType = billsType;
    }

    public String getChangeRangeDesc() {
        return changeRangeDesc;
    }

    public void setChangeRangeDesc(String changeRangeDesc) {
        this.changeRangeDesc = changeRangeDesc;
    }

    /**
     * getCorporation is declared apart from its setter further down; the two still form one
     * property, corporation, because method order does not matter in Java.
     */
    public String getCorporation() {
        return corporation;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * noWithDraw, noEntry and noProfit are Strings rather than booleans, so any check on them
     * compares text. This class does not map them to true or false.
     */
    public String getNoProfit() {
        return noProfit;
    }

    public void setNoProfit(String noProfit) {
        this.noProfit = noProfit;
    }

    /**
     * rejectReason is independent of billStatus here and can hold text whatever the status is.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public void setBillStatusDesc(String billStatusDesc) {
        this.billStatusDesc = billStatusDesc;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getNoWithDraw() {
        return noWithDraw;
    }

    public void setNoWithDraw(String noWithDraw) {
        this.noWithDraw = noWithDraw;
    }

    public String getNoEntry() {
        return noEntry;
    }

    public void setNoEntry(String noEntry) {
        this.noEntry = noEntry;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    /**
     * billStatus holds the code and billStatusDesc holds its display text. They are set
     * separately, and neither is derived from the other.
     */
    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
}
