/*
 * Shows one row per permission module, each with a switch and a nested list of that module's
 * function permissions, and gathers the result of toggling them. convert binds the module switch
 * from isOpen and gives each row a new AddRoleJuriChildAdapter that reports back to this adapter.
 * Module toggles and child toggles both end in onRoleCorSResult on the registered listener,
 * together with whether any child is marked changed. getJuriAddorUpdatePermissionIds then reads
 * the beans, not the views, to build a comma-separated list of selected child ids.
 */
package com.selrolor.tflower.app.employeemanage.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.RoleJuriBean;
import com.selrolor.tflower.app.employeemanage.bean.RoleJuriChildBean;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.base.widget.statechangeview.CheckStateView;
import com.selrolor.tflower.lib.widget.ListViewForScrollView;

import java.util.List;

public class AddRoleJuriAdapter extends BaseQuickAdapter<RoleJuriBean, BaseViewHolder> implements AddRoleJuriChildAdapter.OnStateChangeListener, CheckStateView.OnStateChangeListener {
    private Context mContext;
    /**
     * When false, convert and every child adapter lock their switches. It is read only at bind
     * time, so rows already on screen keep their old state until they are bound again.
     */
    private boolean isHaveModifyPermission = true;
    /**
     * A buffer reused by getJuriAddorUpdatePermissionIds and emptied at the start of each call, so
     * each call returns a fresh snapshot.
     */
    private StringBuilder permissionStrBuilder = new StringBuilder();

    public AddRoleJuriAdapter(List<RoleJuriBean> data, Context context) {

        super(R.layout.item_add_role_juri, data);
        this.mContext = context;
    }

    /**
     * Takes effect only for rows bound after the call, because only convert and the child adapters
     * it creates read the flag.
     */
    public void setHaveModifyPermission(boolean haveModifyPermission) {
        isHaveModifyPermission = haveModifyPermission;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, RoleJuriBean roleJuriBean) {
        CheckStateView item_check = baseViewHolder.getView(R.id.item_check);
        item_check.getTv_title().setText(roleJuriBean.getModularName());
        item_check.setShowTips(false);
        // Any isOpen other than "0", including null, starts the switch in the on state.
        item_check.setInitState(!"0".equals(roleJuriBean.getIsOpen()));
        // A true value never calls setEditable, so an editable switch depends on the view's own
        // default.
        if (!isHaveModifyPermission) {
            item_check.setEditable(isHaveModifyPermission);
        }
        ListViewForScrollView lv_role = baseViewHolder.getView(R.id.lv_role);
        // The child adapter gets the bean's own child list, so child toggles write straight into
        // the data that isNeedSave and getJuriAddorUpdatePermissionIds read.
        AddRoleJuriChildAdapter addRoleJuriChildAdapter = new AddRoleJuriChildAdapter(mContext, roleJuriBean.getChild(), roleJuriBean.getId(), isHaveModifyPermission);
        addRoleJuriChildAdapter.setOnStateChangeListener(this);
        lv_role.setAdapter(addRoleJuriChildAdapter);
        // An isOpen that is neither "1" nor "0" leaves the visibility that the recycled view
        // already had.
        if ("1".equals(roleJuriBean.getIsOpen())) {
            lv_role.setVisibility(View.VISIBLE);
        } else if ("0".equals(roleJuriBean.getIsOpen())) {
            lv_role.setVisibility(View.GONE);

        }
        // The keyed tag carries the nested list and the plain tag carries the position, so
        // onStateChange can find both from the switch alone.
        item_check.setTag(R.id.lv_role, lv_role);
        item_check.setTag(baseViewHolder.getAdapterPosition());
        item_check.setOnStateChangeListener(this);
    }

    /**
     * Returns true as soon as any child in any module reports isChage, and stops there. Module
     * switches are not examined, and every module is expected to have a non-null child list.
     */
    private boolean isNeedSave() {
        boolean isOpenHasChange = false;
        List<RoleJuriBean> roleJuriList = getData();
        for (RoleJuriBean roleJuriBean : roleJuriList) {
            List<RoleJuriChildBean> roleJuriChildList = roleJuriBean.getChild();
            for (RoleJuriChildBean roleJuriChildBean : roleJuriChildList) {
                if (roleJuriChildBean.isChage()) {
                    isOpenHasChange = true;
                    break;
                }

            }
            if (isOpenHasChange) {
                break;
            }
        }

        return isOpenHasChange;
    }

    /**
     * Example: module A has child 5 selected and child 6 not, and module B has child 9 selected.
     * The buffer becomes "5,9," and the trailing comma is dropped, giving "5,9". With no
     * selections the result is an empty string. A module's isOpen is not consulted.
     */
    public String getJuriAddorUpdatePermissionIds() {
        if (permissionStrBuilder.length() > 0) {
            permissionStrBuilder.delete(0, permissionStrBuilder.length());
        }
        if (getData() != null) {
            List<RoleJuriBean> roleJuriList = getData();
            for (RoleJuriBean roleJuriBean : roleJuriList) {
                List<RoleJuriChildBean> roleJuriChildList = roleJuriBean.getChild();
                int length = roleJuriChildList.size();
                for (int i = 0; i < length; i++) {
                    RoleJuriChildBean roleJuriChildBean = roleJuriChildList.get(i);
                    if ("1".equals(roleJuriChildBean.getIsSelected())) {
                        permissionStrBuilder.append(roleJuriChildBean.getId() + ",");
                    }
                }
            }
        }
        if ((permissionStrBuilder.length() > 0) && permissionStrBuilder.charAt(permissionStrBuilder.length() - 1) == ',') {
            permissionStrBuilder.deleteCharAt(permissionStrBuilder.length() - 1);
        }
        return permissionStrBuilder.toString();
    }

    @Override
    public void onStateChange(CheckStateView checkStateView, boolean isClickAll) {
        if (checkStateView.getTag() != null && checkStateView.getTag() instanceof Integer) {
            // the tag holds the adapter position, which is one ahead of the data index
            int position = (Integer) checkStateView.getTag() - 1;
            ListViewForScrollView lv_role = (ListViewForScrollView) checkStateView.getTag(R.id.lv_role);
            // Skips a position that lies past the end of the current data.
            if (getData().size() > position) {
                RoleJuriBean roleJuriBean = getData().get(position);
                // Setting visibility and isOpen together keeps the view and the bean in step, so a
                // later rebind shows the same visibility.
                if (checkStateView.isCheck()) {
                    lv_role.setVisibility(View.VISIBLE);
                    roleJuriBean.setIsOpen("1");
                } else {
                    lv_role.setVisibility(View.GONE);
                    roleJuriBean.setIsOpen("0");
                }
                if (onJuriChangeListener != null) {
                    LogUtil.e("onStateChange===");
                    // The first argument is the switch's isChangeState, not the isClickAll value
                    // passed in.
                    onJuriChangeListener.onRoleCorSResult(checkStateView.isChangeState(), isNeedSave());
                }
            }
        }

    }

    @Override
    public void onChildStateChange(CheckStateView checkStateView, boolean isClickAll) {
        if (onJuriChangeListener != null) {
            LogUtil.e("onChildStateChange===");
            onJuriChangeListener.onRoleCorSResult(checkStateView.isChangeState(), isNeedSave());
        }
    }

    OnJuriChangeListener onJuriChangeListener;

    public void setOnJuriChangeListener(OnJuriChangeListener onJuriChangeListener) {
        this.onJuriChangeListener = onJuriChangeListener;
    }

    /**
     * Called after every module or child toggle with the toggled view's isChangeState and whether
     * any child change is pending.
     */
    public interface OnJuriChangeListener {
        void onRoleCorSResult(boolean isClickAll, boolean isNeedSave);
    }

}
