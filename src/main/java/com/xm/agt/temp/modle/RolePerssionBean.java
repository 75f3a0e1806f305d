/*
 * Serializable holder nested three levels deep: resCode plus a RolePerssionResult, which holds a
 * list of GrpList rows, each of which holds a list of RolePemList entries pairing pemId with
 * pemNm. RolePemList is also the element type used by PermissionListBean and PersonerPerssionBean.
 * All three nested classes are non-static inner classes of RolePerssionBean, so each instance
 * needs one, e.g. bean.new GrpList().
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so changing any field here or in the nested classes changes the
 * computed value and breaks reading older serialized data.
 */
public class RolePerssionBean implements Serializable{
    private int resCode;
    private RolePerssionResult result;

    public RolePerssionBean(){

    }

    public int getResCode() {
        return resCode;
    }

    public RolePerssionResult getResult() {
        return result;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResult(RolePerssionResult result) {
        this.result = result;
    }

    public class GrpList implements Serializable{
        private String busNmme;
        private String custIds;
        private int custTp;
        private String dyName;
        private int grpCd;
        private String grpNm;
        /**
         * Null until set; reading result.getGrpList().get(i).getPemList() chains through three
         * getters, and each can return null if its setter was never called.
         */
        private ArrayList<RolePemList> pemList;
        private String shopName;

        public GrpList(){

        }

        public String getBusNmme() {
            return busNmme;
        }

        public String getCustIds() {
            return custIds;
        }

        public int getCustTp() {
            return custTp;
        }

        public String getDyName() {
            return dyName;
        }

        public int getGrpCd() {
            return grpCd;
        }

        public String getGrpNm() {
            return grpNm;
        }

        public ArrayList<RolePemList> getPemList() {
            return pemList;
        }

        public String getShopName() {
            return shopName;
        }

        public void setBusNmme(String busNmme) {
            this.busNmme = busNmme;
        }

        public void setCustIds(String custIds) {
            this.custIds = custIds;
        }

        public void setCustTp(int custTp) {
            this.custTp = custTp;
        }

        public void setDyName(String dyName) {
            this.dyName = dyName;
        }

        public void setGrpCd(int grpCd) {
            this.grpCd = grpCd;
        }

        public void setGrpNm(String grpNm) {
            this.grpNm = grpNm;
        }

        public void setPemList(ArrayList<RolePemList> pemList) {
            this.pemList = pemList;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    /**
     * Each RolePemList keeps a hidden reference to the RolePerssionBean that created it, even when
     * stored inside the other holder classes, and that outer object is serialized along with it.
     */
    public class RolePemList implements Serializable{
        private int pemId;
        private String pemNm;

        public RolePemList(){

        }

        public int getPemId() {
            return pemId;
        }

        public String getPemNm() {
            return pemNm;
        }

        public void setPemId(int pemId) {
            this.pemId = pemId;
        }

        public void setPemNm(String pemNm) {
            this.pemNm = pemNm;
        }
    }

    public class RolePerssionResult implements Serializable{
        private ArrayList<GrpList> grpList;

        public RolePerssionResult(){

        }

        public ArrayList<GrpList> getGrpList() {
            return grpList;
        }

        public void setGrpList(ArrayList<GrpList> grpList) {
            this.grpList = grpList;
        }
    }
}
