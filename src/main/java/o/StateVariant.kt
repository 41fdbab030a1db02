/*
 * Defines nine singleton states under BaseVariant; the sealed parent lets a when over them be
 * exhaustive without else.
 */
package o

sealed class StateVariant : BaseVariant() {

    object Alpha : StateVariant()

    object Beta : StateVariant()

    object Gamma : StateVariant()

    object Delta : StateVariant()

    object Epsilon : StateVariant()

    object Zeta : StateVariant()

    object Eta : StateVariant()

    object Theta : StateVariant()

    object Iota : StateVariant()
}
