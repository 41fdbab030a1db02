/*
 * Carries image payload bytes tagged with data type 2, plus an image-format code. mImageType is
 * static, so every instance reports the last value set.
 */
package com.honeywell.scanner.sdk.dataparser;

public final class ImageData extends SData{
	public ImageData(int byteSize){
		super(byteSize);
		mDataType = 2;
	}
	private static int mImageType;
	public static final int EITP_KIM = 0;
	public static final int EITP_TIFF_BINARY = 1;
	public static final int EITP_TIFF_BINARY_G4 = 2;
	public static final int EITP_TIFF_GRAYSCALE = 3;
	public static final int EITP_UNCOMPRESSED_BINARY = 4;
	public static final int EITP_UNCOMPRESSED_GRAYSCALE = 5;
	public static final int EITP_JPEG = 6;
	public static final int EITP_OUTLINED_IMAGE = 7;
	public static final int EITP_BMP = 8;
	public static final int EITP_UNKNOWN = 0XFFFF;

	/**
     * @return the type of the image.
     */
    public final int getImageType(){
		return mImageType;
	}

    /**
     * Codes above EITP_BMP are stored as EITP_UNKNOWN. For example, 9 is stored as 0xFFFF.
     */
    final void setImageType(int imageType){
		if (imageType <= EITP_BMP)
			mImageType = imageType;
		else
			mImageType = EITP_UNKNOWN;
	}
}
