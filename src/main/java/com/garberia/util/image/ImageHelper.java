/*
 * Helpers for getting user images: launching the gallery or the camera, reading the picked result,
 * resolving a content Uri to a file path, and shrinking an image stream. Both launchers check that
 * external storage is mounted and create PHOTO_DIR first. They start activities with request codes
 * 1 (gallery) and 0 (camera), so the calling activity's onActivityResult can tell the two apart
 * and pass resultCode and data to getPickedUri. Camera photos land in PHOTO_DIR, the same
 * directory ImageDownloader caches into.
 */
package com.garberia.util.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.garberia.util.Messages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * 图像工具
 * 
 */
public final class ImageHelper {
    
    /**
     * 用户照片保存目录
     */
    public static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/garberia/enjoyhealth/user/");
    
    /**
     * 打开picked图片之后获取它对应的Uri
     */
    public static Uri getPickedUri(int resultCode, Intent data) {
        // Null when the result is not RESULT_OK (for example, the user cancelled) or no Intent
        // came back; otherwise the Uri carried by the result.
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
    
    /**
     * 图片压缩
     * 
     */
    public static InputStream compressImageStream(InputStream is, int inSampleSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        // The decoder divides each dimension by inSampleSize, so 4 turns a 4000x3000 image into
        // 1000x750. The result is re-encoded as JPEG at quality 100 into memory and returned as a
        // new stream.
        opts.inSampleSize = inSampleSize;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opts);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }
    
    /**
     * 获取该图片的路径
     */
    public static String getImagePath(Uri uri, Activity activity) {
        String path;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = activity.managedQuery(uri, proj, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Falls back to the Uri's own path when the DATA column is absent or the cursor has no
            // rows; a null cursor does the same below.
            path = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : uri.getPath();
        } else {
            path = uri.getPath();
        }
        return path;
    }
    
    /**
     * 打开图库
     */
    public static void openGallery(Activity activity) {
        String storageState = Environment.getExternalStorageState();
        System.out.println(storageState.equals("mounted"));
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if (storageState.equals("mounted")) {
            if (!PHOTO_DIR.exists()) {
                boolean created = PHOTO_DIR.mkdirs();
                System.out.println(created);
            }
            int sdkVersion = 0;
            try {
                // Build.VERSION.SDK is the API level as a string. If it fails to parse, sdkVersion
                // stays 0 and the pre-KitKat GET_CONTENT intent is used.
                sdkVersion = Integer.valueOf(Build.VERSION.SDK).intValue();
            } catch (NumberFormatException e) {
            }
            
            Intent intent;
            if (sdkVersion < Build.VERSION_CODES.KITKAT) {
                intent = new Intent("android.intent.action.GET_CONTENT", null);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            
            intent.setType("image/*");
            // 请求码 1：图库
            activity.startActivityForResult(intent, 1);
        } else {
            Toast.makeText(activity, Messages.sdCardUnavailable, Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * 打开摄像机
     */
    public static void openCamera(Activity activity, String photoName) {
        String storageState = Environment.getExternalStorageState();
        System.out.println(storageState.equals("mounted"));
        if (storageState.equals("mounted")) {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();
            }
            File f = new File(PHOTO_DIR, photoName);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
            // EXTRA_OUTPUT makes the camera write the full-size photo to PHOTO_DIR/photoName, so
            // after request code 0 returns the photo is read from that file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
            // 请求码 0：拍照
            activity.startActivityForResult(intent, 0);
        } else {
            Toast.makeText(activity, Messages.sdCardUnavailable, Toast.LENGTH_LONG).show();
        }
    }
}
