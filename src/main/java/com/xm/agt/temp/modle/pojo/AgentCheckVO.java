/*
 * Models the result of an agent review query as plain serializable data with no logic of its own.
 * The outer object holds msg and resCode next to a single AgentCheckData. That AgentCheckData
 * holds the per-state tallies and a list of CheckMerchant rows. Every tally is a String, so
 * callers must parse it before doing arithmetic. Both nested types are inner, non-static classes,
 * so each instance is bound to an AgentCheckVO and is created from outside through one, as in
 * vo.new AgentCheckData().
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 代理商审核
 */
@SuppressWarnings("serial")
public class AgentCheckVO implements Serializable{
    
    private String msg;
    /**
     * A primitive int, so an instance whose code was never set reads as 0 rather than null, and an
     * unset code looks the same as a real 0.
     */
    private int resCode;
    /**
     * Stays null until setResult is called, so a chain such as getResult().getResultList() needs a
     * null check at each step.
     */
    private AgentCheckData result;
    
    
    /**
     * Because this is an inner class, each instance keeps a hidden reference to its enclosing
     * AgentCheckVO. Serializing it also writes that enclosing object, which works because the
     * outer class is Serializable too.
     */
    public class AgentCheckData implements Serializable{
        /**
         * Every tally here is a String, not a number. A value such as "12" must go through
         * Integer.parseInt before it is summed, and a null or empty value makes that parse throw
         * NumberFormatException.
         */
        private String appvIng; // 审批中数量
        private String btg; // 未审批数量
        private String platBtg; // 未通过数量
        private String platIng; // 审核中数量
        /**
         * Declared as the concrete ArrayList type, so a setter argument must be an ArrayList and
         * not just any List.
         */
        private ArrayList<CheckMerchant> resultList; // 代理商列表
        private String tg; // 通过数量
        /**
         * Nothing computes totalcount from the other tallies or from resultList.size(). It holds
         * whatever value was set, so it can differ from the number of rows actually present.
         */
        private String totalcount; // 总数量
        public String getAppvIng() {
            return appvIng;
        }
        public String getBtg() {
            return btg;
        }
        public String getPlatBtg() {
            return platBtg;
        }
        public String getPlatIng() {
            return platIng;
        }
        /**
         * Returns the stored list itself, so adding or removing items through the returned list
         * changes this object's contents.
         */
        public ArrayList<CheckMerchant> getResultList() {
            return resultList;
        }
        public String getTg() {
            return tg;
        }
        public String getTotalcount() {
            return totalcount;
        }
        public void setAppvIng(String appvIng) {
            this.appvIng = appvIng;
        }
        public void setBtg(String btg) {
            this.btg = btg;
        }
        public void setPlatBtg(String platBtg) {
            this.platBtg = platBtg;
        }
        public void setPlatIng(String platIng) {
            this.platIng = platIng;
        }
        /**
         * Keeps the caller's list reference as is, with no copy, and accepts null, so later
         * changes to that list show up here.
         */
        public void setResultList(ArrayList<CheckMerchant> resultList) {
            this.resultList = resultList;
        }
        public void setTg(String tg) {
            this.tg = tg;
        }
        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }
    }
    
    /**
     * Describes one merchant row under review. Like AgentCheckData it needs an enclosing
     * AgentCheckVO to be created. Each field is a nullable String with a plain getter and setter,
     * and nothing here checks, trims or converts values.
     */
    public class CheckMerchant implements Serializable{
        private String addrCd; // 地址
        private String agncyNm; // 代理商名称
        /**
         * The account is kept as text, so leading zeros survive; turning it into a numeric type
         * would drop them.
         */
        private String bankAccountId; // 帐号
        private String busAddr; // 营业地址
        private String busCtg; // 商户类别
        private String busId; // 商户id
        private String busName; // 商户简称
        private String busNum; // 商户编号
        private String busSt; // 商户状态
        private String busType; // 经营品类
        private String busTypeName; // 商户类型名
        private String businessArea; // 经营面积
        private String cardHendId; // 手持身份证
        private String cardId; // 身份证
        private String cardUpId; // 身份证
        private String certType; // 证件类型
        private String contactPerson; // 联系人
        /**
         * The phone number is a String for the same reason: leading zeros and formatting
         * characters are preserved.
         */
        private String contactPhone; // 联系方式
        /**
         * crtTm and lmfTm are raw Strings, so no date parsing or format check happens here, and
         * any date handling falls to the caller.
         */
        private String crtTm; // 创建时间
        private String custId; // 所属代理商编号
        private String dlsNm;
        private String doorId; // 门头照
        /**
         * engId, engMsg and engSt match the three fields of CheckEvent by name and type, so a
         * row's engine state can be copied to or from such an event one field at a time.
         */
        private String engId; // 工作流引擎id
        private String engMsg; // 工作流引擎信息：任务状态
        private String engSt; // 工作流引擎状态
        private String finRegId; // 登记证
        private String legalName; // 法人姓名
        private String licenseId; // 营业执照
        private String lmfTm; // 更新时间
        /**
         * A String like the tallies, so it must be parsed before any numeric comparison or sum.
         */
        private String monthSale; // 月流水
        private String orgCodeId; // 组织代码
        private String saleNm;
        /**
         * Also a String, so the parsing rule for numeric text applies here as well.
         */
        private String staffNumber; // 员工人数
        private String storeFrontId; // 店面照
        private String taxRegId; // 税务登记证
        private String theNewId; // 三证合一
        private String typeName; // 经营品类
        private String zfhtsId; // 增附合同首页
        private String zfhtwId; // 增附合同尾页
        public String getAddrCd() {
            return addrCd;
        }
        public String getAgncyNm() {
            return agncyNm;
        }
        public String getBankAccountId() {
            return bankAccountId;
        }
        public String getBusAddr() {
            return busAddr;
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
        public String getBusTypeName() {
            return busTypeName;
        }
        public String getBusinessArea() {
            return businessArea;
        }
        public String getCardHendId() {
            return cardHendId;
        }
        public String getCardId() {
            return cardId;
        }
        public String getCardUpId() {
            return cardUpId;
        }
        public String getCertType() {
            return certType;
        }
        public String getContactPerson() {
            return contactPerson;
        }
        public String getContactPhone() {
            return contactPhone;
        }
        public String getCrtTm() {
            return crtTm;
        }
        public String getCustId() {
            return custId;
        }
        public String getDlsNm() {
            return dlsNm;
        }
        public String getDoorId() {
            return doorId;
        }
        public String getEngId() {
            return engId;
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
        public String getLmfTm() {
            return lmfTm;
        }
        public String getMonthSale() {
            return monthSale;
        }
        public String getOrgCodeId() {
            return orgCodeId;
        }
        public String getSaleNm() {
            return saleNm;
        }
        public String getStaffNumber() {
            return staffNumber;
        }
        public String getStoreFrontId() {
            return storeFrontId;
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
        public void setAgncyNm(String agncyNm) {
            this.agncyNm = agncyNm;
        }
        public void setBankAccountId(String bankAccountId) {
            this.bankAccountId = bankAccountId;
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
        public void setBusTypeName(String busTypeName) {
            this.busTypeName = busTypeName;
        }
        public void setBusinessArea(String businessArea) {
            this.businessArea = businessArea;
        }
        public void setCardHendId(String cardHendId) {
            this.cardHendId = cardHendId;
        }
        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
        public void setCardUpId(String cardUpId) {
            this.cardUpId = cardUpId;
        }
        public void setCertType(String certType) {
            this.certType = certType;
        }
        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }
        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }
        public void setCrtTm(String crtTm) {
            this.crtTm = crtTm;
        }
        public void setCustId(String custId) {
            this.custId = custId;
        }
        public void setDlsNm(String dlsNm) {
            this.dlsNm = dlsNm;
        }
        public void setDoorId(String doorId) {
            this.doorId = doorId;
        }
        public void setEngId(String engId) {
            this.engId = engId;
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
        public void setLmfTm(String lmfTm) {
            this.lmfTm = lmfTm;
        }
        public void setMonthSale(String monthSale) {
            this.monthSale = monthSale;
        }
        public void setOrgCodeId(String orgCodeId) {
            this.orgCodeId = orgCodeId;
        }
        public void setSaleNm(String saleNm) {
            this.saleNm = saleNm;
        }
        public void setStaffNumber(String staffNumber) {
            this.staffNumber = staffNumber;
        }
        public void setStoreFrontId(String storeFrontId) {
            this.storeFrontId = storeFrontId;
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

    public String getMsg() {
        return msg;
    }

    /**
     * Returns 0 when no code was ever set, as noted for the field.
     */
    public int getResCode() {
        return resCode;
    }

    /**
     * Returns the same AgentCheckData instance that was stored, so edits made through it change
     * this object.
     */
    public AgentCheckData getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    /**
     * Replaces the whole payload at once, and passing null clears it.
     */
    public void setResult(AgentCheckData result) {
        this.result = result;
    }

    
}
