package com.veltavex.tools.utils;

import java.util.regex.Pattern;

/**
 * Checks of user input (mobile numbers, ID card numbers, e-mail, passwords) and masking of personal
 * data for display.
 */
public class ValidateUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]+$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** Only letters and digits, with at least one of each. */
    public static boolean isLetterDigit(String text) {
        return text != null && LETTER_DIGIT.matcher(text).matches();
    }

    /** Only digits, at least one. */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /**
     * A resident ID card number: 15 digits (first generation), or 17 digits and a check character
     * that matches the ISO 7064 MOD 11-2 checksum, with a valid birth date.
     */
    public static boolean isIdCardNumber(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (id.matches("^\\d{15}$")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("^\\d{17}[\\dX]$") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd) != null;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /**
     * Masks a value for display: an 11-digit mobile keeps its first 3 and last 4 digits
     * (138****1234); a shorter text (a name) keeps its first character and hides the rest; a longer
     * one keeps its first 3 and last 4 characters.
     */
    public static String formatMobile(String text) {
        if (text == null || text.length() < 2) {
            return text == null ? "" : text;
        }
        if (text.length() <= 7) {
            return text.charAt(0) + stars(text.length() - 1);
        }
        return text.substring(0, 3) + stars(text.length() - 7) + text.substring(text.length() - 4);
    }

    /**
     * "0" when the given ID card digit (the second last one of the number) is even, which marks a
     * woman, "1" when it is odd (a man); "" when it is not a digit.
     */
    public static String getGenderFlag(String digit) {
        if (digit == null || digit.length() != 1 || !Character.isDigit(digit.charAt(0))) {
            return "";
        }
        return ((digit.charAt(0) - '0') % 2 == 0) ? "0" : "1";
    }

    /** A name shown with its first character only: 张三丰 gives 张**. */
    public static CharSequence formatName(String name) {
        if (name == null || name.length() < 2) {
            return name == null ? "" : name;
        }
        return name.charAt(0) + stars(name.length() - 1);
    }

    /** A merchant number shown with its first 4 and last 4 characters. */
    public static CharSequence formatMerchantNo(String merchantNo) {
        if (merchantNo == null || merchantNo.length() <= 8) {
            return merchantNo == null ? "" : merchantNo;
        }
        return merchantNo.substring(0, 4) + stars(merchantNo.length() - 8)
                + merchantNo.substring(merchantNo.length() - 4);
    }

    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
