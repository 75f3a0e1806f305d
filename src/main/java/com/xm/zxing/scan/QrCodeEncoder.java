/*
 * Turns a string into a black-and-white QR code bitmap of the requested size using ZXing, encoding
 * the text as UTF-8.
 */
package com.xm.zxing.scan;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成器
 */

public class QrCodeEncoder {

	/**
	 * <生成二维码 >
	 * 
	 * @param code
	 *            :二维码里的内容
	 * @param code_width
	 *            :二维码的宽度
	 * @param code_height
	 *            :二维码的高度
	 * @return 二维码图片, 内容为空或编码失败时为 null
	 */
	public static Bitmap createQrBitmap(String code, int code_width,
			int code_height) {
		Bitmap bitmap = null;
		// 生成二维矩阵,编码时指定大小
		BitMatrix matrix;
		try {
			// Null or empty text skips encoding, so null is returned.
			if (!TextUtils.isEmpty(code)) {
				Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
				hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
				matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE,
						code_width, code_height, hst);
				int width = code_width;
				int height = code_height;
				// 二维矩阵转为一维像素数组,也就是一直横着排了
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						if (matrix.get(x, y)) {
							// Set modules become opaque black and the rest opaque white. Pixels
							// are stored row by row at index y*width+x; for example, x=3 and y=2
							// with width 100 lands at 203.
							pixels[y * width + x] = 0xff000000;
						} else {
							pixels[y * width + x] = 0xffffffff;
						}
					}
				}

				bitmap = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				// The stride equals the width, so the rows are copied back to back into the
				// bitmap.
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			}
		} catch (WriterException e) {
			// An encoding failure is only printed, which leaves the bitmap null.
			e.printStackTrace();
		}

		return bitmap;
	}
}
