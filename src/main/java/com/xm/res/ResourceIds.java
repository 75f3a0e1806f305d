package com.xm.res;

/**
 * 类描述：资源ID
 */
public final class ResourceIds {
	
}
