package o

import androidx.lifecycle.MutableLiveData
import java.io.File

/** A file the log screens read, with the events it posts. */
class FileStore(@JvmField val file: File) {
    @JvmField val events = MutableLiveData<Event<String>>()
}

/** The store the log screens read. Nothing in the app registers one, so there is none. */
object StoreLocator {
    @JvmStatic fun currentStore(): FileStore? = null
}
