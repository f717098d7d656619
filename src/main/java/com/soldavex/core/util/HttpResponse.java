package com.soldavex.core.util;

import java.io.InputStream;

/** 一次请求的响应 */
public class HttpResponse {
	/** 响应码，未连上服务器时为0 */
	public int statusCode;
	/** 响应内容 */
	public InputStream inputStream;
	/** 出错时服务器返回的内容 */
	public InputStream errorStream;
	/** 内容长度，未知时为-1 */
	public long contentLength = -1;
	/** 请求中发生的异常 */
	public Exception exception;
}
