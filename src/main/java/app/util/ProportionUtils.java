/*
 * Scales value by the ratio expectedValue / unscaledValue and truncates; with 375, 750 and 100 it
 * returns 200.
 */
package app.util;

/**
 * 按照比例计算
 */
public class ProportionUtils {
    public static int computeScaledValue(int unscaledValue, int expectedValue, int value) {
        float fValue = (float) expectedValue / unscaledValue;
        int scaledValue = (int) (value * fValue);
        return scaledValue;
    }

}
