/*
 * Lets the user enter a mobile number, prefilled from the "manager_num" intent extra, and enables
 * the confirm action button only while the text matches the number pattern. onCreate sets the
 * order: it reads the extra, builds the title bar with a disabled grey confirm button, binds the
 * EditText and attaches this activity as its TextWatcher, then prefills the field. confirmButton
 * must exist before bindViews and onPostInit run, because the prefill already calls
 * afterTextChanged, which touches the button.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VIPAddManagerNumActivity extends MyActivity implements TextWatcher{
	private EditText numberEdit;
	private Button confirmButton;
	private String managerNum;
	// 判断手机号码是否正确
	public static boolean isMobileNumber(String number) {
		// Matches exactly eleven digits that start with 1 and have 3, 4, 5 or 8 as the second
		// digit: "13812345678" passes, while "12812345678" (second digit 2) and the ten-digit
		// "1381234567" fail; the pattern is compiled again on every call.
		String expression = "^{0,1}1[3458]\\d{9}$";
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(number);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}
	String numberText;

	@Override
	protected final void bindViews() {
		super.bindViews();
		numberEdit=(EditText)findViewById(R.id.adr_num);
		numberEdit.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the whole field rather than the Editable argument, so the button state always
		// reflects the full current text; a match enables the button with the ls_while colour, and
		// anything else, including empty text, disables and greys it.
		numberText=numberEdit.getText().toString();
		if(isMobileNumber(numberText)){
			confirmButton.setEnabled(true);
			confirmButton.setTextColor(getResources().getColor(R.color.ls_while));
		}else{
			confirmButton.setEnabled(false);
			confirmButton.setTextColor(getResources().getColor(R.color.ls_gray_font));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		// The launching intent must carry an extras bundle, because getExtras() is dereferenced
		// directly; the button state comes only from what afterTextChanged makes of this value.
		managerNum = this.getIntent().getExtras().getString("manager_num");
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();
		// bindViews has already attached the watcher, so this setText runs
		// afterTextChanged. A valid prefilled number enables confirm at once.
		numberEdit.setText(managerNum);
	}

	@Override
	public void finish() {
		
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_add_manaer_number);
		initAnimFromIntent();
		ViewHelper.setTitleRes(activity, R.string.ls_action_memberTransferNum_add);
		ViewHelper.showBackButton(this).setOnClickListener(new AddManagerNumFinishListener(this));
		confirmButton=ViewHelper.showActionButton(activity, R.string.ls_action_confirm);
		// Starts disabled and grey so that nothing can be confirmed until afterTextChanged has
		// validated some text.
		confirmButton.setEnabled(false);
		confirmButton.setTextColor(getResources().getColor(R.color.ls_gray_font));
		confirmButton.setOnClickListener(new ManagerNumConfirmListener(this));
		bindViews();
		onPostInit();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
