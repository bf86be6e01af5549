/*
 * Shows one image scaled to the screen width with a fixed aspect ratio, under a title bar with
 * back and menu buttons. onCreate reads the screen size before binding the image view, and
 * onPostInit then sizes it from the stored width.
 */
package com.garberia.enjoyhealth.vip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

public class VipServicesPageActivity extends MyActivity {

    private ImageView pageImage;
    private int screenHeight;
    private int screenWidth;

    @Override
    protected final void bindViews() {
        // Must run before onPostInit, which reads pageImage's layout params.
        pageImage = (ImageView) findViewById(R.id.iv_service_page);
    }

    @Override
    protected final void initAnimFromIntent() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected final void onPostInit() {
        super.onPostInit();
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pageImage.getLayoutParams();
        layoutParams.width = screenWidth;
        // Height is 130 percent of the width using integer division, e.g. 720 px wide gives 720 *
        // 13 / 10 = 936.
        layoutParams.height = screenWidth * 13 / 10;
        pageImage.setLayoutParams(layoutParams);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
         * 设置布局
		 */
        setContentView(R.layout.activity_services_page);
        /*
         * 初始化数据
		 */
        initAnimFromIntent();
        /*
         * 设置标题栏
		 */
        ViewHelper.setTitleRes(this, R.string.services_name);
        ViewHelper.showBackButton(this).setOnClickListener(new ServicePageBackListener(this));
        ViewHelper.showFirstImageButton(this, R.drawable.btn_menu).setOnClickListener(new ServicePageClickListener(this));
        /*
		 * 初始化UI组件
		 */
        bindViews();
        /*
		 * 数据配置
		 */
        onPostInit();
    }


}
