/*
 * Shows whether a VIP payment has completed and lets the user start a payment check.
 * initAnimFromIntent reads the paid flag and the Pay object, and bindViews finds the views.
 * onPostInit fills in the pay code and order id, then refreshPayState switches the title, image,
 * text and button between the paid and waiting states. The button runs a PayProductTask on
 * TaskExecutor behind a progress dialog, and results return through sendUiMessage to
 * PayCheckHandler.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.vip.Pay;

public class VipPayCheckActivity extends MyActivity implements OnClickListener
{
	/**
	 * Starts from the isPayOK extra, and refreshPayState renders the screen from it.
	 */
	boolean isPaid = false;

	private Pay pay;

	private ImageView statusImage;
	private TextView statusTitleView, payCodeView, orderIdView, payHintView;
	private Button payButton;

	/**
	 * Uses the bound views, so it must run after bindViews. In the paid state the button
	 * is hidden.
	 */
	final void refreshPayState()
	{
		// ---验证商品是否已经支付成功并改变状态
		if (isPaid)
		{
			ViewHelper.setTitleRes(this, R.string.vip_my_pay);
			statusImage.setImageResource(R.drawable.vip_pay_check_ok_image);
			statusTitleView.setText(R.string.vip_pay_finished);

			payHintView.setVisibility(View.GONE);

			payButton.setText(R.string.vip_pay_finished_right);
			payButton.setVisibility(View.GONE);
		} else
		{
			ViewHelper.setTitleRes(this, R.string.vip_pay_waiting);
			statusImage.setImageResource(R.drawable.vip_pay_check_wait_image);
			statusTitleView.setText(R.string.vip_pay_waiting_too);

			payHintView.setVisibility(View.VISIBLE);

			payButton.setText(R.string.vip_pay_waiting_button);
		}
	}

	@Override
	protected final void bindViews()
	{
		statusImage = (ImageView) findViewById(R.id.vip_pay_status_view);
		statusTitleView = (TextView) findViewById(R.id.vip_pay_status_title);
		payButton = (Button) findViewById(R.id.vip_goto_pay_button);
		payCodeView = (TextView) findViewById(R.id.vip_pay_code_name);
		orderIdView = (TextView) findViewById(R.id.vip_pay_orderid);
		payHintView = (TextView) findViewById(R.id.vip_pay_waiting_hint);
		payButton.setOnClickListener(this);
	}

	@Override
	protected final void initAnimFromIntent()
	{
		isPaid = getIntent().getBooleanExtra("isPayOK", false);
		// Expects the launching intent to carry extras with a pay entry, because onPostInit reads
		// pay directly.
		pay = (Pay) getIntent().getExtras().getSerializable("pay");
	}

	@Override
	protected final void onPostInit()
	{
		payCodeView.setText(pay.getMm_pay_code_name());
		// Appending an empty string turns the order id into text for setText.
		orderIdView.setText(pay.getOrderID() + "");

		refreshPayState();

	}

	public void onClick(View view)
	{
		switch (view.getId())
		{

		case R.id.vip_goto_pay_button:
			// In the paid state the button is hidden, so this branch only logs.
			if (isPaid)
			{
				Log.d("test", "跳转到详情");
			} else
			{
				// 验证商品是否已经支付成功
				payProduct(pay);
			}

			break;

		// The back and menu title buttons share this listener and are told apart by their ids.
		case R.id.my_activity_title_back_btn:
			finish();
			overridePendingTransition(R.anim.anim_hold,
					R.anim.anim_slide_out_right);
			break;

		case R.id.my_activity_title_first_btn:
			showPopMenu();
			break;
		}

	}

	/**
	 * 重载onCreate方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_pay_check_acrivity);

		/* 设置抬头的名称 */
		ViewHelper.setTitleRes(this, R.string.vip_my_pay);

		/* 设置返回按钮 */
		ViewHelper.showBackButton(this).setOnClickListener(this);
		ViewHelper.showFirstImageButton(this, R.drawable.btn_menu).setOnClickListener(this);

		// Intent data is read before bindViews and onPostInit, because both use pay and isPaid.
		initAnimFromIntent();

		// Created before any check can be started, since sendUiMessage drops messages while
		// handler is null.
		handler = new PayCheckHandler(this);
		bindViews();
		onPostInit();
	}

	private void payProduct(final Pay pay)
	{
		LoginChecker.showProgressDialog(this, R.string.vip_pay_checking);

		try
		{
			TaskExecutor.execute(new PayProductTask(this, pay));
		} catch (Exception e)
		{
			System.out.println("resultStr =JSONException2");

			Log.e("test", "e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
			// If the task cannot be queued, message 4012 is posted so the handler can report the
			// failure.
			sendUiMessage(4012, null);

		}

	}

	void showResultDialog(String title, String message)
	{
		// Builds a one-button dialog with the given title and message; DismissDialogListener
		// handles the OK press.
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(getString(R.string.ok),
				new DismissDialogListener(this));
		builder.build().show();
	}

	void sendUiMessage(int what, Object obj)
	{
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		if (handler != null)
		{
			handler.sendMessage(msg);
		}
	}

}
