package com.honeywell.scanner.sdk.common;

/**
 * A tag is identified by its key bytes. Its dirty and error states come from its fields.
 */
public class Tag {

	// Tag key bytes
	private byte[] m_TagKey;

	public TagFields tagFields;

	// Dirty flag
	private boolean m_fDirty = false;

	public Tag(byte[] tagKey) {
		m_TagKey = tagKey;
		tagFields = new TagFields();
	}

	/**
	 * Get the tag key
	 * @return tag key bytes
	 */
	public byte[] getTagKey() {
		return m_TagKey;
	}
	
	/**
	 * Determine whether a tag is dirty or not by checking its tag fields
	 * 
	 * @return Boolean : to indicate whether tag is dirty or not
	 */
	public boolean isDirty() {
		return tagFields.isDirty();
	}

	/**
	 * isError - boolean to indicate tag error
	 * 
	 * @return Boolean : to indicate whether the tag has error or not
	 */
	public boolean isError() {

		boolean hasError = false;
		int nCount = tagFields.getItemCount();

		if (nCount > 0) {

			TagField[] elements = tagFields.getFieldArray();

			for (int i = 0; i < nCount; i++) {

				// A TagField with a non-zero status is considered to have an error.
				if (elements[i].getStatus() != 0) {
					hasError = true;
					break;
				}
			}
		}

		return hasError;
	}

	public String toString() {
		// Skips the first key byte and decodes the rest with the platform charset. An empty key
		// throws here, while a one-byte key gives an empty string.
		return new String(m_TagKey, 1, m_TagKey.length - 1);
	}

}
