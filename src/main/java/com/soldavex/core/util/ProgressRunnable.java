/*
 * Carries one progress snapshot to a callback when run.
 */
package com.soldavex.core.util;

/** 向回调报告进度的实体 */
class ProgressRunnable implements Runnable
{
	final HttpClient httpClient;
	final ResponseCallback callback;
	final long progress,total;

	ProgressRunnable(HttpClient httpClient, ResponseCallback callback, long progress,long total)
	{
		this.httpClient=httpClient;
		this.callback = callback;
		this.progress = progress;
		this.total=total;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run()
	{
		// Percent is progress*100/total in float; 512 of 2048 gives 25.0. A total of 0 yields
		// Infinity or NaN rather than an exception.
		callback.onProgress(progress*100f/total,total);//报告百分比进度
	}
}
