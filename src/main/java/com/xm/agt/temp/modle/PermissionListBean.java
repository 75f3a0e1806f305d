/*
 * Serializable holder for resCode and one PermissionResult, whose only field is a list of
 * RolePerssionBean.RolePemList entries reused from another holder.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class PermissionListBean implements Serializable{
    private int resCode;
    private PermissionResult result;

    public int getResCode() {
        return resCode;
    }

    public PermissionResult getResult() {
        return result;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResult(PermissionResult result) {
        this.result = result;
    }

    public class PermissionResult implements Serializable{
        /**
         * Has no access modifier, so code in this package can read or replace it directly as well
         * as through the accessors.
         */
        ArrayList<RolePerssionBean.RolePemList> resultList;

        public PermissionResult(){

        }

        public ArrayList<RolePerssionBean.RolePemList> getResultList() {
            return resultList;
        }

        public void setResultList(ArrayList<RolePerssionBean.RolePemList> resultList) {
            this.resultList = resultList;
        }
    }
}
