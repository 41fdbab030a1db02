/*
 * Supplies fixed, per-size character width data for one font through the TextMetrics contract.
 * When the class is first loaded, a companion init block builds eight shared GlyphWidths tables,
 * for 11 up to 52 points. Each table is built from three things: a text table of ASCII entries, a
 * map of widths for the space and ten non-ASCII characters, and a third number that rises with
 * size. Each instance then keys those shared tables by Size and keeps the keys sorted by their
 * normalized value. Equality and hashing are built from the font name and the font code, and
 * hashing also uses the two style flags.
 */
package o

import com.belrivio.core.shared.layout.canvas.Size

/**
 * Nothing in an instance changes after construction. Any two instances therefore hold maps that
 * point at the same companion GlyphWidths objects, and they report the same name and code.
 */
class GlyphWidthTable : TextMetrics {
    companion object {
        // Glyph tables per point size; each string holds one entry per printable ASCII character
        @JvmField var widths11Pt: GlyphWidths;
        /**
         * Kotlin accepts these declarations with no initializer because the init block below
         * assigns each field exactly once before the companion finishes initializing.
         */
        @JvmField var widths17Pt: GlyphWidths;
        /**
         * Assigned from specialWidths22Pt and the ASCII string whose later entries are offset by
         * sums with 29.
         */
        @JvmField var widths22Pt: GlyphWidths;
        /**
         * Assigned from specialWidths26Pt with 10.0 as the third constructor argument.
         */
        @JvmField var widths26Pt: GlyphWidths;
        /**
         * Assigned from specialWidths30Pt with 11.0 as the third constructor argument.
         */
        @JvmField var widths30Pt: GlyphWidths;
        /**
         * Assigned from specialWidths34Pt with 12.0 as the third constructor argument.
         */
        @JvmField var widths34Pt: GlyphWidths;
        /**
         * Assigned from specialWidths40Pt with 15.0 as the third constructor argument.
         */
        @JvmField var widths40Pt: GlyphWidths;
        /**
         * Largest size, assigned last in the init block with 19.0 as the third constructor
         * argument.
         */
        @JvmField var widths52Pt: GlyphWidths;

        /**
         * On the JVM this block runs as part of initializing GlyphWidthTable itself, before any
         * constructor runs, so widthsBySize never reads an unassigned field. If anything here
         * throws, for example a GlyphWidths constructor, class initialization fails and the class
         * cannot be used afterwards.
         */
        init {
                    // Characters outside the ASCII table get their widths from a separate map
                    val chSpace = ' '
                    // The non-ASCII keys are written as Unicode escapes, so the source file's
                    // encoding cannot alter them. The same eleven chars key the special map at
                    // every size.
                    val chEuro = '\u20ac'
                    // Pound and euro have the same value at 11, 17, 22 and 40 pt, but differ by
                    // one at 26, 30, 34 and 52 pt.
                    val chPound = '\u00a3'
                    val chYen = '\u00a5'
                    // Upper- and lower-case umlauts are separate keys with their own widths. At 11
                    // pt, for example, Ä maps to 10.0 and ä to 7.0.
                    val chUmlautA = '\u00c4'
                    val chUmlautO = '\u00d6'
                    val chUmlautU = '\u00dc'
                    // Lower-case keys are not assumed to share one width. At 17 pt ä and ö are
                    // 11.0 while ü is 10.0.
                    val chSmallA = '\u00e4'
                    val chSmallO = '\u00f6'
                    val chSmallU = '\u00fc'
                    // Sharp s is the only letter key without an upper- or lower-case partner in
                    // these maps. Its value matches ü's at every size.
                    val chSharpS = '\u00df'

                    // mapOf keeps these eleven pairs in insertion order, and no key repeats, so
                    // each character maps to exactly one value. The values are Doubles, while the
                    // ASCII string below holds whole numbers. The space appears here because the
                    // string's entries start at '!'.
                    val          specialWidths11Pt = mapOf(Pair(chSpace, 2.0), Pair(chEuro,  8.0), Pair(chPound,  8.0), Pair(chYen ,  9.0), Pair(chUmlautA, 10.0),
                            Pair(chUmlautO,  9.0), Pair(chUmlautU,  9.0), Pair(chSmallA, 7.0), Pair(chSmallO, 7.0), Pair(chSmallU, 7.0),
                            Pair(chSharpS,  7.0));

                    // The string is one text table. After some leading whitespace, each line holds
                    // a tab, then a pair of whole numbers in braces with a trailing comma, then
                    // tabs and a // label naming the character. The labels run in ASCII order from
                    // '!' to '~'. Those // labels sit inside the string literal and are data, not
                    // Kotlin comments. The \$ escape stops Kotlin from reading a template, and \\
                    // stands for a single backslash label. Example: the entry labelled A reads
                    // {10, 555}.
                    widths11Pt = GlyphWidths(
                            "   \n\t{3, 15}, \t\t// ! \n\t{5, 30}, \t\t// \" \n\t{9, 45}, \t\t// # \n\t{8, 75}, \t\t// \$\n\t{10, 90}, \t\t// % \n\t{9, 120}, \t\t// & \n\t{2, 150}, \t\t// ' \n\t{4, 165}, \t\t// ( \n\t{4, 180}, \t\t// ) \n\t{6, 195}, \t\t// * \n\t{7, 210}, \t\t// + \n\t{2, 225}, \t\t// , \n\t{6, 240}, \t\t// - \n\t{2, 255}, \t\t// . \n\t{7, 270}, \t\t// / \n\t{8, 285}, \t\t// 0\n\t{8, 300}, \t\t// 1\n\t{8, 315}, \t\t// 2\n\t{8, 330}, \t\t// 3\n\t{8, 345}, \t\t// 4 \n\t{8, 360}, \t\t// 5\n\t{8, 375}, \t\t// 6\n\t{8, 390}, \t\t// 7\n\t{8, 405}, \t\t// 8\n\t{8, 420}, \t\t// 9\n\t{2, 435}, \t\t// : \n\t{2, 450}, \t\t// ; \n\t{5, 465}, \t\t// < \n\t{6, 480}, \t\t// = \n\t{5, 495}, \t\t// > \n\t{7, 510}, \t\t// ? \n\t{12, 525}, \t\t// @ \n\t{10, 555}, \t\t// A \n\t{9, 585}, \t\t// B \n\t{8, 615}, \t\t// C \n\t{9, 630}, \t\t// D \n\t{8, 660}, \t\t// E \n\t{8, 675}, \t\t// F \n\t{9, 690}, \t\t// G \n\t{9, 720}, \t\t// H \n\t{3, 750}, \t\t// I \n\t{6, 765}, \t\t// J \n\t{9, 780}, \t\t// K \n\t{8, 810}, \t\t// L \n\t{10, 825}, \t\t// M \n\t{9, 855}, \t\t// N \n\t{9, 885}, \t\t// O \n\t{9, 915}, \t\t// P \n\t{9, 945}, \t\t// Q \n\t{9, 975}, \t\t// R \n\t{8, 1005}, \t\t// S \n\t{8, 1020}, \t\t// T \n\t{9, 1035}, \t\t// U \n\t{9, 1065}, \t\t// V \n\t{13, 1095}, \t\t// W \n\t{9, 1125}, \t\t// X \n\t{9, 1155}, \t\t// Y \n\t{8, 1185}, \t\t// Z \n\t{4, 1200}, \t\t// [ \n\t{7, 1215}, \t\t// \\\n\t{4, 1230}, \t\t// ] \n\t{6, 1245}, \t\t// ^ \n\t{7, 1260}, \t\t// _ \n\t{4, 1275}, \t\t// ` \n\t{7, 1290}, \t\t// a \n\t{7, 1305}, \t\t// b \n\t{7, 1320}, \t\t// c \n\t{7, 1335}, \t\t// d \n\t{7, 1350}, \t\t// e \n\t{4, 1365}, \t\t// f \n\t{7, 1380}, \t\t// g \n\t{7, 1395}, \t\t// h \n\t{3, 1410}, \t\t// i \n\t{4, 1425}, \t\t// j \n\t{8, 1440}, \t\t// k \n\t{4, 1455}, \t\t// l \n\t{12, 1470}, \t\t// m \n\t{7, 1500}, \t\t// n \n\t{7, 1515}, \t\t// o \n\t{7, 1530}, \t\t// p \n\t{7, 1545}, \t\t// q \n\t{6, 1560}, \t\t// r \n\t{7, 1575}, \t\t// s \n\t{4, 1590}, \t\t// t \n\t{7, 1605}, \t\t// u \n\t{7, 1620}, \t\t// v \n\t{11, 1635}, \t\t// w \n\t{7, 1665}, \t\t// x \n\t{7, 1680}, \t\t// y \n\t{7, 1695}, \t\t// z \n\t{5, 1710}, \t\t// { \n\t{3, 1725}, \t\t// | \n\t{5, 1740}, \t\t// } \n\t{7, 1755}, \t\t// ~ \n",
                            specialWidths11Pt, 5.0);

                    // Same eleven keys as at 11 pt with larger values. The space rises only from
                    // 2.0 to 3.0, while Ä rises from 10.0 to 14.0.
                    val specialWidths17Pt = mapOf(Pair(chSpace, 3.0), Pair(chEuro, 13.0), Pair(chPound, 13.0), Pair(chYen, 13.0), Pair(chUmlautA, 14.0),
                            Pair(chUmlautO, 12.0), Pair(chUmlautU, 12.0), Pair(chSmallA, 11.0), Pair(chSmallO, 11.0), Pair(chSmallU, 10.0),
                            Pair(chSharpS, 10.0));

                    // From the ':' entry on, the second number is written as a sum rather than a
                    // plain literal. The string stays plain text, so reading that form is left to
                    // GlyphWidths. Example: ':' reads {4, 966+23}, and the sum comes to 989.
                    widths17Pt = GlyphWidths(
                            "\n\t{3, 23}, \t\t// ! \n\t{7, 46}, \t\t// \" \n\t{14, 69}, \t\t// # \n\t{12, 115}, \t\t// \$\n\t{15, 161}, \t\t// % \n\t{14, 207}, \t\t// & \n\t{3, 253}, \t\t// ' \n\t{7, 276}, \t\t// ( \n\t{7, 299}, \t\t// ) \n\t{9, 322}, \t\t// * \n\t{10, 368}, \t\t// + \n\t{4, 414}, \t\t// , \n\t{8, 437}, \t\t// - \n\t{4, 460}, \t\t// . \n\t{10, 483}, \t\t// / \n\t{12, 529}, \t\t// 0\n\t{12, 575}, \t\t// 1\n\t{12, 621}, \t\t// 2\n\t{12, 667}, \t\t// 3\n\t{12, 713}, \t\t// 4 \n\t{12, 759}, \t\t// 5\n\t{12, 805}, \t\t// 6\n\t{12, 851}, \t\t// 7\n\t{12, 897}, \t\t// 8\n\t{12, 943}, \t\t// 9\n\t{4, 966+23}, \t\t// : \n\t{4, 989+23}, \t\t// ; \n\t{8, 1012+23}, \t\t// < \n\t{8, 1035+23}, \t\t// = \n\t{8, 1058+23}, \t\t// > \n\t{10, 1081+23}, \t\t// ? \n\t{18, 1127+23}, \t\t// @ \n\t{14, 1196+23}, \t\t// A \n\t{12, 1242+23}, \t\t// B \n\t{12, 1288+23}, \t\t// C \n\t{12, 1334+23}, \t\t// D \n\t{12, 1380+23}, \t\t// E \n\t{11, 1426+23}, \t\t// F \n\t{12, 1472+23}, \t\t// G \n\t{13, 1518+23}, \t\t// H \n\t{3, 1564+23}, \t\t// I \n\t{10, 1587+23}, \t\t// J \n\t{13, 1633+23}, \t\t// K \n\t{12, 1679+23}, \t\t// L \n\t{15, 1725+23}, \t\t// M \n\t{13, 1771+23}, \t\t// N \n\t{12, 1817+23}, \t\t// O \n\t{12, 1863+23}, \t\t// P \n\t{13, 1909+23}, \t\t// Q \n\t{13, 1955+23}, \t\t// R \n\t{13, 2001+23}, \t\t// S \n\t{12, 2047+23}, \t\t// T \n\t{12, 2093+23}, \t\t// U \n\t{13, 2139+23}, \t\t// V \n\t{20, 2185+23}, \t\t// W \n\t{13, 2254+23}, \t\t// X \n\t{13, 2300+23}, \t\t// Y \n\t{12, 2346+23}, \t\t// Z \n\t{5, 2392+23}, \t\t// [ \n\t{11, 2415+23}, \t\t// \\\n\t{6, 2461+23}, \t\t// ] \n\t{9, 2484+23}, \t\t// ^ \n\t{10, 2530+23}, \t\t// _ \n\t{6, 2576+23}, \t\t// ` \n\t{11, 2599+23}, \t\t// a \n\t{10, 2645+23}, \t\t// b \n\t{11, 2691+23}, \t\t// c \n\t{11, 2737+23}, \t\t// d \n\t{11, 2783+23}, \t\t// e \n\t{7, 2829+23}, \t\t// f \n\t{11, 2852+23}, \t\t// g \n\t{10, 2898+23}, \t\t// h \n\t{3, 2944+23}, \t\t// i \n\t{5, 2967+23}, \t\t// j \n\t{11, 2990+23}, \t\t// k \n\t{5, 3036+23}, \t\t// l \n\t{17, 3059+23}, \t\t// m \n\t{10, 3128+23}, \t\t// n \n\t{11, 3174+23}, \t\t// o \n\t{10, 3220+23}, \t\t// p \n\t{11, 3266+23}, \t\t// q \n\t{8, 3312+23}, \t\t// r \n\t{11, 3335+23}, \t\t// s \n\t{6, 3381+23}, \t\t// t \n\t{10, 3404+23}, \t\t// u \n\t{11, 3450+23}, \t\t// v \n\t{17, 3496+23}, \t\t// w \n\t{11, 3565+23}, \t\t// x \n\t{11, 3611+23}, \t\t// y \n\t{10, 3657+23}, \t\t// z \n\t{7, 3703+23}, \t\t// { \n\t{3, 3726+23}, \t\t// | \n\t{8, 3749+23}, \t\t// } \n\t{9, 3772+23}, \t\t// ~ \n",
                            specialWidths17Pt, 6.0);

                    // The space stays at 3.0, as at 17 pt, while the other ten values grow. Ä at
                    // 18.0 is the largest value in this map.
                    val specialWidths22Pt = mapOf(Pair(chSpace, 3.0), Pair(chEuro, 16.0), Pair(chPound, 16.0), Pair(chYen, 16.0), Pair(chUmlautA, 18.0),
                            Pair(chUmlautO, 16.0), Pair(chUmlautU, 16.0), Pair(chSmallA, 12.0), Pair(chSmallO, 13.0), Pair(chSmallU, 13.0),
                            Pair(chSharpS, 13.0));

                    // Built the same way as the smaller sizes, with 8.0 as the third argument. The
                    // sums here add 29, so ':' reads {2, 1218+29}, which comes to 1247. Label
                    // spacing is not uniform: the entries for 4 and ~ end without the space that
                    // the other tables put before the newline.
                    widths22Pt = GlyphWidths(
                            "\n\t{3, 29}, \t\t// ! \n\t{6, 58}, \t\t// \" \n\t{14, 87}, \t\t// # \n\t{12, 145}, \t\t// \$\n\t{16, 203}, \t\t// % \n\t{15, 261}, \t\t// & \n\t{3, 319}, \t\t// ' \n\t{6, 348}, \t\t// ( \n\t{6, 377}, \t\t// ) \n\t{10, 406}, \t\t// * \n\t{10, 464}, \t\t// + \n\t{2, 522}, \t\t// , \n\t{8, 551}, \t\t// - \n\t{2, 580}, \t\t// . \n\t{10, 609}, \t\t// / \n\t{14, 667}, \t\t// 0\n\t{14, 725}, \t\t// 1\n\t{14, 783}, \t\t// 2\n\t{14, 841}, \t\t// 3\n\t{14, 899}, \t\t// 4\n\t{14, 957}, \t\t// 5\n\t{14, 1015}, \t\t// 6\n\t{14, 1073}, \t\t// 7\n\t{14, 1131}, \t\t// 8\n\t{14, 1189}, \t\t// 9\n\t{2, 1218+29}, \t\t// : \n\t{2, 1247+29}, \t\t// ; \n\t{9, 1276+29}, \t\t// < \n\t{8, 1334+29}, \t\t// = \n\t{9, 1363+29}, \t\t// > \n\t{10, 1421+29}, \t\t// ? \n\t{19, 1479+29}, \t\t// @ \n\t{14, 1566+29}, \t\t// A \n\t{12, 1624+29}, \t\t// B \n\t{12, 1682+29}, \t\t// C \n\t{12, 1740+29}, \t\t// D \n\t{11, 1798+29}, \t\t// E \n\t{11, 1856+29}, \t\t// F \n\t{12, 1914+29}, \t\t// G \n\t{12, 1972+29}, \t\t// H \n\t{3, 2030+29}, \t\t// I \n\t{9, 2059+29}, \t\t// J \n\t{13, 2117+29}, \t\t// K \n\t{11, 2175+29}, \t\t// L \n\t{15, 2233+29}, \t\t// M \n\t{13, 2291+29}, \t\t// N \n\t{12, 2349+29}, \t\t// O \n\t{12, 2407+29}, \t\t// P \n\t{14, 2465+29}, \t\t// Q \n\t{13, 2523+29}, \t\t// R \n\t{13, 2581+29}, \t\t// S \n\t{12, 2639+29}, \t\t// T \n\t{12, 2697+29}, \t\t// U \n\t{14, 2755+29}, \t\t// V \n\t{20, 2813+29}, \t\t// W \n\t{14, 2900+29}, \t\t// X \n\t{13, 2958+29}, \t\t// Y \n\t{11, 3016+29}, \t\t// Z \n\t{5, 3074+29}, \t\t// [ \n\t{9, 3103+29}, \t\t// \\\n\t{5, 3161+29}, \t\t// ] \n\t{9, 3190+29}, \t\t// ^ \n\t{10, 3248+29}, \t\t// _ \n\t{5, 3306+29}, \t\t// ` \n\t{11, 3335+29}, \t\t// a \n\t{10, 3393+29}, \t\t// b \n\t{10, 3451+29}, \t\t// c \n\t{10, 3509+29}, \t\t// d \n\t{10, 3567+29}, \t\t// e \n\t{7, 3625+29}, \t\t// f \n\t{10, 3654+29}, \t\t// g \n\t{10, 3712+29}, \t\t// h \n\t{3, 3770+29}, \t\t// i \n\t{5, 3799+29}, \t\t// j \n\t{11, 3828+29}, \t\t// k \n\t{5, 3886+29}, \t\t// l \n\t{18, 3915+29}, \t\t// m \n\t{10, 4002+29}, \t\t// n \n\t{10, 4060+29}, \t\t// o \n\t{10, 4118+29}, \t\t// p \n\t{10, 4176+29}, \t\t// q \n\t{8, 4234+29}, \t\t// r \n\t{10, 4263+29}, \t\t// s \n\t{6, 4321+29}, \t\t// t \n\t{10, 4350+29}, \t\t// u \n\t{11, 4408+29}, \t\t// v \n\t{18, 4466+29}, \t\t// w \n\t{11, 4553+29}, \t\t// x \n\t{11, 4611+29}, \t\t// y \n\t{10, 4669+29}, \t\t// z \n\t{7, 4727+29}, \t\t// { \n\t{3, 4756+29}, \t\t// | \n\t{6, 4785+29}, \t\t// } \n\t{10, 4814+29}, \t\t// ~\n",
                            specialWidths22Pt, 8.0
                    );

                    // Pound (18.0) differs from euro and yen (19.0) at this size, so the currency
                    // signs do not share one value here.
                    val specialWidths26Pt = mapOf(Pair(chSpace, 4.0), Pair(chEuro, 19.0), Pair(chPound, 18.0), Pair(chYen, 19.0), Pair(chUmlautA, 22.0),
                            Pair(chUmlautO, 18.0), Pair(chUmlautU, 18.0), Pair(chSmallA, 15.0), Pair(chSmallO, 16.0), Pair(chSmallU, 15.0),
                            Pair(chSharpS, 15.0));

                    // Sums from ':' on add 350. ':' reads {5, 1785+350}, which comes to 2135. The
                    // third argument rises to 10.0. The $ label here carries a trailing space that
                    // the 17 pt and 22 pt labels lack.
                    widths26Pt = GlyphWidths(
                            "\n\t{5, 35}, \t\t// ! \n\t{10, 70}, \t\t// \" \n\t{20, 140}, \t\t// # \n\t{17, 245}, \t\t// \$ \n\t{21, 350}, \t\t// % \n\t{21, 455}, \t\t// & \n\t{5, 560}, \t\t// ' \n\t{9, 595}, \t\t// ( \n\t{9, 665}, \t\t// ) \n\t{14, 735}, \t\t// * \n\t{15, 805}, \t\t// + \n\t{5, 875}, \t\t// , \n\t{12, 910}, \t\t// - \n\t{5, 980}, \t\t// . \n\t{16, 1015}, \t\t// / \n\t{17, 1085}, \t\t// 0\n\t{17, 1190}, \t\t// 1\n\t{17, 1295}, \t\t// 2\n\t{17, 1400}, \t\t// 3\n\t{17, 1505}, \t\t// 4 \n\t{17, 1610}, \t\t// 5\n\t{17, 1715}, \t\t// 6\n\t{17, 1820}, \t\t// 7\n\t{17, 1925}, \t\t// 8\n\t{17, 2030}, \t\t// 9\n\t{5, 1785+350}, \t\t// : \n\t{5, 1820+350}, \t\t// ; \n\t{12, 1855+350}, \t\t// < \n\t{13, 1925+350}, \t\t// = \n\t{12, 1995+350}, \t\t// > \n\t{14, 2065+350}, \t\t// ? \n\t{27, 2135+350}, \t\t// @ \n\t{22, 2275+350}, \t\t// A \n\t{18, 2380+350}, \t\t// B \n\t{18, 2485+350}, \t\t// C \n\t{18, 2590+350}, \t\t// D \n\t{17, 2695+350}, \t\t// E \n\t{17, 2800+350}, \t\t// F \n\t{18, 2905+350}, \t\t// G \n\t{19, 3010+350}, \t\t// H \n\t{5, 3115+350}, \t\t// I \n\t{15, 3150+350}, \t\t// J \n\t{20, 3220+350}, \t\t// K \n\t{17, 3325+350}, \t\t// L \n\t{22, 3430+350}, \t\t// M \n\t{19, 3535+350}, \t\t// N \n\t{18, 3640+350}, \t\t// O \n\t{18, 3745+350}, \t\t// P \n\t{20, 3850+350}, \t\t// Q \n\t{19, 3955+350}, \t\t// R \n\t{19, 4060+350}, \t\t// S \n\t{18, 4165+350}, \t\t// T \n\t{18, 4270+350}, \t\t// U \n\t{20, 4375+350}, \t\t// V \n\t{29, 4480+350}, \t\t// W \n\t{19, 4620+350}, \t\t// X \n\t{19, 4725+350}, \t\t// Y \n\t{17, 4830+350}, \t\t// Z \n\t{8, 4935+350}, \t\t// [ \n\t{15, 4970+350}, \t\t// \\\n\t{7, 5040+350}, \t\t// ] \n\t{14, 5075+350}, \t\t// ^ \n\t{15, 5145+350}, \t\t// _ \n\t{7, 5215+350}, \t\t// ` \n\t{15, 5250+350}, \t\t// a \n\t{15, 5320+350}, \t\t// b \n\t{15, 5390+350}, \t\t// c \n\t{15, 5460+350}, \t\t// d \n\t{16, 5530+350}, \t\t// e \n\t{10, 5600+350}, \t\t// f \n\t{15, 5670+350}, \t\t// g \n\t{15, 5740+350}, \t\t// h \n\t{4, 5810+350}, \t\t// i \n\t{8, 5845+350}, \t\t// j \n\t{16, 5880+350}, \t\t// k \n\t{7, 5950+350}, \t\t// l \n\t{25, 5985+350}, \t\t// m \n\t{15, 6125+350}, \t\t// n \n\t{16, 6195+350}, \t\t// o \n\t{15, 6265+350}, \t\t// p \n\t{15, 6335+350}, \t\t// q \n\t{13, 6405+350}, \t\t// r \n\t{16, 6475+350}, \t\t// s \n\t{9, 6545+350}, \t\t// t \n\t{15, 6615+350}, \t\t// u \n\t{17, 6685+350}, \t\t// v \n\t{26, 6790+350}, \t\t// w \n\t{17, 6930+350}, \t\t// x \n\t{16, 7035+350}, \t\t// y \n\t{14, 7105+350}, \t\t// z \n\t{11, 7175+350}, \t\t// { \n\t{5, 7245+350}, \t\t// | \n\t{10, 7280+350}, \t\t// } \n\t{15, 7350+350}, \t\t// ~ \n",
                            specialWidths26Pt, 10.0
                    );

                    // All four lower-case keys (ä, ö, ü, ß) share 17.0 at this size, and the space
                    // rises to 5.0.
                    val specialWidths30Pt = mapOf(Pair(chSpace, 5.0), Pair(chEuro, 22.0), Pair(chPound, 21.0), Pair(chYen, 21.0),
                            Pair(chUmlautA, 25.0), Pair(chUmlautO, 21.0), Pair(chUmlautU, 21.0), Pair(chSmallA, 17.0), Pair(chSmallO, 17.0),
                            Pair(chSmallU, 17.0), Pair(chSharpS, 17.0));

                    // Sums from ':' on add 40. ':' reads {6, 2520+40}, which comes to 2560. The
                    // spacing between fields varies: the line for 1 has three tabs before its
                    // label, so the text is not column-aligned.
                    widths30Pt = GlyphWidths(
                            "\n\t{6, 40}, \t\t// ! \n\t{11, 80}, \t\t// \" \n\t{23, 160}, \t\t// # \n\t{20, 280}, \t\t// \$\n\t{25, 400}, \t\t// % \n\t{23, 560}, \t\t// & \n\t{5, 680}, \t\t// ' \n\t{10, 720}, \t\t// ( \n\t{11, 800}, \t\t// ) \n\t{16, 880}, \t\t// * \n\t{17, 960}, \t\t// + \n\t{6, 1080}, \t\t// , \n\t{14, 1120}, \t\t// - \n\t{6, 1200}, \t\t// . \n\t{18, 1240}, \t\t// / \n\t{20, 1360}, \t\t// 0\n\t{20, 1480}, \t\t\t// 1\n\t{20, 1600}, \t\t// 2\n\t{20, 1720}, \t\t// 3\n\t{20, 1840}, \t\t// 4\n\t{20, 1960}, \t\t// 5\n\t{20, 2080}, \t\t// 6\n\t{20, 2200}, \t\t// 7\n\t{20, 2320}, \t\t// 8\n\t{20, 2440}, \t\t// 9\n\t{6, 2520+40}, \t\t// : \n\t{6, 2560+40}, \t\t// ; \n\t{13, 2600+40}, \t\t// < \n\t{14, 2680+40}, \t\t// = \n\t{13, 2760+40}, \t\t// > \n\t{16, 2840+40}, \t\t// ? \n\t{31, 2920+40}, \t\t// @ \n\t{25, 3080+40}, \t\t// A \n\t{20, 3240+40}, \t\t// B \n\t{20, 3360+40}, \t\t// C \n\t{20, 3480+40}, \t\t// D \n\t{19, 3600+40}, \t\t// E \n\t{18, 3720+40}, \t\t// F \n\t{21, 3840+40}, \t\t// G \n\t{21, 3960+40}, \t\t// H \n\t{5, 4080+40}, \t\t// I \n\t{17, 4120+40}, \t\t// J \n\t{22, 4240+40}, \t\t// K \n\t{19, 4360+40}, \t\t// L \n\t{25, 4480+40}, \t\t// M \n\t{22, 4640+40}, \t\t// N \n\t{21, 4760+40}, \t\t// O \n\t{20, 4880+40}, \t\t// P \n\t{23, 5000+40}, \t\t// Q \n\t{21, 5120+40}, \t\t// R \n\t{21, 5240+40}, \t\t// S \n\t{21, 5360+40}, \t\t// T \n\t{21, 5480+40}, \t\t// U \n\t{23, 5600+40}, \t\t// V \n\t{33, 5720+40}, \t\t// W \n\t{22, 5920+40}, \t\t// X \n\t{21, 6040+40}, \t\t// Y \n\t{19, 6160+40}, \t\t// Z \n\t{8, 6280+40}, \t\t// [ \n\t{17, 6320+40}, \t\t// \\\n\t{8, 6440+40}, \t\t// ] \n\t{16, 6480+40}, \t\t// ^ \n\t{17, 6560+40}, \t\t// _ \n\t{9, 6680+40}, \t\t// ` \n\t{17, 6760+40}, \t\t// a \n\t{17, 6880+40}, \t\t// b \n\t{16, 7000+40}, \t\t// c \n\t{17, 7080+40}, \t\t// d \n\t{17, 7200+40}, \t\t// e \n\t{11, 7320+40}, \t\t// f \n\t{17, 7400+40}, \t\t// g \n\t{17, 7520+40}, \t\t// h \n\t{5, 7640+40}, \t\t// i \n\t{9, 7680+40}, \t\t// j \n\t{19, 7760+40}, \t\t// k \n\t{8, 7880+40}, \t\t// l \n\t{29, 7920+40}, \t\t// m \n\t{17, 8080+40}, \t\t// n \n\t{17, 8200+40}, \t\t// o \n\t{17, 8320+40}, \t\t// p \n\t{17, 8440+40}, \t\t// q \n\t{15, 8560+40}, \t\t// r \n\t{18, 8640+40}, \t\t// s \n\t{10, 8760+40}, \t\t// t \n\t{17, 8840+40}, \t\t// u \n\t{19, 8960+40}, \t\t// v \n\t{29, 9080+40}, \t\t// w \n\t{18, 9240+40}, \t\t// x \n\t{19, 9360+40}, \t\t// y \n\t{16, 9480+40}, \t\t// z \n\t{12, 9560+40}, \t\t// { \n\t{5, 9640+40}, \t\t// | \n\t{12, 9680+40}, \t\t// } \n\t{16, 9760+40}, \t\t// ~ \n",
                            specialWidths30Pt, 11.0
                    );

                    // Ö (24.0) and Ü (23.0) differ by one here. ü and ß share 19.0, one below ä
                    // and ö.
                    val specialWidths34Pt = mapOf(Pair(chSpace, 6.0), Pair(chEuro, 25.0), Pair(chPound, 24.0), Pair(chYen, 24.0),
                            Pair(chUmlautA, 28.0), Pair(chUmlautO, 24.0), Pair(chUmlautU, 23.0), Pair(chSmallA, 20.0), Pair(chSmallO, 20.0),
                            Pair(chSmallU, 19.0), Pair(chSharpS, 19.0));

                    // Sums from ':' on add 45. ':' reads {5, 2970+45}, which comes to 3015. The
                    // third argument is 12.0.
                    widths34Pt = GlyphWidths(
                            "\n\t{5, 45}, \t\t// ! \n\t{12, 90}, \t\t// \" \n\t{26, 180}, \t\t// # \n\t{23, 360}, \t\t// \$\n\t{28, 495}, \t\t// % \n\t{26, 675}, \t\t// & \n\t{5, 855}, \t\t// ' \n\t{12, 900}, \t\t// ( \n\t{11, 990}, \t\t// ) \n\t{18, 1080}, \t\t// * \n\t{19, 1215}, \t\t// + \n\t{5, 1350}, \t\t// , \n\t{15, 1395}, \t\t// - \n\t{5, 1485}, \t\t// . \n\t{20, 1530}, \t\t// / \n\t{21, 1665}, \t\t// 0\n\t{21, 1800}, \t\t// 1\n\t{21, 1935}, \t\t// 2\n\t{21, 2070}, \t\t// 3\n\t{21, 2205}, \t\t// 4 \n\t{21, 2340}, \t\t// 5\n\t{21, 2475}, \t\t// 6\n\t{21, 2610}, \t\t// 7\n\t{21, 2745}, \t\t// 8\n\t{21, 2880}, \t\t// 9\n\t{5, 2970+45}, \t\t// : \n\t{5, 3015+45}, \t\t// ; \n\t{15, 3060+45}, \t\t// < \n\t{16, 3150+45}, \t\t// = \n\t{15, 3240+45}, \t\t// > \n\t{17, 3330+45}, \t\t// ? \n\t{35, 3465+45}, \t\t// @ \n\t{28, 3690+45}, \t\t// A \n\t{23, 3870+45}, \t\t// B \n\t{23, 4005+45}, \t\t// C \n\t{23, 4140+45}, \t\t// D \n\t{21, 4275+45}, \t\t// E \n\t{21, 4410+45}, \t\t// F \n\t{24, 4545+45}, \t\t// G \n\t{24, 4680+45}, \t\t// H \n\t{5, 4815+45}, \t\t// I \n\t{19, 4860+45}, \t\t// J \n\t{25, 4995+45}, \t\t// K \n\t{21, 5175+45}, \t\t// L \n\t{28, 5310+45}, \t\t// M \n\t{25, 5490+45}, \t\t// N \n\t{24, 5670+45}, \t\t// O \n\t{23, 5805+45}, \t\t// P \n\t{27, 5940+45}, \t\t// Q \n\t{24, 6120+45}, \t\t// R \n\t{24, 6255+45}, \t\t// S \n\t{23, 6390+45}, \t\t// T \n\t{23, 6525+45}, \t\t// U \n\t{26, 6660+45}, \t\t// V \n\t{37, 6840+45}, \t\t// W \n\t{25, 7065+45}, \t\t// X \n\t{24, 7245+45}, \t\t// Y \n\t{21, 7380+45}, \t\t// Z \n\t{10, 7515+45}, \t\t// [ \n\t{20, 7605+45}, \t\t// \\\n\t{9, 7740+45}, \t\t// ] \n\t{18, 7830+45}, \t\t// ^ \n\t{19, 7965+45}, \t\t// _ \n\t{10, 8100+45}, \t\t// ` \n\t{20, 8190+45}, \t\t// a \n\t{19, 8325+45}, \t\t// b \n\t{19, 8460+45}, \t\t// c \n\t{19, 8595+45}, \t\t// d \n\t{19, 8730+45}, \t\t// e \n\t{12, 8865+45}, \t\t// f \n\t{19, 8955+45}, \t\t// g \n\t{19, 9090+45}, \t\t// h \n\t{5, 9225+45}, \t\t// i \n\t{10, 9270+45}, \t\t// j \n\t{20, 9360+45}, \t\t// k \n\t{8, 9495+45}, \t\t// l \n\t{32, 9540+45}, \t\t// m \n\t{19, 9720+45}, \t\t// n \n\t{20, 9855+45}, \t\t// o \n\t{19, 9990+45}, \t\t// p \n\t{19, 10125+45}, \t\t// q \n\t{16, 10260+45}, \t\t// r \n\t{20, 10350+45}, \t\t// s \n\t{11, 10485+45}, \t\t// t \n\t{19, 10575+45}, \t\t// u \n\t{21, 10710+45}, \t\t// v \n\t{32, 10845+45}, \t\t// w \n\t{21, 11025+45}, \t\t// x \n\t{21, 11160+45}, \t\t// y \n\t{18, 11295+45}, \t\t// z \n\t{13, 11430+45}, \t\t// { \n\t{5, 11520+45}, \t\t// | \n\t{13, 11565+45}, \t\t// } \n\t{18, 11655+45}, \t\t// ~ \n",
                            specialWidths34Pt, 12.0
                    );

                    // Yen at 30.0 is one above euro and pound, and ö at 25.0 is the largest
                    // lower-case value.
                    val specialWidths40Pt = mapOf(Pair(chSpace, 7.0), Pair(chEuro, 29.0), Pair(chPound, 29.0), Pair(chYen, 30.0),
                            Pair(chUmlautA, 34.0), Pair(chUmlautO, 28.0), Pair(chUmlautU, 29.0), Pair(chSmallA, 23.0), Pair(chSmallO, 25.0),
                            Pair(chSmallU, 24.0), Pair(chSharpS, 24.0));
                    // Sums from ':' on add 477. ':' reads {8, 3763+477}, which comes to 4240. The
                    // third argument jumps from 12.0 at 34 pt to 15.0.
                    widths40Pt = GlyphWidths(
                            "\n\t{8, 53}, \t\t// ! \n\t{16, 106}, \t\t// \" \n\t{31, 212}, \t\t// # \n\t{27, 424}, \t\t// \$\n\t{33, 636}, \t\t// % \n\t{32, 901}, \t\t// & \n\t{7, 1113}, \t\t// ' \n\t{14, 1166}, \t\t// ( \n\t{14, 1272}, \t\t// ) \n\t{22, 1378}, \t\t// * \n\t{23, 1537}, \t\t// + \n\t{8, 1696}, \t\t// , \n\t{20, 1749}, \t\t// - \n\t{8, 1908}, \t\t// . \n\t{24, 1961}, \t\t// / \n\t{27, 2120}, \t\t// 0\n\t{27, 2332}, \t\t// 1\n\t{27, 2544}, \t\t// 2\n\t{27, 2756}, \t\t// 3\n\t{27, 2968}, \t\t// 4 \n\t{27, 3180}, \t\t// 5\n\t{27, 3392}, \t\t// 6\n\t{27, 3604}, \t\t// 7\n\t{27, 3816}, \t\t// 8\n\t{27, 4028}, \t\t// 9\n\t{8, 3763+477}, \t\t// : \n\t{8, 3816+477}, \t\t// ; \n\t{19, 3869+477}, \t\t// < \n\t{19, 4028+477}, \t\t// = \n\t{19, 4187+477}, \t\t// > \n\t{22, 4346+477}, \t\t// ? \n\t{41, 4505+477}, \t\t// @ \n\t{34, 4823+477}, \t\t// A \n\t{28, 5088+477}, \t\t// B \n\t{28, 5300+477}, \t\t// C \n\t{28, 5512+477}, \t\t// D \n\t{26, 5724+477}, \t\t// E \n\t{25, 5936+477}, \t\t// F \n\t{28, 6148+477}, \t\t// G \n\t{28, 6360+477}, \t\t// H \n\t{7, 6572+477}, \t\t// I \n\t{23, 6625+477}, \t\t// J \n\t{30, 6784+477}, \t\t// K \n\t{26, 6996+477}, \t\t// L \n\t{34, 7208+477}, \t\t// M \n\t{29, 7473+477}, \t\t// N \n\t{28, 7685+477}, \t\t// O \n\t{26, 7897+477}, \t\t// P \n\t{32, 8109+477}, \t\t// Q \n\t{29, 8321+477}, \t\t// R \n\t{29, 8533+477}, \t\t// S \n\t{29, 8745+477}, \t\t// T \n\t{29, 8957+477}, \t\t// U \n\t{31, 9169+477}, \t\t// V \n\t{45, 9381+477}, \t\t// W \n\t{30, 9699+477}, \t\t// X \n\t{30, 9911+477}, \t\t// Y \n\t{26, 10123+477}, \t\t// Z \n\t{12, 10335+477}, \t\t// [ \n\t{24, 10441+477}, \t\t// \\\n\t{12, 10600+477}, \t\t// ] \n\t{21, 10706+477}, \t\t// ^ \n\t{24, 10865+477}, \t\t// _ \n\t{13, 11024+477}, \t\t// ` \n\t{23, 11130+477}, \t\t// a \n\t{23, 11289+477}, \t\t// b \n\t{24, 11448+477}, \t\t// c \n\t{24, 11607+477}, \t\t// d \n\t{24, 11766+477}, \t\t// e \n\t{16, 11925+477}, \t\t// f \n\t{24, 12031+477}, \t\t// g \n\t{24, 12190+477}, \t\t// h \n\t{7, 12349+477}, \t\t// i \n\t{11, 12402+477}, \t\t// j \n\t{25, 12508+477}, \t\t// k \n\t{12, 12720+477}, \t\t// l \n\t{40, 12826+477}, \t\t// m \n\t{24, 13091+477}, \t\t// n \n\t{25, 13250+477}, \t\t// o \n\t{23, 13462+477}, \t\t// p \n\t{24, 13621+477}, \t\t// q \n\t{20, 13780+477}, \t\t// r \n\t{25, 13939+477}, \t\t// s \n\t{14, 14151+477}, \t\t// t \n\t{24, 14257+477}, \t\t// u \n\t{26, 14416+477}, \t\t// v \n\t{39, 14628+477}, \t\t// w \n\t{25, 14893+477}, \t\t// x \n\t{24, 15105+477}, \t\t// y \n\t{22, 15264+477}, \t\t// z \n\t{16, 15423+477}, \t\t// { \n\t{7, 15529+477}, \t\t// | \n\t{16, 15582+477}, \t\t// } \n\t{22, 15688+477}, \t\t// ~ \n",
                            specialWidths40Pt, 15.0
                    )

                    // The space stays at 7.0, the same as at 40 pt, while Ä climbs from 34.0 to
                    // 43.0.
                    val specialWidths52Pt = mapOf(Pair(chSpace, 7.0), Pair(chEuro, 38.0), Pair(chPound, 37.0), Pair(chYen, 38.0),
                            Pair(chUmlautA, 43.0), Pair(chUmlautO, 36.0), Pair(chUmlautU, 37.0), Pair(chSmallA, 30.0), Pair(chSmallO, 31.0),
                            Pair(chSmallU, 30.0), Pair(chSharpS, 30.0));
                    // Sums from ':' on add 770. ':' reads {9, 6650+770}, which comes to 7420. Once
                    // this assignment returns, all eight companion fields are set.
                    widths52Pt = GlyphWidths(
                            "\n\t{9, 70}, \t\t// ! \n\t{20, 210}, \t\t// \" \n\t{40, 420}, \t\t// # \n\t{35, 770}, \t\t// \$\n\t{43, 1120}, \t\t// % \n\t{42, 1540}, \t\t// & \n\t{9, 1960}, \t\t// ' \n\t{19, 2100}, \t\t// ( \n\t{18, 2310}, \t\t// ) \n\t{28, 2520}, \t\t// * \n\t{29, 2800}, \t\t// + \n\t{9, 3080}, \t\t// , \n\t{25, 3220}, \t\t// - \n\t{9, 3500}, \t\t// . \n\t{31, 3640}, \t\t// / \n\t{34, 3920}, \t\t// 0\n\t{34, 4270}, \t\t// 1\n\t{34, 4620}, \t\t// 2\n\t{34, 4970}, \t\t// 3\n\t{34, 5320}, \t\t// 4 \n\t{34, 5670}, \t\t// 5\n\t{34, 6020}, \t\t// 6\n\t{34, 6370}, \t\t// 7\n\t{34, 6720}, \t\t// 8\n\t{34, 7070}, \t\t// 9\n\t{9, 6650+770}, \t\t// : \n\t{9, 6790+770}, \t\t// ; \n\t{25, 6930+770}, \t\t// < \n\t{24, 7210+770}, \t\t// = \n\t{24, 7420+770}, \t\t// > \n\t{28, 7630+770}, \t\t// ? \n\t{53, 7910+770}, \t\t// @ \n\t{43, 8400+770}, \t\t// A \n\t{36, 8820+770}, \t\t// B \n\t{36, 9170+770}, \t\t// C \n\t{36, 9520+770}, \t\t// D \n\t{34, 9870+770}, \t\t// E \n\t{33, 10220+770}, \t\t// F \n\t{37, 10570+770}, \t\t// G \n\t{37, 10920+770}, \t\t// H \n\t{9, 11270+770}, \t\t// I \n\t{30, 11410+770}, \t\t// J \n\t{39, 11690+770}, \t\t// K \n\t{34, 12040+770}, \t\t// L \n\t{44, 12390+770}, \t\t// M \n\t{38, 12810+770}, \t\t// N \n\t{36, 13160+770}, \t\t// O \n\t{34, 13510+770}, \t\t// P \n\t{41, 13860+770}, \t\t// Q \n\t{38, 14280+770}, \t\t// R \n\t{38, 14630+770}, \t\t// S \n\t{37, 14980+770}, \t\t// T \n\t{37, 15330+770}, \t\t// U \n\t{40, 15680+770}, \t\t// V \n\t{58, 16030+770}, \t\t// W \n\t{39, 16590+770}, \t\t// X \n\t{38, 16940+770}, \t\t// Y \n\t{33, 17290+770}, \t\t// Z \n\t{15, 17640+770}, \t\t// [ \n\t{30, 17780+770}, \t\t// \\\n\t{15, 18060+770}, \t\t// ] \n\t{27, 18200+770}, \t\t// ^ \n\t{30, 18480+770}, \t\t// _ \n\t{16, 18760+770}, \t\t// ` \n\t{30, 18900+770}, \t\t// a \n\t{30, 19180+770}, \t\t// b \n\t{30, 19460+770}, \t\t// c \n\t{30, 19740+770}, \t\t// d \n\t{31, 20020+770}, \t\t// e \n\t{19, 20300+770}, \t\t// f \n\t{30, 20510+770}, \t\t// g \n\t{30, 20790+770}, \t\t// h \n\t{9, 21070+770}, \t\t// i \n\t{14, 21210+770}, \t\t// j \n\t{33, 21350+770}, \t\t// k \n\t{15, 21700+770}, \t\t// l \n\t{51, 21840+770}, \t\t// m \n\t{30, 22330+770}, \t\t// n \n\t{31, 22610+770}, \t\t// o \n\t{30, 22890+770}, \t\t// p \n\t{30, 23170+770}, \t\t// q \n\t{26, 23450+770}, \t\t// r \n\t{31, 23730+770}, \t\t// s \n\t{17, 24010+770}, \t\t// t \n\t{30, 24220+770}, \t\t// u \n\t{33, 24500+770}, \t\t// v \n\t{50, 24850+770}, \t\t// w \n\t{32, 25340+770}, \t\t// x \n\t{30, 25620+770}, \t\t// y \n\t{28, 25900+770}, \t\t// z \n\t{21, 26180+770}, \t\t// { \n\t{9, 26390+770}, \t\t// | \n\t{21, 26530+770}, \t\t// } \n\t{28, 26740+770}, \t\t// ~ \n",
                            specialWidths52Pt, 19.0
                    )
      }
    }

    /**
     * Fixed literal that equals compares and hashCode mixes in. Every instance reports the same
     * name.
     */
    override val fontName: String = "Bahnschrift_SemiBold";

    /**
     * Private and never reassigned in this class, so it stays false. It still contributes to
     * hashCode.
     */
    private var bold: Boolean = false;

    /**
     * Like bold, it stays false and only affects the hash value.
     */
    private var italic: Boolean = false;

    /**
     * Built once per instance from the companion fields as they stand at construction time. The
     * values are the shared GlyphWidths objects, and lookups depend on Size's own equals and
     * hashCode. The pairs are listed in ascending point order, which mapOf keeps for iteration.
     */
    override val widthsBySize: Map<Size, GlyphWidths> = mapOf(
            Pair(Size(11, Size.Unit.PT), widths11Pt),
            Pair(Size(17, Size.Unit.PT), widths17Pt),
            Pair(Size(22, Size.Unit.PT), widths22Pt),
            Pair(Size(26, Size.Unit.PT), widths26Pt),
            Pair(Size(30, Size.Unit.PT), widths30Pt),
            Pair(Size(34, Size.Unit.PT), widths34Pt),
            Pair(Size(40, Size.Unit.PT), widths40Pt),
            Pair(Size(52, Size.Unit.PT), widths52Pt));

    /**
     * Declared after widthsBySize because property initializers run top to bottom; placed earlier,
     * it would read an unset map. The keys are ordered by their normalized value rather than by
     * map order. sortedBy is stable, so keys with equal normalized values keep their map order.
     */
    override val sortedSizes: List<Size> = widthsBySize.keys.sortedBy { it.normalized().value };

    /**
     * Fixed two-character code that equals compares and hashCode mixes in. Its String hash is
     * 48*31+50 = 1538.
     */
    override val fontCode: String = "02";

    /**
     * Returns true for the same object, or for any FontDescriptor whose fontName and fontCode both
     * match this one's. Beyond that type check, the runtime class of other plays no part.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut that skips the string comparisons when an object is compared with
        // itself.
        if (this === other) {
            return true;
        }
        // Anything that is not a FontDescriptor, including null, is unequal. The is-check also
        // smart-casts other, so its properties can be read below without casts.
        if (other !is FontDescriptor) {
            return false;
        }
        // == on Strings compares content, so a name built at runtime with the same characters
        // still matches.
        if (fontName != other.fontName) {
            return false;
        }
        val otherBold = other.bold;
        val otherItalic = other.italic;
        // The result now rests on fontCode. For another GlyphWidthTable both literals match, so it
        // returns true.
        return fontCode == other.fontCode;
    }

    /**
     * Combines four fields with the multiplier 31 at each step. Int overflow wraps around and does
     * not throw.
     */
    override fun hashCode(): Int {
        // With bold and italic false, Boolean.hashCode() gives 1237 for each. The result is then
        // ((n*31 + 1237)*31 + 1237)*31 + 1538, where n is the name's hash and 1538 is the hash of
        // the code.
        return ((fontName.hashCode() * 31 + bold.hashCode()) * 31 + italic.hashCode()) * 31 + fontCode.hashCode();
    }
}
