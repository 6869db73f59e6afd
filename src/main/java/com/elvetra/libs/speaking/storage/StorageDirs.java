package com.elvetra.libs.speaking.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class StorageDirs {

	private static final String TAG = StorageDirs.class.getName();
	
	/**
	 * Get a file in the storage directory of the given type, optionally inside
	 * a sub folder, creating the folders if needed.
	 */
	public static File getStorageFile(Context context, long sizeMinByte,
			String dirType, String subFolder, String fileName,
			boolean allowInternal) {
		// Returns null for a null context, when no root has enough space, or when the folders
		// cannot be made; the file itself is never created.
		if(context == null) return null;
		File baseDir = getStorageDir(context, dirType, sizeMinByte, allowInternal);
		if (baseDir == null)
			return null;
		// A null or empty subFolder puts the file straight in the type directory.
		if (subFolder != null && ! subFolder.equals(""))
			baseDir = new File(baseDir.getAbsolutePath() + File.separator + subFolder);
		if (!baseDir.exists()) {
			if (! baseDir.mkdirs())
				return null;
		}
		
		return new File(baseDir, fileName);
	}

	/**
	 * Picks a storage root with more than sizeMinByte free space (primary
	 * external storage first, then other external directories, then internal
	 * storage if allowed) and returns its type subdirectory, creating it if
	 * needed.
	 */
	@SuppressLint("NewApi")
	public static File getStorageDir(Context context, String type,
			long sizeMinByte, boolean allowInternal) {
		if(context == null || type==null)	return null;
		// Find the last external storage directory with enough free space
		File external = null;
		if (Build.VERSION.SDK_INT >= 19) {
			File[] dirs = context.getExternalFilesDirs(null);
			if (dirs != null) {
				external = null;
				for (File other : dirs) {
					if (other != null && other.getFreeSpace() > sizeMinByte)
						external = other;
				}
			}
		} else if (Build.VERSION.SDK_INT >= 14) {
			// Before API 19 there is no getExternalFilesDirs, so the writable volumes from
			// /proc/mounts are scanned instead.
			List dirs = StorageVolumes.getWritableVolumes();
			if (dirs != null) {
				external = null;
				for (File other : (List<File>) dirs) {
					if (other != null && other.getFreeSpace() > sizeMinByte) {
						external = (File) other;
					}
				}
			}
		}
		File select = null;
		// Prefer the single primary external storage
		File primary = Environment.getExternalStorageDirectory();
		// The free-space test is strict: a root with exactly sizeMinByte free is rejected.
		if (primary != null
				&& (primary.getFreeSpace() > sizeMinByte)) {
			select = primary;
		} else {
			select = external;
		}

		// Internal storage is tried only when no external root qualified.
		if (select == null && allowInternal) {
			// Try internal storage
			File internal = context.getFilesDir();
			if (internal != null
					&& (internal.getFreeSpace() > sizeMinByte)) {
				select = internal;
			}
		}
		// Got one, for real?
		if (select != null) {
			File other = new File(select, type);
			// If the type directory cannot be created, null is returned without trying another
			// root.
			if (other.exists() || other.mkdirs()) {
				return other;
			} else {
				return null;
			}
		} 
		// All of the above failed
		return select;
	}
	
	/**
	 * A minimum of 1 byte makes an existing but empty file count as not found.
	 */
	public static File findExistingFile(Context context, String type, String fileName ) {
		return findExistingFileOfSize(context, type, fileName, 1);
	}
	
	/**
	 * Looks for type/fileName with at least sizeMinByte bytes in the external
	 * app directories, the primary external storage and then internal storage.
	 */
	@SuppressLint("NewApi")
	public static File findExistingFileOfSize(Context context, String type, String fileName, long sizeMinByte) {
		if(context == null || type == null || fileName == null) 
			return null;
		File search;
		File external = null;
		if (Build.VERSION.SDK_INT >= 19) {
			File[] dirs = context.getExternalFilesDirs(null);
			if (dirs != null) {
				for (File other : dirs) {
					if (other != null) {
						search = new File( other.getAbsoluteFile()
								  + File.separator + type
								  + File.separator + fileName );
						if( search.exists() && search.length() >= sizeMinByte)
						{
							return search;
						}
					}
				}
			}
		} else if (Build.VERSION.SDK_INT >= 14) {
			List dirs = StorageVolumes.getWritableVolumes();
			if (dirs != null) {
				for (File other : (List<File>) dirs) {
					if (other != null) {
						search = new File( other.getAbsoluteFile()
								  + File.separator + type
								  + File.separator + fileName );
						if( search.exists() && search.length() >= sizeMinByte)
							return search;
					}
				}
			}
		}	
		
		// The primary root is searched as <root>/type/fileName directly, not inside the app
		// directory.
		external = Environment.getExternalStorageDirectory();
		if (external != null){
			search = new File( external.getAbsoluteFile()
					  + File.separator + type
					  + File.separator + fileName );
			if( search.exists() && search.length() >= sizeMinByte)
				return search;
		}
		
		
		
		// The first match wins, so an external copy hides an internal one.
		external = context.getFilesDir();
		if (external != null) {
			search = new File( external.getAbsoluteFile()
					  + File.separator + type
					  + File.separator + fileName );
			if( search.exists() && search.length() >= sizeMinByte)
				return search;
		}
		
		return null;
	}
	
}
