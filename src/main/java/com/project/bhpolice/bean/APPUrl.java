package com.project.bhpolice.bean;

/**
 * Every address is built from one setting, the server host: system property "bhpolice.host",
 * by default 203.0.113.10. The API and files are on port 8081, the pages on 8080.
 */
public class APPUrl {
	private static final String HOST = System.getProperty("bhpolice.host", "203.0.113.10");
	private static String SERVERPATH = "http://" + HOST + ":8081/";
	private static final String PAGEPATH = "http://" + HOST + ":8080/";
	public static final String URL = SERVERPATH + "lawapp-web/";
	public  static final String IMG = SERVERPATH + "fileStorage/images/";
	public  static final String CASEHtml = PAGEPATH + "case.html?type=ya&id=";
	public  static final String LAWSHtml = PAGEPATH + "plawIndex.html?type=ya&id=";
	public  static final String NEWSHtml = PAGEPATH + "news.html?type=ya&id=";
	public  static final String VIDEO = SERVERPATH + "fileStorage/videos/";
	public static final String APK = SERVERPATH + "fileStorage/app/yas";
	 /*检查密码正则*/
	public  static final String REGEX_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$"; //以8及以上英文数字组合的
	/**
	 * Eleven digits in all: a three-digit prefix followed by eight digits, e.g. 13812345678
	 * matches.
	 */
	public static final String REGEX_MOBILEPHONE = "^(100|13[0-9]|15[012356789]|17[0-9]|18[0-9]|19[0-9]|14[0-9]|16[0-9])[0-9]{8}$";
	public static final int sLength=20;
}
