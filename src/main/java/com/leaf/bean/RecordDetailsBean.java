/*
 * Stores fourteen string properties of one record behind plain getter and setter pairs, with no
 * parsing, validation or defaulting. Nothing ties the fields together: each getter returns exactly
 * what its setter last stored, or null if it never ran. The class does not implement Serializable
 * and overrides only toString, so equality stays identity-based.
 */
package com.leaf.bean;

public class RecordDetailsBean {
    private String acctNoOrBusCode;
    private String busAddr;
    private String busName;
    /**
     * Kept as text exactly as supplied; a caller that sums or compares amounts must parse it and
     * handle null or non-numeric input itself.
     */
    private String consumeAmt;
    private String crtTm;
    private String flowNo;
    private String payment;
    private String saomaCustId;
    private String saomaCustMbl;
    private String shouCustId;
    /**
     * stutas and stutasNm are set separately, and nothing here keeps them consistent with each
     * other; the same holds for type and typeName.
     */
    private String stutas;
    private String stutasNm;
    private String type;
    private String typeName;

    public String getAcctNoOrBusCode() {
        return acctNoOrBusCode;
    }

    public String getBusAddr() {
        return busAddr;
    }

    public String getBusName() {
        return busName;
    }

    public String getConsumeAmt() {
        return consumeAmt;
    }

    public String getCrtTm() {
        return crtTm;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public String getPayment() {
        return payment;
    }

    public String getSaomaCustId() {
        return saomaCustId;
    }

    public String getSaomaCustMbl() {
        return saomaCustMbl;
    }

    public String getShouCustId() {
        return shouCustId;
    }

    public String getStutas() {
        return stutas;
    }

    public String getStutasNm() {
        return stutasNm;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAcctNoOrBusCode(String acctNoOrBusCode) {
        this.acctNoOrBusCode = acctNoOrBusCode;
    }

    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setConsumeAmt(String consumeAmt) {
        this.consumeAmt = consumeAmt;
    }

    public void setCrtTm(String crtTm) {
        this.crtTm = crtTm;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setSaomaCustId(String saomaCustId) {
        this.saomaCustId = saomaCustId;
    }

    public void setSaomaCustMbl(String saomaCustMbl) {
        this.saomaCustMbl = saomaCustMbl;
    }

    public void setShouCustId(String shouCustId) {
        this.shouCustId = shouCustId;
    }

    public void setStutas(String stutas) {
        this.stutas = stutas;
    }

    public void setStutasNm(String stutasNm) {
        this.stutasNm = stutasNm;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Joins the fields by string concatenation, so an unset field prints as the word null.
     */
    @Override
    public String toString() {
        // Eleven of the fourteen fields appear; acctNoOrBusCode, saomaCustId and shouCustId are
        // not printed, so two beans differing only in those give the same text.
        return "RecordDetailsBean [busAddr=" + busAddr + ", busName=" + busName + ", consumeAmt=" + consumeAmt + ", crtTm=" + crtTm
                + ", flowNo=" + flowNo + ", payment=" + payment + ", saomaCustMbl=" + saomaCustMbl + ", stutas=" + stutas
                + ", stutasNm=" + stutasNm + ", type=" + type + ", typeName=" + typeName + "]";
    }

}
