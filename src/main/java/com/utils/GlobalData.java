/*
 * Process-wide singleton that exposes screen width through ScreenData. The width is not stored:
 * each getScreenWidth call reads the current system display metrics.
 */
package com.utils;

import android.content.res.Resources;

/**
 * 全局数据（屏幕宽度）。Java 写法：Kotlin 里 screenData.screenWidth 与 screenData.getScreenWidth() 两种都在用。
 */
public class GlobalData {
    private static final GlobalData INSTANCE = new GlobalData();
    private final ScreenData screenData = new ScreenData();

    public static GlobalData getInstance() {
        return INSTANCE;
    }

    public ScreenData getScreenData() {
        return screenData;
    }

    public static class ScreenData {
        /** 屏幕宽度（px） */
        public int getScreenWidth() {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }
    }
}
