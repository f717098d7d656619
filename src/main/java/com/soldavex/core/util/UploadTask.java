/*
 * Runs a file upload when executed: HttpClient.uploadFile sends the file with extra parts, params,
 * headers and cookies, also receiving the callback, and the returned status picks the outcome.
 */
package com.soldavex.core.util;

import java.io.File;
import java.util.List;
import java.util.Map;

class UploadTask implements Runnable {

	final RequestHelper helper;
	final String url;
	final File file;
	final List parts;
	final Map headers;
	final String fieldName;
	final String fileName;
	final Map params;
	final Map cookies;
	final ResponseCallback callback;

	UploadTask(RequestHelper helper, String url, File file, List parts,
			Map headers, String fieldName, String fileName, Map params,
			Map cookies, ResponseCallback callback) {
		this.helper = helper;
		this.url = url;
		this.file = file;
		this.parts = parts;
		this.headers = headers;
		this.fieldName = fieldName;
		this.fileName = fileName;
		this.params = params;
		this.cookies = cookies;
		this.callback = callback;
	}

	@Override
	public void run() {
		HttpResponse response = new HttpClient().uploadFile(url, file, parts,
				headers, fieldName, fileName, params,cookies, callback);
		// Only status 200 counts as success; every other code goes to onError with the same
		// response.
		if (response.statusCode == 200)
			callback.onSeccess(response);
		else
			callback.onError(response);
	}
}
