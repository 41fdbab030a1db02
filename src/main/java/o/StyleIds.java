/*
 * Groups style resource ids as named int constants inside a nested Style class.
 */
package o;

public final class StyleIds {
    /**
     * Being static final ints, these values are inlined into the classes that use them, so a
     * changed value only takes effect there after those classes are recompiled.
     */
    public static final class Style {
        public static final int STYLE_1 = 2131886168;
        public static final int STYLE_10 = 2131886170;
        public static final int STYLE_11 = 2131886163;
        public static final int STYLE_12 = 2131886164;
        public static final int STYLE_13 = 2131886173;
        public static final int STYLE_14 = 2131886166;
        public static final int STYLE_2 = 2131886175;
        public static final int STYLE_3 = 2131886172;
        public static final int STYLE_4 = 2131886174;
        public static final int STYLE_5 = 2131886161;
        public static final int STYLE_6 = 2131886162;
        public static final int STYLE_7 = 2131886165;
        public static final int STYLE_8 = 2131886167;
        public static final int STYLE_9 = 2131886171;
    }
}
