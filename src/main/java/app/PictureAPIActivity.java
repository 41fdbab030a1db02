/*
 * Hosts a full-screen flow of three pages in a ViewAnimator: index 0 is the PictureMessageControl
 * main page, index 1 is either a camera or an imager page chosen by the SOURCE extra, and index 2
 * is a photo preview. The activity observes all three controls, and update routes their bundles
 * into switchView and mainView.handleResult. An end action finishes the activity, may launch a
 * callback activity and reports completion through InMessageService. switchView records the
 * current page, resumes the new page, pauses the old one and stamps lastSwitchTime, which onKeyUp
 * uses to drop keys during transitions.
 */
package app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;

import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.controls.IViewEvents;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import internal.LifecycleChangedFilter;
import o.BundleUtils;
import o.CameraViewControl;
import o.EvolveConfig;
import o.HexStrings;
import o.ImagerViewControl;
import o.InMessageService;
import o.Logger;
import o.PictureMessageControl;
import o.FinishOnBackgroundObserver;
import o.PhotoPreviewControl;

public class PictureAPIActivity extends AppCompatActivity implements Observer {
	private ViewAnimator viewAnimator;
	static final String TAG = "PictureAPIActivity";
	/**
	 * This is the intent carried in the ORIGINAL_INTENT extra; it supplies the config bundle, each
	 * control's input, the callback names and the completion report.
	 */
	private Intent originalIntent = null;
	private Context context;
	/**
	 * Uptime in milliseconds of the latest view switch; onKeyUp ignores keys that arrive within
	 * 1000 ms after it.
	 */
	private long lastSwitchTime = 0;
	private LifecycleChangedFilter helper = new LifecycleChangedFilter();
	/**
	 * Makes sure the deferred send in onDestroy runs at most once per instance.
	 */
	boolean systemInfoSent = false;
	/**
	 * Page index from 0 to 2 that onResume reopens; it is saved and restored across recreation.
	 */
	private int currentViewIndex = 0;
	private PictureMessageControl mainView = null;
	/**
	 * onCreate builds only one of these two controls, depending on SOURCE; viewAt,
	 * onSaveInstanceState and onConfigurationChanged pick whichever one is not null.
	 */
	private CameraViewControl cameraView = null;
	private ImagerViewControl otherView = null;
	private PhotoPreviewControl resultView = null;
	/**
	 * Stays true until the first onResume, which then passes action=initialize to the page it
	 * shows.
	 */
	private boolean firstTime = true;
	/**
	 * Becomes true only when onCreate finishes without an exception; switchView returns early
	 * while it is false, so a failed setup never touches views that were not built.
	 */
	private boolean initialized = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			Logger.debug(TAG + ".onCreate");
			
			// find out preference for keep screen on
	        int kos = EvolveConfig.getInstance().getInt("[defaults]keep_screen_on", 0);
	        if (kos == 1) {
	        	getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        } else {
	        	getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        }
	        
	        helper.register(this, new FinishOnBackgroundObserver(this));
	        
	        context = this;
	        // If this extra is absent, the getExtras call on the next line throws, and the catch
	        // logs the error and finishes the activity.
	        originalIntent = (Intent) getIntent().getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
			// extras of the original intent
	        Bundle config = originalIntent.getExtras();
	        if (config == null) {
	        	config = new Bundle();
	        }

			// make it full-screen
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			Window window = getWindow();
			if (window != null) {
				window.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN
				);
			}

	        // build and initialize layout
	        setContentView(R.layout.layout_picture_api);
	        
			// The saved index and flag are restored before the controls are built, so onResume
			// reopens the saved page and does not send initialize again.
			if (savedInstanceState != null) {
				currentViewIndex = savedInstanceState.getInt("currentViewIndex", currentViewIndex);
				firstTime = savedInstanceState.getBoolean("firstTime", firstTime);
			}
			
			initialized = false;
			
			mainView = new PictureMessageControl(context, originalIntent);
			mainView.addObserver(this);
			View mvv = mainView.createView(context, R.layout.view_picture_api_main);
			mainView.onCreate(mvv, savedInstanceState);
			// SOURCE defaults to CAMERA; any other value selects the imager control, which reuses
			// the camera layout.
			String source = BundleUtils.get(config, "SOURCE", "CAMERA");
			View cvv = null;
			View ovv = null;
			if (source.contentEquals("CAMERA")) {
				cameraView = new CameraViewControl(context, originalIntent);
				cameraView.addObserver(this);
				cvv = cameraView.createView(context, R.layout.view_picture_api_camera);
				cameraView.onCreate(cvv, savedInstanceState);
			} else {
				otherView = new ImagerViewControl(context, originalIntent);
				otherView.addObserver(this);
				ovv = otherView.createView(context, R.layout.view_picture_api_camera);
				otherView.onCreate(ovv, savedInstanceState);
			}
			
			resultView = new PhotoPreviewControl(context, originalIntent);
			resultView.addObserver(this);
			View rvv = resultView.createView(context, R.layout.view_picture_api_picture);
			resultView.onCreate(rvv, savedInstanceState);

			Animation in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
			Animation out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);

			viewAnimator = (ViewAnimator) findViewById(R.id.view_animator);
			final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The child order must match viewAt: 0 is the main page, 1 is the camera or imager
			// page, and 2 is the preview.
			viewAnimator.addView(mvv, 0, lp);
			if (cameraView != null) {
				if (cvv != null) {
					viewAnimator.addView(cvv, 1, lp);
					viewAnimator.addView(rvv, 2, lp);
				}
			} else {
				if (ovv != null) {
					viewAnimator.addView(ovv, 1, lp);
					viewAnimator.addView(rvv, 2, lp);
				}
			}
			viewAnimator.setInAnimation(in);
			viewAnimator.setOutAnimation(out);
			viewAnimator.setAnimateFirstView(true);

			initialized = true;
			
		} catch (Exception e) {
			// Any setup failure is logged and the activity is finished, leaving initialized false.
			Logger.error(TAG, e);
			finish();
			
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		
		Logger.debug(TAG + ".onStop");
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		Logger.debug(TAG + ".onNewIntent");
		
		setIntent(intent);
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		Logger.debug(TAG + ".onDestroy");
		
		if (systemInfoSent == false) {
			InMessageService.sendDeferred(this);
			systemInfoSent = true;
		}
		// Pairs with the register call in onCreate.
		helper.unregister(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		
		Logger.debug(TAG + ".onResume");

		Bundle params = new Bundle();
		if (firstTime) {
			params.putString("action", "initialize");
			firstTime = false;
		}
		// Reopens currentViewIndex, which after recreation is the saved page; since the index is
		// unchanged, the page is resumed but not paused.
		switchView(currentViewIndex, params);
	}
	
	@Override
	public void onBackPressed() {
		// Back presses are only logged; the super call is skipped, so back does not finish the
		// activity.
		Logger.debug(TAG + ".onBackPressed() ignored");
	}

	@Override
	public void update(Observable observable, Object data) {
		
		// The main page's action is matched with contains, tested in the order end, add, preview,
		// so an action such as preview_end would take the end branch.
		if (observable == mainView) {
			Bundle params = (Bundle) data;
			String action = (String) params.get("action");
			if (action.contains("end")) {
				try {
					// finish is called first, but the callback launch below still runs in this
					// call; the finally reports completion even when an early return or an
					// exception skips the launch.
					finish();
					
					// find out preference for Picture Callback
					int cb = EvolveConfig.getInstance().getInt("[defaults]picture_callback", 0);
					// The caller is relaunched only when picture_callback is exactly 1; the
					// default of 0 skips it.
					if (cb != 1) {
						return;
					}
					String package_name = originalIntent.getStringExtra("CALLBACKACTIVITYPACKAGE");
					String class_name = originalIntent.getStringExtra("CALLBACKACTIVITYCLASS");
					if (HexStrings.isNullOrEmpty(package_name) || HexStrings.isNullOrEmpty(class_name)) {
						Logger.debug(TAG + " caller didn't send a call back activity");
						return;
					}
					// The session class name is replaced with the client class, so the launcher
					// intent targets that class instead.
					if (class_name.contentEquals("com.taltelor.client.android.TalteLorClientSession")) {
						class_name = "com.taltelor.client.android.TalteLorClient";
					}
					Intent caller_intent = new Intent(Intent.ACTION_MAIN);
					caller_intent.addCategory(Intent.CATEGORY_LAUNCHER);
					caller_intent.setComponent(new ComponentName(package_name, class_name));
					caller_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(caller_intent);

				} catch (Exception e) {
					Logger.error(e.toString());
					Log.e(TAG, e.toString());

				} finally {
					InMessageService.sendCompleted(context, originalIntent);
				}
			}
			else if (action.contains("add")) {
				// An add action opens page 1 with no params.
				switchView(1, null);
			}
			else if (action.contains("preview")) {
				Bundle params2 = (Bundle) params.get("params");
				switchView(2, params2);
			}
		} else if (observable == cameraView || observable == otherView) {
			Bundle params = (Bundle) data;
			String action = (String) params.get("result");
			// The result is tested as a substring of the literal; request code 1 tells mainView
			// that the data came from page 1.
			if ("ok".contains(action)) {
				Bundle params2 = (Bundle) params.get("params");
				mainView.handleResult(1, Activity.RESULT_OK, params2);
			} else if ("cancelled".contains(action)) {
				Bundle params2 = (Bundle) params.get("params");
				mainView.handleResult(1, Activity.RESULT_CANCELED, params2);
			}
			// Every result from page 1, matched or not, returns to the main page with the whole
			// bundle as resume params.
			switchView(0, params);
		} else if(observable == resultView){
			Bundle params = (Bundle) data;
			String action = (String) params.get("result");
			if ("delete".contains(action)) {
				Bundle params2 = (Bundle) params.get("params");
				// Request code 2 with result code 2 reports a deletion from the preview; any other
				// result just returns to page 0.
				mainView.handleResult(2, 2, params2);
			}
			switchView(0, params);
		}
	}

	private void switchView(int newViewIndex, Bundle params) {
		
		Logger.debug(TAG + ">>Switch to view " + newViewIndex);
		
		if (!initialized) {
			Logger.debug(TAG + "<<not yet initialized ");
			return;
		}

		// The time is stamped before and after the switch, so the key guard counts from the end of
		// a slow onResume or onPause.
		lastSwitchTime = SystemClock.uptimeMillis();
		// The old index is read before the child changes so that page can be paused afterwards.
		int oldViewIndex = viewAnimator.getDisplayedChild();
		currentViewIndex = newViewIndex;
		viewAnimator.setDisplayedChild(newViewIndex);
		
		IViewEvents vE = viewAt(newViewIndex);
		// The new page resumes before the old one pauses; when the same index is shown again, only
		// onResume runs.
		vE.onResume(params);
		
		if (newViewIndex == oldViewIndex) {
	    	Logger.debug(TAG + "same view, not calling onPause " + newViewIndex);
	    } else {
			vE = viewAt(oldViewIndex);
			vE.onPause();
	    }
		
		lastSwitchTime = SystemClock.uptimeMillis();
		
		Logger.debug(TAG + "<<Switch to view " + newViewIndex);
		
	}
	
	private IViewEvents viewAt(int index) {
		
		IViewEvents vE = null;
		if (index == 0) {
			vE = mainView;
		} else if (index == 1) {
			// Index 1 falls back to otherView when no camera control exists; any index other than
			// 0 or 1 yields the preview.
			vE = cameraView == null ? otherView : cameraView;
		} else {
			vE = resultView;
		}
		return vE;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("currentViewIndex", currentViewIndex);
		outState.putBoolean("firstTime", firstTime);

		// All controls write into the same bundle as currentViewIndex and firstTime, so a clashing
		// key would overwrite another's value.
		resultView.onSaveInstanceState(outState);
		if (cameraView != null) {
			cameraView.onSaveInstanceState(outState);
		} else {
			otherView.onSaveInstanceState(outState);
		}
		mainView.onSaveInstanceState(outState);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		long time = SystemClock.uptimeMillis();
		long eventtime = event.getEventTime();
		Logger.debug(String.format(Locale.getDefault(),
				"%s time gap %d, keycode %d gap from event time %d",
				TAG, time - lastSwitchTime, keyCode, time - eventtime));
		boolean rv = super.onKeyUp(keyCode, event);

		// Keys reach the shown page only when more than 1000 ms have passed since the last switch
		// and the event is under 1000 ms old; for example, a key 400 ms after a switch is logged
		// and gets the default result.
		if (time - lastSwitchTime > 1000 && time - eventtime < 1000) {
			IViewEvents vE = viewAt(viewAnimator.getDisplayedChild());
			vE.onKey(keyCode, event);
			return true;
		} else {
			Logger.warn(String.format(Locale.getDefault(),
					"Keys skipped during transition %s time gap %d, keycode %d",
					TAG, time - lastSwitchTime, keyCode));
			return rv;
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		Logger.debug(TAG + ".onConfigurationChanged " + newConfig.orientation);
		
		int orientation = newConfig.orientation;
		// The change is forwarded to the preview, to whichever capture control exists and to the
		// main page; nothing is rebuilt here.
		resultView.onConfigurationChanged(newConfig);
		if (cameraView != null) {
			cameraView.onConfigurationChanged(newConfig);
		} else {
			otherView.onConfigurationChanged(newConfig);
		}
		mainView.onConfigurationChanged(newConfig);
	}
}
