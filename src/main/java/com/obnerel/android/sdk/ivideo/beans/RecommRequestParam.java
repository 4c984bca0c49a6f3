/*
 * Recommend request settings; it adds nothing, and the context is not used.
 */
package com.obnerel.android.sdk.ivideo.beans;

import android.content.Context;

import com.obnerel.android.core.async.RequestParam;

/**
 * 推荐列表请求参数
 * 
 */
public class RecommRequestParam extends RequestParam {
	public RecommRequestParam(Context context) {
	}
}
