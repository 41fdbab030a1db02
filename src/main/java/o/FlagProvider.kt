package o

/** A flag with up to three pieces of data and a count; release frees what it holds. */
interface FlagProvider {
    fun getFlag(): Boolean
    fun getPrimary(): PrimaryData?
    fun getSecondary(): SecondaryData?
    fun getCount(): Int
    fun release()
    fun getExtra(): ExtraData?
}

class PrimaryData
class SecondaryData
class ExtraData
