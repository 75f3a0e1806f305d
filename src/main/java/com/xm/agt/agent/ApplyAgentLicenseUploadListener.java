/*
 * Passes a non-empty object id from an upload, together with the bitmap captured at construction,
 * to the second step. A null or empty id is dropped.
 */
package com.xm.agt.agent;

import android.graphics.Bitmap;

import com.xm.agt.temp.ObjIdListener;

class ApplyAgentLicenseUploadListener implements ObjIdListener {

	final ApplyAgentStep2 owner;

	private final Bitmap bitmap;

	ApplyAgentLicenseUploadListener(ApplyAgentStep2   owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public void onObjIdReceived(String objId) {
		if (objId != null && !objId.equals("")) {
			owner.onImagePicked(objId, bitmap);
		}
	}

}
