package com.taltelor.evolve.ui.bt;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Bluetooth pairing screen of the primary and peripheral modes, opened by PreferencesActivity
 * and HeaderFragment.
 */
public class BTSettingsActivity extends AppCompatActivity {
}
