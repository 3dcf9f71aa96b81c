/*
 * Static helpers that each build an explicit Intent for one employee-management screen and start
 * it from the given Context, so callers never handle target classes or extra keys directly. Staff
 * and role screens come in pairs: the same target class is opened bare to create a record, or with
 * an extra that names an existing one.
 */
package com.selrolor.tflower.app.employeemanage.utils;

import android.content.Context;
import android.content.Intent;

import com.selrolor.tflower.app.employeemanage.MainActivity;
import com.selrolor.tflower.app.employeemanage.activity.commission.CommissionInfoActivity;
import com.selrolor.tflower.app.employeemanage.activity.commission.RoleCommissionListActivity;
import com.selrolor.tflower.app.employeemanage.activity.homedisplay.HomeDisplaySettingActivity;
import com.selrolor.tflower.app.employeemanage.activity.jurisdiction.AddorChangeRoleActivity;
import com.selrolor.tflower.app.employeemanage.activity.jurisdiction.RoleListActivity;
import com.selrolor.tflower.app.employeemanage.activity.staff.AddStaffCustomActivity;
import com.selrolor.tflower.app.employeemanage.activity.staff.StaffListActivity;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;

public class ActivityUtils {
    /**
     * Opens the staff form with no "staffId" extra. toStaffInfo opens the same screen with one, so
     * only that extra separates adding from viewing.
     */
    public static void toAddStaff(Context mContext){
        Intent intent=new Intent(mContext, AddStaffCustomActivity.class);
        mContext.startActivity(intent);
    }

    public static void toStaffMain(Context context){
        Intent intent=new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * staffId is stored under the key "staffId" exactly as given, null included. The receiving
     * screen must read the same key.
     */
    public static void toStaffInfo(Context context,String staffId){
        Intent intent=new Intent(context, AddStaffCustomActivity.class);
        intent.putExtra("staffId",staffId);
        context.startActivity(intent);
    }

    public static void toStaffList(Context context){
        Intent intent=new Intent(context, StaffListActivity.class);
        context.startActivity(intent);
    }

    public static void toRoleList(Context context){
        Intent intent=new Intent(context, RoleListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The whole RoleBean goes under "roleBean". This putExtra overload compiles only because
     * RoleBean is Serializable or Parcelable.
     */
    public static void toRoleInfo(Context context, RoleBean roleBean){
        Intent intent=new Intent(context, AddorChangeRoleActivity.class);
        intent.putExtra("roleBean",roleBean);
        context.startActivity(intent);
    }

    /**
     * Opens the same role screen as the overload above, but with no "roleBean" extra.
     */
    public static void toRoleInfo(Context context){
        Intent intent=new Intent(context, AddorChangeRoleActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the same "roleBean" key as toRoleInfo, so one RoleBean can feed either the role form or
     * the commission screen.
     */
    public static void toCommissionInfo(Context context, RoleBean roleBean){
        Intent intent=new Intent(context, CommissionInfoActivity.class);
        intent.putExtra("roleBean",roleBean);
        context.startActivity(intent);
    }
    public static void toCommissionList(Context context){
        Intent intent=new Intent(context, RoleCommissionListActivity.class);
        context.startActivity(intent);
    }

    public static void toHomeDisplaySetting(Context context){
        Intent intent=new Intent(context, HomeDisplaySettingActivity.class);
        context.startActivity(intent);
    }
}
