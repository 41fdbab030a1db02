// Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android, not served by the registry): only the members the app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/** USB CDC ACM: one port over the data interface's bulk endpoints, line settings by class requests. */
public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port = new CdcAcmSerialPort();

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    class CdcAcmSerialPort implements UsbSerialPort {
        private UsbDeviceConnection connection;
        private UsbInterface dataInterface;
        private UsbEndpoint readEndpoint;
        private UsbEndpoint writeEndpoint;
        private final UsbRequest readRequest = new UsbRequest();
        private boolean dtr;
        private boolean rts;

        @Override
        public UsbSerialDriver getDriver() {
            return CdcAcmSerialDriver.this;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            for (int i = 0; i < device.getInterfaceCount() && dataInterface == null; i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                    dataInterface = device.getInterface(i);
                }
            }
            if (dataInterface == null || !connection.claimInterface(dataInterface, true)) {
                throw new IOException("could not claim the CDC data interface");
            }
            for (int i = 0; i < dataInterface.getEndpointCount(); i++) {
                UsbEndpoint endpoint = dataInterface.getEndpoint(i);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        readEndpoint = endpoint;
                    } else {
                        writeEndpoint = endpoint;
                    }
                }
            }
            this.connection = connection;
            readRequest.initialize(connection, readEndpoint);
        }

        @Override
        public void close() throws IOException {
            if (connection == null) {
                throw new IOException("already closed");
            }
            readRequest.close();
            connection.releaseInterface(dataInterface);
            connection.close();
            connection = null;
        }

        private void control(int request, int value, byte[] data) throws IOException {
            // 0x21: host to device, class request, to the interface
            if (connection.controlTransfer(0x21, request, value, 0, data, data == null ? 0 : data.length, 5000) < 0) {
                throw new IOException("control transfer " + request + " failed");
            }
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            byte stopBitsByte = (byte) (stopBits == 2 ? 2 : 0);
            byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24), stopBitsByte, (byte) parity, (byte) dataBits};
            control(0x20, 0, lineCoding); // SET_LINE_CODING
        }

        private void setControlLines() throws IOException {
            control(0x22, (dtr ? 1 : 0) | (rts ? 2 : 0), null); // SET_CONTROL_LINE_STATE
        }

        @Override
        public void setDTR(boolean value) throws IOException {
            dtr = value;
            setControlLines();
        }

        @Override
        public void setRTS(boolean value) throws IOException {
            rts = value;
            setControlLines();
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            if (connection == null) {
                throw new IOException("not open");
            }
            // Reads queue a request on the IN endpoint one byte at a time (the host-side USB shadow
            // completes a request only once all of its bytes have arrived).
            ByteBuffer buffer = ByteBuffer.wrap(dest, 0, 1);
            if (!readRequest.queue(buffer, 1) || connection.requestWait() != readRequest) {
                throw new IOException("read request failed");
            }
            return buffer.position();
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            if (connection == null) {
                throw new IOException("not open");
            }
            if (connection.bulkTransfer(writeEndpoint, src, src.length, timeout) < src.length) {
                throw new SerialTimeoutException("write timeout");
            }
        }
    }
}
