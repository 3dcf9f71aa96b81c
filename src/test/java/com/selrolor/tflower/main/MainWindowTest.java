/*
 * Tests the launcher window's tab switching, its press-back-twice exit and its background handling
 * under Robolectric. selectedTabs counts a tab only when its icon and label are both selected, so
 * comparing with a single-item list also checks that exactly one tab is selected.
 */
package com.selrolor.tflower.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.tflower.app.main.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class MainWindowTest extends MainTestBase {

    @Test
    public void opensOnHomeSwitchesTabsAndLeavesOnSecondBack() throws Exception {
        MainActivity main = openMain();
        assertEquals(Collections.singletonList("home"), selectedTabs(main));
        assertFalse(received("Goodss/GetGoodsList").isEmpty());

        main.findViewById(R.id.tab_customer).performClick();
        settle();
        assertEquals(Collections.singletonList("customer"), selectedTabs(main));
        assertTrue(main.findViewById(com.selrolor.tflower.app.mine.R.id.tv_to_feedback).isShown());
        // Home content must be gone while the customer tab shows.
        assertFalse(texts(main).contains("红玫瑰"));

        main.findViewById(R.id.tab_mine).performClick();
        settle();
        assertEquals(Collections.singletonList("mine"), selectedTabs(main));
        assertTrue(main.findViewById(com.selrolor.tflower.app.mine.R.id.ll_feedback).isShown());
        assertFalse(main.findViewById(com.selrolor.tflower.app.mine.R.id.tv_to_feedback).isShown());

        // Posting this string on the default bus is enough to switch back to home, and the mine
        // content must be hidden again.
        EventBus.getDefault().post("event_change_to_app_main");
        settle();
        assertEquals(Collections.singletonList("home"), selectedTabs(main));
        assertTrue(texts(main).contains("红玫瑰"));
        assertFalse(main.findViewById(com.selrolor.tflower.app.mine.R.id.ll_feedback).isShown());

        // The first back only shows the toast; a second press within the window finishes.
        main.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPressAfterTheWindowAsksAgain() throws Exception {
        MainActivity main = openMain();
        main.onBackPressed();
        // 1600 ms outlasts the window, so the next press counts as a first press again and shows a
        // second toast.
        Thread.sleep(1600); // the window reads the wall clock
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewBackgroundLeavesEarlierPagesDrawable() {
        // The first window's bitmap must stay usable after a second window sets another
        // background, so setting one must not recycle a bitmap still shown elsewhere.
        MainActivity first = launch(MainActivity.class);
        first.setBackground(com.selrolor.tflower.lib.base.R.mipmap.ic_check);
        MainActivity second = launch(MainActivity.class);
        second.setBackground(com.selrolor.tflower.lib.base.R.mipmap.ic_cancel);
        BitmapDrawable shown = (BitmapDrawable) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0).getBackground();
        assertFalse(shown.getBitmap().isRecycled());
        second.setBackground(0); // no shared background left for later tests
    }
}
