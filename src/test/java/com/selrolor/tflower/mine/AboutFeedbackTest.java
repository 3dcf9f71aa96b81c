/*
 * Tests the about screen, the statement web view and feedback, each reached from the mine tab
 * through tapAndOpen. The web view test keeps the shadow's history itself, pushing every load the
 * client accepts, so that key back has an earlier entry to step to while the title back button
 * closes the screen outright. The feedback test checks client-side refusal first, then a
 * successful submission as seen by the test server.
 */
package com.selrolor.tflower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.activity.ShowWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class AboutFeedbackTest extends MineTestBase {

    /**
     * Back arrow of the shared title bar from the base library, not of the mine module.
     */
    private static final int TITLE_BACK = com.selrolor.tflower.lib.base.R.id.iv_back;

    @Test
    public void aboutShowsVersionRatesAndOpensStatement() throws Exception {
        Activity about = tapAndOpen(mineTab(), R.id.ll_about);
        assertTrue(texts(about).contains("关于听花"));
        assertEquals("1.0", text(about, R.id.tv_app_version));
        about.findViewById(R.id.rl_Praise).performClick();
        Intent market = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Rating opens a market URI for the app's own package.
        assertEquals("market://details?id=" + about.getPackageName(), market.getDataString());
        Activity web = tapAndOpen(about, R.id.rl_declarator);
        assertTrue(web instanceof ShowWebViewActivity);
        assertEquals("http://www.baidu.com", shadowOf((WebView) web.findViewById(R.id.wab_show_webview)).getLastLoadedUrl());
    }

    @Test
    public void webViewFollowsLinksInPlaceStepsBackAndTitleBackCloses() throws Exception {
        Activity about = tapAndOpen(mineTab(), R.id.ll_about);
        Activity web = tapAndOpen(about, R.id.rl_declarator);
        WebView view = web.findViewById(R.id.wab_show_webview);
        ShadowWebView page = shadowOf(view);
        page.pushEntryToHistory("http://www.baidu.com");
        String link = "http://www.baidu.com/statement";
        // Returning true means the client loads the link in this web view itself, recorded as the
        // last loaded URL.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, page.getLastLoadedUrl());
        page.pushEntryToHistory(link);

        // With two history entries, key back steps to the first URL instead of finishing.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("http://www.baidu.com", view.getOriginalUrl());
        // Another link is loaded so that history could still go back; the title back button must
        // finish even then.
        page.getWebViewClient().shouldOverrideUrlLoading(view, link);
        page.pushEntryToHistory(link);
        web.findViewById(TITLE_BACK).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void feedbackCountsClearsAndSubmitsFromTitle() throws Exception {
        logInAs("10001");
        MainActivity main = mineTab();
        Activity feedback = tapAndOpen(main, R.id.ll_feedback);
        // Submit sits in the title bar's operation slot.
        int submit = com.selrolor.tflower.lib.base.R.id.tv_ope;
        assertEquals("提交", text(feedback, submit));
        type(feedback, R.id.et_select_content, "送花很准时，包装也很漂亮");
        // The counter shows characters left: 12 typed out of 300 leaves 288.
        assertEquals("288", text(feedback, R.id.tv_et_count));
        // This icon empties the text, and the counter returns to 300.
        feedback.findViewById(R.id.iv_select_voice).performClick();
        assertEquals("", text(feedback, R.id.et_select_content));
        assertEquals("300", text(feedback, R.id.tv_et_count));
        feedback.findViewById(submit).performClick();
        waitToast("请输入反馈内容");
        // Empty content is refused before any request, so the server holds no complaint.
        assertTrue(server.complaints().isEmpty());

        type(feedback, R.id.et_select_content, "希望增加更多花束款式");
        feedback.findViewById(submit).performClick();
        waitFinished(feedback);
        waitToast("提交成功，感谢您的反馈");
        // The complaint carries the typed text and the logged-in user's id.
        assertEquals("希望增加更多花束款式", server.complaints().get(0).getString("Content"));
        assertEquals("10001", server.complaints().get(0).getString("UserId"));
    }
}
