/*
 * Lists what a firmware send needs: the firmware id and chunk size for splitting, a package
 * sender, shared progress state with an optional listener, and the current job for cancellation
 * checks.
 */
package o

interface FirmwareSendContext {
    fun firmwareId(): String
    fun process(request: RequestContext, items: List<RequestItem>): PendingResult<Unit>
    fun update(request: RequestContext): PendingResult<UpdateInfo>
    fun query(request: RequestContext): PendingResult<RequestItem>
    fun chunkSize(): Int
    fun sender(): PackageSender<Int, Int, FirmwarePackage, UpdateInfo, SendJob?, PendingResult<*>>
    fun progressState(): FirmwareProgress
    fun onProgressListener(): ((FirmwareProgress) -> Unit)?
    fun currentJob(): SendJob?

    class Defaults
}
