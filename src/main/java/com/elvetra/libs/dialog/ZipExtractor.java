/*
 * Extracts every entry of a zip archive into a directory given at construction. extract hands the
 * stored paths to extractZip, which opens the archive with ZipFile and calls extractEntry for each
 * entry. Each entry is first checked to resolve inside the target directory. It is then either
 * created as a directory or streamed to a file, with parent directories made as needed. The result
 * is true only if the archive opened and every attempted entry succeeded.
 */
package com.elvetra.libs.dialog;

import android.content.Context;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {
    static final String TAG = ZipExtractor.class.getName();
    final String destDir;
    final String zipPath;
    Context context;
    /**
     * Stays false unless changed inside the package; it only picks IOUtils.copyLarge over copy,
     * and both copy the whole stream.
     */
    boolean overwrite = false;
    
    public ZipExtractor(Context context,String zipFile, String workDir){
        this.destDir = workDir;
        this.zipPath = zipFile;
        this.context = context;
    }
	
    /** Unzips a zip file into the given directory. */
    @SuppressWarnings("rawtypes")
	private boolean extractZip(String zipPath, String directory) {
        boolean ret = false;
        if (zipPath == null) return ret;
        File zipFile = new File(zipPath);
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
        }catch(Exception ex){
        	return ret;
        }
        Enumeration enumeration = zip.entries();
        // ret starts true and the && short-circuits, so once an entry fails, the remaining entries
        // are skipped rather than extracted.
        ret = true;
        while (enumeration.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
            ret = ret && extractEntry(zip, zipEntry, directory);
        }
        IOUtils.closeQuietly(zip);
        System.gc();
        return ret;
    }   
    
    /** Returns whether the file lies inside the given directory. */
    private static boolean isInsideDirectory(File file, String directory) {
        try {
            String root = new File(directory).getCanonicalPath();
            String path = file.getCanonicalPath();
            // Canonical paths resolve ".." and symbolic links, so an entry named ../x under
            // /data/out resolves to /data/x and fails. The separator suffix stops /data/outside
            // from matching /data/out.
            return path.equals(root) || path.startsWith(root + File.separator);
        } catch (IOException ex) {
            return false;
        }
    }
    
    /** Extracts one file entry from a zip file, in the given directory. */
    private boolean extractEntry(ZipFile zip, ZipEntry zipEntry, String directory) {
        boolean ret = true;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        // reject entries whose names would lead outside the target directory
        if (!isInsideDirectory(new File(directory, zipEntry.getName()), directory)) {
            return false;
        }
        if (zipEntry.isDirectory()) {
            // handle a directory entry
            File file = new File(directory, zipEntry.getName());
            if (! file.exists()){
                // mkdirs is skipped when the directory already exists, and that counts as success.
                ret = file.mkdirs();
            }
        } else {
            // make sure all parent directories exist,
            // zip files may not contain separate entries
            // for directories
            ret = true;
            File file = new File(directory, zipEntry.getName());
            if (! file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // If the entry stream cannot be opened, only success is set to false; the copy then
            // fails on the null input and that error is caught too.
            boolean success = true;
            try{
                in = new BufferedInputStream(zip.getInputStream(zipEntry), 65536);  
            }catch(Exception ex){
                success = false;
            }
            try{
                OutputStream os = new FileOutputStream(file);
                out = new BufferedOutputStream(os, 65536); 
                if (overwrite)
                	IOUtils.copyLarge(in, out);
                else IOUtils.copy(in, out);
                out.flush();
            }catch(Exception ex){
                success = false;
            }
            if (out!=null){
                try{
                    out.close();
                }catch(Exception ex){

                }
            }
            if (in != null){
                try{
                    in.close();
                }catch(Exception ex){

                }
            }
            // A partly written file is deleted on failure, so the returned file.exists() reports
            // false for it.
            if (!success)
            file.delete();
            ret = file.exists();
        }
        return ret;
    }
	
	public boolean extract(){
		return extractZip(zipPath, destDir);
	}
	
}
