/*
 * Lets the user add or edit one patient card (name, card type, card number and, for the 诊疗卡 type
 * only, a hospital), and also offers deletion in edit mode. initAnimFromIntent reads the "isAdd"
 * extra, and in edit mode the Card and patient ID, before onPostInit fills the form from that
 * Card. Card type and hospital are picked in RegistrationPatientInfoItemActivity, which reports
 * the chosen index back through onActivityResult. Submitting runs validateInput, fills the shared
 * card field, shows a progress dialog and hands the work to a background runnable, whose outcome
 * is reported as a Message to handler. Leaving the screen compares the form with its starting
 * values and asks for confirmation when they differ.
 */
package com.garberia.enjoyhealth.registration;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.Config;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.registration.Card;
import com.garberia.util.common.HospitalLoader;
import com.garberia.util.helper.IdCardValidator;
import com.garberia.util.json.PatientListParser;
import com.garberia.util.net.WebServiceCaller;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：就诊人信息
 */

public class RegistrationPatientInfoActivity extends MyActivity implements
        View.OnClickListener {
    private String titleText = "";
    private ScrollView scrollView;
    private TextView titleView;
    EditText nameInput; //name输入框
    EditText cardNumberInput; //cardNumber输入框
    TextView cardTypeView;
    TextView hospitalView;
    private LinearLayout cardTypeLayout;
    private LinearLayout hospitalLayout;
    private LinearLayout deleteLayout;
    Dialog dialog;

    /**
     * A card's type number is its index here plus one, so 身份证 is 1 and 诊疗卡 is 4; validateInput,
     * onPostInit, checkAndExit and onActivityResult all depend on this order.
     */
    String[] cardTypes = {"身份证", "社保卡", "市民卡", "诊疗卡"};
    /**
     * The index in this list is passed to HospitalLoader.getHospital, so the order must match the
     * hospitals it returns.
     */
    String[] hospitalNames = {"珠海市人民医院", "珠海市第二人民医院",
            "广东省中医院珠海医院", "珠海市妇幼保健院"};
    private int selectedPosition = 0;
    private View bottomView;
    /**
     * Filled from the display metrics in onPostInit.
     */
    private int screenWidth, screenHeight;//屏幕宽度、高度
    /**
     * contentWidth is the full screen width and itemWidth is 40% of it, so a 1080-pixel-wide
     * screen gives 432.
     */
    private int contentWidth, itemWidth;
    /**
     * The "patientID" extra in edit mode; 0 means it was absent, and updateCard then leaves the
     * card's family ID unchanged.
     */
    int familyId;
    boolean isAdd = true;
    /**
     * In edit mode this is the Card from the intent, which updateCard modifies in place; addCard
     * replaces it with a new Card before starting the add runnable.
     */
    Card card;
    /**
     * These values are sent as "caseId" to the picker, which returns them as the result code;
     * onActivityResult switches on the result code, not the request code.
     */
    final int cardTypeCaseId = 1, hospitalCaseId = 2; //选择项的编号，用作caseId和结果码

    private InputMethodManager inputMethodManager;

    /**
     * Only zero-length text counts as empty, so a field holding only spaces counts as filled.
     */
    private static Boolean isEmpty(EditText editText) {
        if (editText.getText().toString().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * The comparison uses equals on the field text, so a null value from the Card never matches.
     */
    private static Boolean matchesText(EditText editText, String what) {
        Log.e("left", editText.getText().toString());
        Log.e("right", String.valueOf(what));
        if (editText.getText().toString().equals(what)) {
            return true;
        }
        return false;
    }

    private static Boolean isTextEmpty(TextView textView) {
        if (textView.getText().toString().equals("")) {
            return true;
        }
        return false;
    }

    private void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The result is passed to handler as a Message. Before onCreate assigns handler, the result is
     * silently dropped.
     */
    void sendResult(int what, Object obj) {
        //通过创建消息，传递处理结果
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        if (handler == null)
            return;
        handler.sendMessage(msg);
    }

    static void sendHandlerMessage(RegistrationPatientInfoActivity activity, int what, Object obj) {
        activity.sendResult(what, obj);
    }

    /**
     * On a validation failure only a log line is written here, because validateInput has already
     * shown the toast and shaken the field.
     */
    static void addCard(RegistrationPatientInfoActivity activity) {
        if (activity.validateInput()) {
            activity.card = new Card();
            activity.card.setRealName(activity.nameInput.getText().toString());
            activity.card.setCardNnumber(activity.cardNumberInput.getText().toString());
            // Stays 0 if the shown text matches no entry. After validation the text is one of
            // cardTypes, because only onActivityResult or onPostInit set it from that array.
            int cardType = 0;
            for (int i = 0; i < activity.cardTypes.length; i++) {
                if (activity.cardTypes[i].equals(activity.cardTypeView.getText().toString())) {
                    cardType = i + 1;
                }
            }
            // Defaults to 0 when no hospital is chosen. For example, a 身份证 card with an empty
            // hospital row still gets the hospital ID of index 0, with an empty hospital name.
            int hospitalIndex = 0;
            for (int i = 0; i < activity.hospitalNames.length; i++) {
                if (activity.hospitalNames[i].equals(activity.hospitalView.getText().toString())) {
                    hospitalIndex = i;
                }
            }
            activity.card.setCardType(cardType);
            HospitalLoader hospitalLoader = new HospitalLoader();
            activity.card.setHospitalID(hospitalLoader.getHospital(activity.context, hospitalIndex).getHospitalId());
            // The list shows this card as it is; GetCardInfo gives the hospital name of a 诊疗卡 only.
            activity.card.setHospitalName(cardType == 4 ? activity.hospitalNames[hospitalIndex] : "");
            ProgressDialogManager.show(activity.context, R.string.more_user_management_add_tip_submitting);
            TaskExecutor.execute(new RegistrationAddCardRunnable(activity));
            return;
        }
        Log.d("test", "输入信息有误");
    }

    /**
     * Works on the existing card instead of a new one, so fields this method does not set keep the
     * values the card had on entry. A validation failure returns without any log.
     */
    static void updateCard(RegistrationPatientInfoActivity activity) {
        if (activity.validateInput()) {
            int cardType = 0;
            for (int i = 0; i < activity.cardTypes.length; i++) {
                if (activity.cardTypes[i].equals(activity.cardTypeView.getText().toString())) {
                    cardType = i + 1;
                }
            }
            int hospitalIndex = 0;
            for (int i = 0; i < activity.hospitalNames.length; i++) {
                if (activity.hospitalNames[i].equals(activity.hospitalView.getText().toString())) {
                    hospitalIndex = i;
                }
            }
            if (activity.familyId != 0) {
                activity.card.setFamilyId(activity.familyId);
            }
            activity.card.setRealName(activity.nameInput.getText().toString());
            activity.card.setCardNnumber(activity.cardNumberInput.getText().toString());
            activity.card.setCardType(cardType);
            HospitalLoader hospitalLoader = new HospitalLoader();
            activity.card.setHospitalID(hospitalLoader.getHospital(activity.context, hospitalIndex).getHospitalId());
            // The list shows this card as it is; GetCardInfo gives the hospital name of a 诊疗卡 only.
            activity.card.setHospitalName(cardType == 4 ? activity.hospitalNames[hospitalIndex] : "");
            ProgressDialogManager.show(activity.context, R.string.more_user_management_add_tip_submitting);
            TaskExecutor.execute(new RegistrationUpdateCardRunnable(activity));
        }
    }

    /**
     * 校验输入
     */
    final boolean validateInput() {
        // The checks run in a fixed order: name, card type, card number, then hospital. Only the
        // first failure shows its toast and shakes its view.
        if (null == nameInput.getText().toString() || nameInput.getText().toString().length() == 0) {
            showToast(R.string.err_name);
            nameInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            return false;
        } else if (null == cardTypeView.getText().toString() || cardTypeView.getText().toString().length() == 0) {
            showToast(R.string.err_cardType);
            cardTypeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            return false;
        } else if (null == cardNumberInput.getText().toString() || cardNumberInput.getText().toString().length() == 0) {
            showToast(R.string.err_cardNumber);
            cardNumberInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            return false;
        } else if (cardTypeView.getText().toString().equals(cardTypes[3]) && hospitalView.getText().toString().length() == 0) {
            showToast(R.string.err_hospital);
            hospitalView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            return false;
        }

        int cardType = 0;
        for (int i = 0; i < cardTypes.length; i++) {
            if (cardTypes[i].equals(cardTypeView.getText().toString())) {
                cardType = i + 1;
            }
        }

        for (int i = 0; i < hospitalNames.length; i++) {
            if (hospitalNames[i].equals(hospitalView.getText().toString())) {
            }
        }

        Log.d("test", "typeId::" + cardType);
        // Only type 1 (身份证) has its number format checked. Types 2 to 4 accept any non-empty
        // number.
        switch (cardType) {
            case 1: //身份证

                try {
                    IdCardValidator idCardValidator=new IdCardValidator();
                    // The validator returns an empty string for a valid number and a non-empty
                    // message otherwise. A ParseException is treated the same as an invalid
                    // number.
                    String error =idCardValidator.validate(cardNumberInput.getText().toString());
                    if(error.length() !=0)
                    {
                        Log.v("test",error);
                        showToast(R.string.err_illegal_cardNumber);

                        cardNumberInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
                        return false;
                    }
                    else
                    {
                        Log.d("test","校验身份证正常");

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    showToast(R.string.err_illegal_cardNumber);

                    cardNumberInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
                    return false;
                }
                break;
            case 2:

                break;
            case 3:

                break;
        }
        return true;
    }

    private void showConfirmDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setMessage(getString(R.string.exit_edit_confirm_content));
        dialogBuilder.setPositiveButton(getString(R.string.btn_confirm), new DismissAndFinishListener(this));
        dialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new DismissDialogListener(this));
        // The dialog is kept in the field rather than a local variable, and both button listeners
        // receive this activity.
        dialog = dialogBuilder.build();
        dialog.show();
    }

    /**
     * In add mode the screen closes without asking only when all four fields are empty. In edit
     * mode the name, number and card type text are compared with card; the hospital is not
     * compared.
     */
    final void checkAndExit() {
        if (isAdd) {
            Boolean condition = isEmpty(nameInput) && isEmpty(cardNumberInput) && isTextEmpty(cardTypeView) && isTextEmpty(hospitalView);
            if (condition)
                finish();
            else
                showConfirmDialog();
        } else {
            Boolean condition;
            if (matchesText(nameInput, card.getRealName()) && matchesText(cardNumberInput, card.getCardNnumber())) {
                // Card type 4 maps to cardTypes[3]. This expects a card type from 1 to 4.
                String cardTypeName = String.valueOf(cardTypes[card.getCardType() - 1]);
                Log.e("left", cardTypeView.getText().toString());
                Log.e("right", cardTypeName);
                condition = cardTypeView.getText().toString().equals(cardTypeName);
            } else {
                condition = false;
            }
            if (condition)
                finish();
            else
                showConfirmDialog();
        }
    }

    /**
     * Deletion skips validation and goes straight to the progress dialog and the background task.
     */
    static void deleteCard(RegistrationPatientInfoActivity activity) {
        ProgressDialogManager.show(activity.context, R.string.more_user_management_add_tip_submitting);
        TaskExecutor.execute(new CardDeleteTask(activity));
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        bottomView = findViewById(R.id.bottom_layout);

        titleView = (TextView) findViewById(R.id.super_title_text);
        nameInput = (EditText) findViewById(R.id.input_name);
        cardNumberInput = (EditText) findViewById(R.id.input_cardNumber);
        cardTypeView = (TextView) findViewById(R.id.text_cardType);
        hospitalView = (TextView) findViewById(R.id.text_hospital);
        cardTypeLayout = (LinearLayout) findViewById(R.id.layout_cardType);
        hospitalLayout = (LinearLayout) findViewById(R.id.layout_hospital);
        deleteLayout = (LinearLayout) findViewById(R.id.layout_delete);

        // Both inputs are registered as well, but onClick acts only on the three layout IDs, so
        // taps on the inputs fall through its switch.
        nameInput.setOnClickListener(this);
        cardNumberInput.setOnClickListener(this);
        cardTypeLayout.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        // onCreate calls this before the handler, title and views are set up, because isAdd, card
        // and titleText are needed by those later steps.
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Intent intent = getIntent();
        isAdd = intent.getBooleanExtra("isAdd", true);
        if (isAdd) {
            Log.d("test", "增加诊疗卡");
            titleText = getString(R.string.btn_add_patient);
            animType = 3;
        } else {
            Log.d("test", "编辑诊疗卡");
            // The card arrives as a Serializable extra under "card". Edit mode expects it to be
            // present.
            card = (Card) intent.getExtras().getSerializable("card");
            titleText = getString(R.string.btn_edit_patient);
            familyId = intent.getIntExtra("patientID", 0);
        }
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        contentWidth = screenWidth;
        itemWidth = (int) (0.4 * screenWidth);

        // The name is filled only in edit mode, with focus and the cursor placed after the last
        // character.
        if (!isAdd) {
            if (card != null) {
                if (card.getRealName() != null) {
                    nameInput.setText(card.getRealName());
                    nameInput.requestFocus();
                    nameInput.setSelection(card.getRealName().length());
                } else {
                    nameInput.setText("");
                }
            } else {
                nameInput.setText("");
            }
        }

        if (isAdd) {
            deleteLayout.setVisibility(View.GONE);
        } else {
            // Edit mode reads the card type and number without a null check, so it relies on the
            // "card" extra.
            cardTypeView.setText(String.valueOf(cardTypes[card.getCardType() - 1]));
            cardNumberInput.setText(card.getCardNnumber());

            // Only a 诊疗卡 keeps the hospital row and shows its saved name. In add mode the row
            // keeps whatever visibility the layout gives it.
            switch (card.getCardType()) {
                case 4:
                    hospitalView.setText(card.getHospitalName());
                    break;

                default:
                    hospitalLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Calls the "GetCardInfo" web service on the calling thread, so the thread waits for the
     * response. A non-null parsed list is stored in Config.sharedList. Any exception sends message
     * 1 with no object.
     */
    public final void loadCardInfo() {
        try {
            HashMap<String, String> map = new HashMap();
            map.put("memberId", String.valueOf(config.getMemberId()));
            map.put("clientKey", config.getClientKey());
            Log.e("aTest::GetInfo1", "PARAMS = " + map.keySet());
            String resultString = WebServiceCaller.callWebService("GetCardInfo", map);
            Log.e("aTest::GetInfo2", "resultString received = " + (resultString != null));
            List list = PatientListParser.parseFamilies(handler, resultString);
            if (list != null) {
                Log.e("aTest::GetInfo3", "list size = " + list.size());
                Config.sharedList = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(1, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result (for example, when the picker is closed without confirming) leaves the
        // form unchanged.
        if (data != null) {
            int pos = data.getIntExtra("pos", 0);
            switch (resultCode) {
                case cardTypeCaseId:
                    cardTypeView.setText(cardTypes[pos]);
                    // Index 3 is 诊疗卡, which shows the hospital row. Other types hide the row but
                    // keep its text, and addCard and updateCard then store an empty hospital name.
                    if (pos == 3) {
                        hospitalLayout.setVisibility(View.VISIBLE);
                    } else {
                        hospitalLayout.setVisibility(View.GONE);
                    }
                    break;
                case hospitalCaseId:
                    hospitalView.setText(hospitalNames[pos]);
                    break;
            }
        }
    }

    /**
     * 后退键
     */
    @Override
    public void onBackPressed() {
        checkAndExit();
    }

    /**
     * 单击事件
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //就诊卡类型
            case R.id.layout_cardType:
                intent = new Intent(context, RegistrationPatientInfoItemActivity.class);
                intent.putExtra("caseId", cardTypeCaseId);

                // The current choice is passed as "pos" so the picker can highlight it. When the
                // field is empty or unmatched, the first entry is highlighted.
                int pos = 0;
                for (int i = 0; i < cardTypes.length; i++) {
                    if (cardTypes[i].equals(cardTypeView.getText().toString())) {
                        pos = i;
                    }
                }
                intent.putExtra("pos", pos);
                intent.putExtra("stringAry", cardTypes);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
                break;
            //就医医院
            case R.id.layout_hospital:
                intent = new Intent(context, RegistrationPatientInfoItemActivity.class);
                intent.putExtra("caseId", hospitalCaseId);

                int hospitalPos = 0;
                for (int i = 0; i < hospitalNames.length; i++) {
                    if (hospitalNames[i].equals(hospitalView.getText().toString())) {
                        hospitalPos = i;
                    }
                }
                intent.putExtra("pos", hospitalPos);
                intent.putExtra("stringAry", hospitalNames);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
                break;
            //删除按钮
            case R.id.layout_delete:
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setMessage("确定要删除吗？");
                // The confirm button gets a listener built with this activity. Deletion starts
                // only through that button.
                dialogBuilder.setPositiveButton(getString(R.string.btn_confirm), new DismissAndReloadListener(this));
                dialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new RegistrationPatientInfoDismissListener(this));
                Dialog dialog = dialogBuilder.build();
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_patient_info);

        // The order matters: titleText must be set before the title is drawn, handler must exist
        // before any result is sent, and bindViews must run before onPostInit uses the views.
        initAnimFromIntent();

        handler = new RegistrationResultHandler(this);

        ViewHelper.setTitleText(activity, titleText);
        ViewHelper.showBackButton(this).setOnClickListener(new RegistrationPatientInfoSaveClickListener(this));
        ViewHelper.showActionButton(this, R.string.btn_submit).setOnClickListener(new RegistrationPatientInfoSubmitClickListener(this));

        bindViews();
        onPostInit();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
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
    }
}
