package com.taltelor.evolve.comms.nfc.peripheral;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.math.BigInteger;
import java.util.Arrays;

import common.ApduConstants;
import common.ByteUtils;
import common.ConfigManager;
import common.Diagnostics;
import common.NdefRecords;
import common.ServiceEnabler;
import common.Strings;

public class ConnectorApduService extends HostApduService
{

    /**
     * Static, so the flag outlives service instances and start()/stop() can set it before any
     * instance exists.
     */
    private static boolean serviceStopped;

    private String tag = getClass().getSimpleName();

    private NdefMessage ndefMessage = new NdefMessage(
            NdefRecords.createTextRecord("en", "",
            ApduConstants.RECORD_ID));

    private String ndefMessageText = "";

    private byte[] ndefBytes = new byte[0];

    /**
     * Two-byte length prefix (NLEN) for the empty message. It is recomputed once a message is set.
     */
    private byte[] nlenBytes = ByteUtils.pad( BigInteger.valueOf( 0 ).toByteArray(), 2 );

    private boolean peripheralActive = false;

    private long lastReadTime = 0;


    public static boolean isServiceStopped() { return serviceStopped; }


    public static void start(Context context, String  message )
    {
        serviceStopped = false;

        // The component is enabled before the start request so the service can be created.
        ServiceEnabler.setEnabled( context.getApplicationContext(), ConnectorApduService.class, true );

        Intent intent = new Intent(context.getApplicationContext(), ConnectorApduService.class);

        intent.putExtra("ndefMessage", message );

        context.startService(intent);
    }


    public static void stop(Context context)
    {
        // Set before stopService so that APDUs arriving meanwhile are refused.
        serviceStopped = true;

        Intent intent = new Intent(context, ConnectorApduService.class);

        context.getApplicationContext().stopService( intent );

        ServiceEnabler.setEnabled( context.getApplicationContext(), ConnectorApduService.class, false );
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        Diagnostics.debug(tag + ".onCreate()");

        String mode = ConfigManager.instance().getString( "[defaults]mode" );

        mode = Strings.isBlank( mode ) ? "standard" : mode;

        // Any mode other than "peripheral", including a blank one, which defaults to "standard",
        // disables the component. peripheralActive stays false, so every APDU except STOP gets
        // ERROR_RESPONSE.
        if( !mode.contentEquals( "peripheral" ) )
        {
            Diagnostics.debug(tag + ".onCreate() non peripheral device ");
            peripheralActive = false;
            ServiceEnabler.setEnabled( getApplicationContext(), getClass() , false );
            return;
        }

        // The component is disabled here, but peripheralActive is still set. APDUs are then
        // refused through the serviceStopped check instead.
        if( serviceStopped )
        {
            Diagnostics.debug(tag + ".onCreate() service was stopped ");
            ServiceEnabler.setEnabled( getApplicationContext(), getClass() , false );
        }

        peripheralActive = true;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent != null && intent.hasExtra("ndefMessage"))
        {
            ndefMessageText = intent.getStringExtra("ndefMessage");
            ndefMessage = new NdefMessage(
                NdefRecords.createTextRecord("en", ndefMessageText, ApduConstants.RECORD_ID));
        }

        // The NDEF bytes and NLEN are rebuilt on every start, even without a new message, so they
        // always match ndefMessage.
        ndefBytes = ndefMessage.toByteArray();


        // NLEN is the encoded NDEF length. For example, 200 bytes gives BigInteger bytes 00 C8.
        nlenBytes = ByteUtils.pad( BigInteger.valueOf( ndefBytes.length ).toByteArray(), 2 );



        Diagnostics.debug(tag + ".onStartCommand() + NDEF " + ndefMessage + " message =" + ndefMessageText  + " stopped = " + serviceStopped );


        // Only an active, not-stopped peripheral asks to be restarted after being killed.
        if( !peripheralActive || serviceStopped )
        {
            return Service.START_NOT_STICKY;
        }

        return Service.START_STICKY;

    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras)
    {
        Diagnostics.debug(tag + ".processCommandApdu() | incoming commandApdu: " + Strings.toHex( commandApdu ) );


        long currentTime = System.currentTimeMillis();


        // STOP is checked before the active check, so it is always answered with SW_OK.
        if( Arrays.equals(ApduConstants.STOP_SERVICE_APDU, commandApdu))
        {

            Diagnostics.debug(tag + ".processCommandApdu STOP_SERVICE triggered. Our Response: " + Strings.toHex( ApduConstants.SW_OK) );

            stopSelf();

            return ApduConstants.SW_OK;

        }

        if( !peripheralActive || serviceStopped )
        {
            Diagnostics.debug(tag + ".processCommandApdu stopping peripheral = " + peripheralActive + " stopped = " + serviceStopped );
            stopSelf();
            return ApduConstants.ERROR_RESPONSE;
        }

        if (Arrays.equals(ApduConstants.SELECT_APDU, commandApdu))
        {

            Diagnostics.debug(tag + ".processCommandApdu APDU_SELECT triggered. Our Response: " + Strings.toHex( ApduConstants.SW_OK) );

            return ApduConstants.SW_OK;

        }

        if (Arrays.equals(ApduConstants.CAPABILITY_CONTAINER_APDU, commandApdu))
        {

            Diagnostics.debug(tag + ".processCommandApdu CAPABILITY_CONTAINER_OK triggered. Our Response: " + Strings.toHex( ApduConstants.SW_OK) );

            return ApduConstants.SW_OK;

        }

        // The capability container is returned only once. The flag is cleared again by an NLEN or
        // READ_BINARY reply, and a repeat before then falls through to the later checks.
        if ( Arrays.equals(ApduConstants.READ_CC_APDU, commandApdu) &&
             !ApduConstants.capabilityContainerRead)
        {

            Diagnostics.debug(tag + ".processCommandApdu READ_CAPABILITY_CONTAINER triggered. Our Response: " + Strings.toHex( ApduConstants.CC_RESPONSE) );

            ApduConstants.capabilityContainerRead = true;
            return ApduConstants.CC_RESPONSE;

        }

        if (Arrays.equals(ApduConstants.NDEF_SELECT_APDU, commandApdu))
        {

            Diagnostics.debug(tag + ".processCommandApdu NDEF_SELECT_OK triggered. Our Response: " + Strings.toHex( ApduConstants.SW_OK) );

            return ApduConstants.SW_OK;

        }


        if (Arrays.equals(ApduConstants.NLEN_APDU, commandApdu))
        {

            byte[] response = new byte[ nlenBytes.length + ApduConstants.SW_OK.length ];

            System.arraycopy( nlenBytes, 0, response, 0, nlenBytes.length );
            System.arraycopy( ApduConstants.SW_OK, 0, response, nlenBytes.length, ApduConstants.SW_OK.length );

            Diagnostics.debug(tag + ".processCommandApdu NDEF_READ_BINARY_NLEN triggered. Our Response: " + Strings.toHex( response ));

            ApduConstants.capabilityContainerRead = false;

            return response;
        }


        if (Arrays.equals( Arrays.copyOfRange( commandApdu, 0, 2 ), ApduConstants.READ_BINARY_PREFIX))
        {

            if( commandApdu.length < 5 )
            {
                Diagnostics.debug(tag + ".processCommandApdu READ_BINARY command too short: " + commandApdu.length );
                return ApduConstants.ERROR_RESPONSE;
            }

            // ignore repeated reads within 3 seconds
            if( currentTime - lastReadTime > 3000L )
            {
                lastReadTime = currentTime;
            }
            else
            {
                Diagnostics.debug(tag + ".processCommandApdu too soon, ignoring" );
                return ApduConstants.ERROR_RESPONSE;
            }

            // Bytes 2–3 give the offset and byte 4 the length, parsed from their hex text. For
            // example, "0010" parses to 16.
            int offset = Integer.parseInt( Strings.toHex( Arrays.copyOfRange( commandApdu, 2, 4 ) ), 16 );

            int length = Integer.parseInt( Strings.toHex( Arrays.copyOfRange( commandApdu, 4, 5 ) ), 16 );

            // Offsets count into NLEN followed by the NDEF bytes, not into the NDEF bytes alone.
            byte[] readBinaryResponse = new byte[ nlenBytes.length + ndefBytes.length ];

            System.arraycopy( nlenBytes, 0, readBinaryResponse, 0, nlenBytes.length );
            System.arraycopy( ndefBytes, 0, readBinaryResponse, nlenBytes.length, ndefBytes.length );

            Diagnostics.debug(tag + ".processCommandApdu NDEF_READ_BINARY triggered. Full data: " + Strings.toHex( readBinaryResponse ));

            Diagnostics.debug(tag + ".processCommandApdu READ_BINARY - OFFSET: " + offset + " - LEN: " + length );

            // An offset equal to the data length is allowed and yields SW_OK with no data.
            if( offset > readBinaryResponse.length )
            {
                Diagnostics.debug(tag + ".processCommandApdu READ_BINARY offset beyond data length " + readBinaryResponse.length );
                return ApduConstants.ERROR_RESPONSE;
            }

            readBinaryResponse = Arrays.copyOfRange( readBinaryResponse, offset, readBinaryResponse.length );

            // The length is clamped to what remains. With 12 bytes of data, offset 2 and length
            // 16, this returns 10 bytes plus SW_OK.
            length = Math.min( readBinaryResponse.length, length);

            byte[] response = new byte[ length + ApduConstants.SW_OK.length ];

            System.arraycopy( readBinaryResponse, 0, response, 0, length );
            System.arraycopy( ApduConstants.SW_OK, 0, response, length, ApduConstants.SW_OK.length );

            Diagnostics.debug(tag + ".processCommandApdu NDEF_READ_BINARY triggered. Our Response: " + Strings.toHex( response ));

            ApduConstants.capabilityContainerRead = false;


            // This is broadcast after every accepted READ_BINARY reply, whatever its offset.
            Intent intent = new Intent("NFC_EVENTS_NDEF_MESSAGE_SENT");
            intent.putExtra("ndefMessage", ndefMessageText);
            sendBroadcast(intent);

            return response;
        }


        Diagnostics.error(tag + "processCommandApdu() | I don't know what's going on!!!");

        return ApduConstants.ERROR_RESPONSE;
    }

    @Override
    public void onDeactivated(int reason)
    {
        Diagnostics.debug(tag + ".onDeactivated reason " + reason );
    }
}
