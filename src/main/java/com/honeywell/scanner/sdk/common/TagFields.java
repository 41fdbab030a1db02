package com.honeywell.scanner.sdk.common;

/**
 * Represents a collection of tag fields.
 */
public class TagFields {

    private TagField[] m_FieldArray = null;
    
    
    public TagFields() {
    }
    
    
    /**
     * Constructor that takes in a array of TagField objects.
     *  
     * @param _fieldArray the array of TagField objects.
     */
    public TagFields(TagField[] _fieldArray) {
        // The array is kept by reference, not copied.
        this.m_FieldArray = _fieldArray;
    }
    

    /**
     * Gets the tag field object, based on the index specified.
     * 
     * @param _index the zero-based index of the field to be returned
     * 
     * @return the {@link TagField} object
     */
    public TagField getField(int _index) {
        // An out-of-range index or a missing array gives null instead of throwing.
        return(m_FieldArray == null || _index < 0 || _index >= m_FieldArray.length ) ? null : m_FieldArray[_index];
    }
    
    
    /** 
     * Returns the number of items in the tag fields
     * 
     * @return the number of items in the tag fields
     */
    public int getItemCount() {
        return m_FieldArray != null ? m_FieldArray.length : 0;
    }
    
    
    /**
     * Returns the array of {@link TagField} objects.
     * 
     * @return tag field array
     */
    public TagField[] getFieldArray() {
        return m_FieldArray;
    }
    
    
    /**
     * Sets the tag field.
     * 
     * @param _fields array of TagField objects to be set
     */
    public void setFields(TagField[] _fields) {
        m_FieldArray = _fields;
    }
    
    
    /**
     * Returns true if any fields have been updated via setData()
     * 
     * @return {@code true} indicating tag field(s) have unwritten data.
     */
    boolean isDirty() {
        // A missing array counts as not dirty.
        if ( m_FieldArray != null ) {
            for ( int i = 0 ; i < m_FieldArray.length ; ++i ) {
                // Every element must be non-null, or this throws NullPointerException. Returns on
                // the first dirty field found.
                if ( m_FieldArray[i].isDirty() )
                    return true;
            }
        }
        return false;
    }
}
