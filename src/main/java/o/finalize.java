package o;

import android.content.Context;
import android.content.Intent;

final class finalize {
    static void handleTransfer(Context context, Intent intent) {
        try {
            // Defaults to "GET"; any value other than exactly "PUT" takes the get path.
            if (((String) setNext.get(intent.getExtras(), "OPERATION", "GET")).equals("PUT")) {
                getNumVariables.startPutFile(context, intent);
            } else {
                getNumVariables.startGetFile(context, intent);
            }
        } catch (Exception e) {
            delete.asInterface(new StringBuilder("Exception in WorkflowAPI.workflowTransferFile(): ").append(e).toString());
        }
    }
}
