/*
 * Sealed component base; its subclasses also gain the ComponentCapability interface.
 */
package core

sealed class SealedBase : BaseComponent(), ComponentCapability
