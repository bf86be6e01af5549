/*
 * Feeds a Gallery with VIP screenshot images. The constructor loads one drawable for each entry in
 * imageIds, and getView wraps the drawable at the requested position in a new full-size ImageView.
 */
package com.garberia.enjoyhealth.vip.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberia.enjoyhealth.R;

/**
 * 
 * vip 截图 画廊 数组适配器
 * 
 * 
 */
public final class VipGalleryAdapter extends BaseAdapter {

	private Context context;
	private LinearLayout.LayoutParams layoutParams;
	private int[] imageIds;// 左右滑动 图片
	private LayoutInflater inflater;// 数据转换
	private Drawable[] drawables;// 图片转换 缓冲区
	

	public VipGalleryAdapter(Context context,LinearLayout.LayoutParams layoutParams) {
		this.context = context;// 上下文
		this.layoutParams=layoutParams;
		imageIds = new int[] {R.drawable.vip_screen_shot_1};  // vip缩列图

		inflater = LayoutInflater.from(context);// 数据转换
		// The buffer has three slots, but only the first imageIds.length are filled, so positions
		// must stay below getCount().
		drawables = new Drawable[3];// 图片转换 缓冲区

		// 加载图片
		for (int i = 0; i < imageIds.length; i++) {
			drawables[i] = context.getResources().getDrawable(imageIds[i]);
		}
	}
	
	
	/**
	 * 返回 图片数目
	 */
	public int getCount() {
		// The count follows imageIds, so adding an image id adds a gallery page, up to the three
		// buffer slots.
		return imageIds.length;
	}
	
	/**
	 * 不提供条目对象
	 */

	public Object getItem(int position) {
		return null;
	}
	
	/**
	 * 条目编号，固定为 0
	 */

	public long getItemId(int position) {
		return 0;
	}
	/**
	 * 返回当前View 对像
	 */

	public View getView(int position, View convertView, ViewGroup parent) {

		// A new ImageView is built on every call, and convertView is never reused.
		ImageView iv = new ImageView(context);// 新建imageView 对像
		iv.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));// 设置imageView layoutParames 尺寸
		iv.setBackgroundDrawable(drawables[position]);// 设置图片
		iv.setAdjustViewBounds(true);

		return iv;
	}
}
