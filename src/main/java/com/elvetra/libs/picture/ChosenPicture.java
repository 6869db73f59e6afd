package com.elvetra.libs.picture;

import com.elvetra.libs.media.ImageFile;

/** The picture a PictureChooser handed back: a local file. */
public class ChosenPicture implements ImageFile {
	private final String path;

	ChosenPicture(String path) {
		this.path = path;
	}

	@Override
	public String getPath() {
		return path;
	}
}
