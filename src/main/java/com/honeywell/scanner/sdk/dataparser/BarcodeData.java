package com.honeywell.scanner.sdk.dataparser;

/**
 * Data type 1 marks a barcode. The AIM ID and real barcode fields are static, so every instance
 * shares them. The constructor resets them to empty, so the appends in fillAllAttributes start
 * from empty for each new instance.
 */
public final class BarcodeData extends SData {

	public BarcodeData(int byteSize){
		super(byteSize);
		mDataType = 1;
		mAimID = "";
		mRealBarCode = "";
	}

	//store "real barcode"
	public static String mRealBarCode;
	//store Code ID
	public static byte mCodeId;
	//store AIM identifier
	public static String mAimID;

	    /*Fill in all barcode attributes.
        @return true successfully fill in all attributes
        false if can't fill in, caller need to do some recovery work*/
	protected final boolean fillAllAttributes(){
		// Layout: byte 0 is the code ID, bytes 1-2 are the AIM ID, byte 3 is skipped, and the
		// barcode text starts at byte 4. With exactly 4 bytes the barcode text is empty.
		byte[] barCode = getByteData();
		if(null != barCode && barCode.length >= 4){
			mCodeId = barCode[0];
			mAimID += new String(barCode,1,2);
			mRealBarCode += new String(barCode,4,barCode.length - 4);
			return true;
		}else
			return false;
	}
}
