package com.xm.credit.util;

import com.xm.credit.device.ApiPaths;

/** 即 ApiPaths */
public class Urls extends ApiPaths {
}
