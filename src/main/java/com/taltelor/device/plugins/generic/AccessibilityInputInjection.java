/*
 * Delivers scanned barcodes to the app that owns the active window, acting both as an
 * accessibility service and as an InputInjector. injectScan first asks dispatchBarcode to hand the
 * data over by broadcast. It tries, in order, a per-package profile from the EvolveConfig store, a
 * config bundle from the service-located ScanPlugin, and two hard-coded package names. Only if
 * none of these applies does it walk the window's view tree and append the barcode to the focused
 * leaf field. The static instance is set when the system connects the service and cleared on
 * destroy, and profile routing works only after getInstance has been given a store.
 */
package com.taltelor.device.plugins.generic;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.emoji2.text.SpannableBuilder;

import java.util.ArrayList;

import app.ScanPlugin;
import common.InputInjector;
import core.ServiceLocator;
import o.EvolveConfig;
import o.HexStrings;
import o.Logger;
import o.ScannerBroadcaster;

public class AccessibilityInputInjection extends AccessibilityService implements InputInjector
{
    private final static String TAG = AccessibilityInputInjection.class.getSimpleName();
    /**
     * Set in onServiceConnected and cleared in onDestroy, so it stays null while the system has
     * not bound the service.
     */
    private static AccessibilityInputInjection instance = null;
    /**
     * Read only by handleByConfig; stays null until a caller passes a store through getInstance.
     */
    private EvolveConfig profileStore = null;
    /**
     * Returns null when the service isn't connected; otherwise it also replaces the profile store
     * on the live instance, so the latest caller's store wins.
     */
    public static AccessibilityInputInjection getInstance(EvolveConfig profileStore)
    {
        if (instance != null) {
            instance.profileStore = profileStore;        
        }
        return instance;
    }
    
    /**
     * Events are only logged; barcode delivery is driven by injectScan calls, not by events.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event)
    {
        Logger.debug(TAG+".onAccessibilityEvent "+event.getPackageName()+" event "+event.getEventType());
    }

    @Override
    public void onInterrupt()
    {
        Logger.debug(TAG+"onInterrupt ");
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        instance = null;
    }
    @Override
    public void onServiceConnected()
    {
        // Published before configuring, so getInstance can return the service as soon as the
        // system connects it.
        instance = this;
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Limits delivered events to clicks, focus changes and window state changes, at most one
        // per type every 500 ms per notificationTimeout.
        info.eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED | 
                          AccessibilityEvent.TYPE_VIEW_FOCUSED | AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        info.notificationTimeout = 500;
        this.setServiceInfo(info);
        Logger.debug(TAG+".onServiceConnected");
    }
    
    
    /**
     * Depth-first walk that appends every descendant with no children, in child order; null
     * children are skipped, and the root itself is never added even if it has no children.
     */
    private void collectLeafNodes(ArrayList<AccessibilityNodeInfo> nodes, AccessibilityNodeInfo treeNode)
    {
        int nChildren = treeNode.getChildCount();
        for (int i = 0; i < nChildren; i++) {
            AccessibilityNodeInfo child = treeNode.getChild(i);
            if (child == null) { continue; }
            if (child.getChildCount() == 0){
                nodes.add(child);
            }
            else{
                collectLeafNodes(nodes, child);
            }
        }
    }
    
    /**
     * Same as the three-argument form with no label type and no hexDecodeOfNonChars, so the
     * special client receives code 0.
     */
    @Override
    final public boolean injectScan(String barcode)
    {
        return injectScan(barcode, null, null);
    }
    @Override
    final public boolean injectScan(String barcode, String labelType, String hexDecodeOfNonChars)
    {
        // True once the barcode was broadcast or written into a field; false when there is no
        // active window or no focused leaf.
        boolean rtn = false;
        ArrayList<AccessibilityNodeInfo> leafNodes = new ArrayList();
        AccessibilityNodeInfo root = this.getRootInActiveWindow();
        if (root == null)
        {
            Logger.debug(TAG+".injectKeyboardString root node is null, no window to inject to");
            return rtn;
        }        
        // Broadcast routes take priority; the view tree is searched only when none of them applies
        // to the window's package.
        if (dispatchBarcode(barcode, labelType, hexDecodeOfNonChars, root))
        {
            return true;
        }        
        // Only leaf nodes are checked, so a focused node that has children is never a target; the
        // first focused leaf in depth-first order gets the text.
        collectLeafNodes(leafNodes, root);
        for (AccessibilityNodeInfo leaf : leafNodes)
        {
            if (leaf.isFocused() == true)
            {
                setNodeText(barcode, leaf);
                rtn = true;
                Logger.info(TAG+".injectScan by accessibility API barcode sent successfully");
                break;
            }
        }
        if (!rtn)
        {
            Logger.info(TAG+".injectScan by accessibility API barcode failed");
        }
        return rtn;
    }
    
    
    
    /**
     * Asks the ScanPlugin found through ServiceLocator for a bundle keyed by the target package; a
     * missing bundle or one without "action" means this route doesn't apply, and an empty category
     * falls back to DEFAULT.
     */
    private boolean handleByDataWedge(String packageName, String barcode, String labelType)
    {
        boolean rtn = false;
        ScanPlugin dataWedge = null;
        String action = null;
        String category;
        String suffix;
        
        dataWedge = (ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY);
        if (dataWedge == null)
        {
            return rtn; //no engine left to publish data to
        }
        try
        {
            Bundle appTuples = dataWedge.getPluginConfig(packageName);
            if (appTuples != null)
            {
                if (appTuples.containsKey("action"))
                {
                    action = appTuples.getString("action");
                    category = appTuples.getString("category");
                    if (HexStrings.isNullOrEmpty(category))
                    {
                        category = "android.intent.category.DEFAULT";
                    }
                    // For barcode "123" with suffix "-S", prefix "P-" and send_enter, the sent
                    // string is "P-123-S\n"; when both send_enter and send_tab are present the
                    // newline comes before the tab.
                    if (appTuples.containsKey("suffix"))
                    {
                        suffix = appTuples.getString("suffix");
                        barcode = barcode + suffix;
                    }
                    if (appTuples.containsKey("prefix"))
                    {
                        suffix = appTuples.getString("prefix");
                        barcode = suffix + barcode;
                    }
                    if (appTuples.containsKey("send_enter"))
                    {
                        barcode += "\n";
                    }
                    if (appTuples.containsKey("send_tab"))
                    {
                        barcode += "\t";
                    }
                    
                    // The broadcast is limited to the target package and carries the barcode and
                    // label type under fixed extra names.
                    Intent i = new Intent(action);
                    i.addCategory(category);
                    i.setPackage(packageName);
                    i.putExtra("com.motorolasolutions.emdk.datawedge.data_string", barcode);
                    i.putExtra("com.motorolasolutions.emdk.datawedge.label_type", labelType);
                    this.getApplicationContext().sendBroadcast(i);
                    rtn = true;
                    Logger.info(TAG+".handleByDataWedge barcode sent successfully");
                }
            }        
        }
        catch(Exception e)
        {
            // Any failure in the lookup or broadcast is logged and reported as false, letting
            // dispatchBarcode try the next route.
            Logger.info(TAG+".handleByDataWedge error ", e);
        }        
        return rtn;
    }


    /**
     * Tries routes in a fixed order and stops at the first that sends; false tells injectScan to
     * fall back to the focused field.
     */
    private boolean dispatchBarcode(String barcode, String labelType, String hexDecodeOfNonChars, AccessibilityNodeInfo root)
    {
        boolean rtn = false;
        String packageName = root.getPackageName().toString();

        if (handleByConfig(packageName, barcode, labelType))
        {
            return true;
        }        
        if (handleByDataWedge(packageName, barcode, labelType))
        {
            return true;
        }
        
        // For this package hexDecodeOfNonChars is read as hex: "1F" becomes "0x1F" and decodes to
        // 31, null or empty becomes "0x0" giving 0, and text that won't decode is swallowed,
        // leaving 0.
        if (packageName.contentEquals("com.taltelor.AndroidClient")) //this client gets some special treatment
        {
            Context ctx= this.getApplicationContext();
            if (HexStrings.isNullOrEmpty(hexDecodeOfNonChars))
            {
                hexDecodeOfNonChars = "0";
            }
            int code = 0;
            try{ hexDecodeOfNonChars = "0x" + hexDecodeOfNonChars; code = Integer.decode(hexDecodeOfNonChars).intValue(); }catch(Exception eat){}
            // Newlines are stripped before the scan is passed to ScannerBroadcaster with the
            // decoded code.
            barcode = barcode.replace("\n", "");
            ScannerBroadcaster.sendScan(ctx, barcode,code);
            rtn = true;
            Logger.info(TAG+".handleTaltelorClient barcode sent successfully");
            return rtn;
        }
        
        // The second hard-coded package gets a broadcast with no package restriction, with
        // symbology defaulting to "UPCA" when labelType is null or empty.
        if (packageName.contentEquals("com.wavelink.velocity"))
        {
            Context context = this.getApplicationContext();
            String symbologyType = HexStrings.isNullOrEmpty(labelType) ? "UPCA" : labelType;
            Intent i = new Intent();
            i.setAction("com.wavelink.intent.action.BARCODE");
            i.addCategory("android.intent.category.DEFAULT");
            i.putExtra("com.wavelink.extra.symbology_type",symbologyType);
            i.putExtra("com.wavelink.extra.data_string" ,barcode);
            context.sendBroadcast(i);
            rtn = true;
            Logger.info(TAG+".handleVelocityClient barcode sent successfully");
        }        
        return rtn;
    }

    /**
     * Appends text to whatever the node already holds, then moves the cursor to the end; refresh
     * first updates the node so the appended text isn't based on a stale snapshot.
     */
    private static void setNodeText(String text, AccessibilityNodeInfo leaf)
    {
        leaf.refresh();
        String existingText = "";
        CharSequence cs = leaf.getText();
        if ( cs instanceof String)
        {
            existingText = (String) cs;
            // On API 26+, text equal to the node's hint is treated as empty, so a hint shown in
            // place of content isn't kept in front of the barcode.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                String hint = leaf.getHintText() == null ? null : leaf.getHintText().toString();
                if (!HexStrings.isNullOrEmpty(hint) && !HexStrings.isNullOrEmpty(existingText) && hint.contentEquals(existingText))
                {
                    existingText = "";
                }                
            }
        }
        else if (cs instanceof SpannableBuilder)
        {
            existingText = cs.toString();
        }
        else if (cs != null)
        {
            existingText = cs.toString();
        }
        // Example: existing "AB" and barcode "12" set "AB12", then the selection is placed at 4,4.
        if (!HexStrings.isNullOrEmpty(existingText))
        {
            text = existingText + text;
        }        
        Bundle arguments = new Bundle();
        // Decided from the combined text; on API 30+ a trailing newline also triggers the IME
        // enter action after the text is set, while the newline itself stays in the set text.
        boolean sendEnterKey = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && text.endsWith("\n");
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        leaf.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);

        arguments = new Bundle();
        // Collapsing the selection to text.length() puts the cursor right after the inserted
        // barcode.
        arguments.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT, text.length());
        arguments.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_END_INT,text.length());
        leaf.performAction(AccessibilityNodeInfo.ACTION_SET_SELECTION, arguments);
        
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && sendEnterKey)
        {
            leaf.performAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER.getId());
        }
    }
   

    /**
     * Reads the "[connectorprofiles]" entry for the package, a bracketed comma list of key=value
     * pairs; "[mechanism=intent, intent_action=a.SCAN, data_extra=d, data_type_extra=t]" yields an
     * intent with action a.SCAN and extras d and t.
     */
    private boolean handleByConfig(String packageName, String barcode, String labelType)
    {
        boolean rtn = false;
        try
        {
            Bundle appTuples = new Bundle();
            String connectorProfile = profileStore.getString("[connectorprofiles]" + packageName);
            if (!HexStrings.isNullOrEmpty(connectorProfile))
            {
                // Every bracket is removed, including any inside values; keys and values are
                // trimmed, a pair without "=" throws and is caught, and text after a second "=" is
                // dropped.
                connectorProfile = connectorProfile.replace("[", "").replace("]", "");
                String[] tuples = connectorProfile.split(","); //collapse the comma separated key=value tuples into a bundle
                for (String tupleKV : tuples)
                {
                    String[] provider = tupleKV.split("=");
                    appTuples.putString(provider[0].trim(), provider[1].trim());
                }
            }
            String action = null;
            String category;
            // All four keys are required and mechanism must be exactly "intent"; intent_category
            // is optional and defaults to DEFAULT.
            if (appTuples.containsKey("mechanism") && "intent".contentEquals(appTuples.getString("mechanism")) //are valid keys missing?
                             && appTuples.containsKey("intent_action")
                             && appTuples.containsKey("data_extra")
                             && appTuples.containsKey("data_type_extra"))
            {
                        action = appTuples.getString("intent_action");
                        category = appTuples.getString("intent_category");
                        if (HexStrings.isNullOrEmpty(category))
                        {
                            category = "android.intent.category.DEFAULT";
                        }                        
                        Intent i = new Intent(action);
                        i.addCategory(category);
                        i.setPackage(packageName);
                        i.putExtra(appTuples.getString("data_extra"), barcode);
                        i.putExtra(appTuples.getString("data_type_extra"), labelType);
                        this.getApplicationContext().sendBroadcast(i);
                        rtn = true;                        
                        Logger.info(TAG+".handleByConfig barcode sent successfully");
            }            
        }
        catch(Exception e)
        {
            // A null profile store or a malformed profile ends here and returns false, so dispatch
            // moves on to the ScanPlugin route.
            Logger.info(TAG+".handleByConfig error ", e);
        }
        return rtn;
    }
}
