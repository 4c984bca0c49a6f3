/*
 * Implements both fetches through fetch, which reads a stored copy or does a blocking GET and
 * stores the answer, then parses the JSON into beans. Each public method calls onStart, then
 * exactly one of onException or onComplete, all on the calling thread. The network read can block
 * that thread up to the timeouts. The response beans are built only after the whole answer parses.
 */
package com.obnerel.android.sdk.ivideo;

import android.content.Context;

import com.obnerel.android.core.async.AndroidAsyncListener;
import com.obnerel.android.core.async.RequestParam;
import com.obnerel.android.core.models.advertisement.beans.ADInfo;
import com.obnerel.android.sdk.ivideo.beans.GalleryRequestParam;
import com.obnerel.android.sdk.ivideo.beans.GalleryResponseBean;
import com.obnerel.android.sdk.ivideo.beans.RecommRequestParam;
import com.obnerel.android.sdk.ivideo.beans.RecommResponseBean;
import com.obnerel.android.sdk.ivideo.beans.VideoGroupInfo;
import com.obnerel.android.sdk.ivideo.beans.VideoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the video server's JSON: GET host + "recommend" gives {"groups": [{"name", "videos"}]},
 * GET host + "gallery" gives {"videos": [...]}, each video {"name", "icon"}. A copy of each
 * answer is kept in the cache dir, and answers requests that may use the cache.
 * 
 */
public class VideoSDKManagerImpl implements IVideoSDKMananger {
	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 10000;
	private final Context mContext;

	private VideoSDKManagerImpl(Context context) {
		mContext = context;
	}

	public static VideoSDKManagerImpl getInstance(Context context) {
		// Every call builds a new object on the application context; no instance is shared.
		return new VideoSDKManagerImpl(context.getApplicationContext());
	}

	@Override
	public void getRecommendList(RecommRequestParam requestParam, AndroidAsyncListener listener) {
		listener.onStart(requestParam);
		RecommResponseBean bean;
		try {
			JSONArray groups = fetch(requestParam, "recommend").getJSONArray("groups");
			List<VideoGroupInfo> list = new ArrayList<VideoGroupInfo>();
			for (int i = 0; i < groups.length(); i++) {
				JSONObject group = groups.getJSONObject(i);
				list.add(new VideoGroupInfo(group.getString("name"), toVideos(group.getJSONArray("videos"))));
			}
			bean = new RecommResponseBean(list);
		} catch (Exception e) {
			listener.onException(e);
			return;
		}
		// Outside the try, so an exception thrown by onComplete is not reported as onException.
		listener.onComplete(bean);
	}

	/**
	 * The server's banner videos, then the ads of the param's ad list.
	 */
	@Override
	public void getGalleryList(GalleryRequestParam requestParam, AndroidAsyncListener listener) {
		listener.onStart(requestParam);
		List<VideoInfo> list;
		try {
			list = toVideos(fetch(requestParam, "gallery").getJSONArray("videos"));
		} catch (Exception e) {
			listener.onException(e);
			return;
		}
		// getAdlist must not be null. Ads follow the server's videos, so 3 videos and 2 ads give 5
		// entries with the ads at 3 and 4. This loop is outside the try, so its errors reach the
		// caller.
		for (ADInfo adInfo : requestParam.getAdlist()) {
			list.add(new VideoInfo(adInfo));
		}
		listener.onComplete(new GalleryResponseBean(list));
	}

	private static List<VideoInfo> toVideos(JSONArray videos) throws JSONException {
		List<VideoInfo> list = new ArrayList<VideoInfo>();
		for (int i = 0; i < videos.length(); i++) {
			JSONObject video = videos.getJSONObject(i);
			// A missing name throws JSONException and fails the whole request; a missing icon
			// becomes null.
			list.add(new VideoInfo(video.getString("name"), video.optString("icon", null)));
		}
		return list;
	}

	private JSONObject fetch(RequestParam requestParam, String path) throws IOException, JSONException {
		// One copy per path, for example ivideo_recommend.json, each new answer overwriting the
		// last.
		File cache = new File(mContext.getCacheDir(), "ivideo_" + path + ".json");
		if (requestParam.isUseCache() && cache.exists()) {
			return new JSONObject(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(requestParam.getTempUrl() + path).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		byte[] data;
		try (InputStream in = connection.getInputStream()) {
			data = in.readAllBytes();
		} finally {
			connection.disconnect();
		}
		// Parsed before writing, so an answer that isn't JSON is never stored.
		JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
		Files.write(cache.toPath(), data);
		return json;
	}
}
