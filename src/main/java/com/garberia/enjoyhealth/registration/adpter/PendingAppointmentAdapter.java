/*
 * Lists pending appointment DTOs and drives their cancellation. Each bound row whose status text
 * equals the success string gets a clickable status view. A click goes to CancelButtonListener,
 * then to the dialog from createCancelDialog, then to CancelOrderClickListener and
 * CancelOrderRunnable. Their outcome comes back through postResult as a Message to the handler
 * given at construction: 4005 carries the row position, 4006 an error text or null.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.MessageDialog;
import com.garberia.util.entity.registration.PendingappointmenDTO;

import java.util.List;

/**
 * 待预约适配器
 *
 */
public final class PendingAppointmentAdapter extends BaseAdapter {
	private List list;// 列表
	private LayoutInflater inflater;// 布局对象
	/**
	 * Package-private so the cancel listener and runnable can use it to show progress and read
	 * settings.
	 */
	Context context;// 上下文对象

	private Handler handler;// 处理对象
	private Activity activity;// 活动页面对象

	/**
	 * Leaves every field null; postResult then sends nothing, and the list methods need a list.
	 */
	public PendingAppointmentAdapter() {
	}

	/**
	 * 待预约列表适配器对象
	 * @param c : 上下文对象
	 * @param l : 页面列表对象
	 * @param a : 页面对象
	 * @param h : 待预约处理对象
	 */
	public PendingAppointmentAdapter(Context c, List l, Activity a,
			Handler h) {
		this.context = c;
		this.list = l;
		this.inflater = LayoutInflater.from(c);
		this.activity = a;
		this.handler = h;
	}

	/**
	 * 消息处理
	 * @param i : 消息的唯一值，key
	 * @param obj : 消息的内容，value
	 */
	void postResult(int i, Object obj) {
		Message msg = new Message();
		msg.what = i;
		msg.obj = obj;
		// With no handler the result is dropped without notice.
		if (this.handler != null)
			this.handler.sendMessage(msg);// 发送put指定信息
	}

	/**
	 * 取消对话框
	 * @param orderId : 预约ID
	 * @param position : 索引位置
	 * @return
	 */
	public final MessageDialog createCancelDialog(final int orderId,
			final int position) {
		// A new dialog is built per call; its confirm button cancels the given order, its negative
		// button only closes it.
		DialogBuilder builder = new DialogBuilder(this.context);

		builder.setMessageRes(R.string.pendingAppointment_cancel_title);// 设置提示内容

		// 用于设置确认按钮
		builder.setPositiveButton(R.string.btn_sure,
				new CancelOrderClickListener(this, orderId, position));
		// 用于设置取消按钮
		builder.setNegativeButton(R.string.btn_cancel, new DialogCancelListener(
				this));
		return builder.build();
	}

	public final List getList() {
		return this.list;
	}

	/**
	 * 获取列表长度
	 */
	public final int getCount() {
		return this.list.size();
	}

	/**
	 * 获取与该列表在给定位置关联的数据
	 */
	public final Object getItem(int position) {
		return this.list.get(position);
	}

	/**
	 * 获取行标识符与该列表在指定位置相关联
	 */
	public final long getItemId(int position) {
		// Row ids are the appointment ids, so getItemId can differ from position.
		return ((PendingappointmenDTO) this.list.get(position)).getId();
	}

	@SuppressWarnings("deprecation")
	/**
	 * 获取一个View，它显示由指定位置相关联的数据
	 */
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			// Only new rows are inflated; recycled rows keep their views and holder.
			convertView = this.inflater.inflate(R.layout.pendingapp_listitem,
					null);
		}

		LinearLayout layout = (LinearLayout) convertView
				.findViewById(R.id.lineaItem);

		// Reapplied on every bind; the value is in pixels.
		int height = 250;// 设置高度
		convertView.setMinimumHeight(height);
		// The holder lives on the inner layout's tag, not on convertView, so the lookups below run
		// once per inflated row.
		PendingViewHolder holder = (PendingViewHolder) layout.getTag();

		if (holder == null) {
			holder = new PendingViewHolder();
			holder.hospitalNameView = ((TextView) layout
					.findViewById(R.id.register_hospitalName));// 医院名称
			holder.workTimeView = ((TextView) layout
					.findViewById(R.id.register_workTime));// 工作时间
			holder.workAddressView = ((TextView) layout
					.findViewById(R.id.register_workAddress));// 就诊地址
			holder.doctorNameView = ((TextView) layout
					.findViewById(R.id.register_doctorName));// 预约医生名称
			holder.departmentNameView = ((TextView) layout
					.findViewById(R.id.register_departmentNameView));// 科室名称
			holder.cardNumberView = ((TextView) layout
					.findViewById(R.id.register_cardnumber));// 卡号
			holder.cardTypeView = ((TextView) layout
					.findViewById(R.id.register_cardType));
			holder.familyNameView = ((TextView) layout
					.findViewById(R.id.register_family_real_name));
			holder.regCodeView = ((TextView) layout
					.findViewById(R.id.register_reg_code));
			holder.orderStatusView = ((TextView) layout
					.findViewById(R.id.register_order_status));

			layout.setTag(holder);
		}

		PendingappointmenDTO pendingappointmentDTO = (PendingappointmenDTO) this.list
				.get(position);
		// 设置相关信息
		holder.hospitalNameView.setText(pendingappointmentDTO
				.getHospital_name());
		holder.workTimeView.setText(pendingappointmentDTO.getWork_time());
		holder.workAddressView.setText(pendingappointmentDTO.getWork_address());
		holder.doctorNameView.setText(pendingappointmentDTO.getDoctor_name());
		holder.departmentNameView.setText(new StringBuilder()
				.append(pendingappointmentDTO.getDepartment_name()).toString());
		holder.cardNumberView.setText(String.valueOf(pendingappointmentDTO
				.getCard_number()));
		holder.cardTypeView.setText(pendingappointmentDTO.getCard_type());
		holder.familyNameView.setText(pendingappointmentDTO
				.getFamily_real_name());
		holder.regCodeView
				.setText(String.valueOf(pendingappointmentDTO.getReg_code()));
		holder.orderStatusView.setText(pendingappointmentDTO.getOrder_status());

		// 设置“取消预约”按钮响应事件
		final int id = pendingappointmentDTO.getId();
		// Only the exact success status text enables cancelling; a null status would throw here.
		if (pendingappointmentDTO.getOrder_status().equals(
				this.context.getString(R.string.pendingAppointment_Success))) {
			holder.orderStatusView.setEnabled(true);
			holder.orderStatusView.setOnClickListener(new CancelButtonListener(
					this, position, id));
		} else {
			System.out.println("setEnabled(true)");
			// Disabling matters on recycled rows: a disabled view ignores clicks, so a listener
			// left from an earlier success row cannot fire.
			holder.orderStatusView.setEnabled(false);
		}
		return convertView;

	}
}
