/*
 * Turns scan broadcast intents into a Bundle and fires it to registered listeners as a "scan"
 * property change. The barcode bytes become the scan text, and the numeric type extra becomes a
 * two-digit uppercase hex symbology code. Listeners are added and removed through the plugin
 * interface. enable and disable both route to setEnabled, which only logs.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ScanPlugin;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;

public final class DatalogicScanReceiver extends BroadcastReceiver implements ScanPlugin{
    /**
     * Holds the registered listeners and fires onReceive's results to them with this receiver as
     * the event source.
     */
    private PropertyChangeSupport changeSupport=new PropertyChangeSupport(this);
    public EvolveConfig scanListener;
    public final String tag=this.getClass().getSimpleName();

    @Override
    public final void enable(Context context){

        Logger.debug(tag+".enable");
        setEnabled(true);
    }

    @Override
    public final void disable(Context context){

        Logger.debug(tag+".disable");
        setEnabled(false);
    }
    private void setEnabled(boolean b){

        // TODO: not implemented
        Logger.debug(tag + ".setEnabled(" + b + ") not implemented");
    }

    @Override
    public final void addScanListener(PropertyChangeListener l){
        changeSupport.addPropertyChangeListener(l);
    }

    @Override
    public final void removeScanListener(PropertyChangeListener p){
        changeSupport.removePropertyChangeListener(p);
    }

    @Override
    public final Bundle getPluginConfig(String property){
        return new Bundle();
    }
    @Override
    public final void onReceive(Context context,Intent deliverResult){
        Logger.debug(new StringBuilder().append(tag).append(".onReceive ").toString());
            try{

                // Intent.getExtras returns null when there are no extras; the get below then
                // throws, and the outer catch logs it without firing an event.
                Bundle data=deliverResult.getExtras();
                Object bt=data.get("com.datalogic.decode.intentwedge.barcode_data");
                // Missing barcode data becomes an empty byte array, so the scan text becomes ""
                // rather than failing.
                if(bt==null)bt=new byte[0];
                String barcodeType=deliverResult.getStringExtra("com.datalogic.decode.intentwedge.barcode_type");
                if(barcodeType==null)barcodeType="";
                Logger.info(new StringBuilder().append("DatalogicScanManager.onReceive() processing symbologyID ").append(barcodeType).toString());
                // Builds the text with the platform default charset; if the extra is not a byte[],
                // the cast throws and the outer catch logs it.
                String scanData=new String((byte[])bt);
                String scanSymbology="00";
                try{
                    // For example, type "13" parses to 13, hex "d", uppercase "D", padded below to
                    // "0D". A non-numeric or empty type throws here; the catch swallows it and
                    // "00" stays.
                    scanSymbology= Integer.toHexString(Integer.parseInt(barcodeType)).toUpperCase(Locale.US);
                    if(scanSymbology.length()==1){
                        scanSymbology=new StringBuilder().append("0").append(scanSymbology).toString();
                    }
                    }catch(Exception e){}
                Bundle result=new Bundle();
                result.putString("scan_data", scanData);
                result.putString("scan_data_type",scanSymbology);
                // These two defaults stay in the Bundle only when the check below skips; otherwise
                // both keys are overwritten with the computed code.
                result.putString("scan_symbology","Unknwn Symbology");
                result.putString("scan_taltelor_symbology", "00");
                if(!HexStrings.isNullOrEmpty(scanSymbology)){
                    try{
                        if(scanSymbology.length()==1){
                           scanSymbology=new StringBuilder().append("0").append(scanSymbology).toString();
                        }
                        result.putString("scan_symbology", scanSymbology);
                        result.putString("scan_taltelor_symbology",scanSymbology);

                    }catch(Exception e){
                        Logger.error(new StringBuilder().append(tag).append(".onBarcodeEvent exception").toString(),e);

                    }

                }
                // With a null old value, PropertyChangeSupport does not suppress the event as
                // unchanged, so every successful receive notifies the listeners.
                changeSupport.firePropertyChange("scan",null,result);
    }catch(Exception e){
        Logger.info("DatalogicScanManager.onReceive() Exception: ",e);
    }
}
}
