package com.veltavex.tools.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * double arithmetic through BigDecimal, so amounts do not pick up binary rounding errors
 * (0.1 * 3 gives 0.3, not 0.30000000000000004).
 */
public class NumberUtils {

    public static double multiply(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double subtract(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * a / b rounded half up to scale decimals. A negative scale is refused with
     * IllegalAccessException, which the callers catch.
     */
    public static double divide(double a, double b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(Double.toString(a))
                .divide(new BigDecimal(Double.toString(b)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount with two decimals, rounded half up: 3.456 gives "3.46". */
    public static String formatMoney(double amount) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(Double.toString(amount)));
    }
}
