/*
 * Runs the given mediatorFactory on the functional unit and returns its result.
 */
package o

class UpdateResultTransformer(
    private val mediatorFactory: suspend FunctionalUnit.() -> Any?,
) {
    suspend fun transform(smuFunctionalUnit: FunctionalUnit): Any? {
        return mediatorFactory.invoke(smuFunctionalUnit)
    }
}
