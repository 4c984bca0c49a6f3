/*
 * Holds one personal-center feature entry: an index id from the S_ constants, an icon resource, a
 * tag and a display name. PlugsAdapter reads these through the getters.
 */
package com.obnerel.android.media.models.usercenter;

import cc.appmaker.A681.R;

/**
 * 个人中心-功能
 * 
 */
public class Plugs {
	/**
	 * Tag values; ActivityUserInfo passes TAGS_NONE for every entry.
	 */
	public static final int TAGS_NONE = 20001;
	public static final int TAGS_NEW = 20002;

	public static final int S_WEATHER = 10000;
	public static final int S_DOWNLOADER = 10001;
	public static final int S_THEME = 10002;// 日间模式
	public static final int S_SEARCH = 10003;
	public static final int S_MAIL = 10004;

	private int indexId;
	private int resId;
	private int tags;
	private String cnName;

	/**
	 * Maps an S_ constant to its icon; any other value, for example 0, falls back to
	 * biz_pc_list_setting_icon.
	 */
	public static int getImgByIndex(int tabIndex) {
		int res = R.drawable.biz_pc_list_setting_icon;
		switch (tabIndex) {
		case S_WEATHER:
			res = R.drawable.biz_pc_list_weather_icon;
			break;
		case S_DOWNLOADER:
			res = R.drawable.biz_pc_list_offline_icon;
			break;
		case S_THEME:
			res = R.drawable.biz_pc_list_theme_icon_day;
			break;
		case S_SEARCH:
			res = R.drawable.biz_pc_list_search_icon;
			break;
		case S_MAIL:
			res = R.drawable.biz_pc_list_mail_icon;
			break;

		}
		return res;
	}

	/**
	 * Leaves indexId, resId and tags at 0 and cnName null.
	 */
	public Plugs() {

	}

	public Plugs(int indexId, int resId, int tags, String cnName) {
		this.indexId = indexId;
		this.resId = resId;
		this.tags = tags;
		this.cnName = cnName;

	}

	public int getIndexId() {
		return indexId;
	}

	public int getResId() {
		return resId;
	}

	public int getTags() {
		return tags;
	}

	public String getCnName() {
		return cnName;
	}

}
