/*
 * Shows an image file as the background of an ImageView. It decodes the file with a sample size
 * chosen so the bitmap stays no smaller than the 73 dp target on either side. The last decoded
 * bitmap is kept in a static field shared by every call. Returns whether the file existed; for a
 * missing file the view is left unchanged.
 */
package com.garberia.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

/**
 * 返回缩略图
 */
public final class ThumbnailLoader {
	
    private static Bitmap cachedBitmap = null;

    
    public static boolean showScaledImage(Context context, File file, ImageView imageView) {
        boolean isFileExists = file.exists();
        if (isFileExists) {
            String filePath = file.getPath();
            float newWidth = DensityUtil.dip2px(context, 73.0F);
            float newHeight = DensityUtil.dip2px(context, 73.0F);
            
            // 包含图片宽和高的对象
            int imageHeight = ImageSizer.readBounds(filePath).outHeight;
            float imageWidth = ImageSizer.readBounds(filePath).outWidth;
            float widthRatio = imageWidth / newWidth;
            float heightRatio = imageHeight / newHeight;
            
            int bestSize = 0;
            // The smaller of the two ratios is used, truncated. With a 146 px target, a 600x300
            // image gives ratios 4.1 and 2.05, so bestSize is 2.
            if (widthRatio > heightRatio) {
                bestSize = (int) heightRatio;
            } else {
                bestSize = (int) widthRatio;
            }
            
            try {
                // An image smaller than the target gives a ratio below 1, which truncates to 0. It
                // is raised to 1, meaning full size.
                if (bestSize < 0 || bestSize == 0) {
                    bestSize = 1;
                }
                String path = file.getPath();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = bestSize;
                FileInputStream in = new FileInputStream(path);
                try {
                    cachedBitmap = BitmapFactory.decodeStream(in, null, opts);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            imageView.setBackgroundDrawable(new BitmapDrawable(cachedBitmap));
        }
        return isFileExists;
    }
    
}
