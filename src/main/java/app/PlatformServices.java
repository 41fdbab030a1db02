/*
 * Holds twenty-two component references in one object. The constructor takes them by position in
 * field order and runs every argument through NullChecks.checkNotNull. Only after that does it
 * store them in public final fields, so holders read the same references for the object's whole
 * life.
 */
package app;

import o.NullChecks;

public final class PlatformServices {

	/**
	 * Fields are declared in the same order as the constructor parameters; keep both lists aligned
	 * when adding or removing a component.
	 */
	public final DensityComponent density;
	/**
	 * Filled from the parameter fontFamily$ResourceLoader, the only parameter whose name differs
	 * from its field.
	 */
	public final FontResourceLoaderComponent fontFamilyResourceLoader;
	public final LayoutCoordinatesComponent layoutCoordinates;
	public final TextToolbarComponent textToolbar;
	public final ResolveDefaultsComponent resolveDefaults;
	public final TypefaceCacheComponent typeFaceCache;
	public final ResolveInterceptorComponent platformResolveInterceptor;
	public final FontLoaderComponent platformFontLoader;
	public final TypefaceRequestCacheComponent typefaceRequestCache;
	public final TypefacesComponent platformTypefaces;
	/**
	 * Like the fields above, coroutineContext through duration are assigned once and cannot be
	 * replaced after construction.
	 */
	public final CoroutineContextComponent coroutineContext;
	public final FrameClockComponent frameClock;
	public final AnimationClockComponent animationClock;
	public final KeyEventComponent keyEvent;
	public final MouseEventComponent mouseEvent;
	public final AccessibilityManagerComponent accessibilityManager;
	public final TextInputServiceComponent textInputService;
	public final InputModeManagerComponent inputModeManager;
	public final WindowInfoComponent windowInfo;
	public final WindowRecomposerComponent windowRecomposer;
	public final TaskProxyComponent platformTaskProxyMultiplex;
	public final DurationComponent duration;

	/**
	 * No overloads or defaults exist, so every caller must supply all twenty-two components in
	 * exactly this order.
	 */
	public PlatformServices(DensityComponent density, FontResourceLoaderComponent fontFamily$ResourceLoader, LayoutCoordinatesComponent layoutCoordinates, TextToolbarComponent textToolbar, ResolveDefaultsComponent resolveDefaults, TypefaceCacheComponent typeFaceCache, ResolveInterceptorComponent platformResolveInterceptor,
			FontLoaderComponent platformFontLoader, TypefaceRequestCacheComponent typefaceRequestCache, TypefacesComponent platformTypefaces, CoroutineContextComponent coroutineContext, FrameClockComponent frameClock, AnimationClockComponent animationClock, KeyEventComponent keyEvent,
			MouseEventComponent mouseEvent, AccessibilityManagerComponent accessibilityManager, TextInputServiceComponent textInputService, InputModeManagerComponent inputModeManager, WindowInfoComponent windowInfo, WindowRecomposerComponent windowRecomposer, TaskProxyComponent platformTaskProxyMultiplex,
			DurationComponent duration) {
		// All checks come before any assignment, so no field is written until every argument has
		// been checked. Each call passes an empty string as its message argument, so nothing in
		// these calls names the parameter being checked.
		NullChecks.checkNotNull(density, "");
		NullChecks.checkNotNull(fontFamily$ResourceLoader, "");
		NullChecks.checkNotNull(layoutCoordinates, "");
		NullChecks.checkNotNull(textToolbar, "");
		NullChecks.checkNotNull(resolveDefaults, "");
		NullChecks.checkNotNull(typeFaceCache, "");
		NullChecks.checkNotNull(platformResolveInterceptor, "");
		NullChecks.checkNotNull(platformFontLoader, "");
		NullChecks.checkNotNull(typefaceRequestCache, "");
		NullChecks.checkNotNull(platformTypefaces, "");
		NullChecks.checkNotNull(coroutineContext, "");
		NullChecks.checkNotNull(frameClock, "");
		NullChecks.checkNotNull(animationClock, "");
		NullChecks.checkNotNull(keyEvent, "");
		NullChecks.checkNotNull(mouseEvent, "");
		NullChecks.checkNotNull(accessibilityManager, "");
		NullChecks.checkNotNull(textInputService, "");
		NullChecks.checkNotNull(inputModeManager, "");
		NullChecks.checkNotNull(windowInfo, "");
		NullChecks.checkNotNull(windowRecomposer, "");
		NullChecks.checkNotNull(platformTaskProxyMultiplex, "");
		NullChecks.checkNotNull(duration, "");
		// These are plain reference stores with no copying, so the object shares each component
		// with the caller that built it.
		this.density = density;
		fontFamilyResourceLoader = fontFamily$ResourceLoader;
		this.layoutCoordinates = layoutCoordinates;
		this.textToolbar = textToolbar;
		this.resolveDefaults = resolveDefaults;
		this.typeFaceCache = typeFaceCache;
		this.platformResolveInterceptor = platformResolveInterceptor;
		this.platformFontLoader = platformFontLoader;
		this.typefaceRequestCache = typefaceRequestCache;
		this.platformTypefaces = platformTypefaces;
		this.coroutineContext = coroutineContext;
		this.frameClock = frameClock;
		this.animationClock = animationClock;
		this.keyEvent = keyEvent;
		this.mouseEvent = mouseEvent;
		this.accessibilityManager = accessibilityManager;
		this.textInputService = textInputService;
		this.inputModeManager = inputModeManager;
		this.windowInfo = windowInfo;
		this.windowRecomposer = windowRecomposer;
		this.platformTaskProxyMultiplex = platformTaskProxyMultiplex;
		this.duration = duration;
	}
}
