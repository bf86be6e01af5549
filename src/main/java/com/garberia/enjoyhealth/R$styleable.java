/*
 * Declares attribute arrays plus index constants into them, named Array_attribute as Android's
 * obtainStyledAttributes results are read. For example, roundedimageview_border_thickness = 0
 * selects 2130771968, the first of roundedimageview's three entries.
 */
package com.garberia.enjoyhealth;

public final class R$styleable
{
    public static final int CompoundButton_android_button = 0;
    public static final int PullActivateLayout_actionViewId = 0;
    public static final int PullActivateLayout_toolViewId = 1;
    /**
     * Index order need not match declaration order: border_thickness, declared last, is index 0.
     */
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
    
    public static final int[] CompoundButton = { 16843015 };
    public static final int[] PullActivateLayout = { 2130771971, 2130771972 };
    public static final int[] roundedimageview = { 2130771968, 2130771969, 2130771970 };
}
