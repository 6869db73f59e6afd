package com.elvetra.libs.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import com.elvetra.libs.dialog.StorageUtils;

import java.io.File;
import java.io.FileInputStream;

/**
 * Records a voice clip from the microphone into the ".elvetra/chat" folder under the given name, and
 * plays that clip back.
 */
public class Recorder {

	private MediaPlayer mp3Sound;
	private MediaRecorder mRecorder = null;
	private String output = "";
	Context context;
	String name;

	public static boolean checkFileExist(Context context, String fileName) {
		return StorageUtils.findFile(context, ".elvetra" + File.separator + "chat", fileName) != null;
	}

	public static void clearAllFile() {
		File dir = new File(Environment.getExternalStorageDirectory() + File.separator + ".elvetra" + File.separator + "chat");
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				new File(dir, children[i]).delete();
			}
		}
	}

	boolean isRecording = false;

	public Recorder(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	/**
	 * getMaxAmplitude reports the peak since the previous call, so polling gives a level per
	 * interval. Returns 0 when no recorder exists.
	 */
	public double getAmplitude() {
		if (mRecorder != null) {
			return mRecorder.getMaxAmplitude();
		} else
			return 0;
	}

	public boolean isRecording() {
		return isRecording;
	}

	/**
	 * Returns the clip length in milliseconds, or 0 when the player could not be set up.
	 */
	public int playSoundRecorded() {
		synchronized (this) {
			try {
				if (mp3Sound != null) {
					// A reused player must be reset to the idle state before it accepts a new data
					// source.
					mp3Sound.reset();
				} else {
					mp3Sound = new MediaPlayer();
				}
				File file = StorageUtils.findFile(context, ".elvetra" + File.separator + "chat", name);
				if (file != null) {
					FileInputStream fis = new FileInputStream(file);
					try {
						mp3Sound.setDataSource(fis.getFD());
					} finally {
						// The player keeps its own handle to the descriptor, so the stream can be
						// closed before prepare.
						fis.close();
					}
					mp3Sound.prepare();
					mp3Sound.start();
				}
			} catch (Exception e) {
				if (mp3Sound != null) {
					mp3Sound.release();
				}
				mp3Sound = null;
			}
		}
		if (mp3Sound != null)
			return mp3Sound.getDuration();
		else
			return 0;
	}

	public void release() {
		synchronized (this) {
			if (mp3Sound != null) {
				try {
					mp3Sound.release();
				} catch (Exception e) {
				}
				mp3Sound = null;
			}
		}
		if (mRecorder != null) {
			try {
				mRecorder.release();
			} catch (Exception e) {
			}
			mRecorder = null;
		}
	}

	public void setRecording(boolean isRecording) {
		this.isRecording = isRecording;
	}

	/**
	 * Does nothing while a recorder exists. The setters run in the order MediaRecorder's state
	 * sequence requires.
	 */
	public void start() {
		if (mRecorder == null) {
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			File file = StorageUtils.getStorageFile(context, 1024L * 1024, ".elvetra", "chat", name, false);
			if (file != null) {
				output = file.getAbsolutePath();
				mRecorder.setOutputFile(output);
				try {
					mRecorder.prepare();
					mRecorder.start();
					setRecording(true);
				} catch (Exception e) {
					// Dropping a failed recorder lets the next start build a fresh one.
					mRecorder.release();
					mRecorder = null;
				}
			}
		}
	}

	/**
	 * Leaves mRecorder in place, so start stays a no-op until release. Returns "" if no file was
	 * ever chosen, or if stop failed (the broken clip is then deleted).
	 */
	public String stop() {
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (Exception e) {
				// No valid data was recorded, so the clip is discarded.
				new File(output).delete();
				output = "";
			}
		}
		setRecording(false);
		return output;
	}

	/**
	 * Stops recording; in a chat room the clip is sent to the partner and shown as the user's own
	 * voice message.
	 */
	public void stopLoop() {
		String path = stop();
		release();
		if (context instanceof RoomChatActivity && new File(path).length() > 0) {
			RoomChatActivity room = (RoomChatActivity) context;
			if (room.client != null) room.sendFile(path);
			room.appendMessage(new MessageChat("You", path, true, System.currentTimeMillis(), MessageChat.CHAT_TYPE_MP3_FILE));
		}
	}

	public void stopPlayRecorded() {
		synchronized (this) {
			try {
				if (mp3Sound != null) {
					mp3Sound.release();
				}
			} catch (Exception e) {
			}
			mp3Sound = null;
		}
	}
}
