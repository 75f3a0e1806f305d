package com.zenbedor.publib.util;

/** 即 JsonUtils */
public class JsonHelper extends JsonUtils {
}
