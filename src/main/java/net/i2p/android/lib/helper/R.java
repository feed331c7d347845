package net.i2p.android.lib.helper;

public final class R {
	private R() {
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 0x7f110043;
		public static final int install_i2p_android = 0x7f1100b3;
		public static final int market_i2p_android = 0x7f1100c2;
		public static final int no = 0x7f1100e1;
		public static final int start_i2p_android = 0x7f110125;
		public static final int would_you_like_to_start_i2p_android = 0x7f110153;
		public static final int yes = 0x7f110154;
		public static final int you_must_have_i2p_android = 0x7f110155;
	}
}
