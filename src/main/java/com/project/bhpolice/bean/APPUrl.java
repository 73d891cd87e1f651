package com.project.bhpolice.bean;

/**
 * Every address is a fixed literal. Only URL is built from SERVERPATH.
 */
public class APPUrl {
	private static String SERVERPATH = "http://203.0.113.10:8081/";
	/**
	 * URL is fixed when the class loads, so reassigning SERVERPATH later does not change it. The
	 * other addresses repeat the host and never follow SERVERPATH.
	 */
	public static final String URL = SERVERPATH + "lawapp-web/";
	public  static final String IMG = "http://203.0.113.10:8081/fileStorage/images/";
	public  static final String CASEHtml = "http://203.0.113.10:8080/case.html?type=ya&id=";
	public  static final String LAWSHtml = "http://203.0.113.10:8080/plawIndex.html?type=ya&id=";
	public  static final String NEWSHtml = "http://203.0.113.10:8080/news.html?type=ya&id=";
	public  static final String VIDEO = "http://203.0.113.10:8081/fileStorage/videos/";
	public static final String APK = "http://203.0.113.10:8081/fileStorage/app/yas";
	 /*检查密码正则*/
	public  static final String REGEX_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$"; //以8及以上英文数字组合的
	/**
	 * Eleven digits in all: a three-digit prefix followed by eight digits, e.g. 13812345678
	 * matches.
	 */
	public static final String REGEX_MOBILEPHONE = "^(100|13[0-9]|15[012356789]|17[0-9]|18[0-9]|19[0-9]|14[0-9]|16[0-9])[0-9]{8}$";
	public static final int sLength=20;
}
