/*
 * Holds one mounted volume's path, its removable and read-only flags, and an id; every field is
 * final.
 */
package com.elvetra.libs.speaking.storage;

public class StorageVolume {
	public final String path;

	public final boolean removable;

	public final boolean readOnly;

	public final int id;

	StorageVolume(String path, boolean removable, boolean readonly, int id) {
		this.path = path;
		this.removable = removable;
		this.readOnly = readonly;
		this.id = id;
	}
}
