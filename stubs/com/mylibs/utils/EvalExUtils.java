// Stand-in for the in-house formula helper (not served by any registry): checks and works out
// the arithmetic of a formula field (+ - * / and brackets over decimal numbers).
package com.mylibs.utils;

import java.math.BigDecimal;
import java.math.MathContext;

public class EvalExUtils {
    /**
     * A field reference in a formula: $controlId$.
     */
    public static final String formulaPartten = "\\$[^$]+\\$";

    /**
     * True when the text is an expression that can be worked out: numbers, operators and
     * balanced brackets only.
     */
    public static boolean validateEvl(String expression) {
        if (expression == null || !expression.matches("[0-9.+\\-*/() ]+")) {
            return false;
        }
        try {
            new Parser(expression).parse();
            return true;
        } catch (ArithmeticException e) {
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The value of the expression as plain text, or null when it cannot be worked out (such as a
     * division by zero).
     */
    public static String calculateEvl(String expression) {
        try {
            return new Parser(expression).parse().stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static class Parser {
        private final String mText;
        private int mPos;

        Parser(String text) {
            mText = text.replace(" ", "");
        }

        BigDecimal parse() {
            BigDecimal value = sum();
            if (mPos != mText.length()) {
                throw new IllegalArgumentException("Unexpected " + mText.charAt(mPos));
            }
            return value;
        }

        private BigDecimal sum() {
            BigDecimal value = product();
            while (mPos < mText.length() && (mText.charAt(mPos) == '+' || mText.charAt(mPos) == '-')) {
                char op = mText.charAt(mPos++);
                BigDecimal right = product();
                value = op == '+' ? value.add(right) : value.subtract(right);
            }
            return value;
        }

        private BigDecimal product() {
            BigDecimal value = factor();
            while (mPos < mText.length() && (mText.charAt(mPos) == '*' || mText.charAt(mPos) == '/')) {
                char op = mText.charAt(mPos++);
                BigDecimal right = factor();
                value = op == '*' ? value.multiply(right) : value.divide(right, MathContext.DECIMAL64);
            }
            return value;
        }

        private BigDecimal factor() {
            if (mPos < mText.length() && (mText.charAt(mPos) == '-' || mText.charAt(mPos) == '+')) {
                boolean negative = mText.charAt(mPos++) == '-';
                BigDecimal value = factor();
                return negative ? value.negate() : value;
            }
            if (mPos < mText.length() && mText.charAt(mPos) == '(') {
                mPos++;
                BigDecimal value = sum();
                if (mPos >= mText.length() || mText.charAt(mPos) != ')') {
                    throw new IllegalArgumentException("Missing )");
                }
                mPos++;
                return value;
            }
            int start = mPos;
            while (mPos < mText.length() && (Character.isDigit(mText.charAt(mPos)) || mText.charAt(mPos) == '.')) {
                mPos++;
            }
            return new BigDecimal(mText.substring(start, mPos));
        }
    }
}
