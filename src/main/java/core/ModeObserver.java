package core;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

import java.util.Observable;
import java.util.Observer;

public final class ModeObserver implements Observer {

   private PreferencesActivity activity;

   public ModeObserver(PreferencesActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void update(Observable observable, Object arg) {
      PreferencesActivity activity = this.activity;
      String value = SettingsStore.getInstance().getValue("[defaults]mode");
      String mode = value;
      if(StringUtil.isNullOrEmpty(value)) {
         mode = "standard";
      }

      if(!activity.mode.contentEquals(mode)) {
         activity.mode = mode;
      }

   }
}
