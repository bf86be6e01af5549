/*
 * Activation screen with two text inputs whose submit button is enabled only while both inputs are
 * non-empty. onCreate installs the title-bar listeners, stores a VipActivatingWayHandler in
 * handler and binds the views. onPostInit then draws the watermark background, attaches a separate
 * watcher to each input along with the submit and no-card listeners, and runs checkInputs once.
 * checkInputs runs again on every resume. startActivating shows a progress dialog and hands a
 * VipCardPlanQueryRunnable to TaskExecutor.
 */
package com.garberia.enjoyhealth.vip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.ProgressDialogManager;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

public class VIPOpeningActivatingWayActivity extends MyActivity implements View.OnClickListener {
	private TextView cancelButton;
	TextView confirmButton;
	TextView inputOne;
	TextView inputTwo;
	private ImageView bgView;
	String valueOne;
	String valueTwo;

	@Override
	protected final void initAnimFromIntent() {
	}
	int clickCount=0;
	@Override
	public void onClick(View v) {
        v.getId();
    }

	@Override
	public final void onPostInit() {
		//加载水印图片
		bgView.setBackgroundDrawable(new BitmapDrawable(loadBackgroundBitmap()));
		// Each input gets its own watcher object bound to this activity, so both can drive
		// checkInputs and the button state.
		inputOne.addTextChangedListener(new VipActivatingWayCardTextWatcher(this));
		inputTwo.addTextChangedListener(new VipActivatingWayPinTextWatcher(this));
		confirmButton.setOnClickListener(new VipActivatingWaySubmitClickListener(this));
		cancelButton.setOnClickListener(new VipActivatingWayNoCardClickListener(this));
		// The initial check greys and disables submit before the user types, because the layout's
		// inputs start out empty.
		checkInputs(inputOne, inputTwo);
		
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		bgView=(ImageView) findViewById(R.id.vip_activating_way_growthView);
		confirmButton=(TextView) findViewById(R.id.vip_activating_way_submitBtn);
        cancelButton=(TextView) findViewById(R.id.vip_activating_way_noCardBtn);
        inputOne=(TextView) findViewById(R.id.vip_activating_way_cardEdt);
        inputTwo=(TextView) findViewById(R.id.vip_activating_way_pinEdt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_activating_way);
		ViewHelper.setTitleRes(this, R.string.ls_title_VIP_input);
		ViewHelper.showBackButton(this).setOnClickListener(new VipActivatingWayBackClickListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.bg_btn_user).setOnClickListener(new VipActivatingWayActivateClickListener(this));
		// handler is assigned before bindViews and onPostInit, so watchers and listeners created
		// afterwards find it already set.
		handler=new VipActivatingWayHandler(this);
		bindViews();
		onPostInit();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		checkInputs(inputOne, inputTwo);
	}

	/**
	 * Title user button: opens the menu popup, as the same button on VIPMainActivity does.
	 */
	void showMenu() {
		showPopMenu();
	}

	// 显示等待对话框并在后台提交激活
	void startActivating() {
		// The progress dialog is shown before the task is queued, so it is already visible when
		// the background work starts.
		ProgressDialogManager.show(this, R.string.activating);
		TaskExecutor.execute(new VipCardPlanQueryRunnable(this));
	}

	/**
	 * 
	 * 加载一个指定资源图片为位图<br>
	 * 
	 * 
	 */
	private Bitmap loadBackgroundBitmap() {
		// 加载为资源流
		InputStream is = this.getResources().openRawResource(R.drawable.watermark_img);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The image is decoded at full size (inSampleSize 1) in RGB_565, which takes two bytes per
		// pixel instead of four and drops alpha. For example, a 720×1280 image needs about 1.8 MB
		// instead of about 3.7 MB.
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = 1;
		opts.inPreferredConfig = Bitmap.Config.RGB_565; // 默认是Bitmap.Config.ARGB_8888
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opts);
		try {
			// The stream is closed after decoding; an IOException on close is only logged, and the
			// decoded bitmap is still returned.
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * Enables the button with the ls_while colour and returns true only when both texts are
	 * non-empty; otherwise it disables and greys the button and returns false. Only length is
	 * tested, so a single space in each input is enough to enable submit.
	 */
	Boolean checkInputs(TextView input1,TextView input2){
		String first=input1.getText().toString();
		String second=input2.getText().toString();
		if(first.length()>0){
			if(second.length()>0){
				confirmButton.setEnabled(true);
				confirmButton.setTextColor(getResources().getColor(R.color.ls_while));
				return true;
			}
			else{
				confirmButton.setEnabled(false);
				confirmButton.setTextColor(getResources().getColor(R.color.ls_gray_font));
				return false;
			}
		}
		else{
			confirmButton.setEnabled(false);
			confirmButton.setTextColor(getResources().getColor(R.color.ls_gray_font));
		}
		return false;
	}
}
