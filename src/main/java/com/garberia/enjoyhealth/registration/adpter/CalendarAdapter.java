/*
 * Feeds a seven-cell day strip starting at the base date: each cell shows a day of month, and days
 * whose DateUtil.daysBetween distance from now is 0 to 6 are marked available and drawn
 * highlighted. Availability is computed once in the constructor into a list of seven Booleans that
 * getView and selectDay read by position. selectDay records the chosen position in the static
 * selectedIndex and selectedMode, which every instance shares. It then sends the chosen date as a
 * "yyyy-MM-dd" string to the order handler held by the application Config. The single currentDate
 * calendar is reused by every method, and each one resets it from baseDate before adding the
 * offset.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.Config;
import com.garberia.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 滑动列表适配器
 * 
 */
public final class CalendarAdapter extends BaseAdapter {
	private Config config;
	/**
	 * Static, so one selection is shared across all CalendarAdapter instances; -1 matches no
	 * position, so no cell is highlighted.
	 */
	public static int selectedIndex = -1;
	public static int selectedMode = 1;
	/**
	 * Cleared after the first automatic selection in mode 1; nothing in this class sets it back to
	 * true, so later adapters skip auto-selecting.
	 */
	public static boolean autoSelect = true;
	/**
	 * Holds one Boolean per position 0..dayCount-1, filled by the constructor; getView and
	 * selectDay unbox these by position.
	 */
	private List availability;// 可预约的行程
	/**
	 * Scratch calendar reused by the constructor, selectDay and getView; each resets it to
	 * baseDate's year, month and day before use, so no call depends on what the previous one left
	 * there.
	 */
	private Calendar currentDate;// 当前日期
	private int dayCount = 7;// 显示7天
	private Context context;// 上下文对象
	private Calendar baseDate;// 基本时间单位
	private int mode;// 模式
	private LayoutInflater inflater;// 布局参数对象
	/**
	 * Captured from the first inflated row before any colour is set, then used to restore
	 * unavailable days on recycled rows.
	 */
	private ColorStateList defaultTextColors;// 布局中的默认文字颜色

	/**
	 * 构造方法
	 * 
	 * @param c
	 *            上下文对象
	 * @param base
	 *            基本时间单位
	 * @param aMode
	 *            模式
	 */
	public CalendarAdapter(Context c, Calendar base, int aMode) {
		this.availability = new ArrayList();
		this.inflater = LayoutInflater.from(c);
		this.context = c;
		this.config = (Config) context.getApplicationContext();
		this.baseDate = base;
		this.currentDate = Calendar.getInstance();
		this.mode = aMode;
		int i = 0;
		while (i < this.dayCount) {
			// Adds one entry per day so the availability.set(i, true) below always has an index to
			// replace.
			availability.add(false);
			boolean found = false;
			// 基本日期加上天数的到一个以基本日期实现*天后的一个日期对象
			currentDate.set(baseDate.get(Calendar.YEAR),
					baseDate.get(Calendar.MONTH), baseDate.get(Calendar.DATE));
			// Calendar.add carries over month and year ends, so positions 0..6 are always seven
			// consecutive days.
			currentDate.add(Calendar.DATE, i);
			Date now = Calendar.getInstance().getTime();
			Date cur = currentDate.getTime();
			// 得到此日期和当前日期的间隔天数
			int dayInterval = DateUtil.daysBetween(now, cur);
			// 此日期小于七天并且不为负数
			if ((dayInterval < 7) && (dayInterval >= 0)) {
				// Only a daysBetween result of 0 through 6 counts, so days before now or a week or
				// more ahead stay unavailable.
				found = true;
			}
			// 找到此天则设置为可见
			if (found) {
				availability.set(i, true);
				// 当选择模式为1并且足自动选择则当前选择项设置为i天
				if (aMode == 1 && autoSelect)
					selectedIndex = i;
				// 此index不为-1并且为选择模式并且可以自动选择时候
				if (selectedIndex != -1 && aMode == 1 && autoSelect) {
					// Example: in mode 1 with the first available day at position 2, selectedIndex
					// becomes 2, autoSelect is cleared and day 2 is selected; positions 3..6 are
					// then only marked available.
					autoSelect = false;
					selectDay(selectedIndex);
				}
			}
			i++;
		}
	}

	/**
	 * 选择某天
	 * 
	 * @param position
	 *            选择某天
	 */
	public final boolean selectDay(int position) {
		// A position outside 0..6 throws from the list before anything is changed.
		Boolean b = (Boolean) availability.get(position);
		if (b) {// 此天在可用list中
			// 记录选择模式
			selectedMode = this.mode;
			selectedIndex = position;// 选择index
			Message message = new Message();
			// 基本日期加上天数的到一个以基本日期实现*天后的一个日期对象
			currentDate.set(baseDate.get(Calendar.YEAR),
					baseDate.get(Calendar.MONTH), baseDate.get(Calendar.DATE));
			currentDate.add(Calendar.DATE, position);
			message.what = 111;
			Date date = currentDate.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String strDate = sdf.format(date);
			message.obj = strDate;
			// 获取预约消息处理
			Handler handler = config.getOrderHandler();
			// config.getOrderHandler() must return a handler; the message carries what 111 and the
			// formatted date.
			handler.sendMessage(message);

			return true;
		}

		// Unavailable days leave the selection untouched and send nothing.
		return false;
	}

	/**
	 * 此列表中的项目总数。
	 */
	public final int getCount() {
		// Always seven, whatever the availability.
		return this.dayCount;
	}

	/**
	 * 获取与该列表在给定位置关联的数据。
	 */
	public final Object getItem(int position) {
		return position;
	}

	/**
	 * 获取行 ID 与列表在指定位置相关联。
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	/**
	 * 获取一个 View ，它显示由指定位置相关联的数据。此方法实际上可创建或重用 View。
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v;
		CalendarHolder holder;
		// 重用
		if (convertView == null) {
			holder = new CalendarHolder(this);
			v = this.inflater.inflate(R.layout.calendar_list, null);
			holder.dayText = ((TextView) v.findViewById(R.id.tvDay));
			// Set once, from a freshly inflated TextView that has no colour applied yet.
			if (this.defaultTextColors == null) {
				this.defaultTextColors = holder.dayText.getTextColors();
			}
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (CalendarHolder) v.getTag();
		}
		// 基本日期加上天数的到一个以基本日期实现*天后的一个日期对象
		this.currentDate.set(this.baseDate.get(Calendar.YEAR),
				this.baseDate.get(Calendar.MONTH),
				this.baseDate.get(Calendar.DATE));
		this.currentDate.add(Calendar.DATE, position);

		// 设置日期文字
		holder.dayText.setText(Integer.toString(this.currentDate
				.get(Calendar.DAY_OF_MONTH)));

		// 如果此天在可用数组中
		if (((Boolean) this.availability.get(position)).booleanValue()) {
			// Rows are recycled, so every branch here sets both background and text colour to
			// clear what a previous position left.
			holder.dayText.setTextColor(this.context.getResources().getColor(
					R.color.calendar_item_select));
			// 选中项的背景和文字颜色
			if (selectedIndex == position) {
				holder.dayText.setBackgroundDrawable(this.context.getResources()
						.getDrawable(R.drawable.calendar_bg_select));
				holder.dayText.setTextColor(this.context.getResources()
						.getColor(R.color.calendar_selected_text));
			} else {
				holder.dayText.setBackgroundDrawable(null);
				holder.dayText.setTextColor(this.context.getResources()
						.getColor(R.color.calendar_item_select));
			}
		} else {
			holder.dayText.setBackgroundDrawable(null);
			holder.dayText.setTextColor(this.defaultTextColors);
		}
		return v;
	}
}
