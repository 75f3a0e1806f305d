/*
 * Holds the agent module's request addresses: a base host and relative paths. The fields are plain
 * public statics, not constants, so any code can change them at runtime. Each path starts with a
 * slash and names a server module (/agentApp, /custInfoApp, /file or /mblconsume), so the full
 * address is BASE_HOST followed by the path.
 */
package com.xm.agt.temp.modle.url;

/**
 * 代理商模块接口地址：BASE_HOST（由 ActivityStack.init 设置，末尾无斜杠）加下面的路径。
 */
public class UrlPaths {

	/**
	 * Because each path begins with "/", a trailing slash here would produce a double slash in
	 * every address.
	 */
	public static String BASE_HOST = "http://www.server.example:8080";

	/** 首页：近七日收益、今日与历史交易 */
	public static String querySingleDistr = "/agentApp/querySingleDistr";
	/** 下属商户、办事处、业务员 */
	public static String queryAgentSubordinateInfo = "/agentApp/queryAgentSubordinateInfo";
	/** 分配商户、业务员 */
	public static String businessToAssigned = "/agentApp/businessToAssigned";
	/**
	 * Like the commented entries, each path below is relative and has its own name; the server
	 * matches the text exactly as written.
	 */
	public static String queryAgencyMoreInfo = "/agentApp/queryAgencyMoreInfo";
	public static String queryAgencyAndSalesManInfo = "/agentApp/queryAgencyAndSalesManInfo";
	public static String applyDismissalAgentInfo = "/agentApp/applyDismissalAgentInfo";
	/** 申请成为店员、业务员 */
	public static String addClerkInfo = "/agentApp/addClerkInfo";
	/**
	 * Paths are kept exactly as the server spells them, including unusual spellings, because
	 * renaming the string would change the request address.
	 */
	public static String queryCaersihAndShopInfo = "/agentApp/queryCaersihAndShopInfo";
	public static String queryShoperInfo = "/agentApp/queryShoperInfo";
	public static String toBeClerkOrCashier = "/agentApp/toBeClerkOrCashier";
	public static String queryDisrByCustIdAndTime = "/agentApp/queryDisrByCustIdAndTime";
	public static String queryDisrByParentCustIdAndTime = "/agentApp/queryDisrByParentCustIdAndTime";
	public static String queryDisrById = "/agentApp/queryDisrById";
	public static String queryBusUpInfoById = "/agentApp/queryBusUpInfoById";
	public static String deleteShoperOrCashier = "/agentApp/deleteShoperOrCashier";
	public static String deleteAgentcyOrSaleManInfo = "/agentApp/deleteAgentcyOrSaleManInfo";
	/** 审核 */
	public static String toBeEngagementInfo = "/agentApp/toBeEngagementInfo";
	/**
	 * The Java field names can be renamed freely, but the string values must not be.
	 */
	public static String queryAgentCheckCountInfo = "/agentApp/queryAgentCheckCountInfo";
	public static String queryCashierInfo = "/agentApp/queryCashierInfo";
	public static String queryMoreBusInfo = "/agentApp/queryMoreBusInfo";
	public static String queryAgentInfo = "/agentApp/queryAgentInfo";
	public static String queryAllBusinessTypeInfo = "/agentApp/queryAllBusinessTypeInfo";
	public static String queryPersionJurisdiction = "/agentApp/queryPersionJurisdiction";
	public static String queryJurisdictionWithUser = "/agentApp/queryJurisdictionWithUser";
	public static String addShoper = "/agentApp/addShoper";
	public static String addAgencyAndSaleManInfo = "/agentApp/addAgencyAndSaleManInfo";
	public static String queryAgencyBnkInfo = "/agentApp/queryAgencyBnkInfo";
	/** 商户、代理商资料 */
	public static String queryAllBusinessBaseInfo = "/custInfoApp/queryAllBusinessBaseInfo";
	/**
	 * Lives under /custInfoApp, not /agentApp, like the base-info query above it.
	 */
	public static String addBusinessBaseInfo = "/custInfoApp/addBusinessBaseInfo";
	/**
	 * Upper-case field name, but the path itself is lower-case "querybnk"; keep the path text
	 * unchanged.
	 */
	public static String QUERYBNK = "/custInfoApp/querybnk";
	/** 文件 */
	public static String saveImageForApp = "/file/saveImageForApp";
	/**
	 * File service path; it shares the BASE_HOST prefix like the others.
	 */
	public static String downDocInfoNew = "/file/downDocInfoNew";
	/** 扫码下单、账户、提现 */
	public static String scanOrdOrcode = "/mblconsume/scanOrdQrcode";
	/** 店员下单 */
	public static String addOrder = "/mblconsume/addOrder";
	/**
	 * The path segment is mixed case ("queryMoreAcctInfo") although the field name is all caps.
	 */
	public static String QUERYMOREACCTINFO = "/mblconsume/queryMoreAcctInfo";
	/**
	 * The field is "withdrawal", but the path segment is "withDraw".
	 */
	public static String withdrawal = "/mblconsume/withDraw";
}
