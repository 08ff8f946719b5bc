/*
 * Formats amount strings for display with exactly two decimals.
 */
package com.brirafen.couriers.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class NumberUtil {

    /** 金额保留两位小数（四舍五入），空或非数字为 "0.00" */
    public static String decimalMoney(String money) {
        if (StringUtils.isNull(money)) {
            return "0.00";
        }
        try {
            // Rounds HALF_UP, so "2.345" gives "2.35". toPlainString keeps "1E+3" from printing in
            // exponent form.
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }
}
