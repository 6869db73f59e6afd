package com.elvetra.libs.picture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Gets a picture from the gallery (request 291) or the camera (request 294) as a local file. The
 * activity passes its result for that request code to onResult.
 */
public class PictureChooser {
	private final Activity activity;
	private final int type;
	private final File file;
	private PictureChooserListener listener;

	public PictureChooser(Activity activity, int type, boolean createThumbnails) {
		this.activity = activity;
		this.type = type;
		file = new File(activity.getExternalFilesDir(null), "picture_" + System.currentTimeMillis() + ".jpg");
	}

	public void setListener(PictureChooserListener listener) {
		this.listener = listener;
	}

	/** Starts the camera or gallery app; it throws when there is none. */
	public void choose() {
		Intent intent = type == 294
				? new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
				: new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		activity.startActivityForResult(intent, type);
	}

	/** Copies a gallery picture into the local file, then hands that file's path on. */
	public void onResult(int requestCode, Intent data) {
		try {
			if (requestCode == 291)
				FileUtils.copyInputStreamToFile(activity.getContentResolver().openInputStream(data.getData()), file);
			listener.onPictureChosen(new ChosenPicture(file.getPath()));
		} catch (Exception e) {
			listener.onPictureError(e.toString());
		}
	}
}
