/*
 * Holds one record of eight String values with plain getters and setters that neither validate nor
 * convert, so amount and tax stay text for the caller to parse. Only the implicit no-argument
 * constructor exists, so an instance starts with every field null and is filled setter by setter.
 * Because every field is a String, Java serialization of an instance needs no extra handling.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class InvoiceRecordData implements Serializable {
    private String photo;
    private String invoiceNo;
    private String amount;
    private String tax;
    private String submitDate;
    /**
     * billStatus and auditStatus are separate strings; nothing here keeps them consistent with
     * each other or with reason.
     */
    private String billStatus;
    private String auditStatus;
    /**
     * Returned as set, including null when no reason was assigned.
     */
    private String reason;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
