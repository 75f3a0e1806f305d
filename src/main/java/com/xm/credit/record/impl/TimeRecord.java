/*
 * Makes TimeBean constructible inside this package, since its own constructor is protected.
 */
package com.xm.credit.record.impl;

import com.xm.credit.record.bean.TimeBean;

class TimeRecord extends TimeBean {

}
