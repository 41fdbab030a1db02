/*
 * Turns a Request into a PopupResult, choosing the presenter from the version that
 * Versions.getApkVersion reports for a Context fetched from the Locator.
 */
package o;

import android.content.Context;

public final class ResultMapper extends AbstractMapper {
    private final Locator locator;

    @Override
    public final Object apply(Object input) {
        // Any input that is not a Request throws ClassCastException here.
        Request request = (Request) input;
        Language language = LanguageMapper.forLanguage(request.language());
        Locator locator = this.locator;
        Context context = locator.get(Context.class);
        Presenter presenter;
        // LegacyPopupMenu is chosen only when the version is below 204700000 and the request is
        // not modern; otherwise ListPopupMenu gets the request and language.
        if (Versions.getApkVersion(context) < 204700000 && request.isModern() == false) {
            presenter = new LegacyPopupMenu(context);
        } else {
            presenter = new ListPopupMenu(context, request, language);
        }
        return new PopupResult(language, presenter, request);
    }

    public ResultMapper(Locator locator) {
        super();
        this.locator = locator;
    }
}
