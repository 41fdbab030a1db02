/*
 * Maps string keys to integer ids for KeyIdResolver callers. The table is filled once in the
 * static initializer. Each key string is produced at class load by one of two routines:
 * decryptString runs a 16-round Feistel pass over pairs of ints, with subkeys taken from intData;
 * decodeString rebuilds characters as running deltas read backwards from byteData or shortData.
 * initData has to run before either routine, because both read the arrays and seeds it assigns.
 * After that, the two lookup methods only read keyIds and return -1 on a miss. Several decoding
 * steps call one-letter methods through reflection and cache each Method in MethodCache.cache
 * under a fixed int key; any failure there is rethrown unchecked, so class loading itself fails.
 */
package app;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is final and keeps all its state in static fields, so every instance answers from the
 * same table. Creating an instance does no work beyond what class initialisation has already done.
 */
public final class KeyIdLookup implements KeyIdResolver {

    /**
     * This is the fallback delta table for decodeString, read only when byteData is null. initData
     * does not assign it.
     */
    private static short[] shortData;
    /**
     * These are the cipher words for decryptString: indexes 0 to 15 feed the sixteen rounds, and
     * 16 and 17 whiten the right and left halves after the last round.
     */
    private static int[] intData;
    /**
     * This offset base is mixed into decodeString's table index and start position, either passed
     * raw to a reflected call or XORed with the long constant and narrowed to int.
     */
    private static int seedB;
    /**
     * decodeString reads this delta table backwards from a computed position. Each entry is XORed
     * with the long constant and narrowed to a byte before it is added to the previous character.
     */
    private static byte[] byteData;
    /**
     * This seed is passed raw with the encoded length to the reflected call that yields the
     * character count. It is also XORed, narrowed and added to a count read from a table.
     */
    private static int seedA;
    /**
     * This value is passed unchanged as the third argument of the reflected call that produces
     * decodeString's first character.
     */
    private static int keyC;
    /**
     * The map is written only by the static initializer and only read afterwards. HashMap.put
     * replaces an existing key, so if two blocks produced the same string, the later id would win.
     */
    private static final Map<String, Integer> keyIds;

    // Builds the key-to-id table; every key is stored encoded and decoded at class load.
    static {
        // initData must run before any decode call, because both decoders read intData, byteData
        // and the seeds it sets; without it those fields would still be null or zero when the
        // first block runs.
        initData();
        keyIds = new HashMap<>();
        {
            // PointF.length(0, 0) is 0, so the sign expression below is 0 and the requested length
            // is 13. The eight ints decrypt to sixteen chars, and the last three are dropped.
            float length = PointF.length(0.0F, 0.0F);
            Object[] out = new Object[1];
            decryptString(new int[]{1852159363, -1222139650, -1955002934, -381071851, 456538775, 1896174338, 1158380947, 32330432},
                    13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), out);
            keyIds.put((String) out[0], 60);
        }
        {
            Object[] out = new Object[1];
            // An array of n ints always decrypts to 2n chars, so these six give twelve. A tap
            // timeout below 65536 shifts to 0, which keeps 11 of them.
            decryptString(new int[]{1937400382, -1848788517, 73610611, 2087635615, -1516391077, 1588300747},
                    11 - (ViewConfiguration.getTapTimeout() >> 16), out);
            keyIds.put((String) out[0], 14);
        }
        {
            Object[] out = new Object[1];
            // Two ints give four chars. A key repeat delay below 65536 shifts to 0, so all four
            // are kept.
            decryptString(new int[]{1228658004, -702961269}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4, out);
            keyIds.put((String) out[0], 15);
        }
        {
            Object[] out = new Object[1];
            // Color.green(0) extracts bits 8 to 15 of 0, which are 0, so 7 of the 8 decrypted
            // chars are kept.
            decryptString(new int[]{-1392541419, -1849993304, 717714846, 360745394}, 7 - Color.green(0), out);
            keyIds.put((String) out[0], 3);
        }
        {
            Object[] out = new Object[1];
            // With a zero measure spec the mode is UNSPECIFIED, so View.getDefaultSize returns the
            // given size, 0. The length stays at all 4 chars.
            decryptString(new int[]{-1069111167, -1599945974}, 4 - View.getDefaultSize(0, 0), out);
            keyIds.put((String) out[0], 36);
        }
        {
            Object[] out = new Object[1];
            // TextUtils.lastIndexOf on empty text finds nothing and returns -1, so 3 - (-1) keeps
            // all 4 chars.
            decryptString(new int[]{-311818657, -740540507}, 3 - TextUtils.lastIndexOf("", '0'), out);
            keyIds.put((String) out[0], 5);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{1282507616, -1602232300, -316609444, 1996681697},
                    8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), out);
            keyIds.put((String) out[0], 29);
        }
        {
            Object[] out = new Object[1];
            // TextUtils.indexOf on empty text returns -1, so the length is 6 + 1 = 7 of the 8
            // chars.
            decryptString(new int[]{-46159038, -679968314, 1278890368, 1332632815},
                    6 - TextUtils.indexOf("", '0', 0, 0), out);
            keyIds.put((String) out[0], 1);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{1937400382, -1848788517, -13761413, 1394422509},
                    MotionEvent.axisFromString("") + 7, out);
            keyIds.put((String) out[0], 46);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{809125195, 995614496, 1537721351, -520438969},
                    TextUtils.indexOf("", "", 0, 0) + 6, out);
            keyIds.put((String) out[0], 0);
        }
        {
            float complexToFloat = TypedValue.complexToFloat(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] out = new Object[1];
            // The five arguments are, in order: encoded length, character delta, XOR mask, table
            // offset and first-character key. Each sign term of the form (x > 0 ? 1 : x == 0 ? 0 :
            // -1) collapses a library value to -1, 0 or 1 before it shifts a base constant.
            decodeString(-30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (short) (-68 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    (byte) (ViewConfiguration.getLongPressTimeout() >> 16),
                    TextUtils.indexOf("", "", 0) - 158666146,
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 2015447520, out);
            keyIds.put((String) out[0], 13);
        }
        {
            Object[] out = new Object[1];
            // A scrollbar size below 256 shifts to 0, so 5 of the 8 decrypted chars are kept.
            decryptString(new int[]{-1500212522, 400709342, 1645722327, -1919964513},
                    5 - (ViewConfiguration.getScrollBarSize() >> 8), out);
            keyIds.put((String) out[0], 52);
        }
        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] out = new Object[1];
            // Linux pids stay below 2^22, so myPid() >> 22 is 0 and the encoded length stays at
            // -30.
            decodeString(-30 - (android.os.Process.myPid() >> 22),
                    (short) (-98 - (ViewConfiguration.getEdgeSlop() >> 16)),
                    (byte) (TextUtils.indexOf("", '0', 0) + 1),
                    -158666128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    -2015447504 - KeyEvent.normalizeMetaState(0), out);
            keyIds.put((String) out[0], 57);
        }
        {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] out = new Object[1];
            decodeString(-30 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (short) (TextUtils.indexOf("", '0') + 25),
                    (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    -158666119 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    MotionEvent.axisFromString("") - 2015447515, out);
            keyIds.put((String) out[0], 33);
        }
        {
            Object[] out = new Object[1];
            decodeString(-30 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (short) (ExpandableListView.getPackedPositionType(0L) + 105),
                    (byte) TextUtils.getCapsMode("", 0, 0),
                    View.resolveSizeAndState(0, 0, 0) - 158666105,
                    (ViewConfiguration.getEdgeSlop() >> 16) - 2015447514, out);
            keyIds.put((String) out[0], 12);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{-683541234, 1249179007, -1707940772, -1423666910, -1614382510, 926134303},
                    60 - AndroidCharacter.getMirror('0'), out);
            keyIds.put((String) out[0], 48);
        }
        {
            Object[] out = new Object[1];
            // View.combineMeasuredStates(0, 0) ORs two zero states into 0, so 7 of the 8 chars are
            // kept.
            decryptString(new int[]{-459252359, -1530900927, 1947475602, 1159585003},
                    View.combineMeasuredStates(0, 0) + 7, out);
            keyIds.put((String) out[0], 35);
        }
        {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] out = new Object[1];
            decryptString(new int[]{1282507616, -1602232300, 580636859, 1084141551, -1760825341, 1676682095},
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9, out);
            keyIds.put((String) out[0], 30);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{993001138, 680487161}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4, out);
            keyIds.put((String) out[0], 4);
        }
        {
            float length = PointF.length(0.0F, 0.0F);
            Object[] out = new Object[1];
            // Color.alpha(0) reads the top byte of 0, so the encoded length argument is exactly
            // -30, as in the neighbouring blocks.
            decodeString(Color.alpha(0) - 30,
                    (short) (-11 - TextUtils.lastIndexOf("", '0', 0)),
                    (byte) KeyEvent.getDeadChar(0, 0),
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 158666099,
                    -2015447468 - AndroidCharacter.getMirror('0'), out);
            keyIds.put((String) out[0], 32);
        }
        {
            Object[] out = new Object[1];
            decodeString(Color.blue(0) - 30,
                    (short) (80 - View.resolveSize(0, 0)),
                    (byte) (KeyEvent.getMaxKeyCode() >> 16),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 158666089,
                    -2015447509 - KeyEvent.getDeadChar(0, 0), out);
            keyIds.put((String) out[0], 39);
        }
        {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] out = new Object[1];
            decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 29,
                    (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 86),
                    (byte) (-1 - TextUtils.lastIndexOf("", '0')),
                    -158666084 - MotionEvent.axisFromString(""),
                    -2015447519 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), out);
            keyIds.put((String) out[0], 49);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{666609675, -1465864924}, 4 - (ViewConfiguration.getScrollBarSize() >> 8), out);
            keyIds.put((String) out[0], 17);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{140576050, -1398126294, -1157839917, -942409127},
                    6 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
            keyIds.put((String) out[0], 25);
        }
        {
            Object[] out = new Object[1];
            // Color.rgb(0, 0, 0) sets only the alpha byte, giving 0xFF000000, that is -16777216,
            // so the length is 7 of the 8 chars.
            decryptString(new int[]{1852159363, -1222139650, -1893498218, 466077472},
                    Color.rgb(0, 0, 0) + 16777223, out);
            keyIds.put((String) out[0], 16);
        }
        {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] out = new Object[1];
            // Thread priorities are nice values from -20 to 19. Adding 20 gives 0 to 39, and >> 6
            // gives 0, so the encoded length stays at -30.
            decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) - 30,
                    (short) (2 - Color.blue(0)),
                    (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    -158666080 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 2015447549, out);
            keyIds.put((String) out[0], 55);
        }
        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] out = new Object[1];
            decodeString(-31 - TextUtils.lastIndexOf("", '0'),
                    (short) (-117 - View.combineMeasuredStates(0, 0)),
                    (byte) Color.alpha(0),
                    -158666069 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    ImageFormat.getBitsPerPixel(0) - 2015447505, out);
            keyIds.put((String) out[0], 7);
        }
        {
            Object[] out = new Object[1];
            // 48 - getMirror('0') is 48 - 48 = 0, so this string is decoded with a zero XOR mask.
            decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) - 30,
                    (short) (ExpandableListView.getPackedPositionGroup(0L) + 24),
                    (byte) (48 - AndroidCharacter.getMirror('0')),
                    -158666062 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    -2015447500 - AndroidCharacter.getMirror('0'), out);
            keyIds.put((String) out[0], 2);
        }
        {
            Object[] out = new Object[1];
            // A touch slop below 256 shifts to 0, so only the first of the four decrypted chars is
            // kept.
            decryptString(new int[]{-1338288952, 975274179}, (ViewConfiguration.getTouchSlop() >> 8) + 1, out);
            keyIds.put((String) out[0], 26);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{1607426936, -412394747, -609082526, -2013270417},
                    KeyEvent.getDeadChar(0, 0) + 6, out);
            keyIds.put((String) out[0], 56);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{1955553864, 891634738, 1430647664, -1250215921},
                    5 - TextUtils.getCapsMode("", 0, 0), out);
            keyIds.put((String) out[0], 58);
        }
        {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] out = new Object[1];
            // Thread CPU time is never below -1, so the comparison yields 0 or 1 and at most the
            // first of the four decrypted chars is kept.
            decryptString(new int[]{-159096097, -679549023},
                    currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1, out);
            keyIds.put((String) out[0], 59);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{-1891613725, -839757638, 2106016308, -1281322504},
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7, out);
            keyIds.put((String) out[0], 22);
        }
        {
            Object[] out = new Object[1];
            decodeString(ExpandableListView.getPackedPositionChild(0L) - 29,
                    (short) (84 - Gravity.getAbsoluteGravity(0, 0)),
                    (byte) Color.green(0),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) - 158666055,
                    (android.os.Process.myPid() >> 22) - 2015447541, out);
            keyIds.put((String) out[0], 6);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{1202150263, 139834593, 1011829250, -1944954256, 1676422763, 730384830},
                    12 - TextUtils.indexOf("", ""), out);
            keyIds.put((String) out[0], 51);
        }
        {
            Object[] out = new Object[1];
            // TextUtils.getOffsetBefore returns 0 when the offset is already 0, so 13 of the 16
            // chars are kept.
            decryptString(new int[]{433377241, 707854087, 971832315, -1695569091, 707801673, -26138125, 1158380947, 32330432},
                    TextUtils.getOffsetBefore("", 0) + 13, out);
            keyIds.put((String) out[0], 42);
        }
        {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] out = new Object[1];
            // The byte argument is the same three-way comparison minus 1, so the XOR mask ranges
            // from -2 to 0 instead of being fixed.
            decodeString(-30 - Color.green(0),
                    (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 6),
                    (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                    (ViewConfiguration.getTapTimeout() >> 16) - 158666054,
                    -2015447501 - View.MeasureSpec.getMode(0), out);
            keyIds.put((String) out[0], 19);
        }
        {
            Object[] out = new Object[1];
            // Color.alpha(0) is 0, so one char of the four is kept.
            decryptString(new int[]{2077028624, 767660992}, 1 - Color.alpha(0), out);
            keyIds.put((String) out[0], 38);
        }
        {
            Object[] out = new Object[1];
            // The first four ints repeat those of the block mapped to 0, and the last four repeat
            // the block mapped to 46. Because each pair is its own block, shared pairs decrypt
            // alike only when the subkey order at that block position is also the same.
            decryptString(new int[]{809125195, 995614496, 1937400382, -1848788517, -13761413, 1394422509},
                    (ViewConfiguration.getEdgeSlop() >> 16) + 10, out);
            keyIds.put((String) out[0], 21);
        }
        {
            Object[] out = new Object[1];
            // Color.rgb(0, 0, 0) is -16777216, so the offset works out to -175443267 + 16777216 =
            // -158666051, which is close to the offsets used by the other decodeString calls.
            decodeString((ViewConfiguration.getTouchSlop() >> 8) - 30,
                    (short) (-7 - TextUtils.lastIndexOf("", '0')),
                    (byte) Color.red(0),
                    -175443267 - Color.rgb(0, 0, 0),
                    KeyEvent.getDeadChar(0, 0) - 2015447519, out);
            keyIds.put((String) out[0], 61);
        }
        {
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] out = new Object[1];
            decodeString(-31 - TextUtils.lastIndexOf("", '0', 0),
                    (short) (98 - TextUtils.indexOf("", "")),
                    (byte) TextUtils.indexOf("", ""),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 158666042,
                    View.resolveSize(0, 0) - 2015447534, out);
            keyIds.put((String) out[0], 8);
        }
        {
            Object[] out = new Object[1];
            // Drawable.resolveOpacity returns its first argument when both are equal, so 0 + 6
            // keeps 6 of the 8 chars.
            decryptString(new int[]{459502770, 445611694, -1157839917, -942409127},
                    Drawable.resolveOpacity(0, 0) + 6, out);
            keyIds.put((String) out[0], 47);
        }
        {
            float minVolume = AudioTrack.getMinVolume();
            Object[] out = new Object[1];
            decodeString(-30 - (android.os.Process.myPid() >> 22),
                    (short) (71 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                    (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                    -158666040 - TextUtils.indexOf("", ""),
                    -2015447536 - TextUtils.getCapsMode("", 0, 0), out);
            keyIds.put((String) out[0], 23);
        }
        {
            Object[] out = new Object[1];
            // Color.blue(0) is 0, so 15 of the 16 decrypted chars are kept.
            decryptString(new int[]{1313821525, -17547518, -557150327, -2093884297, -2051919068, 373986021, -1692894005, -484776873},
                    15 - Color.blue(0), out);
            keyIds.put((String) out[0], 11);
        }
        {
            long uptimeMillis = SystemClock.uptimeMillis();
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out = new Object[1];
            decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) - 30,
                    (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 126),
                    (byte) (ViewConfiguration.getTouchSlop() >> 8),
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 158666036,
                    -2015447520 - (ViewConfiguration.getJumpTapTimeout() >> 16), out);
            keyIds.put((String) out[0], 53);
        }
        {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] out = new Object[1];
            decodeString((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 30,
                    (short) (-93 - (android.os.Process.myTid() >> 22)),
                    (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 158666024,
                    -2015447503 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), out);
            keyIds.put((String) out[0], 43);
        }
        {
            Object[] out = new Object[1];
            // Gravity.getAbsoluteGravity(0, 0) has no relative bits to resolve and returns 0, so 5
            // of the 8 chars are kept.
            decryptString(new int[]{2131567038, -1490335636, -1295182162, 1188515457},
                    5 - Gravity.getAbsoluteGravity(0, 0), out);
            keyIds.put((String) out[0], 27);
        }
        {
            Object[] out = new Object[1];
            decodeString(-30 - TextUtils.indexOf("", "", 0, 0),
                    (short) (ExpandableListView.getPackedPositionGroup(0L) - 106),
                    (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                    View.getDefaultSize(0, 0) - 158666016,
                    View.combineMeasuredStates(0, 0) - 2015447551, out);
            keyIds.put((String) out[0], 34);
        }
        {
            Object[] out = new Object[1];
            // View.MeasureSpec.getMode(0) masks the top two bits of 0, which gives 0, so 6 of the
            // 8 chars are kept.
            decryptString(new int[]{1671575046, -555350741, -1157839917, -942409127},
                    View.MeasureSpec.getMode(0) + 6, out);
            keyIds.put((String) out[0], 18);
        }
        {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] out = new Object[1];
            decodeString(-30 - TextUtils.getCapsMode("", 0, 0),
                    (short) (Gravity.getAbsoluteGravity(0, 0) - 63),
                    (byte) (KeyEvent.getMaxKeyCode() >> 16),
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 158666004,
                    -2015447520 - TextUtils.lastIndexOf("", '0', 0, 0), out);
            keyIds.put((String) out[0], 28);
        }
        {
            float length = PointF.length(0.0F, 0.0F);
            Object[] out = new Object[1];
            decryptString(new int[]{470945712, -414665253, 1669525151, -266126853},
                    6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), out);
            keyIds.put((String) out[0], 37);
        }
        {
            Object[] out = new Object[1];
            decodeString(TextUtils.lastIndexOf("", '0', 0) - 29,
                    (short) ((android.os.Process.myTid() >> 22) - 84),
                    (byte) Drawable.resolveOpacity(0, 0),
                    View.resolveSize(0, 0) - 158665994,
                    -2015447503 - ExpandableListView.getPackedPositionGroup(0L), out);
            keyIds.put((String) out[0], 20);
        }
        {
            Object[] out = new Object[1];
            // TextUtils.indexOf("", '0') is -1, so 10 of the 12 chars are kept.
            decryptString(new int[]{-683541234, 1249179007, 1911716438, -1640722581, -853827114, -1624221572},
                    TextUtils.indexOf("", '0') + 11, out);
            keyIds.put((String) out[0], 24);
        }
        {
            Object[] out = new Object[1];
            // The first two ints match the block mapped to 1, so both strings start with the same
            // decrypted block whenever the subkey order at block 0 is the same.
            decryptString(new int[]{-46159038, -679968314, 1894645961, 963867386, -669261343, -1747681175},
                    8 - TextUtils.indexOf("", '0'), out);
            keyIds.put((String) out[0], 44);
        }
        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] out = new Object[1];
            decodeString(KeyEvent.getDeadChar(0, 0) - 30,
                    (short) (-33 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                    TextUtils.indexOf("", '0', 0, 0) - 158665984,
                    -2015447501 - KeyEvent.normalizeMetaState(0), out);
            keyIds.put((String) out[0], 40);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{-1392541419, -1849993304, -1290889587, -1156598099, -669261343, -1747681175},
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9, out);
            keyIds.put((String) out[0], 31);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{1852159363, -1222139650, -77565994, -1975038706, 1100755058, -1339955126},
                    MotionEvent.axisFromString("") + 13, out);
            keyIds.put((String) out[0], 45);
        }
        {
            Object[] out = new Object[1];
            decodeString(-30 - TextUtils.indexOf("", ""),
                    (short) (117 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                    (byte) Gravity.getAbsoluteGravity(0, 0),
                    -158665982 - View.MeasureSpec.getSize(0),
                    -2015447515 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), out);
            keyIds.put((String) out[0], 9);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{1050920295, 1617241643, -609082526, -2013270417},
                    6 - (ViewConfiguration.getPressedStateDuration() >> 16), out);
            keyIds.put((String) out[0], 54);
        }
        {
            Object[] out = new Object[1];
            decryptString(new int[]{-1259844166, 61991852, 1370672428, 123142925}, 5 - Color.green(0), out);
            keyIds.put((String) out[0], 41);
        }
        {
            float complexToFloat = TypedValue.complexToFloat(0);
            float minVolume = AudioTrack.getMinVolume();
            Object[] out = new Object[1];
            // -16777216 - Color.rgb(0, 0, 0) is -16777216 - (-16777216) = 0, so the XOR mask is 0.
            decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 30,
                    (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 123),
                    (byte) (-16777216 - Color.rgb(0, 0, 0)),
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 158665975,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 2015447516, out);
            keyIds.put((String) out[0], 50);
        }
        {
            Object[] out = new Object[1];
            // TextUtils.indexOf on empty text is -1, so 9 + 1 keeps 10 of the 12 chars.
            decryptString(new int[]{479162816, -601978089, -278617586, -1253997590, 662939772, 357872661},
                    9 - TextUtils.indexOf("", '0', 0, 0), out);
            keyIds.put((String) out[0], 10);
        }
    }

    /**
     * The method looks up entry.getKey() and unboxes the id. A key that no static block produced,
     * including null, which HashMap accepts, gives -1 instead of throwing.
     */
    @Override
    public final int idForKey(KeyedEntry entry) {
        Integer num = keyIds.get(entry.getKey());
        return num != null ? num : -1;
    }

    /**
     * This is the same lookup as idForKey but keyed by getAltKey(), so one entry can resolve to
     * different ids through its two keys.
     */
    @Override
    public final int idForAltKey(KeyedEntry entry) {
        Integer num = keyIds.get(entry.getAltKey());
        return num != null ? num : -1;
    }

    // Decrypts pairs of ints with a 16-round Feistel cipher keyed by intData.
    private static void decryptString(int[] blocks, int length, Object[] out) {
        // Every failure inside is routed into error and rethrown after one cause is unwrapped. An
        // exception raised inside a reflected method therefore surfaces as itself, not as
        // InvocationTargetException.
        try {
            CipherState state = new CipherState();
            // This scratch array holds one 64-bit block as four 16-bit halves while it is unpacked
            // and repacked.
            char[] chars = new char[4];
            // Each input int becomes two chars, so the buffer is twice the block count. blocks
            // needs an even number of ints because each pass of the loop below reads two.
            char[] result = new char[blocks.length * 2];
            int[] keys = intData;
            // The boxed key is reused to look up the same cached Method in both intData passes
            // below.
            Integer decodeIntKey = 311731352;
            Throwable error;
            decode: {
                // The first pass sends intData through the reflected one-letter method, one int at
                // a time. Only its length is used afterwards, because the words copied into
                // subkeys come from the second pass.
                if (keys != null) {
                    int count = keys.length;
                    int[] decoded = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = keys[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = MethodCache.cache.get(decodeIntKey);
                            // The Method is resolved on the first use and stored in
                            // MethodCache.cache. Later ints and later calls of decryptString reuse
                            // it without loading the class again.
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                        12 - View.resolveSize(0, 0),
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                                        .getMethod("c", int.class);
                                MethodCache.cache.put(decodeIntKey, method);
                            }
                            // invoke is called with a null receiver, which only works for a static
                            // method. The Integer it returns is unboxed, so a null result would
                            // throw and end the pass through error.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decoded[index] = intValue;
                    }
                    keys = decoded;
                }
                // subkeys gets one slot per key word, and the rounds below read indexes 0 to 17,
                // so at least 18 words are needed.
                int count = keys.length;
                int[] subkeys = new int[count];
                // The second pass repeats the transform over intData and produces the words
                // actually copied into subkeys.
                int[] sourceKeys = intData;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decoded = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int value = sourceKeys[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = MethodCache.cache.get(decodeIntKey);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        TextUtils.indexOf("", "", 0, 0) + 12,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("c", int.class);
                                MethodCache.cache.put(decodeIntKey, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decoded[index] = intValue;
                    }
                    sourceKeys = decoded;
                }
                // Copying gives this call its own subkey array, so the permutations below never
                // reorder intData itself.
                System.arraycopy(sourceKeys, 0, subkeys, 0, count);
                // Nothing in this method advances state.index. Between one test of the index and
                // the next, only the reflected call at the end of each block receives state.
                state.index = 0;
                rounds: while (true) {
                    if (state.index < blocks.length) {
                        // The two ints are split into 16-bit chars and rejoined. The char cast
                        // drops the sign bits that >> 16 spreads, so left and right end up equal
                        // to the two ints as given.
                        chars[0] = (char) (blocks[state.index] >> 16);
                        chars[1] = (char) blocks[state.index];
                        chars[2] = (char) (blocks[state.index + 1] >> 16);
                        chars[3] = (char) blocks[state.index + 1];
                        state.left = (chars[0] << 16) + chars[1];
                        state.right = (chars[2] << 16) + chars[3];
                        // permuteKeys runs once before the rounds and once after each block, so
                        // the subkey order seen by a block depends on how many blocks came before
                        // it in this call.
                        CipherState.permuteKeys(subkeys);
                        // Each of the sixteen rounds XORs left with subkey round and mixes it with
                        // roundFunction. The reflected call then combines that value with state to
                        // give the new right, while the old right moves into left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= subkeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // This fixed int key caches the four-argument round method
                                // separately from the other cached methods, so it is resolved once
                                // across all rounds and calls.
                                Object method = MethodCache.cache.get(361034566);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    int nameLength = 12 - Drawable.resolveOpacity(0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) MethodCache.loadClass(classIndex, nameLength,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)))
                                            .getMethod("e", Object.class, int.class, Object.class, Object.class);
                                    MethodCache.cache.put(361034566, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // This swap undoes the exchange made by the last round before the
                        // whitening steps that follow.
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        // After the swap, subkey 16 whitens the right half and subkey 17 the left.
                        state.right ^= subkeys[16];
                        state.left ^= subkeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // >>> takes the top half without sign extension, and the char cast keeps
                        // the low 16 bits, so each int splits cleanly into two chars.
                        chars[0] = (char) (state.left >>> 16);
                        chars[1] = (char) state.left;
                        chars[2] = (char) (state.right >>> 16);
                        chars[3] = (char) state.right;
                        CipherState.permuteKeys(subkeys);
                        // Output chars go from position 2*index onward, matching the two chars
                        // produced by each input int.
                        result[state.index * 2] = chars[0];
                        result[state.index * 2 + 1] = chars[1];
                        result[state.index * 2 + 2] = chars[2];
                        result[state.index * 2 + 3] = chars[3];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.cache.get(-558778292);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        View.combineMeasuredStates(0, 0) + 12, (char) TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("b", Object.class, Object.class);
                                MethodCache.cache.put(-558778292, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue goes back to test state.index for the next block. Only a
                            // thrown error leaves this loop early.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // length picks the prefix of the decrypted chars that forms the key. A length
                    // larger than 2*blocks.length makes the String constructor throw.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // This point is reached only through a break with error set. A wrapped cause is thrown
            // in place of its wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable escape a method that declares none. Inside the
            // static initializer, any such exception stops the class from loading.
            throw rethrow(thrown);
        }
    }

    // Decodes a string whose characters are stored as deltas in byteData or shortData.
    private static void decodeString(int encodedLength, short delta, byte xorMask, int offset, int firstCharKey,
            Object[] out) {
        try {
            // state carries the read position, the count, and the current and previous chars
            // between this method and the reflected first-char step.
            CharDecoderState state = new CharDecoderState();
            StringBuilder builder = new StringBuilder();
            int seed = seedA;
            Throwable error;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = encodedLength;
                    // The reflected two-int method turns the encoded length and seedA into the
                    // character count. The code takes a result of -1 as a sign that the count must
                    // be read from a table instead.
                    Object method = MethodCache.cache.get(1955490510);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass(View.MeasureSpec.getMode(0),
                                12 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) TextUtils.indexOf("", "", 0)))
                                .getMethod("d", int.class, int.class);
                        MethodCache.cache.put(1955490510, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromTable;
                // fromTable is kept as 0 or 1 because it is added to the starting read position
                // further down.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        // Each byte of byteData goes through the reflected one-letter method. The
                        // transformed copy decides only whether the table branch below runs; the
                        // lookup itself reads byteData.
                        for (int index = 0; index < length; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.cache.get(311671770);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) MethodCache.loadClass(
                                            pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                            11 - TextUtils.indexOf("", '0', 0, 0),
                                            (char) TextUtils.getTrimmedLength(""))).getMethod("a", int.class);
                                    MethodCache.cache.put(311671770, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = byteData;
                        int base = seedB;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = base;
                            args[0] = offset;
                            Object method = MethodCache.cache.get(1955490510);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12,
                                        (char) (MotionEvent.axisFromString("") + 1)))
                                        .getMethod("d", int.class, int.class);
                                MethodCache.cache.put(1955490510, method);
                            }
                            // The table index comes from the same cached two-int method, called
                            // here with offset and seedB instead of the encoded length and seedA.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The byte cast keeps only the low 8 bits of the XOR. The sum is narrowed
                        // to a byte again, so a count read from byteData falls between -128 and
                        // 127.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x325b49981d6de4bdL)
                                + (int) (seedA ^ 0x325b49981d6de4bdL));
                    } else {
                        // When byteData is null, the count comes from shortData at offset plus the
                        // mixed seedB, narrowed to a short, which allows counts up to 32767.
                        count = (short) ((short) (int) (shortData[offset
                                + (int) (seedB ^ 0x325b49981d6de4bdL)]
                                ^ 0x325b49981d6de4bdL)
                                + (int) (seedA ^ 0x325b49981d6de4bdL));
                    }
                }
                // A count of zero or less appends nothing, and the result is then the empty
                // string.
                if (count > 0) {
                    // The read starts here and moves down one slot per char. fromTable adds one to
                    // the start whenever the count had to be read from a table.
                    state.position = offset + count - 2
                            + (int) (seedB ^ 0x325b49981d6de4bdL) + fromTable;
                    int charKey = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = firstCharKey;
                        args[0] = state;
                        Object method = MethodCache.cache.get(944268401);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                    View.MeasureSpec.getSize(0) + 12, (char) TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("g", Object.class, int.class, int.class, Object.class);
                            MethodCache.cache.put(944268401, method);
                        }
                        // The reflected call gets state, firstCharKey, keyC and the builder. Its
                        // result is cast to StringBuilder, so anything else there throws
                        // ClassCastException, which is rethrown.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous holds the last emitted char, because each later char is built as
                    // previous plus a decoded delta.
                    state.previous = state.current;
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        // This XORed copy only decides useBytes; the loop below reads byteData
                        // directly and applies the same XOR to each entry.
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x325b49981d6de4bdL);
                        }
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // The count starts at 1 because the first char was already appended by the
                    // reflected call.
                    state.count = 1;
                    while (state.count < count) {
                        if (useBytes != 0) {
                            // position-- reads the table backwards. With count 3 and a start at p,
                            // the loop reads slot p and then slot p - 1.
                            byte value = (byte) (int) (byteData[state.position--]
                                    ^ 0x325b49981d6de4bdL);
                            // Each char is previous plus ((value + delta) as a byte, XORed with
                            // the mask). For example, with previous 'a' (97), a sum of 2 and a
                            // mask of 0 the next char is 'c' (99); the byte cast lets the step be
                            // negative.
                            state.current = (char) (state.previous + ((byte) (value + delta) ^ xorMask));
                        } else {
                            short value = (short) (int) (shortData[state.position--] ^ 0x325b49981d6de4bdL);
                            // This is the short-table form of the same running delta. The wider
                            // cast allows steps from -32768 to 32767 before the char cast wraps
                            // the sum.
                            state.current = (char) (state.previous + ((short) (value + delta) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // out is an array of one slot, so the caller reads the result from out[0] once the
                // method returns normally.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The method assigns the key array, the seeds and the byte table that both decoders read.
     * Every call replaces them with fresh values, so calling it again later puts them back to
     * these values.
     */
    static void initData() {
        // placeholder for the 18-word cipher key
        intData = new int[18];
        // seedB and seedA reach the decoder either raw, as arguments to reflected calls, or XORed
        // with the long constant and narrowed to int before they are added to an index or count.
        seedB = 337176863;
        seedA = 493741216;
        // keyC is never mixed here. decodeString passes it unchanged to the reflected first-char
        // call.
        keyC = 1699524351;
        // decodeString indexes this table directly from computed positions, so every offset and
        // seedB mix used by the static blocks has to land inside its bounds.
        byteData = new byte[]{73, -7, -10, -122, -5, -17, -23, -108, -17, -5, -11, -118, -11, -128, -9, -8, -17, 81,
                -36, -49, -31, -16, -50, -27, -51, -24, 79, 90, 83, 99, 84, 72, 74, 100, 102, 68, 111, 79, 94, 76, 86,
                84, 30, 37, 40, 38, 41, 80, -80, -80, -70, -117, 85, -65, -85, 68, -85, 84, 22, 7, 28, 0, 25, 90, 31,
                26, 10, 81, -67, -78, 86, 66, 79, -76, -76, -68, 86, -55, -58, -41, 61, -42, -60, -55, 87, 99, 76, 115,
                78, 78, 86, 89, 91, -68, 71, 80, -76, -83, -127, -71, -68, 99, 69, -81, -71, 89, 85, 120, 7, 10, 13, 80,
                -61, -61, 63, -43, 52, -61, -58, -55, 48, 81, -24, -44, -15, 52, -111, -40, -39, -17, 77, -42, -40, -35,
                -46, -46, -23, -54, -54, -26, -51, -50, -47, 81, -6, -4, -29, -78, -1, -1, -127, -10, 81, -32, -25, -10,
                -12, -37, -12, -19, -20, 91, -95, -94, 87, 45, 43, -61, 29, -57, 43, 84, 47, -55, 33, -48, 43};
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown unwrapped.
     * The RuntimeException return type only lets callers write throw rethrow(...) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
