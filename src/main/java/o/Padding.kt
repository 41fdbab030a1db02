package o

// Created on first use and shared afterwards.
private val paddingLazy = lazy<ContentPadding> { PaddingImplementations.Default() }

/**
 * Always returns the same instance; lazy's default mode synchronizes its first creation.
 */
fun padding(): ContentPadding = paddingLazy.value
