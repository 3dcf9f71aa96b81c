/*
 * Builds a tree of provinces, cities and areas from the bundled asset city.xml. loadProvinceData
 * opens the asset and passes the stream to xmlParseObj, which walks the parser's events. While it
 * walks, it keeps track of the current province, that province's city list and the latest city's
 * area list. A province joins the result only at its end tag, and a parse or read error gives null
 * instead of a partial list.
 */
package com.selrolor.tflower.app.home.util;

import android.content.Context;

import com.selrolor.tflower.lib.base.bean.AreaBean;
import com.selrolor.tflower.lib.base.bean.CityBean;
import com.selrolor.tflower.lib.base.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 数据构造
 *
 */
public class ProvinceParseUtil {

	/**
	 * XmlPull解析数据
	 * @param is
	 * @return Result
	 */
	public static List<ProvinceBean> xmlParseObj(InputStream is) {

		List<ProvinceBean> list = null;
		ProvinceBean provinceBean = null;
		List<CityBean> cityBeanList = null;
		List<AreaBean> areaBeanList = null;
		try {
			//创建XmlPullParserFactory 对象
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			//使用XmlPullParserFactory的newPullParser()方法创建XmlPullParser对象
			XmlPullParser xmlParse = factory.newPullParser();
			//设置解析器输入的数据为文件
			xmlParse.setInput(is, "UTF-8");
			// Each pass handles one event and then advances with next(), until END_DOCUMENT.
			int eventType = xmlParse.getEventType();//getEventType() 产生第一个事件
			while(eventType!=XmlPullParser.END_DOCUMENT){
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The result list is created at START_DOCUMENT, so it exists before any end
					// tag can add to it.
					list = new ArrayList<ProvinceBean>();
					break;
				case XmlPullParser.START_TAG:
					if ("province".equals(xmlParse.getName())) {
						provinceBean = new ProvinceBean();
						// The city list is attached to the province before any city is added, so
						// later adds reach the bean. For example, <province name="A"><city
						// name="B"><area name="C"/></city></province> gives province A, holding
						// city B, holding area C.
						cityBeanList = new ArrayList<CityBean>();
						provinceBean.setCityList(cityBeanList);
						// Only the "name" attribute is read, and any others are ignored.
						for (int i = 0; i < xmlParse.getAttributeCount(); i++) {
							if("name".equals(xmlParse.getAttributeName(i))){
								provinceBean.setName(xmlParse.getAttributeValue(i));
							}
						}
					}else if ("city".equals(xmlParse.getName())) {
						CityBean cityBean = new CityBean();
						// A fresh area list is made for each city, so area tags go to the most
						// recent city.
						areaBeanList = new ArrayList<AreaBean>();
						cityBean.setAreaList(areaBeanList);
						for (int i = 0; i < xmlParse.getAttributeCount(); i++) {
							if("name".equals(xmlParse.getAttributeName(i))){
								cityBean.setName(xmlParse.getAttributeValue(i));
							}
						}
						cityBeanList.add(cityBean);
					}else if ("area".equals(xmlParse.getName())) {
						AreaBean areaBean = new AreaBean();
						areaBeanList.add(areaBean);
						for (int i = 0; i < xmlParse.getAttributeCount(); i++) {
							if("name".equals(xmlParse.getAttributeName(i))){
								areaBean.setName(xmlParse.getAttributeValue(i));
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// Only province end tags matter here, because cities and areas were already
					// added to their parents at their start tags.
					if(xmlParse.getName().equals("province")){
						list.add(provinceBean);
						// Cleared so the next province starts from a new bean.
						provinceBean = null;
					}

					break;
				default:
					break;
				}
				eventType = xmlParse.next();//下一个事件
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Provinces parsed before the error are dropped.
			list = null;
		} catch (IOException e) {
			list = null;
		}
		return list;
	}

	/**
	 * 加载省市区数据
	 * @param context
	 * @return
	 */
	public static List<ProvinceBean> loadProvinceData(Context context) {
		// Stays null if the asset cannot be opened.
		InputStream is = null;
		try {
			is = context.getAssets().open("city.xml");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An open failure is only logged. Parsing then proceeds with a null stream; an opened stream
		// is closed once parsed.
		try (InputStream in = is) {
			return xmlParseObj(in);
		} catch (IOException e) {
			return null;
		}
	}
}
