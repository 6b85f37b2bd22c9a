/*
 * Turns doubles into two-decimal price strings and pads the month and day parts of dash-separated
 * dates to two digits.
 */
package com.ixsanex.util;

import java.text.DecimalFormat;

/** 资源格式类 */
public class FormattingUtils {
	/** 2位小数 */
	public static String solvePriceType(double data) {
		DecimalFormat fnum = new DecimalFormat("#.##");
		// Min and max are both 2, so 3.5 becomes "3.50"; the separator follows the default locale.
		fnum.setMinimumFractionDigits(2);
		fnum.setMaximumFractionDigits(2);
		return fnum.format(data);
	}
	
	/** 月日补零 */
	public static String solveDateType(String data) {
		String dateNew = "";
		if (data != null) {
			String[] d = data.split("-");
			// Without a "-", or with null input, the result is ""; with four or more parts only
			// the first two are kept; a non-numeric month or day throws NumberFormatException.
			if (d.length > 1) {
				DecimalFormat fnum = new DecimalFormat("##");
				fnum.setMaximumIntegerDigits(2);
				fnum.setMinimumIntegerDigits(2);

				d[1] = fnum.format(Integer.parseInt(d[1]));
				if (d.length == 3) {
					d[2] = fnum.format(Integer.parseInt(d[2]));
					// For example "a-3-5" becomes "a-03-05"; the first part is kept unchanged.
					dateNew = d[0] + "-" + d[1] + "-" + d[2];
				} else {
					dateNew = d[0] + "-" + d[1];
				}
			}
		}
		return dateNew;
	}
}
