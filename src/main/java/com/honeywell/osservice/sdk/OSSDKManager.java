/*
 * Binds to the OS service through one shared ServiceConnection and sends it JSON-RPC requests,
 * either blocking for the reply or routing replies to a registered callback. Status listeners are
 * stored by hash code, and connection events post READY or ERROR messages to a main-thread
 * handler, which calls each listener once and then drops it. Synchronous calls go through
 * execute(), a FutureTask that the service callback completes with set(). executeMethod then
 * checks the return code and parses the response. Asynchronous replies go to a second main-thread
 * handler that drops the callback once a status other than "inProgress" arrives. Requests throw
 * 10001 until bindOSService has connected.
 */
package com.honeywell.osservice.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.honeywell.osservice.IOSCallback;
import com.honeywell.osservice.IOSCommonService;
import com.honeywell.osservice.data.ErrorCode;
import com.honeywell.osservice.utils.JsonRpcUtil;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

class OSSDKManager {
	private static final String TAG = "OSSDKManager";
	
	/**
	 * Created on the first getInstance call; later contexts passed in are ignored.
	 */
	private static OSSDKManager sInstance;
	
	private static final String ACTION_OS_SERVICE = "com.honeywell.osservice.HOS";
	private static final String PACKAGE_NAME_OS_SERVICE = "com.honeywell.osservice"; 
	
	private Context mContext;
	private IOSCommonService mOSCommonService;
	/**
	 * Keyed by String.valueOf(hashCode()), so two listeners with equal hash codes share one slot
	 * and the later one replaces the earlier.
	 */
	private HashMap<String, StatusListener> mStatusListenerMap = new HashMap<String, StatusListener>();
	private HashMap<String, OSSDKCallback> mOSSDKCallbackMap = new HashMap<String, OSSDKCallback>();
	/**
	 * Set in onServiceConnected and cleared on disconnect or unbindOSService; request methods
	 * check it before calling the service.
	 */
	private boolean isConnected;
	private boolean isBound;
	private ServiceConnection mServiceConnection;
	
	private static final int MSG_TYPE_READY = 0;
	private static final int MSG_TYPE_ERROR = 1;
	private static final String KEY_LISTENER = "keyListener";
	private static final String KEY_MESSAGE = "keyMessage";
	private static final String KEY_OSSDK_CALLBACK = "keyOSSDKCallback";
	
	/**
	 * Keeps the application context rather than the caller's, since this singleton outlives any
	 * single caller.
	 */
	private OSSDKManager(Context context) {
		mContext = context.getApplicationContext();
	}
	
	/**
	 * Runs on the main looper and delivers one event per registered listener, then unregisters it.
	 * Returns false when the key is already gone, e.g. a second event queued for a listener that
	 * was already notified.
	 */
	private final Handler.Callback mCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			synchronized (OSSDKManager.this) {
				Bundle bundle = (Bundle) msg.obj;
				String keyListener = bundle.getString(KEY_LISTENER);
				String message = bundle.getString(KEY_MESSAGE);
				StatusListener statusListener = mStatusListenerMap.get(keyListener);
				
				if (null == statusListener) {
					return false;
				}
				
				switch (msg.what) {
				case MSG_TYPE_READY: {
					statusListener.onReady();
					break;
				}
				case MSG_TYPE_ERROR: {
					statusListener.onError(message);
					break;
				}
				}
				
				// After this, a listener that got onReady hears nothing about a later disconnect
				// unless it registers again through bindOSService.
				mStatusListenerMap.remove(keyListener);
			}
			
			return true;
		}
	};
	private final Handler mHandler = new Handler(Looper.getMainLooper(), mCallback);

	/**
	 * Runs on the main looper for replies posted from binder threads by
	 * executeMethodForAsyncResult.
	 */
	private final Handler.Callback mOSSDKCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Bundle bundle = (Bundle) msg.obj;
			String key = bundle.getString(KEY_OSSDK_CALLBACK);
			// Strips the routing key so the callback sees only the fields from the service.
			bundle.remove(KEY_OSSDK_CALLBACK);
			OSSDKCallback callback;
			synchronized (mOSSDKCallbackMap) {
				callback = mOSSDKCallbackMap.get(key);
			}
			
			if (null != callback) {
				Log.d("OSSDK_" + TAG, "handleMessage callback: " + bundle.getString("status"));
				callback.onResult(bundle);
				
				// Keep the callback registered while the operation is still reporting progress
				if (!"inProgress".equals(bundle.getString("status"))) {
					removeOSSDKCallback(key);
				} 
				
				return true;
			}
			
			return false;
		}
	};
	private final Handler mOSSDKCallbackHandler = new Handler(Looper.getMainLooper(), mOSSDKCallback);
	
	private void removeOSSDKCallback(String key) {
		if (null != key) {
			synchronized (mOSSDKCallbackMap) {
				mOSSDKCallbackMap.remove(key);
			}
		}
	}
	
	/**
	 * Posts asynchronously, so the listener is called after the current method has returned; value
	 * is null for READY.
	 */
	private void sendHandlerMessage(int what, String key, String value) {
		Message msg = mHandler.obtainMessage(what);
		Bundle bundle = new Bundle();
		bundle.putString(KEY_LISTENER, key);
		bundle.putString(KEY_MESSAGE, value);
		msg.obj = bundle;
		mHandler.sendMessage(msg);
	}
	
	public static OSSDKManager getInstance(Context context) {
		synchronized (OSSDKManager.class) {
			if (sInstance == null) {
				sInstance = new OSSDKManager(context);
			}
			
			return sInstance;
		}
	}
	
	/**
	 * Registers the listener and binds if not yet connected; if already connected it only posts
	 * READY for this listener.
	 */
	public void bindOSService(StatusListener listener) {
		synchronized (this) {
			if (null != listener) {
				mStatusListenerMap.put(String.valueOf(listener.hashCode()), listener);
			}
			
			if (null == mServiceConnection) {
				mServiceConnection = new ServiceConnection() {
					@Override
					public void onServiceDisconnected(ComponentName name) {
						Log.d("OSSDK_" + TAG, "os service disconnected");
						
						mOSCommonService = null;
						isConnected = false;
						
						// Every listener still registered gets the error; ones already notified
						// were removed by the handler.
						for (String key: mStatusListenerMap.keySet()) {
							sendHandlerMessage(MSG_TYPE_ERROR, key, "HoneywellOSService disconnected");
						}
					}
					
					@Override
					public void onServiceConnected(ComponentName name, IBinder service) {
						Log.d("OSSDK_" + TAG, "os service connected");
						
						mOSCommonService = IOSCommonService.Stub.asInterface(service);
						isConnected = true;
						
						for (String key: mStatusListenerMap.keySet()) {
							sendHandlerMessage(MSG_TYPE_READY, key, null);
						}
					}
				};
			}
			
			if (!isConnected) {
				Intent intent = new Intent(ACTION_OS_SERVICE);
				intent.setPackage(PACKAGE_NAME_OS_SERVICE);
				
				// BIND_AUTO_CREATE starts the service if it is not running; success here only
				// means a bind is pending until onServiceConnected.
				isBound = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
				if (!isBound) {
					mContext.unbindService(mServiceConnection);
					
					if (null != listener) {
						// The error goes only to this caller's listener; others registered earlier
						// stay waiting.
						sendHandlerMessage(MSG_TYPE_ERROR, String.valueOf(listener.hashCode()), "HoneywellOSService not connected");
					}
				}
			} else {
				if (null != listener) {
					sendHandlerMessage(MSG_TYPE_READY, String.valueOf(listener.hashCode()), null);
				}
			}
		}
	}
	
	/**
	 * Does nothing unless bound. Registered listeners and async callbacks are kept.
	 */
	public void unbindOSService() {
		if (null != mServiceConnection && isBound) {
			Log.d("OSSDK_" + TAG, "unbindOSService");
			
			mContext.unbindService(mServiceConnection);
			// State is cleared here because Android does not call onServiceDisconnected for an
			// unbind the client starts.
			mOSCommonService = null;
			isConnected = false;
			isBound = false;
		}
	}
	
	public boolean isConnected() {
		return isConnected;
	}
	
	/**
	 * Returns the raw value stored under resultKey, or null if the result lacks it; callers cast
	 * it to the expected type.
	 */
	public Object executeMethodForSingleResult(String moduleName, String method, Bundle param, 
			int id, String resultKey) throws HonOSException {
		
		Bundle bundleResult = executeMethod(moduleName, method, param, id);
		
		return bundleResult.get(resultKey);
	}
	
	public Bundle executeMethod(String moduleName, String method, Bundle param, int id) 
			throws HonOSException {
		
		if (!isConnected || null == mOSCommonService) {
			throw new HonOSException(10001, "HoneywellOSService not connected");
		}
		
		Bundle bundle = execute(JsonRpcUtil.formatJsonRpcRequest(moduleName, method, param, id));

		// 0 means the service callback answered; any other value came from the execute call
		// itself.
		int returnValue = bundle.getInt("returnValue");
		if (returnValue != 0) {
			String errMsg = ErrorCode.gerDefaultErrorMessage(returnValue);
			throw new HonOSException(returnValue, errMsg);
		}
		
		String jsonResult = bundle.getString("jsonRPCResponse");
		if (TextUtils.isEmpty(jsonResult)) {
			throw new HonOSException(10004, "Response format error");
		}
		
		JsonRpcUtil jsonRpcUtil = JsonRpcUtil.parseRespJsonRPC(jsonResult);
		if (!jsonRpcUtil.isRespSuccess()) {
			Bundle error = jsonRpcUtil.getError();
			
			// Both fields are required; a partial error object is reported as 10004 instead.
			if (null != error && error.containsKey("code") && error.containsKey("message")) {
				int code = error.getInt("code");
				throw new HonOSException(code, error.getString("message"));
			} else {
				throw new HonOSException(10004, "Response format error");
			}
		}
		
		Bundle resultBundle = jsonRpcUtil.getResult();
		if (resultBundle == null) {
			throw new HonOSException(10004, "Response format error");
		}
		
		// Removes "status" so callers get only the result fields.
		resultBundle.remove("status");
		return resultBundle;
	}
	
	public void executeMethodForAsyncResult(String moduleName, String method, Bundle param, 
			int id, OSSDKCallback callback) throws HonOSException {
		if (!isConnected || null == mOSCommonService) {
			throw new HonOSException(10001, "HoneywellOSService not connected");
		}
		
		// A null callback is allowed: the request is still sent, and its reply is posted with a
		// null key, which matches no map entry, so the handler returns false.
		String hashCode = null;
		
		if (null != callback) {
			hashCode = String.valueOf(callback.hashCode());
		}
		
		if(null != callback) {
			synchronized (mOSSDKCallbackMap) {
				mOSSDKCallbackMap.put(hashCode, callback);
			}
		}
		
		final String callbackHashCode = hashCode;
		String request = JsonRpcUtil.formatJsonRpcRequest(moduleName, method, param, id);
		try {
			// The IOSCallback runs on a binder thread; it only parses the reply and hands it to
			// the main-thread handler.
			int result = mOSCommonService.execute(request, new IOSCallback.Stub() {
				
				@Override
				public void onResult(String result) {
					JsonRpcUtil jsonRpcUtil = JsonRpcUtil.parseRespJsonRPC(result);
					
					Bundle bundle = null;
					
					if (!jsonRpcUtil.isRespSuccess()) {
						bundle = jsonRpcUtil.getError();
						if (null == bundle) {
							bundle = new Bundle();
							bundle.putInt("code", 10004);
							bundle.putString("message", "Response format error");
						}
						// Renames code to errorCode and marks the status "error", e.g. {code: 5,
						// message: "x"} becomes {errorCode: 5, message: "x", status: "error"};
						// that status also unregisters the callback.
						bundle.putInt("errorCode", bundle.getInt("code"));
						bundle.remove("code");
						bundle.putString("status", "error");
					} else {
						bundle = jsonRpcUtil.getResult();
					}
					
					if (null != mOSSDKCallbackHandler) {
						Message msg = mOSSDKCallbackHandler.obtainMessage();
						bundle.putString(KEY_OSSDK_CALLBACK, callbackHashCode);
						msg.obj = bundle;
						mOSSDKCallbackHandler.sendMessage(msg);
					}
				}
			});
			
			Log.d("OSSDK_" + TAG, "get execute result: " + result);
			
			if (result != 0) {
				String errMsg = ErrorCode.gerDefaultErrorMessage(result);
				throw new HonOSException(result, errMsg);
			}
		} catch (HonOSException e) {
			removeOSSDKCallback(callbackHashCode);
			throw e;
		} catch (Exception e) {
			removeOSSDKCallback(callbackHashCode);
			e.printStackTrace();
			throw new HonOSException(10001, e.getMessage());
		}
	}
	
	/**
	 * Blocks the calling thread with no timeout until either the service callback or a nonzero
	 * execute result completes the future.
	 */
	private Bundle execute(final String inputStr) throws HonOSException {
		Log.d("OSSDK_" + TAG, "execute");
		
		OSSDKFuture<Bundle> future = new OSSDKTask<Bundle>(mOSCommonService) {
			@Override
			protected void dowork() throws HonOSException {
				try {
					int result = mInterface.execute(inputStr, callback);
					Log.d("OSSDK_" + TAG, "get execute result: " + result);
					
					// Completes the future at once with only returnValue, which makes
					// executeMethod throw with that code.
					if (result != 0) {
						Bundle bundle = new Bundle();
						bundle.putInt("returnValue", result);
						set(bundle);
					}
				} catch (Exception e) {
					e.printStackTrace();
					throw new HonOSException(10001, e.getMessage());
				}
			}
		}.start();
		return future.getResult();
	}
	
	/**
	 * Completed through set() by dowork or the service callback, never by running the FutureTask.
	 */
	abstract class OSSDKTask<V> extends FutureTask<V> implements OSSDKFuture<V>{
		protected IOSCommonService mInterface;
		protected IOSCallback callback = new OSCallbackImpl();
		
		OSSDKTask(IOSCommonService service) {
			// The result is delivered through set(), so the task itself is never run
			super(new Callable<V>() {
				public V call() {
					throw new IllegalStateException("this should never be called");
				}
			});
			mInterface = service;
		}

		protected abstract void dowork() throws HonOSException;
		
		/**
		 * dowork runs on the caller's thread before the future is returned.
		 */
		public OSSDKFuture<V> start() throws HonOSException {
			dowork();
			return this;
		}

		@Override
		public V getResult() throws HonOSException {
			return internalGetResult(null, null);
		}

		@Override
		public V getResult(long timeout, TimeUnit unit) throws HonOSException {
			return internalGetResult(timeout, unit);
		}

		/**
		 * A null unit selects the untimed get; any exception, including a timeout, is wrapped as
		 * 10001.
		 */
		private V internalGetResult(Long timeout, TimeUnit unit) throws HonOSException {
			try {
				if (unit == null) {
					return get();
				}
				return get(timeout, unit);
			} catch (Exception e) {
				e.printStackTrace();
				throw new HonOSException(10001, e.getMessage());
			} finally {
				// Has no effect on a future that already completed; after a timeout it cancels the
				// task, so a later set() from the callback is ignored.
				cancel(true /* mayInterruptIfRunning */);
			}
		}

		/**
		 * These return false and are separate from FutureTask's cancel(boolean) used above.
		 */
		@Override
		public boolean isCanceled() {
			return false;
		}

		@Override
		public boolean cancel() {
			return false;
		}
		
		/**
		 * Wraps the raw JSON reply with returnValue 0, the same Bundle shape the failure path
		 * builds, so executeMethod reads both alike; the cast holds because V is Bundle in
		 * execute().
		 */
		class OSCallbackImpl extends IOSCallback.Stub {
			private OSCallbackImpl() {}

			@Override
			public void onResult(String result) {
				Bundle bundle = new Bundle();
				bundle.putInt("returnValue", 0);
				bundle.putString("jsonRPCResponse", result);
				set((V)bundle);
			}
		}
	}
	
    /**
     * Returns the versionName of the installed service package, or throws 10001 if that package is
     * not installed.
     */
    public String getOSExtensionSDKVersion() throws HonOSException{
		PackageManager pm = mContext.getPackageManager();
		try {
			return pm.getPackageInfo(PACKAGE_NAME_OS_SERVICE, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new HonOSException(10001, "HoneywellOSService not installed");
		}
    }
}
