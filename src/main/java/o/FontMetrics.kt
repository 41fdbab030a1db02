/*
 * Supplies glyph tables for several point sizes through the FontMetricsSource contract, and the
 * two constructor flags decide which sizes exist. At construction, metrics is built first from the
 * static tables in the companion object, and sizes is then derived from its keys, so the
 * declaration order of these two properties matters. The legacy branch exposes only a 17 pt and a
 * 34 pt table. Otherwise seven sizes are mapped, and a 22 pt table is appended when has22 is set.
 * Equality and hashing go by the flags and the constant strings, never by the table contents.
 */
package o

import com.belrivio.core.shared.layout.canvas.Size
import java.util.Collections
import java.util.LinkedHashMap

/**
 * isLegacy picks the two-entry map and makes has22 irrelevant to metrics. has22 defaults to true,
 * so FontMetrics() places eight Size keys: 11, 17, 26, 30, 34, 40 and 52 pt, then 22 pt.
 * FontMetrics(true) places only 17 and 34 pt.
 */
class FontMetrics(private val isLegacy: Boolean = false, private val has22: Boolean = true) : FontMetricsSource {
    /**
     * Read by hashCode together with italic, but equals leaves both out. Any code that sets them
     * must keep instances that compare equal hashing alike.
     */
    private var bold: Boolean = false
    private var italic: Boolean = false

    override val metrics: Map<Size, GlyphTable> = run {
        // The legacy branch never reads has22, so both values of that flag give the same two
        // entries here.
        if (isLegacy) {
            // The 34 pt key uses table12Alt, not table12, just as the non-legacy map does for 34
            // pt. The 17 pt key shares table6 with the other branch.
            AttributeMaps.of(Attribute(Size(17, Size.Unit.PT), table6), Attribute(Size(34, Size.Unit.PT), table12Alt))
        } else {
            // Declared var because the has22 step below may replace it with a copy. The seven
            // sizes are listed in rising order, with 30 pt mapped to table12 and 34 pt mapped to
            // table12Alt.
            var map = AttributeMaps.of(Attribute(Size(11, Size.Unit.PT), table4), Attribute(Size(17, Size.Unit.PT), table6), Attribute(Size(26, Size.Unit.PT), table9), Attribute(Size(30, Size.Unit.PT), table12), Attribute(Size(34, Size.Unit.PT), table12Alt), Attribute(Size(40, Size.Unit.PT), table15), Attribute(Size(52, Size.Unit.PT), table20))
            // When has22 is false, the seven-entry map is returned as built and no 22 pt key
            // exists. sizes then runs 11, 17, 26, 30, 34, 40, 52.
            if (has22) {
                // The 22 pt table is appended after the standard sizes
                val extra = Attribute(Size(22, Size.Unit.PT), table7)
                // If the map from AttributeMaps.of is empty, the result is a one-entry map holding
                // only the 22 pt table. Collections.singletonMap is immutable, so any later put on
                // it throws UnsupportedOperationException.
                map = if (map.isEmpty()) {
                    Collections.singletonMap(extra.first, extra.second)
                } else {
                    // Copying leaves the map returned by AttributeMaps.of untouched and yields a
                    // writable map. LinkedHashMap keeps the source's iteration order and adds the
                    // 22 pt key at the end. If the source iterates in insertion order, keys come
                    // out as 11, 17, 26, 30, 34, 40, 52, 22, which is why sizes sorts instead of
                    // trusting this order.
                    LinkedHashMap(map).apply { put(extra.first, extra.second) }
                }
            }
            // Value of the non-legacy branch: the seven-entry map, or the copy that also holds 22
            // pt.
            map
        }
    }
    /**
     * A constant, and the class is final, so every instance holds the same name. The comparison in
     * equals therefore never tells two instances apart.
     */
    override val fontName: String = "LiberationMono"
    /**
     * Must stay below metrics, because Kotlin runs property initializers in declaration order and
     * metrics would still be unassigned here otherwise. Keys are sorted ascending by
     * Size.toPt(it).value. If toPt keeps point values as they are, the default instance gives [11,
     * 17, 22, 26, 30, 34, 40, 52] and a legacy instance gives [17, 34]. sortedBy is stable, so
     * keys with equal values keep their map order.
     */
    override val sizes: List<Size> = metrics.keys.sortedBy { Size.toPt(it).value }
    /**
     * A constant string like fontName, so it takes part in equals and hashCode without ever
     * distinguishing two instances.
     */
    override val code: String = "00"

    /**
     * Compares only the two flags and the two constant strings. metrics, sizes, bold and italic
     * are not compared. As a result, FontMetrics(true, true) and FontMetrics(true, false) hold
     * identical tables yet compare unequal, because has22 is checked even though the legacy branch
     * never reads it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // FontMetrics is not open, so only instances of exactly this class get past this check,
        // and the comparison stays symmetric.
        if (other !is FontMetrics) return false
        // After this line both objects share isLegacy, so the remaining difference can come only
        // from has22.
        if (isLegacy != other.isLegacy) return false
        if (fontName != other.fontName) return false
        // The only flag check that can still fail once isLegacy matches, since fontName and code
        // are the same for every instance.
        if (has22 != other.has22) return false
        return code == other.code
    }

    /**
     * Folds six values with the usual multiply-by-31 pattern in Int arithmetic, which wraps
     * silently on overflow. Boolean.hashCode() is 1231 for true and 1237 for false. For
     * FontMetrics() the fold starts at 1237 for isLegacy. Then fontName's hash is added, then 1237
     * each for bold and italic, then 1231 for has22, then code's hash. Equal objects agree on the
     * four fields that equals compares, but they also need matching bold and italic values to hash
     * alike.
     */
    override fun hashCode(): Int {
        return ((((isLegacy.hashCode() * 31 + fontName.hashCode()) * 31 + bold.hashCode()) * 31 + italic.hashCode()) * 31 + has22.hashCode()) * 31 + code.hashCode()
    }

    companion object {
        /**
         * Mapped to 11 pt in the non-legacy branch only. Every table follows one layout. The first
         * argument is text with one brace pair per line, each line tagged by a trailing // and a
         * printable ASCII character from ! to ~. The second maps eleven further characters (space,
         * three currency signs, the umlaut letters and ß) to Double values. The third is a Double,
         * here 4.0. This table's text starts with three spaces before its first line break, where
         * the others start directly with the line break.
         */
        @JvmField
        var table4 = GlyphTable("   \n\t{1, 14}, \t\t// ! \n\t{5, 28}, \t\t// \" \n\t{9, 42}, \t\t// # \n\t{7, 70}, \t\t// $ \n\t{9, 84}, \t\t// % \n\t{9, 112}, \t\t// & \n\t{1, 140}, \t\t// ' \n\t{3, 154}, \t\t// ( \n\t{3, 168}, \t\t// ) \n\t{5, 182}, \t\t// * \n\t{7, 196}, \t\t// + \n\t{3, 210}, \t\t// , \n\t{5, 224}, \t\t// - \n\t{1, 238}, \t\t// . \n\t{7, 252}, \t\t// / \n\t{7, 266}, \t\t// 0 \n\t{7, 280}, \t\t// 1 \n\t{7, 294}, \t\t// 2 \n\t{7, 308}, \t\t// 3 \n\t{7, 322}, \t\t// 4 \n\t{7, 336}, \t\t// 5 \n\t{7, 350}, \t\t// 6 \n\t{7, 364}, \t\t// 7 \n\t{7, 378}, \t\t// 8 \n\t{7, 392}, \t\t// 9 \n\t{1, 406}, \t\t// : \n\t{2, 420}, \t\t// ; \n\t{7, 434}, \t\t// < \n\t{7, 448}, \t\t// = \n\t{7, 462}, \t\t// > \n\t{7, 476}, \t\t// ? \n\t{9, 490}, \t\t// @ \n\t{9, 518}, \t\t// A \n\t{7, 546}, \t\t// B \n\t{7, 560}, \t\t// C \n\t{7, 574}, \t\t// D \n\t{7, 588}, \t\t// E \n\t{7, 602}, \t\t// F \n\t{7, 616}, \t\t// G \n\t{7, 630}, \t\t// H \n\t{7, 644}, \t\t// I \n\t{6, 658}, \t\t// J \n\t{8, 672}, \t\t// K \n\t{6, 686}, \t\t// L \n\t{7, 700}, \t\t// M \n\t{7, 714}, \t\t// N \n\t{7, 728}, \t\t// O \n\t{7, 742}, \t\t// P \n\t{7, 756}, \t\t// Q \n\t{7, 770}, \t\t// R \n\t{7, 784}, \t\t// S \n\t{7, 798}, \t\t// T \n\t{7, 812}, \t\t// U \n\t{9, 826}, \t\t// V \n\t{9, 854}, \t\t// W \n\t{7, 882}, \t\t// X \n\t{7, 896}, \t\t// Y \n\t{7, 910}, \t\t// Z \n\t{4, 924}, \t\t// [ \n\t{7, 938}, \t\t// \\\n\t{4, 952}, \t\t// ] \n\t{7, 966}, \t\t// ^ \n\t{9, 980}, \t\t// _ \n\t{3, 1008}, \t\t// ` \n\t{8, 1022}, \t\t// a \n\t{7, 1036}, \t\t// b \n\t{7, 1050}, \t\t// c \n\t{7, 1064}, \t\t// d \n\t{7, 1078}, \t\t// e \n\t{7, 1092}, \t\t// f \n\t{7, 1106}, \t\t// g \n\t{7, 1120}, \t\t// h \n\t{7, 1134}, \t\t// i \n\t{5, 1148}, \t\t// j \n\t{6, 1162}, \t\t// k \n\t{7, 1176}, \t\t// l \n\t{7, 1190}, \t\t// m \n\t{7, 1204}, \t\t// n \n\t{7, 1218}, \t\t// o \n\t{7, 1232}, \t\t// p \n\t{7, 1246}, \t\t// q \n\t{6, 1260}, \t\t// r \n\t{7, 1274}, \t\t// s \n\t{6, 1288}, \t\t// t \n\t{7, 1302}, \t\t// u \n\t{7, 1316}, \t\t// v \n\t{9, 1330}, \t\t// w \n\t{7, 1358}, \t\t// x \n\t{7, 1372}, \t\t// y \n\t{7, 1386}, \t\t// z \n\t{6, 1400}, \t\t// { \n\t{1, 1414}, \t\t// | \n\t{6, 1428}, \t\t// } \n\t{7, 1442}, \t\t// ~\n", AttributeMaps.of(
            Attribute(' ', 2.0),
            Attribute('€', 7.0),
            Attribute('£', 9.0),
            Attribute('¥', 7.0),
            Attribute('Ä', 8.0),
            Attribute('Ö', 6.0),
            Attribute('Ü', 6.0),
            Attribute('ä', 8.0),
            Attribute('ö', 7.0),
            Attribute('ü', 7.0),
            Attribute('ß', 8.0)
        ), 4.0)

        /**
         * The only table shared by both branches at the same size, 17 pt, so editing it changes
         * legacy and non-legacy instances alike. In its text the second number of each pair is a
         * multiple of 22 that rises down the list, for example 22, 44, 66, then 110 for $. That
         * spacing is worth keeping when an entry is edited.
         */
        @JvmField
        var table6 = GlyphTable("\n\t{2, 22}, \t\t// !\n\t{8, 44}, \t\t// \"\n\t{12, 66}, \t\t// #\n\t{12, 110}, \t\t// $\n\t{14, 154}, \t\t// %\n\t{13, 198}, \t\t// &\n\t{2, 242}, \t\t// '\n\t{6, 264}, \t\t// (\n\t{6, 286}, \t\t// )\n\t{8, 308}, \t\t// *\n\t{12, 330}, \t\t// +\n\t{5, 374}, \t\t// ,\n\t{6, 396}, \t\t// -\n\t{2, 418}, \t\t// .\n\t{10, 440}, \t\t// /\n\t{12, 484}, \t\t// 0\n\t{11, 528}, \t\t// 1\n\t{10, 572}, \t\t// 2\n\t{11, 616}, \t\t// 3\n\t{12, 660}, \t\t// 4\n\t{11, 704}, \t\t// 5\n\t{10, 748}, \t\t// 6\n\t{10, 792}, \t\t// 7\n\t{10, 836}, \t\t// 8\n\t{10, 880}, \t\t// 9\n\t{2, 924}, \t\t// :\n\t{5, 946}, \t\t// ;\n\t{12, 968}, \t\t// <\n\t{12, 1012}, \t\t// =\n\t{12, 1056}, \t\t// >\n\t{11, 1100}, \t\t// ?\n\t{13, 1144}, \t\t// @\n\t{14, 1188}, \t\t// A\n\t{11, 1232}, \t\t// B\n\t{12, 1276}, \t\t// C\n\t{11, 1320}, \t\t// D\n\t{11, 1364}, \t\t// E\n\t{10, 1408}, \t\t// F\n\t{12, 1452}, \t\t// G\n\t{10, 1496}, \t\t// H\n\t{10, 1540}, \t\t// I\n\t{9, 1584}, \t\t// J\n\t{12, 1628}, \t\t// K\n\t{10, 1672}, \t\t// L\n\t{12, 1716}, \t\t// M\n\t{10, 1760}, \t\t// N\n\t{12, 1804}, \t\t// O\n\t{11, 1848}, \t\t// P\n\t{12, 1892}, \t\t// Q\n\t{11, 1936}, \t\t// R\n\t{12, 1980}, \t\t// S\n\t{12, 2024}, \t\t// T\n\t{10, 2068}, \t\t// U\n\t{14, 2112}, \t\t// V\n\t{14, 2156}, \t\t// W\n\t{12, 2200}, \t\t// X\n\t{12, 2244}, \t\t// Y\n\t{12, 2288}, \t\t// Z\n\t{6, 2332}, \t\t// [\n\t{10, 2354}, \t\t// \\\n\t{6, 2398}, \t\t// ]\n\t{10, 2420}, \t\t// ^\n\t{14, 2464}, \t\t// _\n\t{4, 2508}, \t\t// `\n\t{12, 2530}, \t\t// a\n\t{10, 2574}, \t\t// b\n\t{11, 2618}, \t\t// c\n\t{10, 2662}, \t\t// d\n\t{10, 2706}, \t\t// e\n\t{11, 2750}, \t\t// f\n\t{10, 2794}, \t\t// g\n\t{10, 2838}, \t\t// h\n\t{11, 2882}, \t\t// i\n\t{8, 2926}, \t\t// j\n\t{9, 2948}, \t\t// k\n\t{11, 2992}, \t\t// l\n\t{12, 3036}, \t\t// m\n\t{10, 3080}, \t\t// n\n\t{11, 3124}, \t\t// o\n\t{10, 3168}, \t\t// p\n\t{10, 3212}, \t\t// q\n\t{9, 3256}, \t\t// r\n\t{10, 3300}, \t\t// s\n\t{10, 3344}, \t\t// t\n\t{10, 3388}, \t\t// u\n\t{12, 3432}, \t\t// v\n\t{14, 3476}, \t\t// w\n\t{12, 3520}, \t\t// x\n\t{12, 3564}, \t\t// y\n\t{10, 3608}, \t\t// z\n\t{9, 3652}, \t\t// {\n\t{2, 3696}, \t\t// |\n\t{9, 3718}, \t\t// }\n\t{12, 3762}, \t\t// ~\n", AttributeMaps.of(
            Attribute(' ', 3.0),
            Attribute('€', 12.0),
            Attribute('£', 12.0),
            Attribute('¥', 12.0),
            Attribute('Ä', 14.0),
            Attribute('Ö', 12.0),
            Attribute('Ü', 10.0),
            Attribute('ä', 12.0),
            Attribute('ö', 11.0),
            Attribute('ü', 10.0),
            Attribute('ß', 11.0)
        ), 6.0)

        /**
         * Reachable only through the has22 step, so it appears only in non-legacy instances built
         * with has22 true, under the 22 pt key. Its third argument is 7.0 and its space entry is
         * 3.0, the same space value as table6.
         */
        @JvmField
        var table7 = GlyphTable("\n\t{3, 27}, \t\t// ! \n\t{9, 54}, \t\t// \" \n\t{15, 108}, \t\t// # \n\t{15, 162}, \t\t// $ \n\t{17, 216}, \t\t// % \n\t{15, 297}, \t\t// & \n\t{3, 351}, \t\t// ' \n\t{7, 378}, \t\t// ( \n\t{7, 405}, \t\t// ) \n\t{9, 432}, \t\t// * \n\t{15, 486}, \t\t// + \n\t{5, 540}, \t\t// , \n\t{7, 567}, \t\t// - \n\t{3, 594}, \t\t// . \n\t{13, 621}, \t\t// / \n\t{13, 675}, \t\t// 0 \n\t{14, 729}, \t\t// 1 \n\t{13, 783}, \t\t// 2 \n\t{13, 837}, \t\t// 3 \n\t{15, 891}, \t\t// 4 \n\t{13, 945}, \t\t// 5 \n\t{13, 999}, \t\t// 6 \n\t{13, 1053}, \t\t// 7 \n\t{13, 1107}, \t\t// 8 \n\t{13, 1161}, \t\t// 9 \n\t{3, 1215}, \t\t// : \n\t{6, 1242}, \t\t// ; \n\t{13, 1269}, \t\t// < \n\t{13, 1323}, \t\t// = \n\t{13, 1377}, \t\t// > \n\t{14, 1431}, \t\t// ? \n\t{15, 1485}, \t\t// @ \n\t{17, 1539}, \t\t// A \n\t{14, 1620}, \t\t// B \n\t{14, 1674}, \t\t// C \n\t{14, 1728}, \t\t// D \n\t{14, 1782}, \t\t// E \n\t{12, 1836}, \t\t// F \n\t{13, 1890}, \t\t// G \n\t{13, 1944}, \t\t// H \n\t{11, 1998}, \t\t// I \n\t{12, 2052}, \t\t// J \n\t{15, 2106}, \t\t// K \n\t{12, 2160}, \t\t// L \n\t{13, 2214}, \t\t// M \n\t{13, 2268}, \t\t// N \n\t{15, 2322}, \t\t// O \n\t{13, 2376}, \t\t// P \n\t{15, 2430}, \t\t// Q \n\t{14, 2484}, \t\t// R \n\t{15, 2538}, \t\t// S \n\t{15, 2592}, \t\t// T \n\t{13, 2646}, \t\t// U \n\t{17, 2700}, \t\t// V \n\t{17, 2781}, \t\t// W \n\t{15, 2862}, \t\t// X \n\t{15, 2916}, \t\t// Y \n\t{15, 2970}, \t\t// Z \n\t{7, 3024}, \t\t// [ \n\t{13, 3051}, \t\t// \\\n\t{7, 3105}, \t\t// ] \n\t{13, 3132}, \t\t// ^ \n\t{17, 3186}, \t\t// _ \n\t{5, 3267}, \t\t// ` \n\t{14, 3294}, \t\t// a \n\t{12, 3348}, \t\t// b \n\t{13, 3402}, \t\t// c \n\t{12, 3456}, \t\t// d \n\t{13, 3510}, \t\t// e \n\t{13, 3564}, \t\t// f \n\t{13, 3618}, \t\t// g \n\t{12, 3672}, \t\t// h \n\t{14, 3726}, \t\t// i \n\t{10, 3780}, \t\t// j \n\t{12, 3834}, \t\t// k \n\t{14, 3888}, \t\t// l \n\t{15, 3942}, \t\t// m \n\t{12, 3996}, \t\t// n \n\t{13, 4050}, \t\t// o \n\t{12, 4104}, \t\t// p \n\t{13, 4158}, \t\t// q \n\t{11, 4212}, \t\t// r \n\t{13, 4266}, \t\t// s \n\t{11, 4320}, \t\t// t \n\t{12, 4374}, \t\t// u \n\t{15, 4428}, \t\t// v \n\t{17, 4482}, \t\t// w \n\t{13, 4563}, \t\t// x \n\t{15, 4617}, \t\t// y \n\t{13, 4671}, \t\t// z \n\t{12, 4725}, \t\t// { \n\t{3, 4779}, \t\t// | \n\t{12, 4806}, \t\t// } \n\t{15, 4860}, \t\t// ~ \n", AttributeMaps.of(
            Attribute(' ', 3.0),
            Attribute('€', 14.0),
            Attribute('£', 15.0),
            Attribute('¥', 15.0),
            Attribute('Ä', 16.0),
            Attribute('Ö', 14.0),
            Attribute('Ü', 12.0),
            Attribute('ä', 14.0),
            Attribute('ö', 13.0),
            Attribute('ü', 12.0),
            Attribute('ß', 14.0)
        ), 7.0)

        /**
         * Mapped to 26 pt in the non-legacy branch only. The third argument, 9.0, is the value the
         * number in the name refers to; the key it serves is 26 pt.
         */
        @JvmField
        var table9 = GlyphTable("\n\t{3, 33}, \t\t// ! \n\t{11, 66}, \t\t// \" \n\t{19, 132}, \t\t// # \n\t{19, 231}, \t\t// $ \n\t{21, 330}, \t\t// % \n\t{19, 429}, \t\t// & \n\t{3, 528}, \t\t// ' \n\t{9, 561}, \t\t// ( \n\t{9, 627}, \t\t// ) \n\t{12, 693}, \t\t// * \n\t{17, 759}, \t\t// + \n\t{7, 858}, \t\t// , \n\t{9, 891}, \t\t// - \n\t{4, 957}, \t\t// . \n\t{17, 990}, \t\t// / \n\t{17, 1089}, \t\t// 0 \n\t{16, 1188}, \t\t// 1 \n\t{17, 1254}, \t\t// 2 \n\t{17, 1353}, \t\t// 3 \n\t{17, 1452}, \t\t// 4 \n\t{17, 1551}, \t\t// 5 \n\t{16, 1650}, \t\t// 6 \n\t{15, 1716}, \t\t// 7 \n\t{17, 1782}, \t\t// 8 \n\t{17, 1881}, \t\t// 9 \n\t{4, 1980}, \t\t// : \n\t{7, 2013}, \t\t// ; \n\t{17, 2046}, \t\t// < \n\t{17, 2145}, \t\t// = \n\t{17, 2244}, \t\t// > \n\t{16, 2343}, \t\t// ? \n\t{19, 2409}, \t\t// @ \n\t{21, 2508}, \t\t// A \n\t{17, 2607}, \t\t// B \n\t{17, 2706}, \t\t// C \n\t{16, 2805}, \t\t// D \n\t{16, 2871}, \t\t// E \n\t{16, 2937}, \t\t// F \n\t{17, 3003}, \t\t// G \n\t{15, 3102}, \t\t// H \n\t{15, 3168}, \t\t// I \n\t{14, 3234}, \t\t// J \n\t{18, 3300}, \t\t// K \n\t{15, 3399}, \t\t// L \n\t{17, 3465}, \t\t// M \n\t{15, 3564}, \t\t// N \n\t{17, 3630}, \t\t// O \n\t{16, 3729}, \t\t// P \n\t{17, 3795}, \t\t// Q \n\t{17, 3894}, \t\t// R \n\t{17, 3993}, \t\t// S \n\t{19, 4092}, \t\t// T \n\t{17, 4191}, \t\t// U \n\t{21, 4290}, \t\t// V \n\t{21, 4389}, \t\t// W \n\t{19, 4488}, \t\t// X \n\t{19, 4587}, \t\t// Y \n\t{19, 4686}, \t\t// Z \n\t{9, 4785}, \t\t// [ \n\t{17, 4851}, \t\t// \\\n\t{9, 4950}, \t\t// ] \n\t{16, 5016}, \t\t// ^ \n\t{21, 5082}, \t\t// _ \n\t{7, 5181}, \t\t// ` \n\t{18, 5214}, \t\t// a \n\t{16, 5313}, \t\t// b \n\t{16, 5379}, \t\t// c \n\t{16, 5445}, \t\t// d \n\t{17, 5511}, \t\t// e \n\t{17, 5610}, \t\t// f \n\t{16, 5709}, \t\t// g \n\t{15, 5775}, \t\t// h \n\t{17, 5841}, \t\t// i \n\t{12, 5940}, \t\t// j \n\t{15, 6006}, \t\t// k \n\t{17, 6072}, \t\t// l \n\t{17, 6171}, \t\t// m \n\t{15, 6270}, \t\t// n \n\t{17, 6336}, \t\t// o \n\t{16, 6435}, \t\t// p \n\t{16, 6501}, \t\t// q \n\t{14, 6567}, \t\t// r \n\t{15, 6633}, \t\t// s \n\t{14, 6699}, \t\t// t \n\t{15, 6765}, \t\t// u \n\t{19, 6831}, \t\t// v \n\t{21, 6930}, \t\t// w \n\t{17, 7029}, \t\t// x \n\t{19, 7128}, \t\t// y \n\t{15, 7227}, \t\t// z \n\t{14, 7293}, \t\t// { \n\t{3, 7359}, \t\t// | \n\t{14, 7392}, \t\t// } \n\t{17, 7458}, \t\t// ~ \n", AttributeMaps.of(
            Attribute(' ', 4.0),
            Attribute('€', 17.0),
            Attribute('£', 19.0),
            Attribute('¥', 19.0),
            Attribute('Ä', 19.0),
            Attribute('Ö', 15.0),
            Attribute('Ü', 15.0),
            Attribute('ä', 18.0),
            Attribute('ö', 17.0),
            Attribute('ü', 15.0),
            Attribute('ß', 18.0)
        ), 9.0)

        /**
         * Mapped to 30 pt in the non-legacy branch only. The 34 pt key uses table12Alt instead.
         * Both tables pass 12.0 as their third argument, so the names follow that argument and not
         * the size they serve.
         */
        @JvmField
        var table12 = GlyphTable("\n\t{4, 37}, \t\t// ! \n\t{14, 74}, \t\t// \" \n\t{22, 148}, \t\t// # \n\t{21, 259}, \t\t// $ \n\t{24, 370}, \t\t// % \n\t{22, 481}, \t\t// & \n\t{4, 592}, \t\t// ' \n\t{10, 629}, \t\t// ( \n\t{10, 703}, \t\t// ) \n\t{14, 777}, \t\t// * \n\t{20, 851}, \t\t// + \n\t{8, 962}, \t\t// , \n\t{10, 999}, \t\t// - \n\t{4, 1073}, \t\t// . \n\t{19, 1110}, \t\t// / \n\t{20, 1221}, \t\t// 0 \n\t{19, 1332}, \t\t// 1 \n\t{18, 1443}, \t\t// 2 \n\t{18, 1554}, \t\t// 3 \n\t{20, 1665}, \t\t// 4 \n\t{18, 1776}, \t\t// 5 \n\t{18, 1887}, \t\t// 6 \n\t{18, 1998}, \t\t// 7 \n\t{18, 2109}, \t\t// 8 \n\t{18, 2220}, \t\t// 9 \n\t{4, 2331}, \t\t// : \n\t{8, 2368}, \t\t// ; \n\t{20, 2405}, \t\t// < \n\t{20, 2516}, \t\t// = \n\t{20, 2627}, \t\t// > \n\t{19, 2738}, \t\t// ? \n\t{22, 2849}, \t\t// @ \n\t{24, 2960}, \t\t// A \n\t{19, 3071}, \t\t// B \n\t{20, 3182}, \t\t// C \n\t{19, 3293}, \t\t// D \n\t{19, 3404}, \t\t// E \n\t{17, 3515}, \t\t// F \n\t{20, 3626}, \t\t// G \n\t{18, 3737}, \t\t// H \n\t{16, 3848}, \t\t// I \n\t{15, 3922}, \t\t// J \n\t{21, 3996}, \t\t// K \n\t{16, 4107}, \t\t// L \n\t{18, 4181}, \t\t// M \n\t{18, 4292}, \t\t// N \n\t{20, 4403}, \t\t// O \n\t{19, 4514}, \t\t// P \n\t{20, 4625}, \t\t// Q \n\t{20, 4736}, \t\t// R \n\t{20, 4847}, \t\t// S \n\t{22, 4958}, \t\t// T \n\t{18, 5069}, \t\t// U \n\t{24, 5180}, \t\t// V \n\t{24, 5291}, \t\t// W \n\t{22, 5402}, \t\t// X \n\t{22, 5513}, \t\t// Y \n\t{22, 5624}, \t\t// Z \n\t{11, 5735}, \t\t// [ \n\t{18, 5809}, \t\t// \\\n\t{11, 5920}, \t\t// ] \n\t{18, 5994}, \t\t// ^ \n\t{24, 6105}, \t\t// _ \n\t{8, 6216}, \t\t// ` \n\t{20, 6253}, \t\t// a \n\t{17, 6364}, \t\t// b \n\t{18, 6475}, \t\t// c \n\t{17, 6586}, \t\t// d \n\t{18, 6697}, \t\t// e \n\t{18, 6808}, \t\t// f \n\t{18, 6919}, \t\t// g \n\t{16, 7030}, \t\t// h \n\t{19, 7104}, \t\t// i \n\t{14, 7215}, \t\t// j \n\t{17, 7289}, \t\t// k \n\t{19, 7400}, \t\t// l \n\t{20, 7511}, \t\t// m \n\t{16, 7622}, \t\t// n \n\t{18, 7696}, \t\t// o \n\t{17, 7807}, \t\t// p \n\t{17, 7918}, \t\t// q \n\t{15, 8029}, \t\t// r \n\t{17, 8103}, \t\t// s \n\t{16, 8214}, \t\t// t \n\t{17, 8288}, \t\t// u \n\t{20, 8399}, \t\t// v \n\t{24, 8510}, \t\t// w \n\t{20, 8621}, \t\t// x \n\t{21, 8732}, \t\t// y \n\t{18, 8843}, \t\t// z \n\t{17, 8954}, \t\t// { \n\t{4, 9065}, \t\t// | \n\t{17, 9102}, \t\t// } \n\t{20, 9213}, \t\t// ~ \n", AttributeMaps.of(
            Attribute(' ', 5.0),
            Attribute('€', 20.0),
            Attribute('£', 22.0),
            Attribute('¥', 22.0),
            Attribute('Ä', 22.0),
            Attribute('Ö', 18.0),
            Attribute('Ü', 16.0),
            Attribute('ä', 20.0),
            Attribute('ö', 18.0),
            Attribute('ü', 17.0),
            Attribute('ß', 20.0)
        ), 12.0)

        /**
         * Serves the 34 pt key in both branches, so, like table6, a change here reaches every
         * instance. Its third argument equals table12's at 12.0, while its eleven extra-character
         * values are all larger, for example 6.0 for space against 5.0.
         */
        @JvmField
        var table12Alt = GlyphTable("\n\t{6, 42}, \t\t// !\n\t{16, 84}, \t\t// \"\n\t{26, 168}, \t\t// #\n\t{24, 336}, \t\t// $\n\t{28, 462}, \t\t// %\n\t{26, 630}, \t\t// &\n\t{6, 798}, \t\t// '\n\t{12, 840}, \t\t// (\n\t{12, 924}, \t\t// )\n\t{16, 1008}, \t\t// *\n\t{22, 1092}, \t\t// +\n\t{10, 1218}, \t\t// ,\n\t{14, 1302}, \t\t// -\n\t{6, 1386}, \t\t// .\n\t{22, 1428}, \t\t// /\n\t{22, 1554}, \t\t// 0\n\t{23, 1680}, \t\t// 1\n\t{22, 1806}, \t\t// 2\n\t{22, 1932}, \t\t// 3\n\t{24, 2058}, \t\t// 4\n\t{22, 2184}, \t\t// 5\n\t{22, 2310}, \t\t// 6\n\t{21, 2436}, \t\t// 7\n\t{22, 2562}, \t\t// 8\n\t{22, 2688}, \t\t// 9\n\t{6, 2814}, \t\t// :\n\t{10, 2856}, \t\t// ;\n\t{22, 2940}, \t\t// <\n\t{22, 3066}, \t\t// =\n\t{22, 3192}, \t\t// >\n\t{23, 3318}, \t\t// ?\n\t{26, 3444}, \t\t// @\n\t{28, 3612}, \t\t// A\n\t{22, 3780}, \t\t// B\n\t{24, 3906}, \t\t// C\n\t{22, 4032}, \t\t// D\n\t{22, 4158}, \t\t// E\n\t{21, 4284}, \t\t// F\n\t{23, 4410}, \t\t// G\n\t{20, 4536}, \t\t// H\n\t{20, 4662}, \t\t// I\n\t{19, 4788}, \t\t// J\n\t{24, 4914}, \t\t// K\n\t{20, 5040}, \t\t// L\n\t{22, 5166}, \t\t// M\n\t{20, 5292}, \t\t// N\n\t{24, 5418}, \t\t// O\n\t{22, 5544}, \t\t// P\n\t{24, 5670}, \t\t// Q\n\t{23, 5796}, \t\t// R\n\t{24, 5922}, \t\t// S\n\t{24, 6048}, \t\t// T\n\t{22, 6174}, \t\t// U\n\t{28, 6300}, \t\t// V\n\t{28, 6468}, \t\t// W\n\t{26, 6636}, \t\t// X\n\t{26, 6804}, \t\t// Y\n\t{24, 6972}, \t\t// Z\n\t{13, 7098}, \t\t// [\n\t{22, 7182}, \t\t// \\\n\t{13, 7308}, \t\t// ]\n\t{22, 7392}, \t\t// ^\n\t{28, 7518}, \t\t// _\n\t{10, 7686}, \t\t// `\n\t{23, 7770}, \t\t// a\n\t{21, 7896}, \t\t// b\n\t{22, 8022}, \t\t// c\n\t{21, 8148}, \t\t// d\n\t{22, 8274}, \t\t// e\n\t{22, 8400}, \t\t// f\n\t{21, 8526}, \t\t// g\n\t{20, 8652}, \t\t// h\n\t{23, 8778}, \t\t// i\n\t{16, 8904}, \t\t// j\n\t{20, 8988}, \t\t// k\n\t{23, 9114}, \t\t// l\n\t{24, 9240}, \t\t// m\n\t{20, 9366}, \t\t// n\n\t{22, 9492}, \t\t// o\n\t{21, 9618}, \t\t// p\n\t{21, 9744}, \t\t// q\n\t{19, 9870}, \t\t// r\n\t{20, 9996}, \t\t// s\n\t{19, 10122}, \t\t// t\n\t{20, 10248}, \t\t// u\n\t{24, 10374}, \t\t// v\n\t{26, 10500}, \t\t// w\n\t{24, 10668}, \t\t// x\n\t{24, 10794}, \t\t// y\n\t{21, 10920}, \t\t// z\n\t{19, 11046}, \t\t// {\n\t{4, 11172}, \t\t// |\n\t{19, 11214}, \t\t// }\n\t{24, 11340}, \t\t// ~\n", AttributeMaps.of(
            Attribute(' ', 6.0),
            Attribute('€', 23.0),
            Attribute('£', 26.0),
            Attribute('¥', 26.0),
            Attribute('Ä', 26.0),
            Attribute('Ö', 22.0),
            Attribute('Ü', 20.0),
            Attribute('ä', 23.0),
            Attribute('ö', 22.0),
            Attribute('ü', 20.0),
            Attribute('ß', 23.0)
        ), 12.0)

        /**
         * Mapped to 40 pt in the non-legacy branch only, with 15.0 as its third argument.
         */
        @JvmField
        var table15 = GlyphTable("\n\t{6, 49}, \t\t// ! \n\t{18, 98}, \t\t// \" \n\t{29, 245}, \t\t// # \n\t{28, 441}, \t\t// $ \n\t{32, 637}, \t\t// % \n\t{30, 833}, \t\t// & \n\t{6, 1029}, \t\t// ' \n\t{14, 1078}, \t\t// ( \n\t{14, 1176}, \t\t// ) \n\t{18, 1274}, \t\t// * \n\t{26, 1421}, \t\t// + \n\t{11, 1617}, \t\t// , \n\t{14, 1715}, \t\t// - \n\t{6, 1813}, \t\t// . \n\t{26, 1862}, \t\t// / \n\t{26, 2058}, \t\t// 0 \n\t{25, 2254}, \t\t// 1 \n\t{24, 2450}, \t\t// 2 \n\t{26, 2597}, \t\t// 3 \n\t{26, 2793}, \t\t// 4 \n\t{25, 2989}, \t\t// 5 \n\t{25, 3185}, \t\t// 6 \n\t{24, 3381}, \t\t// 7 \n\t{25, 3528}, \t\t// 8 \n\t{24, 3724}, \t\t// 9 \n\t{6, 3871}, \t\t// : \n\t{11, 3920}, \t\t// ; \n\t{26, 4018}, \t\t// < \n\t{26, 4214}, \t\t// = \n\t{26, 4410}, \t\t// > \n\t{26, 4606}, \t\t// ? \n\t{30, 4802}, \t\t// @ \n\t{32, 4998}, \t\t// A \n\t{26, 5194}, \t\t// B \n\t{26, 5390}, \t\t// C \n\t{25, 5586}, \t\t// D \n\t{25, 5782}, \t\t// E \n\t{23, 5978}, \t\t// F \n\t{26, 6125}, \t\t// G \n\t{24, 6321}, \t\t// H \n\t{22, 6468}, \t\t// I \n\t{21, 6615}, \t\t// J \n\t{28, 6762}, \t\t// K \n\t{23, 6958}, \t\t// L \n\t{26, 7105}, \t\t// M \n\t{24, 7301}, \t\t// N \n\t{26, 7448}, \t\t// O \n\t{25, 7644}, \t\t// P \n\t{27, 7840}, \t\t// Q \n\t{26, 8036}, \t\t// R \n\t{27, 8232}, \t\t// S \n\t{28, 8428}, \t\t// T \n\t{24, 8624}, \t\t// U \n\t{32, 8771}, \t\t// V \n\t{32, 8967}, \t\t// W \n\t{30, 9163}, \t\t// X \n\t{30, 9359}, \t\t// Y \n\t{28, 9555}, \t\t// Z \n\t{14, 9751}, \t\t// [ \n\t{26, 9849}, \t\t// \\\n\t{14, 10045}, \t\t// ] \n\t{24, 10143}, \t\t// ^ \n\t{32, 10290}, \t\t// _ \n\t{11, 10486}, \t\t// ` \n\t{27, 10584}, \t\t// a \n\t{23, 10780}, \t\t// b \n\t{25, 10927}, \t\t// c \n\t{23, 11123}, \t\t// d \n\t{25, 11270}, \t\t// e \n\t{25, 11466}, \t\t// f \n\t{23, 11662}, \t\t// g \n\t{22, 11809}, \t\t// h \n\t{25, 11956}, \t\t// i \n\t{19, 12152}, \t\t// j \n\t{23, 12299}, \t\t// k \n\t{25, 12446}, \t\t// l \n\t{26, 12642}, \t\t// m \n\t{22, 12838}, \t\t// n \n\t{26, 12985}, \t\t// o \n\t{23, 13181}, \t\t// p \n\t{23, 13328}, \t\t// q \n\t{21, 13475}, \t\t// r \n\t{23, 13622}, \t\t// s \n\t{21, 13769}, \t\t// t \n\t{22, 13916}, \t\t// u \n\t{28, 14063}, \t\t// v \n\t{30, 14259}, \t\t// w \n\t{26, 14455}, \t\t// x \n\t{28, 14651}, \t\t// y \n\t{24, 14847}, \t\t// z \n\t{22, 14994}, \t\t// { \n\t{4, 15141}, \t\t// | \n\t{22, 15190}, \t\t// } \n\t{26, 15337}, \t\t// ~ \n", AttributeMaps.of(
            Attribute(' ', 7.0),
            Attribute('€', 27.0),
            Attribute('£', 29.0),
            Attribute('¥', 28.0),
            Attribute('Ä', 29.0),
            Attribute('Ö', 25.0),
            Attribute('Ü', 23.0),
            Attribute('ä', 27.0),
            Attribute('ö', 26.0),
            Attribute('ü', 22.0),
            Attribute('ß', 26.0)
        ), 15.0)

        /**
         * Mapped to 52 pt, the largest key, in the non-legacy branch only, so it comes last in
         * sizes. Its space entry, 7.0, equals table15's even though its other values are larger.
         */
        @JvmField
        var table20 = GlyphTable("\n\t{7, 64}, \t\t// ! \n\t{23, 128}, \t\t// \" \n\t{37, 320}, \t\t// # \n\t{36, 640}, \t\t// $ \n\t{41, 960}, \t\t// % \n\t{39, 1344}, \t\t// & \n\t{7, 1664}, \t\t// ' \n\t{19, 1728}, \t\t// ( \n\t{19, 1920}, \t\t// ) \n\t{25, 2112}, \t\t// * \n\t{33, 2368}, \t\t// + \n\t{14, 2688}, \t\t// , \n\t{19, 2816}, \t\t// - \n\t{7, 3008}, \t\t// . \n\t{33, 3072}, \t\t// / \n\t{33, 3392}, \t\t// 0 \n\t{33, 3712}, \t\t// 1 \n\t{31, 4032}, \t\t// 2 \n\t{33, 4288}, \t\t// 3 \n\t{35, 4608}, \t\t// 4 \n\t{33, 4928}, \t\t// 5 \n\t{32, 5248}, \t\t// 6 \n\t{31, 5504}, \t\t// 7 \n\t{32, 5760}, \t\t// 8 \n\t{31, 6016}, \t\t// 9 \n\t{7, 6272}, \t\t// : \n\t{14, 6336}, \t\t// ; \n\t{33, 6464}, \t\t// < \n\t{33, 6784}, \t\t// = \n\t{33, 7104}, \t\t// > \n\t{33, 7424}, \t\t// ? \n\t{39, 7744}, \t\t// @ \n\t{41, 8064}, \t\t// A \n\t{33, 8448}, \t\t// B \n\t{34, 8768}, \t\t// C \n\t{33, 9088}, \t\t// D \n\t{32, 9408}, \t\t// E \n\t{30, 9664}, \t\t// F \n\t{33, 9920}, \t\t// G \n\t{31, 10240}, \t\t// H \n\t{27, 10496}, \t\t// I \n\t{27, 10752}, \t\t// J \n\t{36, 11008}, \t\t// K \n\t{29, 11328}, \t\t// L \n\t{33, 11584}, \t\t// M \n\t{31, 11904}, \t\t// N \n\t{35, 12160}, \t\t// O \n\t{32, 12480}, \t\t// P \n\t{35, 12736}, \t\t// Q \n\t{34, 13056}, \t\t// R \n\t{35, 13376}, \t\t// S \n\t{37, 13696}, \t\t// T \n\t{31, 14016}, \t\t// U \n\t{39, 14272}, \t\t// V \n\t{41, 14592}, \t\t// W \n\t{37, 14976}, \t\t// X \n\t{39, 15296}, \t\t// Y \n\t{37, 15616}, \t\t// Z \n\t{18, 15936}, \t\t// [ \n\t{33, 16128}, \t\t// \\\n\t{18, 16448}, \t\t// ] \n\t{31, 16640}, \t\t// ^ \n\t{41, 16896}, \t\t// _ \n\t{15, 17280}, \t\t// ` \n\t{35, 17408}, \t\t// a \n\t{30, 17728}, \t\t// b \n\t{32, 17984}, \t\t// c \n\t{30, 18240}, \t\t// d \n\t{33, 18496}, \t\t// e \n\t{32, 18816}, \t\t// f \n\t{30, 19072}, \t\t// g \n\t{29, 19328}, \t\t// h \n\t{33, 19584}, \t\t// i \n\t{24, 19904}, \t\t// j \n\t{29, 20096}, \t\t// k \n\t{33, 20352}, \t\t// l \n\t{35, 20672}, \t\t// m \n\t{29, 20992}, \t\t// n \n\t{33, 21248}, \t\t// o \n\t{30, 21568}, \t\t// p \n\t{30, 21824}, \t\t// q \n\t{27, 22080}, \t\t// r \n\t{29, 22336}, \t\t// s \n\t{28, 22592}, \t\t// t \n\t{29, 22848}, \t\t// u \n\t{36, 23104}, \t\t// v \n\t{39, 23424}, \t\t// w \n\t{33, 23744}, \t\t// x \n\t{37, 24064}, \t\t// y \n\t{31, 24384}, \t\t// z \n\t{29, 24640}, \t\t// { \n\t{5, 24896}, \t\t// | \n\t{29, 24960}, \t\t// } \n\t{33, 25216}, \t\t// ~ \n", AttributeMaps.of(
            Attribute(' ', 7.0),
            Attribute('€', 34.0),
            Attribute('£', 37.0),
            Attribute('¥', 37.0),
            Attribute('Ä', 37.0),
            Attribute('Ö', 31.0),
            Attribute('Ü', 29.0),
            Attribute('ä', 35.0),
            Attribute('ö', 33.0),
            Attribute('ü', 29.0),
            Attribute('ß', 34.0)
        ), 20.0)
    }


}
