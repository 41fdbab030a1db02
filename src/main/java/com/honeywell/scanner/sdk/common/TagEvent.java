package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * This class is used when a tag event occurs.
 */
public class TagEvent extends EventObject {

    private Tag         m_Tag             = null;
    private byte[]      m_RawTagData      = null;
    
    
    public TagEvent(Object _source) {
        super(_source);
    }
    
    
    /**
     * Returns an object representing the tag that was involved in the event (if any).
     * 
     * @return the tag, or {@code null} if no tag is involved.
     */
    public Tag getTag() {
        return m_Tag;
    }
    
    
    /**
     * Returns the raw tag data, as read from the scanner.
     * 
     * @return the tag data as a byte array, or {@code null} if no tag data is available.
     */
    public byte[] getTagData() {
        return m_RawTagData;
    }
    
    
    /**
     * Returns the raw tag data as a string.
     * 
     * @return the tag data converted to a String.
     */
    public String getTagDataString() {
        // Uses the platform default charset and throws NullPointerException if no tag data has
        // been set.
        return new String(m_RawTagData);
    }


    /** 
     * Sets the tag data.
     * 
     * @param _data the data.
     * 
     * @param  _length the data length.
     */
    void setTagData(byte[] _data,int _length) {
        // Only the first _length bytes are copied, so the caller may reuse its buffer afterwards.
        // _length must not exceed _data.length.
        m_RawTagData = new byte[_length];
        System.arraycopy(_data, 0, m_RawTagData, 0, _length);
        
        // Cleared first so that a parse failure leaves no tag from earlier data.
        m_Tag = null;
        try {
            m_Tag = BRIParser.getTag(m_RawTagData,BRIReader.FIELD_SEPARATOR);
        }
        catch(BRIParserException e) {
            // Any data problem will just leave tag as null
        }
    }
    
}
