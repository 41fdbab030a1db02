package com.honeywell.scanner.sdk.common;

/**
 * Implements generic BRI response parsing functionality.
 * <p>This class implements it's functionality through several static methods.
 */
public class BRIParser {

    /**
     * POLL keyword, not allowed in a field schema.
     */
    static final byte BRI_POLL_KEYWORD[] = {'P','O','L','L'};


    /**
     * Indicates that the output string contains EPCID attributes.
     */
    static final byte BRI_EPCID_KEYWORD[] = {'E','P','C','I','D'};

    /**
     * Indicates that some code or ID may follow.
     */
    static final byte BEGIN_PARENTHESIS[] = {'('};

    /**
     * Indicates the end string followed by the above start parenthesis.
     */
    static final byte END_PARENTHESIS[] = {')'};

    /**
     * Indicates filtering of data.
     */
    static final byte BRI_WHERE_PATTERN[] = {'W','H','E','R','E',' '};

    /**
     * Indicates the Center button on the reader is pressed.
     */
    static final byte BRI_CENTER_BUTTON_KEYWORD[] = {'C','E','N','T','E','R'};

    /**
     * Indicates the Left button on the reader is pressed.
     */
    static final byte BRI_LEFT_BUTTON_KEYWORD[] = {'L','E','F','T'};

    /**
     * Indicates the Right button on the reader is pressed.
     */
    static final byte BRI_RIGHT_BUTTON_KEYWORD[] = {'R','I','G','H','T'};

    /**
     * Indicates the Middle button on the reader is pressed.
     */
    static final byte BRI_MIDDLE_BUTTON_KEYWORD[] = {'M','I','D','D','L','E'};

    /**
     * Indicates that the host is disconnected.
     */
    static final byte BRI_DCE_DEVICE_DISCONNECTED_KEYWORD[] = {'D','I','S','C','O','N','N','E','C','T','E','D'};

    /**
     * Indicates that the host has started the connection process.
     */
    static final byte BRI_DCE_DEVICE_CONNECTING_KEYWORD[] = {'C','O','N','N','E','C','T','I','N','G'};

    /**
     * Indicates that the host has connected.
     */
    static final byte BRI_DCE_DEVICE_CONNECTED_KEYWORD[] = {'C','O','N','N','E','C','T','E','D'};

    /**
     * Indicates that the reader has a low battery.
     */
    static final byte BRI_LOW_BATTERY_KEYWORD[] = {'L','O','W'};

    /**
     * Indicates that the battery is fully charged.
     */
    static final byte BRI_CHARGED_BATTERY_KEYWORD[] = {'C','H','A','R','G','E','D'};

    /**
     * Indicates that the battery is operational.
     */
    static final byte BRI_OPERATIONAL_BATTERY_KEYWORD[] = {'O','P','E','R','A','T','I','O','N','A','L'};

    /**
     * Indicates that the device is over temperature.
     */
    static final byte BRI_OVER_TEMPERATURE_KEYWORD[] = {'O','V','E','R','T','E','M','P'};

    /**
     * Indicates that the device is within normal temperature range.
     */
    static final byte BRI_NORMAL_TEMPERATURE_KEYWORD[] = {'N','O','R','M','A','L'};

    /**
     * Indicates filtering of tags based on a tag type.
     */
    static final byte BRI_TAGTYPE_SELECT_KEYWORD[] = {'T','A','G','T','Y','P','E'};

    /**
     * Equals ('=') character.
     */
    static final byte BRI_EQUAL_KEYWORD[] = {'='};

    /**
     * Both '\r' and '\n' end a line. Only '\n' is counted when sizing line arrays.
     */
    private static final byte LINE_DELIMITERS[] = { '\r', '\n' };
    /**
     * These are compared against whole field values, never as prefixes of longer text.
     */
    private static final byte BRI_PCERR[] = { 'P', 'C', 'E', 'R', 'R' };
    private static final byte BRI_ADERR[] = { 'A', 'D', 'E', 'R', 'R' };
    private static final byte BRI_MEMOVRN_ERR[] = { 'M', 'E', 'M', 'O', 'V', 'R', 'N' };
    private static final byte BRI_PVERR[] = { 'P', 'V', 'E', 'R', 'R' };
    private static final byte BRI_PWERR[] = { 'P', 'W', 'E', 'R', 'R' };
    private static final byte BRI_DISPLAYERR[] = { 'D', 'I', 'S', 'P', 'L', 'A', 'Y', 'E', 'R', 'R' };

    /**
     * STOP keyword, not allowed in a field schema.
     */
    static final byte BRI_STOP_KEYWORD[] = {'S','T','O','P'};

    /**
     * Parses BRI value and returns attribute byte array.
     *
     * @param briOutput BRI output string.
     * @return Returns attribute value as a byte array.
     * @throws BRIParserException Thrown if the BRI command string is
     *  invalid.
     */
    public static byte[] getAttributeValue(byte briOutput[])
        throws BRIParserException {
        // The error checks run before parsing, so an error response gets its own code instead of
        // the generic code 1. The first matching check wins.
        if (isCommandError(briOutput))
            throw new BRIParserException(20);
        else if (isChecksumError(briOutput))
            throw new BRIParserException(22);
        else if (isDisplayError(briOutput))
            throw new BRIParserException(23);
        else if (isMemoryError(briOutput))
            throw new BRIParserException(21);

        byte[] retValue;
        int count = 0;
        int startIndex = 0;
        int endIndex = briOutput.length - 1;

        // Only the first '=' counts, so the value may itself contain '='.
        int equalCharIndex = searchChars(briOutput, startIndex, endIndex, BRIConstants.EQUAL_CHAR, true);
        if (equalCharIndex == -1)
            throw new BRIParserException(1);

        startIndex = equalCharIndex + 1;
        int eodIndex = searchChars(briOutput, startIndex, endIndex, LINE_DELIMITERS, true);
        if (eodIndex == -1)
            throw new BRIParserException(1);
        else {
            // The value excludes the line delimiter. For "X=12\r\n", '=' is at 1 and the delimiter
            // at 4, so the value is "12", count 2. A value without '\r' or '\n' after it throws
            // code 1.
            count = eodIndex - startIndex;
            retValue = new byte[count];
            System.arraycopy(briOutput, startIndex, retValue, 0, retValue.length);
        }

        return retValue;
    }

    /**
     * Parses BRI value and returns attribute the input buffer is updated with
     * the output string if string less than input buffer size.
     *
     * @param briOutput BRI output string.
     * @param briOutputBuffer BRI output buffer.
     * @return number of bytes copied to the buffer.
     * @throws BRIParserException Thrown if the BRI command string is
     *  invalid or the buffer is too small.
     */
    public static int getAttributeValue(byte briOutput[], byte[] briOutputBuffer)
        throws BRIParserException {
        if (isCommandError(briOutput))
            throw new BRIParserException(20);
        else if (isChecksumError(briOutput))
            throw new BRIParserException(22);
        else if (isDisplayError(briOutput))
            throw new BRIParserException(23);
        else if (isMemoryError(briOutput))
            throw new BRIParserException(21);

        int startIndex = 0;
        int endIndex = briOutput.length - 1;
        int count = 0;

        int equalCharIndex = searchChars(briOutput, startIndex, endIndex, BRIConstants.EQUAL_CHAR, true);
        if (equalCharIndex == -1) {
            throw new BRIParserException(1);
        }

        startIndex = equalCharIndex + 1;
        int eodIndex = searchChars(briOutput, startIndex, endIndex, LINE_DELIMITERS, true);
        if (eodIndex == -1) {
            throw new BRIParserException(1);
        } else {
            count = eodIndex - startIndex;
            // Throws code 2 rather than truncating. Bytes of the buffer past count are left
            // untouched.
            if (briOutputBuffer.length < count) {
                throw new BRIParserException(2);
            } else {
                System.arraycopy(briOutput, startIndex, briOutputBuffer, 0, count);
                return count;
            }
        }
    }

    /**
     * Checks if the resulting string has a command error string.
     *
     * @param briOutput BRI output string.
     * @return {@code true} if the array is a command error
     * string, {@code false} otherwise.
     */
    public static boolean isCommandError(byte briOutput[]) {
        return containsError(briOutput, BRIConstants.BRI_COMMAND_ERROR);
    }

    /**
     * Checks if the resulting string has checksum error string.
     *
     * @param briOutput BRI output string.
     * @return {@code true} if the array is a Checksum error
     * string, {@code false} otherwise.
     */
    public static boolean isChecksumError(byte briOutput[]) {
        return containsError(briOutput, BRIConstants.BRI_INVALID_CHECKSUM);
    }

    /**
     * Checks if the resulting string has display error string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is display error
     * string, {@code false} otherwise.
     */
    public static boolean isDisplayError(byte[] briOutput) {
        return containsError(briOutput, BRI_DISPLAYERR);
    }

    /**
     * Checks if the resulting string has memory error string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is memory error
     * string, {@code false} otherwise.
     */
    public static boolean isMemoryError(byte[] briOutput) {
        return containsError(briOutput, BRIConstants.BRI_OUT_OF_MEMORY_ERROR);
    }

    /**
     * Checks if the resulting string has read error string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is read error
     * string, {@code false} otherwise.
     */
    public static boolean isReadError(byte[] briOutput) {
        // A length check plus a prefix compare make this an exact match of the whole array.
        return  (briOutput.length == BRIConstants.BRI_READ_ERROR.length &&
            compare(briOutput, 0, BRIConstants.BRI_READ_ERROR) >= 0);
    }

    /**
     * Checks if the resulting string has write error string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is write error
     * string, {@code false} otherwise.
     */
    public static boolean isWriteError(byte[] briOutput) {
        return (briOutput.length == BRIConstants.BRI_WRITE_ERROR.length &&
            compare(briOutput, 0, BRIConstants.BRI_WRITE_ERROR) >= 0);
    }

    /**
     * Checks if the resulting string has write error string.
     *
     * @param briOutput BRI output string.
     * @param index index of the first valid element in the array.
     * @param length number of valid elements in the array, starting at the index.
     * @return {@code true} if the input value is write error
     * string, {@code false} otherwise.
     */
    static boolean isWriteError(byte[] briOutput, int index, int length) {
        return (length == BRIConstants.BRI_WRITE_ERROR.length &&
            compare(briOutput, index, BRIConstants.BRI_WRITE_ERROR) >= 0);
    }

    /*
     * Helper method for isPrivilegeError (works when index is set to 0).
     */
    public static boolean isPrivilegeError(byte[] briOutput) {
        boolean retValue = false;

        // Either spelling of the privilege error is accepted, chosen by length. Each must match
        // the whole field exactly.
        if (briOutput.length == BRI_PVERR.length)
            retValue = (compare(briOutput, 0, BRI_PVERR) >= 0);
        else if (briOutput.length == BRIConstants.BRI_PRIVILEGE_ERROR.length)
            retValue = (compare(briOutput, 0, BRIConstants.BRI_PRIVILEGE_ERROR) >= 0);

        return retValue;
    }

    /*
     * Returns true if a privilege error was received, false otherwise.
     */
    static boolean isPrivilegeError(byte[] briOutput, int startIndex, int length) {
        boolean retValue = false;

        if (length == BRI_PVERR.length)
            retValue = (compare(briOutput, startIndex, BRI_PVERR) >= 0);
        else if (length == BRIConstants.BRI_PRIVILEGE_ERROR.length)
            retValue = (compare(briOutput, startIndex, BRIConstants.BRI_PRIVILEGE_ERROR) >= 0);

        return retValue;
    }

    /**
     * Checks if the resulting string has address error string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is address error
     * string, {@code false} otherwise.
     */
    public static boolean isADError(byte[] briOutput) {
        return (briOutput.length == BRI_ADERR.length && compare(briOutput, 0, BRI_ADERR) >= 0);
    }

    /**
     * Checks if the resulting string has address error string.
     * @param briOutput BRI output string.
     * @param index index of the first valid element in the array.
     * @param length number of valid elements in the array, starting at the index.
     * @return {@code true} if the input value is address error
     * string, {@code false} otherwise.
     */
    static boolean isADError(byte[] briOutput, int index, int length) {
        return (length == BRI_ADERR.length && compare(briOutput, index, BRI_ADERR) >= 0);
    }

    /**
     * Checks if the resulting string has protected error string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is protected error
     * string, {@code false} otherwise.
     */
    public static boolean isPCError(byte[] briOutput) {
        return (briOutput.length == BRI_PCERR.length && compare(briOutput, 0, BRI_PCERR) >= 0);
    }


    /**
     * Checks if the resulting string has protected error string.
     * @param briOutput BRI output string.
     * @param index index of the first valid element in the array.
     * @param length number of valid elements in the array, starting at the index.
     * @return {@code true} if the input value is protected error
     * string, {@code false} otherwise.
     */
    static boolean isPCError(byte[] briOutput, int index, int length) {
        return (length == BRI_PCERR.length && compare(briOutput, index, BRI_PCERR) >= 0);
    }

    /**
     * Checks if the resulting string has memory overrun error string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is memory overrun error
     * string, {@code false} otherwise.
     */
    public static boolean isMemoryOverrunError(byte[] briOutput) {
        return (briOutput.length == BRI_MEMOVRN_ERR.length &&
            compare(briOutput, 0, BRI_MEMOVRN_ERR) >= 0);
    }

    /**
     * Checks if the resulting string has memory overrun error string.
     * @param briOutput BRI output string.
     * @param index index of the first valid element in the array.
     * @param length number of valid elements in the array, starting at the index.
     * @return {@code true} if the input value is memory overrun error
     * string, {@code false} otherwise.
     */
    static boolean isMemoryOverrunError(byte[] briOutput, int index, int length) {
        return (length == BRI_MEMOVRN_ERR.length &&
            compare(briOutput, index, BRI_MEMOVRN_ERR) >= 0);
    }

    /**
     * Checks if the resulting string has power error string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is power error
     * string, {@code false} otherwise.
     */
    public static boolean isPowerError(byte[] briOutput) {
        return (briOutput.length == BRI_PWERR.length &&
            compare(briOutput, 0, BRI_PWERR) >= 0);
    }

    /**
     * Checks if the resulting string has power error string.
     * @param briOutput BRI output string.
     * @param index index of the first valid element in the array.
     * @param length number of valid elements in the array, starting at the index.
     * @return {@code true} if the input value is power error
     * string, {@code false} otherwise.
     */
    static boolean isPowerError(byte[] briOutput, int index, int length) {
        return (length == BRI_PWERR.length &&
            compare(briOutput, index, BRI_PWERR) >= 0);
    }

    /**
     * Checks if the resulting string has success string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is success
     * string, {@code false} otherwise.
     */
    public static boolean isOK(byte[] briOutput) {
        // Unlike the write checks, this is only a prefix match, so text may follow the success
        // string.
        return (compare(briOutput, 0, BRIConstants.BRI_COMMAND_SUCCESS) >= 0);
    }

    /**
     * Checks if the resulting string has write success string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is write success
     * string, {@code false} otherwise.
     */
    public static boolean isWriteOK(byte[] briOutput) {
        return (briOutput.length == BRIConstants.BRI_WRITE_SUCCESS.length &&
            compare(briOutput, 0, BRIConstants.BRI_WRITE_SUCCESS) >= 0);
    }

    /**
     * Checks if the resulting string has write success string.
     * @param briOutput BRI output string.
     * @param index index of the first valid element in the array.
     * @param length number of valid elements in the array, starting at the index.
     * @return {@code true} if the input value is write success
     * string, {@code false} otherwise.
     */
    static boolean isWriteOK(byte[] briOutput, int index, int length) {
        return (length == BRIConstants.BRI_WRITE_SUCCESS.length &&
            compare(briOutput, index, BRIConstants.BRI_WRITE_SUCCESS) >= 0);
    }

    /**
     * Checks if the resulting string has no tags string.
     * @param briOutput BRI output string.
     * @return {@code true} if the input value is not the no tags
     * string, {@code false} otherwise.
     */
    static boolean hasTags(byte[] briOutput) {
        // True unless the output starts with the no-tag string.
        return (compare(briOutput, 0, BRIConstants.ATTRIBUTE_NOTAG) < 0);
    }

    /*
     * Parses the lines of the output into Tag objects, one per non-empty line.
     */
    public static Tag[] getTags(byte[] output, byte[] fields)
        throws BRIParserException {
        int startIndex = 0;
        int endIndex = 0;
        int count = 0;
        Tag[] tagsArray = null;

        // A null or empty output or field separator yields null rather than an empty array. A "no
        // tag" response also returns null.
        if (output == null || output.length == 0 ||
            fields == null || fields.length == 0)
            return null;

        //first check for errors.
        if (isCommandError(output))
            throw new BRIParserException(20);
        else if (isChecksumError(output))
            throw new BRIParserException(22);
        else if (isDisplayError(output))
            throw new BRIParserException(23);
        else if (isMemoryError(output))
            throw new BRIParserException(21);
        else if (!hasTags(output))
            return tagsArray;

        //count newlines to determine how many tag objects to allocate.
        count = countLines(output, startIndex, output.length - 1);
        // Output with no '\n' at all holds no complete tag line.
        if (count == 0)
            return null;

        startIndex = 0;
        endIndex = searchChars(output, startIndex, output.length - 1, LINE_DELIMITERS, true);
        // Output that begins with a line delimiter is rejected, because the first line would be
        // empty.
        if (endIndex < 1)
            throw new BRIParserException(1);

        // Sized by the number of '\n' bytes. Blank lines add no tag, so the array is trimmed
        // afterwards.
        tagsArray = new Tag[count];
        int tagCount = 0;

        //find end of line and build tag.
        while (endIndex != -1) {
            // count becomes the last byte of the current line, since endIndex points at its
            // delimiter.
            count = endIndex - 1;
            if (count - startIndex + 1 > 0) {
                int epcEndIndex = findFieldEndPos(output, startIndex, count, fields);
                if (epcEndIndex >= 0) {
                    byte bEPC[] = new byte[epcEndIndex - startIndex + 1];
                    System.arraycopy(output, startIndex, bEPC, 0, bEPC.length);
                    Tag theTag = new Tag(bEPC);
                    // Field data starts fields.length + 1 bytes after the EPC end, which is just
                    // past a one-byte separator. For the line "E1 A B" with fields " ", the EPC
                    // ends at 1 and the fields start at 3 ("A").
                    theTag.tagFields = getTagFields(output,epcEndIndex+fields.length+1,count, fields);
                    tagsArray[tagCount] = theTag;
                    tagCount++;
                }
                else {
                    // A line with no separator is taken whole as the EPC, and its tagFields are
                    // left unset.
                    byte bEPC[] = new byte[count - startIndex + 1];
                    System.arraycopy(output, startIndex, bEPC, 0, bEPC.length);
                    Tag theTag = new Tag(bEPC);
                    tagsArray[tagCount] = theTag;
                    tagCount++;
                }
            }
            // Skips the whole run of '\r' and '\n' bytes after the line. A CR LF pair, and any
            // blank lines, therefore never produce a tag.
            startIndex = searchChars(output, endIndex, output.length - 1, LINE_DELIMITERS, false);

            if (startIndex == -1 || startIndex > output.length - 1)
                break;

            // A trailing line with no '\r' or '\n' after it yields -1 here and is not turned into
            // a tag.
            endIndex = searchChars(output, startIndex, output.length - 1, LINE_DELIMITERS, true);
        }

        if (tagCount != tagsArray.length) {
            Tag[] tempBuffer = new Tag[tagCount];

            for (int i=0; i<tagCount; ++i)
                tempBuffer[i] = tagsArray[i];
            tagsArray = tempBuffer;
        }

        return tagsArray;
    }

    static String[] parseFieldSchema(byte[] fieldSchema)
        throws BRIParserException {
        if (fieldSchema == null)
            return null;

        int count = -1;
        int startIndex = 0;
        int endIndex = 0;
        String[] schemaArray = null;

        //if it contains WHERE - invalid field schema.
        if (containsPattern(fieldSchema,0,BRI_WHERE_PATTERN))
            throw new BRIParserException(3);
        byte[] delimiter = {',', ' '};
        endIndex = fieldSchema.length - 1;

        //count the fields
        int fieldCount = countFields(fieldSchema, startIndex, endIndex, delimiter);
        // countFields counts delimiter bytes, so ", " between two names counts 2. The array is
        // therefore an upper bound and is trimmed below.
        schemaArray = new String[fieldCount + 1]; //add one for the last schema field.
        startIndex = 0;
        int schemaCount = 0;
        while (startIndex <= endIndex) {
            startIndex = searchChars(fieldSchema,startIndex,endIndex,delimiter,false);
            // Reached when only delimiters remain, so a schema of only delimiters throws code 1.
            // So does one with two or more trailing delimiter bytes. An empty schema skips the
            // loop and returns an empty array.
            if (-1 == startIndex)
                throw new BRIParserException(1);
            count = findFieldEndPos(fieldSchema,startIndex,endIndex,delimiter);
            if (count >= 0) {
                //a field with an unclosed parenthesis extends over the next delimiter.
                if (-1 != (searchChars(fieldSchema,startIndex,count,BEGIN_PARENTHESIS,true)) &&
                    -1 == searchChars(fieldSchema,startIndex,count,END_PARENTHESIS,true)) {
                    // A field holding '(' without ')' is joined with the next delimited segment.
                    // count + 2 steps past the delimiter byte after the field. Only one further
                    // segment is joined, so the parenthesised text may span one run of delimiters.
                    // If no ')' closes it, code 4 is thrown.
                    count = count + 2;
                    int nextIndex = searchChars(fieldSchema,count,endIndex,delimiter,false);
                    if (-1 == nextIndex)
                        throw new BRIParserException(4);
                    count = findFieldEndPos(fieldSchema,nextIndex,endIndex,delimiter);
                    if (count >= 0) {
                        if (-1 == searchChars(fieldSchema,startIndex,count,END_PARENTHESIS,true))
                            throw new BRIParserException(4);
                    }
                    else {
                        // With no later delimiter, the closing parenthesis may appear anywhere up
                        // to the end of the schema.
                        if (-1 == searchChars(fieldSchema,startIndex,endIndex,END_PARENTHESIS,true))
                            throw new BRIParserException(4);
                    }
                }

                if (count >= 0) {
                    String schemaItem = validateFieldSchema(fieldSchema,startIndex,count-startIndex+1);
                    schemaArray[schemaCount++] = schemaItem;
                    // Skips the single delimiter after the field. Any further ',' or ' ' bytes are
                    // skipped by the search at the top of the loop.
                    startIndex = count + 1 + 1;
                }
                else {
                    String schemaItem = validateFieldSchema(fieldSchema,startIndex,endIndex-startIndex+1);
                    schemaArray[schemaCount++] = schemaItem;
                    break;
                }
            }
            else {
                String schemaItem = validateFieldSchema(fieldSchema,startIndex,endIndex-startIndex+1);
                schemaArray[schemaCount++] = schemaItem;
                break;
            }
        }

        if (fieldCount == schemaArray.length)
            return schemaArray;
        else {
            // Copies only the entries actually filled.
            String[] tempSchema = new String[schemaCount];
            for (int i=0; i<schemaCount; ++i)
                tempSchema[i] = schemaArray[i];
            return tempSchema;
        }
    }

    /**
     * Returns the index in buffer1 of the last byte of buffer2 when buffer2 occurs at
     * buffer1Offset, or -1 on a mismatch, an empty buffer2, or a buffer2 that would run past the
     * end of buffer1. This is a prefix test, not a full equality test. For example, "OK\r\n" at
     * offset 0 against "OK" returns 1. Callers test the result with ">= 0" or "!= -1".
     */
    static int compare(byte[] buffer1, int buffer1Offset, byte[] buffer2) {
        int index = 0;

        if (buffer2.length == 0)
            return -1;
        else if (buffer1Offset + buffer2.length > buffer1.length)
            return -1;

        while (index < buffer2.length) {
            if (buffer2[index] != buffer1[buffer1Offset+index])
                return -1;
            index++;
        }

        return buffer1Offset+index - 1;
    }

    /**
     * Checks to see if the char is a carriage return or a newline.
     *
     * @param value Value to be tested.
     * @return true if it is a line delimiter (\r, \n).
     */
    private static boolean isLineDelimiterChar(byte value) {
        for (int i=0; i<LINE_DELIMITERS.length; i++)
            if (LINE_DELIMITERS[i] == value)
                return true;

        return false;
    }

    /*
     * Searches for the specified chars in the input char array starting at and ending at specified
     * positions, and returns the position of the first char that matches from the input char array.
     */
    private static int searchChars(byte[] input, int startPos, int endPos,
        byte[] chars, boolean bcharMatch) {
        int i = 0;
        boolean charsFound = false;
        int ret = -1;
        // endPos is inclusive and must be a valid index into input, because every byte up to it is
        // read. In match mode the result is the first byte that is any of chars. Otherwise it is
        // the first byte that is none of chars. Both modes return -1 when no such byte exists.
        if (bcharMatch) { //return the index of the char found in the input string chars matching chars specified.
            for (i = startPos; !charsFound && i <= endPos; i++) {
                for (int j=0; j<chars.length; j++)
                    if (input[i] == chars[j]) {
                        charsFound = true;
                        ret = i;
                        break;
                    }
            }
        }
        else {
            //return the index of the char found in the input string that does not match the chars specified.
            i = startPos;
            while (i <= endPos) {
                int charIndex = 0;
                for (charIndex = 0; charIndex < chars.length; charIndex++)
                    if (input[i] == chars[charIndex])
                        break;
                if (charIndex == chars.length)
                    return i;
                i++;
            }
        }

        return ret;
    }

    /**
     * An error string counts only when it starts the output and is followed by the end of the
     * buffer or by '\r' or '\n'. Longer text that merely begins with the error string does not
     * match.
     */
    private static boolean containsError(byte[] briOutput, byte errorString[]) {
        int position = compare(briOutput, 0, errorString);

        if (position >= 0) {
            // Moves from the last byte of the error string to the byte just after it.
            ++position;

            if (position < briOutput.length)
                return isLineDelimiterChar(briOutput[position]);
            else
                return true;
        }
        else
            return false;
    }

    /*
     * Searches for the input "fields" in the input byte array "output" starting at and ending at specified
     * positions, and returns the position where the first field separator match exists from
     * the end of the field.
     */
    private static int findFieldEndPos(byte[] output, int startIndex, int endIndex, byte[] fields) {
        // Returns the index just before the first separator byte, or -1 when there is none. For
        // "ABC DEF" with separator " " from 0, the separator is at 3, so this returns 2. A
        // separator at startIndex gives startIndex - 1, which is an empty field. A separator at
        // index 0 gives -1, the same as "not found".
        int position = searchChars(output, startIndex, endIndex, fields, true);

        return (position >= 0 ? (position - 1) : position);
    }

    /**
     * Creates the TagFields object and returns the object.
     *
     * @param output Input byte array.
     * @param startIndex Start index to choose array.
     * @param endIndex End index to choose array.
     * @param fields Input fields byte array.
     * @return Returns the TagFields object
     */
    private static TagFields getTagFields(byte[] output, int startIndex, int endIndex, byte[] fields) {
        int count = 0;
        int endPos = 0;
        TagFields tagFields = null;
        int arrayIndex = 0;
        boolean done = false;

        // Returns null when the field start lies past the buffer. This happens when a line ends
        // right after the EPC separator.
        if (startIndex >= output.length || endIndex >= output.length)
            return null;

        count = countFields(output, startIndex, endIndex, fields);
        // There is one more field than there are separator bytes. Adjacent separators give empty
        // fields, so the array may be trimmed at the end.
        count++; //add one for the last field, which is not terminated with a field separator.

        TagField[] tagFieldArray = new TagField[count];

        while (startIndex <= endIndex) {

            endPos = findFieldEndPos(output, startIndex, endIndex, fields);
            if (endPos < 0) {
                endPos = endIndex;
                done = true;
            }

            count = endPos - startIndex + 1; //because we don't want the index for this is the length.
            if (count < 0)
                continue;

            byte[] fieldData = new byte[count];
            System.arraycopy(output, startIndex, fieldData, 0, count);
            int status = 0;

            // An exact-match error string gives the field a nonzero status and empty data. Any
            // other text is kept as field data with status 0.
            if (isReadError(fieldData))
                status = 1;
            else if (isMemoryOverrunError(fieldData))
                status = 7;
            else if (isPrivilegeError(fieldData))
                status = 3;
            else if (isADError(fieldData))
                status = 5;
            else if (isPCError(fieldData))
                status = 6;

            if (status == 0) {
                //check if a double quote was specified and needs to be removed.
                int dataLength = count;
                // A field that starts with '"' is cut at the next quote, even past a separator,
                // and endPos moves to that quote so the next field starts after it. For `"a b" c`
                // with fields " ", the data is "a b" and the next field starts at 6 ("c"). With no
                // closing quote, the data is the field minus its leading quote.
                if (output[startIndex] == '"') {
                    dataLength = endPos - startIndex;
                    startIndex++;
                    int quoteIndex = searchChars(output, startIndex, endIndex, BRIConstants.DOUBLE_QUOTE_CHAR, true);
                    if (quoteIndex != -1) {
                        dataLength = quoteIndex - startIndex;
                        endPos = quoteIndex;
                    }
                }
                if (dataLength >= 0) {
                    if (dataLength != fieldData.length) {
                        fieldData = new byte[dataLength];
                        System.arraycopy(output, startIndex, fieldData, 0, dataLength);
                    }
                }
                else
                    fieldData = new byte[0];
            }
            else
                fieldData = new byte[0];

            TagField tagField = new TagField(fieldData, false);
            tagField.status = status;
            tagFieldArray[arrayIndex++] = tagField;
            if (done)
                break;

            // Steps over the one-byte separator after the field, or after the closing quote.
            startIndex = endPos + fields.length + 1;
        }

        // Trims the array when fewer fields were built than separators suggested.
        if (arrayIndex == tagFieldArray.length)
            tagFields = new TagFields(tagFieldArray);
        else {
            TagField[] modTagFieldArray = new TagField[arrayIndex];
            for (int i=0; i<arrayIndex; ++i)
                modTagFieldArray[i] = tagFieldArray[i];

            tagFields = new TagFields(modTagFieldArray);
        }

        return tagFields;
    }

    /**
     * Counts '\n' only, so "\r\n" counts once and a lone '\r' counts zero.
     */
    private static int countLines(byte[] buffer, int startIndex, int endIndex) {
        int count = 0;
        byte newline = '\n';

        while (startIndex <= endIndex) {
            if (buffer[startIndex] == newline)
                count++;
            startIndex++;
        }

        return count;
    }

    /**
     * Returns the number of delimiter characters in the buffer.
     *
     * @param output Input buffer to analyze.
     * @param startIndex Start index to choose buffer.
     * @param endIndex End index to choose buffer.
     * @param fields Input field delimiters.
     * @return Count of fields.
     */
    private static int countFields(byte[] output, int startIndex, int endIndex, byte[] fields) {
        // Counts separator bytes in the inclusive range. "A, B" with {',', ' '} gives 2.
        int count = 0;

        while (startIndex <= endIndex) {
            startIndex = searchChars(output, startIndex, endIndex, fields, true);
            if (startIndex < 0)
                break;
            count++;
            startIndex++;
        }

        return count;
    }

    /**
     * Sets the writestatus on error to the input tag object.
     *
     * @param theTag Tag.
     * @param output Input byte array.
     * @param fields Input fields byte array.
     * @return true on success, false on failure
     */
    static boolean setWriteStatus(Tag theTag, byte[] output, byte[] fields) throws BRIParserException {
        if (theTag == null || output == null || output.length==0)
            return false;

        TagField[] tagFields = theTag.tagFields.getFieldArray();
        if (tagFields == null || tagFields.length == 0 || fields == null || fields.length == 0)
            return false;

        //first check for errors.
        if (isCommandError(output))
            throw new BRIParserException(20);
        else if (isChecksumError(output))
            throw new BRIParserException(22);
        else if (isDisplayError(output))
            throw new BRIParserException(23);
        else if (isMemoryError(output))
            throw new BRIParserException(21);

        boolean writePassed = true;
        // A "no tag" response is treated as a passed write.
        if (!hasTags(output))
            return writePassed;

        //count newlines to check that there is at least one line.
        int count = countLines(output, 0, output.length - 1);
        if (count == 0)
            return false;
        int endIndex = searchChars(output, 0, output.length - 1, LINE_DELIMITERS, true);
        if (endIndex < 1)
            throw new BRIParserException(1);
        // endIndex now marks the last byte of the first line. Only that line is examined.
        if (endIndex > 0)
            endIndex--;

        int epcEndIndex = findFieldEndPos(output, 0, endIndex, fields);
        // A line with no separator carries the EPC only, so no field is updated and the result
        // stays true.
        if (epcEndIndex >= 0) {
            int startIndex = epcEndIndex + fields.length + 1;

            boolean done = false;
            int arrayIndex = 0;

            while (startIndex <= endIndex && !done && arrayIndex < tagFields.length) {
                int endPos = findFieldEndPos(output, startIndex, endIndex, fields);
                if (endPos < 0) {
                    endPos = endIndex;
                    done = true;
                }

                count = endPos - startIndex + 1;  //because we don't want the index for this is the length.

                if (count < 0)
                    continue;

                // Response fields are paired in order with the tag's dirty fields, and clean
                // fields are skipped. The response is expected to carry exactly one result per
                // dirty field, in field order.
                while (!tagFields[arrayIndex].isDirty()) //ignore fields that were clean.
                    arrayIndex++;

                // Only an exact write-success string counts. On success the status becomes 0 and
                // the dirty flag is cleared, so a field with any other result stays dirty for a
                // later write.
                if (isWriteOK(output,startIndex,count)) {
                    tagFields[arrayIndex].status = 0;
                    tagFields[arrayIndex].setDirty(false); //reset dirty flag.
                }
                else {
                    writePassed = false;

                    if (isWriteError(output,startIndex,count))
                        tagFields[arrayIndex].status = 2;
                    else if (isMemoryOverrunError(output,startIndex,count))
                        tagFields[arrayIndex].status = 7;
                    else if (isPrivilegeError(output,startIndex,count))
                        tagFields[arrayIndex].status = 3;
                    else if (isPowerError(output,startIndex,count))
                        tagFields[arrayIndex].status = 8;
                    else if (isADError(output,startIndex,count))
                        tagFields[arrayIndex].status = 5;
                    else if (isPCError(output,startIndex,count))
                        tagFields[arrayIndex].status = 6;
                    else
                        tagFields[arrayIndex].status = 4; //unknown write error.
                }
                arrayIndex++;

                if (done)
                    break;

                startIndex = endPos + fields.length + 1;
            }
        }

        return writePassed;
    }

    static boolean setWriteStatus(Tag[] theTags) {
        boolean retValue = false;

        if (theTags == null || theTags.length <= 0)
            return false;
        else
            retValue = true;

        for (int tagIndex=0; tagIndex<theTags.length; ++tagIndex) {
            TagFields tagFields = theTags[tagIndex].tagFields;
            int count = tagFields.getItemCount();

            for (int fieldIndex=0; fieldIndex<count; ++fieldIndex) {
                TagField tagField = tagFields.getField(fieldIndex);
                byte[] fieldData = tagField.getData();

                // Unlike the single-tag overload, this leaves the dirty flags unchanged and only
                // sets status. It returns false for a null or empty array, or when any field is
                // not an exact write-success string.
                if (isWriteOK(fieldData,0,fieldData.length))
                    tagField.status = 0;
                else {
                    retValue = false;

                    if (isWriteError(fieldData,0,fieldData.length))
                        tagField.status = 2;
                    else if (isMemoryOverrunError(fieldData,0,fieldData.length))
                        tagField.status = 7;
                    else if (isPrivilegeError(fieldData,0,fieldData.length))
                        tagField.status = 3;
                    else if (isPowerError(fieldData,0,fieldData.length))
                        tagField.status = 8;
                    else if (isADError(fieldData,0,fieldData.length))
                        tagField.status = 5;
                    else if (isPCError(fieldData,0,fieldData.length))
                        tagField.status = 6;
                    else
                        tagField.status = 4; //unknown write error.
                }
            }
        }

        return retValue;
    }

    /**
     * Searches for pattern in buffer.
     *
     * @param output Buffer which needs to be analyzed.
     * @param startIndex Index to start searching at.
     * @param pattern Pattern which needs to be searched.
     * @return true if pattern is found else false.
     */
    static boolean containsPattern(byte[] output, int startIndex, byte[] pattern) {
        // pattern must be non-empty. The search looks for it anywhere from startIndex and is
        // case-sensitive.
        for (int i=startIndex; i<output.length; ++i)
            if (output[i] == pattern[0] && compare(output,i,pattern) != -1)
                return true;

        return false;
    }

    /**
     * Checks for invalid filter parameters.
     *
     * @param filter Filter bytes.
     * @param userTagType true if the tag type keyword is not allowed.
     */
    static void validateReadFilter(byte[] filter, boolean userTagType)
        throws BRIParserException {
        //disallow entering the word WHERE in the string.
        if (containsPattern(filter,0,BRI_WHERE_PATTERN))
            throw new BRIParserException(3);

        //disallow entering tagtype in the string if requested.
        if (userTagType && containsPattern(filter,0,BRI_TAGTYPE_SELECT_KEYWORD))
            throw new BRIParserException(3);
    }

    /**
     * Creates Tag object from BRI output.
     *
     * @param briOutput BRI output.
     * @param fields Fields specified.
     * @return Tag object.
     */
    static Tag getTag(byte[] briOutput, byte[] fields) {
        Tag theTag = null;
        int endIndex = briOutput.length - 1;

        if (briOutput.length > 0) {
            int epcEndIndex = findFieldEndPos(briOutput, 0, endIndex, fields);
            if (epcEndIndex >= 0) {
                byte bEPC[] = new byte[epcEndIndex + 1];
                System.arraycopy(briOutput, 0, bEPC, 0, bEPC.length);
                int startIndex = epcEndIndex + fields.length + 1;
                theTag = new Tag(bEPC);
                // Field data starts just past a one-byte separator that follows the EPC.
                theTag.tagFields = getTagFields(briOutput,startIndex,endIndex, fields);
            }
            else {
                // A buffer with no separator becomes the EPC in full, and tagFields are left
                // unset. An empty buffer returns null.
                byte bEPC[] = new byte[briOutput.length]; //everything gets mapped into the the entire buffer.
                System.arraycopy(briOutput, 0, bEPC, 0, bEPC.length);
                theTag = new Tag(bEPC);
            }
        }

        return theTag;
    }

    /**
     * Creates a BatteryEvent object from data buffer.
     *
     * @param oSource The source of the event.
     * @param data Data buffer.
     * @param length Number of valid bytes in the data buffer.
     * @return BatteryEvent.
     */
    static BatteryEvent createBatteryEvent(Object oSource, byte[] data, int length) {
        BatteryEvent battEvent = null;

        if (length > 0) {
            int bEvent = 0;
            // Decodes with the platform default charset.
            String eventString = new String(data, 0, length);

            // The keywords are matched as prefixes, and the first match wins. Text matching none
            // gives event code 0, with the raw text kept as the event string.
            if (compare(data, 0, BRI_LOW_BATTERY_KEYWORD)!=-1)
                bEvent = 1;
            else if (compare(data, 0, BRI_CHARGED_BATTERY_KEYWORD)!=-1)
                bEvent = 2;
            else if (compare(data, 0, BRI_OPERATIONAL_BATTERY_KEYWORD)!=-1)
                bEvent = 3;

            battEvent = new BatteryEvent(oSource, bEvent, eventString);
        }

        return battEvent;
    }

    /**
     * Creates a ThermalEvent object from the data buffer.
     *
     * @param oSource Event source.
     * @param data Data buffer.
     * @param length Number of valid bytes in the data buffer.
     * @return Thermal Event.
     */
    static ThermalEvent createThermalEvent(Object oSource, byte[] data, int length)
        throws BRIParserException {
        int normalIndex = 0;
        int tempCode = 0;
        int endIndex = length - 1;
        ThermalEvent thermalEvent = null;
        String temp = null; String temperature = null; int strIndex = 0;
        int normalTempLen = 0;
        byte WHITESPACE = 32;

        if (length <= 0)
            return thermalEvent;

        if (compare(data,0,BRI_OVER_TEMPERATURE_KEYWORD) != -1) {
            tempCode = 2;
            normalIndex = BRI_OVER_TEMPERATURE_KEYWORD.length;
        }
        else if (compare(data,0,BRI_NORMAL_TEMPERATURE_KEYWORD) != -1) {
            tempCode = 1;
            normalIndex = BRI_NORMAL_TEMPERATURE_KEYWORD.length;
        }

        if (normalIndex > 0) {
            temp = new String(data,0,normalIndex);
            // The keyword must be followed by a space and at least one more byte. For "NORMAL 25"
            // (length 9), the temperature starts at 7 and has length 2. "NORMAL" alone or
            // "NORMALX" throws code 1.
            normalIndex = normalIndex>=length||data[normalIndex]!=WHITESPACE ? 0 : normalIndex+1;
            if (normalIndex==0)
                throw new BRIParserException(1);
            normalTempLen = endIndex - normalIndex + 1;
            if (normalTempLen <= 0)
                throw new BRIParserException(1);
            temperature = new String(data,normalIndex,normalTempLen);
        }
        else
        {
            // An unrecognised event is split at the first separator byte: the name is before it
            // and the temperature is after it. A name of one byte, or a leading separator, leaves
            // strIndex at or below 0, and the whole text becomes the name with tempCode 0.
            strIndex = findFieldEndPos(data,0,endIndex,BRIReader.FIELD_SEPARATOR);
            if (strIndex > 0) {
                normalTempLen = strIndex + 1;
                temp = new String(data,0,normalTempLen);
                normalTempLen = endIndex - (strIndex+2) + 1;
                if (normalTempLen > 0)
                    temperature = new String(data,strIndex+2,normalTempLen);
            } else {
                temp = new String(data,0,length); temperature = null;
            }
        }

        // Empty strings replace missing parts, so the event never gets a null name or temperature.
        if (temp == null)
            temp = new String();
        if (temperature == null)
            temperature = new String();

        thermalEvent = new ThermalEvent(oSource,tempCode,temp,temperature);

        return thermalEvent;
    }

    /**
     * Creates a TriggerActionEvent from the data stream.
     *
     * @param oSource Event source.
     * @param data Data buffer.
     * @param length Number of valid bytes in the data buffer.
     * @return Trigger action event.
     */
    static TriggerActionEvent createTriggerActionEvent(Object oSource, byte[] data, int length)
        throws BRIParserException {
        int endIndex = length - 1;
        TriggerActionEvent triggerEvent = null;
        String ttriggerEvent = null;
        String applicationName = null; int strIndex = 0;
        int normalTempLen = 0;

        if (length > 0) {
            strIndex = findFieldEndPos(data,0,endIndex,BRIReader.FIELD_SEPARATOR);
            // With no separator, or a separator at index 0 or 1, the whole text is the trigger
            // name. Otherwise the text must start with '"'. The name lies between that quote and
            // the first closing quote before the separator, and the application name follows the
            // one-byte separator. For `"T1" app` (length 8, separator at 4), the name is "T1" and
            // the application name is "app".
            if (strIndex <= 0)
                ttriggerEvent = new String(data,0,length);
            else if (strIndex + 1 > 0 && data[0]=='"') {
                //quoted trigger name followed by the application name.
                int quoteIndex = searchChars(data,1,strIndex,BRIConstants.DOUBLE_QUOTE_CHAR,true);
                if (quoteIndex != -1) {
                    normalTempLen = quoteIndex - 1;
                    if (normalTempLen > 0) {
                        ttriggerEvent = new String(data,1,normalTempLen);
                        normalTempLen = endIndex - (strIndex+2) + 1;
                        if (normalTempLen > 0)
                            applicationName = new String(data,strIndex+2,normalTempLen);
                    }
                }
            }
        }
        // Reached for empty data, for unquoted text that holds a separator, or for an empty or
        // unclosed quoted name.
        if (ttriggerEvent == null)
            throw new BRIParserException(1);
        if (applicationName == null)
            applicationName = new String();
        triggerEvent = new TriggerActionEvent(oSource,ttriggerEvent,applicationName);

        return triggerEvent;
    }

    /**
     * Creates a AntennaFaultEvent object from the data buffer.
     *
     * @param oSource Event source.
     * @param data Data buffer.
     * @param length Number of valid bytes in the data buffer.
     * @return AntennaFaultEvent.
     */
    static AntennaFaultEvent createAntennaFaultEvent(Object oSource, byte[] data, int length)
        throws BRIParserException {
        AntennaFaultEvent antEvent = null;
        int errorCode;

        if (length > 0) {
            String errorStr = new String(data,0,length);
            try {
                // The whole text must parse as a decimal int, with no spaces and an optional sign.
                // Anything else becomes code 1. A length of zero or less returns null without an
                // event.
                errorCode = Integer.parseInt(errorStr);
            }
            catch (NumberFormatException e) {
                throw new BRIParserException(1);
            }
            antEvent = new AntennaFaultEvent(oSource,errorCode);
        }

        return antEvent;
    }


    /**
     * Creates a RFPowerErrorEvent object from the data buffer.
     *
     * @param oSource Event source.
     * @param data Data buffer.
     * @param length Number of valid bytes in the data buffer.
     * @return RFPowerErrorEvent.
     */
    static RFPowerErrorEvent createRFPowerErrorEvent(Object oSource, byte[] data, int length)
        throws BRIParserException {
        RFPowerErrorEvent rfPowerErrorEvent = null;
        int errorCode;

        if (length > 0) {
            String errorStr = new String(data,0,length);
            try {
                // Same rule as for antenna faults: decimal int only, code 1 otherwise, null for a
                // non-positive length.
                errorCode = Integer.parseInt(errorStr);
            }
            catch (NumberFormatException e) {
                throw new BRIParserException(1);
            }
            rfPowerErrorEvent = new RFPowerErrorEvent(oSource,errorCode);
        }

        return rfPowerErrorEvent;
    }

    /**
     * Returns the first line of the reader output.
     *
     * @param bRet briOuput data stream.
     * @return Return version string.
     * @throws BRIParserException Thrown if command error,
     *  checksum error, display error, or memory error exists, or no line was found.
     */
    static String getReaderInfo(byte[] bRet)
        throws BRIParserException{
        if (isCommandError(bRet))
            throw new BRIParserException(20);
        else if (isChecksumError(bRet))
            throw new BRIParserException(22);
        else if (isDisplayError(bRet))
            throw new BRIParserException(23);
        else if (isMemoryError(bRet))
            throw new BRIParserException(21);

        int startIndex = 0;
        int endIndex = bRet.length - 1;

        // The first line runs up to the first '\r' or '\n'. Output with no delimiter, or starting
        // with one, throws code 1.
        startIndex = searchChars(bRet, startIndex, endIndex, LINE_DELIMITERS, true);
        if (startIndex == -1)
            throw new BRIParserException(1);
        else if (startIndex > 0) {
            byte[] attributeValue = new byte[startIndex];
            System.arraycopy(bRet, 0, attributeValue, 0, attributeValue.length);
            return new String(attributeValue);
        }
        else
            throw new BRIParserException(1);
    }

    /**
     * Verifies the schema.
     *
     * @param output Input data buffer.
     * @param startIndex Start index to choose buffer.
     * @param length Valid length of the buffer.
     * @return The data if valid schema is in put else throws Exception.
     */
    private static String validateFieldSchema(byte[] output, int startIndex, int length)
        throws BRIParserException {
        // A schema item is rejected when it merely begins with POLL or STOP, so "POLLX" is refused
        // too.
        if (compare(output,startIndex,BRI_POLL_KEYWORD) != -1 ||
            compare(output,startIndex,BRI_STOP_KEYWORD) != -1)
            throw new BRIParserException(3);
        return new String(output,startIndex,length);
    }

    /**
     * Checks for whether a byte is a digit or not.
     *
     * @param data Data to be verified.
     * @return true if it is a digit else false.
     */
    private static boolean isDigit(byte data) {
        return (data >= '0' && data <= '9');
    }

}
