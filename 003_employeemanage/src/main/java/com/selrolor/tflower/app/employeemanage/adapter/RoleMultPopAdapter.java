/*
 * Backs a popup list where several roles can be ticked at once. getView binds each role name and
 * its tick image, and routes taps on the tick to onClick on this same adapter. onClick toggles the
 * row and keeps four public records in step: state by row position, listAll of ticked beans,
 * roleIdList of their ids and roleLevelList of their levels. A new tick is accepted only when
 * isLevel finds that every ticked level equals the new one; otherwise the tick stays off and a
 * short toast is shown.
 */
package com.selrolor.tflower.app.employeemanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.RoleMultBean;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：角色多选弹窗的adapter
 */
public class RoleMultPopAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Rows shown by the list; stays null with the one-argument constructor, in which case getCount
     * reports 0.
     */
    private List<RoleMultBean> roleMultBeanList;
    /**
     * Keyed by row position; getView treats a row as ticked when any entry exists, whatever
     * Boolean it holds.
     */
    public HashMap<Integer, Boolean> state = new HashMap<Integer, Boolean>();
    /**
     * Ticked beans in the order they were ticked, kept by getRoleMultBeanList.
     */
    List<RoleMultBean> listAll = new ArrayList<>();
    public List<String> roleIdList = new ArrayList<>();
    /**
     * One level string per ticked role; isLevel only keeps an addition when all entries are equal.
     */
    public List<String> roleLevelList = new ArrayList<>();

    public RoleMultPopAdapter(Context context) {
        this.context = context;
    }

    public RoleMultPopAdapter(Context context, List<RoleMultBean> roleMultBeans) {

        this.context = context;
        this.roleMultBeanList = roleMultBeans;

    }

    @Override
    public int getCount() {
        return roleMultBeanList == null ? 0 : roleMultBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return roleMultBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs once per
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pop_role_mult, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RoleMultBean roleMultBean = roleMultBeanList.get(position);
        if (roleMultBean != null) {
            holder.tv_name.setText(roleMultBean.getName());
        }
        // onClick reads both tags back to find the tapped image and its row.
        holder.iv_role_mult.setTag(R.id.iv_collect, holder.iv_role_mult);
        holder.iv_role_mult.setTag(R.id.position, position);
        holder.iv_role_mult.setOnClickListener(this);
        if ("null".equals(roleMultBean.getIsSelectd())) {
            holder.iv_role_mult.setSelected(false);
        } else if ("0".equals(roleMultBean.getIsSelectd())) {
            holder.iv_role_mult.setSelected(false);
        } else if ("1".equals(roleMultBean.getIsSelectd())) {
            holder.iv_role_mult.setSelected(true);
        }
        // The tick shown comes from state, so a position with an entry is drawn ticked and one
        // without is drawn unticked.
        holder.iv_role_mult.setSelected(state.get(position) != null ? true : false);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Views without a position tag are ignored, and the size check below drops stale
        // positions.
        if (view.getTag(R.id.position) != null) {
            int position = (int) view.getTag(R.id.position);
            if (roleMultBeanList != null && roleMultBeanList.size() > position) {
                final RoleMultBean roleMultBean = roleMultBeanList.get(position);
                switch (view.getId()) {
                    case R.id.iv_role_mult:
                        ImageView iv_role = (ImageView) view.getTag(R.id.iv_collect);
                        // The bean flag must be set before getRoleMultBeanList and getRoleID run,
                        // because both choose add or remove from that flag.
                        if (iv_role.isSelected()) {
                            state.remove(position);
                            roleMultBean.setIsSelectd("0");
                            iv_role.setSelected(false);
                            getRoleMultBeanList(roleMultBean);
                            getRoleID(roleMultBean);
                            isLevel(roleMultBean.getLevel(), "0");
                        } else {
                            if (isLevel(roleMultBean.getLevel(), "1")) {
                                // The stored value is false, since the image is not yet selected
                                // here; only the key's presence matters.
                                state.put(position, iv_role.isSelected());
                                roleMultBean.setIsSelectd("1");
                                iv_role.setSelected(true);
                                getRoleMultBeanList(roleMultBean);
                                getRoleID(roleMultBean);
                            } else {
                                UIUtils.showToastShort("不能跨等级");

                            }
                        }
                        break;
                }
            }


        }
    }

    /**
     * 选中的所有对象放到list里面
     */
    public List<RoleMultBean> getRoleMultBeanList(RoleMultBean roleMultBean) {

        // Only the flags "0" and "1" change the list; any other value returns it unchanged.
        if (listAll != null) {
            if (roleMultBean != null) {
                if ("0".equals(roleMultBean.getIsSelectd())) {

                    listAll.remove(roleMultBean);
                } else if ("1".equals(roleMultBean.getIsSelectd())) {
                    listAll.add(roleMultBean);

                }
            }
        }
        return listAll;
    }

    /**
     * 选中的所有id号
     */
    public List<String> getRoleID(RoleMultBean roleMultBean) {
        if (roleMultBean != null) {
            if ("0".equals(roleMultBean.getIsSelectd())) {
                // Removes the first equal id string, if present.
                roleIdList.remove(roleMultBean.getId());
            } else if ("1".equals(roleMultBean.getIsSelectd())) {
                roleIdList.add(roleMultBean.getId());
            }
        }
        return roleIdList;
    }


    /**
     * 区分是否 是同一个等级
     */
    public boolean isLevel(String Level, String isremove) {
        boolean isLevel = true;
        if ("0".equals(isremove)) {
            if (roleLevelList != null) {
                roleLevelList.remove(Level);
            }
        } else if ("1".equals(isremove)) {
            // The level is added before the check. Example: list ["2"], tick level "3": it becomes
            // ["2","3"], index 0 differs, so "3" is removed and false is returned; ticking "2"
            // instead gives ["2","2"] and true.
            roleLevelList.add(Level);
            // A null level is still added but skips the check, so it returns true.
            if (roleLevelList != null && Level != null) {
                for (int i = 0; i < roleLevelList.size(); i++) {
                    if (!Level.equals(roleLevelList.get(i))) {
                        isLevel = false;
                        roleLevelList.remove(Level);
                        break;
                    }
                }
            }
        }
        LogUtil.e("isLevel  roleLevelList" + roleLevelList);
        return isLevel;
    }


    class ViewHolder {

        ImageView iv_role_mult;
        FitTextView tv_name;

        public ViewHolder(View convertView) {
            tv_name = (FitTextView) convertView.findViewById(R.id.tv_name);
            iv_role_mult = (ImageView) convertView.findViewById(R.id.iv_role_mult);
        }
    }


}
