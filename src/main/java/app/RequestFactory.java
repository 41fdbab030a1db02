package app;

import android.content.Context;

final class RequestFactory extends KeyedFactory {

    private RequestFactory() {
    }

    @Override
    public final Object create(Object obj) {
        // The argument must be a ReportConfig or this throws ClassCastException; each call builds
        // a new ReportClient named after the config.
        ReportConfig config = (ReportConfig) obj;
        AppComponents components = AppComponents.get();
        ConfigBinding binding = new ConfigBinding(AppComponents.get().getContext(), config);
        String transaction = config.getName();
        Context context = components.getContext();
        ReportService service = components.getComponent(ReportService.class);
        return new ReportClient(context, service, binding, transaction);
    }

    // Lets code outside this class create an instance.
    RequestFactory(FactoryAccess access) {
    }
}
