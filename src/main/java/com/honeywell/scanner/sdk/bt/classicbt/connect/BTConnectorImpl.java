/*
 * Opens an RFCOMM connection to one remote device by MAC address using the standard Serial Port
 * Profile UUID, wraps the socket in BluetoothConnectSocket and connects it before returning. open
 * tries only the public-API path and turns any failure into a BTDeviceConnectionException that is
 * thrown unchecked. tryPrivateApiWay instead creates an insecure socket on channel 1 through
 * reflection.
 */
package com.honeywell.scanner.sdk.bt.classicbt.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.honeywell.scanner.sdk.bt.classicbt.utils.BTDeviceConnectionException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class BTConnectorImpl implements BTConnector {
    private static final String SPP_SERVICE_ID = "00001101-0000-1000-8000-00805F9B34FB";
    private String macAddress;
    
    public BTConnectorImpl(String macAddress) {
        this.macAddress = macAddress;
    }
    
    @Override
    public BTDeviceSocket open() {
        try {
            return tryPublicApiWay();
            
        } catch (Exception e) {
            // sneakyThrow rethrows the checked BTDeviceConnectionException without open declaring
            // it; the throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(new BTDeviceConnectionException(e.getMessage()));
        }
    }
    
    private BTDeviceSocket tryPublicApiWay() throws BTDeviceConnectionException {
        try {
            BluetoothDevice btDevice = BluetoothAdapter.getDefaultAdapter()
                    .getRemoteDevice(macAddress);
            
            UUID PORT_UUID = UUID.fromString(SPP_SERVICE_ID);
            BluetoothSocket socket = btDevice.createRfcommSocketToServiceRecord(PORT_UUID);
            
            BluetoothConnectSocket connectedSocket = new BluetoothConnectSocket(socket);
            
            // Blocks until the connection succeeds or fails; an IOException becomes a
            // BTDeviceConnectionException with the same message.
            connectedSocket.connect();
            
            return connectedSocket;
        } catch (IOException e) {
            throw new BTDeviceConnectionException(e.getMessage());
        }
    }
    
    private BTDeviceSocket tryPrivateApiWay() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        BluetoothDevice btDevice = BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(macAddress);
        
        // create a RFCOMM (SPP) connection
        Method clientBtSockMethod = btDevice.getClass()
                .getMethod("createInsecureRfcommSocket", new Class[]{int.class});
        
        BluetoothSocket socket = (BluetoothSocket) clientBtSockMethod.invoke(btDevice, (1));
        
        BluetoothConnectSocket btDeviceSocket = new BluetoothConnectSocket(socket);
        
        btDeviceSocket.connect();
        
        return btDeviceSocket;
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown unchanged.
        throw (T) thrown;
    }
}
