package core.kit.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化 / 精确除法。
 */
public class PriceFormatter {

    /** Digits kept by divide. */
    private static final int DIVIDE_SCALE = 10;

    /**
     * The amount with exactly `scale` decimals, rounded half up: format(8.5, 2) is "8.50".
     */
    public static String format(double value, int scale) {
        // valueOf goes through Double.toString, so 2.675 rounds to "2.68" rather than following
        // the binary value 2.67499….
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * dividend / divisor computed in decimal (10 decimals, half up); 0 when the divisor is 0.
     */
    public static double divide(double dividend, double divisor) {
        // Checked first, because BigDecimal.divide throws ArithmeticException on a zero divisor.
        if (divisor == 0) {
            return 0;
        }
        return BigDecimal.valueOf(dividend)
                .divide(BigDecimal.valueOf(divisor), DIVIDE_SCALE, RoundingMode.HALF_UP)
                .doubleValue();
    }
}
