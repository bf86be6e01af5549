/*
 * Lists the user's VIP orders page by page. onCreate binds the list and creates
 * MyOrderListHandler, then onPostInit loads page 1 with 10 rows through an OrderListLoader on
 * TaskExecutor. Later pages come from a LoadNextOrderPageRunnable attached to the load-more
 * footer. Results return through sendUiMessage and the handler, while showOrderList,
 * showLoadFinished and showLoadError update the views. Tapping a row opens either the confirm
 * screen or the read-only order screen, and finish goes to the settings screen.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.enjoyhealth.setting.SettingMainActivity;
import com.garberia.enjoyhealth.vip.adapter.VipOrderListAdapter;
import com.garberia.enjoyhealth.vip.order.VipConfirmOrderVirtualActivity;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.vip.VipOrder;
import com.garberia.util.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP产品我的订单列表
 */
public class VipMyOrderListActivity extends MyActivity implements
		OnItemClickListener {

	ListView orderListView;
	VipOrderListAdapter orderAdapter;

	Handler messageHandler;

	View footerView;

	LinearLayout loadingLayout;
	TextView emptyView;

	/**
	 * onItemClick looks up rows in orders, so this list's indexes must match the list rows.
	 */
	List orders = new ArrayList();
	List pageOrders = new ArrayList();
	List allOrders = new ArrayList();

	/**
	 * Pages are 1-based. Page 1 shows the full-screen loading view, and later pages show the
	 * footer's loading row.
	 */
	int pageIndex = 1;
	int pageSize = 10;
	int loadOffset = 0;
	/**
	 * total_number of the last reply; no page is requested past it.
	 */
	int totalCount;

	/**
	 * 初始化视图
	 */
	@Override
	protected final void bindViews() {
		super.bindViews();
		orderListView = (ListView) findViewById(R.id.vip_order_list_view);
		orderListView.setOnItemClickListener(this);
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();

		// Runs after messageHandler is set in onCreate, so the loader's replies can be delivered.
		loadOrders(pageSize, pageIndex);

	}

	void loadOrders(final int pageSize, final int pageIndex) {

		// 判断是否有网络

		boolean isNetConnected = NetworkUtil.isNetworkConnected(activity);
		// Without a connection no task starts; the list is hidden and view code 2 is shown
		// instead.
		if (isNetConnected) {
			// 显示“正在加载”的提示
			if (pageIndex == 1) {
				setNoDataOrGifView(3, null);
			} else {
				// These footer views are found only here, and showLoadFinished uses them, so it
				// expects a page after the first to have been requested.
				loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
				emptyView = (TextView) findViewById(R.id.empty_view);

				loadingLayout.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}

			TaskExecutor.execute(new OrderListLoader(this, pageSize, pageIndex));

		}
		// 没有网络
		else {
			orderListView.setVisibility(View.GONE); // 隐藏ListView
			setNoDataOrGifView(2, null); // 显示"没有网络"的提示
		}
	}

	void sendUiMessage(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		// Messages are dropped while messageHandler is null, that is, before onCreate creates it.
		if (messageHandler != null) {
			messageHandler.sendMessage(msg);
		}
	}

	// 首次加载时创建适配器，之后只刷新数据
	void showOrderList(List list) {
		// The adapter keeps the list it was built with. Later calls only notify it and ignore
		// their argument, so new rows must go into that first list.
		if (orderAdapter == null) {
			orderAdapter = new VipOrderListAdapter(context, list,
					messageHandler);
			orderListView.setAdapter(orderAdapter);
		} else {
			orderAdapter.notifyDataSetChanged();
		}
	}

	void showLoadFinished() {
		loadingLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	protected void onResume() {
		super.onResume();

	}

	/**
	 * 加载异常
	 */
	public final void showLoadError() {
		orderListView.setVisibility(View.GONE); // 隐藏ListView
		// Hides the list and shows view code 1 with the vip_user_selected text.
		String noOrdersText = getString(R.string.vip_user_selected);
		setNoDataOrGifView(1, noOrdersText);
	}

	/**
	 * 返回设置主页面
	 */
	public void finish() {

		// FLAG_ACTIVITY_CLEAR_TOP brings an existing SettingMainActivity to the front and removes
		// the screens above it, including this one. super.finish is not called here.
		Intent intent = new Intent(activity, SettingMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		this.startActivity(intent);
		super.overridePendingTransition(R.anim.anim_hold,
				R.anim.anim_slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_my_order_list_activity);
		initAnimFromIntent();

		ViewHelper.setTitleRes(this, R.string.vip_my_order_list_title);
		ViewHelper.showBackButton(this).setOnClickListener(
				new MyOrderListCloseListener(this));

		bindViews();

		messageHandler = new MyOrderListHandler(this);

		onPostInit();

		// The footer's load-more action runs LoadNextOrderPageRunnable and reports through
		// messageHandler, so it is built after the handler exists.
		footerView = ViewUtils
				.createLoadMoreFooter(context, messageHandler,
						new LoadNextOrderPageRunnable(this));

		orderListView.addFooterView(footerView);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public void onItemClick(AdapterView av, View view, int position, long id) {
		// Taps on the footer, or on rows not yet in orders, fall outside the list and are ignored.
		if (orders.size() > position) {
			VipOrder vipOrder = (VipOrder) orders.get(position);
			switch (vipOrder.getStatus()) {
			// Only orders with status 1 open the confirm screen. Other statuses open the order
			// page read-only.
			case 1:
				Intent intent = new Intent(context,
						VipConfirmOrderVirtualActivity.class);
				intent.putExtra("vipOrder", vipOrder);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slide_in_right,
						R.anim.anim_slide_none);
				break;
			default:
				Intent orderIntent = new Intent(context, VIPOrderActivity.class);
				// Flag 1 puts VIPOrderActivity into read-only mode, and the order travels as a
				// Serializable extra.
				orderIntent.putExtra("FlagFromVipMyOrderList", 1);
				orderIntent.putExtra("VipOrder", vipOrder);
				orderIntent.putExtra("Position", position);
				startActivity(orderIntent);
				overridePendingTransition(R.anim.anim_slide_in_right,
						R.anim.anim_slide_none);
				break;
			}
		}

	}
}
