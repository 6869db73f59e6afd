/*
 * Lists writable storage volumes by parsing /proc/mounts. getMountedVolumes reads each mount line.
 * It puts the primary external storage path first with id -1, then adds other vold-backed mounts
 * with ids counting up from 1, skipping secure, asec, obb, mapper and tmpfs mounts.
 * getWritableVolumes then drops read-only entries and any path the process cannot write, and
 * returns File objects.
 */
package com.elvetra.libs.speaking.storage;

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
import java.util.StringTokenizer;

public class StorageVolumes {
	/**
	 * Returns a raw List holding File objects, not StorageVolume, so callers cast it to
	 * List<File>. Order follows getMountedVolumes, so the primary volume comes first when it is
	 * present and writable.
	 */
	public static List getWritableVolumes() {
		List volumes = new ArrayList();
		List<StorageVolume> allVolume = getMountedVolumes();
		for (StorageVolume volume : allVolume){
			if (!volume.readOnly) {
				File otherFile = new File(volume.path);
				if(otherFile.canWrite() ) volumes.add(otherFile);
			}
		}
		return volumes;
	}
	private static List getMountedVolumes() {
		String firstPath;
		boolean primaryIsRemovable;
		boolean primaryIsMounted;
		boolean primaryIsReadonly;

		firstPath = Environment.getExternalStorageDirectory().getPath();
		String state = Environment.getExternalStorageState();
		primaryIsRemovable = Environment.isExternalStorageRemovable();
		primaryIsMounted = state.equals(Environment.MEDIA_MOUNTED)
				|| state.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
		primaryIsReadonly = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED_READ_ONLY);

		List volumes = new ArrayList();
		BufferedReader bufReader = null;
		try {
			HashSet visited = new HashSet();
			bufReader = new BufferedReader(
					new FileReader("/proc/mounts"));
			String line;
			int nextId = 1;
			Log.d("StorageUtils", "/proc/mounts");
			while ((line = bufReader.readLine()) != null) {
				Log.d("StorageUtils", line);
				// Only lines mentioning vfat or /mnt are considered. Each is split on spaces into
				// device, mount point, file system and comma-separated options, and an ro option
				// marks the volume read-only.
				if (line.contains("vfat") || line.contains("/mnt")) {
					StringTokenizer tokens = new StringTokenizer(line, " ");
					tokens.nextToken(); // device
					String mountPoint = tokens.nextToken(); // mount point
					// A mount point already recorded is skipped, so a path listed twice yields one
					// volume.
					if (visited.contains(mountPoint)) {
						continue;
					}
					tokens.nextToken(); // file system
					List<String> flags = Arrays.asList(tokens.nextToken()
							.split(",")); // flags
					boolean readonly = flags.contains("ro");

					if (mountPoint.equals(firstPath)) {
						visited.add(firstPath);
						// Inserted at index 0 so the primary volume stays first even when vold
						// mounts were read before it.
						volumes.add(0, new StorageVolume(firstPath,
								primaryIsRemovable, readonly, -1));
					} else if (line.contains("/dev/block/vold")) {
						if (!line.contains("/mnt/secure")
								&& !line.contains("/mnt/asec")
								&& !line.contains("/mnt/obb")
								&& !line.contains("/dev/mapper")
								&& !line.contains("tmpfs")) {
							visited.add(mountPoint);
							volumes.add(new StorageVolume(mountPoint, false,
									readonly, nextId++));
						}
					}
				}
			}

			// If /proc/mounts never listed the primary path but the storage state says mounted, it
			// is still added at the front. Its read-only flag then comes from the storage state
			// rather than mount options.
			if (!visited.contains(firstPath) && primaryIsMounted) {
				volumes.add(0, new StorageVolume(firstPath,
						primaryIsRemovable, primaryIsReadonly, -1));
			}
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (bufReader != null)
					bufReader.close();
			} catch (Exception e) {
			}
		}

		// Any exception, including a missing /proc/mounts, ends parsing early, and the volumes
		// collected so far are returned; the list is never null.
		return volumes;
	}
}
