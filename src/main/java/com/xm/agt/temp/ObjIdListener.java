/*
 * Callback that receives the object id parsed from a successful upload reply.
 */
package com.xm.agt.temp;

public interface ObjIdListener {
    public void onObjIdReceived(String objId);
}
