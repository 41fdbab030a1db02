package com.taltelor.evolve.ui.bt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import o.EvolveConfig;
import o.PeripheralConnectFragment;
import o.PeripheralPairingFragment;

/**
 * The Bluetooth pairing screen of the primary and peripheral modes, opened by PreferencesActivity
 * and HeaderFragment: it hosts the pairing fragment of the mode in force ([defaults]mode).
 */
public class BTSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            boolean primary = "primary".equals(EvolveConfig.getInstance().getString("[defaults]mode"));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    primary ? new PeripheralConnectFragment() : new PeripheralPairingFragment()).commit();
        }
    }
}
