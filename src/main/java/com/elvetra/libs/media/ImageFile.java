package com.elvetra.libs.media;

/** An image stored on this device. */
public interface ImageFile {
	String getPath();
}
