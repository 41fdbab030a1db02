package o;

import com.belrivio.core.shared.layout.BelrivioLayout;

public interface LayoutProvider {
    /**
     * Maps a string key to a BelrivioLayout.
     */
    BelrivioLayout layoutFor(String str);
}
