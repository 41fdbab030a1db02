/*
 * Builds the menu command that sets the font size for one text line. The constructor stores a size
 * from the TextFontSize range and a line type, keeping the defaults when either is out of range.
 * buildMenuCommand appends the size number to an up-line or bottom-line command ID and wraps it
 * through MenuHandler.buildMenuCmd.
 */
package com.honeywell.scanner.sdk.common.seychellesetting;

import com.honeywell.scanner.sdk.common.CommandBuilder;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;

public class FontSizeSetting implements CommandBuilder {
	
    public enum TextLineType {
        UpLine,
        BottomLine
    };
    
    private int m_TextFontSize = TextFontSize.Medium;     /* Default font size*/
    private TextLineType m_FontSizeLineType = TextLineType.UpLine;  /* Default text line type. upline*/
    
    private String UpLineFontSizeCmdID = "GUIFSU";
    private String DownLineFontSizeCmdID = "GUIFSD";
    
    public FontSizeSetting(int _fontSize, TextLineType _lineType) {
    	// A size outside Small to SingleLineLarge keeps the Medium default; this if guards only
    	// the assignment below, despite the blank line.
    	if ( (_fontSize <= TextFontSize.SingleLineLarge) && 
    			(_fontSize >= TextFontSize.Small))
    	
    	m_TextFontSize = _fontSize;

    	if ( (_lineType == TextLineType.BottomLine) || (_lineType == TextLineType.UpLine))
    		 m_FontSizeLineType = _lineType;
    }
    
	@Override
	public byte[] buildMenuCommand() {
		String Commands = "";
		
        // font sizes 8 to 10 always use the up-line command
        if ((m_TextFontSize == 8) ||
            (m_TextFontSize == 9)			 ||
            (m_TextFontSize == 10))
        {
           Commands += UpLineFontSizeCmdID;
        }
        else
        	switch( m_FontSizeLineType )
        	{
        	case UpLine:
        		Commands += UpLineFontSizeCmdID;
        		break;
        	case BottomLine:
        		Commands += DownLineFontSizeCmdID;
        		break;
        	}
        
        // With a BottomLine type and a size other than 8, 9 or 10, the string becomes "GUIFSD"
        // followed by the size in decimal digits.
        if ( (m_TextFontSize >= TextFontSize.Small) && (m_TextFontSize <= TextFontSize.SingleLineLarge)) {
            Commands += String.valueOf(m_TextFontSize);
        }
        
        Commands = MenuHandler.buildMenuCmd(Commands);
        
        return Commands.getBytes();   		
	}



}
