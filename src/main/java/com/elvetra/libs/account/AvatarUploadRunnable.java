/*
 * Starts the avatar upload for the given image file, with a handler that routes the result to
 * AvatarUploadHandler. It also shows the local file in the activity's avatar view right away.
 */
package com.elvetra.libs.account;

import android.os.Handler;

import com.elvetra.libs.media.ImageFile;

class AvatarUploadRunnable implements Runnable {
	final AccountActivity activity;

	private final ImageFile avatarFile;

	AvatarUploadRunnable(final AccountActivity activity
					   , final ImageFile avatarFile) {
		this.activity = activity;
		this.avatarFile = avatarFile;
	}

	@Override
	public void run() {
		activity.user.postAvatar(avatarFile.getPath()
									   , new Handler(new AvatarUploadHandler(AvatarUploadRunnable.this)));

		activity.imageLoader.displayImage("file:///" + avatarFile.getPath()
														, activity.avatar);
	}

}
