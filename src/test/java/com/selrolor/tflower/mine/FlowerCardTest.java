/*
 * Tests redeeming flower cards on the card screen reached from the mine tab. cardsShown builds the
 * wait used after each load: the list must have the expected child count and the server must have
 * received a GetCardInfo request, so an empty list is not taken as loaded before any request went
 * out. A redeemed card must then be refused a second time, and a tap on a card returns the main
 * window to its home tab.
 */
package com.selrolor.tflower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.tflower.app.mine.R;

import org.junit.Test;

import java.util.concurrent.Callable;

public class FlowerCardTest extends MineTestBase {

    private static final String PASSWORD = "8888000011112222";

    private Callable<Boolean> cardsShown(final Activity cards, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // The request check searches the whole log, so after the first load it stays true
                // and later waits rest on the count alone.
                return ((ListView) cards.findViewById(R.id.lv_cunpon)).getChildCount() == count
                        && server.requests().toString().contains("GetCardInfo");
            }
        };
    }

    @Test
    public void cardExchangedListedAndTappedBackToHome() throws Exception {
        logInAs("10001");
        MainActivity main = mineTab();
        final Activity cards = tapAndOpen(main, R.id.ll_flower_present_card);
        idleUntil(cardsShown(cards, 0));
        assertTrue(texts(cards).contains("暂无花卡"));
        cards.findViewById(R.id.tv_exchange).performClick();
        // An empty password is refused on the client.
        waitToast("花卡密码不能为空");

        type(cards, R.id.et_cunpon_code, PASSWORD);
        cards.findViewById(R.id.tv_exchange).performClick();
        // After success the list reloads with one card, the field is cleared and the server
        // credits 3 uses to the user.
        waitToast("兑换成功");
        idleUntil(cardsShown(cards, 1));
        assertTrue(texts(cards).containsAll(java.util.Arrays.asList("鲜花礼品卡·三次", "可兑换鲜花3次，剩余3次", "2027-12-31前有效")));
        assertEquals("", text(cards, R.id.et_cunpon_code));
        assertEquals("10001", server.cards().get(0).getString("UserId"));
        assertEquals(3, server.cardCount("10001"));

        // The same password again must be refused as already redeemed.
        type(cards, R.id.et_cunpon_code, PASSWORD);
        cards.findViewById(R.id.tv_exchange).performClick();
        waitToast("该礼品卡已被兑换");

        ListView list = cards.findViewById(R.id.lv_cunpon);
        // Tapping a card closes this screen and selects home instead of mine in the main window.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(cards.isFinishing());
        assertTrue(main.findViewById(com.selrolor.tflower.app.main.R.id.iv_tab_home).isSelected());
        assertFalse(main.findViewById(com.selrolor.tflower.app.main.R.id.iv_tab_mime).isSelected());
    }

    @Test
    public void wrongPasswordRefusedByServer() throws Exception {
        logInAs("10001");
        Activity cards = tapAndOpen(mineTab(), R.id.ll_flower_present_card);
        EditText code = cards.findViewById(R.id.et_cunpon_code);
        code.setText("8888000099990000");
        // The keyboard's search action submits just like the redeem button.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitToast("礼品卡密码不正确");
        settle();
        // A refused password stays in the field for correction, and nothing is listed or credited.
        assertEquals("8888000099990000", code.getText().toString());
        assertEquals(0, ((ListView) cards.findViewById(R.id.lv_cunpon)).getChildCount());
        assertEquals(0, server.cardCount("10001"));
    }
}
