package app;

import android.content.Intent;

import o.HexStrings;

/**
 * Turns a completed request into its response broadcast: the action and category named by the
 * request's RESPONDTOACTION and RESPONDTOCATEGORY (default category DEFAULT).
 */
public final class IntentHelper {
    public static void prepare(Intent intent) {
        String action = intent.getStringExtra("RESPONDTOACTION");
        if (!HexStrings.isNullOrEmpty(action))
            intent.setAction(action);
        String category = intent.getStringExtra("RESPONDTOCATEGORY");
        intent.addCategory(HexStrings.isNullOrEmpty(category) ? Intent.CATEGORY_DEFAULT : category);
    }
}
