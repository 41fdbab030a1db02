package com.honeywell.scanner.sdk.common;

import com.honeywell.scanner.sdk.bt.BTDevice;
import com.honeywell.scanner.sdk.bt.BTDeviceFoundCallBack;

/**
 * DeviceBTConnection class represents a connection to the scanner via Bluetooth. Instance of this class should be created before try to connect to a Bluetooth scanner.<br>
 * <br>
 * To use this class, the following steps should be followed:<br>
 * <ul>
 * <li>obtain an instance of DeviceBTConnection
 * <li>register a connection callback to monitor connection state, add ConnectionCallback by calling DeviceBTConnection.addConnectionListener()
 * <li>scan peripherals, call startScanDevice(int timeInSecond, BTDeviceFoundCallBack cb)
 * <li>retrieve the list of peripherals, by calling getPeripherals()
 * <li>connect to the peripheral of interest, call connectDevice() and pass in the BTDevice object
 * </ul>
 * 
 */
public abstract class DeviceBTConnection {
    
    /** 
     * Add ConnectionCallback to the listener list
     * @param connectionListener a ConnectionCallback implementation, typically by the application 
     */ 
    abstract public void addConnectionListener(ConnectionCallback connectionListener);
    
    /** 
     * Remove ConnectionCallback from the listener list
     * @param connectionListener a ConnectionCallback implementation, typically by the application 
     */ 
    abstract public void removeConnectionListener(ConnectionCallback connectionListener); 
    
    /** 
     * Remove all ConnectionCallback from the listener list
     */
    abstract public void removeAllConnectionListener();
    
    /**
     * Destroy the scan object by deleting all the BTDevice object from the cache inside the scan object 
     */
    abstract public void destroy();
    
    /**
     * Clear the scan cache removing all the peripherals from the cached list
     */
    abstract public void removeAllPeripherals();
    
    /**
     * Check if Bluetooth is enabled
     * @return true if Bluetooth is enabled false otherwise
     */
    abstract public boolean isBluetoothEnabled();
    
    /**
     * get the most recently connected device
     * @return the most recent connected device (the last connected device could have been disconnected)
     */
    abstract public BTDevice getLastConnectedDevice();
    
    /**
     * remove a peripheral from the peripheral list
     * @param btDevice the BTDevice object to be removed from the cached list 
     */
    abstract public void removePeripheral(BTDevice btDevice);
    
    /**
     * Return a list of peripherals scanned
     * @return a list of peripherals 
     */
    abstract public BTDevice[] getPeripherals();
    
    /**
     * Find the peripheral with the given address 
     * @param sAddr - Bluetooth MAC address   
     * @return the BTDevice with the address match with sAddr, null if no BTDevice object matches with the address specified
     */
    abstract public BTDevice findPeripheral(String sAddr);
    
    /** 
     * Start to scan for scanners over Bluetooth, scanned Bluetooth scanners are cached 
     * @param timeoutInMilliSeconds scan timeout in milliseconds, if timeoutInMilliSeconds = -1, scan will not timeout, but will stop when method stopScan() is called 
     * @param defaultCallBack callback that receives notifications when scanners are found
     * @return ReturnCode
     */
    abstract public ReturnCode startScanDevice(int timeoutInMilliSeconds, BTDeviceFoundCallBack defaultCallBack);
    
    /**
     * Stop an ongoing scanning
     */
    abstract public void stopScan();
    
    /** 
     * Connect to the specified scanner 
     * @param btDevice the scanner to connect to
     * @return ReturnCode
     */ 
    abstract public ReturnCode connectDevice(BTDevice btDevice);
    
    /** 
     * Disconnect from an established Bluetooth connection 
     * @return ReturnCode
     */
    abstract public ReturnCode disconnectDevice();
    
    /** 
     * Cancel the ongoing connection establishment sequence 
     */
    abstract public void cancelConnect();
    
    /**
     * set Firmware Transfer Buffer Size
     * @param iFwXferBufSize - FW Transfer Buffer Size
     */
    abstract public void setFwTransferBufferSize(int iFwXferBufSize); 

    /** 
     * Send raw data to scanner.
     * The bytes should be sent exactly as specified without further parsing or modification
     * @param bytes - bytes to send in raw form
     * @return ReturnCode 
     */
    abstract public ReturnCode sendRawData(byte[] bytes);
    
    /** 
     * Send raw data to scanner.
     * The bytes should be sent exactly as specified without further parsing or modification
     * @param header - header bytes to send in raw form
     * @param bytes - bytes to send in raw form
     * @return ReturnCode 
     */
    abstract public ReturnCode sendRawData(byte[] header, byte[] bytes);
    
    /** 
     * Send menu command to scanner 
     * @param command to send as characters 
     * @return result code of the scanner response to the menu command  
     */
    abstract public ReturnCode sendMenuCommand(String command);
    
    /** 
     * Send menu command to the scanner 
     * @param command to send as characters
     * @param checkResponse true if the response message needs to be checked against the command
     * @return result code of the scanner response to the menu command  
     */
    abstract public ReturnCode sendMenuCommand(String command, boolean checkResponse);
    
    /**
     * get the current state of connection
     * @return STATE_DISCONNECTED, STATE_CONNECTING, STATE_CONNECTED, STATE_DISCONNECTING
     */
    abstract public int getConnectionState();
    
    /**
     * 
     * @return firmware download percentage progress (e.g. value of 23 means 23 percent is completed so far),
     * -1 when invalid data block sent,
     * -2 for HW buffer overrun,
     * -3 for HW transmission failure,
     * -4 for HW transaction failure,
     * -5 for HW timing failure,
     * -6 for flash programming failure,
     * -7 for checksum failed,
     * -8 for data available timeout
     */
    abstract public int getFirmwareDownlaodPercent();
    
    /**
     * Flash firmware on Seychelles
     * @param filePath path to the firmware file
     * @return OPERATION_SUCCESSFUL = 0 (success; no error)
     * NO_DATA = 1 (file could not be parsed; no data to write)
     * UNKNOWN_HARDWARE = 2 (unsupported hardware)
     * HEADER_SIZE_MISMATCH = 3 (header length does not match calculated length)
     * HEADER_CHECKSUM = 4 (header checksum does not match calculated checksum)
     * WRITE_TIMEOUT = 5 (scanner ACK timeout)
     * WRITE_FAILURE = 6 (unknown failure during write)
     * FILE_OPEN_FAILURE = 7 (file could not be opened)
     * ALREADY_DOWNLOADING = 8 (request for download received while already downloading)
     * 
     */
    abstract public FlashReturnCodes flashFirmwareSeychelles(String filePath);
    
    /**
     * set the received data mode
     * @param iMode 0 - received data parser, 1 - raw data copy
     * @return OPERATION_SUCCESSFUL if set mode succeeded
     */
    abstract public ReturnCode setReceivedDataMode(int iMode);
    
    /** 
     * get the mode for received data parser
     * @return the received data mode
     */
    abstract public int getReceivedDataMode();
    
    /*
     * get if sync send mode is enabled 
     * @return true if sync send mode is enabled, otherwise false
     */
    abstract public boolean GetSyncFlag();
    /**
     * set the sync send flag to true or false
     * @param bEnable true - enable sync send mode, false - disable sync send mode 
     */
    abstract public void SetSyncFlag(boolean bEnable);
    
    /**
     * Send configuration to scanner 
     * @param newConfig builder holding the configuration to send
     * @return result code of the scanner response to the configuration 
     */
    abstract public ReturnCode setConfiguration(CommandBuilder newConfig);
};
