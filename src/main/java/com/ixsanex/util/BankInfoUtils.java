package com.ixsanex.util;

/**
 * Bank card numbers: the Luhn check, and the bank that issued a card, from the first six digits
 * (the BIN) of some common debit cards.
 */
public class BankInfoUtils {
    /** BIN, then "bank-card name-card kind". */
    private static final String[][] BINS = {
            {"622202", "中国工商银行-牡丹灵通卡-借记卡"},
            {"622848", "中国农业银行-金穗通宝卡-借记卡"},
            {"621700", "中国建设银行-龙卡储蓄卡-借记卡"},
            {"436742", "中国建设银行-龙卡储蓄卡-借记卡"},
            {"621661", "中国银行-长城电子借记卡-借记卡"},
            {"622588", "招商银行-一卡通-借记卡"},
            {"622260", "交通银行-太平洋借记卡-借记卡"},
            {"621799", "中国邮政储蓄银行-绿卡通-借记卡"},
    };

    /**
     * "bank-card name-card kind" of the card whose digits start at offset in charBin, e.g.
     * "中国工商银行-牡丹灵通卡-借记卡"; "" when the BIN is not known.
     */
    public static String getNameOfBank(char[] charBin, int offset) {
        if (charBin == null || charBin.length - offset < 6) {
            return "";
        }
        String bin = new String(charBin, offset, 6);
        for (String[] entry : BINS) {
            if (entry[0].equals(bin)) {
                return entry[1];
            }
        }
        return "";
    }

    /** True for 16 to 19 digits whose last digit is the Luhn check digit of the others. */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int digit = cardId.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
