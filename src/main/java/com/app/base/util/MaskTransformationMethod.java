package com.app.base.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed letters upper-cased, as VIN codes are written. Only the display changes; the
 * EditText's text keeps what was typed.
 */
public class MaskTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
