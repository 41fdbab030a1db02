/*
 * Contract for a cipher strategy backed by a key store: it names its key alias, sets up key
 * material for given store parameters and context, and applies a cipher operation in a given mode
 * to data using a key-store entry.
 */
package app;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateNotYetValidException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

interface KeyStoreCipher {
	String getAlias();

	void initialize(SecureStore.Params params, String alias, Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;

	/**
	 * Unlike transform, process may fail on a certificate that is not yet valid rather than on
	 * algorithm parameters.
	 */
	byte[] process(SecureStore.Params params, int mode, KeyStore.Entry entry, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CertificateNotYetValidException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

	byte[] transform(SecureStore.Params params, int mode, KeyStore.Entry entry, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
