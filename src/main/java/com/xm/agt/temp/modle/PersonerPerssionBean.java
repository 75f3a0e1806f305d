/*
 * Serializable holder for resCode and a single PersonerPerssionResult carrying busNmme, custIds,
 * custTp, dyName, shopName and a pemList of RolePerssionBean.RolePemList entries. Its fields match
 * RolePerssionBean.GrpList minus grpCd and grpNm, but the two classes are unrelated types, so
 * values must be copied across field by field.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonerPerssionBean implements Serializable{
    private int resCode;
    private PersonerPerssionResult result;

    public PersonerPerssionBean(){

    }

    public int getResCode() {
        return resCode;
    }

    public PersonerPerssionResult getResult() {
        return result;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResult(PersonerPerssionResult result) {
        this.result = result;
    }

    /**
     * Non-static inner class, created as bean.new PersonerPerssionResult() from a
     * PersonerPerssionBean instance.
     */
    public class PersonerPerssionResult implements Serializable{
        private String busNmme;
        private String custIds;
        private int custTp;
        private String dyName;
        /**
         * Elements are inner objects of RolePerssionBean, so building one here needs a
         * RolePerssionBean instance, e.g. role.new RolePemList().
         */
        private ArrayList<RolePerssionBean.RolePemList> pemList;
        private String shopName;

        public PersonerPerssionResult(){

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

        public ArrayList<RolePerssionBean.RolePemList> getPemList() {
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

        public void setPemList(ArrayList<RolePerssionBean.RolePemList> pemList) {
            this.pemList = pemList;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
