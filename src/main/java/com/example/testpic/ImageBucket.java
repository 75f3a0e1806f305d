/*
 * Pairs one folder's display name with the list of images found in it.
 */
package com.example.testpic;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册 (图片所在的文件夹) 及其中的图片
 */
public class ImageBucket {
	public String bucketName;
	public List<ImageItem> images = new ArrayList<ImageItem>();
}
