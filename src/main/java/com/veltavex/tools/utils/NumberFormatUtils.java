/*
 * Splits off a leading minus sign and any fractional part, then groups the remaining integer
 * digits in threes.
 */
package com.veltavex.tools.utils;

/**
 * Number text for display.
 */
public class NumberFormatUtils {

    /** Groups the integer part in thousands: "1234567.89" gives "1,234,567.89". */
    public static String formatWithSeparator(String number) {
        if (number == null) {
            return "";
        }
        String sign = number.startsWith("-") ? "-" : "";
        String digits = sign.isEmpty() ? number : number.substring(1);
        int dot = digits.indexOf('.');
        String integer = dot < 0 ? digits : digits.substring(0, dot);
        String fraction = dot < 0 ? "" : digits.substring(dot);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            // A comma goes before each digit whose count of remaining digits is a multiple of 3:
            // for 1234567 (length 7), i = 1 and i = 4 leave 6 and 3, giving 1,234,567.
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(integer.charAt(i));
        }
        return sign + sb + fraction;
    }
}
