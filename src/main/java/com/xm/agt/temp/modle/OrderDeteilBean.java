/*
 * Serializable holder pairing an int resCode with a list of OrderDetail rows, with no behaviour
 * beyond getters and setters. OrderDetail is a non-static inner class, so each row is created from
 * an outer instance, e.g. bean.new OrderDetail(), and serializing a row also writes that outer
 * object.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 流水对象订单详情响应实体类
 * */

public class OrderDeteilBean implements Serializable{

    private int resCode;

    /**
     * Null, not empty, until setResult is called, so a caller iterating it must check for null
     * first.
     */
    private ArrayList<OrderDetail> result;

    public OrderDeteilBean(){

    }

    public int getResCode() {
        return resCode;
    }

    public ArrayList<OrderDetail> getResult() {
        return result;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResult(ArrayList<OrderDetail> result) {
        this.result = result;
    }

    /**
     * 流水对象订单详情响应实体类result中的子类
     * */
    public class OrderDetail implements Serializable{

        private int balSt;
        /**
         * balTime and fpdTm are kept as raw strings; no parsing or format check happens here, so
         * any text is accepted.
         */
        private String balTime;
        private String custMbl;
        private double distrAmt;
        private double endAmt;
        private double fpdAmt;
        /**
         * fpdNum is a String rather than a number, so leading zeros or non-digit characters
         * survive exactly as given.
         */
        private String fpdNum;
        private String fpdTm;
        /**
         * jsCount, plnStg and plnTg are ints whose allowed values this class does not restrict;
         * unset ones read as 0.
         */
        private int jsCount;
        private int plnStg;
        private int plnTg;//状态
        private double yjAmt;


        public OrderDetail(){

        }

        public int getBalSt() {
            return balSt;
        }

        public String getBalTime() {
            return balTime;
        }

        public String getCustMbl() {
            return custMbl;
        }

        public double getDistrAmt() {
            return distrAmt;
        }

        public double getEndAmt() {
            return endAmt;
        }

        public double getFpdAmt() {
            return fpdAmt;
        }

        public String getFpdNum() {
            return fpdNum;
        }

        public String getFpdTm() {
            return fpdTm;
        }

        public int getJsCount() {
            return jsCount;
        }

        public int getPlnStg() {
            return plnStg;
        }

        public int getPlnTg() {
            return plnTg;
        }

        public double getYjAmt() {
            return yjAmt;
        }

        public void setBalSt(int balSt) {
            this.balSt = balSt;
        }

        public void setBalTime(String balTime) {
            this.balTime = balTime;
        }

        public void setCustMbl(String custMbl) {
            this.custMbl = custMbl;
        }

        public void setDistrAmt(double distrAmt) {
            this.distrAmt = distrAmt;
        }

        public void setEndAmt(double endAmt) {
            this.endAmt = endAmt;
        }

        public void setFpdAmt(double fpdAmt) {
            this.fpdAmt = fpdAmt;
        }

        public void setFpdNum(String fpdNum) {
            this.fpdNum = fpdNum;
        }

        public void setFpdTm(String fpdTm) {
            this.fpdTm = fpdTm;
        }

        public void setJsCount(int jsCount) {
            this.jsCount = jsCount;
        }

        public void setPlnStg(int plnStg) {
            this.plnStg = plnStg;
        }

        public void setPlnTg(int plnTg) {
            this.plnTg = plnTg;
        }

        public void setYjAmt(double yjAmt) {
            this.yjAmt = yjAmt;
        }
    }
}
