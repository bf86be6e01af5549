package com.garberia.util.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.garberia.util.TaskExecutor;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;

/**
 * The device's IP address, remote images and the stored password.
 */
public final class ImageUtil {
	/** The first IPv4 address of the device that is not the loopback, "" when there is none. */
	public static String getLocalIpAddress(Context context) {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** Shows placeholderRes at once, then the image at url once it is downloaded. */
	public static void showImage(final ImageView view, final String url, int placeholderRes) {
		view.setImageResource(placeholderRes);
		TaskExecutor.execute(new ImageLoadTask(view, url));
	}

	/** The password kept in the preferences (null when none is kept). */
	public static String readPassword(Context context) {
		return context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("passWord", null);
	}

	private static final class ImageLoadTask implements Runnable {
		private final ImageView view;
		private final String url;

		ImageLoadTask(ImageView view, String url) {
			this.view = view;
			this.url = url;
		}

		@Override
		public void run() {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(5000);
				InputStream in = connection.getInputStream();
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap != null) {
					view.post(new ShowBitmap(view, bitmap));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static final class ShowBitmap implements Runnable {
		private final ImageView view;
		private final Bitmap bitmap;

		ShowBitmap(ImageView view, Bitmap bitmap) {
			this.view = view;
			this.bitmap = bitmap;
		}

		@Override
		public void run() {
			view.setImageBitmap(bitmap);
		}
	}
}
