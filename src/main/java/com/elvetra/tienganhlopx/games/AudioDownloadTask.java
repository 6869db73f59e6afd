/*
 * Downloads one word's audio from audioUrl on a background thread into a cache file named by the
 * MD5 hex of the word, inside folderName's audio directory. doInBackground hands the work to
 * downloadAudio, which returns null on success or an error string. onPostExecute passes that
 * result to finishDownload, which clears running.
 */
package com.elvetra.tienganhlopx.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.elvetra.libs.speaking.storage.StorageDirs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;

import org.apache.commons.io.IOUtils;

public class AudioDownloadTask extends AsyncTask {
	String audioUrl = "";
	String wordText = "";
	String folderName = ".mexu";
	Context context;
	boolean running = false;
	
	/**
	 * Returns 32 lowercase hex digits for the trimmed text, or an empty string for null or blank
	 * input or a digest failure; each byte is masked to 0..255 and left-padded, so 0x0A becomes
	 * "0a" rather than "a".
	 */
	private String md5Hex(String data) {
		if(data == null)
			return "";

		data = data.trim();
		if(data.equals(""))
			return "";

		String hash = "";

		MessageDigest md;

		try {
			md = MessageDigest.getInstance("MD5");
			md.update(data.getBytes());
			byte[] digest = md.digest();

			String value = null;
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				value = Integer.toHexString(digest[i] & 0xFF);
				while (value.length() < 2)
					value = "0" + value;
				hex.append(value);
			}

			hash = hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return hash;
	}

	public AudioDownloadTask(Context context, String audioUrl, String wordText, String folderName) {
		this.context = context;
		this.audioUrl = audioUrl;
		this.wordText = wordText;
		this.folderName = folderName;
	}
	
	protected String downloadAudio(String... params) {
		setRunning(true);
		File mp3 = StorageDirs.getStorageFile(context, 1048576L, 
				folderName, 
				"audio", 
				md5Hex(wordText), 
				false);
		if(mp3 == null)
			return "error downloading";
		// retVal starts as an error and becomes null only once the stream opens, so null is the
		// success result that finishDownload receives.
		String retVal = "error downloading";
		InputStream is = null;
		try {
			URL url = new URL(audioUrl);
			is = new BufferedInputStream(url.openStream());
			retVal = null;
		} catch (Exception e) {
			is = null;
		}
		if(is != null) {
			OutputStream outputStream = null;

			try {
				outputStream = new FileOutputStream(mp3.getAbsolutePath());
				int read = 0;
				byte[] bytes = new byte[1024 * 8];
				// Checking isCancelled between 8 KB chunks stops the copy soon after cancel(); the
				// partial file is removed below.
				while ((read = is.read(bytes)) != -1) {
					if(this.isCancelled())
						break;
					outputStream.write(bytes, 0, read);
				}
				outputStream.flush();
				outputStream.close();
			} catch (Exception e) {
				retVal = "error downloading : " + e.toString();
			}

			// Covers the path where write or close threw before the stream was closed inside the
			// try block.
			IOUtils.closeQuietly(outputStream);

			try {
				if(is != null)
					is.close();
			} catch (Exception e) {
			}
		}
		
		// Deletes the file when opening or copying failed or the task was cancelled, so no
		// truncated audio stays under the word's name.
		if((retVal != null || this.isCancelled()) && mp3 != null)
			mp3.delete();
		
		return retVal;
	}
	@SuppressLint("NewApi")
	protected void finishDownload(String timeunit) {
		super.onPostExecute(timeunit);
		setRunning(false);
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	protected void handleProgress(Integer... prog) {
		super.onProgressUpdate(prog);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The array given to execute arrives here, so the cast holds when the caller passes a
		// String[], as BaseGameActivity does with an empty one.
		return downloadAudio((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		finishDownload((String)result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	@Override
	protected void onProgressUpdate(Object... values) {
		handleProgress((Integer[])values);
	}
}
