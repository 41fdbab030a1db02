/*
 * Shows an About screen with the app version and a set of hidden maintenance buttons. The fragment
 * is its own click listener: onViewCreated wires each view to onClick, which dispatches on the
 * view id. Tapping the version text toggles whether the build instance is appended to the version.
 * Tapping the settings view five times reveals buttons that log the MAC address, clear stored
 * fetch-core data or the access token, and turn on console logging through EvolveConfig and
 * Logger.
 */
package com.taltelor.evolve.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltelor.evolve.R;

import app.DefaultHttpRequester;
import core.MacAddressProvider;
import core.ServiceLocator;
import o.EvolveConfig;
import o.Logger;
import o.Provisioner;
import o.SharedPrefsStore;

public class AboutFragment extends Fragment implements View.OnClickListener {
    
    /**
     * onClick makes all four of these visible once the settings view has been tapped five times.
     */
    private Button mButtonInvoke, mButtonResetFetchCore, mButtonResetAccessToken, mButtonLogConsole;
    private TextView mVersionNumber;
    /**
     * Counts taps on the settings view for this fragment instance; it is never reset, so every tap
     * from the fifth on reveals the buttons again.
     */
    private int mClicks = 0;
    /**
     * Toggled by tapping the version text; setVersion appends the build instance only while this
     * is true.
     */
    boolean showVersionInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Picks one of two layouts depending on whether the device is a WS50, so both layouts must
        // supply every view id looked up in onViewCreated.
        return inflater.inflate( isWS50() ? 2131492929 : 2131492940, container, false);
    }

    private boolean isWS50() {
        // Matches case-insensitively on substrings, so any brand containing ZEBRA together with
        // any device name containing WS50 qualifies.
        return Build.BRAND.toUpperCase().contains("ZEBRA") && Build.DEVICE.toUpperCase().contains("WS50");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mButtonInvoke =  view.findViewById(R.id.invoke_characteristic);
        mButtonInvoke.setOnClickListener(this);
        mButtonResetFetchCore = view.findViewById(R.id.reset_fc);
        mButtonResetFetchCore.setOnClickListener(this);
        mButtonResetAccessToken = view.findViewById(R.id.reset_access_token);
        mButtonResetAccessToken.setOnClickListener(this);
        mButtonLogConsole = view.findViewById(R.id.log_console);
        mButtonLogConsole.setOnClickListener(this);
        View settings = view.findViewById(R.id.settings);
        settings.setOnClickListener(this);
        mVersionNumber = view.findViewById(R.id.tv_ver);
        mVersionNumber.setOnClickListener(this);
        // Runs after mVersionNumber is bound, because setVersion writes to it.
        setVersion();
    }

    private void setVersion() {
        try {
            Context context = getContext();
            // A detached fragment has no context, so the version text is left unchanged.
            if(context == null)
                return;
            PackageManager manager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            // The last four digits of the version code are shown as the build instance
            String version = packageInfo.versionName;
            String versionCode = Integer.toString(packageInfo.versionCode);
            // For example, versionCode 1230042 gives the substring "0042", which parses to 42.
            int versionNo = Integer.parseInt(versionCode.substring(versionCode.length() - 4));
            if(versionNo > 0 && showVersionInstance)
                version = version.replace(")","") + "-" + versionNo + ")";
            mVersionNumber.setText(getString(R.string.version)+ " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ver) {
            showVersionInstance = !showVersionInstance;
            setVersion();
            return;
        }
        else if(view.getId() == R.id.settings) {
            mClicks ++;
            // Uses >= rather than ==, so the fifth tap and every later one repeat this; the config
            // value is only put in memory here and is not saved.
            if(mClicks >= 5) {
                mButtonInvoke.setVisibility(View.VISIBLE);
                mButtonResetFetchCore.setVisibility(View.VISIBLE);
                mButtonResetAccessToken.setVisibility(View.VISIBLE);
                mButtonLogConsole.setVisibility(View.VISIBLE);
                EvolveConfig.getInstance().values.put("[defaults]log_console", "1");
            }
            return;
        }
        else if(view.getId() == R.id.invoke_characteristic) {

            getMac();
            return;
        }
        else if(view.getId() == R.id.reset_fc) {
            Context context = getContext();
            // Mode 0 opens the store privately; only the FETCH_CORE_MAP_DATA entry is removed and
            // other keys in the store stay.
            SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
            editor.remove("FETCH_CORE_MAP_DATA");
            editor.apply();
            return;
        }
        else if(view.getId() == R.id.reset_access_token) {
            // The Provisioner is built only to reach its prefs store, through which the saved
            // access_token entry is deleted.
            Provisioner authenticator = new Provisioner(new DefaultHttpRequester(), EvolveConfig.getInstance(), new SharedPrefsStore());
            authenticator.prefs.remove(getContext(), "access_token");
            return;
        }

        else if (view.getId() == R.id.log_console) {
            EvolveConfig.getInstance().values.put("[defaults]log_console", "1");
            // Unlike the settings-tap path, this persists the flag and also echoes Logger output
            // to logcat straight away.
            EvolveConfig.getInstance().save();

            Logger.getInstance().echoToLogcat = true;
        }
    }

    private void getMac() {
        try {
            // The provider is looked up at click time; a missing or unavailable provider is
            // skipped silently, and any exception from the lookup, cast or read is logged rather
            // than thrown.
            MacAddressProvider provider =  (MacAddressProvider) ServiceLocator.get(MacAddressProvider.KEY);
            if (provider != null && provider.isAvailable()) {
                String address = provider.getAddress();
                Logger.info("about address = " +address );
            }
        } catch (Exception ex) {
            Logger.error("about error", ex);
        }
    }
}
