/*
 * Carries the byte stream to and from a reader over a TCP socket. open connects to the address and
 * port (2189 unless one is given) and takes the socket's streams. send and sendWithDelay write
 * only while connected is set, and receive reads into a caller's buffer; each of them logs the
 * bytes through the given Logger. I/O failures are rethrown as BasicReaderException with a code
 * chosen by exception type, through sneakyThrow, because the IReaderConnection methods declare no
 * checked exceptions.
 */
package com.honeywell.scanner.sdk.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * TCPReaderConnection - establishes TCP connection for BRI protocol.
 */
class TCPReaderConnection implements IReaderConnection {

    private String ipAddress;
    private int port;
    private Socket socket;
    private InputStream in;
    private OutputStream out;
    /**
     * Set only after open succeeds and cleared by close. send and sendWithDelay return without
     * writing while it is false, but receive does not check it.
     */
    private boolean connected = false;
    private Logger logger = null;

    static final int DEFAULT_PORT = 2189;

    private static final int MSG_BUFFER_SIZE = 100;
    private static final int SOCKET_TIMEOUT = 1000;

    public TCPReaderConnection(String ipAddress, int port, Logger logger) {
        init(ipAddress, port, logger);
    }

    public TCPReaderConnection(String ipAddress, Logger logger) {
        init(ipAddress, DEFAULT_PORT, logger);
    }

    private void init(String ipAddress, int port, Logger logger) {
        this.ipAddress = ipAddress;
        this.port = port;
        this.logger = logger;
    }

    public void open() {
        // The UnknownHostException and ConnectException catches must stay before the IOException
        // catch, since both are IOException subclasses and the code would not compile otherwise.
        try {
            socket = new Socket(ipAddress, port);
            in = socket.getInputStream();
            out = socket.getOutputStream();
        } catch (UnknownHostException he) {
            throw sneakyThrow(new BasicReaderException(he.getMessage(), -100, he));
        } catch (ConnectException se) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                } finally {
                    socket = null;
                }
            }
            throw sneakyThrow(new BasicReaderException(se.getMessage(), -101, se));
        } catch (IOException e) {
            // Errors while closing are ignored so that the original failure is the one reported,
            // and the fields are nulled whatever happens.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ex) {
            } finally {
                in = null;
                out = null;
                socket = null;
            }
            throw sneakyThrow(new BasicReaderException(e.getMessage(), -90, e));
        } catch (Exception ex) {
            // Other exceptions, such as an IllegalArgumentException from a port outside 0 to
            // 65535, get code -1, with the class name as the message when they carry none.
            if (ex.getMessage() != null) {
                throw sneakyThrow(new BasicReaderException(ex.getMessage(), -1, ex));
            } else {
                throw sneakyThrow(new BasicReaderException(
                        "Exception caused by " + ex.getClass().getName(), -1,
                        ex));
            }
        }
        connected = true;
    }

    public void close() {
        try {
            // Streams are closed before the socket. An IOException from one skips the remaining
            // closes, yet connected is still cleared.
            if (out != null)
                out.close();
            if (in != null)
                in.close();
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        connected = false;
    }

    public void send(byte[] data) {
        if (!connected)
            return;

        try {
            // The bytes are logged before the write, so a failed write still appears in the log.
            logger.logIO(data, Logger.DIR_SEND);
            out.write(data);
        } catch (IOException e) {
            throw sneakyThrow(new BasicReaderException(e.getMessage(), -90, e));
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                throw sneakyThrow(new BasicReaderException(ex.getMessage(), -1, ex));
            } else {
                throw sneakyThrow(new BasicReaderException(
                        "Exception caused by " + ex.getClass().getName(), -1,
                        ex));
            }
        }
    }

    /**
     * n bytes take at least n * 100 ms, so 20 bytes take 2 s or more. An interrupt during a pause
     * stops sending and leaves the thread's interrupt flag set.
     */
    public void sendWithDelay(byte[] data) {
        if (!connected)
            return;
        
        // Null or empty data sends nothing. Each byte is flushed on its own so that it leaves
        // before the pause.
        if (data != null && data.length > 0) {
            logger.startLogIO(Logger.DIR_SEND);
            for (int i = 0; i < data.length; i++) {
                try {
                    logger.logIO(data[i]);
                    out.write(data[i]);
                    out.flush();
                } catch (IOException e) {
                    throw sneakyThrow(new BasicReaderException(e.getMessage(), -90, e));
                } catch (Exception ex) {
                    if (ex.getMessage() != null) {
                        throw sneakyThrow(new BasicReaderException(ex.getMessage(), -1, ex));
                    } else {
                        throw sneakyThrow(new BasicReaderException(
                                "Exception caused by " + ex.getClass().getName(), -1,
                                ex));
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // One log line covers all the bytes written, including when an interrupt ends the loop
            // early; a write failure throws before this flush.
            logger.flushLogIO();
        }
    }

    public int receive(byte[] dataArray, int offset) {
        return receive(dataArray, offset, dataArray.length - offset);
    }

    public int receive(byte[] dataArray, int offset, int length) {
        // An offset at or past the end of the buffer fails with code -60 before any read.
        if (offset >= dataArray.length)
            throw sneakyThrow(new BasicReaderException(-60));
        try {
            // For a positive length this blocks until at least one byte arrives, and returns -1 at
            // end of stream, in which case nothing is logged.
            int len = in.read(dataArray, offset, length);
            logger.logIO(dataArray, offset, len, Logger.DIR_RECV);
            return len;
        } catch (SocketException se) {
            // connection dropped
            throw sneakyThrow(new BasicReaderException(se.getMessage(), -102, se));
        } catch (IOException e) {
            throw sneakyThrow(new BasicReaderException(e.getMessage(), -90, e));
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                throw sneakyThrow(new BasicReaderException(ex.getMessage(), -1, ex));
            } else {
                throw sneakyThrow(new BasicReaderException(
                        "Exception caused by " + ex.getClass().getName(), -1,
                        ex));
            }

        }
    }

    /**
     * Throws the given exception unchanged, even a checked one that the
     * interface methods do not declare.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so any exception passes through; callers write throw
        // sneakyThrow(...) only so that the compiler sees the branch end there.
        throw (T) thrown;
    }

}
