package com.veltavex.tools.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Arithmetic on amounts and rates given as decimal strings (as the server sends them), through
 * BigDecimal. An empty or unreadable string counts as 0.
 */
public class AmountUtils {

    /** a - b, as a plain decimal string: "100" - "20.5" gives "79.5". */
    public static String subtract(String a, String b) {
        return toDecimal(a).subtract(toDecimal(b)).stripTrailingZeros().toPlainString();
    }

    /** a * b, as a plain decimal string: "0.0055" * "100" gives "0.55". */
    public static String multiply(String a, String b) {
        return toDecimal(a).multiply(toDecimal(b)).stripTrailingZeros().toPlainString();
    }

    /** a / divisor with up to 10 decimals. */
    public static Double divide(String a, double divisor) {
        return toDecimal(a).divide(new BigDecimal(Double.toString(divisor)), 10, RoundingMode.HALF_UP).doubleValue();
    }

    /** The reward of a trade amount at a rate (a fraction): amount * rate, rounded to cents. */
    public static Double calculateReward(String amount, String rate) {
        return toDecimal(amount).multiply(toDecimal(rate)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static BigDecimal toDecimal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
