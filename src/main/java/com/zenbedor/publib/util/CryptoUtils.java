package com.zenbedor.publib.util;

/** 即 EncryptUtils */
public class CryptoUtils extends EncryptUtils {
}
