/*
 * Builds request URLs for the account and backup API. Each constant appends a fixed path to the
 * base URL read from ApiConfig when the class loads. Each helper then appends an access_token
 * query parameter, and the backup download URL also carries app id and version.
 */
package com.elvetra.libs.entry_account;

import com.elvetra.libs.account.ApiConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiUrl {

	/**
	 * Computed once during class initialization, so a later change to the base URL in ApiConfig
	 * does not reach these constants.
	 */
	public final static String URL_PREFIX = ApiConfig.getBaseUrl();
	public final static String URL_BACKUP_POST_DATA = URL_PREFIX+"/backup/post-data";
	public final static String URL_BACKUP_GET_DATA = URL_PREFIX+"/backup/get-data";
	public final static String URL_LOGIN_NORMAL = URL_PREFIX+"/user/login";
	public final static String URL_LOGIN_SOCIAL = URL_PREFIX+"/user/social";
	public final static String URL_GET_DATA = URL_PREFIX+"/user/get-data";
	public final static String URL_LOGOUT = URL_PREFIX+"/user/logout";
	public final static String URL_SIGUP = URL_PREFIX+"/user/signup";
	public final static String URL_POST_DATA = URL_PREFIX+"/user/post-data";
	public final static String URL_POST_COIN = URL_PREFIX+"/user/post-coin";
	public final static String URL_GET_COIN = URL_PREFIX+"/user/get-coin";
	public final static String URL_POST_AVATAR = URL_PREFIX+"/user/upload-avatar";
	
	/**
	 * Only app_id is URL-encoded as UTF-8; the token and version are appended as given. Every Java
	 * platform supports UTF-8, so the exception does not occur in practice, but if it were caught
	 * the method would return null.
	 */
	public static String getUrlBackupGetData(String accessToken,String app_id,String version){
		String url = null;
		try {
			url = URL_BACKUP_GET_DATA+"?"+"access_token="+accessToken+"&app_id="+URLEncoder.encode(app_id, "UTF-8")+"&version="+version;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}
	
	
	public static String getUrlBackupPostData(String accessToken){
		return URL_BACKUP_POST_DATA+"?"+"access_token="+accessToken;
	}
	
	public static String getUrlGetCoin(String accessToken){
		return URL_GET_COIN+"?"+"access_token="+accessToken;
	}
	
	public static String getUrlGetData(String accessToken){
		return URL_GET_DATA+"?"+"access_token="+accessToken;
	}
	
	public static String getUrlLogout(String accessToken){
		return URL_LOGOUT+"?"+"access_token="+accessToken;
	}
	public static String getUrlPostAvatar(String accessToken){
		return URL_POST_AVATAR+"?"+"access_token="+accessToken;
	}
	
	public static String getUrlPostCoin(String accessToken){
		return URL_POST_COIN+"?"+"access_token="+accessToken;
	}
	
	
	
	
	
	
	public static String getUrlPostData(String accessToken){
		return URL_POST_DATA+"?"+"access_token="+accessToken;
	}
}
