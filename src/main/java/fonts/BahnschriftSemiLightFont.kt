/*
 * Describes one font as eight FontTable objects, each built once in the companion's init block
 * from three inputs: a text table of brace pairs for the printable ASCII characters '!' to '~', a
 * map of eleven extra character widths, and a number. The constructor maps eight point sizes, from
 * 11 to 52 pt, to those shared tables and keeps the sizes in a list sorted by their point value.
 * The companion is initialized before any constructor body reads its fields, so every instance
 * sees fully built tables, and all instances share the same table objects. Equality and hashing
 * look only at the name and the version, which are the same constants for every instance.
 */
package fonts

import com.belrivio.core.shared.layout.canvas.Size

/**
 * Implements Font, and every field it overrides is fixed during construction; isItalic and isBold
 * are the only state that can differ between instances afterwards. The class is not marked open,
 * so it cannot be subclassed, and the type check in equals therefore admits only instances of
 * exactly this class.
 */
class BahnschriftSemiLightFont : Font {
    /**
     * Assigned only in the constructor, and always to the same constant, so all instances share
     * one name. equals compares it and hashCode hashes it.
     */
    override val fontName: String
    /**
     * Declared without an initializer, so Kotlin requires the constructor to assign it before it
     * returns. It is always set to the same constant, and equals and hashCode read it together
     * with fontName.
     */
    override val version: String

    /**
     * There is no primary constructor, so this secondary constructor must assign all four
     * overridden val properties. Order matters in one place: sizeToTable is assigned before
     * sortedSizes because sortedSizes is computed from its keys, and reading the val before it is
     * assigned would not compile. The companion's glyph fields read below are already set when
     * this body runs, because using the companion runs its init block first. If that block threw,
     * no instance could be created at all.
     */
    constructor() {
        // A plain constant with an underscore in place of a space. It is the first of the two
        // values that equals and hashCode use, so changing it changes every instance's hash code.
        this.fontName = "Bahnschrift_SemiLight"

        // Pairs each supported point size with one of the companion's tables, and the suffix in a
        // table's name is not its point size. For example, Size(26, PT) maps to glyphs9, which was
        // built with 9.0 as its last argument, and 52 pt maps to glyphs17. The map holds
        // references to the companion's table objects, so all instances share them, and
        // reassigning a companion field later affects only instances built after that. mapOf keeps
        // insertion order, which is ascending here, and a repeated key would keep only its last
        // pair.
        this.sizeToTable = mapOf(
            Pair(Size(11, Size.Unit.PT), glyphs4),
            Pair(Size(17, Size.Unit.PT), glyphs6),
            Pair(Size(22, Size.Unit.PT), glyphs7),
            Pair(Size(26, Size.Unit.PT), glyphs9),
            Pair(Size(30, Size.Unit.PT), glyphs10),
            Pair(Size(34, Size.Unit.PT), glyphs11),
            Pair(Size(40, Size.Unit.PT), glyphs13),
            Pair(Size(52, Size.Unit.PT), glyphs17)
        )

        // Builds a new list from the eight map keys, ordered by the value of their point
        // conversion. sortedBy is stable, so two keys with the same point value would keep their
        // map order. All keys here are in points and were inserted in ascending order, so the
        // result is 11, 17, 22, 26, 30, 34, 40, 52 pt, the same order as the map.
        this.sortedSizes = this.sizeToTable.keys.sortedBy {
            // The sort key is the value that Size.toPoints returns for each key, not the raw
            // number stored in the Size.
            Size.toPoints(it).value
        }

        // Set last, and nothing in the constructor reads it, so its only requirement is to be
        // assigned before the constructor returns; equals and hashCode depend on it afterwards.
        this.version = "01"
    }

    // Glyph tables of this font, one per point size.
    companion object {
        /**
         * lateinit lets the field be declared without a value and filled in by the init block
         * below. Reading it before that assignment throws UninitializedPropertyAccessException,
         * which the constructor avoids because the init block runs first. The field is a public
         * var, so code elsewhere can replace the table. This one is built with 4.0 as its last
         * argument and mapped to 11 pt.
         */
        lateinit var glyphs4: FontTable
        /**
         * Built with 6.0 as its last argument and mapped to 17 pt. Like the other seven fields, it
         * is assigned once by the init block and, as a public var, can be reassigned from outside.
         */
        lateinit var glyphs6: FontTable
        /**
         * Built with 7.0 as its last argument and mapped to 22 pt.
         */
        lateinit var glyphs7: FontTable
        /**
         * Built with 9.0 as its last argument and mapped to 26 pt.
         */
        lateinit var glyphs9: FontTable
        /**
         * Built with 10.0 as its last argument and mapped to 30 pt.
         */
        lateinit var glyphs10: FontTable
        /**
         * Built with 11.0 as its last argument and mapped to 34 pt.
         */
        lateinit var glyphs11: FontTable
        /**
         * Built with 13.0 as its last argument and mapped to 40 pt.
         */
        lateinit var glyphs13: FontTable
        /**
         * Built with 17.0 as its last argument and mapped to 52 pt, the largest size and the last
         * entry in sortedSizes.
         */
        lateinit var glyphs17: FontTable

        /**
         * Runs once, when the companion is first initialized, and assigns all eight tables in
         * ascending order of their last argument. Each table is built right after its own widths
         * map, and each map is a local value used only by the FontTable call that follows it. An
         * exception from any FontTable constructor stops this block and leaves the class unusable,
         * so every edit to a table string must still be accepted by the FontTable constructor.
         */
        init {
            // Widths of the space, the currency signs and the German umlauts,
            // which are not part of the table string.
            val widths1 = mapOf(
                Pair(' ', 2.0),
                Pair('\u20ac', 6.0),
                Pair('\u00A3', 6.0),
                Pair('\u00A5', 6.0),
                Pair('\u00C4', 8.0),
                Pair('\u00D6', 6.0),
                Pair('\u00DC', 6.0),
                Pair('\u00E4', 5.0),
                Pair('\u00F6', 5.0),
                Pair('\u00FC', 5.0),
                Pair('\u00DF', 5.0)
            )

            // The first argument is a text table with one line per printable ASCII character from
            // '!' to '~': 94 lines in character-code order, each holding a brace pair and a
            // trailing comment naming the character. Unlike the other seven tables, this string
            // starts with three spaces before its first newline. The second numbers rise in steps
            // of 15, except after '@', 'W', 'm' and 'w', where they rise by 30; for example, '@'
            // is at 480 and 'A' at 510. No entry in this table carries the added offsets that the
            // larger tables use.
            this.glyphs4 = FontTable(
                "   \n" +
                        "\t{1, 15}, \t\t// ! \n" +
                        "\t{3, 30}, \t\t// \" \n" +
                        "\t{7, 45}, \t\t// # \n" +
                        "\t{6, 60}, \t\t// $ \n" +
                        "\t{8, 75}, \t\t// % \n" +
                        "\t{7, 90}, \t\t// & \n" +
                        "\t{1, 105}, \t\t// ' \n" +
                        "\t{3, 120}, \t\t// ( \n" +
                        "\t{3, 135}, \t\t// ) \n" +
                        "\t{4, 150}, \t\t// * \n" +
                        "\t{5, 165}, \t\t// + \n" +
                        "\t{1, 180}, \t\t// , \n" +
                        "\t{4, 195}, \t\t// - \n" +
                        "\t{1, 210}, \t\t// . \n" +
                        "\t{5, 225}, \t\t// / \n" +
                        "\t{6, 240}, \t\t// 0 \n" +
                        "\t{6, 255}, \t\t// 1 \n" +
                        "\t{6, 270}, \t\t// 2 \n" +
                        "\t{6, 285}, \t\t// 3 \n" +
                        "\t{6, 300}, \t\t// 4 \n" +
                        "\t{6, 315}, \t\t// 5 \n" +
                        "\t{6, 330}, \t\t// 6 \n" +
                        "\t{6, 345}, \t\t// 7 \n" +
                        "\t{6, 360}, \t\t// 8 \n" +
                        "\t{6, 375}, \t\t// 9 \n" +
                        "\t{1, 390}, \t\t// : \n" +
                        "\t{1, 405}, \t\t// ; \n" +
                        "\t{4, 420}, \t\t// < \n" +
                        "\t{4, 435}, \t\t// = \n" +
                        "\t{3, 450}, \t\t// > \n" +
                        "\t{5, 465}, \t\t// ? \n" +
                        "\t{10, 480}, \t\t// @ \n" +
                        "\t{8, 510}, \t\t// A \n" +
                        "\t{6, 525}, \t\t// B \n" +
                        "\t{6, 540}, \t\t// C \n" +
                        "\t{6, 555}, \t\t// D \n" +
                        "\t{6, 570}, \t\t// E \n" +
                        "\t{6, 585}, \t\t// F \n" +
                        "\t{6, 600}, \t\t// G \n" +
                        "\t{6, 615}, \t\t// H \n" +
                        "\t{1, 630}, \t\t// I \n" +
                        "\t{4, 645}, \t\t// J \n" +
                        "\t{7, 660}, \t\t// K \n" +
                        "\t{6, 675}, \t\t// L \n" +
                        "\t{8, 690}, \t\t// M \n" +
                        "\t{7, 705}, \t\t// N \n" +
                        "\t{6, 720}, \t\t// O \n" +
                        "\t{6, 735}, \t\t// P \n" +
                        "\t{7, 750}, \t\t// Q \n" +
                        "\t{6, 765}, \t\t// R \n" +
                        "\t{6, 780}, \t\t// S \n" +
                        "\t{6, 795}, \t\t// T \n" +
                        "\t{6, 810}, \t\t// U \n" +
                        "\t{7, 825}, \t\t// V \n" +
                        "\t{10, 840}, \t\t// W \n" +
                        "\t{7, 870}, \t\t// X \n" +
                        "\t{6, 885}, \t\t// Y \n" +
                        "\t{5, 900}, \t\t// Z \n" +
                        "\t{3, 915}, \t\t// [ \n" +
                        "\t{5, 930}, \t\t// \\\n" +
                        "\t{3, 945}, \t\t// ] \n" +
                        "\t{5, 960}, \t\t// ^ \n" +
                        "\t{5, 975}, \t\t// _ \n" +
                        "\t{2, 990}, \t\t// ` \n" +
                        "\t{5, 1005}, \t\t// a \n" +
                        "\t{5, 1020}, \t\t// b \n" +
                        "\t{5, 1035}, \t\t// c \n" +
                        "\t{5, 1050}, \t\t// d \n" +
                        "\t{5, 1065}, \t\t// e \n" +
                        "\t{4, 1080}, \t\t// f \n" +
                        "\t{5, 1095}, \t\t// g \n" +
                        "\t{5, 1110}, \t\t// h \n" +
                        "\t{1, 1125}, \t\t// i \n" +
                        "\t{3, 1140}, \t\t// j \n" +
                        "\t{6, 1155}, \t\t// k \n" +
                        "\t{3, 1170}, \t\t// l \n" +
                        "\t{9, 1185}, \t\t// m \n" +
                        "\t{5, 1215}, \t\t// n \n" +
                        "\t{5, 1230}, \t\t// o \n" +
                        "\t{5, 1245}, \t\t// p \n" +
                        "\t{5, 1260}, \t\t// q \n" +
                        "\t{4, 1275}, \t\t// r \n" +
                        "\t{6, 1290}, \t\t// s \n" +
                        "\t{4, 1305}, \t\t// t \n" +
                        "\t{5, 1320}, \t\t// u \n" +
                        "\t{6, 1335}, \t\t// v \n" +
                        "\t{9, 1350}, \t\t// w \n" +
                        "\t{5, 1380}, \t\t// x \n" +
                        "\t{6, 1395}, \t\t// y \n" +
                        "\t{5, 1410}, \t\t// z \n" +
                        "\t{3, 1425}, \t\t// { \n" +
                        "\t{1, 1440}, \t\t// | \n" +
                        "\t{4, 1455}, \t\t// } \n" +
                        "\t{5, 1470}, \t\t// ~ \n" +
                        "",
                widths1,
                4.0
            )

            // Uses the same eleven keys as widths1, with larger values, and the three currency
            // signs share 10.0. For each umlaut key, the value equals the first number of the
            // matching base letter in the glyphs6 string. For example, 'Ä' is 11.0 against 'A'
            // {11, ...} and 'ö' is 8.0 against 'o' {8, ...}, which gives a quick check when
            // editing either side.
            val widths2 = mapOf(
                Pair(' ', 3.0),
                Pair('\u20ac', 10.0),
                Pair('\u00A3', 10.0),
                Pair('\u00A5', 10.0),
                Pair('\u00C4', 11.0),
                Pair('\u00D6', 10.0),
                Pair('\u00DC', 10.0),
                Pair('\u00E4', 8.0),
                Pair('\u00F6', 8.0),
                Pair('\u00FC', 8.0),
                Pair('\u00DF', 8.0)
            )
            // From ':' to '~', each second number is written as a sum ending in +138. The sum sits
            // inside a string literal, so Kotlin does not add it, and FontTable receives the text
            // 782+138 itself. Taken as a sum, it is 920 for ':', 46 beyond the 874 given for '9'.
            // 138 is six times 23, the usual step between neighbours here ('!' 23, '"' 46, '#'
            // 69). From 'J' onward, a space also appears before the closing brace.
            this.glyphs6 = FontTable(
                "\n" +
                        "\t{2, 23}, \t\t// ! \n" +
                        "\t{5, 46}, \t\t// \" \n" +
                        "\t{11, 69}, \t\t// # \n" +
                        "\t{9, 115}, \t\t// $ \n" +
                        "\t{13, 161}, \t\t// % \n" +
                        "\t{12, 207}, \t\t// & \n" +
                        "\t{2, 253}, \t\t// ' \n" +
                        "\t{4, 276}, \t\t// ( \n" +
                        "\t{5, 299}, \t\t// ) \n" +
                        "\t{8, 322}, \t\t// * \n" +
                        "\t{8, 345}, \t\t// + \n" +
                        "\t{2, 368}, \t\t// , \n" +
                        "\t{6, 391}, \t\t// - \n" +
                        "\t{2, 414}, \t\t// . \n" +
                        "\t{8, 437}, \t\t// / \n" +
                        "\t{10, 460}, \t\t// 0 \n" +
                        "\t{10, 506}, \t\t// 1 \n" +
                        "\t{10, 552}, \t\t// 2 \n" +
                        "\t{10, 598}, \t\t// 3 \n" +
                        "\t{10, 644}, \t\t// 4 \n" +
                        "\t{10, 690}, \t\t// 5 \n" +
                        "\t{10, 736}, \t\t// 6 \n" +
                        "\t{10, 782}, \t\t// 7 \n" +
                        "\t{10, 828}, \t\t// 8 \n" +
                        "\t{10, 874}, \t\t// 9 \n" +
                        "\t{2, 782+138}, \t\t// : \n" +
                        "\t{2, 805+138}, \t\t// ; \n" +
                        "\t{7, 828+138}, \t\t// < \n" +
                        "\t{6, 851+138}, \t\t// = \n" +
                        "\t{7, 874+138}, \t\t// > \n" +
                        "\t{8, 897+138}, \t\t// ? \n" +
                        "\t{16, 920+138}, \t\t// @ \n" +
                        "\t{11, 966+138}, \t\t// A \n" +
                        "\t{9, 1012+138}, \t\t// B \n" +
                        "\t{10, 1058+138}, \t\t// C \n" +
                        "\t{9, 1104+138}, \t\t// D \n" +
                        "\t{8, 1150+138}, \t\t// E \n" +
                        "\t{8, 1173+138}, \t\t// F \n" +
                        "\t{10, 1196+138}, \t\t// G \n" +
                        "\t{9, 1242+138}, \t\t// H \n" +
                        "\t{2, 1288+138}, \t\t// I \n" +
                        "\t{7, 1311+138 }, \t\t// J \n" +
                        "\t{10, 1334+138 }, \t\t// K \n" +
                        "\t{8, 1380+138 }, \t\t// L \n" +
                        "\t{12, 1403+138 }, \t\t// M \n" +
                        "\t{10, 1449+138 }, \t\t// N \n" +
                        "\t{10, 1495+138 }, \t\t// O \n" +
                        "\t{9, 1541+138 }, \t\t// P \n" +
                        "\t{11, 1587+138 }, \t\t// Q \n" +
                        "\t{10, 1633+138 }, \t\t// R \n" +
                        "\t{10, 1679+138 }, \t\t// S \n" +
                        "\t{10, 1725+138 }, \t\t// T \n" +
                        "\t{10, 1771+138 }, \t\t// U \n" +
                        "\t{11, 1817+138 }, \t\t// V \n" +
                        "\t{16, 1863+138 }, \t\t// W \n" +
                        "\t{11, 1909+138 }, \t\t// X \n" +
                        "\t{10, 1955+138 }, \t\t// Y \n" +
                        "\t{9, 2001+138 }, \t\t// Z \n" +
                        "\t{4, 2047+138 }, \t\t// [ \n" +
                        "\t{7, 2070+138 }, \t\t// \\\n" +
                        "\t{4, 2093+138 }, \t\t// ] \n" +
                        "\t{8, 2116+138 }, \t\t// ^ \n" +
                        "\t{8, 2139+138 }, \t\t// _ \n" +
                        "\t{4, 2162+138 }, \t\t// ` \n" +
                        "\t{8, 2185+138 }, \t\t// a \n" +
                        "\t{8, 2208+138 }, \t\t// b \n" +
                        "\t{8, 2231+138 }, \t\t// c \n" +
                        "\t{8, 2254+138 }, \t\t// d \n" +
                        "\t{8, 2277+138 }, \t\t// e \n" +
                        "\t{5, 2300+138 }, \t\t// f \n" +
                        "\t{8, 2323+138 }, \t\t// g \n" +
                        "\t{8, 2346+138 }, \t\t// h \n" +
                        "\t{2, 2369+138 }, \t\t// i \n" +
                        "\t{4, 2392+138 }, \t\t// j \n" +
                        "\t{9, 2415+138 }, \t\t// k \n" +
                        "\t{3, 2461+138 }, \t\t// l \n" +
                        "\t{14, 2484+138 }, \t\t// m \n" +
                        "\t{8, 2530+138 }, \t\t// n \n" +
                        "\t{8, 2553+138 }, \t\t// o \n" +
                        "\t{8, 2576+138 }, \t\t// p \n" +
                        "\t{8, 2599+138 }, \t\t// q \n" +
                        "\t{6, 2622+138 }, \t\t// r \n" +
                        "\t{8, 2645+138 }, \t\t// s \n" +
                        "\t{5, 2668+138 }, \t\t// t \n" +
                        "\t{8, 2691+138 }, \t\t// u \n" +
                        "\t{9, 2714+138 }, \t\t// v \n" +
                        "\t{14, 2760+138 }, \t\t// w \n" +
                        "\t{9, 2806+138 }, \t\t// x \n" +
                        "\t{8, 2852+138 }, \t\t// y \n" +
                        "\t{8, 2875+138 }, \t\t// z \n" +
                        "\t{6, 2898+138 }, \t\t// { \n" +
                        "\t{2, 2921+138 }, \t\t// | \n" +
                        "\t{6, 2944+138 }, \t\t// } \n" +
                        "\t{8, 2967+138 }, \t\t// ~ \n" +
                        "",
                widths2,
                6.0
            )

            // Its space value, 3.0, is the same as in widths2 even though the table is one size
            // larger, while the other ten values grow. The umlaut values again match the base
            // letters in glyphs7: 'ä' is 11.0 against 'a' {11, ...}, while 'ö' is 10.0 against 'o'
            // {10, ...}, so the lowercase umlauts of one size need not share a value.
            val widths3 = mapOf(
                Pair(' ', 3.0),
                Pair('\u20ac', 13.0),
                Pair('\u00A3', 13.0),
                Pair('\u00A5', 13.0),
                Pair('\u00C4', 14.0),
                Pair('\u00D6', 12.0),
                Pair('\u00DC', 12.0),
                Pair('\u00E4', 11.0),
                Pair('\u00F6', 10.0),
                Pair('\u00FC', 10.0),
                Pair('\u00DF', 10.0)
            )

            // The added offset here is +29, one step of this table ('!' 29, '"' 58, '#' 87). Taken
            // as a sum, ':' is 1218+29 = 1247, which is 58 beyond the 1189 given for '9'. The
            // trailing comments are not uniform: several lines end right after the character ('$'
            // and most digits), and the last line has two spaces, so the whitespace between the
            // character and the newline varies within this string.
            this.glyphs7 = FontTable(
                "\n" +
                        "\t{3, 29}, \t\t// ! \n" +
                        "\t{6, 58}, \t\t// \" \n" +
                        "\t{14, 87}, \t\t// # \n" +
                        "\t{12, 145}, \t\t// $\n" +
                        "\t{16, 203}, \t\t// % \n" +
                        "\t{15, 261}, \t\t// & \n" +
                        "\t{3, 319}, \t\t// ' \n" +
                        "\t{6, 348}, \t\t// ( \n" +
                        "\t{6, 377}, \t\t// ) \n" +
                        "\t{10, 406}, \t\t// * \n" +
                        "\t{10, 464}, \t\t// + \n" +
                        "\t{2, 522}, \t\t// , \n" +
                        "\t{8, 551}, \t\t// - \n" +
                        "\t{2, 580}, \t\t// . \n" +
                        "\t{10, 609}, \t\t// / \n" +
                        "\t{12, 667}, \t\t// 0\n" +
                        "\t{12, 725}, \t\t// 1\n" +
                        "\t{12, 783}, \t\t// 2\n" +
                        "\t{12, 841}, \t\t// 3\n" +
                        "\t{12, 899}, \t\t// 4 \n" +
                        "\t{12, 957}, \t\t// 5\n" +
                        "\t{12, 1015}, \t\t// 6\n" +
                        "\t{12, 1073}, \t\t// 7\n" +
                        "\t{12, 1131}, \t\t// 8\n" +
                        "\t{12, 1189}, \t\t// 9\n" +
                        "\t{2, 1218+29}, \t\t// : \n" +
                        "\t{2, 1247+29}, \t\t// ; \n" +
                        "\t{9, 1276+29}, \t\t// < \n" +
                        "\t{8, 1334+29}, \t\t// = \n" +
                        "\t{9, 1363+29}, \t\t// > \n" +
                        "\t{10, 1421+29}, \t\t// ? \n" +
                        "\t{19, 1479+29}, \t\t// @ \n" +
                        "\t{14, 1566+29}, \t\t// A \n" +
                        "\t{12, 1624+29}, \t\t// B \n" +
                        "\t{12, 1682+29}, \t\t// C \n" +
                        "\t{12, 1740+29}, \t\t// D \n" +
                        "\t{11, 1798+29}, \t\t// E \n" +
                        "\t{11, 1856+29}, \t\t// F \n" +
                        "\t{12, 1914+29}, \t\t// G \n" +
                        "\t{12, 1972+29}, \t\t// H \n" +
                        "\t{3, 2030+29}, \t\t// I \n" +
                        "\t{9, 2059+29}, \t\t// J \n" +
                        "\t{13, 2117+29}, \t\t// K \n" +
                        "\t{11, 2175+29}, \t\t// L \n" +
                        "\t{15, 2233+29}, \t\t// M \n" +
                        "\t{13, 2291+29}, \t\t// N \n" +
                        "\t{12, 2349+29}, \t\t// O \n" +
                        "\t{12, 2407+29}, \t\t// P \n" +
                        "\t{14, 2465+29}, \t\t// Q \n" +
                        "\t{13, 2523+29}, \t\t// R \n" +
                        "\t{13, 2581+29}, \t\t// S \n" +
                        "\t{12, 2639+29}, \t\t// T \n" +
                        "\t{12, 2697+29}, \t\t// U \n" +
                        "\t{14, 2755+29}, \t\t// V \n" +
                        "\t{20, 2813+29}, \t\t// W \n" +
                        "\t{14, 2900+29}, \t\t// X \n" +
                        "\t{13, 2958+29}, \t\t// Y \n" +
                        "\t{11, 3016+29}, \t\t// Z \n" +
                        "\t{5, 3074+29}, \t\t// [ \n" +
                        "\t{9, 3103+29}, \t\t// \\\n" +
                        "\t{5, 3161+29}, \t\t// ] \n" +
                        "\t{9, 3190+29}, \t\t// ^ \n" +
                        "\t{10, 3248+29}, \t\t// _ \n" +
                        "\t{5, 3306+29}, \t\t// ` \n" +
                        "\t{11, 3335+29}, \t\t// a \n" +
                        "\t{10, 3393+29}, \t\t// b \n" +
                        "\t{10, 3451+29}, \t\t// c \n" +
                        "\t{10, 3509+29}, \t\t// d \n" +
                        "\t{10, 3567+29}, \t\t// e \n" +
                        "\t{7, 3625+29}, \t\t// f \n" +
                        "\t{10, 3654+29}, \t\t// g \n" +
                        "\t{10, 3712+29}, \t\t// h \n" +
                        "\t{3, 3770+29}, \t\t// i \n" +
                        "\t{5, 3799+29}, \t\t// j \n" +
                        "\t{11, 3828+29}, \t\t// k \n" +
                        "\t{5, 3886+29}, \t\t// l \n" +
                        "\t{18, 3915+29}, \t\t// m \n" +
                        "\t{10, 4002+29}, \t\t// n \n" +
                        "\t{10, 4060+29}, \t\t// o \n" +
                        "\t{10, 4118+29}, \t\t// p \n" +
                        "\t{10, 4176+29}, \t\t// q \n" +
                        "\t{8, 4234+29}, \t\t// r \n" +
                        "\t{10, 4263+29}, \t\t// s \n" +
                        "\t{6, 4321+29}, \t\t// t \n" +
                        "\t{10, 4350+29}, \t\t// u \n" +
                        "\t{11, 4408+29}, \t\t// v \n" +
                        "\t{18, 4466+29}, \t\t// w \n" +
                        "\t{11, 4553+29}, \t\t// x \n" +
                        "\t{11, 4611+29}, \t\t// y \n" +
                        "\t{10, 4669+29}, \t\t// z \n" +
                        "\t{7, 4727+29}, \t\t// { \n" +
                        "\t{3, 4756+29}, \t\t// | \n" +
                        "\t{6, 4785+29}, \t\t// } \n" +
                        "\t{10, 4814+29}, \t\t// ~  \n" +
                        "",
                widths3,
                7.0
            )

            // Values for the 26 pt table. Here 'ü' and 'ß' are 13.0 while 'ä' and 'ö' are 12.0,
            // and the umlauts match 'u' {13, ...}, 'a' {12, ...} and 'o' {12, ...} in glyphs9. The
            // pound and yen signs are 15.0 and the euro sign is 16.0.
            val widths4 = mapOf(
                Pair(' ', 4.0),
                Pair('\u20ac', 16.0),
                Pair('\u00A3', 15.0),
                Pair('\u00A5', 15.0),
                Pair('\u00C4', 17.0),
                Pair('\u00D6', 15.0),
                Pair('\u00DC', 15.0),
                Pair('\u00E4', 12.0),
                Pair('\u00F6', 12.0),
                Pair('\u00FC', 13.0),
                Pair('\u00DF', 13.0)
            )
            // The offset is +35, one step of this table ('!' 35, '"' 70, '#' 105). Taken as a sum,
            // ':' is 1575+35 = 1610, which is 70 beyond the 1540 given for '9'. The // 48 to //
            // 110 notes after the digits through 'n' are Kotlin comments outside the string,
            // giving each character's code, so they never reach FontTable. The number of tabs
            // before each trailing comment also varies, one for some entries and two for others.
            this.glyphs9 = FontTable(
                "\n" +
                        "\t{3, 35}, \t\t// !\n" +
                        "\t{8, 70}, \t\t// \"\n" +
                        "\t{16, 105}, \t\t// #\n" +
                        "\t{14, 175}, \t\t// $\n" +
                        "\t{19, 245}, \t\t// %\n" +
                        "\t{17, 350}, \t\t// &\n" +
                        "\t{3, 455}, \t\t// '\n" +
                        "\t{8, 490}, \t\t// (\n" +
                        "\t{7, 525}, \t\t// )\n" +
                        "\t{11, 560}, \t\t// *\n" +
                        "\t{11, 630}, \t\t// +\n" +
                        "\t{3, 700}, \t\t// ,\n" +
                        "\t{10, 735}, \t\t// -\n" +
                        "\t{3, 805}, \t\t// .\n" +
                        "\t{12, 840}, \t\t// /\n" +
                        "\t{14, 910}, \t\t// 0\n" +  // 48
                        "\t{14, 980}, \t\t// 1\n" +  // 49
                        "\t{14, 1050}, \t// 2\n" +  // 50
                        "\t{14, 1120}, \t// 3\n" +  // 51
                        "\t{14, 1190}, \t// 4\n" +  // 52
                        "\t{14, 1260}, \t// 5\n" +  // 53
                        "\t{14, 1330}, \t// 6\n" +  // 54
                        "\t{14, 1400}, \t// 7\n" +  // 55
                        "\t{14, 1470}, \t// 8\n" +  // 56
                        "\t{14, 1540}, \t// 9\n" +  // 57
                        "\t{3, 1575+35}, \t\t// :\n" +  // 58
                        "\t{3, 1610+35}, \t\t// ;\n" +  // 59
                        "\t{10, 1645+35}, \t// <\n" +  // 60
                        "\t{9, 1715+35}, \t\t// =\n" +  // 61
                        "\t{10, 1785+35}, \t// >\n" +  // 62
                        "\t{11, 1855+35}, \t// ?\n" +  // 63
                        "\t{24, 1925+35}, \t// @\n" +  // 64
                        "\t{17, 2030+35}, \t// A\n" +  // 65
                        "\t{15, 2135+35}, \t// B\n" +  // 66
                        "\t{14, 2205+35}, \t// C\n" +  // 67
                        "\t{15, 2275+35}, \t// D\n" +  // 68
                        "\t{14, 2345+35}, \t// E\n" +  // 69
                        "\t{14, 2415+35}, \t// F\n" +  // 70
                        "\t{15, 2485+35}, \t// G\n" +  // 71
                        "\t{15, 2555+35}, \t// H\n" +  // 72
                        "\t{3, 2625+35}, \t\t// I\n" +  // 73
                        "\t{12, 2660+35}, \t// J\n" +  // 74
                        "\t{16, 2730+35}, \t// K\n" +  // 75
                        "\t{14, 2800+35}, \t// L\n" +  // 76
                        "\t{19, 2870+35}, \t// M\n" +  // 77
                        "\t{16, 2975+35}, \t// N\n" +  // 78
                        "\t{15, 3045+35}, \t// O\n" +  // 79
                        "\t{15, 3115+35}, \t// P\n" +  // 80
                        "\t{17, 3185+35}, \t// Q\n" +  // 81
                        "\t{16, 3290+35}, \t// R\n" +  // 82
                        "\t{15, 3360+35}, \t// S\n" +  // 83
                        "\t{15, 3430+35}, \t// T\n" +  // 84
                        "\t{15, 3500+35}, \t// U\n" +  // 85
                        "\t{17, 3570+35}, \t// V\n" +  // 86
                        "\t{24, 3675+35}, \t// W\n" +  // 87
                        "\t{16, 3780+35}, \t// X\n" +  // 88
                        "\t{15, 3850+35}, \t// Y\n" +  // 89
                        "\t{13, 3920+35}, \t// Z\n" +  // 90
                        "\t{6, 3990+35}, \t\t// [\n" +  // 91
                        "\t{11, 4025+35}, \t// \\\n" +  // 92
                        "\t{6, 4095+35}, \t\t// ]\n" +  // 93
                        "\t{11, 4130+35}, \t// ^\n" +  // 94
                        "\t{13, 4200+35}, \t// _\n" +  // 95
                        "\t{7, 4270+35}, \t\t// `\n" +  // 96
                        "\t{12, 4305+35}, \t// a\n" +  // 97
                        "\t{13, 4375+35}, \t// b\n" +  // 98
                        "\t{12, 4445+35}, \t// c\n" +  // 99
                        "\t{12, 4515+35}, \t// d\n" +  // 100
                        "\t{12, 4585+35}, \t// e\n" +  // 101
                        "\t{8, 4655+35}, \t\t// f\n" +  // 102
                        "\t{12, 4690+35}, \t// g\n" +  // 103
                        "\t{13, 4760+35}, \t// h\n" +  // 104
                        "\t{2, 4830+35}, \t\t// i\n" +  // 105
                        "\t{6, 4865+35}, \t\t// j\n" +  // 106
                        "\t{14, 4900+35}, \t// k\n" +  // 107
                        "\t{6, 4970+35}, \t\t// l\n" +  // 108
                        "\t{22, 5005+35}, \t// m\n" +  // 109
                        "\t{13, 5110+35}, \t// n\n" +  // 110
                        "\t{12, 5180+35}, \t// o\n" +
                        "\t{13, 5250+35}, \t// p\n" +
                        "\t{12, 5320+35}, \t// q\n" +
                        "\t{10, 5390+35}, \t// r\n" +
                        "\t{13, 5460+35}, \t// s\n" +
                        "\t{8, 5530+35}, \t\t// t\n" +
                        "\t{13, 5565+35}, \t// u\n" +
                        "\t{14, 5635+35}, \t// v\n" +
                        "\t{21, 5705+35}, \t// w\n" +
                        "\t{14, 5810+35}, \t// x\n" +
                        "\t{14, 5880+35}, \t// y\n" +
                        "\t{11, 5950+35}, \t// z\n" +
                        "\t{8, 6020+35}, \t\t// {\n" +
                        "\t{3, 6055+35}, \t\t// |\n" +
                        "\t{8, 6090+35}, \t\t// }\n" +
                        "\t{11, 6125+35}, \t// ~\n" +
                        "",
                widths4,
                9.0
            )

            // Values for the 30 pt table. The pound sign is 18.0, larger than the euro and yen
            // signs at 17.0, whereas in widths4 the euro sign was the largest of the three, so no
            // fixed order holds among the currency values. The umlauts match the base letters in
            // glyphs10; for example, 'Ä' is 20.0 against 'A' {20, ...}.
            val widths5 = mapOf(
                Pair(' ', 5.0),
                Pair('\u20ac', 17.0),
                Pair('\u00A3', 18.0),
                Pair('\u00A5', 17.0),
                Pair('\u00C4', 20.0),
                Pair('\u00D6', 17.0),
                Pair('\u00DC', 17.0),
                Pair('\u00E4', 14.0),
                Pair('\u00F6', 14.0),
                Pair('\u00FC', 14.0),
                Pair('\u00DF', 14.0)
            )
            // The offset is +400, ten steps of 40 ('!' 40, '"' 80). Unlike the smaller tables, the
            // number before the plus is lower than the entry above it: ':' is written 1920+400
            // while '9' is 2200. Only the sum, 2320, continues upward, 120 beyond '9'. The // 48
            // to // 110 notes are again Kotlin comments outside the string.
            this.glyphs10 = FontTable(
                "\n" +
                        "\t{4, 40}, \t\t// ! \n" +
                        "\t{9, 80}, \t\t// \" \n" +
                        "\t{19, 160}, \t\t// # \n" +
                        "\t{16, 280}, \t\t// $ \n" +
                        "\t{22, 360}, \t\t// % \n" +
                        "\t{20, 480}, \t\t// & \n" +
                        "\t{4, 600}, \t\t// ' \n" +
                        "\t{8, 640}, \t\t// ( \n" +
                        "\t{8, 680}, \t\t// ) \n" +
                        "\t{12, 720}, \t\t// * \n" +
                        "\t{13, 800}, \t\t// + \n" +
                        "\t{4, 880}, \t\t// , \n" +
                        "\t{11, 920}, \t\t// - \n" +
                        "\t{4, 1000}, \t\t// . \n" +
                        "\t{13, 1040}, \t\t// / \n" +
                        "\t{18, 1120}, \t\t// 0 \n" +  // 48
                        "\t{18, 1240}, \t\t// 1 \n" +  // 49
                        "\t{18, 1360}, \t\t// 2 \n" +  // 50
                        "\t{18, 1480}, \t\t// 3 \n" +  // 51
                        "\t{18, 1600}, \t\t// 4 \n" +  // 52
                        "\t{18, 1720}, \t\t// 5 \n" +  // 53
                        "\t{18, 1840}, \t\t// 6 \n" +  // 54
                        "\t{18, 1960}, \t\t// 7 \n" +  // 55
                        "\t{18, 2080}, \t\t// 8 \n" +  // 56
                        "\t{18, 2200}, \t\t// 9 \n" +  // 57
                        "\t{4, 1920+400}, \t\t// : \n" +  // 58
                        "\t{4, 1960+400}, \t\t// ; \n" +  // 59
                        "\t{11, 2000+400}, \t\t// < \n" +  // 60
                        "\t{11, 2080+400}, \t\t// = \n" +  // 61
                        "\t{11, 2160+400}, \t\t// > \n" +  // 62
                        "\t{13, 2240+400}, \t\t// ? \n" +  // 63
                        "\t{27, 2320+400}, \t\t// @ \n" +  // 64
                        "\t{20, 2480+400}, \t\t// A \n" +  // 65
                        "\t{16, 2600+400}, \t\t// B \n" +  // 66
                        "\t{17, 2680+400}, \t\t// C \n" +  // 67
                        "\t{16, 2800+400}, \t\t// D \n" +  // 68
                        "\t{15, 2880+400}, \t\t// E \n" +  // 69
                        "\t{15, 2960+400}, \t\t// F \n" +  // 70
                        "\t{17, 3040+400}, \t\t// G \n" +  // 71
                        "\t{16, 3160+400}, \t\t// H \n" +  // 72
                        "\t{3, 3240+400}, \t\t// I \n" +  // 73
                        "\t{13, 3280+400}, \t\t// J \n" +  // 74
                        "\t{18, 3360+400}, \t\t// K \n" +  // 75
                        "\t{15, 3480+400}, \t\t// L \n" +  // 76
                        "\t{21, 3560+400}, \t\t// M \n" +  // 77
                        "\t{17, 3680+400}, \t\t// N \n" +  // 78
                        "\t{17, 3800+400}, \t\t// O \n" +  // 79
                        "\t{16, 3920+400}, \t\t// P \n" +  // 80
                        "\t{20, 4000+400}, \t\t// Q \n" +  // 81
                        "\t{17, 4120+400}, \t\t// R \n" +  // 82
                        "\t{17, 4240+400}, \t\t// S \n" +  // 83
                        "\t{17, 4360+400}, \t\t// T \n" +  // 84
                        "\t{17, 4480+400}, \t\t// U \n" +  // 85
                        "\t{18, 4600+400}, \t\t// V \n" +  // 86
                        "\t{28, 4720+400}, \t\t// W \n" +  // 87
                        "\t{19, 4880+400}, \t\t// X \n" +  // 88
                        "\t{17, 5000+400}, \t\t// Y \n" +  // 89
                        "\t{15, 5120+400}, \t\t// Z \n" +  // 90
                        "\t{7, 5200+400}, \t\t// [ \n" +  // 91
                        "\t{12, 5240+400}, \t\t// \\\n" +  // 92
                        "\t{7, 5320+400}, \t\t// ] \n" +  // 93
                        "\t{13, 5360+400}, \t\t// ^ \n" +  // 94
                        "\t{14, 5440+400}, \t\t// _ \n" +  // 95
                        "\t{8, 5520+400}, \t\t// ` \n" +  // 96
                        "\t{14, 5560+400}, \t\t// a \n" +  // 97
                        "\t{14, 5640+400}, \t\t// b \n" +  // 98
                        "\t{14, 5720+400}, \t\t// c \n" +  // 99
                        "\t{14, 5800+400}, \t\t// d \n" +  // 100
                        "\t{14, 5880+400}, \t\t// e \n" +  // 101
                        "\t{10, 5960+400}, \t\t// f \n" +  // 102
                        "\t{14, 6040+400}, \t\t// g \n" +  // 103
                        "\t{14, 6120+400}, \t\t// h \n" +  // 104
                        "\t{3, 6200+400}, \t\t// i \n" +  // 105
                        "\t{7, 6240+400}, \t\t// j \n" +  // 106
                        "\t{16, 6280+400}, \t\t// k \n" +  // 107
                        "\t{6, 6360+400}, \t\t// l \n" +  // 108
                        "\t{24, 6400+400}, \t\t// m \n" +  // 109
                        "\t{14, 6520+400}, \t\t// n \n" +  // 110
                        "\t{14, 6600+400}, \t\t// o \n" +
                        "\t{14, 6680+400}, \t\t// p \n" +
                        "\t{14, 6760+400}, \t\t// q \n" +
                        "\t{11, 6840+400}, \t\t// r \n" +
                        "\t{15, 6920+400}, \t\t// s \n" +
                        "\t{9, 7000+400}, \t\t// t \n" +
                        "\t{14, 7080+400}, \t\t// u \n" +
                        "\t{16, 7160+400}, \t\t// v \n" +
                        "\t{25, 7240+400}, \t\t// w \n" +
                        "\t{16, 7400+400}, \t\t// x \n" +
                        "\t{16, 7480+400}, \t\t// y \n" +
                        "\t{13, 7560+400}, \t\t// z \n" +
                        "\t{9, 7640+400}, \t\t// { \n" +
                        "\t{3, 7720+400}, \t\t// | \n" +
                        "\t{9, 7760+400}, \t\t// } \n" +
                        "\t{13, 7840+400}, \t\t// ~ \n" +
                        "",
                widths5,
                10.0
            )

            // Values for the 34 pt table. The euro and yen signs share 20.0 and the pound sign is
            // 19.0. 'Ü' is 18.0 while 'Ö' is 19.0, matching 'U' {18, ...} and 'O' {19, ...} in
            // glyphs11, so the capital umlauts differ from each other too.
            val widths6 = mapOf(
                Pair(' ', 6.0),
                Pair('\u20ac', 20.0),
                Pair('\u00A3', 19.0),
                Pair('\u00A5', 20.0),
                Pair('\u00C4', 23.0),
                Pair('\u00D6', 19.0),
                Pair('\u00DC', 18.0),
                Pair('\u00E4', 16.0),
                Pair('\u00F6', 16.0),
                Pair('\u00FC', 16.0),
                Pair('\u00DF', 16.0)
            )
            // The offset is +360, eight steps of 45 ('!' 45, '"' 90). As in glyphs10, the number
            // before the plus starts below the previous entry. ':' is 2430+360 = 2790 while '9' is
            // 2655, a gap of 135, or three steps.
            this.glyphs11 = FontTable(
                "\n" +
                        "\t{4, 45}, \t\t// ! \n" +
                        "\t{10, 90}, \t\t// \" \n" +
                        "\t{21, 180}, \t\t// # \n" +
                        "\t{18, 315}, \t\t// $ \n" +
                        "\t{25, 450}, \t\t// % \n" +
                        "\t{23, 630}, \t\t// & \n" +
                        "\t{3, 765}, \t\t// ' \n" +
                        "\t{9, 810}, \t\t// ( \n" +
                        "\t{9, 900}, \t\t// ) \n" +
                        "\t{14, 990}, \t\t// * \n" +
                        "\t{15, 1080}, \t\t// + \n" +
                        "\t{4, 1170}, \t\t// , \n" +
                        "\t{13, 1215}, \t\t// - \n" +
                        "\t{4, 1305}, \t\t// . \n" +
                        "\t{14, 1350}, \t\t// / \n" +
                        "\t{19, 1440}, \t\t// 0 \n" +
                        "\t{19, 1575}, \t\t// 1 \n" +
                        "\t{19, 1710}, \t\t// 2 \n" +
                        "\t{19, 1845}, \t\t// 3 \n" +
                        "\t{19, 1980}, \t\t// 4 \n" +
                        "\t{19, 2115}, \t\t// 5 \n" +
                        "\t{19, 2250}, \t\t// 6 \n" +
                        "\t{19, 2385}, \t\t// 7 \n" +
                        "\t{19, 2520}, \t\t// 8 \n" +
                        "\t{19, 2655}, \t\t// 9 \n" +
                        "\t{4, 2430+360}, \t\t// : \n" +
                        "\t{4, 2475+360}, \t\t// ; \n" +
                        "\t{13, 2520+360}, \t\t// < \n" +
                        "\t{13, 2610+360}, \t\t// = \n" +
                        "\t{13, 2700+360}, \t\t// > \n" +
                        "\t{15, 2790+360}, \t\t// ? \n" +
                        "\t{30, 2880+360}, \t\t// @ \n" +
                        "\t{23, 3060+360}, \t\t// A \n" +
                        "\t{19, 3195+360}, \t\t// B \n" +
                        "\t{18, 3330+360}, \t\t// C \n" +
                        "\t{19, 3465+360}, \t\t// D \n" +
                        "\t{17, 3600+360}, \t\t// E \n" +
                        "\t{17, 3735+360}, \t\t// F \n" +
                        "\t{19, 3870+360}, \t\t// G \n" +
                        "\t{19, 4005+360}, \t\t// H \n" +
                        "\t{4, 4140+360}, \t\t// I \n" +
                        "\t{15, 4185+360}, \t\t// J \n" +
                        "\t{21, 4275+360}, \t\t// K \n" +
                        "\t{17, 4410+360}, \t\t// L \n" +
                        "\t{24, 4545+360}, \t\t// M \n" +
                        "\t{20, 4680+360}, \t\t// N \n" +
                        "\t{19, 4815+360}, \t\t// O \n" +
                        "\t{19, 4950+360}, \t\t// P \n" +
                        "\t{21, 5085+360}, \t\t// Q \n" +
                        "\t{20, 5220+360}, \t\t// R \n" +
                        "\t{19, 5355+360}, \t\t// S \n" +
                        "\t{19, 5490+360}, \t\t// T \n" +
                        "\t{18, 5625+360}, \t\t// U \n" +
                        "\t{20, 5760+360}, \t\t// V \n" +
                        "\t{30, 5895+360}, \t\t// W \n" +
                        "\t{21, 6075+360}, \t\t// X \n" +
                        "\t{20, 6210+360}, \t\t// Y \n" +
                        "\t{17, 6345+360}, \t\t// Z \n" +
                        "\t{8, 6480+360}, \t\t// [ \n" +
                        "\t{14, 6525+360}, \t\t// \\\n" +
                        "\t{8, 6615+360}, \t\t// ] \n" +
                        "\t{15, 6660+360}, \t\t// ^ \n" +
                        "\t{16, 6750+360}, \t\t// _ \n" +
                        "\t{8, 6840+360}, \t\t// ` \n" +
                        "\t{16, 6885+360}, \t\t// a \n" +
                        "\t{16, 6975+360}, \t\t// b \n" +
                        "\t{16, 7065+360}, \t\t// c \n" +
                        "\t{16, 7155+360}, \t\t// d \n" +
                        "\t{17, 7245+360}, \t\t// e \n" +
                        "\t{11, 7380+360}, \t\t// f \n" +
                        "\t{16, 7470+360}, \t\t// g \n" +
                        "\t{16, 7560+360}, \t\t// h \n" +
                        "\t{4, 7650+360}, \t\t// i \n" +
                        "\t{8, 7695+360}, \t\t// j \n" +
                        "\t{18, 7740+360}, \t\t// k \n" +
                        "\t{8, 7875+360}, \t\t// l \n" +
                        "\t{28, 7920+360}, \t\t// m \n" +
                        "\t{16, 8100+360}, \t\t// n \n" +
                        "\t{16, 8190+360}, \t\t// o \n" +
                        "\t{16, 8280+360}, \t\t// p \n" +
                        "\t{16, 8370+360}, \t\t// q \n" +
                        "\t{13, 8460+360}, \t\t// r \n" +
                        "\t{17, 8550+360}, \t\t// s \n" +
                        "\t{10, 8685+360}, \t\t// t \n" +
                        "\t{16, 8775+360}, \t\t// u \n" +
                        "\t{18, 8865+360}, \t\t// v \n" +
                        "\t{28, 9000+360}, \t\t// w \n" +
                        "\t{18, 9180+360}, \t\t// x \n" +
                        "\t{18, 9315+360}, \t\t// y \n" +
                        "\t{15, 9450+360}, \t\t// z \n" +
                        "\t{11, 9540+360}, \t\t// { \n" +
                        "\t{4, 9630+360}, \t\t// | \n" +
                        "\t{10, 9675+360}, \t\t// } \n" +
                        "\t{15, 9765+360}, \t\t// ~ \n" +
                        "",
                widths6,
                11.0
            )

            // Values for the 40 pt table, one size below the largest. 'Ä' at 27.0 is again the
            // largest value in the map and the space at 7.0 the smallest, a pattern that holds in
            // all eight maps.
            val widths7 = mapOf(
                Pair(' ', 7.0),
                Pair('\u20ac', 24.0),
                Pair('\u00A3', 23.0),
                Pair('\u00A5', 24.0),
                Pair('\u00C4', 27.0),
                Pair('\u00D6', 23.0),
                Pair('\u00DC', 22.0),
                Pair('\u00E4', 19.0),
                Pair('\u00F6', 19.0),
                Pair('\u00FC', 19.0),
                Pair('\u00DF', 19.0)
            )
            // The offset is +53, one step of this table ('!' 53, '"' 106). Taken as a sum, ':' is
            // 3498+53 = 3551, which is 159 beyond the 3392 given for '9', or three steps.
            this.glyphs13 = FontTable(
                "\n" +
                        "\t{5, 53}, \t\t// ! \n" +
                        "\t{12, 106}, \t\t// \" \n" +
                        "\t{25, 212}, \t\t// # \n" +
                        "\t{22, 424}, \t\t// $ \n" +
                        "\t{30, 583}, \t\t// % \n" +
                        "\t{28, 795}, \t\t// & \n" +
                        "\t{4, 1007}, \t\t// ' \n" +
                        "\t{10, 1060}, \t\t// ( \n" +
                        "\t{10, 1166}, \t\t// ) \n" +
                        "\t{17, 1272}, \t\t// * \n" +
                        "\t{18, 1431}, \t\t// + \n" +
                        "\t{5, 1590}, \t\t// , \n" +
                        "\t{16, 1643}, \t\t// - \n" +
                        "\t{5, 1749}, \t\t// . \n" +
                        "\t{17, 1802}, \t\t// / \n" +
                        "\t{22, 1961}, \t\t// 0 \n" +
                        "\t{22, 2120}, \t\t// 1 \n" +
                        "\t{22, 2279}, \t\t// 2 \n" +
                        "\t{22, 2438}, \t\t// 3 \n" +
                        "\t{22, 2597}, \t\t// 4 \n" +
                        "\t{22, 2756}, \t\t// 5 \n" +
                        "\t{22, 2915}, \t\t// 6 \n" +
                        "\t{22, 3074}, \t\t// 7 \n" +
                        "\t{22, 3233}, \t\t// 8 \n" +
                        "\t{22, 3392}, \t\t// 9 \n" +
                        "\t{5, 3498+53}, \t\t// : \n" +
                        "\t{5, 3551+53}, \t\t// ; \n" +
                        "\t{15, 3604+53}, \t\t// < \n" +
                        "\t{15, 3710+53}, \t\t// = \n" +
                        "\t{15, 3816+53}, \t\t// > \n" +
                        "\t{18, 3922+53}, \t\t// ? \n" +
                        "\t{36, 4081+53}, \t\t// @ \n" +
                        "\t{27, 4346+53}, \t\t// A \n" +
                        "\t{22, 4558+53}, \t\t// B \n" +
                        "\t{22, 4717+53}, \t\t// C \n" +
                        "\t{22, 4876+53}, \t\t// D \n" +
                        "\t{20, 5035+53}, \t\t// E \n" +
                        "\t{20, 5194+53}, \t\t// F \n" +
                        "\t{23, 5353+53}, \t\t// G \n" +
                        "\t{22, 5512+53}, \t\t// H \n" +
                        "\t{4, 5671+53}, \t\t// I \n" +
                        "\t{18, 5724+53}, \t\t// J \n" +
                        "\t{24, 5883+53}, \t\t// K \n" +
                        "\t{20, 6042+53}, \t\t// L \n" +
                        "\t{28, 6201+53}, \t\t// M \n" +
                        "\t{23, 6413+53}, \t\t// N \n" +
                        "\t{23, 6572+53}, \t\t// O \n" +
                        "\t{22, 6731+53}, \t\t// P \n" +
                        "\t{26, 6890+53}, \t\t// Q \n" +
                        "\t{23, 7102+53}, \t\t// R \n" +
                        "\t{22, 7261+53}, \t\t// S \n" +
                        "\t{22, 7420+53}, \t\t// T \n" +
                        "\t{22, 7579+53}, \t\t// U \n" +
                        "\t{24, 7738+53}, \t\t// V \n" +
                        "\t{36, 7897+53}, \t\t// W \n" +
                        "\t{24, 8162+53}, \t\t// X \n" +
                        "\t{24, 8321+53}, \t\t// Y \n" +
                        "\t{19, 8480+53}, \t\t// Z \n" +
                        "\t{9, 8639+53}, \t\t// [ \n" +
                        "\t{17, 8745+53}, \t\t// \\\n" +
                        "\t{9, 8904+53}, \t\t// ] \n" +
                        "\t{17, 9010+53}, \t\t// ^ \n" +
                        "\t{20, 9169+53}, \t\t// _ \n" +
                        "\t{10, 9328+53}, \t\t// ` \n" +
                        "\t{19, 9434+53}, \t\t// a \n" +
                        "\t{19, 9593+53}, \t\t// b \n" +
                        "\t{19, 9752+53}, \t\t// c \n" +
                        "\t{19, 9911+53}, \t\t// d \n" +
                        "\t{19, 10070+53}, \t\t// e \n" +
                        "\t{13, 10229+53}, \t\t// f \n" +
                        "\t{19, 10335+53}, \t\t// g \n" +
                        "\t{19, 10494+53}, \t\t// h \n" +
                        "\t{4, 10653+53}, \t\t// i \n" +
                        "\t{9, 10706+53}, \t\t// j \n" +
                        "\t{22, 10812+53}, \t\t// k \n" +
                        "\t{9, 10971+53}, \t\t// l \n" +
                        "\t{33, 11077+53}, \t\t// m \n" +
                        "\t{19, 11342+53}, \t\t// n \n" +
                        "\t{19, 11501+53}, \t\t// o \n" +
                        "\t{19, 11660+53}, \t\t// p \n" +
                        "\t{19, 11819+53}, \t\t// q \n" +
                        "\t{15, 11978+53}, \t\t// r \n" +
                        "\t{19, 12084+53}, \t\t// s \n" +
                        "\t{12, 12243+53}, \t\t// t \n" +
                        "\t{19, 12349+53}, \t\t// u \n" +
                        "\t{21, 12508+53}, \t\t// v \n" +
                        "\t{32, 12667+53}, \t\t// w \n" +
                        "\t{21, 12879+53}, \t\t// x \n" +
                        "\t{21, 13038+53}, \t\t// y \n" +
                        "\t{17, 13197+53}, \t\t// z \n" +
                        "\t{12, 13356+53}, \t\t// { \n" +
                        "\t{4, 13462+53}, \t\t// | \n" +
                        "\t{13, 13515+53}, \t\t// } \n" +
                        "\t{18, 13621+53}, \t\t// ~ \n" +
                        "",
                widths7,
                13.0
            )

            // Values for the largest size, 52 pt. The space keeps 7.0, the same as widths7, while
            // every other value grows; for example, 'Ä' rises from 27.0 to 35.0, which equals the
            // first number of 'A' in glyphs17. The yen sign at 31.0 is now the largest currency
            // value.
            val widths8 = mapOf(
                Pair(' ', 7.0),
                Pair('\u20ac', 30.0),
                Pair('\u00A3', 29.0),
                Pair('\u00A5', 31.0),
                Pair('\u00C4', 35.0),
                Pair('\u00D6', 30.0),
                Pair('\u00DC', 29.0),
                Pair('\u00E4', 25.0),
                Pair('\u00F6', 24.0),
                Pair('\u00FC', 24.0),
                Pair('\u00DF', 24.0)
            )
            // The offset is +210, three steps of 70 ('!' 70, '"' 140). Taken as a sum, ':' is
            // 5530+210 = 5740, which is 280 beyond the 5460 given for '9', or four steps. The
            // string lists the same 94 characters in the same order as glyphs4, so the entry for a
            // given character sits at the same line position in every table.
            this.glyphs17 = FontTable(
                "\n" +
                        "\t{6, 70}, \t\t// ! \n" +
                        "\t{15, 140}, \t\t// \" \n" +
                        "\t{33, 280}, \t\t// # \n" +
                        "\t{28, 630}, \t\t// $ \n" +
                        "\t{38, 910}, \t\t// % \n" +
                        "\t{36, 1260}, \t\t// & \n" +
                        "\t{5, 1610}, \t\t// ' \n" +
                        "\t{14, 1680}, \t\t// ( \n" +
                        "\t{15, 1820}, \t\t// ) \n" +
                        "\t{22, 1960}, \t\t// * \n" +
                        "\t{24, 2170}, \t\t// + \n" +
                        "\t{6, 2380}, \t\t// , \n" +
                        "\t{20, 2450}, \t\t// - \n" +
                        "\t{6, 2660}, \t\t// . \n" +
                        "\t{22, 2730}, \t\t// / \n" +
                        "\t{28, 2940}, \t\t// 0 \n" +
                        "\t{28, 3220}, \t\t// 1 \n" +
                        "\t{28, 3500}, \t\t// 2 \n" +
                        "\t{28, 3780}, \t\t// 3 \n" +
                        "\t{28, 4060}, \t\t// 4 \n" +
                        "\t{28, 4340}, \t\t// 5 \n" +
                        "\t{28, 4620}, \t\t// 6 \n" +
                        "\t{28, 4900}, \t\t// 7 \n" +
                        "\t{28, 5180}, \t\t// 8 \n" +
                        "\t{28, 5460}, \t\t// 9 \n" +
                        "\t{6, 5530+210}, \t\t// : \n" +
                        "\t{6, 5600+210}, \t\t// ; \n" +
                        "\t{20, 5670+210}, \t\t// < \n" +
                        "\t{19, 5880+210}, \t\t// = \n" +
                        "\t{20, 6090+210}, \t\t// > \n" +
                        "\t{23, 6300+210}, \t\t// ? \n" +
                        "\t{47, 6510+210}, \t\t// @ \n" +
                        "\t{35, 6930+210}, \t\t// A \n" +
                        "\t{28, 7280+210}, \t\t// B \n" +
                        "\t{29, 7560+210}, \t\t// C \n" +
                        "\t{28, 7840+210}, \t\t// D \n" +
                        "\t{26, 8120+210}, \t\t// E \n" +
                        "\t{26, 8400+210}, \t\t// F \n" +
                        "\t{29, 8680+210}, \t\t// G \n" +
                        "\t{28, 8960+210}, \t\t// H \n" +
                        "\t{6, 9240+210}, \t\t// I \n" +
                        "\t{24, 9310+210}, \t\t// J \n" +
                        "\t{31, 9520+210}, \t\t// K \n" +
                        "\t{26, 9800+210}, \t\t// L \n" +
                        "\t{36, 10080+210}, \t\t// M \n" +
                        "\t{30, 10430+210}, \t\t// N \n" +
                        "\t{30, 10710+210}, \t\t// O \n" +
                        "\t{28, 10990+210}, \t\t// P \n" +
                        "\t{34, 11270+210}, \t\t// Q \n" +
                        "\t{30, 11620+210}, \t\t// R \n" +
                        "\t{30, 11900+210}, \t\t// S \n" +
                        "\t{29, 12180+210}, \t\t// T \n" +
                        "\t{29, 12460+210}, \t\t// U \n" +
                        "\t{32, 12740+210}, \t\t// V \n" +
                        "\t{47, 13020+210}, \t\t// W \n" +
                        "\t{31, 13440+210}, \t\t// X \n" +
                        "\t{31, 13720+210}, \t\t// Y \n" +
                        "\t{26, 14000+210}, \t\t// Z \n" +
                        "\t{12, 14280+210}, \t\t// [ \n" +
                        "\t{23, 14420+210}, \t\t// \\\n" +
                        "\t{12, 14630+210}, \t\t// ] \n" +
                        "\t{24, 14770+210}, \t\t// ^ \n" +
                        "\t{24, 14980+210}, \t\t// _ \n" +
                        "\t{13, 15190+210}, \t\t// ` \n" +
                        "\t{25, 15330+210}, \t\t// a \n" +
                        "\t{24, 15610+210}, \t\t// b \n" +
                        "\t{24, 15820+210}, \t\t// c \n" +
                        "\t{24, 16030+210}, \t\t// d \n" +
                        "\t{24, 16240+210}, \t\t// e \n" +
                        "\t{17, 16450+210}, \t\t// f \n" +
                        "\t{24, 16660+210}, \t\t// g \n" +
                        "\t{24, 16870+210}, \t\t// h \n" +
                        "\t{6, 17080+210}, \t\t// i \n" +
                        "\t{12, 17150+210}, \t\t// j \n" +
                        "\t{27, 17290+210}, \t\t// k \n" +
                        "\t{11, 17570+210}, \t\t// l \n" +
                        "\t{42, 17710+210}, \t\t// m \n" +
                        "\t{24, 18130+210}, \t\t// n \n" +
                        "\t{24, 18340+210}, \t\t// o \n" +
                        "\t{24, 18550+210}, \t\t// p \n" +
                        "\t{24, 18760+210}, \t\t// q \n" +
                        "\t{19, 18970+210}, \t\t// r \n" +
                        "\t{25, 19180+210}, \t\t// s \n" +
                        "\t{15, 19460+210}, \t\t// t \n" +
                        "\t{24, 19600+210}, \t\t// u \n" +
                        "\t{27, 19810+210}, \t\t// v \n" +
                        "\t{42, 20090+210}, \t\t// w \n" +
                        "\t{28, 20510+210}, \t\t// x \n" +
                        "\t{27, 20790+210}, \t\t// y \n" +
                        "\t{22, 21070+210}, \t\t// z \n" +
                        "\t{16, 21280+210}, \t\t// { \n" +
                        "\t{6, 21420+210}, \t\t// | \n" +
                        "\t{16, 21490+210}, \t\t// } \n" +
                        "\t{23, 21630+210}, \t\t// ~ \n" +
                        "",
                widths8,
                17.0
            )
        }
    }
    // A  low to high sorted list of the sizes we support.
    override val sortedSizes: List<Size>

    /**
     * This starts as false on each instance and is mutable. It does not feed hashCode.
     */
    var isItalic: Boolean = false

    /**
     * This starts as false on each instance and is mutable. It does not feed hashCode.
     */
    var isBold: Boolean = false

    // The map of point sizes to their font tables
    override val sizeToTable: Map<Size, FontTable>

    /**
     * Two objects are equal when both are instances of this class with the same fontName and
     * version. The constructor sets both to the same constants every time, so any two instances
     * compare equal whatever their isItalic and isBold values. sizeToTable and sortedSizes are not
     * compared, and every instance refers to the same companion tables anyway.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference, so the objects are equal without comparing any fields.
        if (this === other) {
            return true
        }
        // Also covers null, since null is not an instance of this type. Any other Font
        // implementation is never equal to this one, even if it has the same name and version.
        if (other !is BahnschriftSemiLightFont) {
            return false
        }
        // Kotlin's != on strings compares content, not references.
        if (fontName != other.fontName) {
            return false
        }
        // Reached only when the names match, so the result here rests on the version alone.
        return version == other.version
    }

    /**
     * The hash is built as name × 31 + version, using Int arithmetic that wraps on overflow. It
     * uses the same fields as equals, so changing isItalic or isBold does not change this value.
     */
    override fun hashCode(): Int {
        // String.hashCode depends only on the characters, so every instance yields the same
        // number, in this run and across runs. Equal objects therefore always share a hash code,
        // as the equals contract requires.
        return fontName.hashCode() * 31 +
                version.hashCode()
    }
}
