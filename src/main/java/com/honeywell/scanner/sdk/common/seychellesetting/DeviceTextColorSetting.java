/*
 * Builds the menu command that sets one text colour on the device. A setter records the target
 * (background, upper-line or bottom-line foreground) and either a preset colour or a six-character
 * hex code. buildMenuCommand then joins a six-letter command ID with a six-character colour value
 * and wraps the result through MenuHandler.buildMenuCmd. Each setter call overwrites the earlier
 * target and colour, so only the latest call shapes the command.
 */
package com.honeywell.scanner.sdk.common.seychellesetting;

import com.honeywell.scanner.sdk.common.CommandBuilder;
import com.honeywell.scanner.sdk.common.ReturnCode;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;

public class DeviceTextColorSetting implements CommandBuilder {
    public enum TextColors {
    	DefaultColor,
        Red,
        Green,
        Blue
    };
    
    public enum TextColorType {
        BgColor,
        FgColorUpLine,
        FgColorBottomLine
    };
    
    private TextColors m_TextColor = TextColors.DefaultColor;     /* Default color*/
    private TextColorType m_TextColorType = TextColorType.BgColor;  /* Default text color type. bg color*/
    private String m_hexColorCode = "";
    
    private String TextForegroundColorCmdID = "GUITFC";
    private String TextBackgroundColorCmdID = "GUITBC";
    private String UpLineTextFgColorCmdID = "GUITCU";
    private String DownLineTextFgColorCmdID = "GUITCD";
    
    
    public ReturnCode setTextColor(TextColorType _textType, TextColors _textColor) {
        // Every enum constant passes this check, so in practice only a null type is rejected here,
        // returning Error_Parameter before any state changes.
        if( (_textType != TextColorType.BgColor) &&
        	(_textType != TextColorType.FgColorUpLine) && 
        	(_textType != TextColorType.FgColorBottomLine))
        {
            return ReturnCode.Error_Parameter;
        }
    	
        if( (_textColor != TextColors.DefaultColor) &&
            (_textColor != TextColors.Red) && 
            (_textColor != TextColors.Green) &&
            (_textColor != TextColors.Blue))
	     {
    	        return ReturnCode.Error_Parameter;
	     }
    	 
    	  m_TextColorType = _textType;
    	  m_TextColor = _textColor;
    	  m_hexColorCode = "";
    	  return ReturnCode.Success;
    }
    
    public ReturnCode setTextColor(TextColorType _textType, String _hexColorCode) {
        if( (_textType != TextColorType.BgColor) &&
        	(_textType != TextColorType.FgColorUpLine) && 
        	(_textType != TextColorType.FgColorBottomLine))
        {
            return ReturnCode.Error_Parameter;
        }
    	
        // Only the length is checked, not the characters, so any six characters are accepted and
        // later copied unchanged into the command.
        if ( _hexColorCode == null || _hexColorCode.length() != 6 )
        	return ReturnCode.Error_Parameter;
        
    	 
    	  m_TextColorType = _textType;
    	  // Once set, the hex code takes precedence over the enum color in buildMenuCommand. The
    	  // enum overload clears it.
    	  m_hexColorCode = _hexColorCode;
    	  return ReturnCode.Success;
    }
    
	@Override
	public byte[] buildMenuCommand() {
		
		String Commands = "";
		switch( m_TextColorType )
		{
		case BgColor:
			Commands += TextBackgroundColorCmdID;
			break;
		case FgColorUpLine:
			Commands += UpLineTextFgColorCmdID;
			break;
		case FgColorBottomLine:
			Commands += DownLineTextFgColorCmdID;
			break;
		}
		
		// For example, FgColorUpLine with Red gives "GUITCU" + "FF0000"; DefaultColor falls back
		// to black for the background and white for both foreground types.
		if ( m_hexColorCode.length() == 0 ) {
			switch(m_TextColor)
			{     
			case Red:
				Commands += "FF0000";
				break;
			case Green:
				Commands += "00FF00";
				break;	
			case Blue:
				Commands += "0000FF";
				break;
			default:
				Commands += m_TextColorType == TextColorType.BgColor ? "000000" : "FFFFFF";
				break;
			}
		} else 
			Commands += m_hexColorCode;
		
                
        // The combined ID and colour string is passed to MenuHandler.buildMenuCmd, and the result
        // is returned as bytes in the platform default charset.
        Commands = MenuHandler.buildMenuCmd(Commands);
        
        return Commands.getBytes();   		
	}

}
