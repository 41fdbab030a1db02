/*
 * Emulates an NFC tag. It matches a reader's command APDUs against fixed byte tables and answers
 * with status words, a capability container, or slices of an NDEF text message. start passes the
 * message text in an intent, onStartCommand encodes it into ndefBytes and a length prefix, and
 * processCommandApdu serves reads from those two arrays. Every command except the stop command is
 * refused unless onCreate found the "peripheral" mode (peripheralActive) and stop has not set the
 * static serviceStopped.
 */
package com.taltelor.evolve.comms.nfc.peripheral;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.math.BigInteger;
import java.util.Arrays;

import app.ByteTables;
import app.ComponentSwitch;
import o.ByteArrayPadder;
import o.EvolveConfig;
import o.HexStrings;
import o.Logger;
import o.NfcUtils;

public class ConnectorApduService extends HostApduService
{

    /**
     * Static, so it is shared by every instance in the process and outlives a recreated service;
     * start clears it and stop sets it.
     */
    private static boolean serviceStopped;

    private String tag = getClass().getSimpleName();

    /**
     * Before any start intent, a read still finds a well-formed record with empty text.
     */
    private NdefMessage ndefMessage = new NdefMessage(
            NfcUtils.createTextRecord("en", "",
            ByteTables.fileIdE104));

    private String ndefMessageText = "";

    private byte[] ndefBytes = new byte[0];

    /**
     * Matches the empty ndefBytes until onStartCommand encodes a real message.
     */
    private byte[] nlenBytes = ByteArrayPadder.padToTwoBytes( BigInteger.valueOf( 0 ).toByteArray(), 2 );

    private boolean peripheralActive = false;

    /**
     * Time in milliseconds of the last read that was broadcast; starting at 0 makes the first read
     * count as new.
     */
    private long lastReadTime = 0;


    public static boolean isServiceStopped() { return serviceStopped; }


    public static void start(Context context, String  message )
    {
        serviceStopped = false;

        // The component is enabled before startService, because a disabled component cannot be
        // started.
        ComponentSwitch.setComponentEnabled( context.getApplicationContext(), ConnectorApduService.class, true );

        Intent intent = new Intent(context.getApplicationContext(), ConnectorApduService.class);

        intent.putExtra("ndefMessage", message );

        context.startService(intent);
    }


    public static void stop(Context context)
    {
        serviceStopped = true;

        Intent intent = new Intent(context, ConnectorApduService.class);

        context.getApplicationContext().stopService( intent );

        // The service is stopped first, then the component is disabled so the system no longer
        // routes APDUs to it.
        ComponentSwitch.setComponentEnabled( context.getApplicationContext(), ConnectorApduService.class, false );
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        Logger.debug(tag + ".onCreate()");

        String mode = EvolveConfig.getInstance().getString( "[defaults]mode" );

        // A null or empty mode counts as "standard", which is refused below.
        mode = HexStrings.isNullOrEmpty( mode ) ? "standard" : mode;

        if( !mode.contentEquals( "peripheral" ) )
        {
            Logger.debug(tag + ".onCreate() non peripheral device ");
            peripheralActive = false;
            ComponentSwitch.setComponentEnabled( getApplicationContext(), getClass() , false );
            return;
        }

        if( serviceStopped )
        {
            Logger.debug(tag + ".onCreate() service was stopped ");
            // There is no return here, so peripheralActive still becomes true; the serviceStopped
            // checks in onStartCommand and processCommandApdu are what refuse work afterwards.
            ComponentSwitch.setComponentEnabled( getApplicationContext(), getClass() , false );
        }

        peripheralActive = true;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A sticky restart delivers a null intent; the previous message is then kept.
        if (intent != null && intent.hasExtra("ndefMessage"))
        {
            ndefMessageText = intent.getStringExtra("ndefMessage");
            ndefMessage = new NdefMessage(
                NfcUtils.createTextRecord("en", ndefMessageText, ByteTables.fileIdE104));
        }

        // These are re-encoded on every start, so ndefBytes and nlenBytes always describe the
        // current ndefMessage.
        ndefBytes = ndefMessage.toByteArray();


        // BigInteger gives minimal signed big-endian bytes: 20 becomes {0x14}, 200 becomes
        // {0x00,0xC8}, 300 becomes {0x01,0x2C}. The padded result's own length is used wherever
        // the prefix is copied.
        nlenBytes = ByteArrayPadder.padToTwoBytes( BigInteger.valueOf( ndefBytes.length ).toByteArray(), 2 );



        Logger.debug(tag + ".onStartCommand() + NDEF " + ndefMessage + " message =" + ndefMessageText  + " stopped = " + serviceStopped );


        // START_STICKY asks the system to recreate the service after a kill; when inactive or
        // stopped, it is left dead.
        if( !peripheralActive || serviceStopped )
        {
            return Service.START_NOT_STICKY;
        }

        return Service.START_STICKY;

    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras)
    {
        Logger.debug(tag + ".processCommandApdu() | incoming commandApdu: " + HexStrings.toHex( commandApdu ) );


        long currentTime = System.currentTimeMillis();


        // This is checked before the active/stopped gate, so a reader can stop the service even
        // when it is inactive. It still receives statusOk after stopSelf.
        if( Arrays.equals(ByteTables.minusOnes, commandApdu))
        {

            Logger.debug(tag + ".processCommandApdu STOP_SERVICE triggered. Our Response: " + HexStrings.toHex( ByteTables.statusOk) );

            stopSelf();

            return ByteTables.statusOk;

        }

        if( !peripheralActive || serviceStopped )
        {
            Logger.debug(tag + ".processCommandApdu stopping peripheral = " + peripheralActive + " stopped = " + serviceStopped );
            stopSelf();
            return ByteTables.statusFileNotFound;
        }

        // Arrays.equals needs the whole APDU to match exactly; one extra trailing byte sends it on
        // to the later checks.
        if (Arrays.equals(ByteTables.selectApplicationCommand, commandApdu))
        {

            Logger.debug(tag + ".processCommandApdu APDU_SELECT triggered. Our Response: " + HexStrings.toHex( ByteTables.statusOk) );

            return ByteTables.statusOk;

        }

        if (Arrays.equals(ByteTables.selectFileE103Command, commandApdu))
        {

            Logger.debug(tag + ".processCommandApdu CAPABILITY_CONTAINER_OK triggered. Our Response: " + HexStrings.toHex( ByteTables.statusOk) );

            return ByteTables.statusOk;

        }

        // The capability container is returned only once. The flag is cleared again by an NLEN or
        // READ_BINARY reply or on deactivation, and a repeat before then falls through to the later checks.
        if ( Arrays.equals(ByteTables.readBinary15Command, commandApdu) &&
             !ByteTables.flag)
        {

            Logger.debug(tag + ".processCommandApdu READ_CAPABILITY_CONTAINER triggered. Our Response: " + HexStrings.toHex( ByteTables.capabilityContainerResponse) );

            ByteTables.flag = true;
            return ByteTables.capabilityContainerResponse;

        }

        if (Arrays.equals(ByteTables.selectFileE104Command, commandApdu))
        {

            Logger.debug(tag + ".processCommandApdu NDEF_SELECT_OK triggered. Our Response: " + HexStrings.toHex( ByteTables.statusOk) );

            return ByteTables.statusOk;

        }


        // An exact match here returns only the length prefix; the general prefix test below is
        // never reached for it.
        if (Arrays.equals(ByteTables.readBinary2Command, commandApdu))
        {

            // For example, with a 2-byte prefix and statusOk, this is the 2 prefix bytes followed
            // by the status bytes.
            byte[] response = new byte[ nlenBytes.length + ByteTables.statusOk.length ];

            System.arraycopy( nlenBytes, 0, response, 0, nlenBytes.length );
            System.arraycopy( ByteTables.statusOk, 0, response, nlenBytes.length, ByteTables.statusOk.length );

            Logger.debug(tag + ".processCommandApdu NDEF_READ_BINARY_NLEN triggered. Our Response: " + HexStrings.toHex( response ));

            ByteTables.flag = false;

            return response;
        }


        if (Arrays.equals( Arrays.copyOfRange( commandApdu, 0, 2 ), ByteTables.readBinaryPrefix))
        {

            // Offset and length need bytes 2 to 4, so a shorter command gets file-not-found.
            if( commandApdu.length < 5 )
            {
                Logger.debug(tag + ".processCommandApdu READ_BINARY command too short: " + commandApdu.length );
                return ByteTables.statusFileNotFound;
            }

            // repeated reads within 3 seconds are answered but not broadcast again
            boolean repeatedRead = false;
            // Example: a read at 10000 ms after 0 broadcasts and records 10000; one at 11500 is a
            // repeat and leaves 10000 in place; one at 13100 is 3100 ms later, so it broadcasts
            // again.
            if( currentTime - lastReadTime > 3000L )
            {
                lastReadTime = currentTime;
            }
            else
            {
                Logger.debug(tag + ".processCommandApdu repeated read within 3 seconds" );
                repeatedRead = true;
            }

            // Bytes 2 and 3 are read as one base-16 number: 0x01, 0x02 gives offset 258.
            int offset = Integer.parseInt( HexStrings.toHex( Arrays.copyOfRange( commandApdu, 2, 4 ) ), 16 );

            int length = Integer.parseInt( HexStrings.toHex( Arrays.copyOfRange( commandApdu, 4, 5 ) ), 16 );

            // Offsets count from the start of the length prefix, so offset 0 returns the prefix
            // first.
            byte[] readBinaryResponse = new byte[ nlenBytes.length + ndefBytes.length ];

            System.arraycopy( nlenBytes, 0, readBinaryResponse, 0, nlenBytes.length );
            System.arraycopy( ndefBytes, 0, readBinaryResponse, nlenBytes.length, ndefBytes.length );

            Logger.debug(tag + ".processCommandApdu NDEF_READ_BINARY triggered. Full data: " + HexStrings.toHex( readBinaryResponse ));

            Logger.debug(tag + ".processCommandApdu READ_BINARY - OFFSET: " + offset + " - LEN: " + length );

            // An offset equal to the data length is accepted and yields only the status bytes.
            if( offset > readBinaryResponse.length )
            {
                Logger.debug(tag + ".processCommandApdu READ_BINARY offset beyond data length " + readBinaryResponse.length );
                return ByteTables.statusFileNotFound;
            }

            readBinaryResponse = Arrays.copyOfRange( readBinaryResponse, offset, readBinaryResponse.length );

            // Example: 22 bytes of data, offset 10 and length 20 leave a 12-byte slice, so length
            // is clipped to 12 and the reply is 12 bytes plus status.
            length = Math.min( readBinaryResponse.length, length);

            byte[] response = new byte[ length + ByteTables.statusOk.length ];

            System.arraycopy( readBinaryResponse, 0, response, 0, length );
            System.arraycopy( ByteTables.statusOk, 0, response, length, ByteTables.statusOk.length );

            Logger.debug(tag + ".processCommandApdu NDEF_READ_BINARY triggered. Our Response: " + HexStrings.toHex( response ));

            ByteTables.flag = false;


            // This is broadcast after a READ_BINARY reply, whatever its offset, at most once per 3 seconds.
            if( !repeatedRead )
            {
                Intent intent = new Intent("NFC_EVENTS_NDEF_MESSAGE_SENT");
                intent.putExtra("ndefMessage", ndefMessageText);
                sendBroadcast(intent);
            }

            return response;
        }


        // An APDU that matches no table ends up here with file-not-found.
        Logger.error(tag + "processCommandApdu() | I don't know what's going on!!!");

        return ByteTables.statusFileNotFound;
    }

    @Override
    public void onDeactivated(int reason)
    {
        Logger.debug(tag + ".onDeactivated reason " + reason );
        // Clearing the flag means the next reader session gets the capability container again; the
        // reason is only logged.
        ByteTables.flag = false;
    }
}
