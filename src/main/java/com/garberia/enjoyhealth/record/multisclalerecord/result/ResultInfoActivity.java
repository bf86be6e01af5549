/*
 * Shows the help page for one body-composition metric, picked by the "position" intent extra (0
 * when absent). That index selects entries from parallel arrays: pageNames gives the asset page to
 * load, and localizedNames gives both the title and the name passed on to the ask screen. onCreate
 * runs initAnimFromIntent, bindViews and onPostInit in that order, then sets the title and a close
 * action button. Leaving the screen slides it out to the bottom.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.result;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

public class ResultInfoActivity extends MyActivity
{

    private WebView webView;

    private String pagePath = null;
    private TextView askButton;
    /**
     * Package-private so that ResultInfoAskListener can read the name for the current position; it
     * must stay index-aligned with pageNames.
     */
    String[] localizedNames = {
            "体重", "BMI", "体脂", "体脂率", "水分", "水分率", "骨骼肌", "骨骼肌率", "蛋白质",
            "无机盐", "骨量", "去脂体重", "体型", "腰臂比值", "内脏脂肪", "新陈代谢", "生理年龄"
    };
    private String[] englishNames = {
            "Weight", "BMI", "Fat", "FatRate", "Water", "WaterRate", "Muscle", "MuscleRate", "Protein",
            "Mineral", "Bone", "LBM", "BodyType", "WHR", "VFA", "BMR", "BodyAge"
    };
    /**
     * File stems under /web/ in the assets; position 2 resolves to "/web/fat.htm".
     */
    private String[] pageNames = {
            "weight", "bmi", "fat", "fatRate", "water", "waterRate", "muscle", "muscleRate", "protein",
            "mineral", "bone", "lbm", "bodyType", "whr", "vfa", "bmr", "bodyAge"
    };
    private String[] descriptions = {
            "Ideal body weight",
            "Body Mass Index",
            "Body fat",
            "Body fat",
            "Body Water",
            "Body Water",
            "Skeletal muscle",
            "Skeletal muscle",
            "Total body protein",
            "Body mineral",
            "Bone Mass",
            "Lean body weight",
            "Basal metabolism rate",
            "Body type",
            "Waist-hip ratio",
            "Visceral Fat Area",
            "Basal metabolism rate",
            "Body age"
    };
    /**
     * Read by ResultInfoAskListener as well as here.
     */
    int position;

    @Override
    protected final void initAnimFromIntent()
    {
        super.initAnimFromIntent();
        // A position outside 0..16 makes the array lookup on the next line throw.
        this.position = getIntent().getIntExtra("position", 0);
        this.pagePath = "/web/" + this.pageNames[position] + ".htm";
    }

    @Override
    protected final void onPostInit()
    {
        super.onPostInit();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        String uri = "file:///android_asset" + this.pagePath;
        this.webView.loadUrl(uri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_help_webview);
        // Order matters here. initAnimFromIntent sets position and pagePath, and
        // bindViews finds the WebView. onPostInit uses both, so it must come after them.
        this.initAnimFromIntent();
        this.bindViews();
        onPostInit();
        ViewHelper.setTitleText(this, this.localizedNames[this.position]);
        ViewHelper.showActionButton(this, R.string.close).setOnClickListener(new ResultInfoCloseListener(this));
    }

    @Override
    protected final void playCloseTransition()
    {
        // Leaves the screen underneath still while this one slides out toward the bottom.
        this.overridePendingTransition(R.anim.anim_slide_none, R.anim.out_to_bottom_anim);
    }

    @Override
    protected final void bindViews()
    {
        super.bindViews();
        this.webView = (WebView) findViewById(R.id.result_Help_webview);
        this.askButton = (TextView) findViewById(R.id.result_Update_title);
        // The ask button opens the question screen for the metric being shown.
        askButton.setOnClickListener(new ResultInfoAskListener(this));
    }
}
