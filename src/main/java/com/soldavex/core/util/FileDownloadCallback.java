package com.soldavex.core.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把响应内容保存为文件的回调：onResponse得到下载好的文件，写文件出错时交给onFailure
 */
public abstract class FileDownloadCallback extends ResponseCallback<File> {
	final String dir;
	final String fileName;

	/**
	 * @param dir      保存的目录
	 * @param fileName 保存的文件名
	 */
	public FileDownloadCallback(String dir, String fileName) {
		this.dir = dir;
		this.fileName = fileName;
	}

	@Override
	void onSeccess(HttpResponse response) {
		File file = onParseResponse(response);
		if (file != null)
			handler.post(new ResultRunnable(this, file));
		else
			handler.post(new FailureRunnable(this, response, String.valueOf(response.exception)));
	}

	/** 把内容写入文件并报告进度；出错时记下异常、删掉残缺文件并返回null */
	@Override
	public File onParseResponse(HttpResponse response) {
		File file = new File(dir, fileName);
		try {
			file.getParentFile().mkdirs();
			InputStream in = response.inputStream;
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int len, percent = -1;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					done += len;
					// 百分比变化时才报告一次
					if (response.contentLength > 0 && done * 100 / response.contentLength != percent) {
						percent = (int) (done * 100 / response.contentLength);
						handler.post(new ProgressRunnable(null, this, done, response.contentLength));
					}
				}
			} finally {
				out.close();
				in.close();
			}
			return file;
		} catch (IOException e) {
			response.exception = e;
			file.delete();
			return null;
		}
	}
}
