/*
 * Binds each member in a families list to a family_list_item row. The constructor caches label
 * strings and loads an avatar list aligned by index with families. getView reuses rows through
 * FamilyViewHolder and fills in name, gender, age, height, divider, check icon and highlight. The
 * check icon follows FamilyMainActivity's static chooseMode and editMode flags and the current
 * member id in AppSettings. The highlight follows the static selectedFamilyId, so the owner calls
 * notifyDataSetChanged after changing any of these.
 */
package com.garberia.enjoyhealth.user.family.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.util.common.AgeUtil;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.user.Family;

import java.util.List;

/**
 * 家庭成员列表Adapter，ListView在显示每个条目时回调此Adapter
 * Uses AppState.getAvatars(context,families).
 */
public final class FamilyListAdapter extends BaseAdapter
{
    public List avatars = null;//家庭成员头像的LIST集合
    private Activity activity;//调用的activity页面
    private List families;  //家庭成员LIST集合
    private LayoutInflater inflater; //同Layout布局关联
    private Context context;
    /**
     * Static, so one value is shared by every adapter instance and outlives the new adapter built
     * on each reload.
     */
    public static int selectedFamilyId = -1;//在list列表中选中的条目项
    private String heightUnit;//身高单位
	private String ageUnit;//年龄单位
    private String femaleLabel; //女性
    private String maleLabel;//男性
	private String relationLabels[];//家庭中的关系
	private boolean checkVisible;//是否显示选择图标
	private boolean selectable;
    /**
     * 构造函数实例化当前类
     *
     * @param activity 调用的activity
     * @param families 家庭成员集合List数据
     * @param selectable 是否可选
     */
    public FamilyListAdapter(Activity activity, List families, boolean selectable)
    {
        this.families = families;
        this.activity = activity;
        checkVisible = true;
        this.selectable = selectable;
        context = activity.getApplicationContext();
        relationLabels = (new String[] {
            context.getResources().getString(R.string.family_vip0), context.getResources().getString(R.string.family_vip1), context.getResources().getString(R.string.family_vip2)
        });
        inflater = LayoutInflater.from(context);
        ageUnit = context.getResources().getString(R.string.first_list_agestr);        
        femaleLabel = context.getResources().getString(R.string.more_user_management_add_user_gender_female);
        maleLabel = context.getResources().getString(R.string.more_user_management_add_user_gender_male);
        avatars = AppState.getAvatars(context, families);
    }
    /**
     * 根据首字母查找第一个匹配条目的位置，没有则返回-1
     */
    public final int getPositionForLetter(char letter)
    {
        // Compares the upper-cased first sort letter with letter as given, so callers pass an
        // upper-case letter; 'b' finds no row where 'B' would. Each member needs a non-empty
        // sortLetters because charAt(0) is read.
        for(int i = 0; i < getCount(); i++)
            if(((Family)families.get(i)).getSortLetters().toUpperCase().charAt(0) == letter)
                return i;

        return -1;
    }
    
    /**
     * 更新当前家庭成员的头像表
     */
    public final void updateAvatars(Context context, int index)
    {
        // Replaces the whole avatar list, then redraws so every visible row picks up the new
        // images.
        avatars = AppState.loadAvatars(context, families, index);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        return families.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return 0L;
    }
    /**
     * 显示家庭成员列表中的某一项
     */
    @Override
    @SuppressLint("NewApi")
	public final View getView(int position, View view, ViewGroup parent)
    {
        FamilyViewHolder viewHolder;
        // Only a fresh row is inflated and has its child views looked up; a recycled row gets its
        // holder back from the tag set at inflation.
        if(view == null)
        {
            viewHolder = new FamilyViewHolder(this);
            /* 加载家庭成员条目View */
            view = inflater.inflate(R.layout.family_list_item, null);
          
            viewHolder.container = (LinearLayout)view.findViewById(R.id.ll_family_item);//条目布局
            viewHolder.avatar = (ImageView)view.findViewById(R.id.iv_avatar);//头像
            viewHolder.nameText = (TextView)view.findViewById(R.id.username);//名称
            viewHolder.genderText = (TextView)view.findViewById(R.id.family_gender);//性别
            viewHolder.ageText = (TextView)view.findViewById(R.id.family_age);//年龄
            viewHolder.heightText = (TextView)view.findViewById(R.id.family_height);//身高
            viewHolder.checkIcon = (ImageView)view.findViewById(R.id.imageView2);//选择图标
            viewHolder.divider = (TextView)view.findViewById(R.id.line);//分割线 
            // Set only on inflation, so a recycled row keeps the position it was first created
            // for, not position.
            viewHolder.checkIcon.setTag(Integer.valueOf(position));//对图标做标记
            view.setTag(viewHolder);
        } else
        {
            viewHolder = (FamilyViewHolder)view.getTag();
        }
       
        Family family = (Family)families.get(position);
        
        //最后一个条目不显示分割线
        if(position == families.size() - 1)
        {
            viewHolder.divider.setVisibility(View.GONE);
        } else
        {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        //设置头像，没有则使用默认头像
        if(avatars.size() > position && avatars.get(position) != null)
        {
            viewHolder.avatar.setImageDrawable((Drawable)avatars.get(position));
        } else
        {
            viewHolder.avatar.setImageResource(R.drawable.avatar_default);
        }
        // 性别 1为男
        String genderLabel;
        // Any value other than 1, including 0, shows the female label.
        if(family.getGender() == 1)
            genderLabel = maleLabel;
        else
            genderLabel = femaleLabel;
        //出生日期为空时隐藏年龄
        if(((family.getBirthday() == null)) || ((family.getBirthday().equals(""))) || ((family.getBirthday().equals("null"))))
        {
            viewHolder.ageText.setVisibility(View.GONE);
        } else {
        	viewHolder.ageText.setVisibility(View.VISIBLE);
        	int age = AgeUtil.getAge(family.getBirthday());
        	viewHolder.ageText.setText( (new StringBuilder(String.valueOf(age)).append(ageUnit)));
        };
        viewHolder.nameText.setText(family.getName());/*名称*/
        viewHolder.genderText.setText(genderLabel);/*性别*/
        // A height of 170 shows "170" followed by the unit string; zero or negative heights hide
        // the view.
        if(family.getHeight() > 0)
        {
            viewHolder.heightText.setVisibility(View.VISIBLE);
            heightUnit = context.getResources().getString(R.string.more_setting_height_cm);/* 身高单位*/
            viewHolder.heightText.setText((new StringBuilder(String.valueOf(family.getHeight()))).append(heightUnit));
        } else {

           viewHolder.heightText.setVisibility(View.GONE);/*没有身高时隐藏*/
        };
        //判断当前条目中是否显示选择图标
        if(!checkVisible){
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        int checkPosition = ((Integer)viewHolder.checkIcon.getTag()).intValue();
        
        // 家庭成员选择模式
        if(FamilyMainActivity.chooseMode){
        	
            // In edit mode every row shows the arrow instead of a selection tick.
            if(FamilyMainActivity.editMode){
            	//编辑状态图标
            	viewHolder.checkIcon.setBackgroundResource(R.drawable.user_register_arrow);
            }else
            {
            	Log.v("testttttt", "sdffffffff");
                if(AppSettings.getCurrentFamilyId(context) == family.getFamilyId()){
                	/*当前家庭成员显示为选中*/
               viewHolder.checkIcon.setBackgroundResource(R.drawable.family_selected_tick);
                }
                else{
                	// Cleared so a recycled row does not keep the tick from the member it showed
                	// before.
                	viewHolder.checkIcon.setBackgroundDrawable(null);
                }
            }
        }else{
        	Log.v("testttttt", "5555555555555");
        	viewHolder.checkIcon.setBackgroundResource(R.drawable.user_register_arrow);
        }
         
        if(family.getFamilyId() == selectedFamilyId)
        {   //选中
            viewHolder.container.setBackgroundResource(R.drawable.item_select);
        } else
        {   //未选中
            // Cleared for the same reason, so a recycled row does not keep an earlier member's
            // highlight.
            viewHolder.container.setBackgroundDrawable(null);
        }
        return view;
    }
}
