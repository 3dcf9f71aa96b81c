/*
 * Tests the home bundle's address list and address editor for logged-in user 10001 against the
 * server's address records. addressList() opens the list by route from the app's main activity and
 * waits for its first AddressList.aspx request. address() then looks records up by id to check
 * what the list and editor wrote. Rows are edited and deleted through a swipe menu that
 * swipeMenu() opens with a slow drag. The seed address 101 belongs to 王小美, and addAddress() adds
 * 李四's as 102.
 */
package com.selrolor.tflower.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.wheelview.WheelView;

import org.junit.Test;

public class AddressesTest extends HomeTestBase {

    private JSONObject address(String id) {
        // Scans every record and returns null when none has the id, which lets a test wait for a
        // deletion.
        for (JSONObject a : server.addresses()) if (a.getString("AddressId").equals(id)) return a;
        return null;
    }

    private Activity addressList() throws Exception {
        Activity list = open(launch(MainActivity.class), "home/addressList");
        // The list has at least asked for addresses before settle lets the reply show.
        idleUntil(() -> !received("AddressList.aspx").isEmpty());
        settle();
        return list;
    }

    /** Swipes the row left and taps its menu button (0 edit, 1 delete). */
    private static void swipeMenu(ListView lv, int row, int button) {
        View r = lv.getChildAt(row);
        // A 300-pixel leftward drag across the row's centre opens its menu.
        drag(lv, lv.getWidth() / 2f, r.getTop() + r.getHeight() / 2f, -300, 0);
        // The row is read again after the drag; its second child is the menu.
        ViewGroup menu = (ViewGroup) ((ViewGroup) lv.getChildAt(row)).getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.getChildAt(button).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The list, set default, edit and delete through the swipe menu. */
    @Test
    public void addressListSetsDefaultEditsAndDeletes() throws Exception {
        logIn();
        addAddress();
        Activity list = addressList();
        ListView lv = view(list, R.id.lv_usual_address);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("王小美", "李四")));
        // Row 1 is 李四's new address 102; tapping its status marks it as default.
        lv.getChildAt(1).findViewById(R.id.iv_address_select_status).performClick();
        idleUntil(() -> list.getString(R.string.text_set_default_address_success).equals(lastToast()));
        assertEquals("1", address("102").getString("IsDefault"));
        // The reloaded list moves the default 李四 to row 0, so 王小美's address 101 is now row 1.
        idleUntil(() -> texts(lv.getChildAt(0)).contains("李四"));

        swipeMenu(lv, 1, 0);
        Activity edit = startNext(list);
        // Edit from the menu passes the chosen address as the serializable extra named address.
        assertEquals("101", ((AddressBean) edit.getIntent().getSerializableExtra("address")).getAddressId());
        assertEquals("王小美", ((EditText) view(edit, R.id.et_contact)).getText().toString());
        type(edit, R.id.et_contact, "王大美");
        view(edit, RESURE).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("王大美", address("101").getString("Persion"));
        // Changing the contact leaves the stored longitude as it was.
        assertEquals("116.4810", address("101").getString("Long"));

        swipeMenu(lv, 1, 1);
        confirmDialog(list.getString(R.string.text_resure_del_address));
        idleUntil(() -> address("101") == null);
        // After the delete, only 李四's address is left in the list.
        idleUntil(() -> lv.getCount() == 1);
    }

    /** A new address from the area picker over city.xml and a street suggestion keeps the suggestion's coordinates. */
    @Test
    public void newAddressWithAreaPickerAndStreetSuggestion() throws Exception {
        logIn();
        Activity list = addressList();
        view(list, OPE).performClick();
        Activity edit = startNext(list);
        type(edit, R.id.et_contact, "赵六");
        type(edit, R.id.et_mobile_num, "13712345678");
        view(edit, R.id.ll_province).performClick();
        WheelView province = popupView(com.selrolor.tflower.lib.base.R.id.wv_province);
        // The pick is repeated until the wheel keeps item 1.
        idleUntil(() -> { province.setCurrentItem(1); return province.getCurrentItem() == 1; });
        ((WheelView) popupView(com.selrolor.tflower.lib.base.R.id.wv_area)).setCurrentItem(1);
        // Province item 1 with area item 1 fills the city field with province, city and area
        // joined: 上海市上海市徐汇区.
        popupView(RESURE).performClick();
        assertEquals("上海市上海市徐汇区", text(edit, R.id.et_city));

        type(edit, R.id.et_village_name, "徐家");
        ListView suggestions = view(edit, R.id.lv_village_name);
        // Suggestions appear asynchronously after typing; the first one is 徐家汇广场.
        idleUntil(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() > 0);
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        assertEquals("徐家汇广场", text(edit, R.id.et_village_name));
        type(edit, R.id.et_house_num, "3号楼");
        view(edit, OPE).performClick();
        idleUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.text_address_add_success), lastToast());
        // With only seed address 101 present, the new address is stored as 102.
        JSONObject saved = address("102");
        assertEquals("赵六", saved.getString("Persion"));
        assertEquals("徐汇区", saved.getString("Area"));
        // The street field holds the suggestion's name, and the record keeps its coordinates,
        // 121.43758 and 31.19553.
        assertEquals("徐家汇广场", saved.getString("AddressLongLat"));
        assertEquals("121.43758", saved.getString("Long"));
        assertEquals("31.19553", saved.getString("Lat"));
    }

    /** Empty required fields (the "add address" row opens the editor): each is refused in turn, nothing is sent. */
    @Test
    public void editorRefusesEmptyRequiredFields() throws Exception {
        logIn();
        Activity list = addressList();
        view(list, R.id.ll_add_address).performClick();
        Activity edit = startNext(list);
        // The confirm button is off while the form is empty.
        assertFalse(view(edit, RESURE).isEnabled());
        view(edit, OPE).performClick();
        // Each missing or wrong field stops the save with its own toast, checked in order: the
        // name, then an invalid mobile number, then the area.
        assertEquals(edit.getString(R.string.text_receiver_name_is_not_empty), lastToast());
        type(edit, R.id.et_contact, "赵六");
        type(edit, R.id.et_mobile_num, "12345");
        view(edit, OPE).performClick();
        assertEquals(edit.getString(R.string.text_input_right_mobile), lastToast());
        type(edit, R.id.et_mobile_num, "13712345678");
        view(edit, OPE).performClick();
        assertEquals(edit.getString(R.string.text_select_province_city_area), lastToast());
        settle();
        // After settling, no AddressAdd.aspx request was made, and the editor neither closed nor
        // opened another screen.
        assertTrue(received("AddressAdd.aspx").isEmpty());
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
