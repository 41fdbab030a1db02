/*
 * Acts on an intent whose extras describe a fetch trigger, and is meant to be run as a Runnable.
 * It first decides whether the request came from the server and, if it did not, requires
 * ControlApi authentication. A cancel request is relayed as a message through MessagingClient.
 * Otherwise, once ControlApi reports complete variables, the trigger key is mapped through
 * FetchCoreSetup's cross-reference map. The trigger is then either forwarded as a JSON message
 * (server case) or POSTed over HTTP with a bearer token (device case), and any activation id in
 * the reply is posted back through MessagingClient.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchTriggerTask implements Runnable
{
    /**
     * The intent whose extras drive every branch of run; its extras are read again in several
     * places.
     */
    private Intent            intent;
    /**
     * Key looked up in the cross-reference map; used directly as the trigger URI when the map has
     * no entry for it.
     */
    private String            trigger;

    public FetchTriggerTask(Intent intent, String trigger)
    {
        this.intent  = intent;
        this.trigger = trigger;
    }
	
    @Override
    public final void run()
    {
        /* +--------------------------------+
         * | Process the incoming intents   |
         * +--------------------------------+
         */

        Bundle bun = intent.getExtras() ;
        
        /* Check if the CALLFETCHFROM parameter is set and if it relates to running the
         * activation from the server.
         */
        
        boolean isServer = false ;
        // A null extras bundle leaves isServer false, so the request must then pass Fetchcore
        // authentication.
        if (bun != null)
        {
        	Object ot = bun.get("CALLFETCHFROM") ;
        	
        	if (ot != null)
        	{
        		String callFetchFrom  = (String) ot ;

                // Only the exact, case-sensitive value SERVER marks a server request; any other
                // value, such as server, is handled as a device request.
                if (callFetchFrom != null && callFetchFrom.equals("SERVER") )
                { isServer = true ; }
        	}
        }
        
        // Server requests skip authentication. Device requests go on only if
        // ControlApi.authenticateFetchcore returns true; otherwise only a debug line is logged and
        // nothing else happens.
        boolean isAllowed = true ;
        if (isServer == false)
        { isAllowed = ControlApi.authenticateFetchcore() ; }
        
        if (isAllowed == false)
        { Logger.debug("ControlAPI.controlProcessIntent() Fetchcore Authentication Failed.") ; }
        else
        {
            /* +------------------------------------------------------------------------------+
             * | Cancel Intent.                                                               |
             * +------------------------------------------------------------------------------+
             */

            if (ControlApi.findCancelVariable(intent) > 0)
            {
                /* Send a cancel message to iQ. */
                Object eveObj = intent.getExtras().get("RECORDEVENTS") ;
                // A cancel is posted only under a non-empty RECORDEVENTS id and only while the
                // messaging client is ready. In every other case the cancel is dropped without any
                // log entry.
                if (eveObj != null)
                {
                    String eveID = (String) eveObj ;

                    if (eveID.length() > 0)
                    {
                        // The cancel payload is built from the whole extras bundle, not only from
                        // the variable pairs.
                        String payLoad = ControlApi.buildFetchPayload(intent.getExtras()) ;
                        if (MessagingClient.getInstance().isReady() == true) {

                            Logger.debug(
                                    "ControlAPI.ControAPIFetchCore() Posting Cancel Message to iQ:");
                            Logger.debug(
                                    "ControlAPI.ControAPIFetchCore()      id = " + eveID);
                            Logger.debug(
                                    "ControlAPI.ControAPIFetchCore() payload = " + payLoad);

                            MessagingClient.getInstance()
                                    .postMessage(eveID, payLoad);
                        }
                    }
                }
            }
            else if (ControlApi.hasCompleteVariables(intent))
            {
                /* +------------------------------------------------------------------------------+
                 * | Send the relevant details across to the fetch trigger.                       |
                 * +------------------------------------------------------------------------------+
                 */

                String eventName = BundleUtils.get(bun, "EVENTNAME", "") ;

                // eventName falls back to an empty string when EVENTNAME is missing. It becomes
                // the message id in the server branch and the tracking id for the activation
                // message in the device branch.
                if (isServer == true)
                {
                    /* +--------------------------------------------------------+
                     * | Forward the trigger to the Evolve server through iQ.   |
                     * +--------------------------------------------------------+
                     */

                    Logger.debug(
                            "ControlAPI.controlProcessIntent() Sending Fetchcore Trigger to Evolve Server: " +
                                    trigger);

                    // Starts as the raw key and is replaced by the mapped URI only when the
                    // cross-reference map contains that key.
                    String triggerName = trigger;
                    Bundle bundle = intent.getExtras();
                    try {
                        /* Crossreference on the key to re-write the trigger URI */
                        if (FetchCoreSetup.getXrefMap().containsKey(trigger)) {
                            triggerName = FetchCoreSetup.getXrefMap().get(trigger);

                            Logger.debug(
                                    "ControlAPI.fetchcoreTriggerViaIQServer() crossreferenced the key '"
                                            + trigger + "' to the trigger: " + triggerName);
                        }
                        else
                        {
                            Logger.debug(
                                    "ControlAPI.fetchcoreTriggerViaIQServer() did not find the key '" +
                                            trigger + "' and will use that as the trigger.");
                        }

                        // jSONEncodedEntity becomes the message body; jSONObject collects the
                        // variable name/value pairs that are nested under postData.
                        JSONObject jSONEncodedEntity = new JSONObject();
                        JSONObject jSONObject = new JSONObject();

                        /* +--------------------------------------------------------------------+
                         * | Name/Value Pairs are added to the "postData"; the other extras     |
                         * | are copied into the Payload as they came in.                       |
                         * +--------------------------------------------------------------------+
                         */

                        if (bundle != null)
                        {
                            // Scans the fixed slots VARIABLE1 to VARIABLE10. A slot contributes
                            // only when both its _NAME and _VALUE extras are present, and a
                            // repeated name overwrites the earlier value. Example:
                            // VARIABLE2_NAME=color with VARIABLE2_VALUE=red gives {"color":"red"}.
                            for (int i = 1; i <= 10; i++)
                            {
                                String varName = "VARIABLE" + i;
                                Object keyObject = bundle.get(varName + "_NAME");
                                if (keyObject != null)
                                {
                                    String key = (String) keyObject;
                                    Object valObject = bundle.get(varName + "_VALUE");
                                    if (valObject != null)
                                    {
                                        String val = (String) valObject;
                                        jSONObject.put(key, val);
                                    }
                                }
                            }

                            // With at least one pair, a URI ending in activate switches to its
                            // _unstructured form, so .../activate becomes
                            // .../activate_unstructured. Without pairs the URI is left unchanged.
                            if (jSONObject.length() > 0 && triggerName != null && triggerName.endsWith("activate")) {
                                triggerName = triggerName + "_unstructured" ;
                            }

                            // uri is written before the extras are copied, so an unfiltered extra
                            // with the key uri would replace this value.
                            jSONEncodedEntity.put("uri", triggerName);

                            Set<String> keys = bundle.keySet();
                            Iterator<String> iterator = keys.iterator();
                            while (iterator.hasNext())
                            {
                                String key = iterator.next();
                                // Keys that ControlApi.isFilteredKey flags are left out; every
                                // other extra is copied in with its raw value.
                                if (ControlApi.isFilteredKey(key) == true) {
                                    continue;
                                } else {
                                    jSONEncodedEntity.put(key, bundle.get(key));
                                }
                            }
                        }

                        // postData is added only when at least one pair was found, so the message
                        // never carries an empty postData object.
                        if (jSONObject.length() > 0) {
                            jSONEncodedEntity.put("postData", jSONObject);
                        }

                        // When the messaging client is not ready, the message is neither queued
                        // nor retried; only a debug line records that it was not sent.
                        if (MessagingClient.getInstance().isReady() == true) {

                            Logger.debug("ControlAPI.ControAPIFetchCore() Posting Fetch Trigger Message to iQ:");
                            Logger.debug("ControlAPI.ControAPIFetchCore()      id = " + eventName);
                            Logger.debug("ControlAPI.ControAPIFetchCore() payload = " + jSONEncodedEntity);

                            MessagingClient.getInstance().postMessage(eventName,
                                    jSONEncodedEntity.toString());
                        }
                        else {
                            Logger.debug("ControlAPI.fetchcoreTriggerViaIQServer() Could not " +
                                    "send Trigger to Evolve Server because IQComms was not ready.");
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception while building or posting the message, including
                        // JSONException from put, is logged here and ends the task.
                        Logger.error("Exception in ControlAPI.fetchcoreTriggerViaIQServer(): " + e);
                    }
                }
                else
                {
                    /* +----------------------------------------+
                     * | Run the Fetchcore Trigger from this    |
                     * | device.                                |
                     * +----------------------------------------+
                     */

                    Logger.debug(
                            "ControlAPI.controlProcessIntent() Running Fetchcore Trigger from Device: " +
                                    trigger);

                    // Same mapping as the server branch: the raw key is kept unless the
                    // cross-reference map rewrites it.
                    String triggerName = trigger;
                    Bundle bundle = intent.getExtras();
                    try {

                        /* Crossreference on the key to re-write the trigger URI */
                        if (FetchCoreSetup.getXrefMap().containsKey(trigger)) {
                            triggerName = FetchCoreSetup.getXrefMap().get(trigger);

                            Logger.debug(
                                    "ControlAPI.fetchcoreTrigger() crossreferenced the key '" +
                                            trigger + "' to the trigger: " + triggerName);
                        }
                        else
                        {
                            Logger.debug(
                                    "ControlAPI.fetchcoreTrigger() did not find the key '" +
                                            trigger + "' and will use that as the trigger.");
                        }

                        // Only the variable pairs go into the HTTP body here; the other extras are
                        // not sent to the trigger URL.
                        JSONObject jSONObject = new JSONObject();

                        if (bundle != null)
                        {
                            for (int i = 1; i <= 10; ++i)
                            {
                                String varName = "VARIABLE" + i;
                                Object keyObject = bundle.get(varName + "_NAME");
                                if (keyObject != null)
                                {
                                    String key = (String) keyObject;
                                    Object valObject = bundle.get(varName + "_VALUE");
                                    if (valObject != null)
                                    {
                                        String val = (String) valObject;
                                        jSONObject.put(key, val);
                                    }
                                }
                            }
                        }

                        // Same rule as the server branch: pairs present plus a URI ending in
                        // activate gives the _unstructured URI.
                        if (jSONObject.length() > 0 && triggerName != null && triggerName.endsWith("activate")) {
                            triggerName = triggerName + "_unstructured" ;
                        }

                        Logger.debug(
                                "ControlAPI.fetchcoreTrigger() POSTing  URI: " + triggerName);

                        // triggerName must be a full URL at this point; a value that cannot be
                        // parsed throws and is caught by the handler at the end of this branch.
                        URL url = new URL(triggerName);

                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("POST");
                        // Reads give up after 10 seconds and connection attempts after 15 seconds.
                        urlConnection.setReadTimeout(10000 /* milliseconds */);
                        urlConnection.setConnectTimeout(15000 /* milliseconds */);

                        /* Add the bearer token as the auth header of the Trigger. */
                        urlConnection.setRequestProperty("Authorization", "bearer " + FetchCoreSettings.accessToken);

                        // A body and the JSON headers are sent only when pairs exist; otherwise
                        // the POST goes out with no body.
                        if (jSONObject.length() > 0) {
                            urlConnection.setRequestProperty("Content-Type", "application/json; utf-8");
                            urlConnection.setRequestProperty("Accept", "application/json");
                            urlConnection.setDoOutput(true);

                            // Opening the output stream connects, so every request property has to
                            // be set before this line.
                            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                            String jSONString = jSONObject.toString();

                            Logger.debug(
                                    "ControlAPI.fetchcoreTrigger() POSTing JSON: " + jSONString);

                            // The body is encoded as UTF-8 bytes, matching the charset named in
                            // the Content-Type header.
                            wr.write(jSONString.getBytes("UTF-8"));
                            wr.flush();
                            wr.close();
                        }

                        // Has no further effect if writing the body already connected;
                        // getResponseCode below sends the request and waits for the status.
                        urlConnection.connect();

                        int respCode = urlConnection.getResponseCode() ;

                        // Only 200 counts as success; other 2xx codes such as 201 take the error
                        // branch and produce no activation message.
                        if (respCode == HttpURLConnection.HTTP_OK) {
                            InputStream is = new BufferedInputStream(urlConnection.getInputStream());

                            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                            StringBuilder sb = new StringBuilder();

                            String line = null;
                            while ((line = reader.readLine()) != null)
                            {
                                sb.append(line);
                            }
                            reader.close();
                            urlConnection.disconnect();

                            String JSONInput = sb.toString();

                            String activationID = "" ;
                            // The EVENTNAME extra is the id that the activation message is posted
                            // under.
                            String trackingID = eventName ;

                            try {
                                /* Read the returned JSON object to get the "id" value as the
                                 * activation ID */
                                JSONObject js = new JSONObject(JSONInput);
                                // The JSONObject constructor or getString throws when the reply is
                                // not a JSON object or has no id field, leaving activationID
                                // empty.
                                activationID = js.getString("id");

                                Logger.debug(
                                        "ControlAPI.fetchcoreTrigger() response code = " + respCode +
                                                " with Activation ID of " + activationID);
                            }
                            catch (JSONException e)
                            {
                                /* No JSONObject or no "id" field in the response. */
                                Logger.debug(
                                        "ControlAPI.fetchcoreTrigger() response code = " + respCode +
                                                " with no activation ID found in the response.");
                            }

                            // The activation is reported only when an id came back and a non-empty
                            // EVENTNAME is known. trigger_uri and activation_id are added to the
                            // extras before the payload is built from them, so both appear in it.
                            if (activationID.length() > 0 && bundle != null && trackingID != null && trackingID.length() > 0)
                            {
                                bundle.putString("trigger_uri", triggerName);
                                bundle.putString("activation_id", activationID);

                                String payLoad = ControlApi.buildFetchPayload(bundle);
                                if (MessagingClient.getInstance().isReady() == true) {

                                    Logger.debug("ControlAPI.fetchcoreTrigger() Posting Activation Message to iQ:");
                                    Logger.debug("ControlAPI.fetchcoreTrigger()      id = " + trackingID);
                                    Logger.debug("ControlAPI.fetchcoreTrigger() payload = " + payLoad);

                                    /* Post the payLoad with the Activation ID to iQ. */

                                    MessagingClient.getInstance()
                                            .postMessage(trackingID, payLoad);
                                }
                            }
                        }
                        else
                        {
                            /* If the request was not successful, read the error stream */
                            InputStream es = urlConnection.getErrorStream();
                            // getErrorStream can return null, for example when the server sent no
                            // body. An empty stream is read instead, so the loop below yields an
                            // empty string rather than throwing.
                            InputStream is = new BufferedInputStream(es != null ? es : new ByteArrayInputStream(new byte[0]));

                            // read the response and turn it into a string
                            BufferedReader br = new BufferedReader(new InputStreamReader(is));
                            StringBuilder sb = new StringBuilder();
                            String line;

                            // get the error output
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }

                            String errorOutput = sb.toString();

                            // The error reply is only logged; no message is posted to the
                            // messaging client on failure.
                            Logger.debug(
                                    "ControlAPI.fetchcoreTrigger() returned response code : " + respCode
                                            + " with error message = " + errorOutput);
                        }
                    }
                    catch (Exception e)
                    {
                        // URL, network and stream errors from the HTTP exchange end up here and
                        // are logged rather than thrown out of run.
                        Logger.error("Exception in ControlAPI.fetchcoreTrigger(): " + e);
                    }
                } /* End of running the trigger from this device. */

            } /* End of if (ControlApi.hasCompleteVariables(intent)) */
        }
    }
}
