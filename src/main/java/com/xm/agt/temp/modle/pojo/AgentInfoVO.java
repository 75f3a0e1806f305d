/*
 * Models a response with msg, resCode and a list of AgentInfo records. Each record is a flat set
 * of String fields about one agent's merchant, bank and document details, plus workflow engine
 * state. Only getters and setters exist: nothing validates, converts or links fields to each
 * other. AgentInfo is an inner, non-static class, so it is created from outside through an
 * AgentInfoVO, as in vo.new AgentInfo(). The outer fields are declared after the inner class,
 * which has no effect at runtime.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 代理商基本信息返回类
 */
@SuppressWarnings("serial")
public class AgentInfoVO implements Serializable {
    /**
     * An inner class, so each instance holds a hidden reference to its AgentInfoVO. Serializing a
     * record also writes that enclosing object, which works because both classes implement
     * Serializable.
     */
    public class AgentInfo implements Serializable{
        private String addrCd; // 地址编号
        private String agentYrt; // 代理商类型
        /**
         * bnkAcId, bnkCd and bnkNo are kept as text, so leading zeros in account or bank numbers
         * survive; converting them to a numeric type would lose them.
         */
        private String bnkAcId; // 银行账号
        private String bnkCd; // 银行所在编号
        private String bnkName; // 银行名称
        private String bnkNo; // 联行号
        private String busAddr; // 商户地址
        private String busArea; // 商圈
        private String busCtg; // 商户主类别
        private String busId; // 商户主体Id
        private String busName; // 商户名称
        private String busNum; // 商户编号
        private String busSt; // 商户状态
        private String busType; // 经营品类
        /**
         * cardHendId, cardId and cardUpId each hold a separate id string and are set
         * independently, and no field here links them to each other.
         */
        private String cardHendId;//手持身份证
        private String cardId;//身份证
        private String cardName; //持卡人姓名
        private String cardUpId;//身份证
        private String certType; // 身份类型
        /**
         * The phone number is a String, so formatting and leading zeros are kept exactly as set.
         */
        private String conMbl; // 联系方式
        private String conPerson; // 联系人
        private String custId; // 商户Id
        private String custTp; // 商户类型名
        private String doorId; // 门面照片
        /**
         * This record has engMsg and engSt but no engine id field, unlike CheckEvent and
         * AgentCheckVO.CheckMerchant, so an engine id cannot travel in this shape.
         */
        private String engMsg; // 工作流引擎信息
        private String engSt; // 工作流引擎状态
        private String finRegId; // 金融经营注册证Id
        private String legalName; // 法人姓名
        private String licenseId; // 营业执照Id
        /**
         * The monthly amount is text, so it must be parsed, for example with new
         * java.math.BigDecimal(monSale), before arithmetic; a null or non-numeric value makes that
         * parse throw.
         */
        private String monSale; // 月流水金额
        private String orgCodeId; // 组织代码证Id
        /**
         * staffNumber is a String like the other counts, so it must be parsed before numeric use.
         */
        private String staffNumber;
        private String storeId;
        private String taxRegId;//税务登记证Id
        private String theNewId; // 三证合一Id
        private String typeName; // 经营品类
        private String zfhtsId; // 增附合同首页
        private String zfhtwId; // 增附合同尾页
        
        /**
         * Every getter returns the stored value directly, and every setter accepts null without a
         * check.
         */
        public String getAddrCd() {
            return addrCd;
        }
        public String getAgentYrt() {
            return agentYrt;
        }
        public String getBnkAcId() {
            return bnkAcId;
        }
        public String getBnkCd() {
            return bnkCd;
        }
        public String getBnkName() {
            return bnkName;
        }
        public String getBnkNo() {
            return bnkNo;
        }
        public String getBusAddr() {
            return busAddr;
        }
        public String getBusArea() {
            return busArea;
        }
        public String getBusCtg() {
            return busCtg;
        }
        public String getBusId() {
            return busId;
        }
        public String getBusName() {
            return busName;
        }
        public String getBusNum() {
            return busNum;
        }
        public String getBusSt() {
            return busSt;
        }
        public String getBusType() {
            return busType;
        }
        public String getCardHendId() {
            return cardHendId;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardUpId() {
            return cardUpId;
        }
        public String getCertType() {
            return certType;
        }
        public String getConMbl() {
            return conMbl;
        }
        public String getConPerson() {
            return conPerson;
        }
        public String getCustId() {
            return custId;
        }
        public String getCustTp() {
            return custTp;
        }
        public String getDoorId() {
            return doorId;
        }
        public String getEngMsg() {
            return engMsg;
        }
        public String getEngSt() {
            return engSt;
        }
        public String getFinRegId() {
            return finRegId;
        }
        public String getLegalName() {
            return legalName;
        }
        public String getLicenseId() {
            return licenseId;
        }
        public String getMonSale() {
            return monSale;
        }
        public String getOrgCodeId() {
            return orgCodeId;
        }
        public String getStaffNumber() {
            return staffNumber;
        }
        public String getStoreId() {
            return storeId;
        }
        public String getTaxRegId() {
            return taxRegId;
        }
        public String getTheNewId() {
            return theNewId;
        }
        public String getTypeName() {
            return typeName;
        }
        public String getZfhtsId() {
            return zfhtsId;
        }
        public String getZfhtwId() {
            return zfhtwId;
        }
        public void setAddrCd(String addrCd) {
            this.addrCd = addrCd;
        }

        public void setAgentYrt(String agentYrt) {
            this.agentYrt = agentYrt;
        }

        public void setBnkAcId(String bnkAcId) {
            this.bnkAcId = bnkAcId;
        }

        public void setBnkCd(String bnkCd) {
            this.bnkCd = bnkCd;
        }

        public void setBnkName(String bnkName) {
            this.bnkName = bnkName;
        }

        public void setBnkNo(String bnkNo) {
            this.bnkNo = bnkNo;
        }
        public void setBusAddr(String busAddr) {
            this.busAddr = busAddr;
        }
        public void setBusArea(String busArea) {
            this.busArea = busArea;
        }
        public void setBusCtg(String busCtg) {
            this.busCtg = busCtg;
        }
        public void setBusId(String busId) {
            this.busId = busId;
        }
        public void setBusName(String busName) {
            this.busName = busName;
        }
        public void setBusNum(String busNum) {
            this.busNum = busNum;
        }
        public void setBusSt(String busSt) {
            this.busSt = busSt;
        }
        public void setBusType(String busType) {
            this.busType = busType;
        }
        public void setCardHendId(String cardHendId) {
            this.cardHendId = cardHendId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardUpId(String cardUpId) {
            this.cardUpId = cardUpId;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public void setConMbl(String conMbl) {
            this.conMbl = conMbl;
        }

        public void setConPerson(String conPerson) {
            this.conPerson = conPerson;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }
        public void setCustTp(String custTp) {
            this.custTp = custTp;
        }
        public void setDoorId(String doorId) {
            this.doorId = doorId;
        }
        public void setEngMsg(String engMsg) {
            this.engMsg = engMsg;
        }
        public void setEngSt(String engSt) {
            this.engSt = engSt;
        }
        public void setFinRegId(String finRegId) {
            this.finRegId = finRegId;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setLicenseId(String licenseId) {
            this.licenseId = licenseId;
        }

        public void setMonSale(String monSale) {
            this.monSale = monSale;
        }

        public void setOrgCodeId(String orgCodeId) {
            this.orgCodeId = orgCodeId;
        }

        public void setStaffNumber(String staffNumber) {
            this.staffNumber = staffNumber;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
        public void setTaxRegId(String taxRegId) {
            this.taxRegId = taxRegId;
        }

        public void setTheNewId(String theNewId) {
            this.theNewId = theNewId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setZfhtsId(String zfhtsId) {
            this.zfhtsId = zfhtsId;
        }

        public void setZfhtwId(String zfhtwId) {
            this.zfhtwId = zfhtwId;
        }
    }
    
    private String msg; // 返回信息
    /**
     * A primitive int, so it reads 0 until setResCode is called.
     */
    private int resCode; // 返回码
    /**
     * Stays null until setResultList is called, so a caller must check it before iterating.
     */
    private ArrayList<AgentInfo> resultList; // 代理商信息
    
    
    public String getMsg() {
        return msg;
    }
    public int getResCode() {
        return resCode;
    }
    /**
     * Returns the stored list itself, so changes made through it alter this response.
     */
    public ArrayList<AgentInfo> getResultList() {
        return resultList;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setResCode(int resCode) {
        this.resCode = resCode;
    }
    /**
     * Stores the caller's list reference as is, with no copy, so later edits to that list show
     * here.
     */
    public void setResultList(ArrayList<AgentInfo> resultList) {
        this.resultList = resultList;
    }
    
}
