/*
 * Device admin receiver whose only customization is the warning text shown when the user asks to
 * remove administrator rights.
 */
package com.taltelor.android.receivers;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class AdminReceiver extends DeviceAdminReceiver 
{
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) 
    {
        return "The application will not work correcly without administrator permissions";
    }
}
