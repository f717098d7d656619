package com.soldavex.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 用HttpURLConnection执行请求 */
class HttpClient {
	private static final int TIMEOUT = 15000;

	/** get请求，出错时响应码为0并带上异常 */
	HttpResponse getData(String url, Map headers) {
		HttpResponse response = new HttpResponse();
		try {
			HttpURLConnection conn = open(url, headers);
			read(conn, response);
		} catch (Exception e) {
			response.exception = e;
		}
		return response;
	}

	/** 以multipart/form-data上传文件file及parts中的文件，其余参数作表单字段，进度报告给callback */
	HttpResponse uploadFile(String url, File file, List parts, Map headers, String fieldName, String fileName,
			Map params, Map cookies, ResponseCallback callback) {
		HttpResponse response = new HttpResponse();
		String boundary = "----" + System.currentTimeMillis();
		List<File> files = new ArrayList<File>();
		if (file != null)
			files.add(file);
		if (parts != null)
			files.addAll(parts);
		long total = 0, sent = 0;
		for (File f : files)
			total += f.length();
		try {
			HttpURLConnection conn = open(url, headers);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setChunkedStreamingMode(0);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			if (cookies != null && !cookies.isEmpty())
				conn.setRequestProperty("Cookie", join(cookies, "; "));
			OutputStream out = conn.getOutputStream();
			if (params != null)
				for (Object o : params.entrySet()) {
					Map.Entry entry = (Map.Entry) o;
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
							+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
				}
			byte[] buffer = new byte[4096];
			for (File f : files) {
				String name = f == file && fileName != null ? fileName : f.getName();
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fieldName
						+ "\"; filename=\"" + name + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
						.getBytes("UTF-8"));
				InputStream in = new FileInputStream(f);
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					sent += len;
					if (callback != null)
						ResponseCallback.handler.post(new ProgressRunnable(this, callback, sent, total));
				}
				in.close();
				out.write("\r\n".getBytes("UTF-8"));
			}
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			read(conn, response);
		} catch (Exception e) {
			response.exception = e;
		}
		return response;
	}

	private static HttpURLConnection open(String url, Map headers) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		if (headers != null)
			for (Object o : headers.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				conn.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
			}
		return conn;
	}

	/** 读出响应码、长度和内容流 */
	private static void read(HttpURLConnection conn, HttpResponse response) throws IOException {
		int code = conn.getResponseCode();
		response.contentLength = conn.getContentLength();
		if (code < 400)
			response.inputStream = conn.getInputStream();
		else
			response.errorStream = conn.getErrorStream();
		response.statusCode = code;
	}

	private static String join(Map map, String separator) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			sb.append(entry.getKey()).append('=').append(entry.getValue());
			if (it.hasNext())
				sb.append(separator);
		}
		return sb.toString();
	}
}
