package evolve;

import android.os.Bundle;

import o.DialogConfigs;

/**
 * Button extras of a DISPLAY request, as the device displays take them: the dialog button config
 * with each side's script as its data, its message extras as its mode, and its event key as its
 * action.
 */
public final class DisplayExtras {
    public static final class Buttons {
        private final DialogConfigs.DialogConfig config;
        public final String fullButtonText;
        public final String leftButtonText;
        public final String rightButtonText;
        public final String fullButtonData;
        public final String leftButtonData;
        public final String rightButtonData;
        public final String fullButtonMode;
        public final String leftButtonMode;
        public final String rightButtonMode;
        /**
         * The RECORDEVENTS flag, shared by every button.
         */
        public final String buttonSuffix;
        public final String extraData;
        public final String statusText;

        public Buttons(Bundle bundle) {
            config = new DialogConfigs.DialogConfig(bundle);
            fullButtonText = config.fullButtonText;
            leftButtonText = config.leftButtonText;
            rightButtonText = config.rightButtonText;
            fullButtonData = config.fullButtonScript;
            leftButtonData = config.leftButtonScript;
            rightButtonData = config.rightButtonScript;
            fullButtonMode = config.fullButtonMessageExtras;
            leftButtonMode = config.leftButtonMessageExtras;
            rightButtonMode = config.rightButtonMessageExtras;
            buttonSuffix = config.recordEvents;
            extraData = config.eventName;
            statusText = config.useAlternativeServer;
        }

        public String fullButtonAction() {
            return config.getFullButtonKey();
        }

        public String leftButtonAction() {
            return config.getLeftButtonKey();
        }

        public String rightButtonAction() {
            return config.getRightButtonKey();
        }
    }
}
