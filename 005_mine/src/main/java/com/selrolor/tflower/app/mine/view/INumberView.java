/*
 * Single callback that receives a MyNumberBean for display.
 */
package com.selrolor.tflower.app.mine.view;

import com.selrolor.tflower.app.mine.bean.MyNumberBean;

public interface INumberView {
    void showNumber(MyNumberBean myNumberBean);
}
