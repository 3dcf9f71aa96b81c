/*
 * Shows one screen that either creates a staff member or shows and edits an existing one,
 * depending on whether a staffId extra was passed. The state views report edits through the two
 * onContentChange methods, which recompute the modified flag and, in edit mode, copy the value
 * into the loaded StaffInfoBean; the date, role, sex and photo pickers feed their results in the
 * same way. Three UploadPictureBean slots hold the header and two ID images, and picking a photo
 * marks its slot for upload under a new name. Saving first uploads every marked slot on its own
 * thread, then calls addOrUpdateStaff once onSuccess has counted them all; add mode sends the
 * field text to addStaff, edit mode sends the edited bean to updateStaff, and each success returns
 * to the staff list. Stored permission flags decide whether edits, deletion and password reset are
 * wired up at all.
 */
package com.selrolor.tflower.app.employeemanage.activity.staff;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrolor.dialogtool.DialogTool;
import com.selrolor.selectimage.libray.utils.PhotoUtils;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.bean.StaffInfoBean;
import com.selrolor.tflower.app.employeemanage.bean.UploadPictureBean;
import com.selrolor.tflower.app.employeemanage.presenter.IRoleListPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.IStaffInfoPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.RoleListPresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.StaffInfoPresenterImpl;
import com.selrolor.tflower.app.employeemanage.utils.ActivityUtils;
import com.selrolor.tflower.app.employeemanage.utils.StringUtils;
import com.selrolor.tflower.app.employeemanage.view.RoleListView;
import com.selrolor.tflower.app.employeemanage.view.StaffInfoView;
import com.selrolor.tflower.app.employeemanage.widget.RolePopWindow;
import com.selrolor.tflower.app.employeemanage.widget.SelectDatePopWindow;
import com.selrolor.tflower.app.employeemanage.widget.SimplePopWindow;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.OssUtil;
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.base.widget.statechangeview.EditTextStateView;
import com.selrolor.tflower.lib.base.widget.statechangeview.TextStateView;
import com.selrolor.tflower.lib.util.BitmapUtil;
import com.selrolor.tflower.lib.util.KeyBoardUtils;
import com.selrolor.tflower.lib.util.StringUtil;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加或查看员工
 */
public class AddStaffCustomActivity extends BaseActivity<IStaffInfoPresenter> implements
        RoleListView, EditTextStateView.OnConetentChangeListener, TextStateView.OnConetentChangeListener, StaffInfoView, View
        .OnClickListener, SelectDatePopWindow.OnTimeResultListener,
        RolePopWindow.OnRoleResultListener, SimplePopWindow.OnSimpleResultListener, OssUtil.SuccessListener {
    /**
     * Paths picked for the header slot. The list is handed to the photo picker on each tap,
     * replaced by the picker's result in onActivityResult, and emptied when the header is removed.
     */
    private ArrayList<String> imageHead = new ArrayList<>();
    /**
     * Same role as imageHead, for the zmImgBean slot; picker request 68 fills it.
     */
    private ArrayList<String> imageZm = new ArrayList<>();
    /**
     * Same role as imageHead, for the fmImgBean slot; picker request 69 fills it.
     */
    private ArrayList<String> imageFm = new ArrayList<>();
    /**
     * True when no staffId came with the intent; it chooses add mode over view/edit mode
     * throughout the screen.
     */
    private boolean isAddStaff;

    private FitTextView tv_base_info_tip;
    private FitTextView tv_login_password_tip;
    private FitTextView tv_id_info_tip;
    private EditTextStateView et_em_name;
    private EditTextStateView et_login_num;
    private EditTextStateView et_login_pass;
    private TextStateView tv_select_role;
    private TextStateView tv_select_city;
    private TextStateView tv_select_store;
    private TextStateView tv_select_entrytime;
    private EditTextStateView et_em_phone;
    private TextStateView tv_select_sex;
    private TextStateView tv_select_birthday;
    private EditTextStateView et_em_address;
    private EditTextStateView et_em_IDCode;
    private TextStateView tv_select_IDtype;
    private TextStateView tv_select_headerimage;
    private TextStateView tv_select_IdImage;
    private FitTextView tv_delete;
    private ImageView iv_staffheader_image;
    private ImageView iv_header_remove;

    private ImageView iv_idZm_image;
    private ImageView iv_idFm_image;
    private ImageView iv_idfm_remove;
    private ImageView iv_idZm_remove;

    private SelectDatePopWindow selectDatePopWindow;
    private RolePopWindow rolePopWindow;
    private IRoleListPresenter roleListPresenter;

    private RelativeLayout rl_resetpass;
    private FitTextView tv_reset;

    private boolean isHaveModifyPermission;              //是否有修改权限
    private boolean isHaveResetPasswordPermission;   // 是否有重置密码权限

    /**
     * Upload slot for the header image. In edit mode its upload name starts as the stored url, so
     * an untouched image is sent back unchanged.
     */
    private UploadPictureBean headerBean;
    private UploadPictureBean zmImgBean;
    private UploadPictureBean fmImgBean;
    private String staffId;
    /**
     * Record loaded in edit mode and edited in place by the change callbacks. It stays null in add
     * mode, and addOrUpdateStaff skips the update while it is null.
     */
    private StaffInfoBean staffInfoBean;
    /**
     * Values are 0 for birthday, 1 for entry time and 2 for sex, set in onClickSelect before a
     * pop-up shows and read by onTimeResult and onSimpleResult.
     */
    private int selectType;   //选择方式

    private SimplePopWindow simplePopWindow;
    /**
     * Holds headerBean, zmImgBean and fmImgBean at indices 0, 1 and 2, in the order initData adds
     * them; the save branch of onClick reads those indices directly.
     */
    private List<UploadPictureBean> uploadPictureBeanList = new ArrayList<>();
    /**
     * Upload names reported by onSuccess during the current save; only the count is read, and it
     * is cleared when a save starts uploading.
     */
    private List<String> imagename = new ArrayList<>();
    /**
     * Number of uploads started by the last save. onSuccess compares it with the number of names
     * received so far.
     */
    private int upLoadImgNum;

    /**
     * Role id passed to addStaff and copied into staffInfoBean by modifyStaffInfo. It starts from
     * the loaded record in edit mode and changes when a role is picked.
     */
    private String roleID;
    /**
     * Last result of modifyTitleOpe; the back button reads it to decide whether to ask before
     * leaving.
     */
    boolean isModify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_staff_custom;
    }

    @Override
    public void initBefore() {
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats both
        // null and "" as empty, so either case opens add mode.
        staffId = getIntent().getStringExtra("staffId");
        isAddStaff = TextUtils.isEmpty(staffId);
        // Each permission flag is true only when the stored int equals 1. A missing key reads as
        // the default 0 and means no permission.
        isHaveModifyPermission = 1 == (int) SharedPreferenceUtil.get(currActivity, "share_key_b30012",
                0);
        isHaveResetPasswordPermission = 1 == (int) SharedPreferenceUtil.get(currActivity,
                "share_key_b30015", 0);
    }

    @Override
    protected void initView() {

        // Views are looked up by id here. The three pop-up windows built below get their result
        // listeners only in addListener, and only with modify permission.
        tv_base_info_tip = getView(R.id.tv_base_info_tip);
        tv_login_password_tip = getView(R.id.tv_login_password_tip);
        tv_id_info_tip = getView(R.id.tv_id_info_tip);

        et_em_name = getView(R.id.et_em_name);
        et_login_num = getView(R.id.et_login_num);
        et_login_pass = getView(R.id.et_login_pass);
        tv_select_role = getView(R.id.tv_select_role);
        tv_select_city = getView(R.id.tv_select_city);
        tv_select_store = getView(R.id.tv_select_store);
        tv_select_entrytime = getView(R.id.tv_select_entrytime);
        et_em_phone = getView(R.id.et_em_phone);
        tv_select_sex = getView(R.id.tv_select_sex);
        tv_select_birthday = getView(R.id.tv_select_birthday);
        et_em_address = getView(R.id.et_em_address);
        et_em_IDCode = getView(R.id.et_em_IDCode);
        tv_select_IDtype = getView(R.id.tv_select_IDtype);
        tv_select_headerimage = getView(R.id.tv_select_headerimage);
        tv_delete = getView(R.id.tv_delete);
        iv_staffheader_image = getView(R.id.iv_staffheader_image);
        iv_header_remove = getView(R.id.iv_header_remove);

        rl_resetpass = getView(R.id.rl_resetpass);
        tv_reset = getView(R.id.tv_reset);

        iv_idZm_image = getView(R.id.iv_idZm_image);
        iv_idZm_remove = getView(R.id.iv_idZm_remove);
        iv_idFm_image = getView(R.id.iv_idFm_image);
        iv_idfm_remove = getView(R.id.iv_idfm_remove);
        tv_select_IdImage = getView(R.id.tv_select_IdImage);

        // One date window serves both entry time and birthday; selectType tells onTimeResult which
        // field a picked date belongs to.
        selectDatePopWindow = new SelectDatePopWindow(currActivity, tv_select_entrytime);
        rolePopWindow = new RolePopWindow(currActivity, tv_select_role);
        simplePopWindow = new SimplePopWindow(currActivity, tv_select_sex);

    }

    @Override
    protected void addListener() {
        // Back is always wired. Everything else is wired only with modify permission, so without
        // it save, delete, reset and image taps do nothing, and no field reports changes, which
        // keeps isModify false.
        ll_back.setOnClickListener(this);
        if (isHaveModifyPermission) {
            tv_ope.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
            tv_reset.setOnClickListener(this);

            iv_staffheader_image.setOnClickListener(this);
            iv_idZm_image.setOnClickListener(this);
            iv_idZm_remove.setOnClickListener(this);
            iv_idFm_image.setOnClickListener(this);
            iv_idfm_remove.setOnClickListener(this);
            iv_header_remove.setOnClickListener(this);

            et_em_name.setConetentChangeListener(this);
            et_login_num.setConetentChangeListener(this);
            et_login_pass.setConetentChangeListener(this);
            tv_select_role.setConetentChangeListener(this);
            tv_select_city.setConetentChangeListener(this);
            tv_select_store.setConetentChangeListener(this);
            tv_select_entrytime.setConetentChangeListener(this);
            et_em_phone.setConetentChangeListener(this);
            tv_select_sex.setConetentChangeListener(this);
            tv_select_birthday.setConetentChangeListener(this);
            et_em_address.setConetentChangeListener(this);
            et_em_IDCode.setConetentChangeListener(this);
            tv_select_IDtype.setConetentChangeListener(this);
            tv_select_headerimage.setConetentChangeListener(this);
            tv_select_IdImage.setConetentChangeListener(this);


            selectDatePopWindow.setOnTimeResultListener(this);
            rolePopWindow.setOnRoleResultListener(this);
            simplePopWindow.setOnRoleResultListener(this);
        }
    }

    @Override
    protected IStaffInfoPresenter onCreatePresenter() {
        return new StaffInfoPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Sets each row's title, hint and starting content, then configures the screen for add or
        // edit mode.
        et_em_name.getTv_title().setText(R.string.text_em_name);
        et_em_name.setHint(R.string.text_em_hint_name);
        et_login_num.getTv_title().setText(R.string.text_em_login_num);
        et_login_num.setHint(R.string.text_em_hint_num);
        et_login_pass.getTv_title().setText(R.string.text_em_login_pass);
        et_login_pass.setHint(R.string.text_em_hint_pass);
        // Masks the password as it is typed.
        et_login_pass.getEdit_input().setTransformationMethod(PasswordTransformationMethod.getInstance());
        tv_select_role.getTv_title().setText(R.string.text_em_role);
        tv_select_role.setInitContent(getString(R.string.text_em_hint_role));
        tv_select_role.setChangeResultContent(getString(R.string.text_em_hint_role));
        tv_select_city.getTv_title().setText(R.string.text_em_city);
        tv_select_city.setInitContent(getString(R.string.text_em_hint_city));
        tv_select_city.setChangeResultContent(getString(R.string.text_em_hint_city));
        tv_select_store.getTv_title().setText(R.string.text_em_store);
        tv_select_store.setInitContent(getString(R.string.text_em_hint_store));
        tv_select_store.setChangeResultContent(getString(R.string.text_em_hint_store));
        tv_select_entrytime.getTv_title().setText(R.string.text_em_EntryTime);
        tv_select_entrytime.setInitContent(getString(R.string.text_em_hint_EntryTime));
        tv_select_entrytime.setChangeResultContent(getString(R.string.text_em_hint_EntryTime));
        tv_select_sex.getTv_title().setText(R.string.text_em_sex);
        // Sex starts as "女"; addOrUpdateStaff maps any text other than "男" to "0", so an untouched
        // add form sends "0".
        tv_select_sex.setInitContent("女");
        tv_select_sex.setChangeResultContent("女");
        tv_select_birthday.getTv_title().setText(R.string.text_em_birthday);
        tv_select_birthday.setInitContent(getString(R.string.text_em_hint_birthday));
        tv_select_birthday.setChangeResultContent(getString(R.string.text_em_hint_birthday));
        et_em_address.getTv_title().setText(R.string.text_em_address);
        et_em_address.setHint(R.string.text_em_hint_address);
        tv_select_IDtype.getTv_title().setText(R.string.text_em_Certificates_type);
        tv_select_IDtype.setInitContent(getString(R.string.text_em_hint_Certificates_type));
        tv_select_IDtype.setChangeResultContent(getString(R.string.text_em_hint_Certificates_type));
        // 证件类型隐藏右侧箭头
        tv_select_IDtype.getIv_arrow().setVisibility(View.GONE);
        et_em_IDCode.getTv_title().setText(R.string.text_em_Certificates_code);
        et_em_IDCode.setHint(R.string.text_em_hint_Certificates_code);
        et_em_phone.getTv_title().setText(R.string.text_em_phone);
        et_em_phone.setHint(R.string.text_em_hint_phone);
        // Restricts the phone field to the numeric keyboard.
        et_em_phone.getEdit_input().setInputType(InputType.TYPE_CLASS_NUMBER);

        tv_select_headerimage.getTv_title().setText(R.string.text_em_headerimage);
        // The image rows start with no text. Their content is set later from stored urls in
        // showStaffInfoData or from picked images in onActivityResult.
        tv_select_headerimage.setInitContent("");
        tv_select_headerimage.setChangeResultContent("");
        tv_select_headerimage.getIv_arrow().setVisibility(View.GONE);

        tv_select_IdImage.getTv_title().setText(R.string.text_em_Certificates_img);
        tv_select_IdImage.setInitContent("");
        tv_select_IdImage.setChangeResultContent("");
        tv_select_IdImage.getIv_arrow().setVisibility(View.GONE);

        // The role list is fetched in both modes; showRoleData loads it into rolePopWindow.
        roleListPresenter = new RoleListPresenterImpl(this);
        roleListPresenter.getRoleList(Constant.userId);


        // Add mode shows the password field and hides delete, reset and the three remove buttons,
        // because nothing is stored yet to delete, reset or remove.
        if (isAddStaff) {
            tv_title.setText(R.string.text_add_staff);
            et_login_pass.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            rl_resetpass.setVisibility(View.GONE);

            iv_header_remove.setVisibility(View.GONE);
            iv_idZm_remove.setVisibility(View.GONE);
            iv_idfm_remove.setVisibility(View.GONE);
        } else {
            tv_title.setText(R.string.text_staff);
            rl_resetpass.setVisibility(View.VISIBLE);
            et_login_pass.setVisibility(View.GONE);
            // Edit mode hides the password field, where reset takes its place, and requests the
            // record that showStaffInfoData uses to fill the form.
            basePresenter.getStaffInfo(staffId);

            // Without modify permission the section tips are greyed out and every field is made
            // read-only; setEditable receives the flag, which is false in this branch.
            if (!isHaveModifyPermission) {
                tv_base_info_tip.setTextColor(UIUtils.getColor(R.color.color_333333_50));
                tv_login_password_tip.setTextColor(UIUtils.getColor(R.color.color_333333_50));
                tv_id_info_tip.setTextColor(UIUtils.getColor(R.color.color_333333_50));
                tv_reset.setBackgroundResource(R.drawable.bg_gray_50_radius30);

                et_em_name.setEditable(isHaveModifyPermission);
                et_login_num.setEditable(isHaveModifyPermission);
                et_login_pass.setEditable(isHaveModifyPermission);
                tv_select_role.setEditable(isHaveModifyPermission);
                tv_select_city.setEditable(isHaveModifyPermission);
                tv_select_store.setEditable(isHaveModifyPermission);
                tv_select_entrytime.setEditable(isHaveModifyPermission);
                et_em_phone.setEditable(isHaveModifyPermission);
                tv_select_sex.setEditable(isHaveModifyPermission);
                tv_select_birthday.setEditable(isHaveModifyPermission);
                et_em_address.setEditable(isHaveModifyPermission);
                et_em_IDCode.setEditable(isHaveModifyPermission);
                tv_select_IDtype.setEditable(isHaveModifyPermission);
                tv_select_headerimage.setEditable(isHaveModifyPermission);
                tv_select_IdImage.setEditable(isHaveModifyPermission);
            }
        }

        // One bean per image slot, added in the order header, zm, fm that the save path's index
        // checks depend on.
        headerBean = new UploadPictureBean();
        zmImgBean = new UploadPictureBean();
        fmImgBean = new UploadPictureBean();

        uploadPictureBeanList.add(headerBean);
        uploadPictureBeanList.add(zmImgBean);
        uploadPictureBeanList.add(fmImgBean);
    }


    @Override
    public void showRoleData(List<RoleBean> roleBeanList) {
        // A null list leaves the role window as it was.
        if (roleBeanList != null) {
            rolePopWindow.setData(roleBeanList);
        }
    }

    /**
     * Sets isModify to true when any of the fifteen state views reports a change. It then passes
     * that result to setModify only in add mode or with modify permission. Both onContentChange
     * methods call it.
     */
    private void modifyTitleOpe() {
        isModify = (et_em_name.isChangeState() ||
                et_login_num.isChangeState() ||
                et_login_pass.isChangeState() ||
                tv_select_role.isChangeState() ||
                tv_select_city.isChangeState() ||
                tv_select_store.isChangeState() ||
                tv_select_entrytime.isChangeState() ||
                et_em_phone.isChangeState() ||
                tv_select_sex.isChangeState() ||
                tv_select_birthday.isChangeState() ||
                et_em_address.isChangeState() ||
                et_em_IDCode.isChangeState() ||
                tv_select_IDtype.isChangeState() ||
                tv_select_headerimage.isChangeState() ||
                tv_select_IdImage.isChangeState());

        setModify(isModify && (isAddStaff || isHaveModifyPermission));
    }

    @Override
    public void showStaffInfoData(StaffInfoBean staffBean) {
        // Stored even when null, in which case later edits are not mirrored and a save sends
        // nothing.
        this.staffInfoBean = staffBean;
        // Each field is seeded from the record, and roleID keeps the stored role so a save without
        // picking a new role sends the existing one.
        if (staffBean != null) {
            //角色ID
            roleID = staffBean.getSys_OrgId();
            //姓名
            et_em_name.setInitContent(staffBean.getUserName());
            // 登录号
            et_login_num.setInitContent(staffBean.getAccount());
            // 角色
            tv_select_role.setInitContent(staffBean.getName());
            tv_select_role.setChangeResultContent(staffBean.getName());
            // 入职时间
            if (TextUtils.isEmpty(staffBean.getEntryTime())) {
                // An empty entry time falls back to the hint text used in add mode.
                tv_select_entrytime.setInitContent(getString(R.string.text_em_hint_EntryTime));
                tv_select_entrytime.setChangeResultContent(getString(R.string.text_em_hint_EntryTime));
            } else {
                tv_select_entrytime.setInitContent(staffBean.getEntryTime());
                tv_select_entrytime.setChangeResultContent(staffBean.getEntryTime());
            }
            // 电话
            et_em_phone.setInitContent(staffBean.getUserPhone());
            // 性别
            tv_select_sex.setInitContent("1".equals(staffBean.getSex()) ? "男" : "女");
            // A sex of "1" shows "男"; any other value, including null, shows "女".
            tv_select_sex.setChangeResultContent("1".equals(staffBean.getSex()) ? "男" : "女");
            // 生日
            if (TextUtils.isEmpty(staffBean.getBirthday())) {
                tv_select_birthday.setInitContent(getString(R.string.text_em_hint_birthday));
                tv_select_birthday.setChangeResultContent(getString(R.string.text_em_hint_birthday));
            } else {
                tv_select_birthday.setInitContent(staffBean.getBirthday());
                tv_select_birthday.setChangeResultContent(staffBean.getBirthday());
            }
            //员工地址
            et_em_address.setInitContent(staffBean.getAddress());
            //证件类型
            tv_select_IDtype.setInitContent("身份证");
            tv_select_IDtype.setChangeResultContent("身份证");
            //证件号码
            et_em_IDCode.setInitContent(staffBean.getDocumentNumber());
            //员工头像url
            if (!TextUtils.isEmpty(staffBean.getHeadImgUrl())) {
                // A stored url marks the slot as not needing upload and keeps the url as its
                // upload name. addOrUpdateStaff then writes the same url back unless the image is
                // replaced or removed.
                headerBean.setNeedUpload(false);
                headerBean.setUpLoadName(staffBean.getHeadImgUrl());
                Glide.with(currActivity)
                        .load(staffBean.getHeadImgUrl())
                        .placeholder(R.mipmap.iv_list_default)
                        .error(R.mipmap.iv_list_default)
                        .crossFade()
                        .into(iv_staffheader_image);
                iv_header_remove.setVisibility(View.VISIBLE);
            } else {
                // With no stored header url, the remove button stays hidden.
                iv_header_remove.setVisibility(View.GONE);
            }

            //获取身份证正面url
            if (!TextUtils.isEmpty(staffBean.getDocumentZImgUrl())) {
                // The ID images follow the same rule as the header: a stored url is kept as the
                // upload name and the remove button is shown.
                zmImgBean.setNeedUpload(false);
                zmImgBean.setUpLoadName(staffBean.getDocumentZImgUrl());
                Glide.with(currActivity)
                        .load(staffBean.getDocumentZImgUrl())
                        .placeholder(R.mipmap.ic_card_default)
                        .error(R.mipmap.ic_card_default)
                        .crossFade()
                        .into(iv_idZm_image);
                iv_idZm_remove.setVisibility(View.VISIBLE);
            } else {
                iv_idZm_remove.setVisibility(View.GONE);
            }
            //获取身份证反面url
            if (!TextUtils.isEmpty(staffBean.getDocumentFImgUrl())) {
                fmImgBean.setNeedUpload(false);
                fmImgBean.setUpLoadName(staffBean.getDocumentFImgUrl());
                Glide.with(currActivity)
                        .load(staffBean.getDocumentFImgUrl())
                        .placeholder(R.mipmap.ic_card_default)
                        .error(R.mipmap.ic_card_default)
                        .crossFade()
                        .into(iv_idFm_image);
                iv_idfm_remove.setVisibility(View.VISIBLE);
            } else {
                iv_idfm_remove.setVisibility(View.GONE);
            }

            // Delete is shown only when a separate stored flag equals 1. Its click listener still
            // exists only with modify permission.
            tv_delete.setVisibility(1 == (int) SharedPreferenceUtil.get(currActivity,
                    "share_key_b30013", 0) ? View.VISIBLE : View.GONE);

            // The header row takes the stored url, and the ID row takes the two ID urls joined, as
            // both its starting and its current content.
            tv_select_headerimage.setInitContentNoChangeRight(staffBean.getHeadImgUrl());
            tv_select_headerimage.setChangeResultContentNoChangeRight(staffBean.getHeadImgUrl());

            tv_select_IdImage.setInitContentNoChangeRight(staffBean.getDocumentZImgUrl() + staffBean.getDocumentFImgUrl());
            tv_select_IdImage.setChangeResultContentNoChangeRight(staffBean.getDocumentZImgUrl() + staffBean.getDocumentFImgUrl());

        }
    }

    @Override
    public void addStaffSuccess() {
        // Each success callback returns to the staff list and closes this screen.
        ActivityUtils.toStaffList(currActivity);
        finish();
    }

    @Override
    public void updateStaffSuccess() {
        ActivityUtils.toStaffList(currActivity);
        finish();
    }

    @Override
    public void deleteStaffSuccess() {
        ActivityUtils.toStaffList(currActivity);
        finish();
    }


    @Override
    public void resetPassSuccess() {
        // A reset only shows a toast; the form stays open.
        UIUtils.showToastShort("重置密码成功");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Asks before leaving only when something changed and edits count (add mode or
                // modify permission); otherwise the screen closes at once.
                if (isModify && (isAddStaff || isHaveModifyPermission)) {
                    isback();
                } else {
                    finish();
                }
                break;
            case R.id.tv_ope:
                // Indices 0, 1 and 2 are the header, zm and fm slots. When none is marked for
                // upload, the save goes straight to addOrUpdateStaff.
                if (uploadPictureBeanList.get(0).isNeedUpload() || uploadPictureBeanList.get(1).isNeedUpload()
                        || uploadPictureBeanList.get(2).isNeedUpload()) {
                    // One worker thread per image that needs uploading. The counter rises before
                    // each thread starts, and onSuccess compares against it. Both counts start
                    // again on each save, so a save after a failed upload can still submit.
                    upLoadImgNum = 0;
                    imagename.clear();
                    for (int i = 0; i < uploadPictureBeanList.size(); i++) {
                        final UploadPictureBean uploadPictureBean = uploadPictureBeanList.get(i);
                        if (uploadPictureBean.isNeedUpload()) {
                            upLoadImgNum++;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    // Reads the picked file at getLocalName into bytes on the
                                    // worker thread, which keeps the read off the UI thread.
                                    byte[] image = BitmapUtil.getImage(uploadPictureBean
                                            .getLocalName(), 800, 480);
                                    String imageName = uploadPictureBean.getUpLoadName();
                                    // Uploads under the key "User/" plus the slot's new upload
                                    // name, with this activity as listener so that onSuccess or
                                    // onFailure follows.
                                    OssUtil.getInstace().asyncPutObjectFromLocalBytes
                                            ("User/" + imageName, image, imageName,
                                                    AddStaffCustomActivity.this);
                                }
                            }).start();
                        }
                    }
                } else {
                    addOrUpdateStaff();
                }
                break;
            case R.id.tv_delete:
                // Deletion waits for the dialog's confirm button; deleteStaffSuccess then returns
                // to the list.
                DialogTool.showNormalDialog(currActivity, "确定删除员工?", new DialogTool
                        .OnBtnClickLister() {

                    @Override
                    public void onBtnClick(View v) {
                        basePresenter.delStaff(staffId);
                    }
                });
                break;
            case R.id.tv_reset:
                // Reset also needs the separate reset flag. Without it the tap does nothing, even
                // with modify permission.
                if (isHaveResetPasswordPermission) {
                    DialogTool.showNormalDialog(currActivity, getString(R.string.text_retpass_tip), new
                            DialogTool
                                    .OnBtnClickLister() {

                        @Override
                        public void onBtnClick(View v) {
                            basePresenter.resetPass(staffId);
                        }
                    });
                }
                break;
            case R.id.iv_staffheader_image:
                // Request codes 66, 68 and 69 pair each picker call with its branch in
                // onActivityResult.
                PhotoUtils.showTakePhoto(currActivity, false, imageHead, 66);
                break;
            case R.id.iv_header_remove:
                // Removing the header resets the preview to the default image, empties the upload
                // name and clears the upload mark. A later save then neither uploads this slot nor
                // keeps its old url.
                iv_staffheader_image.setImageResource(R.mipmap.iv_em_headerimage);
                iv_header_remove.setVisibility(View.GONE);
                headerBean.setUpLoadName("");
                headerBean.setNeedUpload(false);
                imageHead.clear();
                tv_select_headerimage.setChangeResultContent(headerBean.getUpLoadName());
                break;
            case R.id.iv_idZm_image:
                PhotoUtils.showTakePhoto(currActivity, false, imageZm, 68);
                break;
            case R.id.iv_idZm_remove:
                iv_idZm_image.setImageResource(R.mipmap.iv_id_image_zm);
                iv_idZm_remove.setVisibility(View.GONE);
                zmImgBean.setUpLoadName("");
                zmImgBean.setNeedUpload(false);
                imageZm.clear();
                tv_select_IdImage.getTv_select().setVisibility(View.INVISIBLE);
                // The ID row's result becomes the two upload names joined. With zm now "" and fm
                // "b.jpg" it is "b.jpg", and with both empty it is "".
                tv_select_IdImage.setChangeResultContent("null".equals(zmImgBean.getUpLoadName() +
                        fmImgBean.getUpLoadName()) ? "" : (zmImgBean.getUpLoadName() +
                        fmImgBean.getUpLoadName()));
                break;
            case R.id.iv_idFm_image:
                PhotoUtils.showTakePhoto(currActivity, false, imageFm, 69);
                break;
            case R.id.iv_idfm_remove:
                iv_idFm_image.setImageResource(R.mipmap.iv_id_image_fm);
                iv_idfm_remove.setVisibility(View.GONE);
                fmImgBean.setUpLoadName("");
                fmImgBean.setNeedUpload(false);
                imageFm.clear();
                tv_select_IdImage.getTv_select().setVisibility(View.INVISIBLE);
                // Same as the zm removal: the ID row's result is recomputed from the two upload
                // names, with fm now "".
                tv_select_IdImage.setChangeResultContent("null".equals(zmImgBean.getUpLoadName() +
                        fmImgBean.getUpLoadName()) ? "" : (zmImgBean.getUpLoadName() +
                        fmImgBean.getUpLoadName()));
                break;
            default:
                break;
        }

    }

    private void isback() {
        // The screen closes only when the dialog's confirm button is pressed; otherwise the form
        // stays open.
        DialogTool.showNormalDialog(currActivity, getString(R.string.text_change_tip), new
                DialogTool
                        .OnBtnClickLister() {

            @Override
            public void onBtnClick(View v) {
                finish();
            }
        });
    }

    private void addOrUpdateStaff() {
        // Add mode builds the request from the current view text plus the image upload names. Edit
        // mode sends staffInfoBean, which the change callbacks have kept up to date, once it has
        // loaded.
        if (isAddStaff) {
            // Add mode reads the sex text: "男" becomes "1", and anything else, including the
            // default "女", becomes "0".
            String sex = "男".equals(tv_select_sex.getTv_select().getText().toString()) ? "1" : "0";
            // The ID type row keeps its hint text unless it is changed, and IdType maps any
            // unknown text to "1".
            basePresenter.addStaff(et_em_name.getEdit_input().getText().toString(),
                    et_login_num.getEdit_input().getText().toString(),roleID,
                    et_login_pass.getEdit_input().getText().toString(),
                    tv_select_entrytime.getTv_select().getText().toString(),
                    sex,
                    tv_select_birthday.getTv_select().getText().toString(),
                    et_em_address.getEdit_input().getText().toString(),
                    headerBean.getUpLoadName(),
                    IdType(tv_select_IDtype.getTv_select().getText().toString()),
                    zmImgBean.getUpLoadName(),
                    et_em_IDCode.getEdit_input().getText().toString(),
                    fmImgBean.getUpLoadName(),
                    et_em_phone.getEdit_input().getText().toString());
        } else if (staffInfoBean != null) {
            //添加图片地址更新staffbean
            if ("".equals(headerBean.getUpLoadName())) {
                // Copies each slot's upload name into the record: the url loaded earlier for an
                // untouched image, the generated name for a new one, and "" for a removed one.
                staffInfoBean.setHeadImgUrl("");
            } else {
                staffInfoBean.setHeadImgUrl(headerBean.getUpLoadName());
            }
            if ("".equals(zmImgBean.getUpLoadName())) {
                staffInfoBean.setDocumentZImgUrl("");
            } else {
                staffInfoBean.setDocumentZImgUrl(zmImgBean.getUpLoadName());
            }
            if ("".equals(fmImgBean.getUpLoadName())) {
                staffInfoBean.setDocumentFImgUrl("");
            } else {
                staffInfoBean.setDocumentFImgUrl(fmImgBean.getUpLoadName());
            }
            basePresenter.updateStaff(staffInfoBean);
        }
    }

    @Override
    public void onContentChange(EditTextStateView editTextStateView, boolean isChangeState, String
            changeResultContent) {

        // Both change listeners first recompute the modified flag, then mirror the changed field
        // into staffInfoBean.
        modifyTitleOpe();
        modifyStaffInfo(editTextStateView);
    }


    @Override
    public void onClickSelect(TextStateView textStateView) {
        // Hides the soft keyboard before a pop-up opens over the form, using the name field's
        // input as the view it needs.
        KeyBoardUtils.closeKeybord(et_em_name.getEdit_input(), currActivity);
        switch (textStateView.getId()) {
            case R.id.tv_select_entrytime:
                selectDatePopWindow.setTitle(R.string.text_select_entrytime_tip);
                selectType = 1;
                selectDatePopWindow.show();
                break;
            case R.id.tv_select_sex:
                selectType = 2;
                simplePopWindow.setData(StringUtils.sex);
                simplePopWindow.setTitle("性别");
                simplePopWindow.show();
                break;
            case R.id.tv_select_birthday:
                selectType = 0;
                selectDatePopWindow.setTitle(R.string.text_select_birthday_tip);
                selectDatePopWindow.show();
                break;
            // Role needs no selectType because rolePopWindow reports through its own callback,
            // onRoleResult.
            case R.id.tv_select_role:
                rolePopWindow.setTitle("选择角色");
                rolePopWindow.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onContentChange(TextStateView textStateView, boolean isChangeState, String
            changeResultContent, TextView tv_select) {
        modifyTitleOpe();
        modifyStaffInfo(textStateView);
    }


    private void modifyStaffInfo(View view) {
        // Only edit mode with a loaded record mirrors edits. Add mode reads the views directly in
        // addOrUpdateStaff.
        if (staffInfoBean != null && !isAddStaff) {
            switch (view.getId()) {
                case R.id.et_em_name:
                    staffInfoBean.setUserName(et_em_name.getEdit_input().getText().toString());
                    break;
                case R.id.et_login_num:
                    staffInfoBean.setAccount(et_login_num.getEdit_input().getText().toString());
                    break;
                case R.id.et_login_pass:
                    staffInfoBean.setPassWord(et_login_pass.getEdit_input().getText().toString());
                    break;
                case R.id.tv_select_entrytime:
                    staffInfoBean.setEntryTime(tv_select_entrytime.getTv_select().getText()
                            .toString());
                    break;
                case R.id.et_em_phone:
                    staffInfoBean.setUserPhone(et_em_phone.getEdit_input().getText().toString());
                    break;
                case R.id.tv_select_sex:
                    String sex = "男".equals(tv_select_sex.getTv_select().getText().toString())?"1":"0";
                    staffInfoBean.setSex(sex);
                    break;
                case R.id.tv_select_birthday:
                    staffInfoBean.setBirthday(tv_select_birthday.getTv_select().getText()
                            .toString());
                    break;
                case R.id.et_em_address:
                    staffInfoBean.setAddress(et_em_address.getEdit_input().getText().toString());
                    break;
                case R.id.tv_select_IDtype:
                    staffInfoBean.setDocumentType(IdType(tv_select_IDtype.getTv_select().getText().toString()));
                    break;
                case R.id.et_em_IDCode:
                    staffInfoBean.setDocumentNumber(et_em_IDCode.getEdit_input().getText().toString());
                    break;
                case R.id.tv_select_role:
                    // Copies roleID into the record; onRoleResult also writes the picked id
                    // straight into the record.
                    staffInfoBean.setSys_OrgId(roleID);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgress() {
        hiddenProgressDialog();
    }

    /**
     * Maps a document type name to its code: "身份证" gives "1", "军官证" gives "2" and "驾驶证" gives "3".
     * Any other text, including null or the hint, gives "1".
     */
    public String IdType(String IDString){
        String idType = "1";
        if ("身份证".equals(IDString)){
            idType = "1";
        }else if ("军官证".equals(IDString)){
            idType = "2";
        }else if ("驾驶证".equals(IDString)){
            idType = "3";
        }
        return idType;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 66:
                // The picker returns its paths as a serializable "outputList"; with no data or no
                // list, nothing changes.
                if (data != null && data.getSerializableExtra("outputList") != null) {
                    imageHead = (ArrayList<String>) data.getSerializableExtra("outputList");
                    if (imageHead.size() > 0) {
                        // When more than one path comes back, the first is dropped and the next
                        // one is used, so [a, b] leaves b.
                        if (imageHead.size() > 1) {
                            imageHead.remove(0);
                        }
                        tv_select_headerimage.setChangeResultContentNoChangeRight(imageHead.get(0));
                        iv_header_remove.setVisibility(View.VISIBLE);
                        Glide.with(currActivity)
                                .load(new File(imageHead.get(0)))
                                .placeholder(R.mipmap.iv_list_default)
                                .error(R.mipmap.iv_list_default)
                                .crossFade()
                                .into(iv_staffheader_image);
                        // Marks the slot for upload from this local path under a new name from
                        // StringUtil.getImgName. The next save uploads the file and sends that
                        // name.
                        headerBean.setLocalName(imageHead.get(0));
                        headerBean.setNeedUpload(true);
                        headerBean.setUpLoadName(StringUtil.getImgName());
                    }
                }
                break;
            case 68:
                if (data != null && data.getSerializableExtra("outputList") != null) {
                    imageZm = (ArrayList<String>) data.getSerializableExtra("outputList");
                    if (imageZm.size() > 0) {
                        if (imageZm.size() > 1) {
                            imageZm.remove(0);
                        }
                        iv_idZm_remove.setVisibility(View.VISIBLE);
                        Glide.with(currActivity)
                                .load(new File(imageZm.get(0)))
                                .crossFade()
                                .into(iv_idZm_image);
                        zmImgBean.setLocalName(imageZm.get(0));
                        zmImgBean.setNeedUpload(true);
                        zmImgBean.setUpLoadName(StringUtil.getImgName());
                        // The ID row's result is the two upload names joined, so a new name on
                        // either side changes it.
                        tv_select_IdImage.setChangeResultContentNoChangeRight(zmImgBean
                                .getUpLoadName() + fmImgBean.getUpLoadName());
                    }
                }
                break;
            case 69:
                if (data != null && data.getSerializableExtra("outputList") != null) {
                    imageFm = (ArrayList<String>) data.getSerializableExtra("outputList");
                    if (imageFm.size() > 0) {
                        if (imageFm.size() > 1) {
                            imageFm.remove(0);
                        }
                        iv_idfm_remove.setVisibility(View.VISIBLE);
                        Glide.with(currActivity)
                                .load(new File(imageFm.get(0)))
                                .crossFade()
                                .into(iv_idFm_image);
                        fmImgBean.setLocalName(imageFm.get(0));
                        fmImgBean.setNeedUpload(true);
                        fmImgBean.setUpLoadName(StringUtil.getImgName());
                        tv_select_IdImage.setChangeResultContentNoChangeRight(zmImgBean
                                .getUpLoadName() + fmImgBean.getUpLoadName());
                    }
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onTimeResult(String timeStr) {
        // Cases 0 and 1 come from the birthday and entry time branches of onClickSelect; in edit
        // mode the record is also updated directly.
        switch (selectType) {
            case 0:
                tv_select_birthday.setChangeResultContent(timeStr);
                if (!isAddStaff && staffInfoBean != null) {
                    staffInfoBean.setBirthday(timeStr);
                }
                break;
            case 1:
                tv_select_entrytime.setChangeResultContent(timeStr);
                if (!isAddStaff && staffInfoBean != null) {
                    staffInfoBean.setEntryTime(timeStr);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoleResult(RoleBean roleBean) {
        if (roleBean != null) {
            // roleID is used by add mode; in edit mode the record gets the picked id as well.
            tv_select_role.setChangeResultContent(roleBean.getName());
            roleID = roleBean.getId();
            if (!isAddStaff && staffInfoBean != null) {
                staffInfoBean.setSys_OrgId(roleBean.getId());
            }
        }
    }

    @Override
    public void onSimpleResult(String strType) {
        // onClickSelect sets only 2 (sex) of these cases; the new text is stored as "1" for "男"
        // and "0" for anything else.
        switch (selectType) {
            case 2:
                tv_select_sex.setChangeResultContent(strType);
                if (!isAddStaff && staffInfoBean != null) {
                    String sex = "男".equals(tv_select_sex.getTv_select().getText().toString())?"1":"0";
                    staffInfoBean.setSex(sex);
                }
                break;
            case 3:
                tv_select_IDtype.setInitContent(strType);
                tv_select_IDtype.setChangeResultContent(strType);
                if (!isAddStaff && staffInfoBean != null) {
                    staffInfoBean.setDocumentType(IdType(strType));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String imageName) {
        // Only the count of names is used here; the names themselves are not read back.
        imagename.add(imageName);
        // Submit only once every started upload has reported success. For example, picking a new
        // header and a new ID front sets upLoadImgNum to 2, so the second onSuccess triggers the
        // save. onFailure only tells the user, so a failed upload leaves the form unsent until the
        // next save.
        if (imagename.size() == upLoadImgNum) {
            // Runs the save through UIUtils.post instead of inside the upload callback.
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    addOrUpdateStaff();
                }
            });
        }
    }

    @Override
    public void onFailure() {
        // Only shows a toast; imagename and upLoadImgNum keep their values until the next save
        // resets them.
        UIUtils.showToastShort("图片上传失败");
    }
}
