/*
 * Dialog click listener that broadcasts its stored intent from its context and then dismisses the
 * dialog, whichever button was pressed.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class SendBroadcastListener implements DialogInterface.OnClickListener {
	private Context context;
	private Intent intent;

	public SendBroadcastListener(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.context.sendBroadcast(this.intent);
		dialog.dismiss();
	}
}
