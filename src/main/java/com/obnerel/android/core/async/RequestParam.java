/*
 * Settings shared by every request: tempUrl is joined directly to the request path with no
 * separator added, and useCache lets a stored copy answer.
 */
package com.obnerel.android.core.async;

/**
 * 请求参数基类: the server's base URL and whether a cached response may answer.
 * 
 */
public class RequestParam {
	private String tempUrl;
	private boolean useCache;
	private boolean preLoad;

	public String getTempUrl() {
		return tempUrl;
	}

	public void setTempUrl(String tempUrl) {
		this.tempUrl = tempUrl;
	}

	public boolean isUseCache() {
		return useCache;
	}

	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	public void setPreLoad(boolean preLoad) {
		this.preLoad = preLoad;
	}
}
