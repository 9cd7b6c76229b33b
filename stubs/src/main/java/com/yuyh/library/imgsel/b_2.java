// Stand-in for ImageSelector (com.yuyh.library.imgsel, not served): ImgSelConfig and its Builder
// (a_2), as the app names them: how ImgSelActivity looks and how many images it lets pick.
package com.yuyh.library.imgsel;

public class b_2 {
    final com.yuyh.library.imgsel.a_2 loader;
    final boolean multiSelect;
    final int btnBgColor;
    final int titleBgColor;
    final int statusBarColor;
    final int backResId;
    final String title;
    final boolean needCamera;
    final int maxNum;

    private b_2(a_2 b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        btnBgColor = b.btnBgColor;
        titleBgColor = b.titleBgColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
        title = b.title;
        needCamera = b.needCamera;
        maxNum = b.maxNum;
    }

    /** Builder. */
    public static class a_2 {
        private final com.yuyh.library.imgsel.a_2 loader;
        private boolean multiSelect = true;
        private int btnBgColor;
        private int titleBgColor = 0xFF333333;
        private int statusBarColor = 0xFF333333;
        private int backResId;
        private String title = "";
        private boolean needCamera;
        private int maxNum = 9;

        public a_2(com.yuyh.library.imgsel.a_2 loader) {
            this.loader = loader;
        }

        /** Pick many (true) or one image (false). */
        public a_2 a(boolean multi) {
            multiSelect = multi;
            return this;
        }

        /** Background colour of the done button. */
        public a_2 b(int color) {
            btnBgColor = color;
            return this;
        }

        /** Background colour of the title bar. */
        public a_2 e(int color) {
            titleBgColor = color;
            return this;
        }

        /** Colour of the status bar. */
        public a_2 d(int color) {
            statusBarColor = color;
            return this;
        }

        /** Icon of the back button. */
        public a_2 a(int resId) {
            backResId = resId;
            return this;
        }

        /** Title text. */
        public a_2 a(String text) {
            title = text;
            return this;
        }

        /** Whether the first cell takes a photo with the camera. */
        public a_2 b(boolean camera) {
            needCamera = camera;
            return this;
        }

        /** Most images one pick may return. */
        public a_2 c(int max) {
            maxNum = max;
            return this;
        }

        /** build. */
        public b_2 b() {
            return new b_2(this);
        }
    }
}
