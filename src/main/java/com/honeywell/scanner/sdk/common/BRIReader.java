package com.honeywell.scanner.sdk.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Wraps a BasicBRIReader. It builds BRI text commands, parses the replies into the tags array and
 * routes reader events to typed listener lists. Overloads that take a bluetooth_device_address
 * talk through mbriBtConnection, which only the BTScannerManager constructor sets. The other
 * overloads that touch the connection use brideviceBTConnection, which only the DeviceBTConnection
 * constructors set. Calling the family whose field is null throws NullPointerException.
 */
public class BRIReader
{
    public ReaderAttributes attributes = null;
    /**
     * populateTags and addTags replace this array as a whole and never edit it in place. It is
     * null until the first read, poll or addTags.
     */
    public Tag[] tags = null;
    public ReaderInfo readerInfo = null;

    /**
     * The no-schema overloads of read and startReadingTags read this value. Every read and
     * startReadingTags call overwrites it with the schema it was given, including null.
     */
    private String m_sDefaultFieldSchema = null;
    private BasicBRIReader m_BasicBRIReader = null;
    /**
     * Guards the swap of tags in populateTags and the length read in getTagCount.
     */
    private Object m_TagsLock = new Object();
    /**
     * Holds the field names from the last non-empty schema passed to createReadCommand, in schema
     * order. update() writes the i-th tag field under entry i, so tag field order must match this
     * order. A read with no schema leaves the previous names in place.
     */
    private String[] m_sSchemaFields = null;
    /**
     * True from startReadingTags until the next read, update or stopReadingTags. pollTags refuses
     * to run while it is false.
     */
    private boolean m_fStartContinuousRead = false;
    private int m_iConnectionState;
    private int m_iTagReportOption;

    /**
     * Each list is also its own lock. init creates them all after the connection opens and dispose
     * sets them to null, so add, remove and event dispatch must not run after dispose.
     */
    private ArrayList tagListeners = null;
    private ArrayList barcodeListeners = null;
    private ArrayList readerResetListeners = null;
    private ArrayList batteryListeners = null;
    private ArrayList thermalListeners = null;
    private ArrayList radioListeners = null;
    private ArrayList triggerListeners = null;
    private ArrayList triggerActionListeners = null;
    private ArrayList triggerStateListeners = null;
    private ArrayList connectionStateListeners = null;
    private ArrayList antFaultListeners = null;
    private ArrayList nxpAlarmListeners = null;
    private ArrayList rfPowerErrorListeners = null;

    /************************************************************************************
     *          CONSTANTS
     */
    private byte[] m_bNominalResponse = new byte[128];

    static final byte[] FIELD_SEPARATOR = BRIConstants.SPACE_CHAR;
    static final String BRI_STRING_FIELD_KEYWORD = new String(BRIConstants.STRING_KEYWORD);
    static final String BRI_WRITE_COMMAND_STR = new String(BRIConstants.WRITE_COMMAND);
    static final String BRI_SPACE_STR = new String(BRIConstants.SPACE_CHAR);
    static final String BRI_EQUAL_STR = new String(BRIConstants.EQUAL_CHAR);
    static final String BRI_WHERE_KEYWORD_STR = new String(BRIConstants.WHERE_KEYWORD);
    static final String BRI_TAGID_KEYWORD_STR = new String(BRIConstants.TAGID_KEYWORD);
    static final String BRI_HEX_PREFIX_STR = "H";
    static final String BRI_EPCID_KEYWORD_STR = "EPCID";
    static final String BRI_AND_OPERATOR_STR = "AND";
    static final String BRI_TAGTYPE_KEYWORD_STR = "TAGTYPE";

    /**
     * createReadCommand appends these for hr_mode 1, 2 and 3 respectively. TagReportOptions.POLL
     * is 2, so a polled read sends REPORT=NO.
     */
    private static final byte[]         BRI_TAG_REPORT_EVENT = "REPORT=EVENT".getBytes();
    private static final byte[]         BRI_TAG_REPORT_NO = "REPORT=NO".getBytes();
    private static final byte[]         BRI_TAG_REPORT_EVENTALL = "REPORT=EVENTALL".getBytes();
    /**
     * Space, carriage return and line feed.
     */
    private static final byte[]         PARSE_FIELD_DELIMITERS = { ' ', (byte)0x0D, (byte)0x0A };
    private static final String         PARSE_FIELD_DELIMITERS_STR = new String(PARSE_FIELD_DELIMITERS);
    private static final byte[] BRI_AND_OPERATOR = { 'A', 'N', 'D' };

    private static final String TRIGGER_NAME_TRIGPULL     = "TRIGPULL";
    private static final String TRIGGER_NAME_TRIGRELEASE  = "TRIGRELEASE";
    private static final String BRI_VER_COMMAND_STR       = "BRIVER";
    private static final String BRI_VER_S_STR             = "S";
    private static final String BRI_SWVER_COMMAND_STR     = "SWVER";
    private static final String BRI_HWPROD_COMMAND_STR    = "HWPROD";
    private static final String BRI_HWVER_COMMAND_STR     = "HWVER";
    private static final String BRI_HWREGION_COMMAND_STR  = "HWREGION";
    private static final String BRI_HWID_COMMAND_STR      = "HWID";

    /**
     * Separates the field assignments inside one WRITE command built by update().
     */
    static final char           BRI_WRITE_FIELD_SEPARATOR = ',';
    private static final String BRI_READ_POLL_STR         = "READ POLL";
    private static final String BRI_READ_STOP_STR = "READ STOP";

    /**
     * Stays 0 until getBRIVersion() runs, which sets it to 3.0 while m_sBRIVersion is null.
     */
    private double m_dBRIVersion = 0;
    private String m_sBRIVersion = null;

    private DeviceBTConnection brideviceBTConnection;
    private BTScannerManager mbriBtConnection;


    /*************************************************************************************
     * TagReportOptions   This class enumerates all tag report options
     */
    public class TagReportOptions
    {
        /**
         * Passed as hr_mode to createReadCommand. These three are the only values startReadingTags
         * accepts; the synchronous read passes 0, which adds no REPORT option.
         */
        public static final int EVENT = 1;
        public static final int EVENTALL = 3;
        public static final int POLL = 2;

        private TagReportOptions()
        {
        }
    }

    /*************************************************************************************
     * ConnectionStates   This class enumerates all connection states
     */
    public class ConnectionStates
    {
        /** Disconnected state */
        public static final int DISCONNECTED = 0;
        /** Connecting state */
        public static final int CONNECTING = 1;
        /** Connected state */
        public static final int CONNECTED = 2;

        /**
         * Same value as CONNECTED, so a reconnect (reader event 21) reports 2 and compares equal
         * to CONNECTED.
         */
        public static final int RECONNECTED = 2;

        private ConnectionStates()
        {
        }
    }

    /*************************************************************************************
     *  ReaderInfo  Contains BRIReader audit data
     */
    public class ReaderInfo
    {
        /**
         * A value of 0 or null means not fetched yet; each getter asks the reader until it has a
         * value to store.
         */
        private double m_dFirmwareVersion = 0;
        private String m_sProductInfo = null;
        private String m_sHardwareVersion = null;
        private String m_sRegionInfo = null;
        private String m_sID = null;

        //Constructor
        ReaderInfo()
        {

        }

        //Getters and setters
        /**
         *  The BRI version
         */
        public double getBRIVersion()
        {
            // Reads the outer field directly, so this returns 0 until the outer getBRIVersion()
            // has run once, for example from a read or write.
            return m_dBRIVersion;
        }

        /**
         *  The firmware version.
         *
         *  @return  Firmware version or 1 if the version could not be obtained.
         */
        public double getFirmwareVersion()
        {
            // Asked once per object in the usual case. A reply that does not parse as a number, or
            // any exception, stores 1.0 so later calls do not ask again. A null reply keeps 0, and
            // the next call retries.
            if (0 == m_dFirmwareVersion)
            {
                try
                {
                    String  sInfo = m_BasicBRIReader.execute(BRI_SWVER_COMMAND_STR);
                    if (sInfo != null)
                    {
                        String  sVer = BRIParser.getReaderInfo(sInfo.getBytes());
                        try
                        {
                            m_dFirmwareVersion = Double.parseDouble(sVer);
                        }
                        catch (NumberFormatException e)
                        {
                            m_dFirmwareVersion = 1.0;
                        }
                    }
                }
                catch (Exception e)
                {
                    m_dFirmwareVersion = 1.0;
                }
            }

            return m_dFirmwareVersion;
        }

        /**
         * The manufacturer's product information.
         */
        public String getProductInfo()
        {
            // A null reply leaves the cache null, so the next call asks the reader again. An
            // exception stores an empty string, which ends the retries. getHardwareVersion,
            // getRegionInfo and getID cache the same way.
            if (m_sProductInfo == null)
            {
                try
                {
                    String  sInfo = m_BasicBRIReader.execute(BRI_HWPROD_COMMAND_STR);
                    if (sInfo != null)
                        m_sProductInfo = BRIParser.getReaderInfo(sInfo.getBytes());
                }
                catch (Exception e)
                {
                    m_sProductInfo = new String();
                }
            }

            return m_sProductInfo;
        }

        /**
         *  The reader hardware version.
         */
        public String getHardwareVersion()
        {
            if (m_sHardwareVersion == null)
            {
                try
                {
                    String  sInfo = m_BasicBRIReader.execute(BRI_HWVER_COMMAND_STR);
                    if (sInfo != null)
                        m_sHardwareVersion = BRIParser.getReaderInfo(sInfo.getBytes());
                }
                catch (Exception e)
                {
                    m_sHardwareVersion = new String();
                }
            }

            return m_sHardwareVersion;
        }

        /**
         *  The reader region information.
         */
        public String getRegionInfo()
        {
            if (m_sRegionInfo == null)
            {
                try
                {
                    String  sInfo = m_BasicBRIReader.execute(BRI_HWREGION_COMMAND_STR);
                    if (sInfo != null)
                        m_sRegionInfo = BRIParser.getReaderInfo(sInfo.getBytes());
                }
                catch (Exception e)
                {
                    m_sRegionInfo = new String();
                }
            }

            return m_sRegionInfo;
        }

        /**
         * The reader ID.
         */
        public String getID()
        {
            if (m_sID == null)
            {
                try
                {
                    String  sInfo = m_BasicBRIReader.execute(BRI_HWID_COMMAND_STR);
                    if (sInfo != null)
                        m_sID = BRIParser.getReaderInfo(sInfo.getBytes());
                }
                catch (Exception e)
                {
                    m_sID = new String();
                }
            }

            return m_sID;
        }

    }


    /**
     * The delegated constructor opens the connection first. The default schema is stored only
     * after that succeeds.
     */
    public BRIReader(String sFieldSchema, DeviceBTConnection briBTConnection) throws BasicReaderException {
        this(briBTConnection);
        this.brideviceBTConnection = briBTConnection;
        m_sDefaultFieldSchema = sFieldSchema;
    }

    /**
     * Opens the connection with an empty connection string. On failure init closes the
     * BasicBRIReader and the exception leaves the constructor.
     */
    public BRIReader(DeviceBTConnection briBTConnection) throws BasicReaderException {
        m_BasicBRIReader = new BasicBRIReader(briBTConnection);
        this.brideviceBTConnection = briBTConnection;
        init("", briBTConnection);
    }

    public BRIReader(int type, DeviceBTConnection briBTConnection) throws BasicReaderException {
        m_BasicBRIReader = new BasicBRIReader(type, briBTConnection);
        this.brideviceBTConnection = briBTConnection;
        init("", briBTConnection);
    }

    /**
     * The only constructor that sets mbriBtConnection. brideviceBTConnection stays null here, so
     * overloads that use it throw NullPointerException on this object.
     */
    public BRIReader(BTScannerManager scanner_manager) throws BasicReaderException {
        m_BasicBRIReader = new BasicBRIReader(scanner_manager);
        this.mbriBtConnection = scanner_manager;
        init("", scanner_manager);
    }

    public BRIReader(int deviceType, int deviceId, DeviceBTConnection briBTConnection) throws BasicReaderException {
        m_BasicBRIReader = new BasicBRIReader(deviceType, deviceId, briBTConnection);
        this.brideviceBTConnection = briBTConnection;
        init("", briBTConnection);
    }

    /************************************************************************************
     *               Event firing methods
     */
    private void fireAsyncRadioEvent(RadioEvent ev)
    {
        // Callers already hold this monitor; Java monitors are reentrant, so the nested lock does
        // not block. Listeners run one after another on the calling thread with the lock held. A
        // listener that adds or removes a listener of the same kind from its callback makes the
        // iterator throw ConcurrentModificationException. A listener that blocks holds up the
        // others and any add or remove on this list. The other fireAsync methods follow the same
        // rules.
        synchronized (radioListeners)
        {
            Iterator it = radioListeners.iterator();
            while (it.hasNext())
            {
                RadioEventListener listener = (RadioEventListener)it.next();
                listener.receivedRadioEvent(ev);
            }
        }
    }

    private void fireAsyncTriggerEvent(TriggerEvent ev)
    {
        synchronized (triggerListeners)
        {
            Iterator it = triggerListeners.iterator();
            while (it.hasNext())
            {
                TriggerEventListener listener = (TriggerEventListener)it.next();
                listener.receivedTriggerEvent(ev);
            }
        }
    }

    private void fireAsyncTagEvent(TagEvent ev)
    {
        synchronized (tagListeners)
        {
            Iterator it = tagListeners.iterator();
            while (it.hasNext())
            {
                TagEventListener listener = (TagEventListener)it.next();
                listener.tagRead(ev);
            }
        }
    }

    private void fireAsyncBatteryEvent(byte[] data, int nDataLen)
    {
        BatteryEvent batEvent;
        // A null event from the parser reaches no listener.
        batEvent = BRIParser.createBatteryEvent(this, data, nDataLen);
        if (batEvent != null)
        {
            synchronized (batteryListeners)
            {
                Iterator it = batteryListeners.iterator();
                while (it.hasNext())
                {
                    BatteryEventListener listener = (BatteryEventListener)it.next();
                    listener.receivedBatteryEvent(batEvent);
                }
            }
        }
    }

    private void fireAsyncReaderResetEvent(ReaderResetEvent ev)
    {
        synchronized (readerResetListeners)
        {
            Iterator it = readerResetListeners.iterator();
            while (it.hasNext())
            {
                ReaderResetEventListener listener = (ReaderResetEventListener)it.next();
                listener.readerReset(ev);
            }
        }
    }

    private void fireAsyncConnectionStateEvent(ConnectionStateEvent ev)
    {
        synchronized (connectionStateListeners)
        {
            Iterator it = connectionStateListeners.iterator();
            while (it.hasNext())
            {
                ConnectionStateListener listener = (ConnectionStateListener)it.next();
                listener.connectionStateChanged(ev);
            }
        }
    }

    private void fireAsyncThermalEvent(byte[] data, int nDataLen)
    {

        ThermalEvent thermalEvent = null;
        try
        {
            // A parse failure is logged at level 4 and the event is dropped without telling any
            // listener.
            thermalEvent = BRIParser.createThermalEvent(this, data, nDataLen);
        }
        catch(BRIParserException e)
        {
            BasicBRIReader.logger.logTrace("Failed to create the thermal event, exception: " + e.getMessage(), 4);
            return;
        }
        if (thermalEvent != null)
        {
            synchronized (thermalListeners)
            {
                Iterator it = thermalListeners.iterator();
                while (it.hasNext())
                {
                    ThermalEventListener listener = (ThermalEventListener)it.next();
                    listener.receivedThermalEvent(thermalEvent);
                }
            }
        }
    }

    private void fireAsyncTriggerActionEvent(byte[] data, int nDataLen)
    {

        TriggerActionEvent triggerActionEvent = null;
        try
        {
            // Dropped on parse failure like the thermal event; the antenna fault and RF power
            // error events behave the same way.
            triggerActionEvent = BRIParser.createTriggerActionEvent(this, data, nDataLen);
        }
        catch(BRIParserException e)
        {
            BasicBRIReader.logger.logTrace("Failed to create the trigger action event, exception: " + e.getMessage(), 4);
            return;
        }
        if (triggerActionEvent != null)
        {
            synchronized (triggerActionListeners)
            {
                Iterator it = triggerActionListeners.iterator();
                while (it.hasNext())
                {
                    TriggerActionEventListener listener = (TriggerActionEventListener)it.next();
                    listener.receivedTriggerActionEvent(triggerActionEvent);
                }
            }
        }
    }

    private void fireAsyncAntennaFaultEvent(byte[] data, int nDataLen)
    {

        AntennaFaultEvent antFaultEvent = null;
        try
        {
            antFaultEvent = BRIParser.createAntennaFaultEvent(this, data, nDataLen);
        }
        catch(BRIParserException e)
        {
            BasicBRIReader.logger.logTrace("Failed to create the antenna fault event, exception: " + e.getMessage(), 4);
            return;
        }
        if (antFaultEvent != null)
        {
            synchronized (antFaultListeners)
            {
                Iterator it = antFaultListeners.iterator();
                while (it.hasNext())
                {
                    AntennaFaultEventListener listener = (AntennaFaultEventListener)it.next();
                    listener.receivedAntennaFaultEvent(antFaultEvent);
                }
            }
        }
    }

    private void fireAsyncNxpAlarmEvent(NxpAlarmEvent ev)
    {
        synchronized (nxpAlarmListeners)
        {
            Iterator it = nxpAlarmListeners.iterator();
            while (it.hasNext())
            {

                NxpAlarmEventListener listener = (NxpAlarmEventListener)it.next();
                listener.receivedNxpAlarmEvent(ev);
            }
        }
    }

    private void fireAsyncRFPowerErrorEvent(byte[] data, int nDataLen)
    {

        RFPowerErrorEvent rfPowerErr = null;
        try
        {
            rfPowerErr = BRIParser.createRFPowerErrorEvent(this, data, nDataLen);
        }
        catch(BRIParserException e)
        {
            BasicBRIReader.logger.logTrace("Failed to create the RF power error event, exception: " + e.getMessage(), 4);
            return;
        }
        if (rfPowerErr != null)
        {
            synchronized (rfPowerErrorListeners)
            {
                Iterator it = rfPowerErrorListeners.iterator();
                while (it.hasNext())
                {
                    RFPowerErrorListener listener = (RFPowerErrorListener)it.next();
                    listener.receivedRFPowerErrorEvent(rfPowerErr);
                }
            }
        }
    }



    /**
     * Get the command to use when indicating a TagID field (based on the reading protocol used).

     @return Returns the keyword to use (TagID or EPCID)
     */
    private String getTagIDKeyword()
    {
        // Requires attributes, which init sets. Example: tag types 0x18 or 0x08 give EPCID, while
        // 0x04 keeps the TagID keyword.
        String  retTagIDKeyword = BRI_TAGID_KEYWORD_STR;
        int iProtocolTypes = attributes.getTagTypes();

        // Tag type bits 0x10 and 0x08 select the EPCID keyword
        if (((iProtocolTypes & 0x10) != 0) || ((iProtocolTypes & 8) != 0))
            retTagIDKeyword = BRI_EPCID_KEYWORD_STR;

        return retTagIDKeyword;
    }

    /**
     *  Generates a read command based on the specified parameters.
     *
     */
    private byte[]  createReadCommand(String sMatchData, String sFieldSchema, int hr_mode , String sTagType)
            throws BRIParserException
    {
        byte[]  bRetCommand;

        // Built in two passes: this pass sums the exact byte length, and the second copies into an
        // array of that size. Every branch here must mirror its copy branch below. A missing term
        // makes arraycopy throw ArrayIndexOutOfBoundsException; an extra one leaves trailing zero
        // bytes in the command.
        int     iDataLen = BRIConstants.READ_COMMAND.length;
        int     iSpaceLen = BRIConstants.SPACE_CHAR.length;
        String  sMatchDataUpper = null;
        String  sFieldSchemaUpper = null;
        double dBRIVersion = getBRIVersion();

        // Calculate the length of the request command
        if ((sFieldSchema != null) && (sFieldSchema.length() > 0))
        {
            // Lengths are counted in chars, but the copy takes getBytes() bytes. Schema, filter
            // and tag type must therefore be one byte per char in the default charset, or only a
            // prefix of their bytes is copied.
            iDataLen += iSpaceLen + sFieldSchema.length();
            // The upper-case copies are only parsed and validated; the caller's original text is
            // what goes into the command.
            sFieldSchemaUpper = sFieldSchema.toUpperCase();
        }

        int         iTagTypeLen = 0;

        // If the tag type string is not null then it will be used in the command
        if (sTagType != null)
        {
            // A null tag type and an empty one both add nothing to the command.
            iTagTypeLen = sTagType.length();

            if (iTagTypeLen > 0)
            {
                // If version three or newer then the tag type will be added differently then on version 2
                if (dBRIVersion >= 3.0)
                {
                    // The tag type selection is position independent on version 3.
                    iDataLen += iSpaceLen + BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length + BRIParser.BRI_EQUAL_KEYWORD.length + iTagTypeLen;
                }
                else
                {
                    // If there is a filter used then the tag filter is added later
                    // If there is no filter added then the tag filter is addressed here on version 2
                    if ((sMatchData == null) || (sMatchData.length() == 0))
                    {
                        // The tag type is added as a where clause on version 2
                        // The additional space length is added to account for the where clause
                        iDataLen += iSpaceLen + BRIConstants.WHERE_KEYWORD.length + iSpaceLen +
                                BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length + BRIParser.BRI_EQUAL_KEYWORD.length + iTagTypeLen;
                    }
                }
            }
        }

        // Calculate the length for the tag filter and add keyword
        if ((sMatchData != null) && (sMatchData.length() > 0))
        {
            // If there is a tag type used then the where clause and the tag type need to be appended here
            if ((iTagTypeLen > 0) && (dBRIVersion < 3.0))
            {
                // Version 2 with both a filter and a tag type joins them in one WHERE clause with
                // AND. Example: a 9-char filter and type "G2" add 1 + WHERE length + 1 + 9 + 1 + 3
                // + 1 + keyword length + equal length + 2 bytes.
                iDataLen += iSpaceLen + BRIConstants.WHERE_KEYWORD.length + iSpaceLen +
                        sMatchData.length() +
                        iSpaceLen + BRI_AND_OPERATOR.length + iSpaceLen +
                        BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length + BRIParser.BRI_EQUAL_KEYWORD.length + iTagTypeLen;
            }
            else
                iDataLen += iSpaceLen + BRIConstants.WHERE_KEYWORD.length + iSpaceLen + sMatchData.length();

            sMatchDataUpper = sMatchData.toUpperCase();
        }

        // Any hr_mode other than 1, 2 or 3 adds no REPORT option.
        switch (hr_mode)
        {
            case 1:
                iDataLen = iDataLen + iSpaceLen + BRI_TAG_REPORT_EVENT.length;
                break;
            case 2:
                iDataLen = iDataLen + iSpaceLen + BRI_TAG_REPORT_NO.length;
                break;
            case 3:
                iDataLen = iDataLen + iSpaceLen + BRI_TAG_REPORT_EVENTALL.length;
                break;
        }

        // Allocate
        bRetCommand = new byte[iDataLen];

        // Add read command
        int     iPos = 0;

        System.arraycopy(BRIConstants.READ_COMMAND, 0, bRetCommand, iPos, BRIConstants.READ_COMMAND.length);
        iPos += BRIConstants.READ_COMMAND.length;

        // Add the field schema info if exists
        if (sFieldSchemaUpper != null)
        {
            // The parsed names replace m_sSchemaFields before anything is sent, even if filter
            // validation below then throws.
            m_sSchemaFields = BRIParser.parseFieldSchema(sFieldSchemaUpper.getBytes());
            System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
            iPos += iSpaceLen;
            System.arraycopy(sFieldSchema.getBytes(), 0, bRetCommand, iPos, sFieldSchema.length());
            iPos += sFieldSchema.length();
        }

        // Add the tag type string if specified
        if (iTagTypeLen > 0)
        {
            // If version three or newer then the tag type will be added differently then on version 2
            // If there is a filter used then the tag filter is added later
            if (dBRIVersion >= 3.0)
            {
                // On version 3 the tag type clause follows the schema directly and precedes any
                // WHERE clause.
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                // Add the tag type keyword
                System.arraycopy(BRIParser.BRI_TAGTYPE_SELECT_KEYWORD, 0, bRetCommand, iPos, BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length);
                iPos += BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length;
                System.arraycopy(BRIParser.BRI_EQUAL_KEYWORD, 0, bRetCommand, iPos, BRIParser.BRI_EQUAL_KEYWORD.length);
                iPos += BRIParser.BRI_EQUAL_KEYWORD.length;
                System.arraycopy(sTagType.getBytes(), 0, bRetCommand, iPos, sTagType.length());
                iPos += sTagType.length();
            }
            else
            {
                // If there is a filter used then the tag filter is added later
                // If there is no filter added then the tag filter is addressed here on version 2
                if ((sMatchData == null) || (sMatchData.length() == 0))
                {
                    // On version 2 without a filter, the tag type becomes the only WHERE
                    // condition. With a filter, it is written further down, joined by AND.
                    System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                    iPos += iSpaceLen;

                    System.arraycopy(BRIConstants.WHERE_KEYWORD, 0, bRetCommand, iPos, BRIConstants.WHERE_KEYWORD.length);
                    iPos += BRIConstants.WHERE_KEYWORD.length;
                    System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                    iPos += iSpaceLen;

                    // Add the tag type keyword
                    System.arraycopy(BRIParser.BRI_TAGTYPE_SELECT_KEYWORD, 0, bRetCommand, iPos, BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length);
                    iPos += BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length;
                    System.arraycopy(BRIParser.BRI_EQUAL_KEYWORD, 0, bRetCommand, iPos, BRIParser.BRI_EQUAL_KEYWORD.length);
                    iPos += BRIParser.BRI_EQUAL_KEYWORD.length;
                    System.arraycopy(sTagType.getBytes(), 0, bRetCommand, iPos, sTagType.length());
                    iPos += sTagType.length();
                }
            }
        }

        // Add the tag filter if specified
        if (sMatchDataUpper != null)
        {
            // Only need the AND operator if tag type filter is used
            if ((iTagTypeLen > 0) && (dBRIVersion < 3.0))
            {
                // Validate and add the any other param
                BRIParser.validateReadFilter(sMatchDataUpper.getBytes(), true);
                // Validation throws BRIParserException before anything is sent. This path
                // validates with the flag true.
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                System.arraycopy(BRIConstants.WHERE_KEYWORD, 0, bRetCommand, iPos, BRIConstants.WHERE_KEYWORD.length);
                iPos += BRIConstants.WHERE_KEYWORD.length;
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                System.arraycopy(sMatchData.getBytes(), 0, bRetCommand, iPos, sMatchData.length());
                iPos += sMatchData.length();

                // Add the tag filter operator and space
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                System.arraycopy(BRI_AND_OPERATOR, 0, bRetCommand, iPos, BRI_AND_OPERATOR.length);
                iPos += BRI_AND_OPERATOR.length;
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                // Add the tag type keyword
                System.arraycopy(BRIParser.BRI_TAGTYPE_SELECT_KEYWORD, 0, bRetCommand, iPos, BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length);
                iPos += BRIParser.BRI_TAGTYPE_SELECT_KEYWORD.length;
                System.arraycopy(BRIParser.BRI_EQUAL_KEYWORD, 0, bRetCommand, iPos, BRIParser.BRI_EQUAL_KEYWORD.length);
                iPos += BRIParser.BRI_EQUAL_KEYWORD.length;
                System.arraycopy(sTagType.getBytes(), 0, bRetCommand, iPos, sTagType.length());
                iPos += sTagType.length();
            }
            else
            {
                // Validate and add the any other param
                if (dBRIVersion >= 3.0) {
                    // Version 3 validates with true; version 2 without a tag type validates with
                    // false.
                    BRIParser.validateReadFilter(sMatchDataUpper.getBytes(), true);
                } else {
                    BRIParser.validateReadFilter(sMatchDataUpper.getBytes(), false);
                }
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                System.arraycopy(BRIConstants.WHERE_KEYWORD, 0, bRetCommand, iPos, BRIConstants.WHERE_KEYWORD.length);
                iPos += BRIConstants.WHERE_KEYWORD.length;
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                System.arraycopy(sMatchData.getBytes(), 0, bRetCommand, iPos, sMatchData.length());
                iPos += sMatchData.length();
            }
        }

        // Add the report option type if specified
        switch (hr_mode)
        {
            // Each case must add exactly the bytes counted by the first switch for the same
            // hr_mode.
            case 1:
            {
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                System.arraycopy(BRI_TAG_REPORT_EVENT, 0, bRetCommand, iPos, BRI_TAG_REPORT_EVENT.length);
                iPos += BRI_TAG_REPORT_EVENT.length;
                break;
            }
            case 2:
            {
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                System.arraycopy(BRI_TAG_REPORT_NO, 0, bRetCommand, iPos, BRI_TAG_REPORT_NO.length);
                iPos += BRI_TAG_REPORT_NO.length;
                break;
            }
            case 3:
            {
                System.arraycopy(BRIConstants.SPACE_CHAR, 0, bRetCommand, iPos, iSpaceLen);
                iPos += iSpaceLen;
                System.arraycopy(BRI_TAG_REPORT_EVENTALL, 0, bRetCommand, iPos, BRI_TAG_REPORT_EVENTALL.length);
                iPos += BRI_TAG_REPORT_EVENTALL.length;
                break;
            }
        }

        // Resulting layout on version 3 with hr_mode 1: READ, schema, tag type clause, WHERE and
        // filter, then REPORT=EVENT, each part preceded by one space.
        return bRetCommand;
    }


    /**
     *  Parses the result of the read command into the Tag list.
     *
     */
    private boolean  populateTags(byte[] response)
            throws BRIParserException
    {
        synchronized (m_TagsLock)
        {
            // The tags are replaced, not merged with the previous result.
            tags = null;
            tags = BRIParser.getTags(response, FIELD_SEPARATOR);

            // isTagError re-enters m_TagsLock through getTagCount, which works because the monitor
            // is reentrant. The method returns false for a null or empty result, and also when any
            // tag carries an error.
            if ((tags != null) && (tags.length > 0))
                return !isTagError();
        }

        return false;
    }

    /**
     *  Retrieves the BRI version; 3.0 is assumed when no version is known.
     */
    double  getBRIVersion()
    {
        // While m_sBRIVersion is null the version is 3.0, which selects the version 3 layout in
        // createReadCommand and write.
        if (m_sBRIVersion == null)
        {
            // No version known, assume 3.0
            m_dBRIVersion = 3.0;
        }

        return m_dBRIVersion;
    }

    /**
     *  Initializes the BRIReader object.
     *
     *
     */
    private void init(String sBTConnectionStr, DeviceBTConnection brideviceBTConnection) throws BasicReaderException
    {

        //Open the BRIReader connection
        try
        {

            // The connection is opened before attributes and readerInfo are built. A
            // BasicReaderException closes the reader and is rethrown unchanged. Any other
            // exception is logged at level 4, the reader is closed, and BasicReaderException(-1)
            // is thrown.
            m_BasicBRIReader.open(sBTConnectionStr);
            double dBRIVersion = 1.0;
            attributes = new ReaderAttributes(m_BasicBRIReader, dBRIVersion, brideviceBTConnection);
            readerInfo = new ReaderInfo();
        }
        catch( BasicReaderException xx ){ m_BasicBRIReader.close(); throw xx; }
        catch( Exception x )
        {
            BasicBRIReader.logger.logTrace("BRIReader - init error, " + x.getMessage(), 4);
            m_BasicBRIReader.close(); throw new BasicReaderException( -1 );
        }

        // Reached only after open succeeded.
        m_iConnectionState = ConnectionStates.CONNECTED;
        tagListeners = new ArrayList();
        barcodeListeners = new ArrayList();
        readerResetListeners = new ArrayList();
        batteryListeners = new ArrayList();
        thermalListeners = new ArrayList();
        radioListeners = new ArrayList();
        triggerListeners = new ArrayList();
        triggerActionListeners = new ArrayList();
        triggerStateListeners = new ArrayList();
        connectionStateListeners = new ArrayList();
        antFaultListeners = new ArrayList();
        nxpAlarmListeners = new ArrayList();
        rfPowerErrorListeners = new ArrayList();

        // Registered last, after every listener list exists, because fireAdvancedReaderEvents
        // synchronizes on those lists and would throw on a null one.
        m_BasicBRIReader.addReaderEventListener(new BasicReaderEventListener() {
            public void receivedReaderEvent(BasicReaderEvent ev)
            {

                fireAdvancedReaderEvents(ev);
            }
        });
    }

    /**
     * Same sequence as the DeviceBTConnection init, but the BTScannerManager is passed to
     * ReaderAttributes.
     */
    private void init(String sBTConnectionStr, BTScannerManager btScannerManager) throws BasicReaderException
    {
        //Open the reader connection
        try
        {

            m_BasicBRIReader.open(sBTConnectionStr);
            double dBRIVersion = 1.0;
            attributes = new ReaderAttributes(m_BasicBRIReader, dBRIVersion, btScannerManager);
            readerInfo = new ReaderInfo();
        }
        catch( BasicReaderException xx ){ m_BasicBRIReader.close(); throw xx; }
        catch( Exception x )
        {
            BasicBRIReader.logger.logTrace("BRIReader - init error, " + x.getMessage(), 4);
            m_BasicBRIReader.close(); throw new BasicReaderException( -1 );
        }

        m_iConnectionState = ConnectionStates.CONNECTED;
        tagListeners = new ArrayList();
        barcodeListeners = new ArrayList();
        readerResetListeners = new ArrayList();
        batteryListeners = new ArrayList();
        thermalListeners = new ArrayList();
        radioListeners = new ArrayList();
        triggerListeners = new ArrayList();
        triggerActionListeners = new ArrayList();
        triggerStateListeners = new ArrayList();
        connectionStateListeners = new ArrayList();
        antFaultListeners = new ArrayList();
        nxpAlarmListeners = new ArrayList();
        rfPowerErrorListeners = new ArrayList();

        m_BasicBRIReader.addReaderEventListener(new BasicReaderEventListener() {
            public void receivedReaderEvent(BasicReaderEvent ev)
            {

                fireAdvancedReaderEvents(ev);
            }
        });
    }

    /************************************************************************************
     *                              PUBLIC METHODS
     *
     */
    public void addTagEventListener(TagEventListener listener)
    {
        // Null is ignored, and a listener already present (by equals) is not added twice, so each
        // one is called once per event. All the other add methods follow this rule.
        synchronized (tagListeners)
        {
            if (listener != null)
            {
                if ( tagListeners.contains( listener ) == false )
                {
                    tagListeners.add( listener );
                }
            }
        }
    }

    public void removeTagEventListener(TagEventListener listener)
    {
        synchronized (tagListeners)
        {
            if (listener != null)
            {
                // Removes only the first equal entry. Removing a listener that is not registered
                // does nothing.
                tagListeners.remove( listener );
            }
        }
    }
    public void addBarcodeListener(BarcodeListener listener)
    {
        synchronized (barcodeListeners)
        {
            if (listener != null)
            {
                if ( barcodeListeners.contains( listener ) == false )
                {
                    barcodeListeners.add( listener );
                }
            }
        }
    }
    public void removeBarcodeListener(BarcodeListener listener)
    {
        synchronized (barcodeListeners)
        {
            if (listener != null)
            {
                barcodeListeners.remove( listener );
            }
        }
    }
    public void addReaderResetEventListener(ReaderResetEventListener listener)
    {
        synchronized (readerResetListeners)
        {
            if (listener != null)
            {
                if ( readerResetListeners.contains( listener ) == false )
                {
                    readerResetListeners.add( listener );
                }
            }
        }
    }
    public void removeReaderResetEventListener(ReaderResetEventListener listener)
    {
        synchronized (readerResetListeners)
        {
            if (listener != null)
            {
                readerResetListeners.remove( listener );
            }
        }
    }
    public void addConnectionStateListener(ConnectionStateListener listener)
    {
        synchronized (connectionStateListeners)
        {
            if (listener != null)
            {
                if ( connectionStateListeners.contains( listener ) == false )
                {
                    connectionStateListeners.add( listener );
                }
            }
        }
    }
    public void removeConnectionStateListener(ConnectionStateListener listener)
    {
        synchronized (connectionStateListeners)
        {
            if (listener != null)
            {
                connectionStateListeners.remove( listener );
            }
        }
    }
    public void addBatteryEventListener(BatteryEventListener listener)
    {
        synchronized (batteryListeners)
        {
            if (listener != null)
            {
                if ( batteryListeners.contains( listener ) == false )
                {
                    batteryListeners.add( listener );
                }
            }
        }
    }
    public void removeBatteryEventListener(BatteryEventListener listener)
    {
        synchronized (batteryListeners)
        {
            if (listener != null)
            {
                batteryListeners.remove( listener );
            }
        }
    }
    public void addThermalEventListener(ThermalEventListener listener)
    {
        synchronized (thermalListeners)
        {
            if (listener != null)
            {
                if ( thermalListeners.contains( listener ) == false )
                {
                    thermalListeners.add( listener );
                }
            }
        }
    }
    public void removeThermalEventListener(ThermalEventListener listener)
    {
        synchronized (thermalListeners)
        {
            if (listener != null)
            {
                thermalListeners.remove( listener );
            }
        }
    }

    public void addRadioEventListener(RadioEventListener listener)
    {
        synchronized (radioListeners)
        {
            if (listener != null)
            {
                if ( radioListeners.contains( listener ) == false )
                {
                    radioListeners.add( listener );
                }
            }
        }
    }

    public void removeRadioEventListener(RadioEventListener listener)
    {
        synchronized (radioListeners)
        {
            if (listener != null)
            {
                radioListeners.remove( listener );
            }
        }
    }

    public void addTriggerEventListener(TriggerEventListener listener)
    {
        synchronized (triggerListeners)
        {
            if (listener != null)
            {
                if ( triggerListeners.contains( listener ) == false )
                {
                    triggerListeners.add( listener );
                }
            }
        }
    }

    public void removeTriggerEventListener(TriggerEventListener listener)
    {
        synchronized (triggerListeners)
        {
            if (listener != null)
            {
                triggerListeners.remove( listener );
            }
        }
    }

    public void addTriggerActionEventListener(TriggerActionEventListener listener)
    {
        synchronized (triggerActionListeners)
        {
            if (listener != null)
            {
                if ( triggerActionListeners.contains( listener ) == false )
                {
                    triggerActionListeners.add( listener );
                }
            }
        }
    }

    public void removeTriggerActionEventListener(TriggerActionEventListener listener)
    {
        synchronized (triggerActionListeners)
        {
            if (listener != null)
            {
                triggerActionListeners.remove( listener );
            }
        }
    }
    public void addReaderTriggerStateListener(ReaderTriggerStateListener listener)
    {
        synchronized (triggerStateListeners)
        {
            if (listener != null)
            {
                if ( triggerStateListeners.contains( listener ) == false )
                {
                    triggerStateListeners.add( listener );
                }
            }
        }
    }
    public void removeReaderTriggerStateListener(ReaderTriggerStateListener listener)
    {
        synchronized (triggerStateListeners)
        {
            if (listener != null)
            {
                triggerStateListeners.remove( listener );
            }
        }
    }
    /**
     * Add a Antenna Fault Event listener. The reader will generate antenna fault events
     * if the reader detected any antenna faults. The antenna fault event has the list of
     * antenna ports in error.

     @param listener An instance of AntennaFaultEventListener.
     */
    public void addAntennaFaultEventListener(AntennaFaultEventListener listener)
    {
        synchronized (antFaultListeners)
        {
            if (listener != null)
            {
                if ( antFaultListeners.contains( listener ) == false )
                {
                    antFaultListeners.add( listener );
                }
            }
        }
    }

    /**
     * Remove a Antenna Fault event listener.

     @param listener An instance of AntennaFaultEventListener.
     */
    public void removeAntennaFaultEventListener(AntennaFaultEventListener listener)
    {
        synchronized (antFaultListeners)
        {
            if (listener != null)
            {
                antFaultListeners.remove( listener );
            }
        }
    }

    /**
     * Add a NXP Alarm Event listener. The reader will generate NXP alarm events.

     @param listener An instance of NxpAlarmEventListener.
     */
    public void addNxpAlarmEventListener(NxpAlarmEventListener listener)
    {
        synchronized (nxpAlarmListeners)
        {
            if (listener != null)
            {
                if ( nxpAlarmListeners.contains( listener ) == false )
                {
                    nxpAlarmListeners.add( listener );
                }
            }
        }
    }

    /**
     * Remove a NXP Alarm event listener.

     @param listener An instance of NxpAlarmEventListener.
     */
    public void removeNxpAlarmEventListener(NxpAlarmEventListener listener)
    {
        synchronized (nxpAlarmListeners)
        {
            if (listener != null)
            {
                nxpAlarmListeners.remove( listener );
            }
        }
    }

    /**
     * Add a RFPowerError Event listener. The reader will generate RFPowerError events
     * if there is a power issue with the Reader module.

     @param listener An instance of RFPowerErrorListener.
     */
    public void addRFPowerErrorListener( RFPowerErrorListener listener)
    {
        synchronized (rfPowerErrorListeners)
        {
            if (listener != null)
            {
                if ( rfPowerErrorListeners.contains( listener ) == false )
                {
                    rfPowerErrorListeners.add( listener );
                }
            }
        }
    }

    /**
     * Remove a RFPowerError event listener.

     @param listener An instance of RFPowerErrorListener.
     */
    public void removeRFPowerErrorListener(RFPowerErrorListener listener)
    {
        synchronized (rfPowerErrorListeners)
        {
            if (listener != null)
            {
                rfPowerErrorListeners.remove( listener );
            }
        }
    }
    /**
     * Appends intag_array after the current tags; for example, 3 existing plus 2 new gives 5, with
     * the existing ones first. When tags is null, the caller's array itself becomes tags, without
     * a copy. intag_array must not be null once tags exists.
     */
    public void addTags(Tag[] intag_array)
    {
        if( tags == null )
        {
            tags = intag_array;
            return;
        }

        Tag[] temp = new Tag[ tags.length + intag_array.length ];

        System.arraycopy(tags, 0, temp, 0, tags.length);
        System.arraycopy(intag_array, 0, temp, tags.length, intag_array.length);

        tags = temp;
    }

    private void fireAdvancedReaderEvents(BasicReaderEvent readerEvent)
    {
        // Codes not handled here are ignored. Each case checks for listeners under the list's lock
        // before building an event, so no event data is parsed when nobody listens.
        int eventType = readerEvent.getEventType();
        switch(eventType)
        {
            case 5: // Tag event
            {
                synchronized (tagListeners)
                {
                    if (tagListeners.size() > 0)
                    {
                        TagEvent tagEvent = new TagEvent(this);
                        tagEvent.setTagData(readerEvent.getTagData(), readerEvent.getTagDataLen());
                        fireAsyncTagEvent(tagEvent);
                    }
                }
                break;
            }
            case 4: // Barcode event
            {
                // Only DCE event type 5 is forwarded as a barcode. ISO-8859-1 maps each byte to
                // one char, so any byte sequence decodes without error. Each listener gets its own
                // BarcodeReadEvent.
                if (readerEvent.getDCEEventType() == 5)
                {
                    synchronized (barcodeListeners)
                    {
                        if (barcodeListeners.size() > 0)
                        {
                            Iterator it = barcodeListeners.iterator();
                            while (it.hasNext())
                            {
                                BarcodeListener listener = (BarcodeListener) it.next();
                                listener.onBarcodeEvent(new BarcodeReadEvent(this, new String(readerEvent.getDCEData(), 0, readerEvent.getDCEDataLen(), StandardCharsets.ISO_8859_1)));
                            }
                        }
                    }
                }
                break;
            }
            case 7: // Battery event
            {
                synchronized (batteryListeners)
                {
                    if (batteryListeners.size() > 0)
                    {
                        fireAsyncBatteryEvent(readerEvent.getEventData(), readerEvent.getEventDataLen());
                    }
                }
                break;

            }
            case 8: // Thermal event
            {
                synchronized (thermalListeners)
                {
                    if (thermalListeners.size() > 0)
                    {
                        fireAsyncThermalEvent(readerEvent.getEventData(), readerEvent.getEventDataLen());
                    }
                }
                break;
            }
            case 3: // Radio event
            {
                synchronized (radioListeners)
                {
                    if (radioListeners.size() > 0)
                    {
                        fireAsyncRadioEvent(new RadioEvent(this, readerEvent.getRadioDutyCycleTimeleft()));
                    }
                }
                break;
            }

            case 21: // Connected
            {
                // The state changes even with no listener registered, so getConnectionState
                // reflects it either way. RECONNECTED has the value 2.
                m_iConnectionState = ConnectionStates.RECONNECTED;
                synchronized (connectionStateListeners)
                {
                    if (connectionStateListeners.size() > 0)
                    {
                        fireAsyncConnectionStateEvent(new ConnectionStateEvent(this, m_iConnectionState));
                    }
                }
                break;
            }
            case 24: // Disconnected
            {
                m_iConnectionState = ConnectionStates.DISCONNECTED;
                synchronized (connectionStateListeners)
                {
                    if (connectionStateListeners.size() > 0)
                    {
                        fireAsyncConnectionStateEvent(new ConnectionStateEvent(this, m_iConnectionState));
                    }
                }
                break;
            }
            case 23: // Reconnecting
            {
                m_iConnectionState = ConnectionStates.CONNECTING;
                synchronized (connectionStateListeners)
                {
                    if (connectionStateListeners.size() > 0)
                    {
                        fireAsyncConnectionStateEvent(new ConnectionStateEvent(this, m_iConnectionState));
                    }
                }
                break;
            }
            case 9: // Reader reset
            {
                synchronized (readerResetListeners)
                {
                    if (readerResetListeners.size() > 0) {
                        fireAsyncReaderResetEvent(new ReaderResetEvent(this));
                    }
                }
                break;
            }
            case 10: // Trigger action event
            {
                synchronized (triggerActionListeners)
                {
                    if (triggerActionListeners.size() > 0) {
                        fireAsyncTriggerActionEvent(readerEvent.getEventData(), readerEvent.getEventDataLen());
                    }
                }
                break;
            }
            case 2: // Trigger report
            {
                // Names are matched ignoring case. Any other trigger name fires only the
                // TriggerEvent below, with no state change.
                int                 nEvent = -1;

                // 1 = trigger pulled, 0 = trigger released
                String sTriggerName = readerEvent.getTriggerNameString();
                if      ( sTriggerName.equalsIgnoreCase(TRIGGER_NAME_TRIGPULL) 	  ) nEvent = 1;
                else if ( sTriggerName.equalsIgnoreCase(TRIGGER_NAME_TRIGRELEASE) ) nEvent = 0;

                //Fire trigger state event to managed triggers
                if (nEvent != -1)
                {
                    synchronized (triggerStateListeners)
                    {
                        if (triggerStateListeners.size() > 0)
                        {
                            Iterator it = triggerStateListeners.iterator();
                            while (it.hasNext())
                            {
                                ReaderTriggerStateListener listener = (ReaderTriggerStateListener)it.next();
                                listener.readerTriggerStateChanged(new ReaderTriggerStateEvent(this, nEvent));
                            }
                        }
                    }
                }

                //Fire a trigger event to all trigger listeners
                synchronized (triggerListeners)
                {
                    if (triggerListeners.size() > 0) {
                        fireAsyncTriggerEvent(new TriggerEvent(this, sTriggerName, readerEvent.getGpioState()));
                    }
                }
                break;
            }
            case 25: // RF power error
            {
                synchronized (rfPowerErrorListeners)
                {
                    if (rfPowerErrorListeners.size() > 0) {
                        fireAsyncRFPowerErrorEvent(readerEvent.getEventData(), readerEvent.getEventDataLen());
                    }
                }
                break;
            }
            case 11: // Antenna fault
            {
                synchronized (antFaultListeners)
                {
                    if (antFaultListeners.size() > 0) {
                        fireAsyncAntennaFaultEvent(readerEvent.getEventData(), readerEvent.getEventDataLen());
                    }
                }
                break;
            }
            case 12: // NXP alarm
            {
                synchronized (nxpAlarmListeners)
                {
                    if (nxpAlarmListeners.size() > 0) {
                        fireAsyncNxpAlarmEvent(new NxpAlarmEvent(this));
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Read without locking. The value is CONNECTED after init and then follows reader events 21,
     * 23 and 24.
     */
    public int getConnectionState()
    {
        return m_iConnectionState;
    }

    public int getTagCount()
    {
        synchronized (m_TagsLock)
        {
            // Returns 0 when no read has filled tags.
            return (tags != null)?tags.length:0;
        }
    }

    public String getDefaultFieldSchema()
    {
        return m_sDefaultFieldSchema;
    }

    /**
     * Synchronous, tag read operation.

     Performs a synchronous, tag read operation. This reader operation will read
     all visible tags without a filter, using the default tag fields.
     The result is parsed into the tags array.

     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean read()
            throws BRIParserException
    {
        // The string "null", not a Java null, is the marker that the three-argument read maps to
        // no filter.
        return read("null",  m_sDefaultFieldSchema, null);
    }

    /**
     * Synchronous, tag read operation.

     Performs a synchronous, tag read operation. It uses the default tag fields to specify the tagfields to read.
     The matching criteria used is defined in the filter param. The result is parsed into the tags array.

     @param filter Match Data specifying the read match criteria (for example: "EPCID=H012345" to match EPC ID with a value of 0x012345)
     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */

    public synchronized boolean read(String filter)
            throws BRIParserException
    {
        return read(filter,  m_sDefaultFieldSchema, null);
    }

    /**
     * Synchronous, tag read operation.

     Performs a synchronous, tag read operation. It uses the default tag fields to specify the tagfields to read.
     The matching criteria used is defined in the filter param. The result is parsed into the tags array.

     @param filter            Match Data specifying the read match criteria (for example: "EPCID=H012345" to match EPC ID with a value of 0x012345)
     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */

    public synchronized boolean read(byte[] bluetooth_device_address,String filter)
            throws BRIParserException
    {
        return read(bluetooth_device_address, filter,  m_sDefaultFieldSchema, null);
    }

    public synchronized boolean read(byte[] bluetooth_device_address)
            throws BRIParserException
    {
        return read(bluetooth_device_address, null,  m_sDefaultFieldSchema, null);
    }

    /**
     * Synchronous, tag read operation.

     Performs a synchronous, tag read operation. The matching criteria used is defined in the filter param.
     The result is parsed into the tags array.

     @param filter           Match Data specifying the read match criteria (for example: "EPCID=H012345" to match EPC ID with a value of 0x012345)
     @param fields           Specified fields to read
     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean read(String filter, String fields)
            throws BRIParserException
    {
        return read(filter, fields, null);
    }
    /**
     * Synchronous, tag read operation.

     Performs a synchronous, tag read operation. The matching criteria used is defined in the filter param.
     The result is parsed into the tags array.

     @param filter Match Data specifying the read match criteria (for example: "EPCID=H012345" to match EPC ID with a value of 0x012345)
     @param fields           Field schema for each tag
     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean read(byte[] bluetooth_device_address,String filter, String fields)
            throws BRIParserException
    {
        return read(bluetooth_device_address, filter, fields, null);
    }


    /**
     * Synchronous, tag read operation.

     Performs a synchronous, tag read operation. The matching criteria used is defined in the filter param.
     A filter of "null" reads without a filter. The result is parsed into the tags array.

     @param filter Match Data specifying the read match criteria (for example: "EPCID=H012345" to match EPC ID with a value of 0x012345)
     @param fields            Field schema for each tag
     @param tagType           Type of tag
     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean read(String filter, String fields, String tagType)
            throws BRIParserException
    {
        // filter must not be a Java null, because equals would throw NullPointerException. Pass
        // "null" to read without a filter.
        String      sMatchData = (filter.equals("null")) ? null:filter;

        // Also replaces the default schema used by the no-schema overloads.
        m_sDefaultFieldSchema = fields;
        m_fStartContinuousRead = false;

        byte[] bCommand = createReadCommand(sMatchData, fields, 0, tagType);
        // The sync flag is set for the round trip and cleared on every exit path. It is cleared
        // before populateTags, so a parse exception does not leave it set.
        brideviceBTConnection.SetSyncFlag(true);
        ByteArrayOutputStream outputstream = new ByteArrayOutputStream();

        // Fixed 10000-byte reply buffer filled by sendRawData; the whole buffer is handed to the
        // parser.
        byte[] bResponse = new byte[10000];

        try {
            // The frame sent is a two-byte prefix, then the command, then BRIConstants.EOF.
            outputstream.write(new byte[]{22, 66});
            outputstream.write(bCommand);
            outputstream.write(BRIConstants.EOF);
            byte[] completedcommand = outputstream.toByteArray();
            if (ReturnCode.Success == brideviceBTConnection.sendRawData(completedcommand, bResponse)) {
                brideviceBTConnection.SetSyncFlag(false);
                return populateTags(bResponse);
            }
        }catch (IOException e){
            // An IOException while building or sending the frame returns false with the flag
            // cleared.
            brideviceBTConnection.SetSyncFlag(false);
            return false;

        }
        brideviceBTConnection.SetSyncFlag(false);

        return false;
    }


    /**
     * Synchronous, tag read operation.

     Performs a synchronous, tag read operation. The matching criteria used is defined in the filter param.
     The result is parsed into the tags array.

     @param filter Match Data specifying the read match criteria (for example: "EPCID=H012345" to match EPC ID with a value of 0x012345)
     @param fields            Field schema for each tag
     @param tagType           Type of tag
     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean read(byte[] bluetooth_device_address,String filter, String fields, String tagType)
            throws BRIParserException
    {

        m_sDefaultFieldSchema = fields;
        m_fStartContinuousRead = false;

        // Unlike the overload without an address, filter is passed through as is: null means no
        // filter, and the string "null" is not mapped.
        byte[] bCommand = createReadCommand(filter, fields, 0, tagType);
        mbriBtConnection.SetSyncFlag(true);
        ByteArrayOutputStream outputstream = new ByteArrayOutputStream();


        byte[] bResponse = new byte[10000];

        try {
            outputstream.write(new byte[]{22, 66});
            outputstream.write(bCommand);
            outputstream.write(BRIConstants.EOF);
            byte[] completedcommand = outputstream.toByteArray();
            // The address bytes become a String using the platform default charset.
            if (ReturnCode.Success == mbriBtConnection.sendRawData(new String(bluetooth_device_address),completedcommand, bResponse)) {
                mbriBtConnection.SetSyncFlag(false);
                return populateTags(bResponse);
            }
        }catch (IOException e){
            mbriBtConnection.SetSyncFlag(false);
            return false;

        }
        mbriBtConnection.SetSyncFlag(false);
        return false;
    }

    /**
     * Dispose the BRIReader object.
     *
     * Closes the BasicBRIReader object and clears all internally stored data. This method should be called
     * when the BRIReader object is no longer needed.
     */
    public void dispose()
    {
        try
        {
            // close() runs first. If it throws, the exception is only printed and the fields below
            // keep their values. After a completed dispose, methods that use m_BasicBRIReader or a
            // listener list throw NullPointerException.
            m_BasicBRIReader.close();
            m_BasicBRIReader = null;

            tags = null;
            attributes = null;

            if (tagListeners != null)
            {
                tagListeners.clear();
                tagListeners = null;
            }
            if (barcodeListeners != null)
            {
                barcodeListeners.clear();
                barcodeListeners = null;
            }
            if (readerResetListeners != null)
            {
                readerResetListeners.clear();
                readerResetListeners = null;
            }
            if (batteryListeners != null)
            {
                batteryListeners.clear();
                batteryListeners = null;
            }
            if (thermalListeners != null)
            {
                thermalListeners.clear();
                thermalListeners = null;
            }
            if (radioListeners != null)
            {
                radioListeners.clear();
                radioListeners = null;
            }
            if (triggerListeners != null)
            {
                triggerListeners.clear();
                triggerListeners = null;
            }
            if (triggerActionListeners != null)
            {
                triggerActionListeners.clear();
                triggerActionListeners = null;
            }
            if (triggerStateListeners != null)
            {
                triggerStateListeners.clear();
                triggerStateListeners = null;
            }
            if (connectionStateListeners != null)
            {
                connectionStateListeners.clear();
                connectionStateListeners = null;
            }
            if (antFaultListeners != null)
            {
                antFaultListeners.clear();
                antFaultListeners = null;
            }
            if (nxpAlarmListeners != null)
            {
                nxpAlarmListeners.clear();
                nxpAlarmListeners = null;
            }
            if (rfPowerErrorListeners != null)
            {
                rfPowerErrorListeners.clear();
                rfPowerErrorListeners = null;
            }

        }
        catch(BasicReaderException xx)
        {
            xx.printStackTrace();
        }
    }

    /**
     * Synchronous, write back tag fields.

     Performs a synchronous, write back operation of modified tag fields. The modified fields
     of each modified tag in this reader's tags array are written to the reader.

     @return TRUE if the tag update was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean update()
            throws BRIParserException, BasicReaderException {
        // Requires a prior read that stored a schema; without tags or schema names it returns
        // false and sends nothing. Only dirty tags are written, with one WRITE per tag.
        boolean fRet = true;

        //Sanity check
        if ((tags == null) || (m_sSchemaFields == null))
            return false;

        m_fStartContinuousRead = false;

        // Each modified tag is written with a WHERE clause on its tag ID.
        // Fields not in the read schema are ignored.
        String  IDField = getTagIDKeyword();

        // Field i of each tag is written under schema name i. Fields beyond the shorter of the
        // tag's field count and the schema length are never written, even when dirty.
        int iFieldCount = m_sSchemaFields.length;

        // Write each modified tag
        for (int iIndex = 0; iIndex < tags.length; iIndex++)
        {
            if (tags[iIndex].isDirty())
            {
                int iDirtyFields = tags[iIndex].tagFields.getItemCount();
                TagField[] fields = tags[iIndex].tagFields.getFieldArray();
                boolean fAddFieldSep = false;
                StringBuffer writeCommandBuf = new StringBuffer(100);

                writeCommandBuf.append(BRI_WRITE_COMMAND_STR);
                writeCommandBuf.append(BRI_SPACE_STR);

                //Add fields. Ignore fields not in m_sSchemaFields
                for (int iIndex2 = 0; (iIndex2 < iDirtyFields) && (iIndex2 < iFieldCount); iIndex2++)
                {
                    if (fields[iIndex2].isDirty())
                    {
                        if (fAddFieldSep)
                        {
                            writeCommandBuf.append(BRI_WRITE_FIELD_SEPARATOR);
                        }
                        else
                        {
                            fAddFieldSep = true;
                        }
                        // Schema names that start with the string field keyword, in any case, get
                        // their value wrapped in double quotes. Example with dirty fields A and a
                        // string field S: WRITE A=5,S="ab" followed by the where clause.
                        boolean fStringField = m_sSchemaFields[iIndex2].toUpperCase().startsWith(BRI_STRING_FIELD_KEYWORD);

                        writeCommandBuf.append(m_sSchemaFields[iIndex2]);
                        writeCommandBuf.append(BRI_EQUAL_STR);
                        if (fStringField)
                        {
                            writeCommandBuf.append('"');
                        }
                        writeCommandBuf.append(fields[iIndex2].getDataString());
                        if (fStringField)
                        {
                            writeCommandBuf.append('"');
                        }
                    }
                }

                //Add the match field, AKA Tag.ID
                writeCommandBuf.append(BRI_SPACE_STR).append(BRI_WHERE_KEYWORD_STR).append(BRI_SPACE_STR).append(IDField);
                // The tag key selects the tag. The keyword is TagID or EPCID, depending on the tag
                // types in attributes.
                writeCommandBuf.append(BRI_EQUAL_STR).append(new String(tags[iIndex].getTagKey()));

                String command = writeCommandBuf.toString();
                byte[] response = m_BasicBRIReader.execute(command).getBytes();
                // fTmp is computed before the AND, so one failed tag does not stop the remaining
                // tags from being written. The result is true only if every dirty tag succeeded,
                // and it is true when no tag is dirty.
                boolean fTmp = BRIParser.setWriteStatus(tags[iIndex], response, FIELD_SEPARATOR);

                fRet = fRet && fTmp;
            }
        }

        return fRet;
    }

    /**
     * Synchronous, write tag fields.

     Performs a synchronous, write operation of tag data field(s). This function will write to all tags
     specified by the matchData. The written tags are added to writtenTags.

     @param matchData Matching criteria used to decide to which tags to write.
     @param fields    Fields to write
     @return TRUE if the tag write was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean write( String matchData, String fields, ArrayList<Tag> writtenTags )
            throws BRIParserException, BasicReaderException {


        return write(matchData, fields, null, writtenTags);
    }

    /**
     * Synchronous, write tag fields.

     Performs a synchronous, write operation of tag data field(s). This function will write to all tags
     specified by the matchData. The written tags are added to writtenTags.

     @param matchData Matching criteria used to decide to which tags to write.
     @param fields    Fields to write
     @param tagType   Type of tag to write
     @return TRUE if the tag write was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean write( String matchData, String fields, String tagType, ArrayList<Tag> writtenTags )
            throws BRIParserException, BasicReaderException {

        boolean fRet;
        byte[] response;
        int tagTypeLen = 0;
        int lnIndex = 0;
        double dBRIVersion = getBRIVersion();

        // fields must be a non-empty assignment list. It is sent as given, without validation or
        // upper-casing.
        if ( fields == null || fields.length() == 0)
            throw new IllegalArgumentException("The dataFields parameter is null or empty");

        StringBuffer writeCommandBuf = new StringBuffer(256);

        // If the tag type string is not null then it will be used in the command
        if (tagType != null)
        {
            tagTypeLen = tagType.length();
        }

        // Version 3 order is fields, then TAGTYPE=type, then the where clause with matchData.
        // Example: fields "A=1", tagType "G2" and matchData "B=2" give WRITE A=1 TAGTYPE=G2, then
        // the where keyword and B=2. On version 2 the tag type moves into the where clause, ANDed
        // after matchData when both are given.
        writeCommandBuf.append(BRI_WRITE_COMMAND_STR);		//WRITE
        writeCommandBuf.append(BRI_SPACE_STR);
        writeCommandBuf.append(fields);						//FirstField=SomeData,SecondField=MoreData,ThirdField="Some String Data"

        // If the tag type string is present then will be added to the command
        if (tagTypeLen > 0) {
            // If version three or newer then the tag type will be added differently then on version 2
            if (dBRIVersion >= 3.0) {
                // Add the tag type keyword
                writeCommandBuf.append(BRI_SPACE_STR);
                writeCommandBuf.append(BRI_TAGTYPE_KEYWORD_STR);
                writeCommandBuf.append(BRI_EQUAL_STR);
                writeCommandBuf.append(tagType);
            }
            else {
                // If there is a filter used then the tag filter is added later
                if ((matchData == null) || (matchData.length() == 0)) {
                    // The tag type is added as a where clause on version 2
                    writeCommandBuf.append(BRI_SPACE_STR);
                    writeCommandBuf.append(BRI_WHERE_KEYWORD_STR);
                    writeCommandBuf.append(BRI_SPACE_STR);
                    writeCommandBuf.append(BRI_TAGTYPE_KEYWORD_STR);
                    writeCommandBuf.append(BRI_EQUAL_STR);
                    writeCommandBuf.append(tagType);
                }
            }
        }
        // If there is a filter string then it will be added to the command
        if ((matchData != null) && (matchData.length() > 0))
        {
            // Add the AND logical operator
            if ((tagTypeLen > 0) && (dBRIVersion < 3.0)) {
                // The filter string is added as a where clause
                writeCommandBuf.append(BRI_SPACE_STR);
                writeCommandBuf.append(BRI_WHERE_KEYWORD_STR);
                writeCommandBuf.append(BRI_SPACE_STR);
                writeCommandBuf.append(matchData);
                writeCommandBuf.append(BRI_SPACE_STR);
                writeCommandBuf.append(BRI_AND_OPERATOR_STR);
                writeCommandBuf.append(BRI_SPACE_STR);
                writeCommandBuf.append(BRI_TAGTYPE_KEYWORD_STR);
                writeCommandBuf.append(BRI_EQUAL_STR);
                writeCommandBuf.append(tagType);
            }
            else {
                // The filter string is added as a where clause
                writeCommandBuf.append(BRI_SPACE_STR);
                writeCommandBuf.append(BRI_WHERE_KEYWORD_STR);
                writeCommandBuf.append(BRI_SPACE_STR);
                writeCommandBuf.append(matchData);
            }
        }

        String command = writeCommandBuf.toString();
        response = m_BasicBRIReader.execute(command).getBytes();

        //Parse the command response
        Tag[] tagsTemp = BRIParser.getTags(response, FIELD_SEPARATOR);

        //Check the write status
        fRet = BRIParser.setWriteStatus(tagsTemp);
        // writtenTags is appended to, never cleared here, and only when the write status check
        // succeeds. The tags field is not touched.
        if (fRet && (writtenTags != null))
        {   //Populate the written tag data.
            for (lnIndex = 0; lnIndex < tagsTemp.length; lnIndex++)
                writtenTags.add(tagsTemp[lnIndex]);
        }

        return fRet;
    }


    /**
     * Synchronous, write EPC ID.

     Performs a synchronous, write operation of EPC ID. The new EPC ID is given in hex and
     must be at least 24 characters (12 bytes).

     @param currentEPCIDHex EPCID Hex string of tag to write.
     @param newEPCIDHex New EPC ID hex string that will be written.
     @param writtenTags List with the tag info for the tag that has been written.
     @return TRUE if the tag write was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean writeEPCID( String currentEPCIDHex, String newEPCIDHex, ArrayList<Tag> writtenTags )
            throws BRIParserException, BasicReaderException
    {
        boolean fRet;
        byte[] response;

        //Sanity checks
        if (newEPCIDHex == null)
            throw new IllegalArgumentException("The newEpcIdHex parameter is null");
        // Length is counted in hex characters, so 24 characters are 12 bytes. The H prefix is
        // added below, so callers pass bare hex.
        if (newEPCIDHex.length() < 24)
            throw new IllegalArgumentException("The newEpcIdHex parameter is less than minimal length 24");

        // Unlike write(), the list is emptied first, so it stays empty when the write fails.
        if (writtenTags != null)
            writtenTags.clear();


        StringBuffer writeCommandBuf = new StringBuffer(256);

        writeCommandBuf.append(BRI_WRITE_COMMAND_STR);		    		//WRITE
        writeCommandBuf.append(BRI_SPACE_STR).append(BRI_EPCID_KEYWORD_STR);  //EPCID
        writeCommandBuf.append(BRI_EQUAL_STR).append(BRI_HEX_PREFIX_STR).append(newEPCIDHex);
        // With a null currentEPCIDHex, no where clause is added and the write is not limited to
        // one EPC ID.
        if (currentEPCIDHex != null)
        {
            writeCommandBuf.append(BRI_SPACE_STR).append(BRI_WHERE_KEYWORD_STR);
            writeCommandBuf.append(BRI_SPACE_STR).append(BRI_EPCID_KEYWORD_STR);
            writeCommandBuf.append(BRI_EQUAL_STR).append(BRI_HEX_PREFIX_STR).append(currentEPCIDHex);
        }

        String command = writeCommandBuf.toString();
        response = m_BasicBRIReader.execute(command).getBytes();

        //Parse the command response
        Tag[] tagsTemp = BRIParser.getTags(response, FIELD_SEPARATOR);

        //Check the write status
        fRet = BRIParser.setWriteStatus(tagsTemp);
        if (fRet && (writtenTags != null))
        {   //Populate the written tag data.
            for (int lnIndex = 0; lnIndex < tagsTemp.length; lnIndex++)
                writtenTags.add(tagsTemp[lnIndex]);
        }

        return fRet;
    }

    /**
     * Asynchronous, start tag read operation.

     Starts an asynchronous, continuous tag read operation using the default tag fields.
     With event reporting, a tag event is generated for read tags. Use the TagEventListener to interrogate the event.

     @param reportOption Tag reporting option, see TagReportOptions.
     @return TRUE if the read command was accepted else FALSE
     @throws Exception On error
     */
    public synchronized boolean startReadingTags(int reportOption)
            throws BRIParserException, BasicReaderException
    {
        //Use the default field schema
        return startReadingTags((String)null, m_sDefaultFieldSchema, reportOption, null);
    }

    /**
     * Asynchronous, start tag read operation.

     Starts an asynchronous, continuous tag read operation using the default tag fields.
     With event reporting, a tag event is generated for read tags. Use the TagEventListener to interrogate the event.

     @param reportOption Tag reporting option, see TagReportOptions.
     @return TRUE if the read command was accepted else FALSE
     @throws Exception On error
     */
    public synchronized boolean startReadingTags(byte[] bluetooth_device_address, int reportOption)
            throws BRIParserException, BasicReaderException
    {
        //Use the default field schema
        return startReadingTags(bluetooth_device_address,(String)null, m_sDefaultFieldSchema, reportOption, null);
    }


    /**
     * Asynchronous, start tag read operation.

     Starts an asynchronous, continuous tag read operation using the default tag fields.
     The filter param is used to specify the tags to read.
     With event reporting, a tag event is generated for read tags. Use the TagEventListener to interrogate the event.

     @param reportOption Tag reporting option, see TagReportOptions.
     @return TRUE if the read command was accepted else FALSE
     @throws Exception On error
     */
    public synchronized boolean startReadingTags(byte[] bluetooth_device_address,String filter, int reportOption)
            throws BRIParserException, BasicReaderException
    {
        //Use the default field schema
        return startReadingTags(bluetooth_device_address, filter, m_sDefaultFieldSchema, reportOption, null);
    }
    /**
     * Asynchronous, start tag read operation.

     Starts an asynchronous, continuous tag read operation using the default tag fields.
     The filter param is used to specify the tags to read.
     With event reporting, a tag event is generated for read tags. Use the TagEventListener to interrogate the event.

     @param filter Match Data specifying the qualifier for tags to read (for example: "EPCID=H012345" to indicate EPC ID value of 0x012345)
     @param reportOption Tag reporting option, see TagReportOptions.
     @return TRUE if the read command was accepted else FALSE
     @throws Exception On error
     */
    public synchronized boolean  startReadingTags(String filter, int reportOption)
            throws BRIParserException, BasicReaderException
    {
        //Use the default field schema
        return startReadingTags(filter, m_sDefaultFieldSchema, reportOption, null);
    }

    /**
     * Asynchronous, start tag read operation.

     Starts an asynchronous, continuous tag read operation.
     The filter param is used to specify the tags to read.
     With event reporting, a tag event is generated for read tags. Use the TagEventListener to interrogate the event.

     @param filter Match Data specifying the qualifier for tags to read (for example: "EPCID=H012345" to indicate EPC ID value of 0x012345)
     @param fields    Field schema for each tag
     @param reportOption Tag reporting option, see TagReportOptions.
     @return TRUE if the read command was accepted else FALSE
     @throws Exception On error
     */
    public synchronized boolean  startReadingTags(byte[] bluetooth_device_address,String filter, String fields, int reportOption)
            throws BRIParserException, BasicReaderException
    {
        return startReadingTags(bluetooth_device_address, filter, fields, reportOption, null);
    }


    /**
     * Asynchronous, start tag read operation.

     Starts an asynchronous, continuous tag read operation.
     The filter param is used to specify the tags to read.
     With event reporting, a tag event is generated for read tags. Use the TagEventListener to interrogate the event.

     @param filter Match Data specifying the qualifier for tags to read (for example: "EPCID=H012345" to indicate EPC ID value of 0x012345)
     @param fields    Field schema for each tag
     @param reportOption Tag reporting option, see TagReportOptions.
     @return TRUE if the read command was accepted else FALSE
     @throws Exception On error
     */
    public synchronized boolean  startReadingTags(String filter, String fields, int reportOption)
            throws BRIParserException, BasicReaderException
    {
        return startReadingTags(filter, fields, reportOption, null);
    }
    /**
     * Asynchronous, start tag read operation.

     Starts an asynchronous, continuous tag read operation.
     The filter param is used to specify the tags to read.
     With event reporting, a tag event is generated for read tags. Use the TagEventListener to interrogate the event.

     @param filter Match Data specifying the qualifier for tags to read (for example: "EPCID=H012345" to indicate EPC ID value of 0x012345)
     @param fields    Field schema for each tag
     @param reportOption Tag reporting option, see TagReportOptions.
     @param tagType   Type of tag
     @return TRUE if the read command was accepted else FALSE
     @throws Exception On error
     */
    public synchronized boolean  startReadingTags(byte[] bluetooth_device_address,String filter, String fields, int reportOption, String tagType)
            throws BRIParserException, BasicReaderException
    {
        byte[]  bCommand;
        boolean fRet = false;

        // The option is checked before any state changes, so an invalid value leaves the schema,
        // the continuous-read flag and the sync flag untouched.
        if ((reportOption != TagReportOptions.EVENT) &&
                (reportOption != TagReportOptions.POLL) &&
                (reportOption != TagReportOptions.EVENTALL))
            throw new IllegalArgumentException("Invalid tag reporting option");

        // POLL leaves the sync flag as it is; pollTags sets it for each poll.
        if(( reportOption == TagReportOptions.EVENT )||(reportOption == TagReportOptions.EVENTALL)) {
            mbriBtConnection.SetSyncFlag(false);
        }


        m_sDefaultFieldSchema = fields;              //Store the field schema to user for parsing in PollTag and Stop commands.
        m_iTagReportOption = reportOption;
        // Set before the command is built and sent, so it stays true if filter validation throws
        // or the reader rejects the command, and pollTags will still run.
        m_fStartContinuousRead = true;

        //Create the read command
        bCommand = createReadCommand(filter, fields, reportOption, tagType);

        //Send the command
        fRet = BRIParser.isOK(m_BasicBRIReader.execute(bluetooth_device_address,new String(bCommand)).getBytes());

        return fRet;
    }



    /**
     * Asynchronous, start tag read operation.

     Starts an asynchronous, continuous tag read operation.
     The filter param is used to specify the tags to read.
     With event reporting, a tag event is generated for read tags. Use the TagEventListener to interrogate the event.

     @param filter Match Data specifying the qualifier for tags to read (for example: "EPCID=H012345" to indicate EPC ID value of 0x012345)
     @param fields    Field schema for each tag
     @param reportOption Tag reporting option, see TagReportOptions.
     @param tagType   Type of tag
     @return TRUE if the read command was accepted else FALSE
     @throws Exception On error
     */
    public synchronized boolean startReadingTags(String filter, String fields, int reportOption, String tagType)
            throws BRIParserException, BasicReaderException
    {
        byte[]  bCommand;
        boolean fRet = false;

        if ((reportOption != TagReportOptions.EVENT) &&
                (reportOption != TagReportOptions.POLL) &&
                (reportOption != TagReportOptions.EVENTALL))
            throw new IllegalArgumentException("Invalid tag reporting option");

        if(( reportOption == TagReportOptions.EVENT )||(reportOption == TagReportOptions.EVENTALL)) {
            brideviceBTConnection.SetSyncFlag(false);
        }


        m_sDefaultFieldSchema = fields;              //Store the field schema to user for parsing in PollTag and Stop commands.
        m_iTagReportOption = reportOption;
        m_fStartContinuousRead = true;

        //Create the read command
        bCommand = createReadCommand(filter, fields, reportOption, tagType);

        //Send the command
        fRet = BRIParser.isOK(m_BasicBRIReader.execute(new String(bCommand)).getBytes());

        return fRet;
    }
    /**
     * Synchronous tag poll.

     Returns the polled tags after an asynchronous call to startReadingTags with reportOption set to POLL. In order
     to use this method, The startReadingTags() must have been previously called with a reportOption
     set to POLL and have successfully started. Populates the tags array only. The reader field schema
     used will be the one specified in the startReadingTags() call.

     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean pollTags(byte[] bluetooth_device_address)
            throws BRIParserException, BRIReaderException
    {
        // Throws BRIReaderException(-10) before touching the connection unless startReadingTags
        // has run since the last read, update or stop.
        byte[]  bResponse = new byte[10000];

        //startReadingTags has to be called first
        if (!m_fStartContinuousRead)
            throw new BRIReaderException(-10);
        // The sync flag is set here and left set after the poll; stopReadingTags clears it.
        mbriBtConnection.SetSyncFlag(true);

        ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
        byte[] completedcommand;
        try {
            outputstream.write(new byte[] {22, 66});
            // Uses the same two-byte prefix and EOF framing as read.
            outputstream.write(BRI_READ_POLL_STR.getBytes());
            outputstream.write(BRIConstants.EOF);
            completedcommand = outputstream.toByteArray();

            //Send the command
            if (ReturnCode.Success != mbriBtConnection.sendRawData(new String(bluetooth_device_address),completedcommand, bResponse))
                return false;

            return populateTags(bResponse);
        }catch(IOException e){
            return(false);

        }
    }

    /**
     * Synchronous tag poll.

     Returns the polled tags after an asynchronous call to startReadingTags with reportOption set to POLL. In order
     to use this method, The startReadingTags() must have been previously called with a reportOption
     set to POLL and have successfully started. Populates the tags array only. The reader field schema
     used will be the one specified in the startReadingTags() call.

     @return TRUE if the tag read was successful else FALSE
     @throws Exception On error
     */
    public synchronized boolean pollTags()
            throws BRIParserException, BRIReaderException
    {
        byte[]  bResponse = new byte[10000];

        //startReadingTags has to be called first
        if (!m_fStartContinuousRead)
            throw new BRIReaderException(-10);
        brideviceBTConnection.SetSyncFlag(true);

        ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
        byte[] completedcommand;
        try {
            outputstream.write(new byte[] {22, 66});
            outputstream.write(BRI_READ_POLL_STR.getBytes());
            outputstream.write(BRIConstants.EOF);
            completedcommand = outputstream.toByteArray();

            //Send the command
            if (ReturnCode.Success != brideviceBTConnection.sendRawData(completedcommand, bResponse))
                return false;

            return populateTags(bResponse);
        }catch(IOException e){
            return(false);

        }
    }


    /**
     * Stops tag reading. Cancels asynchronous tag reads. Used  with startReadingTags call.

     @throws Exception On error
     */
    public synchronized void stopReadingTags()
            throws BasicReaderException
    {
        // If execute throws, the continuous-read flag and the sync flag keep their values.
        m_BasicBRIReader.execute(BRI_READ_STOP_STR);
        m_fStartContinuousRead = false;
        brideviceBTConnection.SetSyncFlag(false);
        return;
    }

    /**
     * Stops tag reading. Cancels asynchronous tag reads. Used  with startReadingTags call.

     @throws Exception On error
     */
    public synchronized void stopReadingTags(byte[] bluetooth_device_address)
            throws BasicReaderException
    {
        m_BasicBRIReader.execute(bluetooth_device_address,BRI_READ_STOP_STR);
        m_fStartContinuousRead = false;
        mbriBtConnection.SetSyncFlag(false);

        return;
    }
    /**
     * Enables/disables auto reporting of read triggers when reading with HR_Mode enabled.

     @param poll TRUE if the reporting shall be done, else FALSE
     */
    public void setAutoPollTriggerEvents(boolean poll ) throws BasicReaderException
    {
        m_BasicBRIReader.setAutoPollTriggerEvents(poll);
    }

    /**
     * Set trigger to indicate when to take action or report an event based on state transitions.
     * @param trig_obj - GPITrigger object containing trigger information
     * @return TRUE - set was successful, FALSE if not.
     */
    public boolean setGPITrigger(GPITrigger trig_obj ) throws BasicReaderException
    {
        boolean fRet = false;
        // The command text is trig_obj.toString(), and the result is BRIParser.isOK on the reply.
        byte[] bResponse = m_BasicBRIReader.execute(trig_obj.toString()).getBytes();
        fRet = BRIParser.isOK(bResponse);

        return fRet;
    }

    /**
     * remove a GPI trigger previously configured.
     * @param trig_obj - GPITrigger object containing trigger information
     * @return TRUE - delete was successful, FALSE if not.
     * @throws BasicReaderException
     */
    public boolean deleteGPITrigger(GPITrigger trig_obj) throws BasicReaderException
    {
        boolean fRet = false;
        byte[] bResponse = m_BasicBRIReader.execute(trig_obj.getDeleteTriggerCommand()).getBytes();
        fRet = BRIParser.isOK(bResponse);
        return fRet;
    }

    /**
     * Checks the tags and returns if there was an error in the tag reader operation.

     @return TRUE if any tag in the tag array has an error else FALSE
     */
    public boolean isTagError()
    {
        boolean fRet = false;
        // Returns false when tags is null or empty, and stops at the first tag with an error.
        int lnTagCount = getTagCount();

        for (int lnIndex = 0; lnIndex < lnTagCount; lnIndex++)
        {
            if (tags[lnIndex].isError())
            {
                fRet = true;
                break;
            }
        }

        return fRet;
    }
    /**
     * Default command timeout (milliseconds). After sending a command to the reader, this timout is used
     to indicate how long to wait for a response from the reader.
     */
    public int  getDefaultResponseTimeout()
    {
        // Delegates to BasicBRIReader, so it throws NullPointerException after dispose.
        return m_BasicBRIReader.getDefaultResponseTimeout();

    }
    /**
     * Default command timeout (milliseconds). After sending a command to the reader, this timout is used
     to indicate how long to wait for a response from the reader.

     @param iTimeout Desired timeout in milliseconds
     */
    public void setDefaultResponseTimeout(int iTimeout)
    {
        m_BasicBRIReader.setDefaultResponseTimeout(iTimeout);
    }
}
