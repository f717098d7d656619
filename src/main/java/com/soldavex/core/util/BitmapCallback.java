/*
 * Decodes an HTTP response body into a Bitmap, shrunk toward the size an ImageView had when the
 * callback was built. The constructor records the view's width and height once. onParseResponse
 * then either decodes the stream directly or buffers it and decodes it twice: first for bounds
 * only, then with a sample size.
 */
package com.soldavex.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 返回Bitmap响应类，用于返回图片iamgeView衡量值高度和宽度（主要是大图片请求完整返回不处理，可能导致OOM，如果通过此类可以帮你得到和你需要显示的图片按比例压缩的Bitmap而不导致OOM）
 */
public abstract class BitmapCallback extends ResponseCallback<Bitmap> {
	private int viewWidth;
	private int viewHeight;

	/**
	 * 构造器。
	 * 
	 * @param view
	 *            网络请求图片显示于此ImageView
	 */
	public BitmapCallback(ImageView view) {
		// Read at construction; a view not yet laid out reports 0, and a zero in either dimension
		// disables scaling.
		viewWidth = view.getWidth();
		viewHeight = view.getHeight();
	}

	@Override
	public Bitmap onParseResponse(HttpResponse response) {
		//解析响应的Bitmap
		if (viewWidth != 0 && viewHeight != 0)
			return getZoomBitmap(response.inputStream);
		else
			return BitmapFactory.decodeStream(response.inputStream);
	}

	/** 得到一个按比例压缩的Bitmap */
	private Bitmap getZoomBitmap(InputStream in) {
		byte[] buffer = null;
		try {
			buffer = input2byte(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// 第一次读取图片尺寸（获取图片大小，并不加载到内存中）
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 只是读取图片尺寸
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
		int width = options.outWidth;
		int height = options.outHeight;
		// Example: a 2000x1000 image for a 400x400 view gives scales 5 and 2, so inSampleSize
		// becomes 5.
		int scaleWidth = (int) Math.floor((float) width / viewWidth);
		int scaleHeight = (int) Math.floor((float) height / viewHeight);
		// scale用来缩放用的，scale越大图像越小
		if (scaleWidth > 1 || scaleHeight > 1)
			options.inSampleSize = Math.max(scaleWidth, scaleHeight);
		else
			// 不缩放
			options.inSampleSize = 1;
		// 第二次读取
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
	}

}
