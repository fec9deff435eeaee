/*
 * Opens the system chooser to send one image plus text, building a file URI from directorySD and
 * fileimage by plain concatenation, so directorySD must end with a separator.
 */
package com.galvavo.basket21;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ShareUtils {

	public static void shareImage(Activity activity, String directorySD, String fileimage, String msg) {
		String path = directorySD + fileimage;
		Uri uri = Uri.parse("file://" + path);

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
		sharingIntent.setType("image/*");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
		int RESULT = 1;
		activity.startActivityForResult(Intent.createChooser(sharingIntent,
				"Share using"), RESULT);
	}
}
