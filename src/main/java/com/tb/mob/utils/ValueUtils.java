/*
 * Converts loosely typed values, usually through their toString(), into numbers, booleans and
 * formatted text. On null or unparseable input it returns a default instead of throwing. The
 * price, decimal and distance formatters round half up with BigDecimal.
 */
package com.tb.mob.utils;

import java.math.BigDecimal;

public class ValueUtils {
    public static Double getDouble(Object object) {
        return getDouble(object, 0.00d);
    }


    public static Float getFloat(Object object) {
        return getFloat(object, 0);
    }


    public static Integer getInt(Object object) {

        // Null goes through getString to "", which fails to parse and so yields 0.
        return getInt(getString(object), 0);
    }


    public static long getLong(Object object) {
        return getLong(getString(object), 0);
    }

    public static String getPrice(Object object, String symbol) {

        String price;
        // Null, empty or blank input gives "0.00" without any parsing.
        if (object == null || "".equals(object.toString().trim())) {
            price = "0.00";
        } else {
            try {
                BigDecimal decimal = new BigDecimal(object.toString());
                // Rounds to two places half up, so "12.345" becomes "12.35". A non-empty symbol is
                // appended after the number.
                price = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } catch (Exception e) {
                price = "0.00";
            }
        }
        if (isEmpty(symbol)) {
            return price;
        } else {
            return price + symbol;
        }
    }
    public static String getString(Object object) {
        return null == object ? "" : object.toString();
    }


    public static Double getDouble(Object object, final double defValue) {

        if (object == null) {
            return defValue;
        }

        try {
            return Double.parseDouble(object.toString());
        } catch (Exception e) {
            return defValue;
        }
    }


    public static Float getFloat(Object object, final float defValue) {

        if (object == null) {
            return defValue;
        }
        try {
            return Float.parseFloat(object.toString());
        } catch (Exception e) {
            return defValue;
        }

    }


    public static Integer getInt(Object object, final int defValue) {

        if (object == null) {
            return defValue;
        }

        try {
            // Text such as "3.0" or " 5" fails Integer.parseInt and returns the default.
            return Integer.parseInt(object.toString());
        } catch (Exception e) {
            return defValue;
        }

    }


    public static long getLong(Object object, final long defValue) {

        if (object == null) {
            return defValue;
        }

        try {
            return Long.parseLong(object.toString());
        } catch (Exception e) {
            return defValue;
        }

    }

    public static String getString(Object object, final String defaultValue) {

        return null == object ? defaultValue : object.toString();
    }


    public static Boolean getBoolean(Object object) {

        if (object == null) {
            return false;
        }
        // True only for the text "true" in any letter case; anything else, such as "1", is false.
        return Boolean.valueOf(object.toString());
    }

    /**
     * @param distanceString 单位是m
     * @return 当小于于1000m 显示几米   当大于1000m,显示千米 保留一位小数
     */
    public static String getDistance(Object distanceString) {
        try {
            // A null argument throws here and is caught, giving "".
            double distance = Double.parseDouble(distanceString.toString());
            // Exactly 1000 stays in metres and gives "1000 米". 1250 gives "1.3 千米", because 1.25
            // is rounded half up.
            if (distance > 1000) {
                BigDecimal decimal = new BigDecimal(distance / 1000);
                return decimal.setScale(1, BigDecimal.ROUND_HALF_UP) + " 千米";
            } else {
                // The cast drops the fraction, so 999.9 gives "999 米".
                int meter = (int) distance;
                return meter + " 米";
            }
        } catch (Exception e) {
            return "";
        }
    }
    public static String getStatInt(int number, int wei){

        for (int i = 1; i < wei; i++) {

        }
        // The pad count is the width minus the digit count: 7 with width 3 needs two zeros, giving
        // "007". A number already as wide as wei, or wider, is returned unpadded.
        int i = wei - ValueUtils.getString(number).length();//获取需要补多少个零
        StringBuilder builder = new StringBuilder(ValueUtils.toDecimal(number, 0));
        if (i > 0) {
            for (int j = 0; j < i; j++) {
                builder.insert(0, "0");
            }
        }
        return builder.toString();
    }


    public static <T> T getValue( final Object value, final T defValue){

        if (value != null && !isEmpty(getString(value))) {
            // Unchecked cast: the value is returned as it is, so a runtime type other than T fails
            // only where the caller uses the result. For example, getValue("", "x") returns "x".
            return (T) value;
        }
        return defValue;
    }

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static String toDecimal(Object value, int decimalPlaces) {
        BigDecimal decimal;
        if (value == null || "".equals(value.toString().trim())) {
            decimal = new BigDecimal("0");
        } else {
            try {
                decimal = new BigDecimal(value.toString());
            } catch (Exception e) {
                decimal = new BigDecimal("0");
            }
        }
        // Rounds half up to the requested scale, so "2.5" with 0 places gives "3". Unparseable
        // input gives zero at that scale, such as "0.00" for 2 places.
        return decimal.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toString(); //四舍五入
    }
}
