/*
 * Lists mounted storage volumes by scanning /proc/mounts and keeps the writable ones.
 * readMountedVolumes builds StorageVolume records. It puts the primary external storage, when
 * found or mounted, first with id -1, and numbers other vold volumes from 1. getWritableVolumes
 * then turns each volume not flagged read-only into a File and keeps it only if canWrite succeeds.
 */
package com.elvetra.libs.dialog;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class StorageVolumes {
	/**
	 * Returns a raw List of File objects, which is empty if /proc/mounts cannot be read.
	 */
	public static List getWritableVolumes()  {
		List result = new ArrayList<File>();
		List volumes = readMountedVolumes();
		for (Object obj:volumes){
			StorageVolume volume = (StorageVolume) obj;		
			if (!volume.readOnly){			
				File file = new File(volume.path);
				if (file.canWrite())
					result.add(file);			
			}
		}
	    return result;
	}

	private static List readMountedVolumes() {
	    String mLexternalRootStorage = Environment.getExternalStorageDirectory().getPath();
	    String mLstate = Environment.getExternalStorageState();
	    boolean mLisRemovable = Environment.isExternalStorageRemovable();
	    // The mounted state counts read-only mounts too, so a read-only primary volume can still
	    // be added by the fallback below.
	    boolean mLisMounted = mLstate.equals(Environment.MEDIA_MOUNTED) || mLstate.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
	    boolean mLisReadonly = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
	    List result = new ArrayList<StorageVolume>();
	    BufferedReader bufferedReader = null;
	    try {
	        Set mountPoints = new HashSet<String>();
	        int volumeId = 1;
	        bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));
	        String line;
	        Log.d("StorageUtils", "/proc/mounts");
	        while ((line = bufferedReader.readLine()) != null) {
	            Log.d("StorageUtils", line);
	            // Each line holds the device, mount point, filesystem type and comma-separated
	            // options, for example "/dev/block/vold/x /mnt/sdcard vfat rw,nosuid 0 0"; only
	            // lines mentioning vfat or /mnt are considered.
	            if (line.contains("vfat") || line.contains("/mnt")) {
	                StringTokenizer tokens = new StringTokenizer(line, " ");
	                tokens.nextToken(); //device
	                String mountPoint = tokens.nextToken(); //mount point 

	                // The set drops repeated mount points, so a volume mounted twice is listed
	                // once.
	                if (!mountPoints.contains(mountPoint)) {
	                    tokens.nextToken(); //file system
	                    List flags = Arrays.asList(tokens.nextToken().split(",")); //flags
	                    boolean isReadOnly = flags.contains("ro");

	                    // The primary storage path is inserted at index 0 wherever its line
	                    // appears in the file.
	                    if (mountPoint.equals(mLexternalRootStorage)) {
	                        mountPoints.add(mLexternalRootStorage);
	                        result.add(0, new StorageVolume(mountPoint, mLisRemovable, isReadOnly, -1));
	                    } else if (line.contains("/dev/block/vold")) {
	                        // Only vold-managed block devices count as extra volumes, minus
	                        // secure, asec, obb, device-mapper and tmpfs mounts; all of these are
	                        // marked non-removable.
	                        if (!line.contains("/mnt/secure")
	                                && !line.contains("/mnt/asec")
	                                && !line.contains("/mnt/obb")
	                                && !line.contains("/dev/mapper")
	                                && !line.contains("tmpfs")) {
	                            mountPoints.add(mountPoint);
	                            result.add(new StorageVolume(mountPoint, false, isReadOnly, volumeId++));
	                        }
	                    }
	                }
	            }
	        }
	        // If no mounts line matched the primary path but the state says it is mounted, it is
	        // still added first with the flags from that state.
	        if (!mountPoints.contains(mLexternalRootStorage) && mLisMounted){
	            result.add(0, new StorageVolume(mLexternalRootStorage, mLisRemovable, mLisReadonly, -1));
	        }
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        if (bufferedReader != null) {
	            try {
	                bufferedReader.close();
	            } catch (Exception e) {
	            }
	        }
	    }
	    return result;
	}	
}
