/*
 * Shows a fixed list of two VIP gift rows and lets the user mark at most one as selected. The
 * selection lives in the static selectedPosition, which every adapter instance shares and
 * getSelectedPosition reads, while selectedView points at the highlighted name view.
 * VipGiftSelectClickListener toggles both values, and VipGiftDetailClickListener opens a row's
 * details. Rows reuse their views through VipGiftViewHolder.
 */
package com.garberia.enjoyhealth.vip.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;

/**
 * 
 * vip 赠送产品  数组  适配器
 * 
 * 
 */
public final class VipGiftListAdapter extends BaseAdapter {


	

	/**
	 * Fixed row count; getView styles only positions 0 and 1.
	 */
	private int itemCount = 2;//条目数
	private LayoutInflater inflater;//数据转换
	Drawable[] drawables;//图片转换 缓冲区
	Context context;//上下文
	/**
	 * Static, so a selection outlives this adapter and carries over to any newly created adapter.
	 */
	static int selectedPosition = -1;				//选中的位置，-1 表示未选中
	
	TextView selectedView = null;
	Activity activity;

	public static int getSelectedPosition(){
		return selectedPosition;
	}
	/**
	 * 
	 * @param context 上下文
	 * @param activity 所在的 Activity
	 */
	public VipGiftListAdapter(Context context,Activity activity) {
		inflater = LayoutInflater.from(context);//数据转换
		drawables = new Drawable[2];//图片转换 缓冲区
		// Index 0 is the selected background and index 1 the default one; the click listener
		// relies on this order.
		drawables[0] = context.getResources().getDrawable(R.drawable.yx_r);	//选中背景
		drawables[1] = context.getResources().getDrawable(R.drawable.yx_a);	//默认背景
		
		this.context = context;//上下文传递
		this.activity = activity;
	}
	
	/**
	 * 获取数据数目
	 */
	public int getCount() {
		return itemCount;
	}

	/**
	 * 重写 getItem
	 */
	public Object getItem(int position) {
		return null;
	}

	/**
	 * 重写获取选中  id
	 */
	public long getItemId(int position) {
		return position;
	}

	
	/**
	 * 
	 * 获取选中视图
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View linearLayout;
		VipGiftViewHolder holder;
		if ( convertView == null ) {
			holder = new VipGiftViewHolder();	//每个view对象均有统一类存放
			linearLayout = inflater.inflate(R.layout.item_vip_gift_list, null);
			
			holder.nameView = (TextView)linearLayout.findViewById(R.id.textView_item_vip_gift_name_id);	//背景布局
			holder.iconView = (ImageView)linearLayout.findViewById(R.id.imageView1_vip_gift_icon_id);	//产品图标
			holder.valueView = (TextView)linearLayout.findViewById(R.id.textView_item_vip_gift_value_id);	//产品价值
			holder.labelView = (TextView)linearLayout.findViewById(R.id.textView_item_vip_gift_text_id);	//价值/产品能量/产品个数
			holder.detailView = (TextView)linearLayout.findViewById(R.id.textView_item_vip_gift_detail_id);	//产品详情
			linearLayout.setTag(holder);
			
			// The saved selection is applied only when a row view is first inflated; a recycled
			// view keeps whatever background it already had.
			if ( selectedPosition != -1 ){		//这里控制选中布局初始状态
				if ( selectedPosition == position ) {
					holder.nameView.setBackgroundDrawable(drawables[0]);
					selectedView = holder.nameView;
				}
			}
		} else {
			linearLayout = convertView;
			holder = (VipGiftViewHolder)linearLayout.getTag();
		}
		
		// Position 0 gets its icon and label text; position 1 gets only an icon.
		if ( position == 0 ) {
			holder.iconView.setBackgroundResource(R.drawable.icon_vip_gift_list_qcj_id);
			holder.labelView.setText(R.string.vip_work_iron);
		} else if ( position == 1 ){
			holder.iconView.setBackgroundResource(R.drawable.icon_vip_gift_list_yxls_id);
		}
		
		// New listeners are bound on every call so that they carry the current position and
		// holder.
		linearLayout.setOnClickListener(new VipGiftSelectClickListener(this, position, holder));//选中切换
		holder.detailView.setOnClickListener(new VipGiftDetailClickListener(this, position));//查看详情
		
		return linearLayout;
	}
	
}
