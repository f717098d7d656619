package com.soldavex.core.util;

import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;

/** 把base64内容写成文件 */
public class FileDecoder {

	public static void DecodeFile(String base64, String path) throws IOException {
		byte[] data = Base64.decode(base64, Base64.DEFAULT);
		FileOutputStream out = new FileOutputStream(path);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
