/*
 * Callbacks for one request, called in the order onStart, then either onComplete or onException.
 */
package com.obnerel.android.core.async;

/**
 * Told of a request's start, its response and its failure.
 * 
 */
public abstract class AndroidAsyncListener {
	public abstract void onStart(RequestParam requestParam);

	public abstract void onComplete(ResponseBean responseBean);

	public abstract void onException(Exception e);
}
