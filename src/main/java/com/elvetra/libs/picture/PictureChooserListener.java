package com.elvetra.libs.picture;

/** Receives the picture a PictureChooser got, or why it got none. */
public interface PictureChooserListener {
	void onPictureChosen(ChosenPicture picture);

	void onPictureError(String message);
}
