/*
 * Shows one VIP order screen in one of two modes, chosen by the intent. When
 * FlagFromVipMyOrderList is 1 it is a read-only view of an existing order; otherwise it is an
 * editable form. In the form, clicks open the address, referrer-number and gift screens with
 * startActivityForResult, and onActivityResult copies their replies into fields and views.
 * Submitting checks that an address and a gift were chosen, builds a VipOrder holding one Product,
 * and hands it to a SubmitOrderRunnable on TaskExecutor behind a progress dialog. Background work
 * reports back through sendUiMessage, which posts to the VipOrderHandler created in onCreate.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.entity.vip.Product;
import com.garberia.util.entity.vip.VipOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP 订单页面
 */
public class VIPOrderActivity extends MyActivity implements OnClickListener
{

	/**
	 * Views are bound in bindViews and must not be used before it runs.
	 */
	private LinearLayout addressLayout, giftLayout, addressInfoLayout,
			giftSelectLayout, orderIdLayout, referrerLayout, addManagerLayout,
			managerNumLayout, managerNumResultLayout;
	private TextView nameView, phoneView, addressView, addressHintView,
			orderIdView, referrerView, giftNameView,
			giftPriceView, managerNumView;
	private Button submitButton;
	/**
	 * Only the address screen's reply fills these. They are sent back to that screen on the next
	 * click, and addressName, addressPhone and addressInfo are copied into the submitted order.
	 */
	private String provinceName, addressCode, addressName, addressPhone,
			addressCity, addressInfo, managerNum;
	private ImageView addressArrowView, giftArrowView, managerArrowView,
			giftImageView;
	/**
	 * Read from the FlagFromVipMyOrderList extra. The value 1 selects the read-only display of
	 * vipOrder; it is -1 when the extra is absent.
	 */
	private int flagFromList;

	/**
	 * In read-only mode this is the order passed in the intent; on submit it is replaced by a
	 * newly built order.
	 */
	private VipOrder vipOrder;
	/**
	 * The Position extra of the list row that opened the screen, or -1 if absent; it is only
	 * stored here.
	 */
	private int listPosition;

	/**
	 * Request codes passed to startActivityForResult. onActivityResult compares these numbers
	 * against resultCode, so a called screen's reply is handled only when it finishes with the
	 * same number as its result code.
	 */
	private final int ADDRESS_REQUEST = 1;
	private final int GIFT_REQUEST = 2;
	private final int MANAGER_REQUEST = 4;

	/**
	 * 设备的图片
	 */
	private int[] giftImageIds = new int[]
	{ R.drawable.vip_gift_bpm_image, R.drawable.vip_gift_weight_image };

	/**
	 * Runs parallel to giftImageIds. Index 0 pairs with product 10005 and index 1 with product
	 * 10004, both in the read-only switch and in the gift reply.
	 */
	private int[] giftNameIds = new int[]
	{ R.string.vip_product_bpm, R.string.vip_product_weightscal };

	private int[] placeholderIds = new int[] {};

	/**
	 * Stays true until an address reply arrives, and submit is refused while it is true.
	 */
	private boolean addressMissing = true;
	/**
	 * -1 means no gift has been picked, which blocks submit. Otherwise it holds the index sent by
	 * the gift screen, which is passed back to that screen as order_giftid.
	 */
	private int giftPosition = -1;
	/**
	 * The product id sent with the order; it stays 0 until a gift reply sets it.
	 */
	int productId = 0;

	@Override
	protected final void bindViews()
	{
		super.bindViews();

		addressLayout = (LinearLayout) findViewById(R.id.vip_order_address_layout);
		addressInfoLayout = (LinearLayout) findViewById(R.id.vip_address_info_layout);
		managerNumLayout = (LinearLayout) findViewById(R.id.manage_add_layout);
		managerNumResultLayout = (LinearLayout) findViewById(R.id.manage_num_display_layout);
		giftLayout = (LinearLayout) findViewById(R.id.vip_order_gift_layout);
		giftSelectLayout = (LinearLayout) findViewById(R.id.vip_gift_select_layout);
		orderIdLayout = (LinearLayout) findViewById(R.id.vip_order_bom_layout);
		referrerLayout = (LinearLayout) findViewById(R.id.vip_order_manager_layout);
		addManagerLayout = (LinearLayout) findViewById(R.id.manage_add_button_layout);

		nameView = (TextView) findViewById(R.id.vip_order_address_info_name);
		phoneView = (TextView) findViewById(R.id.vip_order_address_info_phone);
		addressView = (TextView) findViewById(R.id.vip_order_address_info_address);
		managerNumView = (TextView) findViewById(R.id.manager_num_display);
		addressHintView = (TextView) findViewById(R.id.vip_order_address_add_text);
		orderIdView = (TextView) findViewById(R.id.vip_order_bom_textview);
		referrerView = (TextView) findViewById(R.id.vip_order_manager_textview);
		submitButton = (Button) findViewById(R.id.vip_order_submit_button);

		giftImageView = (ImageView) findViewById(R.id.vip_gift_select_imageview);
		addressArrowView = (ImageView) findViewById(R.id.vip_order_address_arrow_rightview);
		giftArrowView = (ImageView) findViewById(R.id.vip_order_gift_arrow_rightview);
		managerArrowView = (ImageView) findViewById(R.id.manage_right_arrow_imageview);

		giftNameView = (TextView) findViewById(R.id.vip_select_gift_name);
		giftPriceView = (TextView) findViewById(R.id.vip_select_gift_price);

		addressLayout.setOnClickListener(this);
		managerNumLayout.setOnClickListener(this);
		giftSelectLayout.setOnClickListener(this);
		giftLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// 判断是否是我的订单列表进入
		if (flagFromList == 1)
		{

			// Read-only mode shows the stored order's address, order id, referrer and gift. It
			// hides the add and select controls and the arrows, and disables the rows that would
			// open other screens.
			managerNumLayout.setVisibility(View.GONE);
			orderIdLayout.setVisibility(View.VISIBLE);
			orderIdView.setVisibility(View.VISIBLE);
			referrerLayout.setVisibility(View.VISIBLE);
			addressInfoLayout.setVisibility(View.VISIBLE);
			giftSelectLayout.setVisibility(View.VISIBLE);

			// 禁止操作
			addressLayout.setEnabled(false);
			managerNumLayout.setEnabled(false);
			addressInfoLayout.setEnabled(false);
			giftSelectLayout.setEnabled(false);

			addressInfoLayout.setSelected(false);
			giftSelectLayout.setSelected(false);

			giftLayout.setVisibility(View.GONE);
			addressHintView.setVisibility(View.GONE);
			addManagerLayout.setVisibility(View.GONE);

			addressArrowView.setVisibility(View.GONE);
			giftArrowView.setVisibility(View.GONE);
			managerArrowView.setVisibility(View.GONE);

			// Reads the vipOrder set by initAnimFromIntent and expects its product list to hold at
			// least one entry.
			nameView.setText(vipOrder.getFullname());
			phoneView.setText(vipOrder.getPhone());
			addressView.setText("广东省珠海市"
					+ vipOrder.getStreet());
			orderIdView.setText(String.valueOf(vipOrder.getProducts().get(0)
					.getOrder_id()));
			if (vipOrder.getReferrer() == null
					|| vipOrder.getReferrer().length() <= 0)
			{
				// An empty or null referrer is replaced on the order object itself before it is
				// displayed.
				vipOrder.setReferrer("无");

			}
			referrerView.setText(vipOrder.getReferrer());

			// 设置礼物

			switch (vipOrder.getProducts().get(0).getProduct_id())
			{
			// Product 10005 maps to gift index 0 and 10004 to index 1. Any other id leaves the
			// gift image and name as the layout defines them.
			case 10005:


				/**
				 * 设置产品的图片
				 */
				giftImageView.setBackgroundResource(giftImageIds[0]);
				giftNameView.setText(giftNameIds[0]);
				/**
				 * 设置产品的名字
				 */
				break;
			case 10004:


				/**
				 * 设置产品的图片
				 */
				giftImageView.setBackgroundResource(giftImageIds[1]);
				/**
				 * 设置产品的名字
				 */
				giftNameView.setText(giftNameIds[1]);
				break;
			default:
				break;

			}

		}

	}

	@Override
	protected final void initAnimFromIntent()
	{
		super.initAnimFromIntent();

		if (getIntent() != null)
		{
			// A missing extra gives null or -1, and -1 selects the editable mode.
			vipOrder = (VipOrder) getIntent().getSerializableExtra("VipOrder");
			flagFromList = getIntent().getIntExtra("FlagFromVipMyOrderList", -1);
			listPosition = getIntent().getIntExtra("Position", -1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Replies without data, such as a back press, change nothing.
		if (data != null)
		{
			// The reply kind is told apart by resultCode, not requestCode. For example, an address
			// reply is handled only if that screen finishes with result code 1.
			switch (resultCode)
			{

			case ADDRESS_REQUEST:

				// Clearing this flag is what lets submit get past the address check.
				addressMissing = false;

				addressName = data.getStringExtra("addressNameString");
				addressPhone = data.getStringExtra("addressPhoneString");
				addressCity = data.getStringExtra("addressCityString");
				addressInfo = data.getStringExtra("addressInfoString");
				addressCode = data.getStringExtra("addressCodeString");

				addressHintView.setVisibility(View.GONE);
				addressInfoLayout.setVisibility(View.VISIBLE);

				// The displayed address is the province resource plus the city plus the detail,
				// but only addressInfo goes into the order's street.
				provinceName = context.getResources().getString(
						R.string.vip_province);

				nameView.setText(addressName);
				phoneView.setText(addressPhone);
				addressView.setText(provinceName + addressCity + addressInfo);
				break;

			case GIFT_REQUEST:

				giftSelectLayout.setVisibility(View.VISIBLE);
				giftLayout.setVisibility(View.GONE);

				// Position 0 selects product 10005 and position 1 selects 10004. Any other value
				// sets 10004 without changing the image or name. With the -1 fallback,
				// giftPosition stays -1, so submit is still refused.
				giftPosition = data.getIntExtra("Position", -1);

				switch (giftPosition)
				{
				case 0:

					

					/**
					 * 设置产品的图片
					 */
					giftImageView.setBackgroundResource(giftImageIds[0]);
					giftNameView.setText(giftNameIds[0]);
					/**
					 * 设置产品的名字
					 */
					productId = 10005;
					break;
				case 1:

					/**
					 * 设置产品的图片
					 */
					giftImageView.setBackgroundResource(giftImageIds[1]);
					/**
					 * 设置产品的名字
					 */
					giftNameView.setText(giftNameIds[1]);
					productId = 10004;
					break;
				default:
					productId = 10004;
					break;
				}

				break;

			case MANAGER_REQUEST:

				// The referrer number replaces the referrer text on screen and later becomes the
				// order's referrer.
				managerNum = data.getStringExtra("manager_num");
				Log.d("test", "managerNumToOrder::managerNumStr" + managerNum);

				referrerView.setVisibility(View.GONE);
				managerNumResultLayout.setVisibility(View.VISIBLE);
				managerNumView.setText(managerNum);

				break;

			}
		}
	}

	public void onClick(View view)
	{
		Intent intent = null;

		switch (view.getId())
		{

		// 收货地址信息
		case R.id.vip_order_address_layout:

			intent = new Intent(context, VIPAddressActivity.class);

			// The current address values are passed so the address screen can prefill them; all of
			// them are null before the first reply.
			intent.putExtra("adr_name", addressName);
			intent.putExtra("adr_phone", addressPhone);
			intent.putExtra("adr_code", addressCode);
			intent.putExtra("adr_city", addressCity);
			intent.putExtra("adr_address", addressInfo);

			startActivityForResult(intent, ADDRESS_REQUEST);
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_none);
			break;

		// 推荐码
		case R.id.manage_add_layout:

			intent = new Intent(context, VIPAddManagerNumActivity.class);
			intent.putExtra("manager_num", managerNum);
			startActivityForResult(intent, MANAGER_REQUEST);
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_none);

			break;

		// 赠送产品页面
		case R.id.vip_order_gift_layout:
			intent = new Intent(context, VIPSelectGiftActivity.class);
			// Passes the current choice, or -1 if there is none.
			intent.putExtra("order_giftid", giftPosition);
			startActivityForResult(intent, GIFT_REQUEST);
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_none);
			break;

		case R.id.vip_gift_select_layout:

			intent = new Intent(context, VIPSelectGiftActivity.class);
			// Opened with request code 3; its reply is still matched by result code in
			// onActivityResult.
			startActivityForResult(intent, 3);
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_none);
			break;

		// 提交订单
		case R.id.vip_order_submit_button:

			// The address is checked before the gift, so only the first missing item is reported.
			if (addressMissing)
			{
				Toast.makeText(context, R.string.vip_toast_address, Toast.LENGTH_SHORT).show();
			} else if (giftPosition == -1)
			{
				Toast.makeText(context, R.string.vip_chose_gift, Toast.LENGTH_SHORT).show();
			} else
			{
				// Builds a fresh order with one product, quantity 1 and discount 0, carrying the
				// productId set by the last gift reply.
				vipOrder = new VipOrder();
				vipOrder.setFullname(addressName);
				vipOrder.setPhone(addressPhone);
				vipOrder.setStreet(addressInfo);
				vipOrder.setReferrer(managerNum);

				Product product = new Product();
				product.setQuantity(1);
				product.setDiscount(0);

				product.setProduct_id(productId);

				List<Product> products = new ArrayList<Product>();
				products.add(product);
				vipOrder.setProducts(products);
				// 提交订单的网络请求
				submitVIPOrder(vipOrder);

			}

			break;

		}
	}

	/**
	 * Title button: opens the menu popup, as the vip screens' other title buttons do.
	 */
	void showMenu()
	{
		showPopMenu();
	}

	private void submitVIPOrder(final VipOrder vipOrder)
	{
		// The dialog is shown before the task is queued. If TaskExecutor.execute throws, message
		// 2000 is posted so the handler can react to the failure.
		ProgressDialogManager.show(this, R.string.submit_vip_order);

		try
		{
			TaskExecutor.execute(new SubmitOrderRunnable(this, vipOrder));
		} catch (Exception e)
		{
			System.out.println("submitVIPOrder::Exception");

			Log.e("test", "e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
			sendUiMessage(2000, null);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_order_acrivity);
		// The handler must exist before any background task runs, because sendUiMessage drops
		// messages while handler is null.
		handler = new VipOrderHandler(this);

		// Intent data must be read before bindViews, which branches on it.
		initAnimFromIntent();

		ViewHelper.setTitleRes(activity, R.string.vip_title);
		ViewHelper.showBackButton(this).setOnClickListener(new VipOrderBackClickListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.refresh_selector).setOnClickListener(new VipOrderRefreshClickListener(this));

		bindViews();
	}

	void sendUiMessage(int what, Object obj)
	{
		// Wraps what and obj in a new Message and queues it on handler; nothing is sent when
		// handler is null.
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		if (handler != null)
		{
			handler.sendMessage(msg);
		}
	}
}
