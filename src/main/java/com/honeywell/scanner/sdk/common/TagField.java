package com.honeywell.scanner.sdk.common;

/**
 * Class that represents a tag field and handles field conversion.
 * 
 * < b > Example 1 < /b >: Creating a TagField, where "SomeData" is a String
 * object or its constants.
 * 
 * < div style="padding-left:25px">
 * < code >
 * TagField field = new TagField("SomeData".getBytes());
 * </ code >
 * </ div >
 * < b> Example 2 </ b>: For a particular TagField, set the data to
 * "SomeValue".
 * 
 * < div style="padding-left:25px">
 * < code >
 * field.setData("SomeValue".getBytes());
 * </ code >
 * </div >
 * 
 */
public class TagField {
    /**
     * Data field status indicating operating completed successfully
     */
    public static final int STATUS_OK				= 0;
    
    /**
     * Data field status indicating read error
     */
    public static final int STATUS_READ_ERROR		= 1;
    
    /**
     * Data field status indicating write error. Note write error could occur
     * while writing to multiple fields, but only the failed fields will report
     * the write error.
     */
    public static final int STATUS_WRITE_ERROR		= 2;
    
    /**
     * Data field status indicating privilege error {ex. security error or wrong
     * access password).
     */
    public static final int STATUS_PRIVILEGE_ERROR	= 3;
    
    /**
     * Data field status indicating unknown error occurred during operation.
     */
    public static final int STATUS_UNKNOWN			= 4;
    
    /**
     * Error code for Authentication Digest error. This error occurs when
     * authentication digest does not match with the digest shown in the tag.
     */
    public static final int STATUS_AD_ERROR			= 5;
    
    /**
     * Error code for Protocol Control error. This error occurs when one of the
     * protocol control bits is invalid, or multiple users are using the scanner
     * and PC protocol layer is not available.
     */
    public static final int STATUS_PC_ERROR			= 6;
    
    /**
     * Error code for Memory Overrun error. This error occurs generally when a
     * two or more tag fields are higher than 16 bytes. It occurs also when the
     * offset is specified incorrectly (at byte boundary instead of word
     * boundary), or the data length is not a multiple of words.
     */
    public static final int STATUS_MEMOVRN_ERROR		= 7;
    
    /**
     * Error code for Power Reset error. This error occurs when default
     * parameters are applied to the field. This is due to losing power while
     * written to the tag.
     */
    public static final int STATUS_POWER_ERROR			= 8;
    
    
    /**
     * Largest value that fits in 1 to 4 bytes, indexed by size minus one. For example, size 2
     * allows up to 0xFFFF, which is 65535.
     */
    private final static long[] MAX_INT_DATA_VALUES = {0xFFL, 0xFFFFL, 0xFFFFFFL, 0xFFFFFFFFL};
    
    
    byte[]  fieldData;
    int     status              = 0;
    private boolean     m_fDirty;
    
    
    /**
     * Constructor
     * 
     * @param _data
     *            the set tag field data.
     */
    public TagField(byte[] _data) {
        // The array is kept by reference, so later changes made by the caller show up in this
        // field.
        fieldData = _data;
        // The public constructor always marks new data as pending a write.
        m_fDirty = true;
    }
    
    
    /**
     * Array Constructor
     * 
     * @param _data
     *            the set tag field data.
     * 
     * @param _dirty
     *            flag indicating if the field data is dirty.
     */
    TagField(byte[] _data, boolean _dirty) {
        // Lets package code create a field whose data is not marked as pending a write.
        fieldData = _data;
        m_fDirty = _dirty;
    }

    
    /**
     * Gets the tag field data in a byte array.
     * 
     * @return the get tag field data.
     */
    public byte[] getData() {
        return fieldData;
    }
    
    
    /**
     * Get the tag field data as a string.
     * 
     * @return tag field data as a string.
     */
    public String getDataString() {
        return new String(fieldData);
    }
    
    
    /**
     * Gets the tag field data as an integer. Data with a leading H is parsed as hex.
     * 
     * @return the tag field data as an integer.
     */
    public int getDataInt() {
        String s = getDataString();
        // A leading H selects hex, so "H1F" gives 31. Bad text throws NumberFormatException, and
        // so does a value above the int range, such as "HFFFFFFFF".
        if ( s.startsWith("H"))         
            return Integer.parseInt(s.substring(1),16);
        return Integer.parseInt(s);
    }
    
        
    /**
     * Gets the tag field data as a long value. Data with a leading H is parsed as hex.
     * 
     * @return get the data as a long.
     */
    public long getDataLong() {
        String s = getDataString();
        if ( s.startsWith("H"))         
            return Long.parseLong(s.substring(1),16);
        return Long.parseLong(s);
    }
    
    
    /** 
     * Gets the tag field operation status.
     * 
     * @return the tag field operation status.
     */
    public int getStatus() {
        return status;
    }
    
    
    /**
     * Returns {@code true} if data has been set in the tag field.
     * 
     * @return {@code true} if the data has beem updated, {@code false} otherwise.
     */
    public boolean isDirty() {
        return m_fDirty;
    }

    
    /**
     * Sets data has been set in the tag field.
     * 
     * @param _dirty flag indicating if data has been set.
     */
    public void setDirty(boolean _dirty) {
        m_fDirty = _dirty;
    }
    
    
    /**
     * Sets the tag field data to write and marks the field dirty.
     *  
     * @param _data the tag field data to write.
     */
    public void setData(byte[] _data) {
        fieldData = _data;
        m_fDirty = true;
    }
    
    
    /**
     * Sets the tag field data as string to write.
     *  
     * @param _stringData the tag field data as a string to write 
     */
    public void setData(String _stringData) {
        setData(_stringData.getBytes());
    }
    
    
    /**
     * Sets the tag field data with string of specified length to write. The data string 
     * will be left justified and padded on the right with _pad character. 
     * If the string is longer than the specified length, the string will be 
     * truncated to the specified length.
     * 
     * @param _stringData the tag field data as a string.
     * @param _pad pad character for padding.
     * @param _size the number of characters string data to be left justified and padded.
     */
    public void setData(String _stringData,byte _pad,int _size) {
        // Create byte array of the specified length
        byte[] newData = new byte[_size];
        
        // Copy scanner data into newData array
        byte[] startData = _stringData.getBytes();
        int startDataLen = startData.length;
        // padLen of zero or less means an exact fit or truncation. The length counts bytes from
        // getBytes, not characters.
        int padLen = _size - startDataLen;
        
        // For example, "AB" with size 4 and pad '0' gives "AB00", while "ABCDEF" with size 4 gives
        // "ABCD".
        if ( padLen > 0 ) {
            System.arraycopy(startData, 0, newData, 0, startDataLen);
            for ( int i = 0 ; i < padLen ; ++i )
                newData[startDataLen+i] = _pad;
        } else {
            System.arraycopy(startData, 0, newData, 0, _size);
        }   
        setData(newData);
    }
    
    
    /**
     * Sets the tag field data as a hex digit string with a leading H.
     * 
     * @param _data the tag field data in a long
     * @param _length the number of data bytes; the string holds two hex digits per byte after the leading H
     * @return {@code true} if bytes was set, {@code false} otherwise. 
     */
    public boolean setDataHex(long _data,int _length) {
        
        boolean fSet = false;
        // Two hex digits per byte plus the leading H. For example, data 0x1F with length 2 gives
        // "H001F".
        byte[] newData = new byte[_length*2+1];
        byte[] hexData = Long.toHexString(_data).getBytes();
        // A negative padLen means the value needs more digits than _length allows. Nothing is set
        // and false is returned.
        int padLen = 2 * _length - hexData.length;
        
        // Negative values are rejected, since toHexString would give their 16-digit two's
        // complement form.
        if ( _data >= 0 && _length > 0 ) {
            if ( padLen > 0 ) {
            newData[0] = 'H';
            for ( int i = 1 ; i <= padLen ; ++i)
                newData[i] = '0';
            System.arraycopy(hexData, 0, newData, padLen+1, hexData.length);
            fSet = true;
            } else if ( padLen == 0 ) {
            	newData[0] = 'H';
                System.arraycopy(hexData, 0, newData, 1, hexData.length);
                fSet = true;
            }
            if ( fSet )
                setData(newData);
        }
        return fSet;
    }
    
    /**
     * Sets the tag field data as a decimal integer string.
     * 
     * @param _data the field data as a long value
     * 
     * @param _size the number of bytes used for the data.
     * 
     * @return {@code true} if tag field data was set. {@code false}, otherwise.
     */
    public boolean setDataInt(long _data,int _size) {
        
        // Size must be 1 to 4 and the value non-negative. The value is stored as decimal text, so
        // size only caps the range. For example, 300 fails with size 1 (above 255) but sets "300"
        // with size 2.
        if ( _size > 0 && _size <= MAX_INT_DATA_VALUES.length && _data >= 0 ) {
            if ( _data <= MAX_INT_DATA_VALUES[_size-1]   ) {
                setData(Long.toString(_data).getBytes());
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * Returns the string representation of TagField.
     * 
     * @return the string representation of TagField.
     */
    public String toString() {
        // Same text as getDataString, and it throws NullPointerException when the data is null.
        return new String(fieldData);
    }
    
    
    /** 
     *  Sets the TagField status.
     *  
     *  @param _status  the TagField status.
     */
    void setStatus(int _status) {
        status = _status;
    }
}
