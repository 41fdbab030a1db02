package com.honeywell.scanner.sdk.dataparser;

import android.util.Log;

public final class DataHandler {

    /**
     * Splits one tag body into typed data by its 6-byte ASCII pattern. Bodies matching no pattern
     * become raw data of type 7.
     */
    private final static String TAG = "Gen7BTSDK DataHandler";

	//store the pattern size
	private int mPatternSize = 6;
	//store image header length, the header ends with the [GS] control character.
	//0 means the end of the header was not found
	private int mImageLen;
	//bytes between the pattern and the barcode data
	private int mBarcodeLen = 4;
	
	//========================DataType============================//
	//a short input for MSG format
	private String mMsgget = "MSGGET";
	//============================================================//
    
	//=============================DataType=======================//
	//a short input for IMG format
    private String mImgshp = "IMGSHP";
	//===========================================================//
    
	//=============================DataType=======================//
	//a short input for VRF IMAGE format
    private String mVrfimg = "VRFIMG";
	//===========================================================//
    
	//=============================DataType=======================//
	//gui button notification
	private String mGuibtn = "GUIBTN";
	//============================================================//


    
    public DataHandler(){
    	mImageLen = 0;
    }
    
    /**
     * Identify the data by the 6 bytes pattern at its start:
     * MSGGET barcode, IMGSHP image, VRFIMG verified image, GUIBTN button notification.
     * Any other data is returned as raw data.
     * */
    public final SData identifyData(byte[] data, int startPos, int Size){
        // A body shorter than 6 bytes never matches a pattern and is returned as raw data. A
        // MSGGET body needs at least 10 bytes (pattern plus 4) or it is also returned raw.
        SData parsedData;
    	int nType = 0;

    	String patternStr = (Size >= mPatternSize) ? byteArray2Str(data,startPos , mPatternSize) : "";
    	if (patternStr.equals(mMsgget) && Size >= mPatternSize + mBarcodeLen)
    		nType = 1;
    	else if (patternStr.equals(mImgshp))
    		nType = 2;
    	else if (patternStr.equals(mVrfimg))
    		nType = 3;
    	else if (patternStr.equals(mGuibtn))
            nType = 4;

    	switch (nType){
    	case 1://barcode
    		//save the real barcode
    		int barCodeSize = Size - mPatternSize - mBarcodeLen;
    		parsedData = new BarcodeData(barCodeSize);
    		parsedData.copyData(data, startPos + mPatternSize + mBarcodeLen, barCodeSize);
    		if(!((BarcodeData)parsedData).fillAllAttributes()){
    			Log.d(TAG, "can't fill in the attribute for this barcode!");
    		}
    		break;
    	case 2://image
    	case 3://verified image
    		//save the real image data
    		int i;
    		byte imageType;
    		for (i = 0; i < Size; i++){
    			// The image header ends at the first 0x1D ([GS]), and mImageLen counts the [GS]
    			// byte itself. Example: [GS] at offset 15 gives mImageLen 16, with image data from
    			// startPos + 16.
    			if (data[startPos + i] == 0x1D){
    				mImageLen = ++i;
    				break;
    			}
    		}
    		// The check relies on mImageLen starting at 0; DataParser creates a new handler for
    		// every tag, so it does. When no [GS] is found, the whole body is returned as type 4
    		// binary data.
    		if (mImageLen == 0){//can't get len of image data, save data with type of binary
    			Log.d(TAG, "this image data can't identify the length!");
    			parsedData = new SData(Size);
    			parsedData.mDataType = 4;
    			parsedData.copyData(data, startPos, Size);
    		}else{
    			int imageDataSize = Size - mImageLen;
    			parsedData = new ImageData(imageDataSize);
    			if (nType == 2){//image data
    				// The type byte is 2 bytes before [GS] in an IMGSHP header and 6 bytes before
    				// it in a VRFIMG header.
    				imageType = data[startPos + mImageLen - 3];
    			}else{//image data VRF
    				imageType = data[startPos + mImageLen - 7];
    			}

    			// The type codes are the ASCII digits '0' to '8', which map in order to image
    			// types 0 to 8.
    			switch(imageType){
    			case 48:
    				((ImageData)parsedData).setImageType(ImageData.EITP_KIM);break;
    			case 49:
    				((ImageData)parsedData).setImageType(ImageData.EITP_TIFF_BINARY);break;
    			case 50:
    				((ImageData)parsedData).setImageType(ImageData.EITP_TIFF_BINARY_G4);break;
    			case 51:
    				((ImageData)parsedData).setImageType(ImageData.EITP_TIFF_GRAYSCALE);break;
    			case 52:
    				((ImageData)parsedData).setImageType(ImageData.EITP_UNCOMPRESSED_BINARY);break;
    			case 53:
    				((ImageData)parsedData).setImageType(ImageData.EITP_UNCOMPRESSED_GRAYSCALE);break;
    			case 54:
    				((ImageData)parsedData).setImageType(ImageData.EITP_JPEG);break;
    			case 55:
    				((ImageData)parsedData).setImageType(ImageData.EITP_OUTLINED_IMAGE);break;
    			case 56:
    				((ImageData)parsedData).setImageType(ImageData.EITP_BMP);break;
    			default:
    				((ImageData)parsedData).setImageType(ImageData.EITP_UNKNOWN);
    			}
                parsedData.copyData(data, startPos + mImageLen, imageDataSize);
            }
        	break;

        case 4://button notification
            int snapShotDataSize = Size - mPatternSize;
            parsedData = new BtnNotifyData(snapShotDataSize);
            parsedData.copyData(data, startPos + mPatternSize, snapShotDataSize);
            if(!((BtnNotifyData)parsedData).fillAllAttributes()){
                Log.d(TAG, "can't fill in the attribute for this gui button notifcation!");
            }
            break;

    	default://not image not barcode
            parsedData = new SData(Size);
            parsedData.mDataType = 7;
            parsedData.copyData(data, startPos, Size);
        }
		return parsedData;
    }
    
    /**
     * identifyRemNotification
     * @param data data collected.
     * @param startPos the start pos of the data.
     * @param size size of the REM notification data.
     */
    public final SData identifyRemNotification(byte[] data, int startPos, int size) {
        RemNotification remData = new RemNotification(size);

        remData.copyData(data, startPos, size);

        return remData;
    }

    private String byteArray2Str(byte[] data,int offset, int length){
		if (null != data)
			return new String(data,offset,length);
		else 
			return null;
	}

	
	/*
	 * finalize fun
	 * */
    
    protected final void finalize(){
    	
    }
}
