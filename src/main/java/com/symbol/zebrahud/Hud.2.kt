/*
 * Connects the app to an external HUD service through a bound interface, renders screens for the
 * HUD, and turns service events into Listener callbacks. init finds the one service that answers
 * the HUD service action, binds to it and registers a USB broadcast receiver. Once connected, the
 * service reports events through callback; every callback method is queued on handler, and
 * MyHandler.handleMessage parses the JSON payloads into shared state and notifies the listener.
 * attachToContext/detachFromContext or the onStart/onResume/onPause/onStop lifecycle calls keep a
 * reference count of the active context and decide when to bind and unbind. The rendering paths
 * inflate a frame layout, pad it for the chosen scale and encode it as JPEG bytes. They send those
 * bytes, then save a copy to a directory and/or POST it to a configured URL when either is set up.
 * Most device state sits in the companion object, so it is shared by every Hud instance.
 */
package com.symbol.zebrahud

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.exifinterface.media.ExifInterface

import com.google.gson.Gson

import com.six15.hudservice.ByteFrame
import com.six15.hudservice.CameraResolution
import com.six15.hudservice.DeviceInfo
import com.six15.hudservice.DeviceSettings
import com.six15.hudservice.IHudService
import com.six15.hudservice.IHudServiceCallback
import com.six15.hudservice.ImageFrame

import com.symbol.zebrahud.ZebraHud.HudCameraResolution
import com.symbol.zebrahud.ZebraHud.HudViewBinding
import com.symbol.zebrahud.ZebraHud.ImuListener

import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.CRC32

import kotlin.concurrent.thread

import hud.HUD_CommandBYTE

import com.taltelor.evolve.R

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds a per-instance listener and service reference, while brightness, scale, camera, IMU and
 * context state come from the shared companion object.
 */
class Hud {

    /**
     * Handler codes used internally; handleMessage checks them before it decodes msg.what as a
     * service command byte. QUERY_HUD_CONNECTED shares MYMESSAGE's value, and the next two codes
     * count up from it by one.
     */
    enum class Msg(val value: Int) {
        MYMESSAGE(4096), // General use
        QUERY_HUD_CONNECTED(MYMESSAGE.value),
        NOTIFY_LISTENER(QUERY_HUD_CONNECTED.value + 1),
        HUDIMAGE_LISTENER(NOTIFY_LISTENER.value + 1)
    }

    /**
     * Called from MyHandler.handleMessage on the handler's thread; onConnected can report true
     * with no HUD attached when image saving or casting is enabled.
     */
    interface Listener {
        fun onCameraImage(img: Bitmap)
        fun onCameraImageRawJpeg(img: ByteArray)
        fun onImageUpdated(img: ByteArray)
        fun onConnected(connected: Boolean)
    }

    /**
     * Flat snapshot that getDeviceInfo turns into JSON; the first eight fields come from the last
     * device-info reply and the display size from the last device-settings reply. Gson skips null
     * fields by default, so unknown values are left out of the JSON.
     */
    data class HudDeviceInfo(
        val manufacturer: String? = null,
        val modelName: String? = null,
        val modelId: String? = null,
        val deviceId: String? = null,
        val serialNumber: String? = null,
        val hardwareVersion: String? = null,
        val firmwareVersion: String? = null,
        val bootloaderVersion: String? = null,
        val displayWidth: Int? = null,
        val displayHeight: Int? = null
    )

    // Update listener if not null
    private var listener: Listener? = null

    /**
     * Set to the application context's string form in onResume and reset in onPause.
     */
    private var listenerName = ""

    /**
     * Receives parsed samples in the HC_IMU_DATA branch; startImu keeps it only when the service
     * call did not throw, and stopImu clears it.
     */
    private var imuListener: ImuListener? = null

    /**
     * Lets deinit unregister only a receiver that init registered, because unregistering an
     * unknown receiver throws IllegalArgumentException.
     */
    private var receiverRegistered = false

    /**
     * Records whether bindService actually returned true, so deinit unbinds only a real binding;
     * unbindService on an unbound connection throws.
     */
    private var serviceBound = false

    /**
     * Returns false before touching anything unless Build.BRAND contains one of ALLOWED_BRANDS.
     * Otherwise it reads the app theme, registers the USB receiver and binds. It returns true when
     * exactly one service matched, and serviceBound holds the result of bindService.
     */
    fun init(context: Context, explicit: Boolean): Boolean {
        for (brand in ALLOWED_BRANDS) {
            // Plain substring test, and the shared allowed flag is never reset here, so one match
            // keeps every later call allowed.
            if (Build.BRAND.contains(brand)) allowed = true
        }
        if (!allowed) return false
        val applicationContext = context.applicationContext
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = applicationContext.packageManager?.getPackageInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing package info or theme gives 0, which getHudViewBinding passes to
        // ContextThemeWrapper.
        idTheme = packageInfo?.applicationInfo?.theme ?: 0 // 0 = default theme
        // The receiver is tied to this exact context, so deinit must be given the same context to
        // unregister it.
        context.registerReceiver(usbReceiver, IntentFilter().apply {
            addAction("com.six15.usbservice.USB_CONNECTED")
            addAction("com.six15.usbservice.USB_DISCONNECTED")
            addAction("com.six15.usbservice.USB_PERMISSION_NOT_GRANTED")
        })
        receiverRegistered = true
        // Decides later whether setUsbService writes the shared or the per-instance reference, and
        // whether onStop calls deinit.
        explicitInit = explicit
        // Binding is asynchronous; getUsbService stays null until usbConnection.onServiceConnected
        // stores the interface.
        createExplicitFromImplicitIntent(context)?.also { intent ->
            if (context.bindService(intent, usbConnection, Context.BIND_AUTO_CREATE)) serviceBound = true
            return true
        }
        return false
    }

    /**
     * Undoes init in this order: drop the service callback, unbind, purge queued Msg codes,
     * unregister the receiver. An exception from unregisterCallback is only printed, so the later
     * steps still run.
     */
    fun deinit(context: Context) {
        // Do not forget to detach context from service.
        getUsbService()?.apply {
            try {
                unregisterCallback(callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (serviceBound) {
            serviceBound = false
            context.unbindService(usbConnection)
        }
        // Removes the Msg codes only; messages keyed by service command bytes stay queued.
        for (msg in Msg.values()) handler.removeMessages(msg.value)
        if (receiverRegistered) {
            receiverRegistered = false
            context.unregisterReceiver(usbReceiver)
        }
    }

    /**
     * Explicit mode: init runs with explicit=true whatever it returns, then the context is counted
     * as attached and the listener is installed. Each call should be paired with detachFromContext
     * on the same context.
     */
    fun attachToContext(context: Context, alistener: Listener) {
        init(context, true)
        updateActiveContext(context, attach = true).also {
            this.listener = alistener
        }
    }

    // Disconnect context from service
    fun detachFromContext(context: Context, isFinished: Boolean) {
        // Only the currently active context shows the interrupted screen and runs deinit; for any
        // other context this just drops the listener and updates the count.
        getActiveContext()?.also { activeCtx ->
            if (activeCtx == context) {
                // Runs before deinit, while the service is still bound, so the interrupted screen
                // can still be sent.
                if (isFinished) hudScreenAppInterrupted(this)
                deinit(context)
            }
        }
        listener = null
        // If attachToContext ran twice for this context, the count is still 1 after this call even
        // though deinit already ran.
        updateActiveContext(context, attach = false)
    }

    // Reference counts attachments of the active context; a different context replaces it
    private fun updateActiveContext(context: Context, attach: Boolean): Int {
        var context2: Context? = context
        if (getActiveContext() == context2) {
            if (attach) {
                if (0 >= contextRefCount.incrementAndGet()) activeContext = null
            } else {
                if (0 >= contextRefCount.decrementAndGet()) activeContext = null
            }
        } else {
            if (!attach) context2 = null
            activeContext = WeakReference(context2)
            contextRefCount.set(if (attach) 1 else 0)
        }
        return contextRefCount.get()
    }

    /**
     * Null both when nothing is attached and when the weakly held context has been garbage
     * collected.
     */
    private fun getActiveContext(): Context? = activeContext?.get()

    /**
     * The application context is counted here, not the activity. Implicit mode binds through init
     * first and counts only when init returned true; explicit mode only counts, because
     * attachToContext already bound.
     */
    fun onStart(activity: Activity) {
        if (!explicitInit) {
            // If init fails must not call updateActiveContext
            if (init(activity, false)) updateActiveContext(activity.applicationContext, true)
        } else {
            updateActiveContext(activity.applicationContext, true)
        }
    }

    // The reference counting helps support multiple overlapping activities in a context,
    // in all except the first and final it will be a no-op.
    fun onStop(activity: Activity, isFinished: Boolean) {
        // The interrupted screen runs only when the last attachment of the active context stops
        // with isFinished set; earlier stops of overlapping activities only decrement.
        activity.applicationContext.also { ctx ->
            if (getActiveContext() == ctx && 1 == contextRefCount.get()) {
                if (isFinished) {
                    hudScreenAppInterrupted(this)
                }
            }
            updateActiveContext(ctx, attach = false)
        }
        // Implicit mode unbinds with the activity, which is the same context onStart's init
        // registered the receiver with.
        if (!explicitInit) deinit(activity)
    }

    /**
     * Installs the listener, derives the save directory, loads the cast configuration when no URL
     * is set yet, and posts NOTIFY_LISTENER so the new listener learns the current connection
     * state.
     */
    fun onResume(activity: Activity, listener: Listener) {
        activity.applicationContext.also { ctx ->
            this.listener = listener
            listenerName = ctx.toString()
            val homeDir = FileUtil.getHomeDirectory(ctx)
            // saveImage writes files only when this directory already exists; nothing here creates
            // it.
            dirSaveImage = File(homeDir, "hud")
            // The file is read again only while the URL is blank, so once a URL is loaded later
            // edits to the file are not picked up.
            if (hudCastConfig.url.isNullOrBlank()) {
                val fileCast = File(homeDir, "hudcast.json")
                hudCastConfig = if (fileCast.exists()) {
                    try {
                        // A malformed or unreadable file falls back to a default config instead of
                        // failing onResume.
                        Gson().fromJson(fileCast.readText(), HudCastConfig::class.java)
                    } catch (e: Exception) {
                        HudCastConfig()
                    }
                } else {
                    HudCastConfig()
                }
            }
            // arg1 carries 1 for connected and 0 otherwise; the handler combines it with the
            // save/cast check.
            handler.obtainMessage(Msg.NOTIFY_LISTENER.value, if (isHudConnected()) 1 else 0, 0).sendToTarget()
        }
    }

    /**
     * Acts only when a listener is set: clears it and stops the IMU, so samples do not arrive
     * while no screen is listening.
     */
    fun onPause(activity: Activity) {
        activity.applicationContext.also { ctx ->
            if (listener != null) {
                listener = null
                listenerName = ""
                stopImu()
            }
        }
    }

    /**
     * Service used by implicit-mode instances; in explicit mode setUsbService writes the shared
     * globalUsbService instead.
     */
    private val instanceUsbService = AtomicReference<IHudService?>(null)

    // Prefer the shared service of an explicit init over the instance one
    private fun getUsbService(): IHudService? = globalUsbService.get() ?: instanceUsbService.get()
    /**
     * Called from the service connection callbacks; which reference it writes depends on
     * explicitInit at the moment of the call.
     */
    private fun setUsbService(usbService: IHudService?): Unit {
        if (explicitInit) {
            globalUsbService.set(usbService)
        } else {
            instanceUsbService.set(usbService)
        }
    }

    /**
     * bindService needs an explicit intent on Android 5.0 and later, so the action is resolved to
     * a component here. Returns null when PackageManager is missing or when zero or several
     * services match.
     */
    private fun createExplicitFromImplicitIntent(context: Context): Intent? {
        val intent = Intent("com.six15.hudservice.SERVICE")
        // Retrieve all services that can match the given intent
        context.packageManager?.also { pm ->
            pm.queryIntentServices(intent, 0)?.also { resInfo ->
                // Make sure only one match was found
                if (resInfo.size != 1) return null
                // Get component info and create ComponentName
                resInfo[0].also { serviceInfo ->
                    ComponentName(serviceInfo.serviceInfo.packageName, serviceInfo.serviceInfo.name).also { component ->
                        // Create a new intent. Use the old one for extras and such reuse
                        val explicitIntent = Intent(intent).apply {
                            // Set the component to be explicit
                            setComponent(component)
                        }
                        // Copying the original intent keeps its action and extras and only adds
                        // the component.
                        return explicitIntent
                    }
                }
            }
        }
        return null
    }

    /**
     * Receives the asynchronous result of bindService made in init.
     */
    private val usbConnection = object : ServiceConnection {
        // Called when the connection with the linked service is established
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            IHudService.Stub.asInterface(service)?.also {
                try {
                    // The interface is stored only when the service reports USB ready; otherwise
                    // getUsbService stays null and every command is skipped.
                    if (it.isUsbReady) {
                        // Register the connection and retrieve HUD data
                        it.registerCallback(callback)
                        if (!it.addCallback(callback)) it.registerCallback(callback)
                        setUsbService(it)
                        // Posts QUERY_HUD_CONNECTED, whose handler pushes brightness, requests
                        // device info and resets the 720p framerate.
                        hudQueryConnected()
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        // Called when the connection with the service disconnects or crashes
        override fun onServiceDisconnected(arg0: ComponentName?) {
            // Clearing the reference makes isHudConnected false at once, and hudDisconnected marks
            // brightness for reapplying on the next connection.
            setUsbService(null)
            hudDisconnected()
        }
    }

    /**
     * Registered in init for the three actions below; a connect broadcast re-queries the service,
     * and a disconnect or a refused permission reports disconnected.
     */
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.also {
                when (it) {
                    "com.six15.usbservice.USB_CONNECTED" -> hudQueryConnected()
                    "com.six15.usbservice.USB_DISCONNECTED",
                    "com.six15.usbservice.USB_PERMISSION_NOT_GRANTED" -> hudDisconnected()
                    else -> return
                }
            }
        }
    }

    /////////////////////////////////// HUDSERVICE /////////////////////////////////////////////

    private var hudCastConfig = HudCastConfig()
    /**
     * Replaced in onResume; every use checks exists() before writing.
     */
    private var dirSaveImage: File = File("")

    /**
     * A null service or a RemoteException counts as disconnected; most command methods below check
     * this first.
     */
    fun isHudConnected(): Boolean {
        try {
            return getUsbService()?.isConnected ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Built from the last parsed device-info and device-settings replies; before any reply arrives
     * it holds the defaults of DeviceInfo and DeviceSettings.
     */
    fun getDeviceInfo(): String {
        var deviceRet = HudDeviceInfo(
            deviceInfo.manufacturer,
            deviceInfo.modelName,
            deviceInfo.modelId,
            deviceInfo.deviceId,
            deviceInfo.serialNumber,
            deviceInfo.hardwareVersion,
            deviceInfo.firmwareVersion,
            deviceInfo.bootloaderVersion,
            deviceSettings.displayWidth,
            deviceSettings.displayHeight
        )
        return Gson().toJson(deviceRet)
    }

    /**
     * displayOn is not changed here; the HC_DISP_ON reply updates it later.
     */
    fun hudOn(hudOn: Boolean) {
        if (!isHudConnected()) return
        try {
            getUsbService()?.setDisplayOn(hudOn)
        } catch (e: RemoteException) {
            e.printStackTrace()
            return
        }
        // No need to get status, posted message will track hud state

        // For convenience, set last brightness if screen on
        if (hudOn) updateBrightness(brightness.get())
    }

    /**
     * Cached from the last HC_DISP_ON reply and true at startup.
     */
    fun isHudOn() = displayOn

    /**
     * activeView is cleared even when no HUD is connected; only the service call needs a
     * connection.
     */
    fun clearHudDisplay() {
        activeView = null
        if (!isHudConnected()) return
        try {
            getUsbService()?.clearDisplay()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps hardware levels 0 to 3 to 25, 50, 75 and 100 percent; any other stored value reports 0.
     */
    fun getBrightness(): Int {
        return when (brightness.get()) {
            0 -> 25
            1 -> 50
            2 -> 75
            3 -> 100
            else -> 0
        }
    }

    /**
     * Rounds up to the next step: 60 percent becomes level 2, which getBrightness reports as 75.
     * Zero and negative input give level 0.
     */
    fun setBrightness(percentage: Int): Boolean {
        if (!isHudConnected()) return false;
        val brightnessArg = when {
            percentage <= 25 -> 0
            percentage <= 50 -> 1
            percentage <= 75 -> 2
            else -> 3
        }
        updateBrightness(brightnessArg)
        return true
    }

    /**
     * Reverse of setScale; HUD_SCALE_100 and any other value give 100.
     */
    fun getScale(): Int {
        return when (scale) {
            HudScale.HUD_SCALE_80 -> 80
            HudScale.HUD_SCALE_85 -> 85
            HudScale.HUD_SCALE_90 -> 90
            HudScale.HUD_SCALE_95 -> 95
            else -> 100
        }
    }

    /**
     * Rounds up to the next supported scale, so 87 becomes HUD_SCALE_90. This works offline and
     * re-sends the last image through sendCachedImage, which does nothing if no image was sent
     * yet.
     */
    fun setScale(percentage: Int): Boolean {
        scale = when {
            percentage <= 80 -> HudScale.HUD_SCALE_80
            percentage <= 85 -> HudScale.HUD_SCALE_85
            percentage <= 90 -> HudScale.HUD_SCALE_90
            percentage <= 95 -> HudScale.HUD_SCALE_95
            else -> HudScale.HUD_SCALE_100
        }
        sendCachedImage(jpegLastImage) // Signal change
        return true
    }

    // Margins for 80, 85, 90 and 95 percent scale, indexed by HudScale ordinal
    private fun initScalingMargins(ctx: Context?) {
        if (scalingMargins.isNotEmpty()) return
        ctx?.resources?.also {
            val p = Point()
            p.x = it.getDimensionPixelSize(R.dimen.hud_width80_margin)
            p.y = it.getDimensionPixelSize(R.dimen.hud_height80_margin)
            if (0 == p.x || 0 == p.y) return
            scalingMargins.apply {
                add(p)
                val p2 = Point()
                p2.x = it.getDimensionPixelSize(R.dimen.hud_width85_margin)
                p2.y = it.getDimensionPixelSize(R.dimen.hud_height85_margin)
                add(p2)
                val p3 = Point()
                p3.x = it.getDimensionPixelSize(R.dimen.hud_width90_margin)
                p3.y = it.getDimensionPixelSize(R.dimen.hud_height90_margin)
                add(p3)
                val p4 = Point()
                p4.x = it.getDimensionPixelSize(R.dimen.hud_width95_margin)
                p4.y = it.getDimensionPixelSize(R.dimen.hud_height95_margin)
                add(p4)
            }
        }
    }

    /**
     * With no service the safe call skips the send but still stores the level; a RemoteException
     * skips storing it.
     */
    private fun updateBrightness(level: Int) {
        try {
            getUsbService()?.setBrightness(level.toByte())
            brightness.set(level)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when disconnected; the mic state is not cached here and isMicOn asks the
     * service each time.
     */
    fun micOn(micOn: Boolean) {
        if (!isHudConnected()) return
        try {
            getUsbService()?.setMicOn(micOn)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    // Get instant mic status from implementation
    fun isMicOn(): Boolean {
        if (!isHudConnected()) return false;
        try {
            return getUsbService()?.isMicOn ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            return false
        }
    }

    // Don't trust this method for anything more than 'on' or 'off'
    fun isCameraOn(): Boolean {
        if (!isHudConnected()) {
            cameraOn = false
            return false;
        }
        return cameraOn
    }

    /**
     * cameraOn becomes startCapture only after a call that did not throw; a disconnect or a
     * RemoteException leaves it false.
     */
    fun cameraStartCapture(startCapture: Boolean) {
        cameraOn = if (isHudConnected()) {
            try {
                if (startCapture) getUsbService()?.startCapture() else getUsbService()?.stopCapture()
                startCapture
            } catch (e: RemoteException) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     * Closes the camera rather than only stopping capture, and marks it off even when
     * disconnected.
     */
    fun cameraStopCapture() {
        if (isHudConnected()) {
            try {
                getUsbService()?.closeCamera()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        cameraOn = false
    }

    /**
     * Field-for-field copy into the service's type.
     */
    private fun convertCameraResolutionFromInterface(hudResolution: HudCameraResolution): CameraResolution {
        return CameraResolution(hudResolution.width, hudResolution.height, hudResolution.maxZoom)
    }

    /**
     * Field-for-field copy into the caller-facing type.
     */
    private fun convertCameraResolutionToInterface(hudResolution: CameraResolution): HudCameraResolution {
        return HudCameraResolution().apply {
            width = hudResolution.width
            height = hudResolution.height
            maxZoom = hudResolution.maxZoom
        }
    }

    /**
     * Keeps the first of any entries equal in width, height and maxZoom, then sorts by width.
     * sortBy is stable, so equal widths keep the service's order. Example: [1280x720 z4, 640x480
     * z1, 1280x720 z4] becomes [640x480 z1, 1280x720 z4].
     */
    private fun convertCameraResolutionList(tmpList: List<CameraResolution>): List<HudCameraResolution> {
        val retList = ArrayList<HudCameraResolution>()

        // De-dupe
        for (cr in tmpList)
        {
            var found = false
            for (hcr in retList)
            {
                if (hcr.width == cr.width && hcr.height == cr.height && hcr.maxZoom == cr.maxZoom)
                {
                    // duplicate found, don't add it again
                    found = true;
                    break;
                }
            }
            if (!found) retList.add(convertCameraResolutionToInterface(cr));
        }

        // Sort smallest first ascending
        if (retList.size > 1) retList.sortBy { it.width }
        return retList
    }

    /**
     * An empty list covers disconnected, no service, a null reply and a RemoteException.
     */
    fun cameraGetAllResolutions(): List<HudCameraResolution> {
        return if (isHudConnected()) {
            try {
                convertCameraResolutionList(getUsbService()?.getResolutions() ?: listOf())
            } catch (e: RemoteException) {
                e.printStackTrace()
                listOf()
            }
        } else {
            listOf()
        }
    }

    /**
     * Null when disconnected, when the service has no current resolution, or when the call throws.
     */
    fun cameraGetCurrentResolution(): HudCameraResolution? {
        if (isHudConnected()) {
            try {
                getUsbService()?.currentResolution?.also {
                    return convertCameraResolutionToInterface(it);
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * A successful change resets zoom to 0 through cameraSetZoom.
     */
    fun cameraSetCurrentResolution(res: HudCameraResolution): Boolean {
        if (!isHudConnected()) return false;
        var ret: Boolean;
        try {
            ret = getUsbService()?.setResolution(convertCameraResolutionFromInterface(res)) ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            return false;
        }

        if (ret) cameraSetZoom(0)

        return ret;
    }

    /**
     * Returns 0 both for a real zoom of 0 and for any failure.
     */
    fun cameraGetZoom(): Int {
        if (!isHudConnected()) return 0
        return try {
            getUsbService()?.getZoom() ?: 0
        } catch (e: RemoteException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * False when disconnected, when there is no service, or when the call throws.
     */
    fun cameraSetZoom(value: Int): Boolean {
        if (!isHudConnected()) return false;
        return try {
            getUsbService()?.setZoom(value) ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Asks the service for the framerate but returns the cached camera720pFramerate, which the
     * HC_DEV_720_FPS branch updates.
     */
    fun cameraGet720pFramerate(): Int {
        if (!isHudConnected()) return 0
        try {
            getUsbService()?.get720pFramerate()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        return camera720pFramerate
    }

    /**
     * The value is sent to the service even when disconnected, and toByte keeps only its low 8
     * bits; the cache changes only for values listed in ZebraHud.ListCamera720pFramerates.
     */
    fun cameraSet720pFramerate(f: Int) {
        try {
            getUsbService()?.set720pFramerate(f.toByte())
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        if (ZebraHud.ListCamera720pFramerates.contains(f)) camera720pFramerate = f
    }

    /**
     * Setting the cache to 0 first makes the HC_DEV_720_FPS branch treat the next reply as unset
     * and request 15.
     */
    private fun cameraSetDefault720pFramerate() {
        camera720pFramerate = 0;
        cameraGet720pFramerate()
    }

    /**
     * When connected it returns the cached imuEnabled, which startImu, stopImu and HC_IMU_STATUS
     * replies update; offline resets it to false.
     */
    fun getImuStatus(): Boolean {
        if (isHudConnected()) {
            try {
                // Checking whether imu is running or not.
                getUsbService()?.imuStatus
                return imuEnabled
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        imuEnabled = false;
        return imuEnabled
    }

    // If called with null will cancel a currently active callback
    fun startImu(imuCallback: ImuListener?) {
        // The callback is kept only when connected and startImu did not throw, and imuEnabled
        // follows whether it was kept.
        imuListener =
            if (isHudConnected() && null != imuCallback) {
                try {
                    getUsbService()?.startImu()
                    imuCallback
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        imuEnabled = (null != imuListener);
    }

    /**
     * Local IMU state is cleared whether or not the service call succeeds.
     */
    fun stopImu() {
        if (isHudConnected()) {
            try {
                getUsbService()?.stopImu()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        imuListener = null
        imuEnabled = false
    }

    /**
     * Delegates to hudScreenMessage with this instance.
     */
    fun showMessage(title: String?, text: String?): ByteArray? = hudScreenMessage(this, title, text)

    // Inflate a layout into the margin view of a new HUD frame
    fun createHudView(layoutId: Int): View? {
        // The result is the whole frame root from the binding, not the inflated child; the return
        // inside let makes createHudView return null when inflation throws.
        return getHudViewBinding()?.let {
            try {
                it.layoutInflater.inflate(layoutId, it.viewGroupRoot, it.attachToRoot)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            it.hudScreen
        }
    }

    /**
     * Needs allowed and an active context. It inflates the frame on the virtual display context
     * with the app theme and fills scalingMargins once. Layouts go into R.id.zebra_hud_margin, the
     * group that updateScale pads.
     */
    fun getHudViewBinding(): HudViewBinding? {
        if (!allowed) return null
        getActiveContext()?.also { context ->
            // Create device context for HUD
            val hudCtx = HudVirtualDisplay.getDisplayContext(context)
            val lf = LayoutInflater.from(ContextThemeWrapper(hudCtx, idTheme))
            val view = try {
                lf.inflate(R.layout.hud_frame, null, false)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            initScalingMargins(hudCtx)
            return HudViewBinding().apply {
                layoutInflater = lf
                viewGroupRoot = view.findViewById(R.id.zebra_hud_margin)
                attachToRoot = true
                hudScreen = view
            }
        }
        return null
    }

    /**
     * Renders twice when scale is not 100 percent: first unpadded for the full-size JPEG that is
     * saved and posted, then padded for the bytes sent to the HUD. The view stays padded for the
     * current scale afterwards.
     */
    fun sendHudView(view: View?): ByteArray? {
        if (!allowed || null == view) return null
        // Kept weakly, so holding it does not stop the view from being garbage collected.
        activeView = WeakReference(view)

        // Recover automagically from any user power off
        if (!isHudOn()) hudOn(true)

        // Use 100% without reading current scale
        updateScale(view, null)
        var fullImg = HudVirtualDisplay.createJpegFromView(view)
        // Compares the current scale with HUD_SCALE_100; only a different scale pays for the
        // second render.
        var img = when (HudScale.HUD_SCALE_100) {
            scale -> {
                fullImg // Shortcut
            }
            else -> {
                updateScale(view, scale)
                HudVirtualDisplay.createJpegFromView(view)
            }
        }
        return sendByteArray(fullImg, img)
    }

    fun sendHudViewBinding(rawBinding: HudViewBinding?): ByteArray? = sendHudView(rawBinding?.hudScreen)

    /**
     * Pads all four sides with the margin for the scale's ordinal. A null scale, or an ordinal
     * with no stored margin, resets padding to zero, so an empty scalingMargins renders every
     * scale unpadded.
     */
    private fun updateScale(view: View, scale: HudScale?) {
        val zebraHudMargin = view.findViewById<LinearLayout>(R.id.zebra_hud_margin)
        zebraHudMargin?.also { marginLayout ->
            scale?.also {
                if (it.ordinal < scalingMargins.size) {
                    scalingMargins[scale.ordinal].also { p ->
                        marginLayout.setPadding(p.x, p.y, p.x, p.y)
                    }
                    return
                }
            }
            marginLayout.setPadding(0, 0, 0, 0)
        }
    }

    fun sendJim(
        line1: String?,
        line2: String?,
        line3: String?,
        line4: String?,
        img: ByteArray?
    ): ByteArray? {
        if (!allowed) return null
        if ((line1.isNullOrBlank() && line3.isNullOrBlank() && line4.isNullOrBlank()) && null == img) return null

        if (!isHudOn()) {
            hudOn(true)
        }

        // Null when no context is active; otherwise hudDrawJim renders with this instance.
        return getActiveContext()?.let { context ->
            hudDrawJim(context, this, line1, line2, line3, line4, img)
        }
    }

    /**
     * Delegates to hudScreenImage with this instance.
     */
    fun sendBitmap(img: Bitmap?): ByteArray?  = hudScreenImage(this, img)

    /**
     * Re-sends the image with no text and then remembers it as the last image, which setScale
     * resends.
     */
    fun sendCachedImage(img: ByteArray?) {
        if (!allowed || null == img) return
        sendJim(null, null, null, null, img)
        jpegLastImage = img
    }

    /**
     * Sends the bitmap as is: no JPEG encoding, scaling, saving or posting.
     */
    fun sendBitmapDirect(img: Bitmap?): Boolean {
        if (!isHudConnected() || null == img) return false
        return try {
            getUsbService()?.sendImage(ImageFrame(img)) ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            false
        }
    }

    // No saving or posting
    fun sendJpegDirect(img: ByteArray?): Boolean = isHudConnected() && null != img && null != sendByteArray(img, null)

    /**
     * The listener gets its own copy, so later changes to the sent array do not reach it. The
     * returned CRC is kept so an identical next image is not saved again.
     */
    private fun postSendImage(img: ByteArray) {
        val epoch = System.currentTimeMillis()
        crcLastSaveImage = saveImage(crcLastSaveImage, img, epoch)
        if (null != listener) handler.obtainMessage(Msg.HUDIMAGE_LISTENER.value, img.copyOf()).sendToTarget()
    }

    // Sends the scaled image when present, else the full one; only the full one is saved and posted
    private fun sendByteArray(fullImg: ByteArray, img: ByteArray?): ByteArray? {
        // Sends the scaled image when it is non-empty and the full one otherwise; the timestamp is
        // set even when the send throws.
        if (fullImg.isEmpty()) return null
        if (isHudConnected()) {
            val epoch = System.currentTimeMillis()
            ByteFrame().apply {
                _byte = if (null != img && img.isNotEmpty()) img else fullImg
                try {
                    getUsbService()?.sendJpeg(this)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                timestampLastImageSent = epoch
            }
        }
        // A null scaled image skips saving, posting and caching, which is how sendJpegDirect
        // avoids them; even offline the full image is still returned.
        img?.also{
            postSendImage(fullImg)
            jpegLastImage = fullImg
        }
        return fullImg
    }

    /////////////////////////////////// SAVE IMAGE ////////////////////////////////////////////

    private fun isSaveImageOrHudCastEnabled(): Boolean =
        dirSaveImage.exists() || !hudCastConfig.url.isNullOrBlank()

    /**
     * Returns the CRC to remember. The CRC of the last saved image skips all work, including the
     * upload. A blank filename returns the old CRC, so the same image is tried again next time.
     */
    private fun saveImage(crc: Long, imgToSave: ByteArray, timestamp: Long): Long {
        // Discard exact duplicate saved only once
        val crcIncomingImage = CRC32()
        val crc64 = crcIncomingImage.apply { update(imgToSave) }.value
        if (crc == crc64) return crc
        // The name carries the time to the millisecond, so two images in the same millisecond
        // share a name and the second overwrites the first.
        val filenameHudScreenCapture = FileUtil.generateTimestampFilename("yyyyMMdd'T'HHmmss.SSS'.jpg'", timestamp)
        if (!filenameHudScreenCapture.isNullOrBlank()) {
            if (dirSaveImage.exists()) {
                File(dirSaveImage, filenameHudScreenCapture).also { imageFile ->
                    var fileOutputStream: FileOutputStream? = null
                    try {
                        // false opens the file in overwrite mode rather than append mode.
                        fileOutputStream = FileOutputStream(imageFile, false)
                        fileOutputStream.write(imgToSave)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        fileOutputStream?.close()
                    }
                    try {
                        // EXIF tags are written after the file is closed; a failure leaves the
                        // JPEG saved without them.
                        val exifInterface = ExifInterface(imageFile)
                        val timestampString = FileUtil.formatDate("yyyy:MM:dd HH:mm:ss", timestamp)
                        exifInterface.apply {
                            setAttribute(ExifInterface.TAG_DATETIME, timestampString)
                            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, timestampString)
                            setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, "Zebra HUD screen capture");
                            saveAttributes()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Post the capture as multipart form data to the configured HUD cast URL
            var hudCastUrl = hudCastConfig.url
            if (!hudCastUrl.isNullOrBlank()) {
                // Starts a new non-daemon thread for each upload, so network work stays off the
                // caller's thread.
                thread(true, false, null, null, 0) {
                    var dataOutputStream: DataOutputStream? = null
                    var connection: HttpURLConnection? = null
                    try {
                        connection = URL(hudCastConfig.url).openConnection() as HttpURLConnection
                        connection.apply {
                            readTimeout = 15_000
                            connectTimeout = 15_000
                            setRequestProperty("Content-Type", "multipart/form-data")
                            useCaches = false
                            doOutput = true
                            requestMethod = "POST"
                            setRequestProperty("Connection", "Keep-Alive")
                            setRequestProperty("Cache-Control", "no-cache")
                            // setRequestProperty replaces the earlier Content-Type, so the request
                            // goes out with the boundary that the body below uses.
                            setRequestProperty("Content-Type", "multipart/form-data;boundary=*****")
                            setRequestProperty("Description", "Zebra HUD screen capture")
                            hudCastConfig.uid?.also {
                                if (it.isNotBlank()) setRequestProperty("UID", hudCastConfig.uid)
                            }
                        }
                        // One form part named photo holds the raw JPEG, followed by the closing
                        // boundary.
                        dataOutputStream = DataOutputStream(connection.outputStream).apply {
                            writeBytes("--*****\r\n")
                            writeBytes("Content-Disposition: form-data; name=\"photo\"; filename=\"" + filenameHudScreenCapture + "\"" + "\r\n\r\n")
                            write(imgToSave)
                            writeBytes("\r\n")
                            writeBytes("--*****--\r\n")
                            flush()
                            close()
                        }
                        // Reading responseCode waits for the reply; a non-200 status is logged,
                        // and any exception is dropped without a log.
                        if (HttpURLConnection.HTTP_OK != connection.responseCode) Log.e("ZebraHud", "Failure (" + connection.responseMessage + ")")
                    } catch (e: Exception) {
                    } finally {
                        dataOutputStream?.close()
                        connection?.disconnect()
                    }
                }
            }
            return crc64
        } else {
            return crc
        }
    }

    /////////////////////////////////// HUD MESSAGE HANDLER /////////////////////////////////////////////

    val handler: MyHandler = MyHandler(this)

    // Forwards every service callback to the handler thread
    val callback: IHudServiceCallback = object : IHudServiceCallback.Stub() {
        // Each category byte becomes msg.what and the JSON text becomes msg.obj; handleMessage
        // decodes what through HUD_CommandBYTE.forValue.
        override fun onCamera(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget();
        }
        override fun onAudio(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget()
        }
        override fun onPing(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget()
        }
        override fun onInfo(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget()
        }
        override fun onDebugTerminal(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget()
        }
        override fun onDisplay(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget()
        }
        override fun onSettings(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget()
        }
        override fun onImuData(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget()
        }
        override fun onData(category: Byte, data: String?) {
            handler.obtainMessage(category.toInt(), data).sendToTarget()
        }
        override fun onImage(image: ImageFrame?) {
            // Frames carry objects instead of a category, so fixed command codes tag them.
            handler.obtainMessage(HUD_CommandBYTE.HC_IMAGE.value.toInt(), image).sendToTarget()
        }
        override fun onJpeg(jpeg: ByteFrame?) {
            handler.obtainMessage(HUD_CommandBYTE.HC_JPEG.value.toInt(), jpeg).sendToTarget()
        }
    }

    /**
     * Handler() attaches to the looper of the thread that builds the Hud. Hud is held weakly so
     * queued messages do not keep it alive, but companion fields are updated even after it is
     * collected.
     */
    class MyHandler(hud: Hud) : Handler() {
        private val parent = WeakReference(hud)
        override fun handleMessage(msg: Message) {
            if (null == msg) return
            super.handleMessage(msg)
            // When attached, it pushes the stored brightness after a disconnect, or otherwise sets
            // the internal connection callback. It then requests device info and resets the 720p
            // framerate. It always posts NOTIFY_LISTENER with the result.
            if (Msg.QUERY_HUD_CONNECTED.value == msg.what) {
                try {
                    with(parent.get()) {
                        var attached = this?.getUsbService()?.isConnected() ?: false
                        if (attached) {
                            // brightnessReapply starts true and is set again by hudDisconnected;
                            // an HC_DISP_BRT reply clears it.
                            if (-1 != brightness.get() && brightnessReapply) {
                                parent.get()?.updateBrightness(brightness.get())
                            } else {
                                parent.get()?.getUsbService()?.setInternalConnectionCallback()
                            }
                            parent.get()?.getUsbService()?.queryDeviceInfo()
                            parent.get()?.cameraSetDefault720pFramerate()
                        }
                        obtainMessage(Msg.NOTIFY_LISTENER.value, if (attached) 1 else 0, 0).sendToTarget()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            // Reports connected when the HUD is attached or when saving or casting is enabled.
            if (Msg.NOTIFY_LISTENER.value == msg.what) {
                val attached = msg.arg1 > 0
                try {
                    val saveImageOrHudCastEnabled = parent.get()?.isSaveImageOrHudCastEnabled() ?: false
                    parent.get()?.listener?.onConnected(
                            attached ||
                            saveImageOrHudCastEnabled
                    );
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            if (Msg.HUDIMAGE_LISTENER.value == msg.what && null != msg.obj) {
                val img: ByteArray = msg.obj as ByteArray
                try {
                    if (img.isNotEmpty()) parent.get()?.listener?.onImageUpdated(img)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            // Any other code is a service command byte from callback.
            when (HUD_CommandBYTE.forValue(msg.what.toByte())) {
                HUD_CommandBYTE.HC_DEV_INFO -> {
                    getCleanString(msg).also { deviceInfoString ->
                        try {
                            deviceInfo = Gson().fromJson(deviceInfoString, DeviceInfo::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // A parse failure returns from handleMessage; if notifyHudConnection returns true,
                // the connection is queried again so the new display size takes effect.
                HUD_CommandBYTE.HC_DEV_SETTINGS -> {
                    getCleanString(msg).also { uartStr ->
                        try {
                            deviceSettings = Gson().fromJson(uartStr, DeviceSettings::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        try {
                            this@MyHandler.parent.get()?.also { parent ->
                                parent.getActiveContext()?.also { ctx ->
                                    if (HudVirtualDisplay.notifyHudConnection(ctx, deviceSettings.displayWidth, deviceSettings.displayHeight)) {
                                        parent.hudQueryConnected()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                HUD_CommandBYTE.HC_IMU_DATA -> {
                    getCleanString(msg).also { imuString ->
                        try {
                            // Whitespace is trimmed before parsing; samples go only to the
                            // imuListener that startImu kept.
                            val imuData: ImuData = Gson().fromJson(imuString.trim(), ImuData::class.java)
                            this@MyHandler.parent.get()?.imuListener?.onImuData(imuData)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                HUD_CommandBYTE.HC_DISP_BRT -> {
                    getCleanString(msg).also { uartNum ->
                        val setting = try {
                            // The device's brightness level replaces the stored one, and the
                            // reapply flag is cleared because the device and the cache now agree.
                            JSONObject(uartNum).getInt("bright_lvl");
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            return
                        }
                        try {
                            parent.get()?.apply {
                                brightness.set(setting)
                                brightnessReapply = false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                HUD_CommandBYTE.HC_DISP_ON -> {
                    getCleanString(msg).also { uartNum ->
                        val setting: DispOn = try {
                            Gson().fromJson(uartNum, DispOn::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        // Only this reply changes displayOn; hudOn relies on it.
                        displayOn = setting.getDisplayOn()
                    }
                }
                HUD_CommandBYTE.HC_IMU_STATUS -> {
                    getCleanString(msg).also { uartNum ->
                        val setting: ImuStatus = try {
                            Gson().fromJson(uartNum, ImuStatus::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        // Lets getImuStatus reflect the device's IMU state.
                        imuEnabled = setting.isImuEnabled
                    }
                }
                HUD_CommandBYTE.HC_IMAGE -> {
                    // Camera frames are passed to the listener as bitmaps; a null bitmap is
                    // skipped.
                    val imgFrame = msg.obj as ImageFrame
                    try {
                        parent.get()?.apply { imgFrame.imageBitmap?.also { listener?.onCameraImage(it) } }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                HUD_CommandBYTE.HC_JPEG -> {
                    // Camera frames are passed to the listener as raw JPEG bytes; null bytes are
                    // skipped.
                    val byteFrame = msg.obj as ByteFrame
                    try {
                        parent.get()?.apply { byteFrame._byte?.also { listener?.onCameraImageRawJpeg(it) } }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                HUD_CommandBYTE.HC_DEV_720_FPS -> {
                    getCleanString(msg).also { uartNum ->
                        val setting: Camera720pFramerate = try {
                            Gson().fromJson(uartNum, Camera720pFramerate::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        // Default the 720p framerate to 15 when none was chosen yet
                        if (camera720pFramerate == 0) {
                            // Example: with the cache at 0 and a reported 30, it requests 15, but
                            // the cache becomes 30 until the next reply confirms 15.
                            if (15 != setting.framerate) {
                                try {
                                    parent.get()?.cameraSet720pFramerate(15)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        camera720pFramerate = setting.getFramerate()
                    }
                }
                // Heartbeats and debug terminal output are ignored.
                HUD_CommandBYTE.HC_HEART_BEAT, HUD_CommandBYTE.HC_DEV_DEBUG_TERMINAL -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * Folds repeated requests together: a new query is posted only if none is pending.
     */
    fun hudQueryConnected() {
        if (!handler.hasMessages(Msg.QUERY_HUD_CONNECTED.value)) {
            handler.obtainMessage(Msg.QUERY_HUD_CONNECTED.value).sendToTarget()
        }
    }

    /**
     * Marks brightness for reapplying only if a level is known, then reports disconnected; the
     * listener may still get true when saving or casting is enabled.
     */
    fun hudDisconnected() {
        if (-1 != brightness.get()) brightnessReapply = true
        handler.obtainMessage(Msg.NOTIFY_LISTENER.value, 0, 0).sendToTarget()
    }

    /**
     * Shared by every Hud instance and read both from the handler thread and from the callers'
     * threads.
     */
    companion object {
        private var activeContext: WeakReference<Context?>? = null
        private var activeView: WeakReference<View>? = null
        /**
         * Set by init when the brand matches and checked by the rendering paths before they do
         * anything.
         */
        private var allowed = false
        /**
         * 0 means no framerate chosen yet, which makes the HC_DEV_720_FPS branch request 15.
         */
        private var camera720pFramerate = 0
        private var cameraOn = false // Zebra HUD camera capture state
        /**
         * CRC of the last image saved, so the same image is not saved or uploaded twice in a row.
         */
        private var crcLastSaveImage = 0L
        private var explicitInit = false
        private var idTheme = 0
        private var imuEnabled = false
        /**
         * Last full-size image sent, which setScale re-sends after a scale change.
         */
        private var jpegLastImage: ByteArray? = null
        private val globalUsbService = AtomicReference<IHudService?>(null)
        private var deviceInfo = DeviceInfo()
        /**
         * Starts at level 2, which getBrightness reports as 75 percent.
         */
        private var brightness = AtomicInteger(2) // HUD hardware values 0 through 3
        /**
         * When true, the next connected query pushes the stored brightness to the device.
         */
        private var brightnessReapply = true
        private var displayOn = true
        private var deviceSettings = DeviceSettings()
        private var scale = HudScale.HUD_SCALE_90 // Prefer 90% over default 100%
        private val scalingMargins = ArrayList<Point>()
        private var timestampLastImageSent = System.currentTimeMillis()
        /**
         * Attachments of activeContext, kept by updateActiveContext.
         */
        private val contextRefCount = AtomicInteger(0)
    }
}
