/*
 * Holds two process-wide static boolean flags with plain accessors; both start false.
 */
package com.ixsanex.util;

/**
 * 为了手机屏幕适配的使用
 */
public class Myheight {
	public static boolean heigh;
	public static boolean lvheigh;

	public static boolean getHeigh() {
		return heigh;
	}

	public static void setHeigh(boolean heigh) {
		Myheight.heigh = heigh;
	}

	public static boolean isLvheigh() {
		return lvheigh;
	}

	public static void setLvheigh(boolean lvheigh) {
		Myheight.lvheigh = lvheigh;
	}
}
