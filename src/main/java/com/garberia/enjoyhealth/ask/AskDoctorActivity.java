/*
 * Composes a question for a doctor: text plus photos picked from the gallery or taken with the
 * camera. initAnimFromIntent builds the thumbnail adapter and the reusable picker dialog. onCreate
 * then creates messageHandler, registers it with config and sends message 6 before binding views.
 * Picker results come back through onActivityResult, which checks the file extension and passes
 * the file to addImage. addImage decodes a thumbnail, records it and posts message 6 again.
 * Submitting checks the text and the network, sets noAttachments and starts AskDoctorSubmitTask.
 */
package com.garberia.enjoyhealth.ask;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.StringListAdapter;
import com.garberia.util.image.DensityUtil;
import com.garberia.enjoyhealth.user.util.BitmapUtil;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.ViewHelper;
import com.garberia.util.TaskExecutor;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.NameGenerator;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.image.FileTypeUtil;
import com.garberia.util.image.ImageHelper;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.ui.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AskDoctorActivity extends MyActivity implements View.OnClickListener
{
	EditText contentInput;
	private LinearLayout submitLayout;
	private LinearLayout photoPickerLayout;	
	GridView imageGrid;
	private ImageView imageView;
	Dialog pickerDialog;
	Handler messageHandler;
	private List thumbnails = new ArrayList();
	private List imagePaths = new ArrayList();
	/**
	 * onActivityResult reads this for request 0 to find the shot in ImageHelper.PHOTO_DIR, so it
	 * must be set before that result arrives. An empty value makes that result be ignored.
	 */
	String photoFileName = "";
	String errorMessage;
	private StringListAdapter imageAdapter;
	Bitmap lastBitmap = null;
	List bitmaps = new ArrayList();
	List selectedFiles = new ArrayList();
	List photoNames = new ArrayList();
	List nameList = new ArrayList();
	/**
	 * Written by onClick just before the submit task starts, and by markNoAttachments.
	 */
	boolean noAttachments = false;
	List selectedPaths = new ArrayList();
	
	/**
	 * A missing file returns false and changes nothing. selectedPaths, photoNames and bitmaps grow
	 * together only when decoding succeeds. Message 6 is sent for any existing file, even if
	 * decoding failed.
	 */
	private boolean addImage(File file) 
	{
		boolean success = file.exists();
		if (success)
		{
			String path = file.getPath();
			// The sample size is computed for a 73dp square target, so the grid thumbnail is
			// decoded at reduced size rather than full resolution.
			int size = BitmapUtil.computeSampleSize(path, DensityUtil.dipToPx(this, 73.0F), DensityUtil.dipToPx(this, 73.0F));
			try {
				lastBitmap = BitmapUtil.decodeFile(path, size);
				this.selectedPaths.add(file.getPath());
				this.photoNames.add(photoFileName);
				bitmaps.add(lastBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
			MessageSender.send(6, messageHandler, null);
		}
		return success;
	}

	static void showConfirmDialog(AskDoctorActivity activity)
	{
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setMessage(activity.getString(R.string.vip_call_phone));
		builder.setPositiveButton(activity.getString(R.string.btn_call), new AskDoctorCallListener(activity));
		builder.setNegativeButton(activity.getString(R.string.btn_cancel), new AskDoctorDismissListener(activity));
		builder.build().show();
	}

	/**
	 * Gives "family_" plus a new unique number, so each camera shot gets its own file.
	 */
	static String getFamilyKey()
	{
		return "family_" + NameGenerator.generate();
	}

	static void markNoAttachments(AskDoctorActivity activity)
	{
		activity.noAttachments = true;
	}

	@Override
	protected final void bindViews() 
	{
		super.bindViews();
		imageView = (ImageView) findViewById(R.id.dten_photo_icon_iv);
		imageGrid = (GridView) findViewById(R.id.dten_picture_gv);
		contentInput = (EditText) findViewById(R.id.dten_content);
		submitLayout = (LinearLayout) findViewById(R.id.dten_submit);
		photoPickerLayout = (LinearLayout) findViewById(R.id.dten_take_photo);
		photoPickerLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);		
	}
	@Override
	protected final void initAnimFromIntent()
	{
		super.initAnimFromIntent();
		// The adapter is built here over the thumbnails and imagePaths lists, before any view is
		// bound.
		imageAdapter = new StringListAdapter(context, thumbnails, imagePaths);
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle(context.getResources().getString(R.string.dten_dialog_title));
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_image, null);
		Button button1 = (Button)view.findViewById(R.id.btn_select_image);
		button1.setOnClickListener(new AskDoctorPhotoListener(this));
		Button button2 = (Button)view.findViewById(R.id.btn_take_photo);
		button2.setOnClickListener(new AskDoctorPhotoNameListener(this));
		builder.setCustomView(view);
		builder.setCancelable(false);
		// The dialog is built once and shown again on each tap of the photo area in onClick.
		// Because it is not cancelable, it closes only through its own buttons' listeners.
		pickerDialog = builder.build();
		// A value of -1 is replaced with 3, and any other value set by the parent is kept.
		if(animType == -1)
			animType = 3;
	}

	@Override
	protected final void onPostInit() 
	{
		imageGrid.setOnItemClickListener(new AskDoctorImageClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_view);
		initAnimFromIntent();
		// The handler must exist before it is registered with config and before the first message
		// 6 is sent to it.
		messageHandler = new AskDoctorMessageHandler(this);
		config.setAskHandler(messageHandler);
		MessageSender.send(6, messageHandler, null);
		bindViews();
		onPostInit();
		ViewHelper.setTitleRes(this, R.string.dten_text_title);
		ViewHelper.showBackButton(this).setOnClickListener(
				new AskDoctorBackListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.right_top_refresh).setOnClickListener(
				new AskDoctorRefreshListener(this));
		ViewHelper.showSecondImageButton(this, R.drawable.right_top_add).setOnClickListener(
				new AskDoctorActionListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		File file = null;
		String path = null;
		Uri uri = ImageHelper.getPickedUri(resultCode, data);
		String[] types =
		{ "jpg", "png", "gif", "tif", "bmp", "jpeg" };
		switch (requestCode) 
		{
			// Request 1 turns the returned URI into a file path. A null URI leaves file null, so
			// the method returns early.
			case 1:
				if(uri != null)
				{
					path = ImageHelper.getImagePath(uri, this);
					file = new File(path);
					photoFileName = file.getName();
				}
				break;
			// For request 0, RESULT_OK builds the file from PHOTO_DIR and photoFileName, and
			// RESULT_CANCELED clears lastBitmap. In both cases an empty or missing name leaves
			// file null.
			case 0:
				switch (resultCode) 
				{
					case RESULT_OK:
						if(DataCheckUtil.isEmpty(photoFileName))
							break;
						file = new File(ImageHelper.PHOTO_DIR, photoFileName);
						photoFileName = file.getName();
						break;	
					case RESULT_CANCELED:
						lastBitmap = null;
						break;
				}
				break;
		}
		if(file == null)
			return;
		// For example, a file named IMG_1.jpg passes and goes to addImage, while report.pdf shows
		// the unknown-type toast and is not recorded.
		if(FileTypeUtil.hasExtension(types, file))
		{
			this.addImage(file);
			// selectedFiles grows even when addImage could not decode the file, so it can hold
			// more entries than photoNames.
			selectedFiles.add(file);
		} else
		{
			ToastUtil.show(context, R.string.validate_unknown_picture_type);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.dten_take_photo:
				this.pickerDialog.show();
				break;
			case R.id.dten_submit:
				// Empty text sends message 5001 and submits nothing.
				if(contentInput.getText() == null || contentInput.getText().toString().isEmpty())
				{
					MessageSender.send(5001, messageHandler, null);
				} else
				{
					// Text with a special character shows a toast and shakes the input, and no
					// task starts.
					boolean flag = DataCheckUtil.containsSpecialChar(this.contentInput.getText().toString());
					boolean yes = true;
					if(flag)
					{
						Toast.makeText(this, getString(R.string.special_character), Toast.LENGTH_SHORT).show();
						Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.shake_x);
						this.contentInput.startAnimation(animation2);
					}else
					{
						// When this returns false, nothing is submitted and no progress dialog
						// appears.
						if(NetworkUtil.isNetworkAvailableWithDialog(context))
						{
							// The progress dialog is shown before the submit task is queued.
							LoginChecker.showProgressDialog(this, R.string.registering_user);
							if(photoNames.size() != 0)
							{
								yes = false;
							}
							// noAttachments is true only when no photo was recorded in photoNames.
							// It is set before the submit task starts.
							noAttachments = yes;
							TaskExecutor.execute(new AskDoctorSubmitTask(this));
						}
					}
				}
				break;
		}
	}

	@Override
	protected void onPause() {
		// This pairs with MobclickAgent.onResume in onResume, so the analytics session covers each
		// period the screen is in front.
		super.onPause();
		/*
		 * 友盟统计
		 */
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		/*
		 * 友盟统计
		 */
		MobclickAgent.onResume(this);
	}
}
