/*
 * Shows one module's function permissions as a plain ListView list of switches and writes each
 * toggle back into the shared child beans. getView tags each switch with its position and with
 * itself. onStateChange uses those tags to find the bean, record isChage and isSelected, and then
 * forward the event to the single OnStateChangeListener, which AddRoleJuriAdapter sets.
 */
package com.selrolor.tflower.app.employeemanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.RoleJuriChildBean;
import com.selrolor.tflower.lib.base.widget.statechangeview.CheckStateView;

import java.util.List;

public class AddRoleJuriChildAdapter extends BaseAdapter implements CheckStateView.OnStateChangeListener {

    private Context context;
    private List<RoleJuriChildBean> roleJuriChildBeanList;
    private String fID;
    private OnStateChangeListener onStateChangeListener;
    /**
     * Only a false value has an effect: it locks every switch in getView.
     */
    private boolean isHaveModifyPermission = true;

    public AddRoleJuriChildAdapter(Context context, List<RoleJuriChildBean> roleJuriChildBeanList, String fID, boolean isHaveModifyPermission) {
        this.context = context;
        this.roleJuriChildBeanList = roleJuriChildBeanList;
        this.fID = fID;
        this.isHaveModifyPermission = isHaveModifyPermission;
    }

    public AddRoleJuriChildAdapter(List<RoleJuriChildBean> roleJuriChildBeanList) {
        this.roleJuriChildBeanList = roleJuriChildBeanList;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of throwing.
        return roleJuriChildBeanList == null ? 0 : roleJuriChildBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return roleJuriChildBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Uses standard ListView recycling. The holder is kept in the row's tag, so the switch is
        // looked up once for each inflated row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_add_role_juri_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RoleJuriChildBean juriChildBean = roleJuriChildBeanList.get(position);
        // The position is written again on every bind because a recycled switch may have served
        // another row.
        holder.item_child_check.setTag(R.id.position, position);
        holder.item_child_check.setTag(R.id.iv_collect, holder.item_child_check);
        holder.item_child_check.setOnStateChangeListener(this);
        holder.item_child_check.getTv_title().setText(juriChildBean.getFunctionName());
        // Once a child is marked changed, the bean's isSelected no longer resets the switch, so
        // the state the user set is kept.
        if (!juriChildBean.isChage()) {
            if ("1".equals(juriChildBean.getIsSelected())) {
                holder.item_child_check.setInitState(true);
            } else if ("0".equals(juriChildBean.getIsSelected())) {
                holder.item_child_check.setInitState(false);
            }
        }
        if(!isHaveModifyPermission){
            holder.item_child_check.setEditable(isHaveModifyPermission);
        }
        return convertView;
    }

    @Override
    public void onStateChange(CheckStateView checkStateView, boolean isClickAll) {
        // A switch that was never bound has no position tag, and its events are ignored.
        if (checkStateView.getTag(R.id.position) != null) {
            int position = (int) checkStateView.getTag(R.id.position);
            RoleJuriChildBean roleJuriChildBean = roleJuriChildBeanList.get(position);
            // isChage takes the switch's isClickAll flag, and the parent's isNeedSave reads it
            // later.
            roleJuriChildBean.setChage(isClickAll);
            switch (checkStateView.getId()) {
                case R.id.item_child_check:
                    CheckStateView item_child_check = (CheckStateView) checkStateView.getTag(R.id.iv_collect);
                    // 是否被选中
                    if (item_child_check.isCheck()) {
                        // Selection is stored as the strings "1" and "0", the same values that
                        // getView and the parent's id collection test for.
                        roleJuriChildBean.setIsSelected("1");
                    } else {
                        roleJuriChildBean.setIsSelected("0");
                    }
                    if (onStateChangeListener != null) {
                        onStateChangeListener.onChildStateChange(checkStateView, isClickAll);
                    }
                    break;
            }
        }
    }

    class ViewHolder {
        CheckStateView item_child_check;

        public ViewHolder(View convertView) {
            item_child_check = convertView.findViewById(R.id.item_child_check);
        }
    }

    public interface OnStateChangeListener {
        void onChildStateChange(CheckStateView checkStateView, boolean isClickAll);
    }
}
