/*
 * Turns each character of a text into its first pinyin reading through pinyin4j, either whole or
 * as its first letter only, and keeps any character that pinyin4j has no reading for. Both public
 * methods share convert and the one FORMAT, which is set up once when the class loads, before any
 * call can use it.
 */
package com.ixsanex.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Chinese text as pinyin (through pinyin4j), for sorting names A–Z. Other characters stay as they are. */
public class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, and together with the two settings above the readings come out
        // lower-case, with no tone marks or tone digits.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** The whole pinyin: "张三" gives "zhangsan". */
    public static String getPingYin(String text) {
        return convert(text, false);
    }

    /** The first letter of each character's pinyin: "张三" gives "zs". */
    public static String converterToFirstSpell(String text) {
        return convert(text, true);
    }

    private static String convert(String text, boolean firstLetters) {
        StringBuilder out = new StringBuilder();
        // A null text gives an empty string instead of failing.
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (pinyin == null || pinyin.length == 0) {
                out.append(c);
            } else {
                // For a character with several readings only the first one pinyin4j lists is used.
                out.append(firstLetters ? pinyin[0].substring(0, 1) : pinyin[0]);
            }
        }
        return out.toString();
    }
}
