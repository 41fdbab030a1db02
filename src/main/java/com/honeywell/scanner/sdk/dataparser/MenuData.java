package com.honeywell.scanner.sdk.dataparser;

/**
 * Data type 3 marks a menu response. The attribute fields are static, so each parse overwrites
 * them for all instances.
 */
public final class MenuData extends SData {

	//record the terminator type
	public static final int EMC_XONCHR = 0x11;
	public static final int EMC_ENQCHR = 0x05;
	public static final int EMC_ROM	= 0x2E;
	public static final int EMC_RAM = 0x21;
	public static final int EMC_CUS_DEFAULT = 0x40;
	
	public static int mTerminator;
	
	//recore the response type
	public static final int EMC_ACKCHR = 0x06;
	public static final int EMC_NAKCHR = 0x15;
	
	public static int mResponse;
	
	//recore the tag
	public static int mTagdata;
	
	public MenuData(int byteSize){
		super(byteSize);
		mDataType = 3;
	}
	
	/*
	 * Fill in all menu response attributes.
	 * @return true successfully fill in all attributes
	 * false if can't fill in, caller need to do some recovery work
	 * */
	protected final boolean fillAllAttributes(){
		byte[] menuResponse = getByteData();
		byte terminatorChar,responseChar,tagChar;
		
		if(null == menuResponse){
			return false;
		}
		
		// The last three bytes are the tag, the response char and the terminator, so at least 4
		// bytes are required.
		if(menuResponse.length <= 3){
			return false;
		}
		
		//fill in each attribute
		tagChar = menuResponse[menuResponse.length - 3];
		
		terminatorChar = menuResponse[menuResponse.length - 1];
		
		// '.' maps to 0, '@' to 1 and '!' to 2; any other terminator gives -1.
		switch(terminatorChar){
		case EMC_ROM:
			mTerminator = 0;
			break;
		case EMC_RAM:
			mTerminator = 2;
			break;
		case EMC_CUS_DEFAULT:
			mTerminator = 1;
			break;
		default:
			mTerminator = -1;
		}

		responseChar = getByteData()[getSize() - 2];
		
		// ACK maps to 0, NAK to 1 and ENQ to 2; any other response char gives -1.
		switch(responseChar){
		case EMC_ACKCHR:
			mResponse = 0;
			break;
		case EMC_NAKCHR:
			mResponse = 1;
			break;
		case EMC_ENQCHR:
			mResponse = 2;
			break;
		default:
			mResponse = -1;
		}
		
		mTagdata = tagChar;
		
		return true;
	}

}
