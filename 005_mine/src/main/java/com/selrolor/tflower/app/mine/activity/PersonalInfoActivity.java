/*
 * Lets a signed-in user view and change their profile: avatar, nickname, sex, phone and birthday.
 * Stored values in UserShareUtils fill the screen on every resume, so edits made on other screens
 * show up on return. Sex, birthday and avatar changes all go through the presenter's
 * loadChangeUser with the user id, a field code and the new value. An avatar change runs in three
 * steps: the image picker result arrives, the image is uploaded on a worker thread, and the
 * upload's success callback sends the new image name to the presenter on the main thread. The
 * presenter reports back through showChangeData and jump.
 */
package com.selrolor.tflower.app.mine.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.selrolor.dialogtool.DialogTool;
import com.selrolor.selectimage.libray.utils.PhotoUtils;
import com.selrolor.selectimage.libray.view.ImageSelectorActivity;
import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.app.mine.presenter.ChangeUserInfoPresenter;
import com.selrolor.tflower.app.mine.presenter.ChangeUserInfoPresenterImpl;
import com.selrolor.tflower.app.mine.util.ActivityUtil;
import com.selrolor.tflower.app.mine.util.UserShareUtils;
import com.selrolor.tflower.app.mine.view.ChangeUserInfoView;
import com.selrolor.tflower.app.mine.widget.ReplaceBirthdayPopWindow;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.base.util.OssUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.util.BitmapUtil;
import com.selrolor.tflower.lib.util.StringUtil;
import com.selrolor.tflower.lib.widget.CircularImage;

import java.io.File;
import java.util.ArrayList;

public class PersonalInfoActivity extends BaseActivity<ChangeUserInfoPresenter>
        implements View.OnClickListener,ChangeUserInfoView,OssUtil.SuccessListener, ReplaceBirthdayPopWindow.OnTimeResultListener{
    private RelativeLayout rl_header;
    private RelativeLayout rl_nickname;
    private RelativeLayout rl_sex;
    private RelativeLayout rl_phone;
    private RelativeLayout rl_BirthDay;
    private CircularImage iv_person_header;
    private TextView et_nikename;
    private TextView et_sex;
    private TextView et_phone;
    private TextView et_BirthDay;
    private ReplaceBirthdayPopWindow replaceBirthdayPopWindow;
    private TextView tv_person_info_tip;
    private TextView tv_main_nikename_text_left;
    private TextView tv_sex;
    private TextView tv_mobile;
    private TextView tv_main_BirthDay_text_left;
    private UserShareUtils userShareUtils;
    /**
     * Holds the paths the picker last returned and is handed back to the picker as its current
     * selection. It is replaced as a whole by the result list in onActivityResult.
     */
    ArrayList<String> images;
    private TextView btn_outlogin;
    private ArrayList<String> imageList = new ArrayList<>();
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_info_activity;
    }

    @Override
    protected void initView() {
        tv_sex = (TextView) getView(R.id.tv_sex);
        tv_mobile = (TextView) getView(R.id.tv_mobile);
        rl_header = (RelativeLayout) getView(R.id.rl_header);
        rl_nickname = (RelativeLayout) getView(R.id.rl_nickname);
        rl_sex = (RelativeLayout) getView(R.id.rl_sex);
        rl_phone = (RelativeLayout) getView(R.id.rl_phone);
        rl_BirthDay = (RelativeLayout) getView(R.id.rl_BirthDay);
        iv_person_header= (CircularImage) getView(R.id.iv_person_header);
        et_nikename = (TextView) getView(R.id.et_nikename);
        et_sex = (TextView) getView(R.id.et_sex);
        et_phone= (TextView) getView(R.id.et_phone);
        et_BirthDay= (TextView) getView(R.id.et_BirthDay);
        // Anchored to the birthday row, and it reports the chosen date through onTimeResult once
        // addListener registers this activity.
        replaceBirthdayPopWindow = new ReplaceBirthdayPopWindow(currActivity,rl_BirthDay);
        tv_person_info_tip= (TextView) getView(R.id.tv_person_info_tip);
        tv_main_nikename_text_left= (TextView) getView(R.id.tv_main_nikename_text_left);
        tv_sex= (TextView) getView(R.id.tv_sex);
        tv_mobile= (TextView) getView(R.id.tv_mobile);
        tv_main_BirthDay_text_left= (TextView) getView(R.id.tv_main_BirthDay_text_left);
        // Local store for the user's profile, read in onResume and written in showChangeData and
        // on logout.
        userShareUtils =new UserShareUtils(this);
        btn_outlogin= (TextView) getView(R.id.btn_outlogin);
    }

    @Override
    protected void addListener() {
        rl_header.setOnClickListener(this);
        rl_nickname.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rl_BirthDay.setOnClickListener(this);
        btn_outlogin.setOnClickListener(this);
        replaceBirthdayPopWindow.setOnTimeResultListener(this);
    }


    @Override
    protected ChangeUserInfoPresenter onCreatePresenter() {
        return new ChangeUserInfoPresenterImpl(this);
    }
    @Override
    protected void initData() {
        tv_title.setText("");
        getView(R.id.title).setBackgroundResource(R.color.transparent);
        iv_back.setImageResource(R.drawable.ic_back_black);
        getView(R.id.iv_ope).setVisibility(View.INVISIBLE);
        tv_person_info_tip.getPaint().setFakeBoldText(true);
        tv_main_nikename_text_left.getPaint().setFakeBoldText(true);
        tv_sex.getPaint().setFakeBoldText(true);
        tv_mobile.getPaint().setFakeBoldText(true);
        tv_main_BirthDay_text_left.getPaint().setFakeBoldText(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_header:
                // Opens the photo picker with imageList as the current selection. The chosen path
                // comes back in onActivityResult under ImageSelectorActivity.REQUEST_IMAGE.
                PhotoUtils.showTakePhoto(currActivity,1,false,true,false,true,imageList);
                break;
            case R.id.rl_nickname:
                ActivityUtil.toChangeNickName(currActivity);
                break;
            case R.id.rl_sex:
                // The theme is switched before the sheet is built so that the action sheet created
                // in showPopup uses this style.
                setTheme(R.style.ActionSheetStyleiOS7);
                showPopup();
                break;
            case R.id.rl_phone:
                intent = new Intent(this, BoundPhoneActivity.class);
                if (userShareUtils != null) {
                    // The flag tells the phone screen whether a number is already stored: a
                    // non-empty stored phone gives true, an empty or missing one gives false.
                    intent.putExtra("isBindPhone", TextUtils.isEmpty(userShareUtils.getPhone()) ? false : true);
                }
                startActivity(intent);
                break;
            case R.id.rl_BirthDay:
                // Hides the soft keyboard so it does not cover the date picker.
                hideInputMethod();
                replaceBirthdayPopWindow.show();
                break;
            case R.id.btn_outlogin:
                loginOut();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        DialogTool.showNormalDialog(currActivity, getString(R.string.text_resure_exit_login), new DialogTool.OnBtnClickLister() {
            @Override
            public void onBtnClick(View view) {
                // The global user id is cleared before the stored login data is wiped. Screens
                // that check Constant.userId then see no signed-in user once this activity
                // finishes.
                Constant.userId="";
                userShareUtils.LoginOut();
                finish();
                UIUtils.showToastShort("退出成功");
            }
        });
    }
    /**
     * Writes the sex, head image URL and birthday returned by the presenter into the local store,
     * then refreshes the avatar from the stored URL. An empty URL falls back to the default
     * picture, and a null user changes nothing.
     */
    @Override
    public void showChangeData(UserBean user) {
        if (user != null) {
            userShareUtils.setUserSex(user.getUserSex());
            userShareUtils.setUserHeadImageUrl(user.getUserHeadImageUrl());
            userShareUtils.setBirthDay(user.getBirthDay());
            if(!TextUtils.isEmpty(user.getUserHeadImageUrl())){
                Glide.with(currActivity).load(userShareUtils.getUserHeadImageUrl())
                        .placeholder(R.drawable.bg_default_headimage)
                        .error(R.drawable.bg_default_headimage)
                        .crossFade()
                        .into(iv_person_header);
            }else {
                iv_person_header.setImageResource(R.drawable.bg_default_headimage);
            }
        }
    }

    /**
     * Closes the progress dialog that was opened when an avatar upload began.
     */
    @Override
    public void jump() {
        hiddenProgressDialog();
    }

    /**
     * Offers two choices. Button index 0 sets the first option and index 1 sets the second, each
     * sending field code "2" with its own value. Cancel and dismiss do nothing. The label and the
     * toast update right away, without waiting for the presenter.
     */
    public void showPopup() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(getString(R.string.text_man), getString(R.string.text_woman))
                .setCancelableOnTouchOutside(true)

                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                et_sex.setText(R.string.text_man);
                                basePresenter.loadChangeUser(Constant.userId,"2","1");
                                UIUtils.showToastShort(getString(R.string.text_sex_set_success));
                                break;
                            case 1:
                                et_sex.setText(R.string.text_woman);
                                basePresenter.loadChangeUser(Constant.userId,"2","2");
                                UIUtils.showToastShort(getString(R.string.text_sex_set_success));
                                break;
                        }
                    }
                }).show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ImageSelectorActivity.REQUEST_IMAGE:
                // Only the picker's request code is handled. A missing intent or a missing
                // "outputList" extra leaves imageList unchanged.
                if (data != null && data.getSerializableExtra("outputList") != null) {
                    imageList = (ArrayList<String>) data.getSerializableExtra("outputList");
                    if (imageList.size() > 0) {
                        // When the picker returns more than one path, the first is dropped and the
                        // next one is used. For example ["a","b"] becomes ["b"] and "b" is
                        // uploaded.
                        if (imageList.size() > 1) {
                            imageList.remove(0);
                        }
                        File file = new File(imageList.get(0));
                        if (file.exists()) {
                            showProgressDialog();
                            // Decoding and compressing the bitmap happen off the main thread. The
                            // worker reads imageList.get(0) again, so imageList must not change
                            // until it has run.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    byte[] data = BitmapUtil.Bitmap2Bytes(BitmapFactory.decodeFile(imageList.get(0)));
                                    String uploadImageName = StringUtil.getImgName();
                                    // The object key is "Users/" plus a generated name, and that
                                    // same name is passed on. onSuccess later receives it and
                                    // stores it as the new avatar.
                                    OssUtil.getInstace().asyncPutObjectFromLocalBytes("Users/" + uploadImageName, data,uploadImageName,PersonalInfoActivity.this);
                                }
                            }).start();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from the nickname and phone screens, so
        // the fields always show the latest stored values.
        et_nikename.setText(String.valueOf(userShareUtils.getUserNickName()));
        et_phone.setText(String.valueOf(userShareUtils.getPhone()));
        et_sex.setText(String.valueOf(userShareUtils.getUserSex()));
        et_BirthDay.setText(String.valueOf(userShareUtils.getBirthDay()));
        if(!TextUtils.isEmpty(userShareUtils.getUserHeadImageUrl())){
            Glide.with(currActivity).load(userShareUtils.getUserHeadImageUrl())
                    .placeholder(R.drawable.bg_default_headimage)
                    .error(R.drawable.bg_default_headimage)
                    .crossFade()
                    .into(iv_person_header);
        }else{
            iv_person_header.setImageResource(R.drawable.bg_default_headimage);
        }

    }

    /**
     * A no-argument Handler is bound to the looper of the thread that creates it. Since this field
     * is set up while the activity is built on the main thread, posts land on the main thread.
     */
    Handler handler = new Handler() {
    };
    @Override
    public void onSuccess(final String imagename) {
        // The upload callback may arrive on a background thread, so the presenter call is posted
        // to the main-thread handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                basePresenter.loadChangeUser(Constant.userId,"5",imagename);
            }
        });
    }

    @Override
    public void onFailure() {

    }
    /**
     * 返回输入的生日
     */
    @Override
    public void onTimeResult(String time, String timeType) {
        //阴历
        if (timeType.equals("yin")) {
            LogUtil.e("timeType====" + timeType + "==" + time);
            basePresenter.loadChangeUser(Constant.userId,"8",time);
            UIUtils.showToastShort("生日设置成功");
        } else if (timeType.equals("yang")) {
            LogUtil.e("timeType====" + timeType + "==" + time);
            UIUtils.showToastShort("生日设置成功");
            basePresenter.loadChangeUser(Constant.userId,"7",time);
        }
        et_BirthDay.setText(time);
    }
}
