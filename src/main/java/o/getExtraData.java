package o;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

public class getExtraData extends BundleCompatBeforeApi18Impl implements CoreComponentFactory {

    /**
     * Wraps the writer in a PrintWriter and applies the options before the instance is returned.
     */
    public static getExtraData read(Writer writer, AppOpsManagerCompatApi19Impl appOpsManagerCompatApi19Impl) {
        getExtraData data = CoreComponentFactoryCompatWrapped.read(getExtraData.class);
        data.read(new PrintWriter(writer));
        data.RemoteActionCompatParcelizer(appOpsManagerCompatApi19Impl);
        return data;
    }

    @Override
    public final void onTransact() throws IOException {
        // Flushes but never closes the writer.
        getWriter().flush();
    }

    @Override
    public final void read() {
        getWriter().print(getOptions().setInternalConnectionCallback);
    }

    @Override
    public final void RemoteActionCompatParcelizer(String str) {
        // Runs before the skip check, even when nothing is printed.
        asBinder();
        // When onConnectionSuspended is set, a name equal to onConnectionFailed is skipped
        // entirely.
        if (getOptions().onConnectionSuspended && str.equals(getOptions().onConnectionFailed)) {
            return;
        }
        // Otherwise prints the escaped name in brackets, then the separator.
        getWriter().print('[');
        getWriter().print(escape(str));
        getWriter().print(']');
        getWriter().print(getOptions().setInternalConnectionCallback);
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
    }
}
