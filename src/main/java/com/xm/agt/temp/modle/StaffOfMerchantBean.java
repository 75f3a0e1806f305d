/*
 * Serializable holder for resCode and two lists, dyList of DyList rows and shoperList of
 * ShoperList rows, with only getters and setters. It declares no constructor, so the compiler
 * supplies a public no-argument one. Both row types are non-static inner classes and must be
 * created from a StaffOfMerchantBean instance, e.g. staff.new DyList().
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Without a declared serialVersionUID, any field change alters the computed one and older
 * serialized instances no longer load.
 */
public class StaffOfMerchantBean implements Serializable {
    /**
     * Both lists are null until their setters run, and the getters return the stored lists
     * themselves, not copies.
     */
    private ArrayList<DyList> dyList;
    private int resCode;
    private ArrayList<ShoperList> shoperList;

    public ArrayList<DyList> getDyList() {
        return dyList;
    }

    public int getResCode() {
        return resCode;
    }

    public ArrayList<ShoperList> getShoperList() {
        return shoperList;
    }

    public void setDyList(ArrayList<DyList> dyList) {
        this.dyList = dyList;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setShoperList(ArrayList<ShoperList> shoperList) {
        this.shoperList = shoperList;
    }

    public class DyList implements Serializable {
        private String busNm;
        /**
         * custId and engId are ints here and in ShoperList, unlike the String custId of the other
         * holders, so a missing value reads as 0 and a value beyond the int range cannot be
         * stored.
         */
        private int custId;
        private String custMbl;
        private String custNm;
        private int custTp;
        /**
         * docId and custMbl are Strings, kept exactly as given.
         */
        private String docId;
        private int engId;

        public DyList() {

        }

        public String getBusNm() {
            return busNm;
        }

        public int getCustId() {
            return custId;
        }

        public String getCustMbl() {
            return custMbl;
        }

        public String getCustNm() {
            return custNm;
        }

        public int getCustTp() {
            return custTp;
        }

        public String getDocId() {
            return docId;
        }

        public int getEngId() {
            return engId;
        }

        public void setBusNm(String busNm) {
            this.busNm = busNm;
        }

        public void setCustId(int custId) {
            this.custId = custId;
        }

        public void setCustMbl(String custMbl) {
            this.custMbl = custMbl;
        }

        public void setCustNm(String custNm) {
            this.custNm = custNm;
        }

        public void setCustTp(int custTp) {
            this.custTp = custTp;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public void setEngId(int engId) {
            this.engId = engId;
        }

    }

    /**
     * Shares busNm, custId, custMbl, docId and engId with DyList and adds busAddr, busId and
     * rnmNm, but the two classes have no common supertype.
     */
    public class ShoperList implements Serializable {
        private String busAddr;
        private int busId;
        private String busNm;
        private int custId;
        private String custMbl;
        private String docId;
        private int engId;
        private String rnmNm;

        public ShoperList() {

        }

        public String getBusAddr() {
            return busAddr;
        }

        public int getBusId() {
            return busId;
        }

        public String getBusNm() {
            return busNm;
        }

        public int getCustId() {
            return custId;
        }

        public String getCustMbl() {
            return custMbl;
        }

        public String getDocId() {
            return docId;
        }

        public int getEngId() {
            return engId;
        }

        public String getRnmNm() {
            return rnmNm;
        }

        public void setBusAddr(String busAddr) {
            this.busAddr = busAddr;
        }

        public void setBusId(int busId) {
            this.busId = busId;
        }

        public void setBusNm(String busNm) {
            this.busNm = busNm;
        }

        public void setCustId(int custId) {
            this.custId = custId;
        }

        public void setCustMbl(String custMbl) {
            this.custMbl = custMbl;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public void setEngId(int engId) {
            this.engId = engId;
        }

        public void setRnmNm(String rnmNm) {
            this.rnmNm = rnmNm;
        }
    }
}
