package com.garberia.util.image;

import java.io.File;

/**
 * Whether a file name ends with one of the given extensions (case ignored); no file gives false.
 */
public final class FileTypeUtil {
	public static boolean checkExtension(String[] extensions, File file) {
		if (file == null) {
			return false;
		}
		String name = file.getName().toLowerCase();
		for (String extension : extensions) {
			if (name.endsWith(extension.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasExtension(String[] extensions, File file) {
		return checkExtension(extensions, file);
	}
}
