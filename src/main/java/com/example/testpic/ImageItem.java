/*
 * One selectable picture; it is Serializable so lists of it can travel in Intent extras.
 */
package com.example.testpic;

import java.io.Serializable;

public class ImageItem implements Serializable
{
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
	public String imageId;
}
