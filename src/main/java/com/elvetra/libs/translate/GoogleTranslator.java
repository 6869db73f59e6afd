/*
 * Sends text to the public Google Translate endpoint over HTTP and rebuilds the translation from
 * its nested JSON array reply. translate URL-encodes the text and issues a GET. It then passes the
 * body through collapseCommas before org.json parses it, and joins the first string of each
 * segment.
 */
package com.elvetra.libs.translate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

import com.elvetra.libs.dialog.Logs;

public class GoogleTranslator {
	
    public static String translate(String text, String SL, String TL) {
        String final_result = "";
        String doc = "";
        try {
            doc = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            // If UTF-8 is reported unsupported, the empty string is returned and no request is
            // made.
            return final_result;
        }
        String url = "http://translate.googleapis.com/translate_a/single?&ie=utf-8&oe=utf-8&client=gtx&sl=" + SL + "&tl=" + TL + "&dt=t&q=" + doc;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpGet request = new HttpGet(url);
            HttpResponse response = client.execute(request);
            if (response == null) return final_result;
            final_result = EntityUtils.toString(response.getEntity(), "UTF-8");
            final_result = collapseCommas(final_result);
            final String json_result = final_result;
            JSONArray array = new JSONArray(json_result);
            // Element 0 of the reply holds one sub-array per translated segment. Element 0 of each
            // of those is its text, so concatenating them in order rebuilds the whole translation.
            array = array.getJSONArray(0);
            
            final_result = "";
            
            for (int i=0;i<array.length();i++) {
                JSONArray a = array.getJSONArray(i);
                final_result += a.getString(0);
            }
        } catch (Exception e) {
            Logs.logWarning("Google translate", e.toString());
        } finally {
            // The connection manager is shut down on every path, including after an exception.
            client.getConnectionManager().shutdown();
        }


        return final_result;
    }

    /**
     * Drops each comma that directly follows another comma outside string literals. It tracks
     * quotes and backslash escapes so commas inside text survive; for example [["a,,b",,"c"]]
     * becomes [["a,,b","c"]].
     */
    private static String collapseCommas(String json) {
        StringBuilder sb = new StringBuilder(json.length());
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (escaped) escaped = false;
                else if (c == '\\') escaped = true;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == ',' && sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }
    
}
