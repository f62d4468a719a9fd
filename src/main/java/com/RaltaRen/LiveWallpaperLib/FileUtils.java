package com.RaltaRen.LiveWallpaperLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	public static String getFileExtension(String filePath) {
		// Only the file's name is split: a name without a dot returns the whole name; a trailing dot
		// yields the part before it, since split drops empty trailing strings.
		String parts[] = new File(filePath).getName().split("\\.");

		return parts[parts.length - 1];
	}

	public static void copyFile(File src, File dest) throws IOException {
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
			byte[] buf = new byte[1024];
			int len;

			// A read of 0 or -1 ends the copy. Both streams are closed, also on an exception.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		}
	}
}
