/*
 * Declares a msg string, an int resCode and a LoginInfo of twelve string fields. No accessors are
 * declared, so the fields are reachable only inside these classes or by reflection.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;

public class LoginVO implements Serializable {

	public class LoginInfo implements Serializable {
		private String acctAdtSt;
		private String custId;
		private String custMbl;
		private String custNnm;
		private String custRcd;
		private String custRnmSt;
		private String gesPwd;
		private String openfireId;
		private String openfirePwd;
		private String token;
		private String tranPwdSt;
		private String type;

		public LoginInfo() {
		}

	}

	private String msg;

	private int resCode;

	private LoginInfo result;

}
