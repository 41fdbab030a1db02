/*
 * Reads and writes reader configuration attributes over a text command protocol, turning raw
 * attribute values into ints, strings, booleans, antenna pairs, tag-type bit masks and
 * field-strength arrays. Attribute getters end in a getAttribute overload, which builds a command
 * from ATTRIB_COMMAND, SPACE_CHAR and the attribute name, sends it, and hands the reply to
 * BRIParser. Getters with a byte[] scanner argument go through the BTScannerManager link,
 * addressed by that scanner id. The argument-less getters go through the DeviceBTConnection link.
 * Setters, the capability queries and the prefix/value getAttribute overloads go through m_Reader
 * instead. The getAttribute and setAttribute overloads hold the instance lock while they build and
 * send, and most failures are swallowed and returned as -1, null, "", "OFF" or false.
 */
package com.honeywell.scanner.sdk.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

public class ReaderAttributes {
    /**
     * Splits list-valued attribute replies (antennas, tag types, field strengths) into entries.
     * The setters write the same comma as a literal.
     */
    private static final String ATTRIB_VAL_SEPARATOR = ",";
    /**
     * Joins the transmit and receive ids in a bistatic antenna entry, as in "1:2". An entry
     * without it is one antenna used for both directions.
     */
    private static final String BISTATIC_ANT_SEPARATOR = ":";
    /**
     * Fallback ceiling in dB. getFieldStrength uses it when no per-antenna capability value
     * exists. The percent-to-dB path and setFieldStrengthDB's percent output always use it.
     */
    private static final int DEFAULT_MAX_FIELDSTRENGTH_DB = 30;
    /**
     * Floor in dB when percent values are converted to dB. Lower results are clamped up to this
     * value.
     */
    private static final int DEFAULT_MIN_FIELDSTRENGTH_DB = 15;
    private static final String STR_DB = "DB";
    public static final String TAG_TYPE_ATA = "ATA";
    public static final String TAG_TYPE_ATAHALF = "ATAHALF";
    public static final String TAG_TYPE_EPCC1G2 = "EPCC1G2";
    public static final String TAG_TYPE_G1 = "G1";
    public static final String TAG_TYPE_G2 = "G2";
    public static final String TAG_TYPE_ICODE119 = "ICODE119";
    private static final String TAG_TYPE_ISO6BG1 = "ISO6BG1";
    private static final String TAG_TYPE_ISO6BG2 = "ISO6BG2";
    public static final String TAG_TYPE_ISO6C = "ISO6C";
    public static final String TAG_TYPE_LF_TIRIS = "LF_TIRIS";
    public static final String TAG_TYPE_MIXED = "MIXED";
    public static final String TAG_TYPE_UCODE119 = "UCODE119";
    public static final String TAG_TYPE_V119 = "V119";
    /**
     * Protocol version chosen at construction. setFieldStrengthDB sends "DB"-suffixed values only
     * when it is at least 2.0 and percent otherwise. The first constructor fixes it at 1.0.
     */
    private double m_dBRIVersion;
    /**
     * Per-antenna maximum dB values from the capability query, filled lazily by the first
     * getFieldStrength call. It stays null if that query fails, so a later call asks again.
     */
    private int[] m_iMaxFieldStrengthDBValues;
    /**
     * Command channel for the setters, the prefix/value getAttribute overloads and the capability
     * queries. Unlike the Bluetooth links, it is set by every constructor.
     */
    private IBasicRFIDReader m_Reader;
    /**
     * Reply buffer reused by every m_Reader command that the getAttribute/setAttribute overloads
     * issue. Those overloads hold synchronized(this) from execute to parse, so one thread's reply
     * is not overwritten by another's before it is read.
     */
    private byte[] m_bResponseBuffer;
    /**
     * Link used by each getter that takes a byte[] scanner id. Only the BTScannerManager
     * constructor assigns it.
     */
    BTScannerManager readerDeviceBTScannerManager;
    /**
     * Link used by each argument-less attribute getter through getAttribute(byte[]). Only the
     * DeviceBTConnection constructor assigns it.
     */
    DeviceBTConnection readerDeviceBTConnection;

    /**
     * One entry of the antennas attribute. Equal ids mean a single antenna that both transmits and
     * receives; different ids mean a bistatic pair.
     */
    public static class AntennaPair {
        public int ReceiveID;
        public int TransmitID;

        /**
         * Zero ids mark an entry not yet filled. getAntennas rejects non-positive ids, so any pair
         * it returns has both ids set to positive values.
         */
        AntennaPair() {
            this.TransmitID = 0;
            this.ReceiveID = 0;
        }

        public AntennaPair(int transmitId, int receiveId) {
            this.TransmitID = transmitId;
            this.ReceiveID = receiveId;
        }

        /**
         * Produces the wire form that setAntennas joins: (3,3) gives "3" and (1,2) gives "1:2".
         */
        public String toString() {
            if (this.TransmitID == this.ReceiveID) {
                return Integer.toString(this.TransmitID);
            }
            return Integer.toString(this.TransmitID) + BISTATIC_ANT_SEPARATOR + Integer.toString(this.ReceiveID);
        }
    }

    /**
     * Bit flags for tag types. Each one is a distinct power of two, so several can be OR-ed into
     * one mask; getTagTypes builds such a mask and setTagTypes reads it.
     */
    public class TagTypeMask {
        public static final int ATA = 128;
        public static final int ATAHALF = 256;
        public static final int EPC_CLASS1_G2 = 16;
        public static final int ICODE119 = 8;
        public static final int ISO6B_G1 = 1;
        public static final int ISO6B_G2 = 2;
        public static final int ISO6C = 4;
        public static final int LF_TIRIS = 512;
        /**
         * Reading "MIXED" also sets ISO6B_G1, ISO6B_G2 and V119, giving 99. When writing, this bit
         * replaces those three names.
         */
        public static final int MIXED = 32;
        public static final int V119 = 64;

        public TagTypeMask() {
        }
    }

    /**
     * Uses protocol version 1.0 and assigns neither Bluetooth link. Getters that go through either
     * link need one of the other two constructors.
     */
    public ReaderAttributes(BasicBRIReader reader) {
        this.m_dBRIVersion = 1.0d;
        this.m_iMaxFieldStrengthDBValues = null;
        this.m_Reader = reader;
        this.m_bResponseBuffer = new byte[1024];
    }

    /**
     * Binds the scanner-addressed getters to readerDeviceBTScannerManager.
     * readerDeviceBTConnection stays null here, so the argument-less getters need the next
     * constructor.
     */
    public ReaderAttributes(BasicBRIReader reader, double briVersion, BTScannerManager readerDeviceBTScannerManager) {
        this.m_iMaxFieldStrengthDBValues = null;
        this.m_Reader = reader;
        this.m_bResponseBuffer = new byte[1024];
        this.m_dBRIVersion = briVersion;
        this.readerDeviceBTScannerManager = readerDeviceBTScannerManager;
    }

    /**
     * Counterpart of the previous constructor for the argument-less getters.
     * readerDeviceBTScannerManager stays null here.
     */
    public ReaderAttributes(BasicBRIReader reader, double briVersion, DeviceBTConnection deviceBTConnection) {
        this.m_iMaxFieldStrengthDBValues = null;
        this.m_Reader = reader;
        this.m_bResponseBuffer = new byte[1024];
        this.m_dBRIVersion = briVersion;
        this.readerDeviceBTConnection = deviceBTConnection;
    }

    /**
     * Reads the antennas attribute from the given scanner and parses it as a comma list of "id" or
     * "transmit:receive" entries. A malformed entry, a missing value or a parser error makes the
     * whole result null rather than a partial array. For example, "1,2:3" gives [(1,1),(2,3)],
     * while "1,0" gives null because ids must be positive.
     */
    public AntennaPair[] getAntennas(byte[] scanner) {
        boolean ok = false;
        AntennaPair[] pairs = null;

        try {
            // The scanner id bytes become the address string using the platform default charset.
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_ANTS);
            if (attribute != null) {
                String str = new String(attribute);
                StringTokenizer tokenizer = new StringTokenizer(str, ATTRIB_VAL_SEPARATOR);
                int count = tokenizer.countTokens();
                // An empty value yields no tokens, so ok stays false and null is returned.
                if (count > 0) {
                    pairs = new AntennaPair[count];
                    ok = true;
                    // The ok test stops parsing at the first bad entry, and the partly filled
                    // array is then dropped at the end.
                    for (int k = 0; k < count && ok; k++) {
                        pairs[k] = new AntennaPair();
                        String token = tokenizer.nextToken();
                        int separator = token.indexOf(BISTATIC_ANT_SEPARATOR);
                        if (separator >= 0) {
                            // bistatic entry "transmit:receive"
                            if (separator > 0) {
                                try {
                                    int transmit = Integer.parseInt(token.substring(0, separator));
                                    if (transmit > 0) {
                                        pairs[k].TransmitID = transmit;
                                    } else {
                                        ok = false;
                                    }
                                } catch (NumberFormatException e) {
                                    ok = false;
                                }
                                // The receive half is parsed even when the transmit half already
                                // failed, and ok stays false either way. "1:" and "1:2:3" fail
                                // here because the remainder is not a plain integer.
                                try {
                                    int receive = Integer.parseInt(token.substring(separator + 1));
                                    if (receive > 0) {
                                        pairs[k].ReceiveID = receive;
                                    } else {
                                        ok = false;
                                    }
                                } catch (NumberFormatException e) {
                                    ok = false;
                                }
                            } else {
                                // A leading separator, as in ":2", carries no transmit id and is
                                // rejected.
                                ok = false;
                            }
                        } else {
                            // A plain entry is a single antenna, so the same id is stored as both
                            // transmit and receive.
                            try {
                                int id = Integer.parseInt(token);
                                if (id > 0) {
                                    pairs[k].TransmitID = id;
                                    pairs[k].ReceiveID = id;
                                } else {
                                    ok = false;
                                }
                            } catch (NumberFormatException e) {
                                ok = false;
                            }
                        }
                    }
                }
            }
        } catch (BRIParserException e) {
        }

        // Callers get either a fully valid array or null, never a half-parsed one.
        if (!ok) {
            pairs = null;
        }
        return pairs;
    }

    /**
     * Same parsing and failure rules as the scanner overload, but the query goes over
     * readerDeviceBTConnection.
     */
    public AntennaPair[] getAntennas() {
        boolean ok = false;
        AntennaPair[] pairs = null;

        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_ANTS);
            if (attribute != null) {
                String str = new String(attribute);
                StringTokenizer tokenizer = new StringTokenizer(str, ATTRIB_VAL_SEPARATOR);
                int count = tokenizer.countTokens();
                if (count > 0) {
                    pairs = new AntennaPair[count];
                    ok = true;
                    for (int k = 0; k < count && ok; k++) {
                        pairs[k] = new AntennaPair();
                        String token = tokenizer.nextToken();
                        int separator = token.indexOf(BISTATIC_ANT_SEPARATOR);
                        if (separator >= 0) {
                            // bistatic entry "transmit:receive"
                            if (separator > 0) {
                                try {
                                    int transmit = Integer.parseInt(token.substring(0, separator));
                                    if (transmit > 0) {
                                        pairs[k].TransmitID = transmit;
                                    } else {
                                        ok = false;
                                    }
                                } catch (NumberFormatException e) {
                                    ok = false;
                                }
                                try {
                                    int receive = Integer.parseInt(token.substring(separator + 1));
                                    if (receive > 0) {
                                        pairs[k].ReceiveID = receive;
                                    } else {
                                        ok = false;
                                    }
                                } catch (NumberFormatException e) {
                                    ok = false;
                                }
                            } else {
                                ok = false;
                            }
                        } else {
                            try {
                                int id = Integer.parseInt(token);
                                if (id > 0) {
                                    pairs[k].TransmitID = id;
                                    pairs[k].ReceiveID = id;
                                } else {
                                    ok = false;
                                }
                            } catch (NumberFormatException e) {
                                ok = false;
                            }
                        }
                    }
                }
            }
        } catch (BRIParserException e) {
        }

        if (!ok) {
            pairs = null;
        }
        return pairs;
    }

    /**
     * Returns -1 when the attribute is missing, is not numeric, or the parser throws, as every
     * integer getter here does. A real value of -1 therefore looks the same as a failure.
     */
    public int getANTTRIES(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_ANTTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * Argument-less form that reads the same attribute through the DeviceBTConnection link.
     */
    public int getANTTRIES() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_ANTTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * Integer getters with a scanner argument go through getAttributeInt(byte[], byte[]), which
     * addresses readerDeviceBTScannerManager.
     */
    public int getIDTRIES(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_IDTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getIDTRIES() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_IDTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getINITTRIES(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_INITTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getINITTRIES() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_INITTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getLOCKTRIES(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_LOCKTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getLOCKTRIES() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_LOCKTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getRDTRIES(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_RDTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getRDTRIES() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_RDTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getSELTRIES(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_SELTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getSELTRIES() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_SELTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * Timeout attributes come back as the raw integer the reader reports; no unit conversion
     * happens here.
     */
    public int getIDTimeout(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_IDTIMEOUT);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getIDTimeout() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_IDTIMEOUT);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getRPTTimeout(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_RPTTIMEOUT);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getRPTTimeout() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_RPTTIMEOUT);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * Returns "" rather than null when the value is missing or the parser throws, unlike
     * getTAGTYPE and getQueryTarget, which return null.
     */
    public String getQuerySel(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_QUERYSEL);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "";
    }

    public String getQuerySel() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_QUERYSEL);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "";
    }

    /**
     * Falls back to "" the same way getQuerySel does.
     */
    public String getTimeoutMode(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_TIMEOUTMODE);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "";
    }

    public String getTimeoutMode() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_TIMEOUTMODE);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "";
    }

    public int getANTTimeout(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_ANTTIMEOUT);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getANTTimeout() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_ANTTIMEOUT);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * Reads the session through the DeviceBTConnection link; the overload below addresses a
     * specific scanner.
     */
    public int getSession() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_SESSION);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getSession(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_SESSION);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * Goes through getAttributeInt, so a non-numeric reply for this attribute also reads as -1.
     */
    public int getEPCC1G2PARAMETERS(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_EPCC1G2PARAMETERS);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getEPCC1G2PARAMETERS() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_EPCC1G2PARAMETERS);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getScheduleOpt(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_SCHEDULEOPT);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getScheduleOpt() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_SCHEDULEOPT);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getBaud(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_BAUD);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getBaud() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_BAUD);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getBroadcastSync(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_BROADCASTSYNC);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getBroadcastSync() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_BROADCASTSYNC);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * The reply must fit Integer.parseInt. A value outside the int range fails to parse and comes
     * back as -1.
     */
    public int getUtcTime(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_UTCTIME);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getUtcTime() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_UTCTIME);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getUNSELTRIES(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_UNSELTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getUNSELTRIES() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_UNSELTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getWRTRIES(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_WRTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getWRTRIES() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_WRTRIES);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * Returns the raw comma list, or null when it is missing. getTagTypes turns the argument-less
     * form into a mask.
     */
    public String getTAGTYPE(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_TAGTYPE);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    public String getTAGTYPE() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_TAGTYPE);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    /**
     * Returns null, not "", when the attribute is missing or the parser throws.
     */
    public String getQueryTarget() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_QUERYTARGET);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    public String getQueryTarget(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_QUERYTARGET);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    /**
     * Returns the checksum setting as text, or null when it is absent.
     */
    public String getCheckSum(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_CHKSUM);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    public String getCheckSum() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_CHKSUM);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    public String getTTY(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_TTY);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    public String getTTY() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_TTY);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    /**
     * Turns the tag-type list into TagTypeMask bits by OR-ing in the bit for each recognised name.
     * Unknown names add nothing, and a missing attribute gives 0. For example, "G1,EPCC1G2" gives
     * 1|16 = 17, and "MIXED" gives 99.
     */
    public int getTagTypes() {
        String tagType = getTAGTYPE();
        int mask = 0;
        if (tagType == null) {
            return 0;
        }
        // A single name skips the tokenizer; the result is the same as the loop would give.
        if (tagType.indexOf(ATTRIB_VAL_SEPARATOR) == -1) {
            return setTagTypeMask(0, tagType);
        }
        StringTokenizer tokenizer = new StringTokenizer(tagType, ATTRIB_VAL_SEPARATOR);
        while (tokenizer.hasMoreTokens()) {
            mask = setTagTypeMask(mask, tokenizer.nextToken());
        }
        return mask;
    }

    /**
     * Reverses the wrapping done by setFIELDSEP by dropping the first and last byte of the value.
     * The reply therefore has to be at least two bytes long. Returns null when the attribute is
     * missing.
     */
    public String getFieldSeparator() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_FIELDSEP);
            if (attribute != null) {
                // strip the surrounding quotes
                return new String(attribute, 1, attribute.length - 2);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    /**
     * Scanner-addressed form of the same unwrapping.
     */
    public String getFieldSeparator(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_FIELDSEP);
            if (attribute != null) {
                // strip the surrounding quotes
                return new String(attribute, 1, attribute.length - 2);
            }
        } catch (BRIParserException e) {
        }
        return null;
    }

    /**
     * Returns per-antenna field strengths as percent. Plain numbers pass through unchanged, and
     * "<n>DB" entries are converted with that antenna's capability maximum, or 30 dB when the list
     * is missing or shorter. With a maximum of 30, "27DB" becomes 100 - 3*5 = 85. A token in
     * neither form makes the whole result null.
     */
    public int[] getFieldStrength() {
        // The capability list is fetched once and cached. A failed fetch leaves it null, so the
        // next call queries again.
        if (this.m_iMaxFieldStrengthDBValues == null) {
            this.m_iMaxFieldStrengthDBValues = getMaxFieldStrengthDB();
        }
        byte[] attribute;
        try {
            attribute = getAttribute(BRIConstants.ATTRIBUTE_FIELDSTRENGTH);
        } catch (BRIParserException e) {
            return null;
        }
        if (attribute == null) {
            return null;
        }
        String str = new String(attribute);
        StringTokenizer tokenizer = new StringTokenizer(str, ATTRIB_VAL_SEPARATOR);
        int count = tokenizer.countTokens();
        if (count <= 0) {
            return null;
        }
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            String token = tokenizer.nextToken();
            try {
                values[i] = Integer.parseInt(token);
            } catch (NumberFormatException e) {
                // value given in dB, e.g. "27DB"
                int dbIndex = token.indexOf("DB");
                // dbIndex 0 (the bare token "DB") or -1 (no suffix) means the token cannot be
                // read.
                if (dbIndex <= 0) {
                    return null;
                }
                try {
                    int db = Integer.parseInt(token.substring(0, dbIndex));
                    int[] maxValues = this.m_iMaxFieldStrengthDBValues;
                    // Capability values line up with attribute entries by position. Entries past
                    // the end of the list fall back to the default maximum.
                    if (maxValues != null && i < maxValues.length) {
                        values[i] = convertFieldStrengthDBToPercent(db, maxValues[i]);
                    } else {
                        values[i] = convertFieldStrengthDBToPercent(db, DEFAULT_MAX_FIELDSTRENGTH_DB);
                    }
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return values;
    }

    /**
     * Returns field strengths in dB. Percent entries are converted with the fixed 30 dB maximum
     * and 15 dB floor, not the per-antenna capabilities, and "<n>DB" entries keep their number.
     * For example, "85,27DB" gives [27, 27], and "0" gives 30 - 20 = 10, which is clamped to 15.
     */
    public int[] getFieldStrengthDB() {
        byte[] attribute;
        try {
            attribute = getAttribute(BRIConstants.ATTRIBUTE_FIELDSTRENGTH);
        } catch (BRIParserException e) {
            return null;
        }
        if (attribute == null) {
            return null;
        }
        String str = new String(attribute);
        StringTokenizer tokenizer = new StringTokenizer(str, ATTRIB_VAL_SEPARATOR);
        int count = tokenizer.countTokens();
        if (count <= 0) {
            return null;
        }
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            String token = tokenizer.nextToken();
            try {
                int percent = Integer.parseInt(token);
                values[i] = convertFieldStrengthPercentToDB(percent, DEFAULT_MAX_FIELDSTRENGTH_DB, DEFAULT_MIN_FIELDSTRENGTH_DB);
            } catch (NumberFormatException e) {
                int dbIndex = token.indexOf("DB");
                if (dbIndex <= 0) {
                    return null;
                }
                try {
                    values[i] = Integer.parseInt(token.substring(0, dbIndex));
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return values;
    }

    /**
     * Scanner-addressed twin of getFieldStrengthDB, with the same conversions and failure cases.
     */
    public int[] getFieldStrengthDB(byte[] scanner) {
        byte[] attribute;
        try {
            attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_FIELDSTRENGTH);
        } catch (BRIParserException e) {
            return null;
        }
        if (attribute == null) {
            return null;
        }
        String str = new String(attribute);
        StringTokenizer tokenizer = new StringTokenizer(str, ATTRIB_VAL_SEPARATOR);
        int count = tokenizer.countTokens();
        if (count <= 0) {
            return null;
        }
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            String token = tokenizer.nextToken();
            try {
                int percent = Integer.parseInt(token);
                values[i] = convertFieldStrengthPercentToDB(percent, DEFAULT_MAX_FIELDSTRENGTH_DB, DEFAULT_MIN_FIELDSTRENGTH_DB);
            } catch (NumberFormatException e) {
                int dbIndex = token.indexOf("DB");
                if (dbIndex <= 0) {
                    return null;
                }
                try {
                    values[i] = Integer.parseInt(token.substring(0, dbIndex));
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return values;
    }

    public int getINITIALQ(byte[] scanner) {
        try {
            return getAttributeInt(scanner, BRIConstants.ATTRIBUTE_INITIALQ);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    public int getINITIALQ() {
        try {
            return getAttributeInt(BRIConstants.ATTRIBUTE_INITIALQ);
        } catch (BRIParserException e) {
        }
        return -1;
    }

    /**
     * True only when BRIParser.compare of the value against VALUE_ON returns something other than
     * -1. A missing value or a parser error gives false.
     */
    public boolean isNoTagReport(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_NOTAGRPT);
            if ((attribute != null) && (BRIParser.compare(attribute, 0, BRIConstants.VALUE_ON) != -1)) {
                return true;
            }
        } catch (BRIParserException e) {
        }
        return false;
    }

    public boolean isNoTagReport() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_NOTAGRPT);
            if ((attribute != null) && (BRIParser.compare(attribute, 0, BRIConstants.VALUE_ON) != -1)) {
                return true;
            }
        } catch (BRIParserException e) {
        }
        return false;
    }

    /**
     * Uses the same VALUE_ON test as isNoTagReport, but on the dense-reader-mode attribute.
     */
    public boolean isDenseReaderMode(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_DENSEREADERMODE);
            if ((attribute != null) && (BRIParser.compare(attribute, 0, BRIConstants.VALUE_ON) != -1)) {
                return true;
            }
        } catch (BRIParserException e) {
        }
        return false;
    }

    public boolean isDenseReaderMode() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_DENSEREADERMODE);
            if ((attribute != null) && (BRIParser.compare(attribute, 0, BRIConstants.VALUE_ON) != -1)) {
                return true;
            }
        } catch (BRIParserException e) {
        }
        return false;
    }

    /**
     * Sends the ids as a comma list, so {1,2,4} becomes "1,2,4". Ids are not checked here, and a
     * null or empty array returns false without sending anything.
     */
    public boolean setANTS(int[] antennas) {
        if ((antennas != null) && (antennas.length != 0)) {
            int count = antennas.length;
            StringBuffer buffer = new StringBuffer();
            for (int j = 0; j < count; j++) {
                if (j > 0) {
                    buffer.append(",");
                }
                buffer.append(antennas[j]);
            }
            try {
                return setAttribute(BRIConstants.ATTRIBUTE_ANTS, buffer.toString().getBytes());
            } catch (BasicReaderException e) {
            }
        }
        return false;
    }

    /**
     * Writes entries using AntennaPair.toString, so {(1,1),(2,3)} is sent as "1,2:3", the same
     * form getAntennas parses.
     */
    public boolean setAntennas(AntennaPair[] pairs) {
        if ((pairs != null) && (pairs.length != 0)) {
            int count = pairs.length;
            StringBuffer buffer = new StringBuffer();
            for (int j = 0; j < count; j++) {
                if (j > 0) {
                    buffer.append(",");
                }
                buffer.append(pairs[j].toString());
            }
            try {
                return setAttribute(BRIConstants.ATTRIBUTE_ANTS, buffer.toString().getBytes());
            } catch (BasicReaderException e) {
            }
        }
        return false;
    }

    /**
     * Sends the decimal text of the value through setAttributeInt and m_Reader, not the Bluetooth
     * links the getters use. Returns false when the reply is not OK or a BasicReaderException is
     * thrown.
     */
    public boolean setANTTRIES(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_ANTTRIES, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    public boolean setIDTRIES(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_IDTRIES, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    public boolean setINITTRIES(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_INITTRIES, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    public boolean setLOCKTRIES(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_LOCKTRIES, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    public boolean setRDTRIES(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_RDTRIES, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    public boolean setSELTRIES(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_SELTRIES, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    public boolean setUNSELTRIES(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_UNSELTRIES, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    public boolean setWRTRIES(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_WRTRIES, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    /**
     * tagType is sent as given, with no check against the TAG_TYPE names.
     */
    public boolean setTAGTYPE(String tagType) {
        try {
            return setAttribute(BRIConstants.ATTRIBUTE_TAGTYPE, tagType.getBytes());
        } catch (BasicReaderException e) {
        }
        return false;
    }

    /**
     * Turns a TagTypeMask bit set into a comma list. flag is true while nothing has been appended
     * yet, so the first name gets no leading comma. For example, 2|64|16 gives "G2,V119,EPCC1G2",
     * and 99 gives "MIXED". A mask with no known bits sends an empty string.
     */
    public boolean setTagTypes(int tagTypeMask) {
        boolean flag = false;
        StringBuffer stringbuffer = new StringBuffer(32);
        if((tagTypeMask & TagTypeMask.MIXED) != 0) {
            stringbuffer.append("MIXED");
            flag = false;
        } else {
            // Without MIXED, flag is set from whether G1 was written, so the later checks always
            // see a value that matches the buffer.
            if((tagTypeMask & TagTypeMask.ISO6B_G1) != 0) {
                stringbuffer.append("G1");
                flag = false;
            } else {
                flag = true;
            }
            if( (tagTypeMask & TagTypeMask.ISO6B_G2) != 0) {
                if(flag) {
                    stringbuffer.append("G2");
                    flag = false;
                } else {
                    stringbuffer.append(",G2");
                }
            }
            if((tagTypeMask & TagTypeMask.V119) != 0) {
                if(!flag) {
                    stringbuffer.append(",V119");
                } else {
                    stringbuffer.append("V119");
                    flag = false;
                }
            }
        }

        // From here on, names are written whether or not MIXED is set, in the fixed order
        // ICODE119, EPCC1G2, ISO6C, ATA, ATAHALF, LF_TIRIS. A UCODE119 that getTagTypes read as
        // this bit is written back as "ICODE119".
        if((tagTypeMask & TagTypeMask.ICODE119) != 0) {
            if(flag) {
                stringbuffer.append("ICODE119");
                flag = false;
            } else {
                stringbuffer.append(",ICODE119");
            }
        }

        if((tagTypeMask & TagTypeMask.EPC_CLASS1_G2) != 0) {
            if(flag) {
                stringbuffer.append("EPCC1G2");
                flag = false;
            } else {
                stringbuffer.append(",EPCC1G2");
            }
        }

        if((tagTypeMask & TagTypeMask.ISO6C) != 0) {
            if(flag) {
                stringbuffer.append("ISO6C");
                flag = false;
            } else {
                stringbuffer.append(",ISO6C");
            }
        }

        if((tagTypeMask & TagTypeMask.ATA) != 0) {
            if(flag) {
                stringbuffer.append("ATA");
                flag = false;
            } else {
                stringbuffer.append(",ATA");
            }
        }

        if((tagTypeMask & TagTypeMask.ATAHALF) != 0) {
            if(flag) {
                stringbuffer.append("ATAHALF");
                flag = false;
            } else {
                stringbuffer.append(",ATAHALF");
            }
        }

        // The last name needs no flag update because nothing is appended after it.
        if((tagTypeMask & TagTypeMask.LF_TIRIS) != 0)
            if(flag)
                stringbuffer.append("LF_TIRIS");
            else
                stringbuffer.append(",LF_TIRIS");

        // An empty list is still sent; the result is whatever setTAGTYPE reports.
        return setTAGTYPE(stringbuffer.toString());
    }


    /**
     * Sends the values unchanged as a comma list of plain numbers, which getFieldStrength reads
     * back as percent. A null or empty array returns false.
     */
    public boolean setFieldStrength(int[] values) {
        if ((values != null) && (values.length != 0)) {
            int count = values.length;
            StringBuffer buffer = new StringBuffer();
            for (int j = 0; j < count; j++) {
                if (j > 0) {
                    buffer.append(",");
                }
                buffer.append(values[j]);
            }
            try {
                return setAttribute(BRIConstants.ATTRIBUTE_FIELDSTRENGTH, buffer.toString().getBytes());
            } catch (BasicReaderException e) {
            }
        }
        return false;
    }

    /**
     * Converts dB values for the wire. From version 2.0 each value gets a "DB" suffix, so 27
     * becomes "27DB". Below 2.0, each is converted to percent against the 30 dB maximum, so 27
     * becomes 85, and values of 10 dB or less become 0.
     */
    public boolean setFieldStrengthDB(int[] values) {
        boolean ok;
        if ((values != null) && (values.length != 0)) {
            ok = false;
            int count = values.length;
            StringBuffer buffer = new StringBuffer();

            // BRI 2.0 and later accept dB values directly, older versions expect percent
            if (this.m_dBRIVersion >= 2.0D) {
                for (int j = 0; j < count; j++) {
                    if (j > 0) {
                        buffer.append(",");
                    }
                    buffer.append(values[j]);
                    buffer.append("DB");
                }
            } else {
                for (int k = 0; k < count; k++) {
                    if (k > 0) {
                        buffer.append(",");
                    }
                    buffer.append(convertFieldStrengthDBToPercent(values[k], DEFAULT_MAX_FIELDSTRENGTH_DB));
                }
            }
            try {
                // ok stays false if setAttribute throws, so a failed write reads the same as a
                // rejected one.
                ok = setAttribute(BRIConstants.ATTRIBUTE_FIELDSTRENGTH, buffer.toString().getBytes());
            } catch (BasicReaderException e) {
            }
            return ok;
        }
        return false;
    }

    public boolean setINITIALQ(int value) {
        try {
            return setAttributeInt(BRIConstants.ATTRIBUTE_INITIALQ, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    /**
     * Writes VALUE_ON or VALUE_OFF, which isNoTagReport reads back with its VALUE_ON test.
     */
    public boolean setNoTagReport(boolean enabled) {
        try {
            byte[] value;
            if (enabled) {
                value = BRIConstants.VALUE_ON;
            } else {
                value = BRIConstants.VALUE_OFF;
            }
            return setAttribute(BRIConstants.ATTRIBUTE_NOTAGRPT, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    /**
     * Writes VALUE_ON or VALUE_OFF for the attribute isDenseReaderMode reads.
     */
    public boolean setDenseReaderMode(boolean enabled) {
        try {
            byte[] value;
            if (enabled) {
                value = BRIConstants.VALUE_ON;
            } else {
                value = BRIConstants.VALUE_OFF;
            }
            return setAttribute(BRIConstants.ATTRIBUTE_DENSEREADERMODE, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    /**
     * Asks the reader for per-antenna maximum dB through m_Reader's String form of execute. This
     * runs outside the instance lock and does not use m_bResponseBuffer. Returns null when the
     * command throws or the reply does not parse.
     */
    public int[] getMaxFieldStrengthDB() {
        int[] iarr = null;
        try {
            iarr = convertCAPFieldStrengthStringToArray(this.m_Reader.execute("CAP FIELDSTRENGTH MAX"));
        } catch (BasicReaderException e) {
        }
        return iarr;
    }

    /**
     * Same query for the minimum. getFieldStrengthDB does not use it and clamps at the fixed 15 dB
     * floor instead.
     */
    public int[] getMinFieldStrengthDB() {
        int[] iarr = null;
        try {
            iarr = convertCAPFieldStrengthStringToArray(this.m_Reader.execute("CAP FIELDSTRENGTH MIN"));
        } catch (BasicReaderException e) {
        }
        return iarr;
    }

    /**
     * Builds ATTRIB_COMMAND, SPACE_CHAR and name into an array of exactly their combined length
     * and sends it through m_Reader with the prefix. It then passes the shared reply buffer and
     * the caller's value array to BRIParser.getAttributeValue and returns that result. Unlike the
     * typed getters, both exceptions reach the caller.
     */
    public int getAttribute(String prefix, byte[] name, byte[] value) throws BRIParserException, BasicReaderException {
        // The lock keeps m_bResponseBuffer from being overwritten by another thread between
        // execute and parse.
        synchronized (this) {
            byte[] command = new byte[BRIConstants.ATTRIB_COMMAND.length + BRIConstants.SPACE_CHAR.length + name.length];
            int bytekeysize = BRIConstants.ATTRIB_COMMAND.length;
            System.arraycopy(BRIConstants.ATTRIB_COMMAND, 0, command, 0, bytekeysize);
            System.arraycopy(BRIConstants.SPACE_CHAR, 0, command, bytekeysize, BRIConstants.SPACE_CHAR.length);
            // name goes right after the command word and the space; the array length is the sum of
            // the three parts, so no bytes are left over.
            System.arraycopy(name, 0, command, bytekeysize + BRIConstants.SPACE_CHAR.length, name.length);
            this.m_Reader.execute(prefix.getBytes(), command, this.m_bResponseBuffer);
            return BRIParser.getAttributeValue(this.m_bResponseBuffer, value);
        }
    }

    /**
     * Builds the same command and parses it the same way as the prefix overload, but without a
     * prefix.
     */
    public int getAttribute(byte[] name, byte[] value) throws BRIParserException, BasicReaderException {
        synchronized (this) {
            byte[] command = new byte[BRIConstants.ATTRIB_COMMAND.length + BRIConstants.SPACE_CHAR.length + name.length];
            int bytekeysize = BRIConstants.ATTRIB_COMMAND.length;
            System.arraycopy(BRIConstants.ATTRIB_COMMAND, 0, command, 0, bytekeysize);
            System.arraycopy(BRIConstants.SPACE_CHAR, 0, command, bytekeysize, BRIConstants.SPACE_CHAR.length);
            System.arraycopy(name, 0, command, bytekeysize + BRIConstants.SPACE_CHAR.length, name.length);
            this.m_Reader.execute(command, this.m_bResponseBuffer);
            return BRIParser.getAttributeValue(this.m_bResponseBuffer, value);
        }
    }

    /**
     * Reads one attribute from the scanner addressed by id over readerDeviceBTScannerManager. It
     * frames the command as the two start bytes, the command and EOF, and parses the reply from a
     * fresh 10000-byte buffer. It does not touch m_bResponseBuffer, but the lock still serialises
     * sends and sync-flag changes across threads.
     */
    public byte[] getAttribute(String scanner, byte[] name) throws BRIParserException {
        synchronized (this) {
            byte[] command = new byte[BRIConstants.ATTRIB_COMMAND.length + BRIConstants.SPACE_CHAR.length + name.length];
            int bytekeysize = BRIConstants.ATTRIB_COMMAND.length;
            System.arraycopy(BRIConstants.ATTRIB_COMMAND, 0, command, 0, bytekeysize);
            System.arraycopy(BRIConstants.SPACE_CHAR, 0, command, bytekeysize, BRIConstants.SPACE_CHAR.length);
            System.arraycopy(name, 0, command, bytekeysize + BRIConstants.SPACE_CHAR.length, name.length);
            // The sync flag is raised before each send; this method does not lower it again.
            readerDeviceBTScannerManager.SetSyncFlag(true);

            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            byte[] reponsebuffer = new byte[10000];
            // The stream's write calls declare IOException through OutputStream, which is why the
            // catch is needed.
            try {
                byte[] packstart = new byte[]{0x16,0x42};
                bytearrayoutputstream.write(packstart);
                bytearrayoutputstream.write(command);
                bytearrayoutputstream.write(BRIConstants.EOF);
                // The packet holds packstart, command and EOF, in that order.
                byte[] requestpacket = bytearrayoutputstream.toByteArray();
                readerDeviceBTScannerManager.sendRawData(scanner, requestpacket, reponsebuffer);
            } catch (IOException ioexception) {
                // On an IOException no attribute value is returned, so callers treat the
                // attribute as missing.
                return null;
            }

            // A parse failure here reaches the caller as BRIParserException.
            return BRIParser.getAttributeValue(reponsebuffer);
        }
    }

    /**
     * Uses the same framing as the scanner overload, but over readerDeviceBTConnection and without
     * a scanner id. Every argument-less getter relies on it.
     */
    public byte[] getAttribute(byte[] name) throws BRIParserException {
        synchronized (this) {
            byte[] command = new byte[BRIConstants.ATTRIB_COMMAND.length + BRIConstants.SPACE_CHAR.length + name.length];
            int bytekeysize = BRIConstants.ATTRIB_COMMAND.length;
            System.arraycopy(BRIConstants.ATTRIB_COMMAND, 0, command, 0, bytekeysize);
            System.arraycopy(BRIConstants.SPACE_CHAR, 0, command, bytekeysize, BRIConstants.SPACE_CHAR.length);
            System.arraycopy(name, 0, command, bytekeysize + BRIConstants.SPACE_CHAR.length, name.length);
            readerDeviceBTConnection.SetSyncFlag(true);

            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            byte[] reponsebuffer = new byte[10000];
            try {
                byte[] packstart = new byte[]{0x16,0x42};
                bytearrayoutputstream.write(packstart);
                bytearrayoutputstream.write(command);
                bytearrayoutputstream.write(BRIConstants.EOF);
                byte[] requestpacket = bytearrayoutputstream.toByteArray();
                readerDeviceBTConnection.sendRawData(requestpacket, reponsebuffer);
            } catch (IOException ioexception) {
                // The null return reads as a missing attribute to every caller.
                return null;
            }

            return BRIParser.getAttributeValue(reponsebuffer);
        }
    }


    /**
     * String wrapper that converts with the platform default charset in both directions. Returns
     * null when the attribute is missing.
     */
    public String getAttribute(String name) throws BRIParserException {
        byte[] attribute = getAttribute(name.getBytes());
        if (attribute != null) {
            return new String(attribute);
        }
        return null;
    }

    /**
     * Returns -1 for a missing or non-numeric value, while BRIParserException still propagates.
     */
    public int getAttributeInt(String name) throws BRIParserException {
        String str = getAttribute(name);
        if (str != null) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
            }
        }
        return -1;
    }

    /**
     * Scanner-addressed integer read: the id bytes become a String and go through the
     * BTScannerManager overload.
     */
    public int getAttributeInt(byte[] scanner, byte[] name) throws BRIParserException {
        String str;
        byte[] attribute = getAttribute(new String(scanner), name);
        if (attribute != null) {
            str = new String(attribute);
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException numberformatexception) {
            }
        }
        return -1;
    }

    public int getAttributeInt(byte[] name) throws BRIParserException {
        String str = null;
        byte[] attribute = getAttribute(name);
        if (attribute != null) {
            str = new String(attribute);
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException numberformatexception) {
            }
        }
        return -1;
    }

    /**
     * Builds ATTRIB_COMMAND, SPACE_CHAR, name, EQUAL_CHAR and value into one exactly sized array,
     * with len walking past each part in turn. It runs the command through m_Reader into
     * m_bResponseBuffer and returns BRIParser.isOK of the reply.
     */
    public boolean setAttribute(byte[] name, byte[] value) throws BasicReaderException {
        synchronized (this) {
            byte[] command = new byte[BRIConstants.ATTRIB_COMMAND.length + BRIConstants.SPACE_CHAR.length + name.length + BRIConstants.EQUAL_CHAR.length + value.length];
            int bytekeysize = BRIConstants.ATTRIB_COMMAND.length;
            System.arraycopy(BRIConstants.ATTRIB_COMMAND, 0, command, 0, bytekeysize);
            System.arraycopy(BRIConstants.SPACE_CHAR, 0, command, bytekeysize, BRIConstants.SPACE_CHAR.length);
            int len = bytekeysize + BRIConstants.SPACE_CHAR.length;
            System.arraycopy(name, 0, command, len, name.length);
            len += name.length;
            System.arraycopy(BRIConstants.EQUAL_CHAR, 0, command, len, BRIConstants.EQUAL_CHAR.length);
            System.arraycopy(value, 0, command, len + BRIConstants.EQUAL_CHAR.length, value.length);
            // Parsing happens under the same lock as execute, so the reply checked belongs to this
            // command.
            this.m_Reader.execute(command, this.m_bResponseBuffer);
            return BRIParser.isOK(this.m_bResponseBuffer);
        }
    }

    public boolean setAttribute(String name, String value) throws BasicReaderException {
        return setAttribute(name.getBytes(), value.getBytes());
    }

    /**
     * The int is sent as decimal text, so 3 becomes "3" and -5 becomes "-5".
     */
    public boolean setAttributeInt(String name, int value) throws BasicReaderException {
        return setAttribute(name, Integer.toString(value));
    }

    public boolean setAttributeInt(byte[] name, int value) throws BasicReaderException {
        return setAttribute(name, Integer.toString(value).getBytes());
    }

    /**
     * Package-private. It writes VALUE_ON or VALUE_OFF, as setNoTagReport does.
     */
    boolean setIDREPORT(boolean enabled) {
        try {
            byte[] value;
            if (enabled) {
                value = BRIConstants.VALUE_ON;
            } else {
                value = BRIConstants.VALUE_OFF;
            }
            return setAttribute(BRIConstants.ATTRIBUTE_IDREPORT, value);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    /**
     * Defaults to "OFF" when the value is missing or the parser throws, so a failed read looks
     * like the reader reporting off.
     */
    public String getIDREPORT(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_IDREPORT);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "OFF";
    }

    public String getIDREPORT() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_IDREPORT);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "OFF";
    }

    /**
     * Uses the same "OFF" fallback as getIDREPORT.
     */
    public String getECHO(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_ECHO);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "OFF";
    }

    public String getECHO() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_ECHO);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "OFF";
    }

    /**
     * Returns "" on failure, unlike the "OFF" fallback of the ECHO and IDREPORT getters.
     */
    public String getXonXoff(byte[] scanner) {
        try {
            byte[] attribute = getAttribute(new String(scanner), BRIConstants.ATTRIBUTE_XONXOFF);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "";
    }

    public String getXonXoff() {
        try {
            byte[] attribute = getAttribute(BRIConstants.ATTRIBUTE_XONXOFF);
            if (attribute != null) {
                return new String(attribute);
            }
        } catch (BRIParserException e) {
        }
        return "";
    }

    /**
     * Package-private. It places the separator between two copies of byte 34 and sends it;
     * getFieldSeparator strips the wrapping off again. A one-byte separator becomes a three-byte
     * value.
     */
    boolean setFIELDSEP(byte[] separator) {
        int length = separator.length;
        // the separator is sent enclosed in double quotes
        byte[] quoted = new byte[length + 2];
        quoted[0] = 34;
        System.arraycopy(separator, 0, quoted, 1, separator.length);
        // Index length + 1 is the last slot of the array of length + 2.
        quoted[(length + 1)] = 34;
        try {
            return setAttribute(BRIConstants.ATTRIBUTE_FIELDSEP, quoted);
        } catch (BasicReaderException e) {
        }
        return false;
    }

    /**
     * Matches names case-insensitively, and aliases map to the same bit: G1 and ISO6BG1, G2 and
     * ISO6BG2, ICODE119 and UCODE119. Unknown names leave the mask unchanged.
     */
    private int setTagTypeMask(int mask, String tagType) {
        if ((tagType.equalsIgnoreCase("G1")) || (tagType.equalsIgnoreCase("ISO6BG1"))) {
            mask |= TagTypeMask.ISO6B_G1;
        } else if ((tagType.equalsIgnoreCase("G2")) || (tagType.equalsIgnoreCase("ISO6BG2"))) {
            mask |= TagTypeMask.ISO6B_G2;
        } else if (tagType.equalsIgnoreCase("V119")) {
            mask |= TagTypeMask.V119;
        } else if ((tagType.equalsIgnoreCase("ICODE119")) || (tagType.equalsIgnoreCase("UCODE119"))) {
            mask |= TagTypeMask.ICODE119;
        } else if (tagType.equalsIgnoreCase("MIXED")) {
            // MIXED brings in the three other types too, giving 32|1|2|64 = 99.
            mask |= TagTypeMask.MIXED | TagTypeMask.ISO6B_G1 | TagTypeMask.ISO6B_G2 | TagTypeMask.V119;
        } else if (tagType.equalsIgnoreCase("EPCC1G2")) {
            mask |= TagTypeMask.EPC_CLASS1_G2;
        } else if (tagType.equalsIgnoreCase("ISO6C")) {
            mask |= TagTypeMask.ISO6C;
        } else if (tagType.equalsIgnoreCase("ATA")) {
            mask |= TagTypeMask.ATA;
        } else if (tagType.equalsIgnoreCase("ATAHALF")) {
            mask |= TagTypeMask.ATAHALF;
        } else if (tagType.equalsIgnoreCase("LF_TIRIS")) {
            mask |= TagTypeMask.LF_TIRIS;
        }
        return mask;
    }

    /**
     * Each 5 percent below 100 costs 1 dB under maxDB, using integer division, and results below
     * minDB are clamped. With 30 and 15: 100 gives 30, 83 gives 30 - 17/5 = 27, and 20 gives 14,
     * which is clamped to 15.
     */
    private int convertFieldStrengthPercentToDB(int percent, int maxDB, int minDB) {
        int i = maxDB - (100 - percent) / 5;
        if (i < minDB) {
            i = minDB;
        }
        return i;
    }

    /**
     * Parses a capability reply by taking everything before the first success marker and splitting
     * it on whitespace; each token must have the form "<n>DB". For example, "30DB 27DB" followed
     * by the marker gives [30, 27]. Returns null if the marker is missing or comes first, no
     * tokens precede it, or any token lacks a number before "DB".
     */
    private int[] convertCAPFieldStrengthStringToArray(String response) {
        int i = response.indexOf(new String(BRIConstants.BRI_COMMAND_SUCCESS));
        if (i > 0) {
            // The default StringTokenizer delimiters (space, tab, newline, carriage return, form
            // feed) split the values here, not commas.
            StringTokenizer tokenizer = new StringTokenizer(response.substring(0, i));
            int count = tokenizer.countTokens();
            if (count > 0) {
                int[] values = new int[count];
                boolean ok = true;
                for (int k = 0; k < count; k++) {
                    String token = tokenizer.nextToken();
                    int dbIndex = token.indexOf("DB");
                    if (dbIndex <= 0) {
                        ok = false;
                        break;
                    }
                    try {
                        values[k] = Integer.parseInt(token.substring(0, dbIndex));
                    } catch (NumberFormatException e) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return values;
                }
            }
        }
        return null;
    }

    /**
     * Inverse of the percent-to-dB conversion: 5 percent per dB below maxDB, floored at 0. With
     * maxDB 30: 27 gives 85, 10 gives 0, and 8 gives -10, which is clamped to 0.
     */
    private int convertFieldStrengthDBToPercent(int db, int maxDB) {
        int i = 100 - (maxDB - db) * 5;
        if (i < 0) {
            i = 0;
        }
        return i;
    }
}
