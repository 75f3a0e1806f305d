/*
 * Holds the credit server address and the endpoint paths. Each path is appended to host when a
 * request URL is built. host is public and mutable, so setup can point every request at another
 * server.
 */
package com.xm.credit.device;

/**
 * 授信接口地址。host 与 userProtocolUrl 由 CreditFlow.setCoordinates 设置 (默认指向授信服务器)。
 */
public class ApiPaths {

	public static String host = "http://www.service-host.example:8080";

	/** 保密与授信协议页面 (完整地址) */
	public static String userProtocolUrl = host + "/creditweb/protocol/userProtocol.html";

	public static final String signContractPath = "/creditweb/creditApp/signContract";
	public static final String selectFoundationAskPath = "/creditweb/creditFunc/selectFoundationAsk";
	public static final String createFolderPath = "/creditweb/file/createFolder";
	public static final String saveLivenessPath = "/creditweb/creditFunc/saveLiveness";
	public static final String stepRecPath = "/creditweb/creditFunc/stepRec";
	public static final String selectAnswerPath = "/creditweb/creditFunc/selectAnswer";
	public static final String saveAnswerPath = "/creditweb/creditFunc/saveAnswer";
	public static final String queryPersonalInfoPath = "/creditweb/creditApp/queryPersonalInfo";
	public static final String updatePersonalInfoPath = "/creditweb/creditApp/updatePersonalInfo";
	public static final String creditStatusPath = "/creditweb/creditApp/creditStatus";
	/** 按 objId 下载文件 */
	public static final String downloadPath = "/file/downDocInfoNew";
}
