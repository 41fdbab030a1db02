/*
 * Checks and converts host strings: a loose IP-literal regex test, hostname label and character
 * checks, and an IPv6 parser and formatter. parseIpv6 turns text into a 16-byte big-endian
 * address, expanding one "::" and an optional dotted IPv4 tail, and formatIpv6 turns such an array
 * back into text. The methods share no state.
 */
package o;

import java.util.Arrays;

public final class ConstraintSetMotion {
    private static final CompiledRegex IP_PATTERN = new CompiledRegex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    public static final boolean isIpLiteral(String str) {
        KotlinIntrinsics.read((Object) str, "");
        return IP_PATTERN.nativePattern.matcher(str).matches();
    }

    public static final boolean isInvalidHostname(String str) {
        KotlinIntrinsics.read((Object) str, "");
        int length = str.length();
        // Returns true for an empty name or one of 254 or more characters; otherwise each
        // dot-separated label must be 1 to 63 characters long.
        if (length > 0 && length < 254) {
            int start = 0;
            while (true) {
                int dot = getWidget.onTransact((CharSequence) str, '.', start, false);
                int labelLength;
                if (dot == -1) {
                    labelLength = str.length() - start;
                } else {
                    labelLength = dot - start;
                }
                // An empty label, as in ".a" or "a..b", makes the name invalid.
                if (labelLength <= 0 || labelLength >= 64) {
                    return true;
                }
                // a trailing dot ends the name
                if (dot == -1 || dot == str.length() - 1) {
                    break;
                }
                start = dot + 1;
            }
            return false;
        }
        return true;
    }

    public static final boolean hasInvalidChars(String str) {
        KotlinIntrinsics.read((Object) str, "");
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Rejects characters at 31 and below or at 127 and above, so only printable ASCII
            // passes.
            if (KotlinIntrinsics.read(charAt, 31) <= 0 || KotlinIntrinsics.read(charAt, 127) >= 0) {
                return true;
            }
            // Characters found in this set, such as a space or '@', also mark the host invalid.
            if (getWidget.onTransact((CharSequence) " #%/:?@[\\]", charAt, 0, false) != -1) {
                return true;
            }
        }
        return false;
    }

    public static final byte[] parseIpv6(String input, int pos, int limit) {
        KotlinIntrinsics.read((Object) input, "");
        // b is the next byte to write, compressionStart the byte index just after the reserved
        // "::" group, and groupStart where the current group's text begins.
        byte[] address = new byte[16];
        int b = 0;
        int compressionStart = -1;
        int groupStart = -1;
        while (pos < limit) {
            if (b == 16) {
                return null;
            }
            int afterColons = pos + 2;
            if (afterColons <= limit && getWidget.read(input, "::", pos, false)) {
                if (compressionStart != -1) {
                    return null;
                }
                // Reserves one zero group for "::", so it must stand for at least one group;
                // "1:2:3:4:5:6:7::8" fills all 16 bytes before the 8 and is rejected.
                b += 2;
                compressionStart = b;
                if (afterColons == limit) {
                    break;
                }
                groupStart = afterColons;
            } else {
                // Every group after the first must be preceded by a colon, unless a dot shows the
                // previous group was really the first IPv4 octet.
                if (b != 0) {
                    if (!getWidget.read(input, ":", pos, false)) {
                        // an embedded IPv4 address fills the last four bytes
                        if (getWidget.read(input, ".", pos, false)) {
                            // Backs up over the group just parsed as hex, since those digits were
                            // the first decimal octet, and reparses from groupStart.
                            int addressOffset = b - 2;
                            KotlinIntrinsics.read((Object) input, "");
                            KotlinIntrinsics.read(address, "");
                            int octetIndex = addressOffset;
                            int octetEnd;
                            for (; groupStart < limit; groupStart = octetEnd) {
                                if (octetIndex == 16) {
                                    return null;
                                }
                                if (octetIndex != addressOffset) {
                                    if (input.charAt(groupStart) != '.') {
                                        return null;
                                    }
                                    groupStart++;
                                }
                                octetEnd = groupStart;
                                int octet = 0;
                                for (; octetEnd < limit; octetEnd++) {
                                    char charAt = input.charAt(octetEnd);
                                    if (KotlinIntrinsics.read(charAt, 48) < 0 || KotlinIntrinsics.read(charAt, 57) > 0) {
                                        break;
                                    }
                                    // A digit after a leading zero is rejected, so "01" is not an
                                    // octet.
                                    if (octet == 0 && groupStart != octetEnd) {
                                        return null;
                                    }
                                    octet = octet * 10 + charAt - 48;
                                    if (octet > 255) {
                                        return null;
                                    }
                                }
                                if (octetEnd - groupStart == 0) {
                                    return null;
                                }
                                address[octetIndex] = (byte) octet;
                                octetIndex++;
                            }
                            if (octetIndex == b + 2) {
                                b += 2;
                                break;
                            }
                        }
                        return null;
                    }
                    pos++;
                }
                groupStart = pos;
            }
            pos = groupStart;
            int value = 0;
            for (; pos < limit; pos++) {
                int digit = writeXmlConstraint.onTransact(input.charAt(pos));
                if (digit == -1) {
                    break;
                }
                value = (value << 4) + digit;
            }
            int groupLength = pos - groupStart;
            // A group needs 1 to 4 hex digits; its value is stored big-endian, "abcd" becoming
            // bytes 0xab then 0xcd.
            if (groupLength == 0 || groupLength > 4) {
                return null;
            }
            int next = b + 1;
            address[b] = (byte) (value >>> 8);
            b += 2;
            address[next] = (byte) value;
        }
        if (b != 16) {
            if (compressionStart == -1) {
                return null;
            }
            // Moves the bytes written after "::" to the end and zeroes the gap; for "::1", b is 4
            // and compressionStart 2, so bytes 2-3 move to 14-15 and 2-13 become zero.
            int tailLength = b - compressionStart;
            KotlinIntrinsics.read(address, "");
            KotlinIntrinsics.read(address, "");
            System.arraycopy(address, compressionStart, address, 16 - tailLength, tailLength);
            KotlinIntrinsics.read(address, "");
            Arrays.fill(address, compressionStart, 16 - b + compressionStart, (byte) 0);
        }
        return address;
    }

    public static final String formatIpv6(byte[] address) {
        KotlinIntrinsics.read(address, "");
        // Picks the first longest run of zero groups covering at least 4 bytes; a single zero
        // group is never compressed, and a later equal run does not replace an earlier one.
        int longestRunOffset = -1;
        int i = 0;
        int longestRunLength = 0;
        int runEnd;
        for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
            for (runEnd = runStart; runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0; runEnd += 2) {
            }
            int runLength = runEnd - runStart;
            if (runLength > longestRunLength && runLength >= 4) {
                longestRunOffset = runStart;
                longestRunLength = runLength;
            }
        }
        OkioBuffer builder = new OkioBuffer();
        while (i < address.length) {
            // The run is written as one separator and skipped; a run reaching the end gets a
            // second one, so 16 zero bytes give "::".
            if (i == longestRunOffset) {
                builder.read(58);
                i += longestRunLength;
                if (i == 16) {
                    builder.read(58);
                }
            } else {
                if (i > 0) {
                    builder.read(58);
                }
                builder.onConnectionFailed((writeXmlConstraint.asBinder(address[i]) << 8) | writeXmlConstraint.asBinder(address[i + 1]));
                i += 2;
            }
        }
        return builder.RemoteActionCompatParcelizer(builder.RemoteActionCompatParcelizer, drawRectangle.RemoteActionCompatParcelizer);
    }
}
