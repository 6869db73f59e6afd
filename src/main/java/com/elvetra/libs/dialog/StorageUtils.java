/*
 * Picks a writable directory on device storage and builds or locates files inside it.
 * getWritableDir chooses a storage root by free space, with different sources depending on the
 * Android API level, and creates the requested folder under that root. getStorageFile adds an
 * optional subfolder and the file name on top of that directory. findFileWithMinSize walks the
 * same kinds of roots to find an existing file that is large enough, and findFile is its variant
 * that rejects empty files. Nothing is cached, so each call queries the storage roots and their
 * free space again.
 */
package com.elvetra.libs.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class StorageUtils {

    private static final String TAG = StorageUtils.class.getName();

    /**
     * Returns null when no root has more than min_avail free bytes or when the subfolder cannot be
     * created. The file itself is only named here and is never created.
     */
    public static File getStorageFile(Context context, long min_avail, String folder, String subfolder, String fileName, boolean use_internal){

        File outfile = null;
        File dir = null;

        if((dir=getWritableDir(context, folder, min_avail, use_internal))!=null){

            // A null or empty subfolder leaves the file directly in the folder directory.
            if(subfolder!=null && !subfolder.equals("")){
                dir = new File(dir.getAbsolutePath()+File.separator+subfolder);
            }

            if(dir.exists() || dir.mkdirs()){
                outfile = new File(dir, fileName);
            }
        }

        return outfile;

    }

    @SuppressLint("NewApi")
    public static File getWritableDir(Context context, String fold, long min_memory, boolean use_internal){

        File dir = null;
        if(context==null || fold==null) return dir;

        // the last volume with enough free space wins
        File f = null;
        // Free space must be strictly greater than min_memory, so with min_memory 0 a volume with
        // 0 free bytes is still skipped.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File dirs[] = context.getExternalFilesDirs(null);
            if (dirs != null) {
                for (File ff : dirs) {
                    if (ff != null && ff.getFreeSpace() > min_memory) {
                        f = ff;
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            List<File> fs = StorageVolumes.getWritableVolumes();
            if (fs != null) {
                for (File ff : fs) {
                    if (ff != null && ff.getFreeSpace() > min_memory) {
                        f = ff;
                    }
                }
            }
        }

        // Below API 23 the primary external storage directory replaces any volume picked above
        // when it has enough space. The app's internal files directory is tried only if nothing
        // qualified and use_internal is true. From API 23 on, use_internal has no effect.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            File f2 = Environment.getExternalStorageDirectory();
            if (f2 != null && f2.getFreeSpace() > min_memory) {
                f = f2;
            }
            if(f==null && use_internal){
                f2 = context.getFilesDir();
                if (f2 != null && f2.getFreeSpace() > min_memory) {
                    f = f2;
                }
            }
        }

        if (f != null) {
            File r = new File(f, fold);
            if (r.exists() || r.mkdirs()) {
                dir = r;
            }
        }

        return dir;
    }

    public static File findFile(Context context, String folder, String fileName){
        // A minimum size of 1 byte means a zero-length file counts as not found.
        return findFileWithMinSize(context, folder, fileName, 1);
    }

    @SuppressLint("NewApi")
    public static File findFileWithMinSize(Context context, String folder, String fileName, long min_size){

        if(context==null || folder==null || fileName==null) return null;

        File f = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File dirs[] = context.getExternalFilesDirs(null);

            if (dirs != null) {
                for (File dir : dirs) {
                    if (dir != null) {
                        f = new File(dir.getAbsoluteFile() + File.separator + folder + File.separator + fileName);
                        if (f.exists() && f.length() >= min_size) {
                            return f;
                        }
                    }
                }
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){

            List<File> fs = StorageVolumes.getWritableVolumes();
            for (File ff : fs) {
                if (ff != null) {
                    f = new File(ff.getAbsoluteFile() + File.separator + folder + File.separator + fileName);
                    if (f.exists() && f.length() >= min_size) {
                        return f;
                    }
                }
            }
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            File f2 = Environment.getExternalStorageDirectory();
            if(f2 != null) {
                f = new File(f2.getAbsoluteFile() + File.separator + folder + File.separator + fileName);
                if (f.exists() && f.length() >= min_size) {
                    return f;
                }
            }

            f2 = context.getFilesDir();
            if(f2 != null) {
                f = new File(f2.getAbsoluteFile() + File.separator + folder + File.separator + fileName);
                if (f.exists() && f.length() >= min_size) {
                    return f;
                }
            }
        }

        return null;
    }
}
