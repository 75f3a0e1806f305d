/*
 * Holds one row of the address table as four strings (id, level, name and code); the helper's list
 * queries fill it through the setters, and callers read it back through the getters.
 */
package com.zenbedor.publib.corebase;

public class AddrBean {

	private String addr_id;
	private String addr_level;
	private String addr_name;
	private String addr_code;

	public String getAddr_code() {
		return addr_code;
	}

	public String getAddr_id() {
		return addr_id;
	}

	public String getAddr_level() {
		return addr_level;
	}

	public String getAddr_name() {
		return addr_name;
	}

	public void setAddr_code(String addr_code) {
		this.addr_code = addr_code;
	}

	public void setAddr_id(String addr_id) {
		this.addr_id = addr_id;
	}

	public void setAddr_level(String addr_level) {
		this.addr_level = addr_level;
	}

	public void setAddr_name(String addr_name) {
		this.addr_name = addr_name;
	}

}
