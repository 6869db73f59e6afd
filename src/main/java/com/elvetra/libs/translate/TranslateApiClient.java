/*
 * Fetches a translation from the app's translate web service. fetchTranslation builds the URL
 * through AppHelper and requestJson performs the GET and parses the body. The data field is
 * returned only when the reply reports success.
 */
package com.elvetra.libs.translate;

import java.net.HttpURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.elvetra.libs.dialog.AppHelper;

public class TranslateApiClient {

	public TranslateApiClient() {
		
	}
	
	public static String fetchTranslation(String word, String from, String to, String module, String platform) {
		
		String url = AppHelper.buildTranslateUrl(word, from, to, module, platform);
		JSONObject json = requestJson(url);
		
		String text = "";
		
		try {
			
			// If requestJson returned null or a key is missing, these calls throw and the catch
			// leaves text empty, so any failure yields an empty string.
			int status = json.getInt("status");
			int code = json.getInt("code");
			// Success requires both status 1 and code 200.
			if(status == 1 && code == HttpURLConnection.HTTP_OK) {
				text = json.getString("data");
			}
			
		} catch (Exception e) {
			
		}
		
		return text;
	}
	
	/**
	 * Returns null if the request, reading or JSON parsing fails; the connection manager is shut
	 * down either way.
	 */
	private static JSONObject requestJson(String url) {
		JSONObject json = null;
		DefaultHttpClient client = new DefaultHttpClient();
		try {

			// Making HTTP request
			HttpResponse response = client.execute(new HttpGet(url));
			HttpEntity httpEntity = response.getEntity();
			String jsonStr = EntityUtils.toString(httpEntity, HTTP.UTF_8);

			// try parse the string to a JSON object
			json = new JSONObject(jsonStr);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		
		return json;
	}
	
}
