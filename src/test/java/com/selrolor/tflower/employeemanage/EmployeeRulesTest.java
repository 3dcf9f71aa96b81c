/*
 * Checks the employee module's rules: withheld rights hide add buttons, and forms refuse
 * incomplete input in a fixed order without calling the server. It also checks that Save shows
 * only while a form differs from its loaded values, and that the top-level role editor closes its
 * progress dialog.
 */
package com.selrolor.tflower.employeemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.selrolor.tflower.app.employeemanage.MainActivity;
import com.selrolor.tflower.app.employeemanage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EmployeeRulesTest extends EmployeeTestBase {

    /** Taps Save, which must be showing, and returns the toast it gives. */
    static String save(Activity a) {
        // Asserting visibility first makes a hidden Save fail the test instead of being clicked
        // anyway.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_ope).getVisibility());
        a.findViewById(R.id.tv_ope).performClick();
        // The latest toast is the validation message the click produced.
        return lastToast();
    }

    @Test
    public void withheldRightsHideAddButtons() throws Exception {
        // Rights value 0 withholds every stored right before the bundle opens.
        MainActivity main = openBundle(0);
        Activity roles = tapAndStart(main, R.id.rv_staff, 0);
        Activity staff = tapAndStart(main, R.id.rv_staff, 1);
        assertEquals(View.GONE, roles.findViewById(R.id.iv_add_role).getVisibility());
        assertEquals(View.GONE, staff.findViewById(R.id.iv_add_staff).getVisibility());
    }

    @Test
    public void staffAndRoleFormsRefuseMissingFields() throws Exception {
        Activity list = module(20002);
        list.findViewById(R.id.iv_add_staff).performClick();
        Activity form = startNext(list);
        // The form requests GetOrgList when it opens, and the wait lets that request go out before
        // fields are filled.
        idleUntil(() -> sent("GetOrgList") == 1);
        type(form.findViewById(R.id.et_em_name), "王五");
        // Fields are filled one at a time, and each save reports the next missing field: account,
        // then password, then role, then ID number.
        assertEquals("登录账号不能为空!", save(form));
        type(form.findViewById(R.id.et_login_num), "wangwu");
        assertEquals("密码不能为空!", save(form));
        type(form.findViewById(R.id.et_login_pass), "abc123");
        assertEquals("请选择角色类型!", save(form));
        form.findViewById(R.id.tv_select_role).performClick();
        pick(R.id.wv_role, 2);
        assertEquals("请输入证件号码!", save(form));

        Activity roles = module(20001);
        roles.findViewById(R.id.iv_add_role).performClick();
        Activity editor = startNext(roles);
        rows(editor, R.id.rv_Add_Role, 3);
        type(editor.findViewById(R.id.et_rolename), "新角色");
        // The name is filled, yet the editor still refuses, because the parent role is checked
        // before the name.
        assertEquals("请先选择归属角色", save(editor));
        editor.findViewById(R.id.tv_roleType).performClick();
        pick(R.id.wv_role, 0);
        // After the parent role is chosen, clearing the name reaches the name check.
        type(editor.findViewById(R.id.et_rolename), "");
        assertEquals("请填写角色名称", save(editor));
        settle();
        // Settling first lets any late request arrive, so a count of 0 shows that none of the
        // refused saves reached either add endpoint.
        assertEquals(0, sent("PostAddUsers") + sent("PostAddOrg"));
    }

    @Test
    public void changesShowSaveAndUndoingThemHidesIt() throws Exception {
        Activity list = module(20002);
        rows(list, R.id.rv_staff, 2);
        final Activity form = tapAndStart(list, R.id.rv_staff, 0);
        // The loaded values must be on screen before editing, or the comparison that drives Save
        // would have nothing to compare against.
        idleUntil(() -> texts(form).contains("张三"));
        View save = form.findViewById(R.id.tv_ope);
        assertEquals(View.GONE, save.getVisibility());
        type(form.findViewById(R.id.et_em_name), "张三丰");
        assertEquals(View.VISIBLE, save.getVisibility());
        type(form.findViewById(R.id.et_em_name), "张三");
        // Typing back the loaded value hides Save again, so visibility tracks the difference from
        // the loaded data, not whether any edit happened.
        assertEquals(View.GONE, save.getVisibility());

        Activity commissions = module(20003);
        rows(commissions, R.id.rv_role, 3);
        Activity screen = tapAndStart(commissions, R.id.rv_role, 2);
        toggle(screen.findViewById(R.id.item_check));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_ope).getVisibility());
        toggle(screen.findViewById(R.id.item_check));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_ope).getVisibility());
    }

    @Test
    public void topLevelRoleEditorClosesItsProgressDialog() throws Exception {
        Activity list = module(20001);
        rows(list, R.id.rv_role, 3);
        Activity editor = tapAndStart(list, R.id.rv_role, 0);
        // orgId=0 marks the request for the top-level role's data.
        idleUntil(() -> sent("GetUpdateOrg", "orgId=0") == 1);
        rows(editor, R.id.rv_Add_Role, 3);
        // Every dialog shown so far must be closed once the editor's rows have loaded.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
        assertTrue(texts(editor).contains("总部管理员"));
    }
}
