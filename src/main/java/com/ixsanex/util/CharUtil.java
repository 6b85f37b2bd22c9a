package com.ixsanex.util;

/** Whether a text is written in Chinese characters. */
public class CharUtil {

    /** True for a non-empty text of Chinese characters only (a person's name such as "张三"). */
    public static boolean isChinese(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (char c : text.toCharArray()) {
            if (c < '\u4e00' || c > '\u9fa5') {
                return false;
            }
        }
        return true;
    }
}
