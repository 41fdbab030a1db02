/*
 * Groups eight elements in fixed fields; the first six are non-null and the last two are nullable.
 */
package app

import common.Element

class ElementSet(@JvmField val first: Element, @JvmField val second: Element, @JvmField val third: Element, @JvmField val fourth: Element, @JvmField val fifth: Element, @JvmField val sixth: Element, @JvmField val seventh: Element?, @JvmField val eighth: Element?)
