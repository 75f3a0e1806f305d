package com.zenbedor.publib.util;

/** 即 EncryptUtils */
public class PasswordUtils extends EncryptUtils {
}
