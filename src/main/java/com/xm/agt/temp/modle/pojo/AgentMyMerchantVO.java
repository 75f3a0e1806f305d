/*
 * Models a response that groups three lists of Agency, BusList and SaleMan rows with two counts,
 * msg and resCode, all as plain serializable data. Each nested type is an inner, non-static class,
 * so instances are created from outside through an AgentMyMerchantVO, as in vo.new SaleMan().
 * countAgency and countSaleMan are Strings set separately from the lists, so nothing here keeps
 * them equal to agencyList.size() or saleManList.size(). custId and engId are the only fields
 * present in all three row types.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的商户
 */
@SuppressWarnings("serial")
public class AgentMyMerchantVO implements Serializable{
    /**
     * One agency row. Being an inner class, it holds a reference to its enclosing
     * AgentMyMerchantVO, which is serialized along with it.
     */
    public class Agency implements Serializable{
        private String busCtg; // 经营品类
        private String busId; // 商户ID
        private String busNm; // 名称
        private String custId; // 客户ID
        private String engId;
        
        public String getBusCtg() {
            return busCtg;
        }
        public String getBusId() {
            return busId;
        }
        public String getBusNm() {
            return busNm;
        }
        public String getCustId() {
            return custId;
        }
        public String getEngId() {
            return engId;
        }
        public void setBusCtg(String busCtg) {
            this.busCtg = busCtg;
        }
        public void setBusId(String busId) {
            this.busId = busId;
        }
        public void setBusNm(String busNm) {
            this.busNm = busNm;
        }
        public void setCustId(String custId) {
            this.custId = custId;
        }
        public void setEngId(String engId) {
            this.engId = engId;
        }
    }
    
    /**
     * Despite the name, one instance is a single merchant row; the list itself is the busList
     * field.
     */
    public class BusList implements Serializable{
        private String busAddr;
        private String busCtg;
        private String busId;
        private String busNm;
        private String custId;
        /**
         * The phone number is text, so leading zeros and formatting are preserved.
         */
        private String custMbl;//商户手机
        private String custNm;//商户名
        private String doorId;
        private String engId;
       
        public String getBusAddr() {
            return busAddr;
        }
        public String getBusCtg() {
            return busCtg;
        }
        public String getBusId() {
            return busId;
        }
        public String getBusNm() {
            return busNm;
        }
        public String getCustId() {
            return custId;
        }
        public String getCustMbl() {
            return custMbl;
        }
        public String getCustNm() {
            return custNm;
        }
        public String getDoorId() {
            return doorId;
        }
        public String getEngId() {
            return engId;
        }
        public void setBusAddr(String busAddr) {
            this.busAddr = busAddr;
        }
        public void setBusCtg(String busCtg) {
            this.busCtg = busCtg;
        }
        public void setBusId(String busId) {
            this.busId = busId;
        }
        public void setBusNm(String busNm) {
            this.busNm = busNm;
        }
        public void setCustId(String custId) {
            this.custId = custId;
        }
        public void setCustMbl(String custMbl) {
            this.custMbl = custMbl;
        }
        public void setCustNm(String custNm) {
            this.custNm = custNm;
        }
        public void setDoorId(String doorId) {
            this.doorId = doorId;
        }
        public void setEngId(String engId) {
            this.engId = engId;
        }
    }
    
    /**
     * One row per sales manager, built and serialized through its enclosing AgentMyMerchantVO like
     * the other row types.
     */
    public class SaleMan implements Serializable{
        /**
         * A per-row count stored as a String. Nothing here sums these values into countSaleMan or
         * any other total, and they must be parsed before arithmetic.
         */
        private String busCount;//商户数量
        private String custId;//客户id
        private String custMbl;//代理商手机
        private String custTp ;//客户类型
        private String docId;//职位
        private String engId;//工作引擎ID
        private String saleManNm;//销售经理名
        
        public String getBusCount() {
            return busCount;
        }
        public String getCustId() {
            return custId;
        }
        public String getCustMbl() {
            return custMbl;
        }
        public String getCustTp() {
            return custTp;
        }
        public String getDocId() {
            return docId;
        }
        public String getEngId() {
            return engId;
        }
        public String getSaleManNm() {
            return saleManNm;
        }
        public void setBusCount(String busCount) {
            this.busCount = busCount;
        }
        public void setCustId(String custId) {
            this.custId = custId;
        }
        public void setCustMbl(String custMbl) {
            this.custMbl = custMbl;
        }
        public void setCustTp(String custTp) {
            this.custTp = custTp;
        }
        public void setDocId(String docId) {
            this.docId = docId;
        }
        public void setEngId(String engId) {
            this.engId = engId;
        }
        public void setSaleManNm(String saleManNm) {
            this.saleManNm = saleManNm;
        }
    }
    
    /**
     * Each list stays null until its setter runs, so callers must check before iterating.
     */
    private ArrayList<Agency> agencyList;//代理商列表
    private ArrayList<BusList> busList; // 商户列表
    /**
     * Counts are Strings, so "3" must be parsed with Integer.parseInt before comparing it with a
     * list size, and a null or empty value makes that parse throw NumberFormatException.
     */
    private String countAgency; // 代理商数量
    private String countSaleMan; // 销售经理数量
    private String msg; // 返回信息
    /**
     * A primitive int, so it reads 0 until setResCode is called.
     */
    private int resCode; // 返回码
    private ArrayList<SaleMan> saleManList;//销售经理列表
    
    /**
     * Every list getter returns the stored list itself, so edits through it change this response.
     */
    public ArrayList<Agency> getAgencyList() {
        return agencyList;
    }
    public ArrayList<BusList> getBusList() {
        return busList;
    }
    public String getCountAgency() {
        return countAgency;
    }
    public String getCountSaleMan() {
        return countSaleMan;
    }
    public String getMsg() {
        return msg;
    }
    public int getResCode() {
        return resCode;
    }
    public ArrayList<SaleMan> getSaleManList() {
        return saleManList;
    }
    /**
     * Every list setter keeps the caller's reference with no copy and accepts null.
     */
    public void setAgencyList(ArrayList<Agency> agencyList) {
        this.agencyList = agencyList;
    }
    public void setBusList(ArrayList<BusList> busList) {
        this.busList = busList;
    }
    public void setCountAgency(String countAgency) {
        this.countAgency = countAgency;
    }
    public void setCountSaleMan(String countSaleMan) {
        this.countSaleMan = countSaleMan;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setResCode(int resCode) {
        this.resCode = resCode;
    }
    /**
     * Replacing saleManList does not update countSaleMan; the two must be set together to stay
     * consistent.
     */
    public void setSaleManList(ArrayList<SaleMan> saleManList) {
        this.saleManList = saleManList;
    }
}
