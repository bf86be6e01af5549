/*
 * Binds a list of VipOrder objects to order rows. getView shows only each order's first product:
 * its name, quantity, unit price and an icon chosen by product id. It also shows the order total,
 * an optional phone line and a status label whose look depends on the status code. Views are
 * recycled through VipOrderViewHolder, which is why each branch sets every styled attribute.
 */
package com.garberia.enjoyhealth.vip.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.vip.Product;
import com.garberia.util.entity.vip.VipOrder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * I vip 订单列表 成员适配器
 * 
 * 
 */
public final class VipOrderListAdapter extends BaseAdapter {

	private LayoutInflater inflater;// 数据转化
	/**
	 * Raw list; every element must be a VipOrder, since each getter casts it.
	 */
	private List orders;// 订单
	private Context context;// 上下文
	private Handler handler;//句柄

	public VipOrderListAdapter(Context context, List orders, Handler handler) {

		this.context = context;
		this.orders = orders;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int position) {
		return orders.get(position);
	}

	/**
	 * 返回数据 id 
	 */
	public long getItemId(int position) {
		// Uses the order's own id rather than its position.
		return ((VipOrder) orders.get(position)).getId();
	}
	
	/**
	 * 
	 * i游vip订单 视图组件操作
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		VipOrder order = (VipOrder) orders.get(position);
		VipOrderViewHolder holder;
		if (convertView == null) {
			  convertView = inflater.inflate(R.layout.item_vip_order_list, null);
			holder = new VipOrderViewHolder();//对像存储
			holder.statusView = (TextView) convertView.findViewById(R.id.textView_item_vip_order_status_id);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView_item_vip_order_name_id);
			holder.quantityView = (TextView) convertView.findViewById(R.id.textView_item_vip_order_productnum_id);
			holder.phoneView = (TextView) convertView.findViewById(R.id.textView_item_vip_order_recieve_id);
			holder.priceView = (TextView) convertView.findViewById(R.id.textView_item_vip_order_price_id);
			holder.iconView = (ImageView) convertView.findViewById(R.id.imageView_item_vip_order_list_id);
			holder.productPriceView = (TextView) convertView.findViewById(R.id.textView_item_vip_order_product_price_id);
			holder.countView = (TextView) convertView.findViewById(R.id.textView_item_vip_order_product_num_id);
			
			convertView.setTag(holder);
		} else {
			holder = (VipOrderViewHolder) convertView.getTag();
		}
		
		// Each order must have at least one product; any later products are not shown.
		Product product = order.getProducts().get(0);
		int quantity = product.getQuantity();
		holder.quantityView.setText(String.valueOf(quantity));
		// The quantity appears twice, for example 3 becomes "3" and "x3".
		holder.countView.setText("x" + quantity);
		holder.nameView.setText(product.getProduct_name());
		// 金额左侧加上货币符号
		String rmb = context.getResources().getString(R.string.vip_currency_sign);
		// With the pattern 0.00, a price of 12.5 shows as the currency sign, a space, then 12.50.
		DecimalFormat df = new DecimalFormat("0.00");
		holder.priceView.setText(rmb + " " + df.format(order.getPrice()));
		holder.productPriceView.setText(rmb + " " + df.format(product.getProduct_price()));

		int productId = product.getProduct_id();
		// 10004、10005 与 10009 使用同一个产品图标
		if (productId == 10004 || productId == 10005) {
			productId = 10009;
		}
		try {
			// The drawable is looked up by name, so id 10004 becomes icon_pro_10009; getIdentifier
			// returns 0 when no such drawable exists, and that falls back to icon_pro_10001.
			int resId = context.getResources().getIdentifier("icon_pro_" + productId, "drawable", context.getPackageName());
			Log.d("test", "resId::" + resId);
			if (resId > 0) {
				holder.iconView.setBackgroundResource(resId);
			} else {
				holder.iconView.setBackgroundResource(R.drawable.icon_pro_10001);
			}
		} catch (Exception e) {
			// Any exception from the lookup also falls back to icon_pro_10001.
			Log.d("test", "报空");
			holder.iconView.setBackgroundResource(R.drawable.icon_pro_10001);
			e.printStackTrace();
		}
		// Both visibility states are set because a recycled row may still show another order's
		// phone.
		if (order.getPhone() != null) {
			holder.phoneView.setVisibility(View.VISIBLE);
			holder.phoneView.setText(order.getPhone());
		} else {
			holder.phoneView.setVisibility(View.GONE);
		}
		String text = "";
		// Codes 1 to 5 each have their own label; any other code, including 0 or a negative value,
		// uses status6.
		switch (order.getStatus()) {
		case 1:
			text = context.getResources().getString(R.string.vip_order_activity_status1);
			break;
		case 2:
			text = context.getResources().getString(R.string.vip_order_activity_status2);
			break;
		case 3:
			text = context.getResources().getString(R.string.vip_order_activity_status3);
			break;
		case 4:
			text = context.getResources().getString(R.string.vip_order_activity_status4);
			break;
		case 5:
			text = context.getResources().getString(R.string.vip_order_activity_status5);
			break;
		default:
			text = context.getResources().getString(R.string.vip_order_activity_status6);
			break;
		}
		
		//对状态进行颜色显示
		//订单状态为 1 时使用状态颜色，其余状态为黑色
		switch(order.getStatus()) {
		// Each branch sets the background, text colour and typeface together, so a recycled row
		// never mixes styles from an earlier status.
		case 1:
			{
				holder.statusView.setBackgroundResource(R.drawable.bg_myvip_order_round_status_true);
				ColorStateList csl = context.getResources().getColorStateList(R.drawable.vip_order_status_color);
				holder.statusView.setTextColor(csl);
				holder.statusView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			break;
		default:
			{
				holder.statusView.setBackgroundResource(R.color.transparent);
				holder.statusView.setTextColor(Color.BLACK);
				holder.statusView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置默认 粗体
			}
			break;
		}
		holder.statusView.setText(text);
		
		return convertView;
	}


}
