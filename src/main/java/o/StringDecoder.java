package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

public final class StringDecoder implements StringSource {
    private static char[] encodedChars;
    private static final String[] strings;
    private static long key;

    @Override
    public final void write(final StringSink stringSink, final int n) {
        stringSink.writeString(StringDecoder.strings[n]);
    }

    @Override
    public final void writeChecked(final StringSink stringSink, final int n) throws IOException {
        stringSink.writeStringChecked(StringDecoder.strings[n]);
    }

    private static void decodeChars(final char[] array, final int n, final Object[] array2) {
        try {
            final DecodeState decodeState = new DecodeState();
            final char[] prepare = DecodeState.prepare(StringDecoder.key ^ 0x8393D411446BB5E9L, array, n);
            decodeState.index = 4;
            // the reflective advance call moves decodeState.index forward
            while (decodeState.index < prepare.length) {
                decodeState.key = decodeState.index - 4;
                final int position = decodeState.index;
                final long mixed = prepare[decodeState.index] ^ prepare[decodeState.index % 4];
                final long offset = decodeState.key;
                final long seed = StringDecoder.key;
                try {
                    Object decrypt = Reflection.methodCache.get(-158879823);
                    if (decrypt == null) {
                        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        decrypt = ((Class<?>) Reflection.loadClass((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) - 1, TextUtils.getOffsetBefore("", 0) + 12,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("", long.class, long.class, long.class);
                        Reflection.methodCache.put(-158879823, decrypt);
                    }
                    prepare[position] = (Character) ((Method) decrypt).invoke(null, mixed, offset, seed);
                    Object advance = Reflection.methodCache.get(288515152);
                    if (advance == null) {
                        advance = ((Class<?>) Reflection.loadClass(Drawable.resolveOpacity(0, 0),
                                12 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        Reflection.methodCache.put(288515152, advance);
                    }
                    ((Method) advance).invoke(null, decodeState, decodeState);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            array2[0] = new String(prepare, 4, prepare.length - 4);
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    private static void unscramble(final boolean b, final int[] array, final byte[] array2, final Object[] array3) {
        try {
            final ShuffleState shuffleState = new ShuffleState();
            final int n = array[0];
            final int n2 = array[1];
            final int n3 = array[2];
            final int n4 = array[3];
            char[] encodedChars = StringDecoder.encodedChars;
            try {
                if (encodedChars != null) {
                    final char[] array4 = new char[encodedChars.length];
                    for (int i = 0; i < array4.length; ++i) {
                        final char c = encodedChars[i];
                        Object unscrambleChar = Reflection.methodCache.get(311939889);
                        if (unscrambleChar == null) {
                            unscrambleChar = ((Class<?>) Reflection.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                    12 - TextUtils.getOffsetBefore("", 0),
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("", int.class);
                            Reflection.methodCache.put(311939889, unscrambleChar);
                        }
                        array4[i] = (Character) ((Method) unscrambleChar).invoke(null, (int) c);
                    }
                    encodedChars = array4;
                }
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            final char[] array5 = new char[n2];
            System.arraycopy(encodedChars, n, array5, 0, n2);
            char[] decryptChar = array5;
            if (array2 != null) {
                final char[] array6 = new char[n2];
                char decryptChar2 = '\0';
                shuffleState.index = 0;
                try {
                    // the reflective advance call moves shuffleState.index forward
                    while (shuffleState.index < n2) {
                        final int position = shuffleState.index;
                        final char current = decryptChar[shuffleState.index];
                        if (array2[shuffleState.index] == 1) {
                            Object decrypt = Reflection.methodCache.get(1210537938);
                            if (decrypt == null) {
                                final int first = ViewConfiguration.getJumpTapTimeout() >> 16;
                                final int second = 12 - View.MeasureSpec.getSize(0);
                                final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                decrypt = ((Class<?>) Reflection.loadClass(first, second,
                                        (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class);
                                Reflection.methodCache.put(1210537938, decrypt);
                            }
                            array6[position] = (Character) ((Method) decrypt).invoke(null, (int) current, (int) decryptChar2);
                        }
                        else {
                            Object encrypt = Reflection.methodCache.get(1353089047);
                            if (encrypt == null) {
                                encrypt = ((Class<?>) Reflection.loadClass(View.resolveSize(0, 0),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 12, (char) View.resolveSize(0, 0)))
                                        .getMethod("", int.class, int.class);
                                Reflection.methodCache.put(1353089047, encrypt);
                            }
                            array6[position] = (Character) ((Method) encrypt).invoke(null, (int) current, (int) decryptChar2);
                        }
                        decryptChar2 = array6[shuffleState.index];
                        Object advance = Reflection.methodCache.get(47441753);
                        if (advance == null) {
                            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            advance = ((Class<?>) Reflection.loadClass((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 1,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 12,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            Reflection.methodCache.put(47441753, advance);
                        }
                        ((Method) advance).invoke(null, shuffleState, shuffleState);
                    }
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decryptChar = array6;
            }
            if (n4 > 0) {
                final char[] array7 = new char[n2];
                System.arraycopy(decryptChar, 0, array7, 0, n2);
                System.arraycopy(array7, 0, decryptChar, n2 - n4, n4);
                System.arraycopy(array7, n4, decryptChar, 0, n2 - n4);
            }
            char[] array9;
            if (b) {
                final char[] array8 = new char[n2];
                shuffleState.index = 0;
                while (shuffleState.index < n2) {
                    array8[shuffleState.index] = decryptChar[n2 - shuffleState.index - 1];
                    ++shuffleState.index;
                }
                array9 = array8;
            }
            else {
                array9 = decryptChar;
            }
            if (n3 > 0) {
                for (shuffleState.index = 0; shuffleState.index < n2; ++shuffleState.index) {
                    array9[shuffleState.index] -= (char)array[2];
                }
            }
            array3[0] = new String(array9);
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    static void initKeys() {
        StringDecoder.key = 4980412386667631517L;
        StringDecoder.encodedChars = new char[] {  };
    }

    static {
        initKeys();
        final String[] table = new String[62];
        Object[] out = new Object[1];
        decodeChars(new char[] {  }, View.resolveSize(0, 0), out);
        final String text0 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] {  }, out);
        final String text1 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.getOffsetAfter("", 0), out);
        final String text2 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, View.MeasureSpec.makeMeasureSpec(0, 0), out);
        final String text3 = (String) out[0];
        out = new Object[1];
        unscramble(true, new int[] {  }, new byte[] { 0, 0, 1, 1 }, out);
        final String text4 = (String) out[0];
        out = new Object[1];
        unscramble(true, new int[] {  }, new byte[] { 1, 1, 1, 1 }, out);
        final String text5 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, View.MeasureSpec.getMode(0), out);
        final String text6 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.indexOf("", '0', 0) + 1, out);
        final String text7 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, android.os.Process.myPid() >> 22, out);
        final String text8 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, Drawable.resolveOpacity(0, 0), out);
        final String text9 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] {  }, out);
        final String text10 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] {  }, out);
        final String text11 = (String) out[0];
        final float maxVolume = AudioTrack.getMaxVolume();
        out = new Object[1];
        decodeChars(new char[] {  }, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out);
        final String text12 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] { 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1 }, out);
        final String text13 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, android.os.Process.myPid() >> 22, out);
        final String text14 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, ViewConfiguration.getScrollDefaultDelay() >> 16, out);
        final String text15 = (String) out[0];
        final double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        out = new Object[1];
        decodeChars(new char[] {  }, quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1, out);
        final String text16 = (String) out[0];
        out = new Object[1];
        unscramble(true, new int[] {  }, new byte[] { 1, 1, 0, 0, 0, 0, 1, 1, 1 }, out);
        final String text17 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] {  }, out);
        final String text18 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, ViewConfiguration.getKeyRepeatDelay() >> 16, out);
        final String text19 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, Color.blue(0), out);
        final String text20 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, Color.blue(0), out);
        final String text21 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, android.os.Process.getGidForName("") + 1, out);
        final String text22 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, ViewConfiguration.getMaximumFlingVelocity() >> 16, out);
        final String text23 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, android.os.Process.myTid() >> 22, out);
        final String text24 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.getOffsetBefore("", 0), out);
        final String text25 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] {  }, out);
        final String text26 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.getOffsetAfter("", 0), out);
        final String text27 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] { 1 }, out);
        final String text28 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] { 0, 0, 1, 0, 1, 1 }, out);
        final String text29 = (String) out[0];
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        out = new Object[1];
        decodeChars(new char[] {  }, 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), out);
        final String text30 = (String) out[0];
        out = new Object[1];
        unscramble(true, new int[] {  }, new byte[] { 1 }, out);
        final String text31 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, ViewConfiguration.getFadingEdgeLength() >> 16, out);
        final String text32 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] { 1 }, out);
        final String text33 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] { 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1 }, out);
        final String text34 = (String) out[0];
        out = new Object[1];
        unscramble(true, new int[] {  }, new byte[] {  }, out);
        final String text35 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, View.MeasureSpec.getSize(0), out);
        final String text36 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] { 0 }, out);
        final String text37 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.indexOf("", ""), out);
        final String text38 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.indexOf("", ""), out);
        final String text39 = (String) out[0];
        out = new Object[1];
        unscramble(true, new int[] {  }, new byte[] { 0 }, out);
        final String text40 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.indexOf("", ""), out);
        final String text41 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, (byte) KeyEvent.getModifierMetaStateMask() + 1, out);
        final String text42 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.indexOf("", ""), out);
        final String text43 = (String) out[0];
        out = new Object[1];
        unscramble(true, new int[] {  }, new byte[] {  }, out);
        final String text44 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, Color.argb(0, 0, 0, 0), out);
        final String text45 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, ViewConfiguration.getPressedStateDuration() >> 16, out);
        final String text46 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, Color.argb(0, 0, 0, 0), out);
        final String text47 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, Color.blue(0), out);
        final String text48 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] {  }, out);
        final String text49 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, Color.alpha(0), out);
        final String text50 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, ViewConfiguration.getTouchSlop() >> 8, out);
        final String text51 = (String) out[0];
        final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        out = new Object[1];
        decodeChars(new char[] {  }, fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, out);
        final String text52 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] { 0, 0, 1, 1, 1, 1, 1, 0, 0 }, out);
        final String text53 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] {  }, out);
        final String text54 = (String) out[0];
        out = new Object[1];
        unscramble(false, new int[] {  }, new byte[] {  }, out);
        final String text55 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.getTrimmedLength(""), out);
        final String text56 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, ViewConfiguration.getMaximumDrawingCacheSize() >> 24, out);
        final String text57 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, ViewConfiguration.getMaximumDrawingCacheSize() >> 24, out);
        final String text58 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, View.MeasureSpec.makeMeasureSpec(0, 0), out);
        final String text59 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.lastIndexOf("", '0', 0) + 1, out);
        final String text60 = (String) out[0];
        out = new Object[1];
        decodeChars(new char[] {  }, TextUtils.getOffsetBefore("", 0), out);
        final String text61 = (String) out[0];
        table[0] = text7;
        table[1] = text31;
        table[2] = text48;
        table[3] = text46;
        table[4] = text52;
        table[5] = text23;
        table[6] = text28;
        table[7] = text44;
        table[8] = text17;
        table[9] = text2;
        table[10] = text3;
        table[11] = text51;
        table[12] = text38;
        table[13] = text49;
        table[14] = text39;
        table[15] = text8;
        table[16] = text24;
        table[17] = text60;
        table[18] = text25;
        table[19] = text47;
        table[20] = text18;
        table[21] = text19;
        table[22] = text1;
        table[23] = text21;
        table[24] = text15;
        table[25] = text35;
        table[26] = text33;
        table[27] = text61;
        table[28] = text32;
        table[29] = text57;
        table[30] = text53;
        table[31] = text10;
        table[32] = text27;
        table[33] = text29;
        table[34] = text34;
        table[35] = text50;
        table[36] = text20;
        table[37] = text14;
        table[38] = text26;
        table[39] = text0;
        table[40] = text55;
        table[41] = text59;
        table[42] = text16;
        table[43] = text30;
        table[44] = text12;
        table[45] = text56;
        table[46] = text13;
        table[47] = text11;
        table[48] = text4;
        table[49] = text54;
        table[50] = text45;
        table[51] = text58;
        table[52] = text36;
        table[53] = text37;
        table[54] = text43;
        table[55] = text9;
        table[56] = text5;
        table[57] = text42;
        table[58] = text41;
        table[59] = text6;
        table[60] = text40;
        table[61] = text22;
        strings = table;
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
