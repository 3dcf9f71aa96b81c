/*
 * Drives the employee bundle's role screens through their views and checks both what they show and
 * what the server stores. Each test reaches the role list as module 20001. For existing roles, a
 * test goes through role(), which opens the editor for one list row and waits for its rights tree;
 * function() then reaches single switches inside that tree. Tests that need extra roles post them
 * to the server before the first screen opens, so the list shows them on its first load.
 */
package com.selrolor.tflower.employeemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.activity.jurisdiction.RoleListActivity;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.lib.base.widget.statechangeview.CheckStateView;

import org.junit.Test;

import java.util.List;

public class RoleTest extends EmployeeTestBase {

    /** The role editor for data row i of the role list (0 总部管理员, 1 北京城市经理, 2 朝阳店店长...), its rights loaded. */
    Activity role(int i, int rows) throws Exception {
        Activity list = module(20001);
        // The expected row count is a parameter because a test may add roles before opening the
        // list, as deletesRole does to get a fourth row.
        rows(list, R.id.rv_role, rows);
        Activity editor = tapAndStart(list, R.id.rv_role, i);
        // The rights tree is waited for at three rows before the editor is returned, so callers
        // can reach function switches at once.
        rows(editor, R.id.rv_Add_Role, 3);
        return editor;
    }

    /** The switch of function fn in module row m of the rights tree. */
    CheckStateView function(Activity a, int m, int fn) throws Exception {
        // Module m sits at adapter position m + 1, so position 0 is never a module; with m = 2
        // this is position 3, the commission module row that the add test reads directly.
        ListView lv = row(a, R.id.rv_Add_Role, m + 1).findViewById(R.id.lv_role);
        return lv.getChildAt(fn).findViewById(R.id.item_child_check);
    }

    @Test
    public void roleListSearchesRefreshesAndLoadsMore() throws Exception {
        // Four roles, role4 to role7, join the three seed roles, giving seven rows in all.
        for (int i = 4; i <= 7; i++) {
            call("/api/V1_0/Sys_Org/PostAddOrg", "Name=role" + i + "&ParentID=3");
        }
        Activity list = module(20001);
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_add_role).getVisibility());
        rows(list, R.id.rv_role, 6);
        ((RecyclerView) list.findViewById(R.id.rv_role)).scrollToPosition(6);
        // The first load shows six rows; scrolling past them makes the list ask for more, and it
        // grows to seven.
        List<?> all = rows(list, R.id.rv_role, 7);
        // The next page is requested once, with pageMaxId=6 as the cursor after the first six
        // rows.
        assertEquals(1, sent("GetOrgList4", "pageMaxId=6"));
        // The seventh row, index 6, is the last role added.
        assertEquals("role7", ((RoleBean) all.get(6)).getName());

        ((EditText) list.findViewById(R.id.et_staffSearch)).setText("店长");
        list.findViewById(R.id.tv_search).performClick();
        // Searching for 店长 narrows the list to a single row.
        rows(list, R.id.rv_role, 1);
        assertTrue(texts(list).contains("朝阳店店长"));
        ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
        settle();
        // Two requests carry both pageMaxId=0 and name=店长, the search and the refresh, so a
        // refresh restarts paging from zero and keeps the search term.
        assertEquals(2, sent("GetOrgList4", "pageMaxId=0", "name=店长"));
    }

    @Test
    public void addsRoleWithTypeCitiesAndRights() throws Exception {
        Activity list = module(20001);
        list.findViewById(R.id.iv_add_role).performClick();
        Activity editor = startNext(list);
        rows(editor, R.id.rv_Add_Role, 3);
        type(editor.findViewById(R.id.et_rolename), "上海城市经理");
        editor.findViewById(R.id.tv_roleType).performClick();
        pick(R.id.wv_role, 0);
        // Picking role type 0 makes the editor load cities or stores for orgId 1; the city popup
        // is opened only after that request, so it has its choices.
        idleUntil(() -> sent("GetCityOrStore", "orgId=1") == 1);
        settle();
        editor.findViewById(R.id.tv_select_city).performClick();
        ListView cities = popup().findViewById(R.id.lv_mult_role);
        // The popup fills its four choices asynchronously; rows 1 and 3 are then ticked.
        idleUntil(() -> cities.getChildCount() == 4);
        cities.getChildAt(1).findViewById(R.id.iv_role_mult).performClick();
        cities.getChildAt(3).findViewById(R.id.iv_role_mult).performClick();
        popup().findViewById(R.id.tv_sure).performClick();
        // The editor sums up the chosen cities as 上海市....
        assertTrue(texts(editor).contains("上海市..."));
        toggle(function(editor, 0, 0));
        toggle(function(editor, 1, 1));
        View commissionModule = row(editor, R.id.rv_Add_Role, 3);
        toggle(commissionModule.findViewById(R.id.item_check));
        // Switching the commission module off collapses its function list.
        assertEquals(View.GONE, commissionModule.findViewById(R.id.lv_role).getVisibility());

        editor.findViewById(R.id.tv_ope).performClick();
        // Saving finishes the editor and starts the role list again.
        idleUntil(editor::isFinishing);
        assertEquals(RoleListActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        JSONObject r = server.role("4");
        // The server record is read only once both function ids are in it.
        idleUntil(() -> r.getJSONArray("functions").size() == 2);
        // The saved role carries the typed name, ParentID 1 from type item 0, the two ticked
        // cities and only the two functions switched on above.
        assertEquals("上海城市经理 1 [\"102\",\"202\"] [\"c30021\",\"b30012\"]", r.getString("Name") + " " + r.getString("ParentID")
                + " " + r.getJSONArray("cityStores") + " " + r.getJSONArray("functions"));
    }

    @Test
    public void showsAndEditsRoleAndItsRights() throws Exception {
        Activity editor = role(1, 3);
        List<String> shown = texts(editor);
        assertTrue(shown.toString(), shown.contains("角色详情") && shown.contains("总部管理员") && shown.contains("北京市,北京朝阳店"));
        // Row 1's stored rights show function 1 of module 1 as on.
        assertTrue(function(editor, 1, 1).isCheck());
        // The save action starts hidden for an existing role.
        assertEquals(View.GONE, editor.findViewById(R.id.tv_ope).getVisibility());

        type(editor.findViewById(R.id.et_rolename), "北京区域经理");
        toggle(function(editor, 1, 1));
        toggle(function(editor, 1, 2));
        editor.findViewById(R.id.tv_ope).performClick();
        idleUntil(() -> "角色修改成功".equals(lastToast()));
        JSONObject r = server.role("2");
        // Turning function 1,1 off and 1,2 on leaves b30011 and b30013 as the functions of role 2,
        // the role in row 1.
        assertEquals("北京区域经理 [\"b30011\",\"b30013\"]", r.getString("Name") + " " + r.getJSONArray("functions"));
    }

    @Test
    public void deletesRole() throws Exception {
        // The temporary role makes a fourth row; it is row 3 and is stored with id 4.
        call("/api/V1_0/Sys_Org/PostAddOrg", "Name=temp&ParentID=3");
        Activity editor = role(3, 4);
        editor.findViewById(R.id.tv_delete).performClick();
        confirm();
        idleUntil(editor::isFinishing);
        assertEquals("删除成功", lastToast());
        // After the confirmed delete the server no longer holds role 4.
        assertNull(server.role("4"));
    }
}
