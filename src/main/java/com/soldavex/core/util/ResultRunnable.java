/*
 * Delivers a result to the callback's onResponse when run; the unchecked call assumes result
 * matches the callback's type.
 */
package com.soldavex.core.util;

/**
 * 把结果交给回调的Runnable
 */
class ResultRunnable implements Runnable
{
	final ResponseCallback callback;
	final Object result;

	ResultRunnable(ResponseCallback callback, Object result)
	{
		this.callback = callback;
		this.result = result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run()
	{
		callback.onResponse(result);
	}
}
