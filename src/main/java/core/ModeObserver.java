/*
 * On each notification, copies the configured default mode into the preferences activity's mode
 * field. An absent or empty value counts as "standard", and the field is assigned only when it
 * differs.
 */
package core;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

import java.util.Observable;
import java.util.Observer;

import o.EvolveConfig;
import o.HexStrings;

public final class ModeObserver implements Observer {

   private PreferencesActivity activity;

   public ModeObserver(PreferencesActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void update(Observable observable, Object arg) {
      PreferencesActivity activity = this.activity;
      String value = EvolveConfig.getInstance().getValue("[defaults]mode");
      String mode = value;
      if(HexStrings.isNullOrEmpty(value)) {
         mode = "standard";
      }

      if(!activity.mode.contentEquals(mode)) {
         activity.mode = mode;
      }

   }
}
