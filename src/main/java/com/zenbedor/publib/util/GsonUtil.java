package com.zenbedor.publib.util;

/** 即 JsonUtils */
public class GsonUtil extends JsonUtils {
}
