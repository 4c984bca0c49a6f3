/*
 * Runs doOperation on one background Worker at a time and delivers what it sends through this
 * Handler. start cancels any earlier run before making a new Worker. The volatile mWorker is
 * shared with the worker threads and names the only run whose messages still count.
 */
package com.obnerel.android.core.async;

import android.os.Handler;
import android.os.Message;

/**
 * Made on the main thread: start() runs doOperation on a background thread, and the messages
 * that it sends are handled on the main thread.
 * 
 */
public abstract class AndroidAsyncHandler extends Handler {
	private volatile Thread mWorker;

	public abstract void doOperation();

	/**
	 * Each call is a new run; a run still under way is cancelled first.
	 */
	public void start() {
		cancelOperation();
		mWorker = new Worker();
		mWorker.start();
	}

	public void cancelOperation() {
		if (mWorker != null) {
			mWorker.interrupt();
			mWorker = null;
		}
		removeCallbacksAndMessages(null);
	}

	public void destory() {
		cancelOperation();
	}

	/**
	 * A run that was cancelled or replaced sends nothing more.
	 */
	@Override
	public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
		Thread current = Thread.currentThread();
		// A Worker that is no longer mWorker gets false, and its message is dropped; posts from
		// any other thread pass through.
		if (current instanceof Worker && current != mWorker) {
			return false;
		}
		return super.sendMessageAtTime(msg, uptimeMillis);
	}

	class Worker extends Thread {
		@Override
		public void run() {
			doOperation();
		}
	}
}
