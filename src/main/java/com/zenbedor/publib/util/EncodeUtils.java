package com.zenbedor.publib.util;

/** 即 Base64Utils */
public class EncodeUtils extends Base64Utils {
}
