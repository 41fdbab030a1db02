package o

class ByteBuilder private constructor(
  var data: ByteArray,
  var size: Int = data.size,
  private val allowGrow: Boolean = true
) {
  /**
   * Create a new ByteBuilder with the specified capacity.
   */
  constructor(capacity: Int = 4096) :
    this(ByteArray(capacity), 0)

  /**
   * Ensure the underlying byte array is large enough to accommodate the specified size. If the current capacity is
   * less than the requested size, the array is grown accordingly.
   */
  private fun ensureCapacity(minCapacity: Int) {
    if (data.size < minCapacity) {
      if (!allowGrow) {
        throw RuntimeException("ByteArrayBuffer configured to not grow!")
      } else {
        // Growth is about fivefold: 4096 grows to 20515. The +7 lets an empty array grow to 35.
        val newArraySize = (data.size + 7) * 5

        // maxOf guarantees room for the request even when a single write exceeds the growth step.
        data = data.copyOf(maxOf(newArraySize, minCapacity))
      }
    }
  }

  /**
   * Resizes this ByteBuilders data array to the passed size and zeroes all newly added entries.
   */
  fun resize(newSize: Int) {
    val currentSize = size
    ensureCapacity(newSize)
    size = newSize

    // Bytes past size can remain after shrinking, so they are zeroed when the size grows again.
    if (newSize > currentSize) {
      // fill(0, startIndex, endIndexExclusive)
      data.fill(0, currentSize, newSize)
    }
  }

  fun write(data: ByteArray, start: Int, length: Int) {
    ensureCapacity(size + length)

    // This copies source bytes start until start + length to the current end.
    data.copyInto(this.data, size, start, start + length)

    size += length
  }

  fun write(byte: Byte): ByteBuilder {
    ensureCapacity(size + 1)
    data[size] = byte
    size++
    return this
  }

  companion object {
    fun writeBytes(bottom: ByteBuilder, bytes: ByteArray) {
      bottom.write(bytes, 0, bytes.size)
    }
  }
}
