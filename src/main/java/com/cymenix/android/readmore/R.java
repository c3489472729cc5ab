package com.cymenix.android.readmore;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int readLessFontFamily = 2130969690;
        public static final int readLessText = 2130969691;
        public static final int readLessTextAppearance = 2130969692;
        public static final int readLessTextColor = 2130969693;
        public static final int readLessTextSize = 2130969694;
        public static final int readLessTextStyle = 2130969695;
        public static final int readLessTextUnderline = 2130969696;
        public static final int readLessTextViewStyle = 2130969697;
        public static final int readLessTypeface = 2130969698;
        public static final int readMoreFontFamily = 2130969699;
        public static final int readMoreMaxLines = 2130969700;
        public static final int readMoreOverflow = 2130969701;
        public static final int readMoreText = 2130969702;
        public static final int readMoreTextAppearance = 2130969703;
        public static final int readMoreTextColor = 2130969704;
        public static final int readMoreTextSize = 2130969705;
        public static final int readMoreTextStyle = 2130969706;
        public static final int readMoreTextUnderline = 2130969707;
        public static final int readMoreTextViewStyle = 2130969708;
        public static final int readMoreToggleArea = 2130969709;
        public static final int readMoreTypeface = 2130969710;

        private attr() {
        }
    }

    public static final class id {
        public static final int monospace = 2131362498;
        public static final int normal = 2131362592;
        public static final int sans = 2131362735;
        public static final int serif = 2131362803;

        private id() {
        }
    }

    public static final class styleable {
        public static final int ReadMoreTextView_readLessFontFamily = 0;
        public static final int ReadMoreTextView_readLessText = 1;
        public static final int ReadMoreTextView_readLessTextAppearance = 2;
        public static final int ReadMoreTextView_readLessTextColor = 3;
        public static final int ReadMoreTextView_readLessTextSize = 4;
        public static final int ReadMoreTextView_readLessTextStyle = 5;
        public static final int ReadMoreTextView_readLessTextUnderline = 6;
        public static final int ReadMoreTextView_readLessTypeface = 7;
        public static final int ReadMoreTextView_readMoreFontFamily = 8;
        public static final int ReadMoreTextView_readMoreMaxLines = 9;
        public static final int ReadMoreTextView_readMoreOverflow = 10;
        public static final int ReadMoreTextView_readMoreText = 11;
        public static final int ReadMoreTextView_readMoreTextAppearance = 12;
        public static final int ReadMoreTextView_readMoreTextColor = 13;
        public static final int ReadMoreTextView_readMoreTextSize = 14;
        public static final int ReadMoreTextView_readMoreTextStyle = 15;
        public static final int ReadMoreTextView_readMoreTextUnderline = 16;
        public static final int ReadMoreTextView_readMoreToggleArea = 17;
        public static final int ReadMoreTextView_readMoreTypeface = 18;
        public static final int[] ReadMoreTextView = {2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969709, 2130969710};

        private styleable() {
        }
    }
}
