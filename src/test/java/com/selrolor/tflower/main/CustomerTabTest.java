/*
 * Checks that the feedback screen opens both from the customer tab's button and from the mine
 * tab's entry, the second time through the Small URI customer. logIn runs before openMain, so the
 * window starts with a logged-in user. Each started activity is checked by its type, and the one
 * from the mine tab also by its URI.
 */
package com.selrolor.tflower.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.activity.MakeComplaintsActivity;

import net.wequick.small.Small;

import org.junit.Test;

public class CustomerTabTest extends MainTestBase {

    @Test
    public void customerTabAndUriOpenTheFeedbackScreen() throws Exception {
        logIn();
        MainActivity main = openMain();
        main.findViewById(com.selrolor.tflower.app.main.R.id.tab_customer).performClick();
        settle();
        main.findViewById(R.id.tv_to_feedback).performClick();
        final Activity feedback = startNext(main);
        assertTrue(feedback instanceof MakeComplaintsActivity);
        assertTrue(texts(feedback).contains("意见反馈"));

        main.findViewById(com.selrolor.tflower.app.main.R.id.tab_mine).performClick();
        settle();
        main.findViewById(R.id.ll_feedback).performClick();
        Activity byUri = startNext(main);
        assertTrue(byUri instanceof MakeComplaintsActivity);
        // Small.getUri gives the URI the activity was opened by, here customer.
        assertEquals("customer", Small.getUri(byUri).toString());
    }
}
