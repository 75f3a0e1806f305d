/*
 * Carries one workflow engine check result as a serializable value. The constructor sets only the
 * state and the engine id, so engMsg stays null until setEngMsg is called, and every field can be
 * replaced later through its setter.
 */
package com.xm.agt.temp.modle.event;

import java.io.Serializable;

public class CheckEvent implements Serializable{
    private String engMsg;//工作流引擎信息：任务状态
    private String engSt;//工作流引擎状态 
    private String engId;//工作流引擎id

    
    public CheckEvent(String engSt,String engId){
        this.engSt = engSt;
        this.engId = engId;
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
    public void setEngId(String engId) {
        this.engId = engId;
    }
    public void setEngMsg(String engMsg) {
        this.engMsg = engMsg;
    }
    public void setEngSt(String engSt) {
        this.engSt = engSt;
    }

}
