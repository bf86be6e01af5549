/*
 * Runs the service catalogue screen: a gallery of VIP offers, rows that open bundled service
 * descriptions, and a popup listing the ways to obtain VIP. One onClick dispatches every
 * registered click by view id and, on most order paths, sends the user to login first when the
 * network state is -1 or no client key is stored. Order submission and payment checks run as tasks
 * on TaskExecutor and report back through sendUiMessage to the ServicesHandler made in onCreate.
 * onCreate also fills the static purchase field that submitPurchaseOrder needs.
 */
package com.garberia.enjoyhealth.vip;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.enjoyhealth.vip.adapter.VipGalleryAdapter;
import com.garberia.enjoyhealth.vip.iap.OrderCallback;
import com.garberia.enjoyhealth.vip.order.VipCreateOrderVirtualActivity;
import com.garberia.util.ViewHelper;
import com.garberia.util.TaskExecutor;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.HospitalLoader;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.registration.Hospital;
import com.garberia.util.entity.vip.Pay;
import com.garberia.util.entity.vip.Product;
import com.garberia.util.entity.vip.VipOrder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.json.JSONObject;

public class VipServicesActivity extends MyActivity implements View.OnClickListener {
    private View servicesInfoView;
    private View statementView;

    private Button commonServiceButton;// 普通服务
    private Button vipServiceButton;// VIP服务
    private RelativeLayout galleryContainer;// VIP服务商品列表容器
    private Gallery gallery;// 商品列表
    private ImageView galleryImage1;
    private ImageView galleryImage2;
    private ImageView galleryImage3;
    /**
     * Null until the VIP button first builds one; each showVipPopup replaces it, so the close
     * cases guard against null.
     */
    private PopupWindow popupWindow = null;// 服务购买方式选择窗口
    LinearLayout popupLayout;// 弹出窗口显示时的挡板
    private Hospital hospital;
    private HospitalLoader hospitalLoader;
    private String appKey;
    private View commonItem1View;
    private View commonItem2View;
    private View vipItem11View;
    private View vipItem12View;
    private View vipItem21View;
    private View vipItem22View;
    private View vipItem23View;
    private View infoItemView;
    private View conditionsItemView;
    private View vipItemView;
    /**
     * Static, so one value is shared by all instances of this activity; set from
     * Purchase.getInstance in onCreate and read by submitPurchaseOrder.
     */
    public static Purchase purchase;
    Pay pay;
    /**
     * Created in onCreate around the handler, so it is null before that.
     */
    OrderCallback orderCallback;
    private LayoutInflater layoutInflater;
    private int screenHeight;
    private int screenWidth;
    private ProgressDialog progressDialog;

    int selectedPosition = -1;

    /**
     * Builds a new Message from the code and payload and sends it to handler; before onCreate sets
     * handler the message is dropped silently.
     */
    void sendUiMessage(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        if (handler != null)
            handler.sendMessage(msg);
    }

    /**
     * 打开支付结果校验页面
     */
    void openPayCheck(Boolean isPayOK, Pay pay) {
        // Passes the result flag and the Pay object as the isPayOK and pay extras, then plays the
        // enter animation.
        Intent intent = new Intent(this, VipPayCheckActivity.class);
        intent.putExtra("isPayOK", isPayOK);
        intent.putExtra("pay", pay);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_animation_enter,
                R.anim.activity_animation_exit);
    }

    /**
     * 显示提示对话框
     */
    void showPayResultDialog(String title, String message) {
        // The dialog has only a confirm button, whose click goes to a ServicesDialogClickListener
        // bound to this activity.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm),
                new ServicesDialogClickListener(this));
        builder.build().show();
    }

    /**
     * 打开服务说明详情页面
     *
     * @param path html文件路径
     */
    private void openServiceDetail(String path, String title) {
        // path is a file name under the detail page's asset folder, such as Services_1_CN.htm.
        Intent intent = new Intent(VipServicesActivity.this,
                VipServicesDetailActivity.class);
        intent.putExtra("path", path);
        // A null title adds no extra, so the detail page falls back to its default title string.
        if (title != null) {
            intent.putExtra("title", title);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_animation_enter,
                R.anim.activity_animation_exit);
    }

    /**
     * 提交支付任务
     */
    void submitPay(Pay pay) {
        // The progress dialog shows before the task is queued; if queuing throws, code 4012 is
        // posted to the handler in place of a task result.
        LoginChecker.showProgressDialog(this, R.string.vip_pay_progress_text);
        try {
            TaskExecutor.execute(new PayStatusTask(this, pay));
        } catch (Exception e) {
            System.out.println("resultStr =JSONException2");
            Log.e("test", "e.getMessagexx():" + e.getMessage());
            e.printStackTrace();
            sendUiMessage(4012, null);
        }
    }

    /**
     * 显示VIP服务支付方式选择窗口
     */
    final void showVipPopup() {
        // 关联pop_window布局文件
        View vipPopupView = layoutInflater.inflate(R.layout.pop_window, null);
        // 生成PopupWindow对象
        popupWindow = new PopupWindow(vipPopupView, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, true);
        // 定义动画
        popupWindow.setAnimationStyle(R.style.vip_popupwindow_anim);
        // 设置可弹出
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow弹出窗体的位置
        popupWindow.showAtLocation((View) findViewById(R.id.vip_card_layout),
                Gravity.CENTER, 0, 0);

        // A new popup is inflated, sized to fill the parent and shown on every call, with
        // popupWindow keeping the latest; its controls are looked up in the inflated view, not the
        // activity layout.
        TextView closeView = (TextView) vipPopupView
                .findViewById(R.id.pop_window_close_textview);
        LinearLayout activatingCardLayout = (LinearLayout) vipPopupView
                .findViewById(R.id.pop_activating_card_layout);

        // 线上支付
        LinearLayout onlinePayLayout = (LinearLayout) vipPopupView
                .findViewById(R.id.pop_online_pay_layout);
        LinearLayout commonWayLayout = (LinearLayout) vipPopupView
                .findViewById(R.id.pop_common_way_layout);
        RelativeLayout popBackgroundLayout = (RelativeLayout) vipPopupView
                .findViewById(R.id.pop_background_layout);
        // Every popup control is routed to this activity's onClick, where each case that opens
        // another screen dismisses the popup first.
        closeView.setOnClickListener(this);
        activatingCardLayout.setOnClickListener(this);
        onlinePayLayout.setOnClickListener(this);
        popBackgroundLayout.setOnClickListener(this);
        commonWayLayout.setOnClickListener(this);
        vipPopupView.findViewById(R.id.pop_common_way_mobile_number).setOnClickListener(this);
        // Shows the shield layout behind the popup; nothing in this class hides it again, and the
        // listener set next is the one the popup calls when dismissed.
        popupLayout.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * 初始化UI组建
     */
    @Override
    protected final void bindViews() {
        // Each view found here that gets this activity as listener needs a case in onClick to
        // react; gallery taps and selections go to their own listeners instead.
        galleryContainer = (RelativeLayout) this
                .findViewById(R.id.vip_info_container_layout);

        commonItem1View = findViewById(R.id.service_common_item_1);
        commonItem2View = findViewById(R.id.service_common_item_2);
        vipItem11View = findViewById(R.id.service_vip_item_1_1);
        vipItem12View = findViewById(R.id.service_vip_item_1_2);
        vipItem21View = findViewById(R.id.service_vip_item_2_1);
        vipItem22View = findViewById(R.id.service_vip_item_2_2);
        vipItem23View = findViewById(R.id.service_vip_item_2_3);
        infoItemView = findViewById(R.id.service_info_item);
        conditionsItemView = findViewById(R.id.service_conditions_item);
        vipItemView = findViewById(R.id.service_vip_item);
        servicesInfoView = findViewById(R.id.services_info_layout);
        statementView = findViewById(R.id.statement_layout);
        commonServiceButton = (Button) findViewById(R.id.common_service_btn);
        vipServiceButton = (Button) findViewById(R.id.vip_service_btn);
        gallery = (Gallery) findViewById(R.id.my_gallery);
        galleryImage1 = (ImageView) findViewById(R.id.gallery_image_1);
        galleryImage2 = (ImageView) findViewById(R.id.gallery_image_2);
        galleryImage3 = (ImageView) findViewById(R.id.gallery_image_3);
        // The shield lives in the activity layout, unlike the popup's controls.
        popupLayout = (LinearLayout) this.findViewById(R.id.pop_layout);
        // 监听事件
        commonItem1View.setOnClickListener(this);
        commonItem2View.setOnClickListener(this);
        servicesInfoView.setOnClickListener(this);
        statementView.setOnClickListener(this);
        vipItem11View.setOnClickListener(this);
        vipItem12View.setOnClickListener(this);
        vipItem21View.setOnClickListener(this);
        vipItem22View.setOnClickListener(this);
        vipItem23View.setOnClickListener(this);
        infoItemView.setOnClickListener(this);
        conditionsItemView.setOnClickListener(this);
        vipItemView.setOnClickListener(this);
        commonServiceButton.setOnClickListener(this);
        vipServiceButton.setOnClickListener(this);
        gallery.setOnItemClickListener(new ServiceItemClickListener(this));
        gallery.setOnItemSelectedListener(new ServiceItemSelectedListener(this));
    }

    /**
     * 提交计费短代付费订单
     *
     * @param context       在activity中应该使用该activity对象
     * @param omeOrderId    商城订单号
     * @param onPurchaseListener
     */
    public final void submitPurchaseOrder(final Context context,
                                          String omeOrderId, OnPurchaseListener onPurchaseListener) {
        // The shop order id is wrapped as JSON, e.g. id "A1" becomes {"order_id":"A1"}. It is
        // passed to the static Purchase instance with appKey and the fixed argument 1. Any
        // exception ends here, and onPurchaseListener is not called in that case.
        try {
            Log.d("test", "omeOrderId::" + omeOrderId);
            Map<String, String> params = new HashMap<String, String>();
            params.put("order_id", omeOrderId);
            JSONObject jsonObject = new JSONObject(params);
            String order = jsonObject.toString();
            Log.d("test", "order::orderJson::" + order);
            VipServicesActivity.purchase.order(context, appKey, 1, order,
                    false, onPurchaseListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化相关数据
     */
    @Override
    protected final void initAnimFromIntent() {
        hospitalLoader = new HospitalLoader();
        // Takes the first hospital the loader returns, so the load must yield at least one.
        hospital = hospitalLoader.loadHospitals(context).get(0);
        layoutInflater = LayoutInflater.from(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * 配置商品列表
     */
    @Override
    protected final void onPostInit() {
        // The cast requires the container's parent to be a LinearLayout, as LayoutParams here is
        // LinearLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) galleryContainer
                .getLayoutParams();
        layoutParams.width = screenWidth;
        // Height is 53 percent of the width using integer division, e.g. 720 px wide gives 720 *
        // 53 / 100 = 381.
        layoutParams.height = screenWidth * 53 / 100;
        galleryContainer.setLayoutParams(layoutParams);
        // The adapter gets the same params object, and a fresh adapter is built on each call;
        // onResume calls this too, so on first start it runs twice.
        gallery.setAdapter(new VipGalleryAdapter(this, layoutParams));
    }

    /**
     * 关闭进度条
     */
    public final void dismissProgressDialog() {
        // Nothing happens when no dialog is held or it is already hidden, so repeated calls are
        // harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private int currentPage = 1;

    @Override
    public void onClick(View view) {
        // Unmatched ids fall through without effect.
        switch (view.getId()) {
            // The title-bar menu and back buttons are wired to this method in onCreate.
            case R.id.my_activity_title_first_btn:
                showPopMenu();
                break;
            case R.id.my_activity_title_back_btn:
                finish();
                overridePendingTransition(R.anim.activity_animation_leftin,
                        R.anim.activity_animation_rightin);
                break;
            case R.id.common_service_btn:
                // 普通就诊服务界面
                if (AppSettings.getNetworkState(getApplicationContext()) == -1
                        || config.getClientKey() == null) {
                    // With network state -1 or no client key the login screen opens with a
                    // bottom-in animation instead of the order screen.
                    startActivity(new Intent(context, UserLoginActivity.class));
                    overridePendingTransition(R.anim.activity_animation_bottomin,
                            R.anim.activity_animation_alpha);
                } else {
                    // The analytics event is logged only when the order screen opens, not when
                    // login is shown.
                    MobclickAgent.onEvent(context, "Vip_service_commonService");
                    Intent intent = new Intent(this,
                            VipCreateOrderVirtualActivity.class);
                    // The order screen receives product 10007, the same id the mobile-number order
                    // below builds by hand.
                    intent.putExtra("Product_id", 10007);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_animation_enter,
                            R.anim.activity_animation_exit);
                }
                break;
            case R.id.vip_service_btn:
                // VIP服务界面
                MobclickAgent.onEvent(context, "Vip_service_vipService");
                // The VIP button logs its event and shows the popup without any login check;
                // checks happen per popup choice.
                showVipPopup();
                break;
            case R.id.pop_background_layout:
                // 触摸屏幕背景就消除弹出层
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            // Every close control behaves the same way: dismiss the popup if one has been created.
            case R.id.pop_close_textview:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.pop_window_close_textview:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.pop_cancel_layout:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.pop_online_pay_layout:
                MobclickAgent.onEvent(context, "Vip_service_vipService_onlinePay");
                // The popup is closed before the login check, so it is gone even when login opens.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // 线上支付按钮
                if (AppSettings.getNetworkState(getApplicationContext()) == -1
                        || config.getClientKey() == null) {
                    startActivity(new Intent(context, UserLoginActivity.class));
                    overridePendingTransition(R.anim.activity_animation_bottomin,
                            R.anim.activity_animation_alpha);
                } else {
                    Intent intent = new Intent(this,
                            VipCreateOrderVirtualActivity.class);
                    // Online payment passes product 10009 instead of 10007.
                    intent.putExtra("Product_id", 10009);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_animation_enter,
                            R.anim.activity_animation_exit);
                }
                break;
            case R.id.pop_activating_card_layout:
                // The card path logs its event, closes the popup, then applies the same login gate
                // before opening the activation screen.
                MobclickAgent.onEvent(context, "Vip_activatingCard");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // 激活卡（卡密）
                if (AppSettings.getNetworkState(getApplicationContext()) == -1
                        || config.getClientKey() == null) {
                    startActivity(new Intent(context, UserLoginActivity.class));
                    overridePendingTransition(R.anim.activity_animation_bottomin,
                            R.anim.activity_animation_alpha);
                } else {
                    Intent intent = new Intent(activity,
                            VIPOpeningActivatingWayActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_animation_enter,
                            R.anim.activity_animation_exit);
                }
                break;
            // This path has no login check and opens the common-way screen straight away.
            case R.id.pop_common_way_layout:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                startActivity(new Intent(this, VIPOpeningCommonWayActivity.class));
                overridePendingTransition(R.anim.activity_animation_enter,
                        R.anim.activity_animation_exit);
                break;
            case R.id.pop_common_way_mobile_number:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Same login gate as the other order paths, applied after the popup is dismissed.
                if (AppSettings.getNetworkState(getApplicationContext()) == -1
                        || config.getClientKey() == null) {
                    startActivity(new Intent(context, UserLoginActivity.class));
                    overridePendingTransition(R.anim.activity_animation_bottomin,
                            R.anim.activity_animation_alpha);
                    // This break leaves the switch, so no order is built or submitted without a
                    // login.
                    break;
                }
                Log.d("test", "点击了pop_common_way_mobile_number");
                // A one-item order is built in code: product 10007, quantity 1, discount 0, price
                // 9.0, with its name taken from a string resource.
                VipOrder vipOrder = new VipOrder();
                Product product = new Product();
                product.setQuantity(1);
                product.setDiscount(0);
                product.setProduct_id(10007);
                product.setProduct_name(getString(R.string.vip_service_alipay));
                product.setProduct_price(9.0F);
                List<Product> productList = new ArrayList<Product>();
                productList.add(product);
                vipOrder.setProducts(productList);
                // As in submitPay, the dialog shows first and a failure to queue posts code 4010
                // to the handler.
                LoginChecker.showProgressDialog(this,
                        R.string.vip_submit_order_progress_text); // 加载进度条
                try {
                    TaskExecutor.execute(new SubmitOrderTask(this,
                            vipOrder));
                } catch (Exception e) {
                    Log.e("test", "e.getMessagexx():" + e.getMessage());
                    e.printStackTrace();
                    this.sendUiMessage(4010, null);
                }
                break;

            // Each row opens a bundled page by file name, and rows may share one, e.g. common item
            // 1 and VIP item 1_1 both open Services_1_CN.htm.
            case R.id.service_common_item_1:
                openServiceDetail("Services_1_CN.htm", null);
                break;
            case R.id.service_common_item_2:
                openServiceDetail("Services_2_CN.htm", null);
                break;
            case R.id.service_vip_item_1_1:
                openServiceDetail("Services_1_CN.htm", null);
                break;
            case R.id.service_vip_item_1_2:
                openServiceDetail("Services_2_CN.htm", null);
                break;
            case R.id.service_vip_item_2_1:
                openServiceDetail("Services_3_CN.htm", null);
                break;
            case R.id.service_vip_item_2_2:
                openServiceDetail("Services_4_CN.htm", null);
                break;
            case R.id.service_vip_item_2_3:
                openServiceDetail("Services_5_CN.htm", null);
                break;
            case R.id.service_info_item:
                openServiceDetail("Services_6_CN.htm", null);
                break;
            case R.id.service_conditions_item:
                openServiceDetail("Services_7_CN.htm", null);
                break;
            case R.id.service_vip_item:
                openServiceDetail("Services_8_CN.htm", null);
                break;
            // Only these two rows pass a title, which the detail page shows instead of its
            // default.
            case R.id.services_info_layout:
                openServiceDetail("Services_info.htm",
                        getResources().getString(R.string.services_info));
                break;
            case R.id.statement_layout:
                openServiceDetail("Services_Statement.htm", getResources().getString(R.string.statement));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_service);
        ViewHelper.setTitleRes(this, R.string.app_service);
        // Back and menu both go to this activity's onClick, handled by its first two cases.
        ViewHelper.showBackButton(this).setOnClickListener(this);
        ViewHelper.showFirstImageButton(this, R.drawable.btn_menu)
                .setOnClickListener(this);
        // Order matters. initAnimFromIntent stores screenWidth, the handler is set before any
        // click can post a message, and onPostInit needs both screenWidth and the views found by
        // bindViews.
        initAnimFromIntent();
        // ServicesHandler receives every code sent by sendUiMessage, including 4010 and 4012 from
        // failed task queuing.
        handler = new ServicesHandler(this);
        orderCallback = new OrderCallback(handler);
        // Fills the static purchase field before bindViews attaches any click listeners.
        purchase = Purchase.getInstance();
        bindViews();
        onPostInit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to MobclickAgent in matching pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Rebuilds the gallery sizing and adapter each time the screen comes back, from the
        // screenWidth read once at creation.
        onPostInit();
    }

}
