/*
 * Holds one optional value, asInterface, with a generated serializer that reads and writes it as a
 * single element named chain at index 0. Decoding loops over element indices, records the ones
 * seen in a bit mask and passes that mask to the secondary constructor, which keeps the value only
 * when bit 0 is set. Encoding opens a structure, hands the element to applyTo, then closes it.
 * toString renders the object through the companion's pivot configuration.
 */
package o

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

public class FastSafeIterableMap() {
  public var asInterface: DefaultTaskExecutorApi28Impl? = null

  // Bit 0 of seen tells whether asInterface was read.
  public constructor(seen: Int, asInterface: DefaultTaskExecutorApi28Impl?) : this() {
    this.asInterface = if (seen and 0x00000001 != 0) asInterface else null
  }

  public override fun toString(): String {
    val builder = StringBuilder()
    constrainCircle(builder, pivot, createBarrier.OBJ, arrayOfNulls<addAttributes>(createBarrier.values().size))
      .read(factory(), this)
    return builder.toString()
  }

  public object BarcodeRules : GeneratedSerializer<FastSafeIterableMap> {
    public override fun onTransact(): Array<addID<*>> = arrayOf(
        setIds.RemoteActionCompatParcelizer(DefaultTaskExecutorApi28Impl.RemoteActionCompatParcelizer))

    public override fun RemoteActionCompatParcelizer(): Array<addID<*>> =
      constrainMinHeight.RemoteActionCompatParcelizer

    /**
     * The descriptor declares one element, so 0 is the only element index that read accepts.
     */
    private val descriptor: SerialDescriptor = constrainMinWidth(
      "com.belrivio.ruleExecutor.BarcodeRules", this, 1).apply{
      onTransact("chain", true)
    }

    public override fun asBinder(): SerialDescriptor = descriptor

    public override fun read(decoder: Decoder): FastSafeIterableMap {
      val desc = descriptor
      val struct = decoder.read(desc)
      var bits0 = 0
      var chain:
        DefaultTaskExecutorApi28Impl? = null
      // Reads indices until the decoder returns -1. Any other index throws: for example, index 1
      // raises the error built by convertReferenceString.
      while (true) {
        when (val index = struct.asBinder(desc)) {
          0 -> {
            chain = struct.asBinder(desc, 0, DefaultTaskExecutorApi28Impl.RemoteActionCompatParcelizer, chain)
            bits0 = bits0 or 0x00000001
          }
          -1 -> {
            break
          }
          else -> throw convertReferenceString(index)
        }
      }
      // Closes the structure opened before the loop, using the same descriptor.
      struct.onTransact(desc)
      return FastSafeIterableMap(bits0, chain)
    }

    public override fun asBinder(encoder: setWidgetBaseline, value: FastSafeIterableMap) {
      val desc = descriptor
      val struct = encoder.read(desc)
      applyTo(value, struct, desc)
      struct.onTransact(desc)
    }
  }

  public companion object {
    /**
     * Format settings with write and onConnectionFailed switched on, built once and shared by
     * every toString call.
     */
    private val pivot: transformPivot = buildDelta.onTransact(
      transformPivot.asInterface, {
        write = true
        onConnectionFailed = true
      })

    // Writes the element when asInterface is set or when the encoder requests it.
    @JvmStatic
    public fun applyTo(value: FastSafeIterableMap, struct: getSharedValues, desc: SerialDescriptor) {
      if (value.asInterface != null || struct.RemoteActionCompatParcelizer(desc)) {
        struct.asInterface(desc, 0, DefaultTaskExecutorApi28Impl.RemoteActionCompatParcelizer, value.asInterface)
      }
    }

    public fun factory(): addID<FastSafeIterableMap> = BarcodeRules
  }
}
