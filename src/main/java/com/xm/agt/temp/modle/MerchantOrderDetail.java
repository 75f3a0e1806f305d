/*
 * Serializable data holder with no logic: a top-level object carrying resCode, msg, totalCount and
 * two lists whose elements are the nested BusList and MerchantList row types, read and written
 * only through getters and setters. Both row types are non-static inner classes, so each element
 * is tied to an enclosing MerchantOrderDetail instance and is serialized together with it. Nothing
 * links totalCount to either list's size, so a caller must set each value separately.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops older serialized instances from being read back.
 */
public class MerchantOrderDetail implements Serializable{
    /**
     * Null until setBusList is called; the getter returns this same list object, so changes made
     * through it show up here too.
     */
    private ArrayList<BusList> busList;
    private String msg;
    /**
     * Reads 0 until set, because int fields default to zero.
     */
    private int resCode;
    private ArrayList<MerchantList> resultList;
    private int totalCount;

    public MerchantOrderDetail(){

    }

    public ArrayList<BusList> getBusList() {
        return busList;
    }

    public String getMsg() {
        return msg;
    }

    public int getResCode() {
        return resCode;
    }

    public ArrayList<MerchantList> getResultList() {
        return resultList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setBusList(ArrayList<BusList> busList) {
        this.busList = busList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResultList(ArrayList<MerchantList> resultList) {
        this.resultList = resultList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Build elements as detail.new BusList(); a bare new BusList() compiles only where a
     * MerchantOrderDetail instance is in scope, such as its own instance methods.
     */
    public class BusList implements Serializable{
        private String busAddr;
        private String custId;
        private String rnmNm;
        /**
         * tcount is an int while tradAmt and zprof are doubles; when unset they read as 0 and 0.0.
         */
        private int tcount;
        private double tradAmt;
        private double zprof;

        public BusList(){

        }

        public String getBusAddr() {
            return busAddr;
        }

        public String getCustId() {
            return custId;
        }

        public String getRnmNm() {
            return rnmNm;
        }

        public int getTcount() {
            return tcount;
        }

        public double getTradAmt() {
            return tradAmt;
        }

        public double getZprof() {
            return zprof;
        }

        public void setBusAddr(String busAddr) {
            this.busAddr = busAddr;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setRnmNm(String rnmNm) {
            this.rnmNm = rnmNm;
        }

        public void setTcount(int tcount) {
            this.tcount = tcount;
        }

        public void setTradAmt(double tradAmt) {
            this.tradAmt = tradAmt;
        }

        public void setZprof(double zprof) {
            this.zprof = zprof;
        }
    }

    /**
     * Has every BusList field plus srcCustId and tprof, but the two classes share no supertype, so
     * code handling both must copy values field by field.
     */
    public class MerchantList implements Serializable{
        private String busAddr;
        private String custId;
        private String rnmNm;
        private String srcCustId;
        private int tcount;
        private double tprof;
        private double tradAmt;
        private double zprof;

        public MerchantList(){

        }

        public String getBusAddr() {
            return busAddr;
        }

        public String getCustId() {
            return custId;
        }

        public String getRnmNm() {
            return rnmNm;
        }

        public String getSrcCustId() {
            return srcCustId;
        }

        public int getTcount() {
            return tcount;
        }

        public double getTprof() {
            return tprof;
        }

        public double getTradAmt() {
            return tradAmt;
        }

        public double getZprof() {
            return zprof;
        }

        public void setBusAddr(String busAddr) {
            this.busAddr = busAddr;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setRnmNm(String rnmNm) {
            this.rnmNm = rnmNm;
        }

        public void setSrcCustId(String srcCustId) {
            this.srcCustId = srcCustId;
        }

        public void setTcount(int tcount) {
            this.tcount = tcount;
        }

        public void setTprof(double tprof) {
            this.tprof = tprof;
        }

        public void setTradAmt(double tradAmt) {
            this.tradAmt = tradAmt;
        }

        public void setZprof(double zprof) {
            this.zprof = zprof;
        }
    }
}
