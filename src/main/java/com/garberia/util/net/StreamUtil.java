package com.garberia.util.net;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream to its end and closes it; closes a stream that may be null, ignoring a failed close;
 * discards a copy that failed partway.
 */
public final class StreamUtil {
	public static byte[] readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		try {
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}

	public static void closeQuietly(Closeable stream) {
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		} catch (IOException ignored) {
		}
	}

	/** Closes the copy's output, deletes its partial file and returns the failure for the caller to throw. */
	public static RuntimeException discardPartialCopy(Closeable out, String path, IOException e) {
		closeQuietly(out);
		new File(path).delete();
		return new RuntimeException(e);
	}
}
