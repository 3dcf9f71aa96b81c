package com.selrolor.tflower.employeemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selrolor.tflower.app.employeemanage.MainActivity;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.utils.ActivityUtils;
import com.selrolor.tflower.lib.base.widget.statechangeview.CheckStateView;

import org.junit.Test;

import java.util.Arrays;

public class CommissionTest extends EmployeeTestBase {

    /** The commission screen of data row i of the commission list (1 北京城市经理, 2 朝阳店店长). */
    Activity commission(int i) throws Exception {
        // 20003 maps to list position 2 of the entry screen in module().
        Activity list = module(20003);
        // Three rows must be present before a tap, or the row lookup would find nothing.
        rows(list, R.id.rv_role, 3);
        Activity screen = tapAndStart(list, R.id.rv_role, i);
        settle();
        return screen;
    }

    @Test
    public void commissionListOpensRoleWithItsSettings() throws Exception {
        Activity screen = commission(1);
        assertTrue(texts(screen).containsAll(Arrays.asList("提成设置", "北京城市经理", "按销售额提成", "5")));
        assertTrue(((CheckStateView) screen.findViewById(R.id.item_check)).isCheck());
    }

    @Test
    public void setsRoleCommissionSwitchRateAndMethod() throws Exception {
        Activity screen = commission(2);
        // The rate and method area stays hidden until the switch is on.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_down).getVisibility());
        toggle(screen.findViewById(R.id.item_check));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_down).getVisibility());
        type(screen.findViewById(R.id.et_point), "8");
        screen.findViewById(R.id.tv_select_commission).performClick();
        assertTrue(texts(popup()).contains("选择提成方式"));
        // Wheel item 1 of the method picker is the one shown as 按毛利提成.
        pick(R.id.wv_role, 1);
        assertTrue(texts(screen).contains("按毛利提成"));

        screen.findViewById(R.id.tv_ope).performClick();
        // Saving finishes the screen, and waiting for that lets the server call complete before
        // the stored role is read.
        idleUntil(screen::isFinishing);
        JSONObject r = server.role("3");
        // The three values are the switch turned on, the typed rate of 8, and method item 1,
        // stored as rate id 2.
        assertEquals("1 8 2", r.getString("IsProportion") + " " + r.getString("Proportion") + " " + r.getString("RoyaltyRateId"));
    }

    @Test
    public void savesHomeDisplayChoices() throws Exception {
        MainActivity main = openBundle(1);
        ActivityUtils.toHomeDisplaySetting(main);
        Activity screen = startNext(main);
        rows(screen, R.id.rv_main_display, 6);
        assertTrue(texts(screen).contains("主页显示数量:3"));
        // Each toggle moves the count by one. Three toggles that take it from 3 to 4 must switch
        // two choices on and one off.
        for (int i : new int[]{0, 4, 5}) {
            toggle(row(screen, R.id.rv_main_display, i).findViewById(R.id.ctv));
        }
        assertTrue(texts(screen).contains("主页显示数量:4"));

        screen.findViewById(R.id.tv_ope).performClick();
        idleUntil(screen::isFinishing);
        assertEquals("主页显示修改成功", lastToast());
        assertEquals(Arrays.asList(2, 3, 5, 6), server.homeDisplayChoices("10001"));
    }
}
