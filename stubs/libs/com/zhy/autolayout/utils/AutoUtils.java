package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Stand-in for AutoLayout's AutoUtils (hongyang), which no registry serves.
 */
public class AutoUtils {
    /**
     * The library scales a view's sizes from its design screen to the device. This stand-in does no scaling, so
     * the view keeps the sizes its layout gives it.
     */
    public static void autoSize(View view) {
    }
}
