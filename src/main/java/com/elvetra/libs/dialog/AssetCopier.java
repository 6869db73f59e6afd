package com.elvetra.libs.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    /*
     * Copies the files in a given assets folder recursively to a destination.
     * @param assetsFolderName Name of folder in assets to copy.
     * @param copyRootPath path to copy asset hierarchy to, minus '/' 
     * For example.
     * /Assets/Folder1
     *         /Folder1/SomeFile
     * If AssetsFolderName equals "Folder1", then the destination
     * with copyRootPath of "/data/data/com/myapp" equals
     * /data/data/com/myapp/Folder1/SomeFiles*/
    public static void copyAssets(AssetManager assetsManager, Context context, String assetsFolderName, String copyRootPath)
    {
        String assets[] = null;
        try
        {
            assets = assetsManager.list(assetsFolderName);
            // A path with no children is handled as a file; an empty asset folder also goes to
            // copyAsset.
            if (assets.length == 0)
            {
                copyAsset(assetsManager, context, assetsFolderName, copyRootPath);
            }
            else
            {
                String fullPath = copyRootPath + "/" + assetsFolderName;
                File dir = new File(fullPath);
                // mkdir creates only the last level, so copyRootPath must already exist; parent
                // levels come from earlier recursion.
                if (!dir.exists())
                    dir.mkdir();
                for (int i = 0; i < assets.length; ++i)
                {
                    // The path stays relative to the assets root, so the destination mirrors it
                    // below copyRootPath.
                    copyAssets(assetsManager, context, assetsFolderName + "/" + assets[i], copyRootPath);
                }
            }
        }
        catch (IOException ex)
        {
            // A listing failure stops only this branch; files already copied stay in place.
            return;
        }
    }
   
    /*
     * Copies a single asset below copyRootPath, keeping the asset's relative path.
     * Nothing is copied if the target file already exists.
     * @param assetFullPath The path of the asset to copy, including folder  
     * For example.
     * /Assets/Folder1*/
    public static void copyAsset(AssetManager assetsManager, Context context, String assetFullPath, String copyRootPath)
    {   
        String fullPath = copyRootPath + "/" + assetFullPath;
        File outFile = new File(fullPath);
        // Existing files are never replaced, so a changed asset is not copied over an older copy.
        if (outFile.exists())
        {    
            Log.d("FileUtils", assetFullPath + " EXIST");
        }
        else
        {    
            OutputStream out = null;
            InputStream in = null;
            try
            {
                in = assetsManager.open(assetFullPath);
                out = new FileOutputStream(outFile);
            }
            catch (Exception e)
            {
                Log.e("tag", e.getMessage());
            }
            if (in != null && out != null)
            {
                byte[] buffer = new byte[8192];
                int read;
                try
                {
                    while ((read = in.read(buffer)) != -1)
                    {
                        try
                        {
                            out.write(buffer, 0, read);
                        }
                        catch (Exception e)
                                {
                            // A write failure ends the copy and leaves a truncated file; because
                            // the target then exists, later calls leave it as is.
                            break;
                        }
                    }
                }
                catch (IOException e)
                {
                    // stop copying when the asset can't be read
                }
            }
            // Both closes run even when the copy stopped early; each failure, including a null
            // stream, is only printed.
            try
            {
                in.close();
            }
            catch (Exception e)
                    {
                e.printStackTrace();
            }
            try
                    {
                out.flush();
                out.close();
            }
            catch (Exception e)
                    {
                e.printStackTrace();
            }
        }
    }
}
