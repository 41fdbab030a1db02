package app;

import com.symbol.emdk.EMDKManager;

/**
 * Wraps an {@link EMDKManager} as an {@link EmdkComponent}.
 */
public final class ZebraEmdkHolder implements EmdkComponent {

  private final EMDKManager emdkManager;

  ZebraEmdkHolder(EMDKManager emdkManager) {
    this.emdkManager = emdkManager;
  }
}
