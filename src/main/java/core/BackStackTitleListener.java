/*
 * Whenever the preferences activity's fragment back stack changes and no entries remain, resets
 * the activity title to a fixed string resource.
 */
package core;

import androidx.fragment.app.FragmentManager;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

public final class BackStackTitleListener implements FragmentManager.OnBackStackChangedListener {

   private PreferencesActivity activity;

   public BackStackTitleListener(PreferencesActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBackStackChanged() {
      PreferencesActivity activity = this.activity;
      if(activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
         activity.setTitle(2131886598);
      }

   }
}
