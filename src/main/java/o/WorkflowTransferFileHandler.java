package o;

import android.content.Context;
import android.content.Intent;

public final class WorkflowTransferFileHandler {
    public static void handleTransfer(Context context, Intent intent) {
        try {
            // Defaults to "GET"; any value other than exactly "PUT" takes the get path.
            if (BundleUtils.get(intent.getExtras(), "OPERATION", "GET").equals("PUT")) {
                TransferFileService.startPutFile(context, intent);
            } else {
                TransferFileService.startGetFile(context, intent);
            }
        } catch (Exception e) {
            Logger.error(new StringBuilder("Exception in WorkflowAPI.workflowTransferFile(): ").append(e).toString());
        }
    }
}
