package com.selrolor.tflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Smoke test of the resource pipeline (to be removed once job tests read the package). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipelineSmokeTest {

    @Test
    public void libResourcesResolve() {
        Context ctx = RuntimeEnvironment.getApplication();
        View title = LayoutInflater.from(ctx).inflate(com.selrolor.tflower.lib.base.R.layout.layout_common_title, null);
        assertTrue(title.findViewById(com.selrolor.tflower.lib.base.R.id.tv_title) instanceof TextView);
        assertTrue(title.findViewById(com.selrolor.tflower.lib.base.R.id.iv_back) instanceof ImageView);
        assertTrue(title.findViewById(com.selrolor.tflower.lib.base.R.id.ll_back) instanceof LinearLayout);
        assertEquals(0xff333333, ctx.getResources().getColor(0x79030001));
    }
}
