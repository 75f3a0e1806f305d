package com.zenbedor.publib.utils;

/** 即 com.zenbedor.publib.util.JsonUtils */
public class JsonUtils extends com.zenbedor.publib.util.JsonUtils {
}
