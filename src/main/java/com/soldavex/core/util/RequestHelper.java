package com.soldavex.core.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/** 组装请求并交给TaskManager的线程池执行 */
public class RequestHelper {

	/** 以get方式请求，返回任务id */
	public Integer get(String url, Map params, Map headers, ResponseCallback callback) {
		return TaskManager.post(new GetDataTask(this, url, params, headers, callback));
	}

	/** 把请求参数拼到url后面 */
	public String getUrl(String url, Map params) {
		if (params == null || params.isEmpty())
			return url;
		StringBuilder sb = new StringBuilder(url);
		sb.append(url.contains("?") ? '&' : '?');
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
			if (it.hasNext())
				sb.append('&');
		}
		return sb.toString();
	}

	private static String encode(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
}
