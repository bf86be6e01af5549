/*
 * Shows a doctor's profile using values read from the same serialized AskDocHistoryDTO that the
 * question screens pass. onCreate fills the fields, sets the title bar, binds the text views and
 * then lays out the header. onPostInit sizes the header band from the screen width, decodes the
 * header background at reduced resolution and loads the doctor avatar, falling back to a default
 * icon.
 */
package com.garberia.enjoyhealth.ask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.ask.AskDocHistoryDTO;
import com.garberia.util.image.DensityUtil;

public class AskDoctorDataActivity extends MyActivity
{
	private String docName, department, introduction, doctorTitle, docAvatar;
	private ImageView nameView, avatarView;
	AskDocHistoryDTO dto;
	private RelativeLayout headerLayout;

	@Override
	protected final void bindViews()
	{
		((TextView) findViewById(R.id.dtin_doc_name_tv)).setText(docName);
		((TextView) findViewById(R.id.dtin_title_tv)).setText(doctorTitle);
		((TextView) findViewById(R.id.dtin_dept_tv)).setText(department);
		((TextView) findViewById(R.id.dtin_intro_tv)).setText(introduction);
		nameView = (ImageView) findViewById(R.id.dtin_header_iv);
		headerLayout = (RelativeLayout) findViewById(R.id.dtin_header_rl);
		avatarView = (ImageView) findViewById(R.id.dtin_user_head_photo);
	}

	@Override
	protected final void initAnimFromIntent()
	{
		super.initAnimFromIntent();		
		Bundle bundle = getIntent().getExtras();
		dto = (AskDocHistoryDTO) bundle.getSerializable("dto");
		docName = dto.getDoc_name();
		department = dto.getDoctor_department();
		introduction = dto.getDoctor_introduction();
		docAvatar = dto.getDoc_avatar();
		doctorTitle = dto.getDoctor_title();
	}

	@Override
	protected final void onPreInit()
	{
		ViewHelper.setTitleRes(this, R.string.dtin_doc_info);
		ViewHelper.showBackButton(this).setOnClickListener(
				new AskDoctorDataBackListener(this));
	}

	@Override
	protected final void onPostInit()
	{
		DisplayMetrics d = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(d);
		int screenWidth = d.widthPixels;
		int screenHeight = d.heightPixels;
		// The header image is 40% of the screen width. For example, a 1080px wide screen gives
		// 432px, and the enclosing layout is that plus 26dp converted to pixels.
		int headHeight = (int) (screenWidth * 0.4);
		this.headerLayout.getLayoutParams().height = headHeight
				+ DensityUtil.dipToPx(context, 26.0F);
		this.nameView.getLayoutParams().height = headHeight;
		this.nameView.getLayoutParams().width = screenWidth;
		this.headerLayout.getLayoutParams().width = screenWidth;
		ImageView imageView = this.nameView;
		// 作为背景图，使用压缩的图片，节省内存
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), R.drawable.dtin_header,
				opts);
		opts.inJustDecodeBounds = false;
		// A sample size of 2 halves each dimension. A 1000x400 drawable decodes to 500x200, which
		// is a quarter of the pixels.
		opts.inSampleSize = 2;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// 下面两个字段需要组合使用
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.dtin_header, opts);
		imageView
				.setBackgroundDrawable(new BitmapDrawable(bitmap));
		// avatarView is null only if the layout lacks that id. When getDoctorAvatar returns null,
		// the default head icon is shown.
		if (avatarView != null)
		{
			Bitmap bitmap2 = AppState.getDoctorAvatar(context, docAvatar);
			if (bitmap2 != null)
				avatarView.setImageBitmap(bitmap2);
			else
				avatarView.setImageResource(R.drawable.head_icon);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_doc_info_view);
		// The fields must be filled before bindViews writes them into the text views, and
		// onPostInit sizes views that bindViews looked up.
		initAnimFromIntent();
		onPreInit();
		bindViews();
		onPostInit();
	}
}
