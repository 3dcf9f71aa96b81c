/*
 * Callbacks for showing a UserBean returned after a change and for leaving the screen.
 */
package com.selrolor.tflower.app.mine.view;

import com.selrolor.tflower.app.mine.bean.UserBean;

public interface ChangeUserInfoView {
    void showChangeData(UserBean userBean);

    void jump();
}
