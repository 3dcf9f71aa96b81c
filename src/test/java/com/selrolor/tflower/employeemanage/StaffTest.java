/*
 * Exercises the employee bundle's staff screens: the entry screen of sub-modules, the paged staff
 * list, and the form that adds, shows, edits and deletes members and resets their passwords. Tests
 * seed extra members by posting to the add endpoint, open screens as the app would, and then read
 * the server's records to check what each action wrote. staff() opens the form for one of the two
 * seed members, 张三 at row 0 and 李四 at row 1, and returns only once the member's name is on screen.
 * One test points the app at a closed port through the tflower.server system property to make an
 * upload fail, then points it back.
 */
package com.selrolor.tflower.employeemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selrolor.tflower.app.employeemanage.MainActivity;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.activity.commission.RoleCommissionListActivity;
import com.selrolor.tflower.app.employeemanage.activity.jurisdiction.RoleListActivity;
import com.selrolor.tflower.app.employeemanage.activity.staff.StaffListActivity;
import com.selrolor.tflower.app.employeemanage.bean.StaffListBean;
import com.selrolor.tflower.lib.base.widget.statechangeview.TextStateView;
import com.selrolor.tflower.lib.util.AES;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.List;

public class StaffTest extends EmployeeTestBase {

    private void addOnServer(String account) throws Exception {
        // The account string is used as both the user name and the login account of a member in
        // organisation 3, with a fixed password and document number.
        call("/api/V1_0/Users/PostAddUsers", "{\"userName\":\"" + account + "\",\"account\":\"" + account
                + "\",\"passWord\":\"x\",\"sys_OrgId\":\"3\",\"documentNumber\":\"1\"}");
    }

    /** The staff editor for row i of the staff list (0 张三, 1 李四), loaded. */
    Activity staff(int i, String name) throws Exception {
        Activity list = module(20002);
        rows(list, R.id.rv_staff, 2);
        Activity form = tapAndStart(list, R.id.rv_staff, i);
        // Details arrive after the form opens; waiting for the name means fields are filled before
        // the test reads or edits them.
        idleUntil(() -> texts(form).contains(name));
        return form;
    }

    static String field(Activity a, int id) {
        // Reads the text a TextStateView shows as its current choice.
        return ((TextStateView) a.findViewById(id)).getTv_select().getText().toString();
    }

    @Test
    public void entryScreenListsSubModulesRefreshesAndOpensThem() throws Exception {
        MainActivity main = openBundle(1);
        // The entry screen lists each sub-module with its count: three roles, two staff members
        // and one commission setting.
        assertEquals("[角色管理, 3, 员工管理, 2, 提成设置, 1]", texts(main.findViewById(R.id.rv_staff)).toString());
        // The sub-modules of module 20000 are fetched once on opening.
        assertEquals(1, sent("GetModularChild", "modularId=20000"));
        addOnServer("wangwu");
        ((SwipeRefreshLayout.OnRefreshListener) main).onRefresh();
        // After wangwu is added, a refresh reloads the counts and staff rises from 2 to 3.
        idleUntil(() -> texts(main.findViewById(R.id.rv_staff)).toString().equals("[角色管理, 3, 员工管理, 3, 提成设置, 1]"));

        assertTrue(tapAndStart(main, R.id.rv_staff, 0) instanceof RoleListActivity);
        assertTrue(tapAndStart(main, R.id.rv_staff, 1) instanceof StaffListActivity);
        assertTrue(tapAndStart(main, R.id.rv_staff, 2) instanceof RoleCommissionListActivity);
    }

    @Test
    public void staffListSearchesRefreshesAndLoadsMoreByCursor() throws Exception {
        // Six users join the two seed members, eight in all.
        for (int i = 0; i < 6; i++) {
            addOnServer("user" + i);
        }
        Activity list = module(20002);
        rows(list, R.id.rv_staff, 6);
        ((RecyclerView) list.findViewById(R.id.rv_staff)).scrollToPosition(6);
        // The first page shows six rows; scrolling loads the rest and the list ends at eight.
        List<?> all = rows(list, R.id.rv_staff, 8);
        // The second page is asked for once, with pageMaxId=6 as cursor, and its last row is
        // user5, the last one added.
        assertEquals(1, sent("GetUsersList", "pageMaxId=6"));
        assertEquals("user5", ((StaffListBean) all.get(7)).getUserName());

        ((EditText) list.findViewById(R.id.et_staffSearch)).setText("张");
        list.findViewById(R.id.tv_search).performClick();
        rows(list, R.id.rv_staff, 1);
        assertTrue(texts(list).contains("张三"));
        ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
        settle();
        // The search and the refresh both send pageMaxId=0 with userName=张, so a refresh restarts
        // paging and keeps the search.
        assertEquals(2, sent("GetUsersList", "pageMaxId=0", "userName=张"));
    }

    @Test
    public void addsStaffWithPickersImagesAndEncryptedPassword() throws Exception {
        Activity list = module(20002);
        list.findViewById(R.id.iv_add_staff).performClick();
        Activity form = startNext(list);
        // The role picker's choices come from GetOrgList, so the test waits for that request
        // before picking.
        idleUntil(() -> sent("GetOrgList") == 1);
        type(form.findViewById(R.id.et_em_name), "王五");
        type(form.findViewById(R.id.et_login_num), "wangwu");
        type(form.findViewById(R.id.et_login_pass), "abc123");
        type(form.findViewById(R.id.et_em_IDCode), "110101199506010033");
        form.findViewById(R.id.tv_select_role).performClick();
        // Role item 2 is 朝阳店店长, which is saved as Sys_OrgId 3.
        pick(R.id.wv_role, 2);
        form.findViewById(R.id.tv_select_entrytime).performClick();
        // Wheel indexes count from 1950, from March as 2 and from day 1 as 0: year 70, month 2 and
        // day 14 give 2020-03-15.
        pick(R.id.wv_year, 2020 - 1950, R.id.wv_month, 2, R.id.wv_day, 14);
        form.findViewById(R.id.tv_select_birthday).performClick();
        // Likewise 45, 5 and 0 give 1995-06-01.
        pick(R.id.wv_year, 1995 - 1950, R.id.wv_month, 5, R.id.wv_day, 0);
        form.findViewById(R.id.tv_select_sex).performClick();
        // Sex item 0 shows 男 and is saved as 1.
        pick(R.id.wv_role, 0);
        pickImage(form, R.id.iv_staffheader_image, "head.png");
        pickImage(form, R.id.iv_idZm_image, "front.png");
        assertEquals("朝阳店店长 男", field(form, R.id.tv_select_role) + " " + field(form, R.id.tv_select_sex));

        form.findViewById(R.id.tv_ope).performClick();
        idleUntil(form::isFinishing);
        assertEquals("员工添加成功", lastToast());
        assertEquals(StaffListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The new member is the third record on the server, after the two seeds.
        JSONObject s = server.staff().get(2);
        assertEquals("王五 wangwu 3 1 2020-03-15 1995-06-01 110101199506010033", s.getString("UserName") + " " + s.getString("Account")
                + " " + s.getString("Sys_OrgId") + " " + s.getString("Sex") + " " + s.getString("EntryTime") + " "
                + s.getString("Birthday") + " " + s.getString("DocumentNumber"));
        // The password is stored encrypted, so it is compared with the same AES encryption of the
        // typed text, not with the text itself.
        assertEquals(AES.encrypt("YOUR_AES_KEY", "abc123"), s.getString("PassWord"));
        // Each picked image is stored under /User/, and the record keeps its name in the matching
        // URL field.
        assertTrue(server.objects().containsKey("/User/" + s.getString("HeadImgUrl")));
        assertTrue(server.objects().containsKey("/User/" + s.getString("DocumentZImgUrl")));
    }

    @Test
    public void showsAndEditsStaffMember() throws Exception {
        Activity form = staff(0, "张三");
        assertEquals("男 朝阳店店长", field(form, R.id.tv_select_sex) + " " + field(form, R.id.tv_select_role));

        type(form.findViewById(R.id.et_em_name), "张三丰");
        form.findViewById(R.id.tv_select_sex).performClick();
        // Sex item 1 is saved as 0; untouched fields such as entry time and account keep the seed
        // values.
        pick(R.id.wv_role, 1);
        form.findViewById(R.id.tv_ope).performClick();
        idleUntil(form::isFinishing);
        assertEquals("员工信息修改成功", lastToast());
        JSONObject s = server.staffMember("1");
        assertEquals("张三丰 0 2025-03-01 zhangsan", s.getString("UserName") + " " + s.getString("Sex") + " "
                + s.getString("EntryTime") + " " + s.getString("Account"));
    }

    @Test
    public void savesAgainAfterFailedImageUploadAndNotWithoutLoadedStaff() throws Exception {
        Activity form = staff(0, "张三");
        pickImage(form, R.id.iv_staffheader_image, "head.png");
        int closedPort;
        // Binding port 0 gets a free port, and closing it at once leaves nothing listening there,
        // so connections to it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // With the server set to that port, saving fails at the image upload with the 图片上传失败
        // toast.
        System.setProperty("tflower.server", "http://127.0.0.1:" + closedPort);
        form.findViewById(R.id.tv_ope).performClick();
        idleUntil(() -> "图片上传失败".equals(lastToast()));
        // The base is restored and the same form is saved again; it now uploads the head image and
        // finishes.
        System.setProperty("tflower.server", server.getBase());
        form.findViewById(R.id.tv_ope).performClick();
        idleUntil(form::isFinishing);
        assertTrue(server.objects().containsKey("/User/" + server.staffMember("1").getString("HeadImgUrl")));

        Activity list = module(20002);
        rows(list, R.id.rv_staff, 2);
        // Member 2 is deleted on the server after the list has shown it, so the form opened from
        // row 1 gets no member back.
        call("/api/V1_0/Users/PostDeleteUsers", "{\"id\":\"2\"}");
        Activity gone = tapAndStart(list, R.id.rv_staff, 1);
        // There is no name to wait for, so only the single detail request for user 2 is awaited.
        idleUntil(() -> sent("GetUsersInfo", "userId=2") == 1);
        pickImage(gone, R.id.iv_staffheader_image, "head2.png");
        gone.findViewById(R.id.tv_ope).performClick();
        settle();
        // The single update is the successful retry's: the failed upload sent none, and neither
        // did the form without a loaded member.
        assertEquals(1, sent("PostUpdateUsers"));
    }

    @Test
    public void deletesStaffMember() throws Exception {
        Activity form = staff(1, "李四");
        form.findViewById(R.id.tv_delete).performClick();
        confirm();
        idleUntil(form::isFinishing);
        assertEquals("删除员工成功", lastToast());
        // 李四 is member 2; after the confirmed delete the server drops that record.
        assertNull(server.staffMember("2"));
    }

    @Test
    public void resetsPassword() throws Exception {
        Activity form = staff(0, "张三");
        form.findViewById(R.id.tv_reset).performClick();
        confirm();
        idleUntil(() -> "重置密码成功".equals(lastToast()));
        // Reset sets the password to the AES encryption of 123456, with the same key as at
        // creation.
        assertEquals(AES.encrypt("YOUR_AES_KEY", "123456"), server.staffMember("1").getString("PassWord"));
    }
}
