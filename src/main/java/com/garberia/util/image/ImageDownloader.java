/*
 * Downloads images over HTTP into the local photo directory ImageHelper.PHOTO_DIR and returns the
 * decoded bitmap. Each public entry point derives a file name and creates the directory if needed.
 * It downloads only when no file of that name exists there. When the file exists it returns null
 * without reading it, which is also what a failed download returns. The shared downloadAndSave
 * buffers the whole response in memory, decodes it and writes it back as JPEG, so the cached copy
 * is the re-encoded bitmap, not the original bytes.
 */
package com.garberia.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.garberia.util.UrlEncoder;
import com.garberia.util.net.WebServiceCaller;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageDownloader {
	
	
	public static Bitmap loadMemberPhoto(int memberid, String photo){
		// The server path is the photo address, then the member id folder, then the photo name:
		// member 42 and "a.jpg" give ".../upload/member_photos/42/a.jpg". The local file name is
		// only the photo name.
		String picPath=WebServiceCaller.getPhotoAddress()+"/upload/member_photos/"+memberid+"/"+photo;
		String fileName=photo;
		File dirFile = ImageHelper.PHOTO_DIR;
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		File file = new File(dirFile + "/" + fileName);
		if (!file.exists()) {
			Log.d("test", "不存在图片，开始下载");
	        return downloadAndSave(dirFile, picPath, fileName);
		}
		return null;
	}
    
    
    /**
     * Any exception from building the URL, connecting, reading or decoding is caught at the outer
     * level and turns into a null result.
     */
    private static Bitmap downloadAndSave(File dirFile, String picPath, String fileName) {
        try {
            Bitmap bitmap = null;
            URL url = new URL(picPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.connect();
            byte[] data;
            InputStream inStream = null;
            try {
                inStream = conn.getInputStream();
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                // The whole body is collected before decoding because decodeByteArray needs the
                // complete array.
                data = outStream.toByteArray();
                outStream.close();
            } finally {
                if (inStream != null) {
                    inStream.close();
                }
                conn.disconnect();
            }
            
            // Bodies longer than 300 bytes are decoded with inSampleSize 2, halving width and
            // height, so a 1000x800 image becomes 500x400. Shorter bodies are decoded at full
            // size.
            if (data.length > 300) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = 2;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;// 设置解码位图的颜色质量
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                
            } else {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            
            // Bytes that do not decode to an image give a null bitmap, and nothing is written to
            // disk.
            if (bitmap == null) {
                return null;
            }
            // 保存
            Log.d("downloadPhoto", "saveBitmap::file::" + dirFile.getPath());
            // The file goes under PHOTO_DIR whatever dirFile was passed; dirFile only appears in
            // the log lines.
            File imageFile = new File(ImageHelper.PHOTO_DIR, fileName);
            // Write failures are logged and the incomplete file removed; the decoded bitmap is
            // still returned.
            FileOutputStream fos = null;
            boolean saved = false;
            try {
                imageFile.createNewFile();
                fos = new FileOutputStream(imageFile);
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                    fos.close();
                    saved = true;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // With no file left behind, the existence check in the public loaders finds
                // nothing next time and downloads again, instead of treating a broken file as
                // cached.
                if (!saved) {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    imageFile.delete();
                }
            }
            Log.d("downloadPhoto", "saveBitmap::保存成功file::" + dirFile.getPath());
            
            return bitmap;
        } catch (Exception e) {
            Log.d("downloadPhoto", "下载异常");
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * 通过网络加载图片
     * 
     */
    public static Bitmap loadPhotoFromUrl(String picPath) {
        // The local name is the last '/'-separated segment, taken before the URL is encoded:
        // "photos/2/c.jpg" gives "c.jpg". split drops trailing empty strings, so "a/b/" gives "b".
        String[] names = picPath.split("/");
        String fileName = names[names.length - 1];
        File dirFile = ImageHelper.PHOTO_DIR;
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile + "/" + fileName);
        if (!file.exists()) {
            try {
                Log.d("test", "不存在图片，开始下载");
                // Only this entry point encodes the URL before downloading; loadPhoto and
                // fetchPhoto pass the path as given.
                picPath = UrlEncoder.encodeUrl(picPath);
                return downloadAndSave(dirFile, picPath, fileName);
            } catch (Exception e) {
                Log.d("downloadPhoto", "下载异常");
                e.printStackTrace();
            }
        }
        return null;
    }
    
    /**
     * 加载和保存图片，如果图片存在就不进行加载和保存。
     * 
     */
    public static Bitmap loadPhoto(String picPath, String fileName) {
        // Unlike the other loaders, the caller chooses the local file name, which need not match
        // the URL.
        File dirFile = ImageHelper.PHOTO_DIR;
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile + "/" + fileName);
        if (!file.exists()) {
            Log.d("test", "不存在图片，开始下载");
            return downloadAndSave(dirFile, picPath, fileName);
        }
        return null;
    }
    
    /**
     * 获取图片的方法
     * 
     */
    public static Bitmap fetchPhoto(String photoPath) {
        // 分割得到picName
        String[] str = photoPath.split("/");
        String picName = str[str.length - 1];
        Log.v("test", "test" + picName);
        
        // 如果本地不存在此图片就下载這張圖片到本地，存在就不存
        File dirFile = ImageHelper.PHOTO_DIR;
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile + "/" + picName);
        if (!file.exists()) {
            Log.d("test", "不存在图片，开始下载");
            return downloadAndSave(dirFile, photoPath, picName);
        }
        return null;
    }
}
