/*
 * Lets the user type a complaint and submit it through MakeComplaintsPresenter. The title bar's
 * operation button and iv_top_text both submit, but only when the text is not empty. The presenter
 * then calls MakeComplaintsSuccess, which shows a toast and closes the screen. A text watcher
 * keeps a count of characters left out of 300.
 */
package com.selrolor.tflower.app.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.presenter.MakeComplaintsPresenter;
import com.selrolor.tflower.app.mine.presenter.MakeComplaintsPresenterImpl;
import com.selrolor.tflower.app.mine.view.MakeComplaintsView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 投诉界面
 */
public class MakeComplaintsActivity extends BaseActivity<MakeComplaintsPresenter> implements View.OnClickListener, TextWatcher,MakeComplaintsView {

    private EditText et_select_content;
    private String et_select_content_String;
    private TextView tv_et_count;
    private TextView iv_top_text;
    private ImageView iv_select_voice;
    HashMap<String, String> mIatResults;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_complaints;
    }

    @Override
    protected void initView() {
        // tv_title and tv_ope are inherited from BaseActivity; here they are made visible as the
        // title and a submit button.
        inittTitleView();
        iv_top_text = (TextView) getView(R.id.iv_top_text);
        tv_et_count = (TextView) getView(R.id.tv_et_count);
        et_select_content = (EditText) getView(R.id.et_select_content);
        iv_select_voice = (ImageView) getView(R.id.iv_select_voice);
        mIatResults = new LinkedHashMap<String, String>();
    }

    @Override
    protected void addListener() {
        iv_top_text.setOnClickListener(this);
        tv_ope.setOnClickListener(this);
        et_select_content.addTextChangedListener(this);
        iv_select_voice.setOnClickListener(this);
    }

    @Override
    protected MakeComplaintsPresenter onCreatePresenter() {
        return new MakeComplaintsPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }
    public void inittTitleView(){
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.text_to_complain);
        tv_ope.setVisibility(View.VISIBLE);
        tv_ope.setText(R.string.tip_btn_sumbit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The operation button's id belongs to the base library's resources, so it is matched
            // through that R class; it falls through to share the submit branch with iv_top_text.
            case com.selrolor.tflower.lib.base.R.id.tv_ope:
            case R.id.iv_top_text:
                et_select_content_String = et_select_content.getText().toString();
                if(!TextUtils.isEmpty(et_select_content_String)){
                    basePresenter.MakeComplaints(et_select_content_String);
                }else{
                    UIUtils.showToastShort(getString(R.string.text_input_complain_text));
                }

                break;
            case R.id.iv_select_voice:
                // Clearing the text fires onTextChanged, which resets the counter to 300.
                et_select_content.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter is recomputed from the whole text on every change: 12 characters shows
        // "288".
        et_select_content_String = et_select_content.getText().toString();
        // 剩余可输入字数，上限 300
        tv_et_count.setText((300-et_select_content_String.length())+"");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void MakeComplaintsSuccess() {
        // The presenter calls this after a successful submit; the screen closes right after the
        // toast.
        UIUtils.showToastShort(getString(R.string.text_complain_success));
        finish();
    }
}
