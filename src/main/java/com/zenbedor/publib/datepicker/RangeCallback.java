/*
 * Receives a DateRangePopup's submitted values; unset dates arrive as empty strings.
 */
package com.zenbedor.publib.datepicker;

public interface RangeCallback
{
    void onRangeSelected(String start, String end, String maslik, String city, String code, int tabIndex);
}
