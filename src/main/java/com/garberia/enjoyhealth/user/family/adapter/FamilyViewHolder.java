/*
 * Holds the eight child views of one family_list_item row, so getView looks them up once at
 * inflation and then reuses them through the row's tag. The owning adapter is fixed at
 * construction.
 */
package com.garberia.enjoyhealth.user.family.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/* 家庭成员条目的ViewHolder，用于重用条目视图
 */
final class FamilyViewHolder
{
    LinearLayout container;        // 当前条目项的布局对象
    ImageView avatar;              //头像
    TextView nameText;             //家庭成员的名称
    TextView genderText;           //当前用户的性别
    TextView ageText;              //当前的年龄
    TextView heightText;           //当前的身高
    ImageView checkIcon;           //选择图标
    TextView divider;              //条目之间的分割线
    final FamilyListAdapter adapter; // 所属的Adapter对象

    FamilyViewHolder(FamilyListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
