/*
 * Shows one asked question and the doctor's reply, taking every displayed value from a serialized
 * AskDocHistoryDTO passed in the launching intent. onCreate runs a fixed sequence.
 * initAnimFromIntent copies the DTO fields and looks up the family row, onPreInit sets up the
 * title bar, and the handler is created. bindViews then writes the fields into views and sets
 * their starting visibility, and onPostInit starts the image load and save tasks. Three attachment
 * slots each pair an image view with a progress bar at the same index. Tapping a slot opens
 * AskDocImageShowActivity at that index with the whole URL array.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.database.FamilyDao;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.ViewHelper;
import com.garberia.util.TaskExecutor;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.ask.AskDocHistoryDTO;
import com.garberia.util.entity.user.Family;

public class AskDetailsActivity extends MyActivity implements View.OnClickListener
{
	private LinearLayout docInfoLayout;
	private LinearLayout noDocLayout;
	private LinearLayout attachmentLayout;

	private ImageView avatarView;
	ImageView docAvatarView;
	/**
	 * imageViews and progressBars are parallel arrays of length 3, and bindViews fills both at the
	 * same index from imageViewIds and progressBarIds.
	 */
	ImageView[] imageViews = new ImageView[3];
	private String askDateTime, askTitle, docName, docContent, docTime,
			askUsername;
	private int askId, familyId;
	private Family family;
	private Bitmap cachedBitmap = null;
	private Bitmap placeholderBitmap = null;
	Bitmap bitmap = null;
	String docAvatar;
	String[] attachmentUrls = null;
	ProgressBar[] progressBars = new ProgressBar[3];
	/**
	 * Entry i here belongs with progressBarIds[i], and both arrays must keep at least the 3
	 * entries that the bindViews loop reads.
	 */
	private int[] imageViewIds =
	{ R.id.dten_attachment_pic1, R.id.dten_attachment_pic2,
			R.id.dten_attachment_pic3 };
	private int[] progressBarIds =
	{ R.id.dten_attachment_progress1, R.id.dten_attachment_progress2,
			R.id.dten_attachment_progress3 };
	AskDocHistoryDTO dto;

	@Override
	protected final void bindViews()
	{
		super.bindViews();
		avatarView = (ImageView) findViewById(R.id.dten_user_info_head_iv);
		docAvatarView = (ImageView) findViewById(R.id.dten_doc_info_head_iv);
		docAvatarView.setOnClickListener(new AskDetailsDoctorClickListener(this));
		docInfoLayout = (LinearLayout) findViewById(R.id.dten_info_ll);
		noDocLayout = (LinearLayout) findViewById(R.id.dten_no_info_ll);
		attachmentLayout = (LinearLayout) findViewById(R.id.dten_attachment);
		((TextView) findViewById(R.id.dten_name_tv)).setText(askUsername);
		((TextView) findViewById(R.id.dten_datetime_tv)).setText(askDateTime);
		((TextView) findViewById(R.id.dten_title_tv)).setText(askTitle);
		((TextView) findViewById(R.id.dten_doc_name_tv)).setText(docName);
		((TextView) findViewById(R.id.dten_content_tv)).setText(docContent);
		((TextView) findViewById(R.id.dten_reply_datetime_tv))
				.setText(docTime);
		// Every slot starts hidden with no progress shown. Each image view routes its taps to
		// onClick in this class.
		for (int i = 0; i < 3; i++)
		{
			imageViews[i] = (ImageView) findViewById(imageViewIds[i]);
			progressBars[i] = (ProgressBar) findViewById(progressBarIds[i]);
			imageViews[i].setVisibility(View.GONE);
			progressBars[i].setVisibility(View.GONE);
			imageViews[i].setOnClickListener(this);
		}
		// family is null when no family row matches familyId. The user avatar then keeps its
		// layout default.
		if (family != null)
		{
			Bitmap bitmap = AppState.getFamilyAvatar(context, family.getAvatar());
			if (bitmap != null)
				avatarView.setImageBitmap(bitmap);
			else
				avatarView.setImageResource(R.drawable.head_icon);
		}
		if (docAvatar != null)
		{
			Bitmap bitmap = AppState.getDoctorAvatar(context, docAvatar);
			if (bitmap != null)
				docAvatarView.setImageBitmap(bitmap);
			else
				docAvatarView.setImageResource(R.drawable.head_icon);
		}
		// One progress bar is shown per URL by index, so attachmentUrls must hold no more than the
		// 3 entries progressBars has.
		if (attachmentUrls != null)
		{
			for (int i = 0; i < attachmentUrls.length; i++)
				progressBars[i].setVisibility(View.VISIBLE);
		} else
		{
			attachmentLayout.setVisibility(View.GONE);
		}
		// The reply block is shown only when both docName and docContent are non-null. If either
		// is null, the placeholder layout is shown instead.
		if (docName != null && docContent != null)
		{
			docInfoLayout.setVisibility(View.VISIBLE);
		} else
			noDocLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void initAnimFromIntent()
	{
		super.initAnimFromIntent();
		FamilyDao familyDao = new FamilyDaoImpl(context);
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras with a serialized AskDocHistoryDTO under the key
		// "dto"; each field below is read from it.
		dto = (AskDocHistoryDTO) bundle.getSerializable("dto");
		askUsername = dto.getAsk_username();
		askDateTime = dto.getAsk_date_time();
		askTitle = dto.getAsk_title();
		docName = dto.getDoc_name();
		docContent = dto.getDoc_content();
		docAvatar = dto.getDoc_avatar();
		// attachmentUrls stays null when the DTO has no attachments. bindViews then hides
		// the whole attachment area.
		if (dto.getAttachmentstring() != null)
		{
			attachmentUrls = dto.getAttachmentstring();
		}
		docTime = dto.getDoc_time();
		familyId = dto.getFamilyId();
		askId = dto.getId();
		// A null result is handled in bindViews, which then leaves the user avatar alone.
		family = familyDao.getById(familyId);
	}

	@Override
	protected final void onPreInit()
	{
		ViewHelper.setTitleText(this, "问答详情");
		ViewHelper.showBackButton(this).setOnClickListener(
				new AskDetailsBackListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.right_top_refresh).setOnClickListener(
				new AskDetailsRefreshListener(this));
	}

	@Override
	protected final void onPostInit()
	{
		// Both tasks start only after bindViews has bound the image views and progress
		// bars.
		TaskExecutor.execute(new AskDetailsImageLoadTask(this));
		TaskExecutor.execute(new AskDetailsSaveImageTask(this));
	}

	/**
	 * Order matters: initAnimFromIntent fills the fields that bindViews reads, and the
	 * handler must exist before the views and tasks that post to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_doc_details_view);
		initAnimFromIntent();
		onPreInit();
		handler = new AskDetailsImageHandler(this);
		bindViews();
		onPostInit();
	}

	@Override
	public void onClick(View v)
	{
		// Each case passes the full URL array plus the tapped index as "num", and the viewer opens
		// its pager at that index. No "page" extra is sent, so the viewer reads 0 and maps each
		// URL to a file of the same name in ImageHelper.PHOTO_DIR.
		switch (v.getId())
		{
			case R.id.dten_attachment_pic1:
				Log.v("test", "这里是不是第一张图片：：" + attachmentUrls[0]);
				Intent intent = new Intent(context,
						AskDocImageShowActivity.class);
				intent.putExtra("image_url", attachmentUrls);
				intent.putExtra("num", 0);
				startActivity(intent);
				break;
			case R.id.dten_attachment_pic2:
				Log.v("test", "这里是不是第二张图片：：" + attachmentUrls[1]);
				Intent intent2 = new Intent(context,
						AskDocImageShowActivity.class);
				intent2.putExtra("image_url", attachmentUrls);
				intent2.putExtra("num", 1);
				startActivity(intent2);
				break;
			case R.id.dten_attachment_pic3:
				Log.v("test", "这里是不是第三张图片：：" + attachmentUrls[2]);
				Intent intent3 = new Intent(context,
						AskDocImageShowActivity.class);
				intent3.putExtra("image_url", attachmentUrls);
				intent3.putExtra("num", 2);
				startActivity(intent3);
				break;
		}
	}
}
