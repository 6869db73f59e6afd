/*
 * Performs blocking HTTP requests through the Apache client and turns their bodies into org.json
 * objects or arrays. Each request builds a fresh DefaultHttpClient and wraps it with
 * createTlsClient, so https uses a TLS socket factory with browser-compatible hostname checks. The
 * connection manager is shut down when the request is done. GET requests go through getText and
 * accept only status 200, while POST and upload replies are parsed whatever their status. Every
 * public method reports failure by returning null rather than throwing, so callers cannot tell a
 * network error from a parse error.
 */
package com.elvetra.libs.prefs;

import java.io.File;
import java.net.URI;
import java.net.URLDecoder;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsonHttpClient {

    /**
     * Returns the raw body text for any status code, or null on any exception.
     */
    private String executePost(String url, List params, UsernamePasswordCredentials credentials, StringEntity body) {
        String responseString = null;
        // BasicScheme builds the Authorization header up front from the credentials, so it is sent
        // with the first request rather than after a challenge.
        BasicScheme scheme = new BasicScheme();
        HttpClient httpclient = createTlsClient(new DefaultHttpClient());

        try {
            // The URL is URL-decoded first, so an escaped address is used in its unescaped form. A
            // decoded result that is not a valid URI throws, and the method returns null.
            HttpPost httppost = new HttpPost(URLDecoder.decode(url, HTTP.UTF_8));

            if (credentials != null) {
                Header authorizationHeader = scheme.authenticate(credentials, httppost);
                httppost.addHeader(authorizationHeader);
            }
            if (body != null) {
                httppost.setEntity(body);
                httppost.setHeader("Accept", "application/json");
                httppost.setHeader("Content-type", "application/json");
            }
            // Non-empty form params replace the JSON body set above, while the JSON Accept and
            // Content-type headers stay on the request.
            if (params != null && params.size() > 0) {
                httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            }
            HttpResponse response = httpclient.execute(httppost);
            responseString = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }
        }
        return responseString;
    }

    /**
     * The new client reuses the base client's connection manager and parameters. This registers
     * https on port 443 in that shared scheme registry, and shutting down either client releases
     * the same connections. Any setup failure returns null, which makes the caller's execute call
     * throw and the caller return null.
     */
    private HttpClient createTlsClient(HttpClient base) {
        DefaultHttpClient httpClient = null;
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            // default trust managers, so the server certificate is verified
            ctx.init(null, null, null);
            // No keystore is given to the base class. Sockets come from ctx, which was initialised
            // without key managers, so no client certificate is presented.
            TlsSocketFactory ssf = new TlsSocketFactory(ctx, null);
            ssf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            ClientConnectionManager ccm = base.getConnectionManager();
            SchemeRegistry sr = ccm.getSchemeRegistry();
            sr.register(new Scheme("https", ssf, 443));
            httpClient = new DefaultHttpClient(ccm, base.getParams());
        } catch (Exception ex) {
        }
        return httpClient;
    }

    public JSONObject getJsonObject(String url) {
        JSONObject o = null;
        try {
            // A non-200 status makes getText return null, parsing null throws, and any such
            // failure yields null.
            String s = getText(url);
            o = new JSONObject(s);
        } catch (Exception ex) {

        }
        return o;
    }

    /**
     * Sends the file as one multipart part named "file" over the TLS client and parses the reply
     * whatever its status. A missing file or a non-object reply yields null.
     */
    public JSONObject uploadFile(String filePath, String url) {
        HttpClient httpclient = null;
        File file;
        JSONObject o = null;
        file = new File(filePath);
        try {
            // Unlike executePost, the URL is used as given, without decoding, and no authorization
            // header is added.
            httpclient = createTlsClient(new DefaultHttpClient());
            HttpPost httppost = new HttpPost(url);

            MultipartEntity mpEntity = new MultipartEntity();
            FileBody cbFile = new FileBody(file);

            mpEntity.addPart("file", cbFile);

            httppost.setEntity(mpEntity);
            HttpResponse response = httpclient.execute(httppost);
            String s = EntityUtils.toString(response.getEntity());
            o = new JSONObject(s);
        } catch (Exception ex) {
        } finally {
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }
        }
        return o;
    }

    public JSONObject postJsonObject(String url, List params, UsernamePasswordCredentials credentials, StringEntity body) {
        JSONObject o = null;
        try {
            // Status codes are not checked, so an error reply whose body is a JSON object is
            // returned like a success.
            String s = executePost(url, params, credentials, body);
            o = new JSONObject(s);
        } catch (Exception ex) {
        }
        return o;
    }

    public JSONArray getJsonArray(String url) {
        JSONArray j = null;
        try {
            // Same flow as getJsonObject, but the body must parse as a JSON array.
            String s = getText(url);
            j = new JSONArray(s);
        } catch (Exception e) {
        }
        return j;
    }

    public JSONArray postJsonArray(String url, List params, UsernamePasswordCredentials credentials, StringEntity body) {
        JSONArray j = null;
        try {
            String s = executePost(url, params, credentials, body);
            j = new JSONArray(s);
        } catch (Exception e) {
        }
        return j;
    }

    /**
     * The body is returned only for HTTP 200 and is decoded
     * as UTF-8 unless the response declares a charset. Any other status or an exception gives
     * null.
     */
    public String getText(String url) {
        String responseString = null;
        HttpClient httpclient = null;
        try {
            httpclient = new DefaultHttpClient();
            // Only the base client is kept for shutdown. Because both clients share one connection
            // manager, shutting down the base also closes the connection tlsClient used.
            HttpClient tlsClient = createTlsClient(httpclient);
            // new URI rejects malformed addresses, such as ones with unescaped spaces, by
            // throwing, which yields null.
            HttpGet httpget = new HttpGet(new URI(url));
            HttpResponse response = tlsClient.execute(httpget);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                responseString = EntityUtils.toString(entity, HTTP.UTF_8);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }
        }
        return responseString;
    }
}
