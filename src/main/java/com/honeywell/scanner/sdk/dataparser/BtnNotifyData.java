package com.honeywell.scanner.sdk.dataparser;

/**
 * Data type 8 marks a button notification. The payload is the data after the 6-byte GUIBTN
 * pattern.
 */
public final class BtnNotifyData extends SData{
	
	public BtnNotifyData(int byteSize){
		super(byteSize);
		mDataType = 8;
	}

	/* button notification enumeration
	 */
	public static final int BTN_NONEBUTTON_PRESSED 			=0x00;
	public static final int BTN_LEFTBUTTON_PRESSED			=0x01;
	public static final int BTN_RIGHTBUTTON_PRESSED		=0x02;
	public static final int BTN_BOTHBUTTON_PRESSED 		=0x03;
	
	/*
	 * button status notification to up layer
	 * */
	public byte mBtnNofication;
	
	
    /*Fill in all button notification attributes.
    @return true successfully fill in all attributes
    false if can't fill in, caller need to do some recovery work*/
    protected final boolean fillAllAttributes(){
		byte[] btnData = getByteData();
		// The button state sits at byte 10, so at least 11 bytes are required. Shorter data leaves
		// mBtnNofication at 0, the no-button value.
		if(null != btnData && btnData.length > 10){
			mBtnNofication = btnData[10];
			return true;
		}else{
			return false;
		}
    }
}
