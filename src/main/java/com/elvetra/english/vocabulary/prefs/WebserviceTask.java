/*
 * Runs one local request off the UI thread and posts the result back to a Handler. The constructor
 * receives a WebserviceMess, and its message id picks the work. That work reads or writes the
 * vocabulary databases, copies bundled data files, parses the home title list from assets, or
 * downloads an example sound file. Every worker method builds a fresh WebserviceMess with the same
 * id. onPostExecute then sends that object to the handler as a Message whose what is that id. An
 * optional progress dialog is shown from onPreExecute, but only if setProgressText was called
 * before execute.
 */
package com.elvetra.english.vocabulary.prefs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.english.vocabulary.util.DbFileNames;
import com.elvetra.english.vocabulary.data.LevelInfo;
import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.english.vocabulary.database.WordRepository;
import com.elvetra.english.vocabulary.receiver.ReportReceiver;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.dialog.AssetCopier;
import com.elvetra.libs.dialog.Logs;
import com.elvetra.libs.dialog.StorageUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.apache.http.client.HttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressWarnings("unchecked")
public class WebserviceTask extends AsyncTask<Object, Void, Object> {
	protected static final String TAG = WebserviceTask.class.getName();
	HttpClient httpClient;
	final private Context context;
	private final WebserviceMess request;
	/**
	 * Stays null until onPreExecute builds it; both dismissProgress and the cancel listener read
	 * it.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * May be null, in which case the result is computed but not delivered.
	 */
	private final Handler handler;
	private String dialogTitle, dialogMessage;
	/**
	 * Stays false unless setProgressText runs before the task is executed.
	 */
	private Boolean showDialog;

	public WebserviceTask(Context ctx, Handler handler, WebserviceMess request) {
		this.context = ctx;
		this.handler = handler;
		this.request = request;
		showDialog = false;
		System.gc();
	}

	/**
	 * Streams the URL to toPath in 1 KiB chunks. It returns 200 on success and 4 when the
	 * connection cannot be opened. It returns 5 when no network is available or an IOException
	 * occurs mid-copy.
	 */
	private int downloadFile(String fromPath, String toPath) {
		if(AppHelper.isNetworkAvailable(context)){
			int count;
			URLConnection connection;
			try {
				URL url = new URL(fromPath);
				connection = url.openConnection();
				connection.connect();
			} catch (Exception e) {
				return 4;
			}
			InputStream input = null;
			OutputStream output = null;
			boolean done = false;
			try {
				input = new BufferedInputStream(
						connection.getInputStream());
				output = new FileOutputStream(toPath);
				byte data[] = new byte[1024];
				while ((count = input.read(data)) != -1) {
					output.write(data, 0, count);
				}
				output.flush();
				output.close();
				input.close();
				done = true;
				// The finally block still runs after this return, but done is already true, so the
				// finished file is kept.
				return 200;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IOUtils.closeQuietly(output);
				IOUtils.closeQuietly(input);
				// A copy that fails partway leaves a truncated file; deleting it keeps the
				// existence check in downloadExampleSound from treating it as already downloaded.
				if (!done)
					new File(toPath).delete();
			}
		}
		return 5;
	}

	/**
	 * The file is stored in the app's data directory under the level label. If that file already
	 * exists, the method reports 200 without touching the network; otherwise the result is
	 * downloadFile's code.
	 */
	private WebserviceMess downloadExampleSound(LevelInfo levelInfo){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		String fileName = levelInfo.getLabel();
		String url = "http://media.example/lessons/mp3_example/"+levelInfo.getLevel()+"/"+fileName;
		PackageManager packageManager = context.getPackageManager();
		String s = context.getPackageName();
		try {
		    PackageInfo packageInfo = packageManager.getPackageInfo(s, 0);
		    s = packageInfo.applicationInfo.dataDir+"/"+fileName;
		} catch (Exception e) {
		    e.printStackTrace();
		}
		String path = s;
		File file = new File(path);
		if(file.exists())
			mess.setErrorCode(200);
		else{
			int errorCode = downloadFile(url, path);
			mess.setErrorCode(errorCode);
		}
		return mess;
	}
	
	/**
	 * Returns null for a null stream. Otherwise it returns the vocabulary elements that have a
	 * positive id and non-empty English and local titles. For example, id="3" with both titles set
	 * is kept, while id="0" or a missing id is dropped. Any parser exception stops the loop and
	 * returns the items collected so far.
	 */
	private ArrayList<TopicItem> parseVocabularies(InputStream inputStream) {
		ArrayList<TopicItem> ret = null;
		if (inputStream != null) {
			ret = new ArrayList<TopicItem>();
			try {
				XmlPullParserFactory parserFactor = XmlPullParserFactory.newInstance();
				XmlPullParser parser = parserFactor.newPullParser();
				parser.setInput(inputStream, "UTF-8");
				int event = parser.getEventType();
				while (event != XmlPullParser.END_DOCUMENT) {
					switch (event) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						if (name.equals("vocabulary")) {
							TopicItem vocabulary = new TopicItem();
							int id = -1;
							try {
								// A missing or non-numeric id throws here and leaves id at -1, so
								// the entry is filtered out below.
								id = Integer.parseInt(parser.getAttributeValue(null, "id"));
							} catch (Exception e) {
							}
							vocabulary.setId(id);
							try {
								vocabulary.setName(parser.getAttributeValue(null, "en_title"));
							} catch (Exception e) {
							}
							try {
								vocabulary.setDescription(parser.getAttributeValue(null, "local_title"));
							} catch (Exception e) {
							}
							if (id > 0 &&!vocabulary.getName().equals("")&&
									!vocabulary.getDescription().equals(""))
								ret.add(vocabulary);
						}
						break;
					}
					event = parser.next();
				}
				inputStream.close();
			} catch (Exception e) {
			}
		}
		return ret;
	}

	/**
	 * Skips dismissal while the hosting Activity is finishing, and ignores any exception thrown by
	 * dismiss.
	 */
	void dismissProgress() {
		if (progressDialog != null) {
			if (context instanceof Activity
					&& ((Activity) context).isFinishing()) {

			} else {
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * The request data must be an ArrayList of WordDetail. The result is always 200, whatever the
	 * database calls do.
	 */
	private WebserviceMess reportAndSaveWords(){
		WebserviceMess ret = new WebserviceMess();
		ret.setMessId(request.getMessId());
		ret.setErrorCode(200);
		ArrayList<WordDetail> listReport = (ArrayList<WordDetail>)request.getData();
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(context);
		// When the game setting is on, finished words are added to the -2 list that getRemind
		// reads. The static AppHelper.maxItems counter caps this across tasks; for example,
		// starting at 8, only two more words are saved before the loop breaks.
		if(GamePrefs.isAutoAddRemindInGame(context)){
			for(WordDetail word : listReport){
				if(AppHelper.maxItems < 10){
					if(word.isFinished()){
						dbHelper.saveEntry(word, -2);
						AppHelper.maxItems++;
					}
				}else
					break;
			}
		}
		// Progress is saved before the lesson progress is recomputed, and both use the level that
		// ReportReceiver currently holds.
		WordRepository repost = new WordRepository(context, ReportReceiver.getLevel());
		repost.saveProgress(listReport, ReportReceiver.getLevel());
		WordRepository repos = new WordRepository(context, ReportReceiver.getLevel());
		repos.updateLessonProgress(ReportReceiver.getLevel());
		dbHelper.close();
		return ret;
	}

	/**
	 * Sets no error code. If the asset cannot be opened, the data is an empty list.
	 */
	private WebserviceMess loadHomeTitles() {
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		ArrayList<TopicItem> list = new ArrayList<TopicItem>();
		try {
			list = parseVocabularies(context.getAssets().open("home_titles.xml"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		mess.setData(list);

		return mess;
	}

	/**
	 * Removes every entry from the -2 list and always reports 200.
	 */
	private WebserviceMess deleteAllRemind(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(context);
		dbHelper.clearReminds();
		return mess;
	}
	
	/**
	 * The request data is either a ready ArrayList of WordDetail or an int[] of {level, lesson}.
	 */
	private WebserviceMess addAllRemind(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(context);
		ArrayList<WordDetail> words = new ArrayList<WordDetail>();
		try {
			words = (ArrayList<WordDetail>) request.getData();
		} catch (Exception e) {
			// Casting an int[] to ArrayList throws ClassCastException, which lands here. For
			// example, {6, 3} then loads the words of lesson 3 in level 6.
			int[] levelLesson = (int[]) request.getData();
			WordRepository repos = new WordRepository(context, levelLesson[0]);
			words = repos.loadWordsByLesson(levelLesson[0], levelLesson[1]);
		}
		if(words != null){
			for(int i = 0; i < words.size(); i ++){
				WordDetail entry = words.get(i);
				dbHelper.saveEntry(entry, -2);
			}
		}
		dbHelper.close();
		return mess;
	}
	
	/**
	 * Stores each word under -1, the same value getFavorites loads by.
	 */
	private WebserviceMess addAllFavorite(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(context);
		ArrayList<WordDetail> words = (ArrayList<WordDetail>) request.getData();
		if(words != null){
			for(int i = 0; i < words.size(); i ++){
				WordDetail entry = words.get(i);
				dbHelper.saveEntry(entry, -1);
			}
		}
		dbHelper.close();
		return mess;
	}
	
	private WebserviceMess getFavorites(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(context);
		mess.setData(dbHelper.loadEntries(-1));
		dbHelper.close();
		return mess;
	}
	
	private WebserviceMess getRemind(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(context);
		mess.setData(dbHelper.loadEntries(-2));
		dbHelper.close();
		return mess;
	}
	
	/**
	 * Expects the request data to be an int[] whose first two elements are the level and the
	 * lesson.
	 */
	private WebserviceMess getWord(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);
		int[] levelLesson = (int[]) request.getData();
		WordRepository repos = new WordRepository(context, levelLesson[0]);
		mess.setData(repos.loadWordsByLesson(levelLesson[0], levelLesson[1]));
		return mess;
	}
	
	/**
	 * Expects an Integer level id and returns all words of that level.
	 */
	private WebserviceMess getLessonWords(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);
		int levelId = (Integer)request.getData();
		WordRepository repos = new WordRepository(context, levelId);
		mess.setData(repos.loadWords(levelId));
		return mess;
	}
	
	/**
	 * Expects an Integer level id and returns the lessons of that level.
	 */
	private WebserviceMess getAllLessons(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);
		int levelId = (Integer)request.getData();
		WordRepository repos = new WordRepository(context, levelId);
		mess.setData(repos.loadLessons(levelId));
		return mess;
	}
	
	/**
	 * Reports 200 without copying when all eight database files are already found. It reports 3
	 * when no writable directory is available. Otherwise it copies the asset folder "data" into
	 * that directory and reports 200.
	 */
	private WebserviceMess copyHomeData(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(request.getMessId());
		mess.setErrorCode(200);

		File file6 = StorageUtils.findFile(context, ".tienganhlopx"+File.separator+"data", DbFileNames.DB_FILE_6);
		File file7 = StorageUtils.findFile(context, ".tienganhlopx"+File.separator+"data", DbFileNames.DB_FILE_7);
		File file8 = StorageUtils.findFile(context, ".tienganhlopx"+File.separator+"data", DbFileNames.DB_FILE_8);
		File file9 = StorageUtils.findFile(context, ".tienganhlopx"+File.separator+"data", DbFileNames.DB_FILE_9);
		File file10 = StorageUtils.findFile(context, ".tienganhlopx"+File.separator+"data", DbFileNames.DB_FILE_10);
		File file11 = StorageUtils.findFile(context, ".tienganhlopx"+File.separator+"data", DbFileNames.DB_FILE_11);
		File file12 = StorageUtils.findFile(context, ".tienganhlopx"+File.separator+"data", DbFileNames.DB_FILE_12);
		File file13 = StorageUtils.findFile(context, ".tienganhlopx"+File.separator+"data", DbFileNames.DB_FILE_13);
		if(file6 != null && file7 != null && file8 != null && file9 != null && file10 != null&&
				file11 != null && file12 != null && file13 != null)
			return mess;
		
		// Asks for a directory with at least 7*1024*1024 = 7,340,032 bytes free.
		File wriableDir = StorageUtils.getWritableDir(context, ".tienganhlopx", 7*1024*1024L, true);
		if(wriableDir == null){
			mess.setErrorCode(3);
			return mess;
		}
		
		AssetCopier.copyAssets(this.context.getAssets(), this.context, "data",// source
				wriableDir.getAbsolutePath());
		
		return mess;
	}
	
	/**
	 * Dispatches on the request's message id. An unknown id returns a new, empty WebserviceMess.
	 * Ids 14, 16 and 17 do their work without logging an event.
	 */
	protected Object processRequest(Void... args) {
		WebserviceMess mess = new WebserviceMess();
		switch (request.getMessId()) {
			case 1:
				mess = copyHomeData();
				Logs.logEvent(TAG, "MESS_ID_HOME_COPY");
				break;
			case 4:
				mess = getWord();
				Logs.logEvent(TAG, "MESS_ID_GET_DB_WORD");
				break;
			case 3:
				mess = getAllLessons();
				Logs.logEvent(TAG, "MESS_ID_GET_DB_ALL_LESSON");
				break;
			case 5:
				mess = getFavorites();
				Logs.logEvent(TAG, "MESS_ID_GET_DB_FAVORITE");
				break;
			case 6:
				mess = getRemind();
				Logs.logEvent(TAG, "MESS_ID_GET_DB_REMIND");
				break;
			case 7:
				mess = addAllFavorite();
				Logs.logEvent(TAG, "MESS_ID_ADD_ALL_FAVORITE");
				break;
			case 8:
				mess = addAllRemind();
				Logs.logEvent(TAG, "MESS_ID_ADD_ALL_REMIND");
				break;
			case 14:
				mess = getLessonWords();
				break;
			case 10:
				mess = deleteAllRemind();
				Logs.logEvent(TAG, "MESS_ID_DELETE_ALL_REMIND");
				break;
			case 17:
				mess = reportAndSaveWords();
				break;
			case 16:
				mess = loadHomeTitles();
				break;
			case 11:
				mess = downloadExampleSound((LevelInfo)request.getData());
				Logs.logEvent(TAG, "MESS_ID_GET_EXAMPLE_SOUND");
				break;
			default:
				break;
		}

		return mess;
	}

	/**
	 * Must be called before execute, because onPreExecute reads these fields. The message resource
	 * is resolved to text right away.
	 */
	public void setProgressText(String title, int messageResource){
		showDialog = true;
		dialogTitle = title;
		dialogMessage = context.getString(messageResource);
	}
	
	@Override
	protected Object doInBackground(Object... args) {
		
		// The task's execute arguments are ignored; every input comes from the request passed to
		// the constructor.
		return processRequest();
	}
	
	@Override
	protected void onCancelled() {
		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
		}
		super.onCancelled();
	}
	
	/**
	 * Runs on the UI thread. It delivers the result as a Message whose what is the request id and
	 * whose obj is the returned WebserviceMess, then closes the dialog.
	 */
	@Override
	protected void onPostExecute(Object obj) {
		super.onPostExecute(obj);
		
		// A cancelled task delivers nothing; its dialog is closed by TaskCancelListener.
		if (isCancelled())
			return;
		if (handler != null) {
			Message msg = handler.obtainMessage(request.getMessId());
			msg.obj = obj;
			msg.sendToTarget();
		}
		
		dismissProgress();
	}

	/**
	 * Runs on the UI thread before doInBackground. The dialog is always built here but shown only
	 * when setProgressText was called.
	 */
	@Override
	protected void onPreExecute() {
		try{
			progressDialog = new ProgressDialog(this.context);
		}catch(Exception e){
			// If the context cannot host a dialog, progressDialog stays null; dismissProgress
			// checks for that.
			return;
		}
		if(showDialog){
			progressDialog.setTitle(dialogTitle);
			progressDialog.setMessage(dialogMessage);
			progressDialog.show();
			// With the dialog not cancelable, the back key cannot cancel it, so the listener runs
			// only if cancel() is called on the dialog itself.
			progressDialog.setCancelable(false);
			progressDialog
					.setOnCancelListener(new TaskCancelListener(
							this));
		}
		super.onPreExecute();
	}

}
