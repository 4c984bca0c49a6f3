/*
 * Two fetches, the recommended video groups and the banner gallery, each taking its own request
 * param type.
 */
package com.obnerel.android.sdk.ivideo;

import com.obnerel.android.core.async.AndroidAsyncListener;
import com.obnerel.android.sdk.ivideo.beans.GalleryRequestParam;
import com.obnerel.android.sdk.ivideo.beans.RecommRequestParam;

/**
 * 视频 SDK: each call runs on the caller's thread and tells the listener of its start, its
 * response or its failure.
 * 
 */
public interface IVideoSDKMananger {
	void getRecommendList(RecommRequestParam requestParam, AndroidAsyncListener listener);

	void getGalleryList(GalleryRequestParam requestParam, AndroidAsyncListener listener);
}
