/*
 * A stateless singleton dispatchDraw whose onTransact passes a fixed table of 141 pairs to the
 * builder it is given, with one asBinder call per pair. Each pair is a class literal and a static
 * member of another class, and the calls run in the order written. Because the class keeps no
 * state, every run of onTransact passes the same pairs in the same order.
 */
package o;

public final class TypeAdapterRegistrar implements dispatchDraw {
    /**
     * The one shared instance, exposed only through the dispatchDraw interface so that callers see
     * no other methods.
     */
    public static final dispatchDraw INSTANCE = new TypeAdapterRegistrar();

    private TypeAdapterRegistrar() {
    }

    @Override
    public final void onTransact(updateSelectorStateCompat resolverBuilder) {
        // Naming X.class does not initialize X. Reading a static member such as inflate.asBinder
        // does initialize its owning class the first time this line runs, unless that member is a
        // compile-time constant. Running this method can therefore trigger the static initializers
        // of the classes named on the right-hand side.
        resolverBuilder.asBinder(setProgress.class, inflate.asBinder);
        resolverBuilder.asBinder(findRealOwner.class, setExitFadeDuration.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(setSpinEnabled.class, isStateful.read);
        resolverBuilder.asBinder(StateListDrawableCompat.class, AnimatedStateListDrawableCompat1.asBinder);
        resolverBuilder.asBinder(setColor.class, mutate.onTransact);
        resolverBuilder.asBinder(setDirection.class, setConstantState.onTransact);
        resolverBuilder.asBinder(invalidateCache.class, finish.asInterface);
        resolverBuilder.asBinder(growArray.class, WindowDecorActionBarActionModeImpl.onTransact);
        resolverBuilder.asBinder(getArrowHeadLength.class, updateStateFromTypedArray.onTransact);
        resolverBuilder.asBinder(SupportActionModeWrapper.class, isAutoMirrored.onTransact);
        resolverBuilder.asBinder(getEnterFadeDuration.class, invalidate.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(isConstantSize.class, onAnimationUpdate.asBinder);
        resolverBuilder.asBinder(getStateDrawableIndex.class, indexOfTransition.read);
        resolverBuilder.asBinder(dispatchGenericMotionEvent.class, getColorStateList.asBinder);
        resolverBuilder.asBinder(lerp.class, parseItem.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(setChangingConfigurations.class, getCallback.onTransact);
        resolverBuilder.asBinder(indexOfStateSet.class, isTransitionReversed.onTransact);
        resolverBuilder.asBinder(ContextThemeWrapperApi17Impl.class, onLayoutDirectionChanged.asInterface);
        resolverBuilder.asBinder(getTheme.class, invalidateDrawable.read);
        resolverBuilder.asBinder(onApplyThemeResource.class, onLevelChange.onTransact);
        resolverBuilder.asBinder(extractStateSet.class, stop.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(setListener.class, setHasEmbeddedTabs.read);
        resolverBuilder.asBinder(StateListDrawableCompatStateListState.class, getKeyframeIdAt.read);
        resolverBuilder.asBinder(CompatibilityApi21Impl.class, AnimatedStateListDrawableCompatTransition.asInterface);
        resolverBuilder.asBinder(ActionBarPolicy.class, animate.onTransact);
        resolverBuilder.asBinder(getStackedTabMaxWidth.class, DrawableContainerCompat.asInterface);
        resolverBuilder.asBinder(getTransformation.class, getInterpolation.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(onActionViewExpanded.class, getConstantState.onTransact);
        resolverBuilder.asBinder(isUiFocusable.class, getCurrent.asBinder);
        resolverBuilder.asBinder(ActionModeCallback.class, getIntrinsicHeight.read);
        // Calls run from top to bottom. If the builder keeps only one value per class, the later
        // of two calls with the same class literal decides the result, so search this list for the
        // class before adding a new line.
        resolverBuilder.asBinder(CollapsibleActionView.class, getIntrinsicWidth.asInterface);
        resolverBuilder.asBinder(getStateCount.class, AnimatedStateListDrawableCompatAnimatedStateListState.asBinder);
        resolverBuilder.asBinder(initializeTheme.class, getHotspotBounds.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(getAssets.class, getMinimumHeight.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(ContextThemeWrapper.class, getMinimumWidth.asBinder);
        resolverBuilder.asBinder(getResourcesInternal.class, getOpacity.onTransact);
        resolverBuilder.asBinder(StandaloneActionMode.class, getPadding.asBinder);
        resolverBuilder.asBinder(isEmptyConfiguration.class, getOutline.asBinder);
        resolverBuilder.asBinder(onActionViewCollapsed.class, getChangingConfigurations.onTransact);
        resolverBuilder.asBinder(setArrowHeadLength.class, onStateChange.asBinder);
        resolverBuilder.asBinder(getTitleOptionalHint.class, getAlpha.read);
        resolverBuilder.asBinder(showsOverflowMenuButton.class, draw.asBinder);
        resolverBuilder.asBinder(getTabContainerHeight.class, canApplyTheme.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(getSystemService.class, onBoundsChange.asInterface);
        resolverBuilder.asBinder(addSubMenuItem.class, setHotspotBounds.read);
        resolverBuilder.asBinder(createAllFutures.class, doHide.asInterface);
        resolverBuilder.asBinder(addChild.class, doShow.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(prepareDrawable.class, animateToMode.read);
        resolverBuilder.asBinder(DrawableContainerCompatDrawableContainerState.class, completeDeferredDestroyActionMode.asBinder);
        resolverBuilder.asBinder(canConstantState.class, hasIcon.read);
        resolverBuilder.asBinder(getChild.class, hideForSystem.asBinder);
        resolverBuilder.asBinder(getChildCount.class, onContentScrollStarted.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(getCapacity.class, onContentScrollStopped.asInterface);
        resolverBuilder.asBinder(computeConstantSize.class, hasLogo.onTransact);
        resolverBuilder.asBinder(getConstantHeight.class, WindowDecorActionBar1.asInterface);
        resolverBuilder.asBinder(getConstantMinimumWidth.class, WindowDecorActionBar2.read);
        resolverBuilder.asBinder(flushMarshmallows.class, getDecorToolbar.onTransact);
        resolverBuilder.asBinder(ToolbarActionBar.class, shouldAnimateContextView.onTransact);
        resolverBuilder.asBinder(flush.class, updateVisibility.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(getProgress.class, addTransition.asInterface);
        resolverBuilder.asBinder(getExitFadeDuration.class, dispatchOnCreate.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(AppLocalesMetadataHolderServiceApi24Impl.class, getMenu.read);
        resolverBuilder.asBinder(AppLocalesMetadataHolderService.class, ResourcesFlusherApi16Impl.onTransact);
        resolverBuilder.asBinder(setDrawable.class, AnimatedStateListDrawableCompat.asBinder);
        resolverBuilder.asBinder(onBind.class, clear.read);
        resolverBuilder.asBinder(getDisabledComponentFlag.class, populateOptionsMenu.asBinder);
        resolverBuilder.asBinder(AppLocalesStorageHelperSerialExecutorExternalSyntheticLambda0.class, TwilightCalculator.asInterface);
        resolverBuilder.asBinder(persistLocales.class, getInstance.onTransact);
        resolverBuilder.asBinder(syncLocalesToFramework.class, onMenuItemClick.onTransact);
        resolverBuilder.asBinder(readLocales.class, ToolbarActionBarActionMenuPresenterCallback.onTransact);
        // Each right-hand value is read when its line runs, not when this class loads. A static
        // member that is still null at that moment is passed as null.
        resolverBuilder.asBinder(isParserOutdated.class, TwilightManager.asInterface);
        resolverBuilder.asBinder(detect.class, getLastKnownLocation.read);
        resolverBuilder.asBinder(onItemSelected.class, TwilightManagerTwilightState.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(combineLocalesIfOverlayExists.class, WindowDecorActionBar.read);
        resolverBuilder.asBinder(flushNougats.class, configureTab.asInterface);
        resolverBuilder.asBinder(flushLollipops.class, ensureTabsExist.onTransact);
        resolverBuilder.asBinder(combineLocales.class, updateState.onTransact);
        resolverBuilder.asBinder(NavItemSelectedListener.class, checkShowingFlags.onTransact);
        resolverBuilder.asBinder(ResourcesFlusher.class, cleanupTabs.asInterface);
        resolverBuilder.asBinder(onNothingSelected.class, hideForActionMode.asInterface);
        resolverBuilder.asBinder(setDuration.class, setColorFilter.read);
        resolverBuilder.asBinder(getShortcut.class, onCloseSubMenu.asBinder);
        resolverBuilder.asBinder(hasAddedItem.class, generateTransitionKey.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(readItem.class, setVisible.onTransact);
        resolverBuilder.asBinder(ViewPropertyAnimatorCompatSet.class, parseTransition.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(play.class, selectDrawable.read);
        resolverBuilder.asBinder(readGroup.class, setAutoMirrored.asInterface);
        resolverBuilder.asBinder(onAnimationsEnded.class, setAlpha.asInterface);
        resolverBuilder.asBinder(resetGroup.class, clearMutated.asInterface);
        resolverBuilder.asBinder(WindowCallbackWrapper.class, DrawableContainerCompatApi21Impl.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(setInterpolator.class, updateDensity.asBinder);
        resolverBuilder.asBinder(playSequentially.class, DrawableContainerCompatBlockInvalidateCallback.asInterface);
        resolverBuilder.asBinder(SupportMenuInflater.class, scheduleDrawable.onTransact);
        resolverBuilder.asBinder(getColor.class, cloneConstantState.onTransact);
        resolverBuilder.asBinder(isSpinEnabled.class, jumpToCurrentState.onTransact);
        resolverBuilder.asBinder(wrap.class, showForActionMode.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(getArrowShaftLength.class, inflateChildElements.read);
        resolverBuilder.asBinder(getDirection.class, addState.asInterface);
        resolverBuilder.asBinder(setFilterBitmap.class, getDrawable.asBinder);
        resolverBuilder.asBinder(setVariablePadding.class, WindowDecorActionBarTabImpl.asInterface);
        resolverBuilder.asBinder(DrawableWrapperCompat.class, setTitleOptionalHint.asInterface);
        resolverBuilder.asBinder(getState.class, onSubMenuSelected.asBinder);
        resolverBuilder.asBinder(getTransparentRegion.class, isTitleOptional.read);
        resolverBuilder.asBinder(DrawerArrowDrawableArrowDirection.class, AnimatedStateListDrawableCompatAnimatableTransition.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(setVerticalMirror.class, start.onTransact);
        resolverBuilder.asBinder(getServiceInfo.class, flushThemedResourcesCache.asBinder);
        resolverBuilder.asBinder(newInstance.class, setTint.read);
        resolverBuilder.asBinder(setItem.class, setTintList.asBinder);
        resolverBuilder.asBinder(addItem.class, unscheduleDrawable.read);
        resolverBuilder.asBinder(DrawableContainerCompat1.class, init.asInterface);
        // Each line is a separate, independent call that reads no local state, so a pair can be
        // added or removed without touching its neighbours, apart from the ordering concern noted
        // above.
        resolverBuilder.asBinder(getConstantWidth.class, showForSystem.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(getConstantPadding.class, onWindowVisibilityChanged.asBinder);
        resolverBuilder.asBinder(getConstantMinimumHeight.class, WindowDecorActionBar3.onTransact);
        resolverBuilder.asBinder(getStateSet.class, transitionHasReversibleFlag.onTransact);
        resolverBuilder.asBinder(getStateDrawable.class, newDrawable.asInterface);
        resolverBuilder.asBinder(getStateListState.class, indexOfKeyframe.read);
        resolverBuilder.asBinder(AppLocalesStorageHelperSerialExecutor.class, ToolbarActionBar1.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(AppLocalesStorageHelper.class, calculateTwilight.onTransact);
        resolverBuilder.asBinder(getValueForDensity.class, AnimatedStateListDrawableCompatAnimationDrawableTransition.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(CompatibilityApi18Impl.class, AnimatedStateListDrawableCompatAnimatedVectorDrawableTransition.read);
        resolverBuilder.asBinder(CompatibilityApi15Impl.class, canReverse.asInterface);
        resolverBuilder.asBinder(Compatibility.class, AnimatedStateListDrawableCompatFrameInterpolator.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(lambdaexecute0androidxappcompatappAppLocalesStorageHelperSerialExecutor.class, ToolbarActionBarToolbarMenuCallback.onTransact);
        resolverBuilder.asBinder(AppLocalesStorageHelperThreadPerTaskExecutor.class, ToolbarActionBarMenuBuilderCallback.read);
        resolverBuilder.asBinder(SupportActionModeWrapperCallbackWrapper.class, setEnterFadeDuration.read);
        resolverBuilder.asBinder(getActionModeWrapper.class, setCurrentIndex.onTransact);
        resolverBuilder.asBinder(parseMenu.class, setHotspot.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(getRealOwner.class, setDither.asBinder);
        resolverBuilder.asBinder(getEmbeddedMenuWidthLimit.class, applyTheme.RemoteActionCompatParcelizer);
        resolverBuilder.asBinder(ActionMode.class, initializeDrawableForDisplay.asInterface);
        resolverBuilder.asBinder(getMaxActionButtons.class, needsMirroring.asInterface);
        resolverBuilder.asBinder(hasEmbeddedTabs.class, resolveDensity.asInterface);
        resolverBuilder.asBinder(popOutdatedAttrHolders.class, setInstance.asBinder);
        resolverBuilder.asBinder(LayoutIncludeDetector.class, isNight.asInterface);
        resolverBuilder.asBinder(getBarLength.class, selectTransition.onTransact);
        resolverBuilder.asBinder(DrawerArrowDrawable.class, createFromXmlInner.asInterface);
        resolverBuilder.asBinder(setAutoCancel.class, reverse.onTransact);
        resolverBuilder.asBinder(AllCapsTransformationMethod.class, updateFrames.asBinder);
        resolverBuilder.asBinder(onFocusChanged.class, getTotalDuration.asInterface);
        resolverBuilder.asBinder(LocaleOverlayHelper.class, isStateValid.asBinder);
        // This is the last pair of the table. If any earlier call throws, this pair and every
        // other pair after the failing line are never passed, and the builder is left holding only
        // the pairs before it.
        resolverBuilder.asBinder(execute.class, getLastKnownLocationForProvider.asInterface);
    }
}
