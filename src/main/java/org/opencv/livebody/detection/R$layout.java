package org.opencv.livebody.detection;

/**
 * Layout IDs share the 0x7f03 prefix. pub_addr here (0x7f03007e) differs from pub_addr in R$raw
 * (0x7f05000f), so a name alone does not identify a resource.
 */
public final class R$layout {
		public static final int cv_activity_idandbank=0x7f030044;
		public static final int cv_activity_livebody=0x7f030045;
		public static final int pub_addr=0x7f03007e;
		public static final int pub_addr_item=0x7f03007f;
		public static final int pub_commission=0x7f030080;
		public static final int pub_loading=0x7f030081;
		public static final int pub_pwd_trans=0x7f030082;
		public static final int pub_stringitem=0x7f030083;
		public static final int pub_stringlist=0x7f030084;
		public static final int pub_time=0x7f030085;
		public static final int pub_time_itme=0x7f030086;
		public static final int pub_transparams=0x7f030087;
		public static final int pub_type1=0x7f030088;
		public static final int pub_type2=0x7f030089;
		public static final int pub_type3=0x7f03008a;
	}
