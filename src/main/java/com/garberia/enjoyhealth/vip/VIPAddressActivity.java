/*
 * Edits an address made of name, phone, postcode, city and detail fields, prefilled from intent
 * extras, and enables the confirm action only when every field passes the checks in
 * afterTextChanged. The activity is the TextWatcher of all five EditTexts, so any edit in any
 * field re-reads all of them and recomputes the button state from scratch. onCreate reads the
 * extras, creates the disabled submit button, binds the views and attaches the watchers, then
 * prefills the fields. Each prefilling setText runs the validation, so warning toasts can appear
 * while the screen opens as well as while the user types.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.DataCheckUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VIPAddressActivity extends MyActivity implements TextWatcher {
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText codeEdit;
	private EditText cityEdit;
	private EditText addressEdit;
	private Button submitButton;
	private String adrName;

	private String adrPhone;
	private String adrCode;
	private String adrCity;
	private String adrAddress;

	public static boolean isMobileNumber(String number) {
		// Uses the same eleven-digit pattern as VIPAddManagerNumActivity: a leading 1, then 3, 4,
		// 5 or 8, then nine more digits.
		String expression = "^{0,1}1[3458]\\d{9}$";
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(number);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}
	String name;
	String phone;
	String city;
	String address;
	String code;

	@Override
	protected final void bindViews() {
		super.bindViews();
		nameEdit = (EditText) findViewById(R.id.adr_name);
		phoneEdit = (EditText) findViewById(R.id.adr_phone);
		codeEdit = (EditText) findViewById(R.id.adr_code);
		cityEdit = (EditText) findViewById(R.id.adr_city);
		addressEdit = (EditText) findViewById(R.id.adr_address);
		nameEdit.addTextChangedListener(this);
		phoneEdit.addTextChangedListener(this);
		codeEdit.addTextChangedListener(this);
		cityEdit.addTextChangedListener(this);
		addressEdit.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		name = nameEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		code = codeEdit.getText().toString();
		city = cityEdit.getText().toString();
		address = addressEdit.getText().toString();
		boolean inputValid = false; // 判断所有的输入是否通过 false 没有通过，true 通过
		// All five fields must be non-empty before any content check runs; while any field is
		// empty the button is disabled without a toast. The phone field only has to be non-empty
		// here, because its format is not checked.
		if (name.length() > 0 && phone.length() > 0 && city.length() > 0 && address.length() > 0 && code.length() > 0) {
			inputValid = true;
			// The checks form an else-if chain, so only the first failure shows a toast, in the
			// order name, detail address, postcode length. For example, with name and address not
			// flagged by DataCheckUtil and code "1234" (length 4, below 6), the postcode toast
			// appears and inputValid stays false.
			if (DataCheckUtil.containsIllegalChars(name)) {
				inputValid = false;
				Toast.makeText(context, R.string.ls_toast_address_name, Toast.LENGTH_SHORT).show();
			} else if (DataCheckUtil.containsIllegalChars(address)) {
				inputValid = false;
				Toast.makeText(context, R.string.ls_toast_address_detailed, Toast.LENGTH_SHORT).show();
			} else if (code.length() < 6) {
				inputValid = false;
				Toast.makeText(context, R.string.ls_toast_post_code, Toast.LENGTH_SHORT).show();
			}
		}
		if (inputValid) {// 如果所有的输入都通过了 那么可以提交
			submitButton.setEnabled(true);
			submitButton.setTextColor(getResources().getColor(R.color.ls_while));
		} else {
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources().getColor(R.color.ls_gray_font));
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		// All five keys are read from the extras bundle, which must be present or getExtras()
		// fails; a missing key leaves its field value null.
		adrName = this.getIntent().getExtras().getString("adr_name");
		adrPhone = this.getIntent().getExtras().getString("adr_phone");
		adrCode = this.getIntent().getExtras().getString("adr_code");
		adrCity = this.getIntent().getExtras().getString("adr_city");
		adrAddress = this.getIntent().getExtras().getString("adr_address");
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();
		nameEdit.setText(adrName);
		phoneEdit.setText(adrPhone);
		codeEdit.setText(adrCode);

		// City is prefilled only when its value is non-null and non-empty; the other four fields
		// are set unconditionally, and each setText triggers a full validation pass.
		if (adrCity != null && adrCity.length() > 0) {
			cityEdit.setText(adrCity);
		}
		addressEdit.setText(adrAddress);
	}

	@Override
	public void finish() {

		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_address);
		initAnimFromIntent();
		ViewHelper.setTitleRes(activity, R.string.ls_action_memberTransferNum_alter);
		ViewHelper.showBackButton(this).setOnClickListener(new AddressBackListener(this));
		submitButton = ViewHelper.showActionButton(activity, R.string.ls_action_confirm);
		// Disabled and grey until afterTextChanged finds all five inputs valid.
		submitButton.setEnabled(false);
		submitButton.setTextColor(getResources().getColor(R.color.ls_gray_font));
		submitButton.setOnClickListener(new AddressConfirmListener(this));
		bindViews();
		onPostInit();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
