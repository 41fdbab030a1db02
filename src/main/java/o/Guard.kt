package o

/** A guard object that o/GuardHolder.kt holds; made only through Guards.create(). */
interface Guard

object Guards {
    fun create(): Guard = object : Guard {}
}
