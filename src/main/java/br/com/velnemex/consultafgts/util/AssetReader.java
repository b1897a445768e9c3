/*
 * Reads a file from the app's assets folder into a UTF-8 string.
 */
package br.com.velnemex.consultafgts.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
	public static String readAsset(Context context, String filename) {
		String output = null;
		try {
			InputStream is = context.getAssets().open(filename);

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			output = new String(buffer, "UTF-8");

		} catch (IOException e) {
			e.printStackTrace();
		}
		return output;
	}
}
