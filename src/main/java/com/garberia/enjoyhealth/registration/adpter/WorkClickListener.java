/*
 * When a work row with spare slots is clicked, copies the doctor and work details into the
 * adapter's shared order, passes it as the "SubmitGuaHaoOrder" extra to
 * RegistrationSureOrderActivity and starts that screen. Clicks on rows bound with a count of zero
 * or less do nothing.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.RegistrationSureOrderActivity;
import com.garberia.util.entity.registration.Doctor;
import com.garberia.util.entity.registration.Work;

/**
 * 挂号工作内容点击事件适配器
 * 
 */
final class WorkClickListener implements View.OnClickListener {
	final DoctorExpandableAdapter adapter;
	/**
	 * Captured when the row was bound; the click test uses this value, not a fresh read of the
	 * work.
	 */
	private int availableCount;// 可以预约个数
	private int childPosition;// 子项的索引
	/**
	 * Group and child positions are resolved against the doctors list at click time.
	 */
	private int groupPosition;// 分组索引

	/**
	 * 构造方法
	 * 
	 * @param inda
	 *            挂号适配器
	 * @param gp
	 *            分组索引
	 * @param cp
	 *            子项的索引
	 * @param c
	 *            可以预约个数
	 */
	public WorkClickListener(DoctorExpandableAdapter inda, int gp, int cp, int c) {
		this.adapter = inda;
		this.groupPosition = gp;
		this.childPosition = cp;
		this.availableCount = c;
	}

	/**
	 * 点击事件
	 */
	public final void onClick(View v) {
		if (this.availableCount > 0) {// 可用个数大于0
			Intent intent = new Intent(this.adapter.context,
					RegistrationSureOrderActivity.class);
			// 重新赋值
			Doctor doctor = ((Doctor) this.adapter.doctors
					.get(this.groupPosition));
			// Order fields are all set before putExtra, so the extra carries this doctor and work.
			this.adapter.order.setDoctor_id(doctor.getId());
			this.adapter.order.setDoctor_name(doctor.getName());
			Work work = (Work) ((Doctor) this.adapter.doctors
					.get(this.groupPosition)).getWorks().get(this.childPosition);
			this.adapter.order.setWork_id(work.getId());
			this.adapter.order.setWork_type_id(work.getWork_rank_id());
			this.adapter.order.setWork_date(work.getDate());
			this.adapter.order.setWork_period_code(work.getPeriod_code());
			this.adapter.order.setWork_start_time(work.getStart_time());
			this.adapter.order.setWork_end_time(work.getEnd_time());
			this.adapter.order.setWork_address(work.getAdmit_address());

			// 得到预约总金额
			this.adapter.order.setOrder_fee(work.getOrder_fee());
			// 预约挂号费
			this.adapter.order.setReg_fee(work.getPrice());
			// 将挂号对象传入
			intent.putExtra("SubmitGuaHaoOrder", this.adapter.order);
			// 设置消息计数
			this.adapter.config.setResultCode(-1);

			// getScrollHandler must return a handler. When it is a MyScrollView's ScrollHandler, the
			// 2 ms empty message starts its polling.
			Handler handler = this.adapter.config.getScrollHandler();
			// 获取Message实例
			Message msg = handler.obtainMessage();
			handler.sendMessageDelayed(msg, 2L);// 发送延迟消息
			this.adapter.context.startActivity(intent);
			// Placed right after startActivity so the zoom animation applies to the transition
			// just started.
			this.adapter.activity
					.overridePendingTransition(R.anim.zoom_enter, R.anim.hold);

		}
	}
}
