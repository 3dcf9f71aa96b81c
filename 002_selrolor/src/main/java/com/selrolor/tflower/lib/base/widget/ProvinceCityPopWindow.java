/*
 * Fills three wheels from a province list. Moving the province wheel rebuilds the city wheel, and
 * rebuilding the cities rebuilds the area wheel. Moving the city wheel rebuilds only the areas.
 * cityList and areaList always hold the lists behind the current city and area adapters, and
 * onClick reads the chosen names from them by each wheel's current index. setData must have run on
 * the main thread before a confirm can report anything. show() toggles the popup, and any button
 * click closes it.
 */
package com.selrolor.tflower.lib.base.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrolor.tflower.lib.base.R;
import com.selrolor.tflower.lib.base.bean.AreaBean;
import com.selrolor.tflower.lib.base.bean.CityBean;
import com.selrolor.tflower.lib.base.bean.ProvinceBean;
import com.selrolor.wheelview.OnWheelChangedListener;
import com.selrolor.wheelview.WheelView;
import com.selrolor.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with three linked wheels: province, then the cities of that province, then the
 * areas of that city. On confirm it reports the three names, their joined text and the area.
 */
public class ProvinceCityPopWindow implements View.OnClickListener, OnWheelChangedListener {

    private Context mCtx;
    private View mRootView;
    private View mPopupWindowView;
    private PopupWindow mPopupWindow;
    private TextView tv_cancle;
    private TextView tv_resure;
    private WheelView wv_province;
    private WheelView wv_city;
    private WheelView wv_area;
    private List<ProvinceBean> provinceList;
    /**
     * Null when no province or city is selectable, or when the chosen item has no child list.
     */
    private List<CityBean> cityList;
    private List<AreaBean> areaList;
    private OnSelectResultListener onSelectResultListener;

    public interface OnSelectResultListener {
        void onSelectResult(String addressStr, String province, String city, String area, AreaBean areaBean);
    }

    public ProvinceCityPopWindow(Context context, View parent) {
        mCtx = context;
        mRootView = parent;
        mPopupWindowView = View.inflate(mCtx, R.layout.layout_pop_province_city, null);
        tv_cancle = (TextView) mPopupWindowView.findViewById(R.id.tv_cancle);
        tv_resure = (TextView) mPopupWindowView.findViewById(R.id.tv_resure);
        wv_province = (WheelView) mPopupWindowView.findViewById(R.id.wv_province);
        wv_city = (WheelView) mPopupWindowView.findViewById(R.id.wv_city);
        wv_area = (WheelView) mPopupWindowView.findViewById(R.id.wv_area);
        // Each wheel measures to five rows high.
        wv_province.setVisibleItems(5);
        wv_city.setVisibleItems(5);
        wv_area.setVisibleItems(5);
        // Only these two wheels cascade. The area wheel needs no listener because onClick reads
        // its index at confirm time.
        wv_province.addChangingListener(this);
        wv_city.addChangingListener(this);
        tv_cancle.setOnClickListener(this);
        tv_resure.setOnClickListener(this);
    }

    public void setOnSelectResultListener(OnSelectResultListener onSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener;
    }

    /**
     * May be called from a worker thread: the wheels are filled on the main thread.
     */
    public void setData(final List<ProvinceBean> provinces) {
        // Posting means the wheels are filled after setData returns. A confirm tapped in between
        // still sees the previous lists.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                provinceList = provinces;
                List<String> names = new ArrayList<String>();
                // A null province list gives an empty wheel instead of an exception.
                if (provinceList != null) {
                    for (ProvinceBean provinceBean : provinceList) {
                        names.add(provinceBean.getName());
                    }
                }
                wv_province.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, names.toArray(new String[names.size()])));
                // setCurrentItem notifies listeners only when the index really changes, so the
                // explicit updateCities call is needed to rebuild the cities when the wheel
                // already sat at 0. When it does change, onChanged rebuilds them too, and the
                // second rebuild gives the same result.
                wv_province.setCurrentItem(0);
                updateCities();
            }
        });
    }

    private void updateCities() {
        cityList = null;
        // The bounds check covers an empty province list, where the wheel still reports index 0.
        if (provinceList != null && wv_province.getCurrentItem() < provinceList.size()) {
            cityList = provinceList.get(wv_province.getCurrentItem()).getCityList();
        }
        List<String> names = new ArrayList<String>();
        if (cityList != null) {
            for (CityBean cityBean : cityList) {
                names.add(cityBean.getName());
            }
        }
        wv_city.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, names.toArray(new String[names.size()])));
        // Resetting to the first city also cascades into updateAreas, both through onChanged and
        // through the explicit call below.
        wv_city.setCurrentItem(0);
        updateAreas();
    }

    private void updateAreas() {
        areaList = null;
        if (cityList != null && wv_city.getCurrentItem() < cityList.size()) {
            areaList = cityList.get(wv_city.getCurrentItem()).getAreaList();
        }
        List<String> names = new ArrayList<String>();
        if (areaList != null) {
            for (AreaBean areaBean : areaList) {
                names.add(areaBean.getName());
            }
        }
        wv_area.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, names.toArray(new String[names.size()])));
        wv_area.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Wheels are told apart by identity. The area wheel was never registered, so it never
        // reaches here.
        if (wheel == wv_province) {
            updateCities();
        } else if (wheel == wv_city) {
            updateAreas();
        }
    }

    // A second show() while the popup is visible hides it.
    public void show() {
        // Created lazily on the first show and reused afterwards, so its settings are applied
        // once.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopupWindowView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x22000000));
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel button and any other click skip the result and only dismiss. A missing city
        // or area gives an empty string and a null areaBean. For example, a province named "A"
        // with no cities reports "A", "A", "", "", null.
        if (v.getId() == R.id.tv_resure && onSelectResultListener != null
                && provinceList != null && wv_province.getCurrentItem() < provinceList.size()) {
            String province = provinceList.get(wv_province.getCurrentItem()).getName();
            String city = "";
            String area = "";
            AreaBean areaBean = null;
            if (cityList != null && wv_city.getCurrentItem() < cityList.size()) {
                city = cityList.get(wv_city.getCurrentItem()).getName();
            }
            if (areaList != null && wv_area.getCurrentItem() < areaList.size()) {
                areaBean = areaList.get(wv_area.getCurrentItem());
                area = areaBean.getName();
            }
            // The joined text is a plain concatenation with no separator between the parts.
            onSelectResultListener.onSelectResult(province + city + area, province, city, area, areaBean);
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
