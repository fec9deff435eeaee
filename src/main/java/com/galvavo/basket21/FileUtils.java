/*
 * Writes a drawable resource to external storage as a JPEG, and reports whether external storage
 * is writable or a given file exists. saveToSDCard first calls isExternalStoragePresent. It then
 * creates the target directory if needed, compresses the decoded bitmap into memory and writes the
 * bytes in one call.
 */
package com.galvavo.basket21;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {
	public static boolean isExternalStoragePresent() 
	{
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;

		if (Environment.MEDIA_MOUNTED.equals(state)) 
		{
		    // We can read and write the media
		    mExternalStorageAvailable = mExternalStorageWriteable = true;
		} 
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
		    // We can only read the media
		    mExternalStorageAvailable = true;
		    mExternalStorageWriteable = false;
		}
		else 
		{
		    // Something else is wrong. It may be one of many other states, but all we need to know is we can neither read nor write
		    mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		
		// Only MEDIA_MOUNTED sets both flags, so a read-only or unmounted card yields false.
		return (mExternalStorageAvailable == true) && (mExternalStorageWriteable == true);
	}
	
	/**
	 * Returns the absolute path of the file it wrote. It returns an empty string when storage is
	 * not writable, when the file already exists, or when writing fails, and never overwrites an
	 * existing file.
	 */
	public static String saveToSDCard(Resources resource, int resourceID,
			String pathSave, String finalName) {
		if(isExternalStoragePresent()) {
			File filePhoto = new File(pathSave, finalName);
			if(!filePhoto.exists()) {
				File directory = new File(pathSave);
				if(!directory.exists()) {
					// The mkdirs result is not checked; if the directory cannot be created,
					// createNewFile below throws an IOException and the result is empty.
					directory.mkdirs();
				}
				StringBuffer createdFile = new StringBuffer();
				Bitmap resourceImage = BitmapFactory.decodeResource(resource, resourceID);
				
				File externalStorageFile = new File(directory.getPath(), finalName);
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			    // Quality 100 is the highest JPEG setting; the whole image is encoded in memory
			    // before the file is opened.
			    resourceImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			    byte[] b = bytes.toByteArray();
			    
				OutputStream filoutputStream = null;
				try {
					externalStorageFile.createNewFile();
					
				    filoutputStream = new FileOutputStream(externalStorageFile);
				    filoutputStream.write(b);
				    filoutputStream.flush();
				    filoutputStream.close();
				    
				    // Reached only after every write and the close succeed, so any IOException
				    // leaves the returned path empty.
				    createdFile.append(externalStorageFile.getAbsolutePath());
				    
				} catch (IOException e) {
					Log.v("Fail create archive",e.toString());
				} finally {
					if(filoutputStream!=null)try {filoutputStream.close();} catch (IOException e) {}
				}
			    return createdFile.toString();
			}
		} else {
			Log.v("Error SD NO MOUNT", "EXTERNAL SD NO EXIST");
		}
		return "";
	}
  
	/**
	 * File joins the two parts itself, so directoryPath needs no trailing separator here.
	 */
	public static boolean existFile(String directoryPath, String filename) {
		File file = new File(directoryPath, filename);
		return file.exists();
	}
}
