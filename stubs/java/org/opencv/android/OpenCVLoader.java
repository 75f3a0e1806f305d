package org.opencv.android;

/**
 * Stand-in for OpenCV's Android loader (org.opencv.android.OpenCVLoader, not served by Maven Central).
 * Loads the native library that org.openpnp:opencv serves; pom.xml puts it on java.library.path as opencv_java.
 */
public class OpenCVLoader {

	/**
	 * 加载 opencv_java, 成功返回 true
	 */
	public static boolean initDebug() {
		try {
			System.loadLibrary("opencv_java");
			return true;
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			return false;
		}
	}
}
