/*
 * Serializable holder with no logic: three int counts (agencyCount, busCount, salesCount),
 * resCode, and four lists built from three nested row types. busList and salesList both hold
 * MerList rows, agencyList holds AgencyList rows and allBusProList holds AllBusProList rows;
 * allBusProList is the only list without a matching count field. Every row type is a non-static
 * inner class, so rows are created from an OfficeOrderMsgBean instance, as in msg.new MerList(),
 * and keep a reference to it.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the value Java computes changes whenever fields change, and
 * instances serialized earlier then fail to load.
 */
public class OfficeOrderMsgBean implements Serializable {
    /**
     * The counts are plain stored ints set apart from the lists; nothing checks that agencyCount
     * equals agencyList.size(), and each reads 0 until set.
     */
    private int agencyCount;
    private ArrayList<AgencyList> agencyList;
    private int busCount;
    /**
     * Shares its element type with salesList, so a MerList taken from one list can be added to the
     * other without conversion.
     */
    private ArrayList<MerList> busList;
    private ArrayList<AllBusProList> allBusProList;
    private int resCode;
    private int salesCount;
    private ArrayList<MerList> salesList;

    public OfficeOrderMsgBean(){

    }

    public int getAgencyCount() {
        return agencyCount;
    }

    public ArrayList<AgencyList> getAgencyList() {
        return agencyList;
    }

    public ArrayList<AllBusProList> getAllBusProList() {
        return allBusProList;
    }

    public int getBusCount() {
        return busCount;
    }

    public ArrayList<MerList> getBusList() {
        return busList;
    }

    public int getResCode() {
        return resCode;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public ArrayList<MerList> getSalesList() {
        return salesList;
    }

    public void setAgencyCount(int agencyCount) {
        this.agencyCount = agencyCount;
    }

    public void setAgencyList(ArrayList<AgencyList> agencyList) {
        this.agencyList = agencyList;
    }

    public void setAllBusProList(ArrayList<AllBusProList> allBusProList) {
        this.allBusProList = allBusProList;
    }

    public void setBusCount(int busCount) {
        this.busCount = busCount;
    }

    public void setBusList(ArrayList<MerList> busList) {
        this.busList = busList;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public void setSalesList(ArrayList<MerList> salesList) {
        this.salesList = salesList;
    }

    public class AgencyList implements Serializable {
        /**
         * countFpd is a double, not an int, here and in MerList; custTp is an int that reads 0
         * when never set.
         */
        private double countFpd;
        private String custId;
        private String custNm;
        private int custTp;
        private double tradAmt;

        public AgencyList() {

        }

        public double getCountFpd() {
            return countFpd;
        }

        public String getCustId() {
            return custId;
        }

        public String getCustNm() {
            return custNm;
        }

        public int getCustTp() {
            return custTp;
        }

        public double getTradAmt() {
            return tradAmt;
        }

        public void setCountFpd(double countFpd) {
            this.countFpd = countFpd;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setCustNm(String custNm) {
            this.custNm = custNm;
        }

        public void setCustTp(int custTp) {
            this.custTp = custTp;
        }

        public void setTradAmt(double tradAmt) {
            this.tradAmt = tradAmt;
        }
    }

    public class AllBusProList implements Serializable {
        /**
         * Spelled custID with a capital D here and in MerList but custId in AgencyList, so any
         * mapping by field name must match each spelling exactly.
         */
        private String custID;
        private int custTp;
        private double nowAmt;
        private int nowCount;

        public AllBusProList() {

        }

        public String getCustID() {
            return custID;
        }

        public int getCustTp() {
            return custTp;
        }

        public double getNowAmt() {
            return nowAmt;
        }

        public int getNowCount() {
            return nowCount;
        }

        public void setCustID(String custID) {
            this.custID = custID;
        }

        public void setCustTp(int custTp) {
            this.custTp = custTp;
        }

        public void setNowAmt(double nowAmt) {
            this.nowAmt = nowAmt;
        }

        public void setNowCount(int nowCount) {
            this.nowCount = nowCount;
        }
    }

    /**
     * Element type of both busList and salesList, so a change to this class affects both lists at
     * once.
     */
    public class MerList implements Serializable {
        private String busNm;
        private double countFpd;
        private String custID;
        private String custNm;
        private double tradAmt;

        public MerList() {

        }

        public String getBusNm() {
            return busNm;
        }

        public double getCountFpd() {
            return countFpd;
        }

        public String getCustID() {
            return custID;
        }

        public String getCustNm() {
            return custNm;
        }

        public double getTradAmt() {
            return tradAmt;
        }

        public void setBusNm(String busNm) {
            this.busNm = busNm;
        }

        public void setCountFpd(double countFpd) {
            this.countFpd = countFpd;
        }

        public void setCustID(String custID) {
            this.custID = custID;
        }

        public void setCustNm(String custNm) {
            this.custNm = custNm;
        }

        public void setTradAmt(double tradAmt) {
            this.tradAmt = tradAmt;
        }
    }
}
