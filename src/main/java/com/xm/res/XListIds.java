/*
 * Holds int constants for list header and footer hints and the last-time label; as compile-time
 * constants, their values are copied into using code.
 */
package com.xm.res;

public final class XListIds {
    public static final int xlistview_footer_hint_normal = 2131361796;
    public static final int xlistview_footer_hint_ready = 2131361797;
    public static final int xlistview_header_hint_loading = 2131361794;
    public static final int xlistview_header_hint_normal = 2131361792;
    public static final int xlistview_header_hint_ready = 2131361793;
    public static final int xlistview_header_last_time = 2131361795;
}
