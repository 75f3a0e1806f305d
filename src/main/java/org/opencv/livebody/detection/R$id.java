package org.opencv.livebody.detection;

/**
 * Look up each ID by name; do not compute one ID from another. bt01 to bt09 run from 0x7f060267 to
 * 0x7f06026f, but bt00 is 0x7f060271, not one below bt01. pwd_iv01 to pwd_iv06 are consecutive,
 * from 0x7f060274 to 0x7f060279, but nothing here guarantees that. All IDs share the 0x7f06
 * prefix.
 */
public final class R$id {
		public static final int any=0x7f060010;
		public static final int area=0x7f060155;
		public static final int back=0x7f060011;
		public static final int bg=0x7f060152;
		public static final int bt00=0x7f060271;
		public static final int bt01=0x7f060267;
		public static final int bt02=0x7f060268;
		public static final int bt03=0x7f060269;
		public static final int bt04=0x7f06026a;
		public static final int bt05=0x7f06026b;
		public static final int bt06=0x7f06026c;
		public static final int bt07=0x7f06026d;
		public static final int bt08=0x7f06026e;
		public static final int bt09=0x7f06026f;
		public static final int bt0x=0x7f060272;
		public static final int bt_start=0x7f060173;
		public static final int cancel=0x7f06018a;
		public static final int city=0x7f060154;
		public static final int day=0x7f06015d;
		public static final int des_iv=0x7f060175;
		public static final int des_tv=0x7f060176;
		public static final int des_tv1=0x7f060177;
		public static final int des_tv2=0x7f060178;
		public static final int des_tv3=0x7f060179;
		public static final int desEt03=0x7f06027d;
		public static final int desTV01=0x7f06027a;
		public static final int desTV02=0x7f06027b;
		public static final int desTV04=0x7f06027f;
		public static final int desTV050=0x7f060281;
		public static final int desTV051=0x7f060282;
		public static final int front=0x7f060012;
		public static final int iv_back=0x7f060048;
		public static final int ll=0x7f06016b;
		public static final int ll_01=0x7f060172;
		public static final int ll_02=0x7f060174;
		public static final int ll_03=0x7f06017a;
		public static final int loading_progress=0x7f060273;
		public static final int lv_day=0x7f06015a;
		public static final int lv_month=0x7f060159;
		public static final int lv_year=0x7f060158;
		public static final int month=0x7f06015c;
		public static final int point=0x7f060270;
		public static final int province=0x7f060153;
		public static final int pwd_iv01=0x7f060274;
		public static final int pwd_iv02=0x7f060275;
		public static final int pwd_iv03=0x7f060276;
		public static final int pwd_iv04=0x7f060277;
		public static final int pwd_iv05=0x7f060278;
		public static final int pwd_iv06=0x7f060279;
		public static final int record_rectangle=0x7f06017c;
		public static final int record_rl=0x7f06017b;
		public static final int rl01=0x7f06027c;
		public static final int rl02=0x7f06027e;
		public static final int rl03=0x7f060280;
		public static final int rl04=0x7f060284;
		public static final int sure=0x7f060104;
		public static final int surface=0x7f060171;
		public static final int text=0x7f060169;
		public static final int time=0x7f06004f;
		public static final int title=0x7f060157;
		public static final int township=0x7f060156;
		public static final int tv=0x7f060150;
		public static final int tv01=0x7f060124;
		public static final int tv02=0x7f060125;
		public static final int tv03=0x7f060126;
		public static final int tv04=0x7f060128;
		public static final int tv05=0x7f060129;
		public static final int tv06=0x7f060283;
		public static final int tv_comm=0x7f060266;
		public static final int tv_des=0x7f060077;
		public static final int tv_title=0x7f060170;
		public static final int view_line1=0x7f06013f;
		public static final int view_line2=0x7f060285;
		public static final int year=0x7f06015b;
	}
