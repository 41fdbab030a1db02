/*
 * Converts FloatArray values element by element under key(), collecting read floats in a
 * FloatArrayBuilder.
 */
package o

/**
 * Converter for [FloatArray] values, collecting elements in a [FloatArrayBuilder].
 */
object FloatArrayConverter : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatConverter) {
    public override fun create(array: FloatArray): FloatArrayBuilder = FloatArrayBuilder(
        array
    )

    public override fun add(context: TargetWidget, i: Int, target: FloatArrayBuilder) {
        val value = context.readFloat(key(), i)
        // Makes room for one more slot before storing at count, then advances count.
        target.ensureCapacity(target.size() + 1)
        target.values[target.count++] = value
    }

    public override fun size(array: FloatArray): Int = array.size
    /**
     * Writes indices 0 until i of target; an i above target.size throws.
     */
    public override fun fill(source: SharedValues, target: FloatArray, i: Int) {
        for (j in 0 until i) {
            source.set(key(), j, target[j])
        }
    }

    public override fun empty(): FloatArray = FloatArray(0)
}
