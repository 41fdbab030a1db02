/*
 * Opens a Bluetooth serial-port (RFCOMM) socket to one device by MAC address, then writes and
 * reads raw bytes over its streams until close. open() must succeed before send(), sendWithDelay()
 * or receive() do anything useful, and mConnected is what gates the two send methods. Every
 * failure is rethrown as a BasicReaderException with a numeric code, and @SneakyThrows lets it
 * escape methods that do not declare it.
 */
package com.honeywell.scanner.sdk.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.Locale;
import java.util.UUID;

import lombok.SneakyThrows;

/*
 * An implementation of IReaderConnection for Bluetooth (SPP serial port) communication.
 * 
 */
class BtReaderConnection implements IReaderConnection
{
	
	private BluetoothAdapter mBluetoothAdapter = null;
	private BluetoothSocket mSocket = null;
	private OutputStream mOutStream = null;
	private InputStream mInStream = null;
	/**
	 * Set true only at the very end of open(), after both streams are obtained, and cleared by
	 * close().
	 */
	private boolean mConnected = false;
	private String mBtMacAddr;

	private Logger mLogger;

	public BtReaderConnection(String sMac, Logger logger)
	{
		mBtMacAddr = sMac;
		mLogger = logger;
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}
	
	@SneakyThrows
	public void open()
	{
		// Serial Port Profile UUID
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
		
		try 
		{
			BluetoothDevice device = null;
			try {
				// The MAC is uppercased because getRemoteDevice rejects lowercase hex digits with
				// IllegalArgumentException, which is mapped to code -10.
				device = mBluetoothAdapter.getRemoteDevice(mBtMacAddr.toUpperCase(Locale.getDefault()));
			} catch (IllegalArgumentException ex) {
				throw new BasicReaderException(-10);
			}
			try {
				mSocket = device.createInsecureRfcommSocketToServiceRecord(uuid);
			} catch (IOException e) {
				throw new BasicReaderException(e.getMessage(), -101, e);
			}
			// An ongoing discovery slows down a connection attempt, so it is cancelled first.
			mBluetoothAdapter.cancelDiscovery();
			try {
				mSocket.connect();
			} catch (IOException e) {
				// A failed connect closes the half-open socket before reporting code -101.
				try {
					mSocket.close();
				} catch (IOException e2)
				{
					
				}

				throw new BasicReaderException(e.getMessage(), -101, e);
			}
	        
			try 
			{
				mOutStream = mSocket.getOutputStream();
				mInStream = mSocket.getInputStream();
			} catch (IOException e) {
				throw new BasicReaderException(e.getMessage(), -90, e);
			}
			
		} catch (Exception ex) {
			// This outer catch also catches the BasicReaderExceptions thrown above, so a -10, -101
			// or -90 failure ends up as the cause of a -1 exception. When there is no message, the
			// class name is used instead.
			if(ex.getMessage() != null) {
				throw new BasicReaderException(ex.getMessage(), -1, ex);
			} else {
				String sClassName = ex.getClass().getName();
				throw new BasicReaderException("Exception caused by " + sClassName, -1, ex);						
			}
		}
        
		mConnected = true;
	}
	
	@SneakyThrows
	public void send(byte[] data)
	{
		// Sending null or empty data, or sending while not connected, returns silently without an
		// error.
		if (!mConnected || data == null || data.length <= 0) return;

		try {
			mLogger.logIO(data, 2);
			mOutStream.write(data);
		} catch (IOException e) {
			throw new BasicReaderException(e.getMessage(), -90, e);
		} catch (Exception ex) {
			if(ex.getMessage() != null) {
				throw new BasicReaderException(ex.getMessage(), -1, ex);
			} else {
				String sClassName = ex.getClass().getName();
				throw new BasicReaderException("Exception caused by " + sClassName, -1, ex);						
			}
		}
	}

	@SneakyThrows
	public void sendWithDelay(byte[] data)
	{
		if (!mConnected || data == null || data.length <= 0) return;

		// Send one byte at a time with a delay between bytes
		mLogger.startLogIO(2);
		// Each byte is written and flushed, followed by a 100 ms pause, so a 20-byte command takes
		// about 2 seconds.
		for(int i=0; i<data.length; i++)
        {
			try {
				mLogger.logIO(data[i]);
				mOutStream.write(data[i]);
				mOutStream.flush();
			} catch (IOException e) {
				throw new BasicReaderException(e.getMessage(), -90, e);
			} catch (Exception ex) {
				if(ex.getMessage() != null) {
					throw new BasicReaderException(ex.getMessage(), -1, ex);
				} else {
					String sClassName = ex.getClass().getName();
					throw new BasicReaderException("Exception caused by " + sClassName, -1, ex);						
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// On interrupt the flag is restored and the remaining bytes are left unsent, but
				// the I/O log is still flushed.
				Thread.currentThread().interrupt();
				break;
			}
        }

		mLogger.flushLogIO();
	}

	public int receive(byte[] buf, int off)
	{
		// Reads into all the space after off; for a 100-byte buffer with off 30, up to 70 bytes.
		return receive(buf, off, buf.length-off);
	}
	
	@SneakyThrows
	public int receive(byte[] buf, int off, int len)
	{
		// Only off is checked here; len is passed to the stream unchanged.
		if ( off >= buf.length ) throw new BasicReaderException(-60);
		
		int i;
		try {
			// Blocks until data arrives; the count from the stream, -1 at end of stream, is logged
			// and returned as is.
			i = mInStream.read(buf, off, len);

			mLogger.logIO(buf, off, i, 1);
		} catch (SocketException e) {
            throw new BasicReaderException(e.getMessage(), -102, e);
		} catch (IOException e) {
            throw new BasicReaderException(e.getMessage(), -90, e);
		} catch (Exception ex) {
			if(ex.getMessage() != null) {
				throw new BasicReaderException(ex.getMessage(), -1, ex);
			} else {
				String sClassName = ex.getClass().getName();
				throw new BasicReaderException("Exception caused by " + sClassName, -1, ex);						
			}
		}		
		
		return i;
	}
	
	public void close()
	{
		// Streams close in the order output, input, then socket; an IOException from a stream
		// does not skip the remaining closes, and mConnected is still cleared.
		try
		{
			if(mOutStream != null) {
				try {
					mOutStream.flush();
					mOutStream.close();
				} catch (IOException e) {
					// ignore errors while closing
				}
				mOutStream = null;
			}
			
			if( mInStream != null) {
				try {
					mInStream.close();
				} catch (IOException e) {
					// ignore errors while closing
				}
				mInStream = null;
			}
			
			if( mSocket != null) {
				// An IOException from closing the socket reaches the outer catch, and mConnected
				// is still cleared.
				mSocket.close();
				mSocket = null;
			}
		}
		catch (IOException e)
		{
			// ignore errors while closing
		}

		mConnected = false;
	}
	
}
