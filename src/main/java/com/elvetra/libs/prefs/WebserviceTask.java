/*
 * Runs one web request in the background, picked by the request's message id, and posts the
 * resulting WebserviceMess to the caller's handler. The request can load video categories or one
 * category's videos; both fall back to the JSON cached in AppPreferences when the network fails.
 * It can also translate a word or load a list of ads. Ads are kept as an XML file in storage:
 * downloadAds writes that file and loadCachedAds parses it, so they must run in that order for
 * fresh data. The optional progress dialog is built in onPreExecute and closed in onPostExecute or
 * by DialogCancelListener.
 */
package com.elvetra.libs.prefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.StorageUtils;
import com.elvetra.libs.entry.AdEntry;
import com.elvetra.libs.entry.Mean;
import com.elvetra.libs.entry.TranslateEntry;
import com.elvetra.libs.entry.VideoCategoryEntry;
import com.elvetra.libs.entry.VideoEntry;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.translate.GoogleTranslator;
import com.elvetra.libs.translate.TranslateApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class WebserviceTask extends AsyncTask {
	private final Context context;
	private final Handler handler;
	private final WebserviceMess request;
	private ProgressDialog progressDialog = null;
	HttpClient client;
	private String title;
	private String message;
	private Boolean showDialog;
	
	/**
	 * The dialog flag starts false, so by default the dialog is built but not shown.
	 */
	public WebserviceTask(Context context, Handler handler, WebserviceMess request) {
		this.context = context;
		this.handler = handler;
		this.request = request;
		this.showDialog = false;
		System.gc();
	}
	
	/**
	 * Parses the ads XML file at dir/ads/ad_file into AdEntry items. If the file is absent, the
	 * result has no data set at all. A parse or read error keeps the entries read so far.
	 */
	private WebserviceMess loadCachedAds(String dir, String ad_file) {
		WebserviceMess result = new WebserviceMess();
		result.setMessId(request.getMessId());
		
		ArrayList data = new ArrayList();

		try {
			File file = StorageUtils.findFile(context, dir +
					File.separator + "ads", ad_file);
			if (file != null) {

				InputStream stream = new FileInputStream(file.getPath());
				try {
				// XML pull parser
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = factory.newPullParser();
				parser.setInput(stream, "UTF-8");

				// Get the first event type
				int eventType = parser.getEventType();
				String current_pack = context.getPackageName();
				// Loop through pull events until we reach end of document
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:

						break;
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						if (name.equals("ad")) {
							AdEntry item = new AdEntry();
							// Each attribute is read in its own try, so a missing or malformed
							// attribute leaves only that field unset and the ad is still
							// considered.
							try {
								item.setAppname(parser.getAttributeValue(null, "appname"));
							} catch (Exception e) {
							}
							try {
								item.setIcon(parser.getAttributeValue(null, "icon"));
							} catch (Exception e) {
							}

							try {
								item.setPack(parser.getAttributeValue(null, "pack"));
							}
							catch (Exception e) {					
							}

							try {
								String des_ = parser.getAttributeValue(null, "des");
								if (des_ != null) {
									// Turns a literal backslash-n in the attribute text into a
									// real line break.
									des_ = des_.replace("\\n", "\n");
									item.setDes(des_);
								}
							}
							catch (Exception e) {					
							}

							try {
								// A missing or non-numeric num_popup is skipped and leaves the
								// field at its default.
								item.setNum_popup(Integer.parseInt(parser.getAttributeValue(null, "num_popup")));
							} catch (Exception e) {
							}
							// Ads without a package, or for this app's own package, are dropped,
							// and a repeated package is kept only once.
							if (item.getPack() != null && !item.getPack().equals(current_pack)) {
								if (!containsAd(data, item))
									data.add(item);
							}
						}

						break;
					case XmlPullParser.END_TAG:

						break;
					}

					eventType = parser.next();
				}

				} finally {
				if (stream != null) {
					stream.close();
				}
				}
			} else {
				// no cached file: the result carries no data
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		result.setData(data);

		return result;
	}	

	/**
	 * Saves the body found at url into dir/ads/ad_file, reusing an existing file or asking
	 * StorageUtils for a new one. The returned message carries only the id and never any data, and
	 * every failure is silent.
	 */
	WebserviceMess downloadAds(String url, String dir, String ad_file) {
		WebserviceMess result = new WebserviceMess();
		result.setMessId(request.getMessId());


		if (AppHelper.isNetworkAvailable(context)) {
			File file = StorageUtils.findFile(context, dir +
					File.separator + "ads", ad_file);
			if (file == null) {
				file = StorageUtils.getStorageFile(context, 1L, dir, "ads", ad_file, false);
			}

			if (file != null) {
				HttpClient client = new DefaultHttpClient();
				InputStream is = null;
				OutputStream output = null;
				try {
					HttpGet get = new HttpGet(url);

					HttpResponse getResponse = client.execute(get);
					HttpEntity entity = getResponse.getEntity();

					is = entity.getContent();

					output = new FileOutputStream(file);

					byte data[] = new byte[8192];
					int count;

					// Copies in 8192-byte chunks; a cancel stops the copy and leaves a partial
					// file behind.
					while ((count = is.read(data)) != -1) {
						if (isCancelled()) {
							break;
						}
						output.write(data, 0, count);
					}

					output.flush();
					output.close();

				} catch (Exception ee) {
				} finally {
					IOUtils.closeQuietly(is);
					IOUtils.closeQuietly(output);
					// Each download uses its own client, which is shut down here whatever the
					// outcome.
					client.getConnectionManager().shutdown();
				}
			}
		}

		return result;
	}

	/**
	 * Leaves the dialog alone while the owning Activity is finishing, and swallows any error from
	 * dismiss.
	 */
	void dismissDialog() {
		try {			
			if (progressDialog != null) {
				if (context != null) {
					if (context instanceof Activity)
						if (((Activity) context).isFinishing()) {
							return;
						}
				}
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}


	/**
	 * Matches ads by package only. Every entry in the list has a non-null package, because
	 * loadCachedAds adds only those.
	 */
	private static boolean containsAd(ArrayList data, AdEntry ad) {
		if (data == null || ad == null)
			return false;
		Iterator<AdEntry> it = data.iterator();
		while (it.hasNext()) {
			AdEntry e = it.next();
			if (e.getPack().equals(ad.getPack())) {
				return true;
			}
		}

		return false;
	}

	private WebserviceMess loadVideoCategories() {
		WebserviceMess result = new WebserviceMess();

		ArrayList data = new ArrayList();
		result.setData(data);

		String json = "";
		JSONObject job = null;
		
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(new HttpGet("http://video.dictionary-app.example/v1/category"));
			// A non-200 reply is treated like a network failure, so the cached JSON is used
			// instead.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new Exception("HTTP status " + response.getStatusLine().getStatusCode());
			}
			json = EntityUtils.toString(response.getEntity(), "UTF-8");
			// Categories are cached under the empty key, which keeps them apart from per-category
			// video lists.
			AppPreferences.setVideoList(context, "", json);
		} catch (Exception d) {
			json = AppPreferences.getVideoList(context, "");
		}

		try {
			job = new JSONObject(json).optJSONObject("data");
		} catch (Exception e) {
		}
		if (job != null) {
			JSONArray arr = job.optJSONArray("items");
			
			String codeLang = AppPreferences.getCodeLanguage(context);
			
			for (int i = 0; i < arr.length(); i++) {
				VideoCategoryEntry item = new VideoCategoryEntry(arr.optJSONObject(i));
	   			// The category with id "16" is kept only when the app language code is "vi"; all
	   			// others are always kept.
	   			if (!item.getId().equals("16") || codeLang.equals("vi")) {
	   				data.add(item);
	   			}
			}
		}

		return result;
	}


	private WebserviceMess loadVideos() {
		WebserviceMess result = new WebserviceMess();

		ArrayList data = new ArrayList();
		result.setData(data);

		// The request data must be the category id string; it is used both in the URL and as the
		// cache key.
		String category_id = (String) request.getData();
		String url = "http://video.dictionary-app.example/v1/video?categoryId=" + category_id;
		JSONObject job = null;
		String json = "";
		try {
			HttpClient httpClient = new DefaultHttpClient();
			json = EntityUtils.toString(httpClient.execute(new HttpGet(url)).getEntity(), "UTF-8");
			AppPreferences.setVideoList(context, category_id, json);
		} catch (Exception d) {
			json = AppPreferences.getVideoList(context, category_id);
		}
		
		try {
			job = new JSONObject(json).optJSONObject("data");
		} catch (Exception e) {
		}
		
		if (job != null) {
			JSONArray arr = job.optJSONArray("items");
			String sdcardFolder = context.getString(StringRes.sdcard_folder);
			String sdcardFolderAudio = context.getString(StringRes.sdcard_folder_audio);
			for (int i = 0; i < arr.length(); i++) {
				VideoEntry item = new VideoEntry(arr.optJSONObject(i));
				
				// A file path is attached to each video whenever StorageUtils returns a file,
				// whether or not the video was downloaded.
				File file = StorageUtils.getStorageFile(context, 10485760L, sdcardFolder, sdcardFolderAudio, item.getCategory_id()+"_"+item.getId()+".mp4", false);				
				if (file != null) {
					item.setFile_path(file.getAbsolutePath());
				}
				
				// Entries with a null or empty id are dropped after their path has been worked
				// out.
				if (item.getId() != null && !item.getId().equals("")) {
	   				data.add(item);
				}
			}
		}


		return result;
	}

	private WebserviceMess loadTranslation() {
		TranslateEntry en = (TranslateEntry)request.getData();
		WebserviceMess result = new WebserviceMess();
		Mean data = new Mean();	
		
		String translateRoot = context.getString(StringRes.root_trans);
		
		String res;
		// Text of up to 25 characters goes straight to TranslateApiClient. Longer text, such as a
		// 30-character sentence, tries GoogleTranslator first and falls back to TranslateApiClient
		// on a null or empty answer.
		if (en.getWord().length() <= 25) {
			res = TranslateApiClient.fetchTranslation(translateRoot, en.getWord(), en.getFrom(), en.getTo(), context.getString(StringRes.k_m5));
		} else {
			res = GoogleTranslator.translate(en.getWord(), en.getFrom(), en.getTo());
			if (res == null || res.equals("")) {
				res = TranslateApiClient.fetchTranslation(translateRoot, en.getWord(), en.getFrom(), en.getTo(), context.getString(StringRes.k_m5));
			}
		}
		data.setMeanMain(res);

		result.setData(data);

		return result;
	}	


	protected Object runRequest(Void... urls) {
		WebserviceMess result = new WebserviceMess();

		// Ids 4, 5, 7, 8 and 9 are handled; any other id returns an empty WebserviceMess with no
		// id set.
		switch (request.getMessId()) {		

		case 4:
			result = loadVideoCategories();
			break;			
		case 5:
			result = loadVideos();
			break;		
		case 7:
			result = loadTranslation();
			break;
		case 8:
			// For ids 8 and 9 the data must be a String array of URL, folder and file name;
			// shorter arrays return the empty result.
			String[] meta_ = (String[]) request.getData();
			if (meta_.length < 3)
				return result;
			File assets_file = StorageUtils.findFile(context, meta_[1] +
					File.separator + "ads", meta_[2]);

			// use the cached ads and refresh them in the background
			if (assets_file != null) {
				result = loadCachedAds(meta_[1], meta_[2]);
				new Thread(new AdDownloadRunnable(this, meta_)).start();
			} else {
				if (AppHelper.isNetworkAvailable(context)) {
					downloadAds(meta_[0], meta_[1], meta_[2]);
				}
				result = loadCachedAds(meta_[1], meta_[2]);
			}
			break;
		case 9:
			String[] meta__ = (String[]) request.getData();
			if (meta__.length < 3)
				return result;
			// Id 9 only refreshes the file; its result carries the id and no data.
			result = downloadAds(meta__[0], meta__[1], meta__[2]);
			break;
		}

		return result;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return runRequest();
	}

	@Override
	protected void onCancelled() {
		if (client != null) {
			client.getConnectionManager().shutdown();
		}
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (!isCancelled()) {		
			if (handler != null) {
				// The reply's what field is the request's message id, so one handler can tell
				// several tasks apart; obj holds the WebserviceMess.
				Message m = handler.obtainMessage(request.getMessId());
				m.obj = result;
				m.sendToTarget();		
			}
			dismissDialog();
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onPreExecute() {
        // On SDK levels above 11 the dialog uses the Holo Light dialog theme; older levels use the
        // context's own theme.
        if (android.os.Build.VERSION.SDK_INT > 11) {
			ContextThemeWrapper ctw = new ContextThemeWrapper( context, android.R.style.Theme_Holo_Light_Dialog ); 
        	progressDialog = new ProgressDialog(ctw);
        } else progressDialog = new ProgressDialog(context);

		if (showDialog) {
			progressDialog.setTitle(title);
			progressDialog.setMessage(message);
			progressDialog.show();
			progressDialog.setCancelable(false);
			// The cancel listener cancels this task and closes the dialog through
			// DialogCancelListener.
			progressDialog.setOnCancelListener(new DialogCancelListener(this));
		}
		super.onPreExecute();
	}

}
