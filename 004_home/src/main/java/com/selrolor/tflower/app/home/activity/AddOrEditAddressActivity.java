/*
 * Collects a receiver's address in a form (contact, phone, region, community name, house number)
 * and either creates a new address or edits the one passed in the "address" extra. The region
 * comes from a province/city popup whose data is parsed on a worker thread. Typing a community
 * name queries SuggestionSearch for the chosen city, and picking a suggestion records its
 * coordinates. The confirm view is enabled only while the phone passes validation and the
 * community name and contact are non-empty. Saving goes through the presenter's addAddress or
 * modifyAddress, whose callbacks jumpToAddressList and modifyAddressSuccess post the address on
 * EventBus and finish.
 */
package com.selrolor.tflower.app.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.adapter.AutoCompleteNameAdapter;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.app.home.presenter.AddressAddOrEditPresenterImpl;
import com.selrolor.tflower.app.home.presenter.IAddressAddOrEditPresenter;
import com.selrolor.tflower.app.home.util.ProvinceParseUtil;
import com.selrolor.tflower.app.home.view.IAddressAddOrEditView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.bean.AreaBean;
import com.selrolor.tflower.lib.base.bean.ProvinceBean;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.base.widget.ProvinceCityPopWindow;
import com.selrolor.tflower.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own touch, text, click and item listener. addListener dereferences the views
 * and the popup created in initView, so it depends on initView having run.
 */
public class AddOrEditAddressActivity extends BaseActivity implements IAddressAddOrEditView,View.OnTouchListener,
        ProvinceCityPopWindow.OnSelectResultListener, TextWatcher, View.OnClickListener,AdapterView.OnItemClickListener{

    private EditText et_city;
    private LinearLayout ll_province;
    private EditText et_mobile_num;
    private EditText et_village_name;
    private EditText et_house_num;
    private EditText et_contact;
    private boolean isOnlyLocal;
    private IAddressAddOrEditPresenter addressAddOrEditPresenter;
    private TextView tv_resure;
    private String isDefault = "0";
    private ProvinceCityPopWindow provinceCityPopWindow;
    /**
     * Region parts come from the existing address or the latest popup selection. They are sent
     * separately to the presenter and joined only for display and for the complete address string.
     */
    private String provinceStr;
    private String cityStr;
    private String areaStr;
    /**
     * Coordinates are held as strings, and empty means no point has been chosen yet. They are
     * filled from an existing address, a picked suggestion or an activity result.
     */
    private String addressLongitude = "";
    private String addressLatitude = "";
    /**
     * When true, jumpToAddressList builds an AddressBean from the form and returns it in the
     * result intent before finishing.
     */
    private boolean isSelectAddress;
    /**
     * Non-null means edit mode: postAddressProgress updates this bean in place and calls
     * modifyAddress. Null means add mode.
     */
    private AddressBean address;
    private ListView lv_village_name;
    /**
     * Holds the text of the last picked suggestion; onTextChanged skips a search when the field
     * equals it. String.valueOf turns a null value into "null", so before any pick the comparison
     * is against that word.
     */
    private String addressDetail;
    private SuggestionSearch mSuggestionSearch;
    private AutoCompleteNameAdapter autoAdapter;
    /**
     * The list is refilled in place by each suggestion result, and onItemClick reads it by the
     * clicked row position.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfoList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_modify_address;
    }

    @Override
    public void initView() {
        tv_resure = (TextView) getView(R.id.tv_resure);
        ll_province = (LinearLayout) getView(R.id.ll_province);
        et_city = (EditText) getView(R.id.et_city);
        et_mobile_num = (EditText) getView(R.id.et_mobile_num);
        et_village_name = (EditText) getView(R.id.et_village_name);
        lv_village_name = (ListView) getView(R.id.lv_village_name);
        et_house_num = (EditText) getView(R.id.et_house_num);
        et_contact = (EditText) getView(R.id.et_contact);

        isOnlyLocal = getIntent().getBooleanExtra("isOnlyLocal", false);
        provinceCityPopWindow = new ProvinceCityPopWindow(this,tv_resure);
        // Province data is parsed on a worker thread so initView returns without waiting; setData
        // is called from that thread once parsing ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ProvinceBean> provinceList = ProvinceParseUtil.loadProvinceData(currActivity);
                provinceCityPopWindow.setData(provinceList);
            }
        }).start();
    }

    @Override
    public void addListener() {
        // Touch on the city and community fields is handled in onTouch, which returns false so the
        // fields keep their normal touch behaviour.
        et_village_name.setOnTouchListener(this);
        lv_village_name.setOnItemClickListener(this);
        et_city.setOnTouchListener(this);
        tv_ope.setOnClickListener(this);
        ll_province.setOnClickListener(this);
        // These four fields share afterTextChanged, which recomputes whether the confirm view is
        // enabled. The community field has its own watcher with the same check.
        et_city.addTextChangedListener(this);
        et_contact.addTextChangedListener(this);
        et_house_num.addTextChangedListener(this);
        et_mobile_num.addTextChangedListener(this);
        et_village_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A search runs only when the search object exists and the text differs from the
                // last picked suggestion. After picking "X", the setText echo equals
                // addressDetail, so the list is hidden instead of searched again.
                if (mSuggestionSearch!=null && !String.valueOf(addressDetail).equals(charSequence.toString())) {
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .city(TextUtils.isEmpty(cityStr)?"北京":cityStr)
                            .keyword(charSequence.toString()));
                } else {
                    lv_village_name.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNum = et_mobile_num.getText().toString().trim();
                String contact = et_contact.getText().toString().trim();
                String villageName = et_village_name.getText().toString().trim();

                // Example: an invalid phone keeps the view disabled even when the community and
                // contact are filled.
                tv_resure.setEnabled(StringUtil.isValidePhone(phoneNum)
                        && !TextUtils.isEmpty(villageName) && !TextUtils.isEmpty(contact));

            }
        });
        provinceCityPopWindow.setOnSelectResultListener(this);
    }

    @Override
    protected IBasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initData() {
        address = (AddressBean) getIntent().getSerializableExtra("address");
        isSelectAddress = getIntent().getBooleanExtra("isSelectAddress", false);
        tv_title.setText(R.string.text_receiver_info);
        tv_ope.setText(R.string.text_save);
        tv_ope.setVisibility(View.VISIBLE);
        // In add mode the confirm view starts disabled until a watcher's check passes.
        if (null == address) {
            tv_resure.setEnabled(false);
        } else {
            provinceStr = address.getProvince();
            cityStr = address.getCity();
            areaStr = address.getArea();
            // The parts are joined with no separator for display only; provinceStr, cityStr and
            // areaStr keep them apart.
            et_city.setText(provinceStr + cityStr + areaStr);
            et_mobile_num.setText(address.getPhone());
            et_village_name.setText(address.getAddressLongLat());
            et_house_num.setText(String.valueOf(address.getAddressNumber()));
            et_contact.setText(address.getPersion());
            addressLongitude = address.getLong();
            addressLatitude = address.getLat();
        }
        addressAddOrEditPresenter = new AddressAddOrEditPresenterImpl(this);
        autoAdapter = new AutoCompleteNameAdapter(getApplicationContext());
        lv_village_name.setAdapter(autoAdapter);
        // Created after the prefill above, so filling the community field for an existing address
        // never starts a suggestion search.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            public void onGetSuggestionResult(SuggestionResult result) {
                // A null result or suggestion list hides the dropdown. Otherwise entries lacking a
                // key or a point are dropped, so onItemClick can read info.pt directly.
                if (result == null || result.getAllSuggestions() == null) {
                    lv_village_name.setVisibility(View.GONE);
                } else {
                    List<SuggestionResult.SuggestionInfo> resultList = result.getAllSuggestions();
                    // The list is cleared and refilled in place rather than replaced, so
                    // onItemClick always reads the same list object.
                    suggestionInfoList.clear();
                    for (SuggestionResult.SuggestionInfo info : resultList) {
                        if (info.key != null && info.pt != null) {
                            suggestionInfoList.add(info);
                        }
                    }
                    if (null != autoAdapter) {
                        autoAdapter.setData(suggestionInfoList);
                    }
                    lv_village_name.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Handles a tap on the confirm view by saving, the same action the tv_ope branch of onClick
     * takes.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_resure:
                postAddressProgress();
                break;
        }
    }

    /**
     * 添加和修改地址
     */
    private void postAddressProgress() {
        // Edit mode keeps the bean's stored coordinates unless both new values are non-empty. Add
        // mode passes the current coordinates as they are, possibly empty.
        String phoneNum = et_mobile_num.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        String doorPlate = et_house_num.getText().toString().trim();
        String villageName = et_village_name.getText().toString().trim();

        if (address != null) {
            address.setPhone(phoneNum);
            address.setPersion(contact);
            address.setAddressNumber(doorPlate);
            address.setAddressLongLat(villageName);
            address.setProvince(provinceStr);
            address.setCity(cityStr);
            address.setArea(areaStr);
            if (!TextUtils.isEmpty(addressLatitude) && !TextUtils.isEmpty(addressLongitude)) {
                address.setLat(addressLatitude);
                address.setLong(addressLongitude);
            }
            addressAddOrEditPresenter.modifyAddress(address);
        } else {
            addressAddOrEditPresenter.addAddress(Constant.userId, contact, phoneNum,
                    provinceStr, cityStr, areaStr, villageName, doorPlate,
                    addressLongitude, addressLatitude, "1");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever its requestCode, replaces the community name and coordinates.
        // The coordinates become null if the extras are absent, and TextUtils.isEmpty then treats
        // them as unset.
        if (resultCode == RESULT_OK) {
            addressLongitude = "";
            addressLatitude = "";
            // This setText fires the community watcher, which may start a suggestion search
            // because the text does not match addressDetail.
            et_village_name.setText(data.getStringExtra("villageName"));
            addressLongitude = data.getStringExtra("addressLongitude");
            addressLatitude = data.getStringExtra("addressLatitude");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN acts. The city field hides the suggestions and keyboard before showing
        // the popup, and the community field only shows a hint toast when no region is chosen,
        // without blocking input.
        switch (view.getId()) {
            case R.id.et_city:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    lv_village_name.setVisibility(View.GONE);
                    hideInputMethod();
                    provinceCityPopWindow.show();
                }
                break;
            case R.id.et_village_name:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(et_city.getText().toString())) {
                        UIUtils.showToastShort(getString(R.string.text_select_area));
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void jumpToAddressList(String addressId) {
        // Example: region parts "P", "C", "A", community "V" and door "12" give the complete
        // address "PCAV12". An empty addressId is left unset on the bean.
        if (isSelectAddress) {
            String phoneNum = et_mobile_num.getText().toString().trim();
            String contact = et_contact.getText().toString().trim();
            String doorPlate = et_house_num.getText().toString().trim();
            String villageName = et_village_name.getText().toString().trim();

            // A fresh bean replaces the field even in edit mode, so the returned address carries
            // only the values set here.
            address = new AddressBean();
            if (!TextUtils.isEmpty(addressId)) {
                address.setAddressId(addressId);
            }
            address.setUserId(Constant.userId);
            address.setPersion(contact);
            address.setPhone(phoneNum);
            address.setProvince(provinceStr);
            address.setCity(cityStr);
            address.setArea(areaStr);
            address.setAddressLongLat(villageName);
            address.setAddressNumber(doorPlate);
            address.setLong(addressLongitude);
            address.setLat(addressLatitude);
            address.setAddressComplete(provinceStr + cityStr + areaStr + villageName + doorPlate);

            EventBus.getDefault().post(address);
            Intent intent = getIntent();
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
        }
        // Runs in both modes; outside select mode no result is set.
        finish();
    }


    @Override
    public void modifyAddressSuccess(AddressBean address) {
        // Posting the updated bean makes AddressListActivity's AddressBean subscriber reload its
        // list.
        EventBus.getDefault().post(address);
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgress() {
        hiddenProgressDialog();
    }

    @Override
    public void onSelectResult(String addressStr, String province, String city, String area, AreaBean areaBean) {
        // Appending "" turns a null addressStr into the text "null". The three parts are kept for
        // saving.
        et_city.setText(addressStr + "");
        provinceStr = province;
        cityStr = city;
        areaStr = area;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Same rule as the community watcher. The city and house number fields also call this, but
        // their text does not change the outcome.
        String phoneNum = et_mobile_num.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        String villageName = et_village_name.getText().toString().trim();

        tv_resure.setEnabled(StringUtil.isValidePhone(phoneNum)
                && !TextUtils.isEmpty(villageName) && !TextUtils.isEmpty(contact));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ITEM 点击
        if (suggestionInfoList != null && suggestionInfoList.size() > position) {
            // The size check guards against a position beyond the current suggestion list.
            SuggestionResult.SuggestionInfo info = suggestionInfoList.get(position);
            String keyword = info.key;
            // Set before setText so the watcher sees matching text and hides the dropdown instead
            // of searching again.
            addressDetail = keyword;
            // The suggestion's point gives the saved address its coordinates.
            addressLongitude = String.valueOf(info.pt.longitude);
            addressLatitude = String.valueOf(info.pt.latitude);
            et_village_name.setText(keyword);
            // Moves the cursor to the end of the inserted text.
            et_village_name.setSelection(String.valueOf(keyword).length());
            lv_village_name.setVisibility(View.GONE);
            hideInputMethod();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the search instance created in initData.
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // tv_ope saves the form like the confirm view, and ll_province opens the region popup.
        switch (view.getId()) {
            case R.id.tv_ope:
            postAddressProgress();
            break;
            case R.id.ll_province:
                if (provinceCityPopWindow != null) {
                    provinceCityPopWindow.show();
                }
                break;
        }
    }
}
