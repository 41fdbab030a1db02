/*
 * Decides whether a queued item is deleted or retained, based on its response code. For HTTP, 200,
 * 400, 405, 406 and 411–417 mean delete. For other protocols, 200, 226, 250, 501 and 503 mean
 * delete. Every other code means retain. A comma-separated list from the shared settings can then
 * invert that default for the codes it names.
 */
package app;

import java.util.Arrays;
import o.EvolveConfig;
import o.HexStrings;

public final class ResponseCodeResolver implements QueuePolicy {
    /**
     * Settings are fetched once, when the resolver is constructed.
     */
    private EvolveConfig settings = EvolveConfig.getInstance();

    @Override
    public final QueuePolicy.Action resolveAction(QueueResponse response, QueuePolicy.Protocol protocol) {
        QueuePolicy.Action action;
        String str;
        String key;
        if (protocol == QueuePolicy.Protocol.http) {
            int code = response.code;
            if (code != 200 && code != 400 && code != 405 && code != 406) {
                switch (code) {
                    case 411:
                    case 412:
                    case 413:
                    case 414:
                    case 415:
                    case 416:
                    case 417:
                        action = QueuePolicy.Action.delete;
                        break;
                    default:
                        action = QueuePolicy.Action.retain;
                        break;
                }
            } else {
                action = QueuePolicy.Action.delete;
            }
        } else {
            int code = response.code;
            if ((code == 200 || code == 226 || code == 250 || code == 501 || code == 503)) {
                action = QueuePolicy.Action.delete;
            } else {
                action = QueuePolicy.Action.retain;
            }
        }


        // The key read depends on the default: a delete default consults the retain list, and a
        // retain default consults the delete list. Each list can therefore only flip a code the
        // other way. For example, HTTP 404 defaults to retain, and if
        // http_queue_delete_response_codes contains 404 the item is deleted.
        if (protocol == QueuePolicy.Protocol.http) {
            if (action == QueuePolicy.Action.delete) {

                key = "[defaults]http_queue_retain_response_codes";
            } else key = "[defaults]http_queue_delete_response_codes";

        } else {
            if (action == QueuePolicy.Action.delete) {
                key = "[defaults]ftp_queue_retain_response_codes";
            } else key = "[defaults]ftp_queue_delete_response_codes";
        }

        str = settings.getString(key);
        // A missing or empty list keeps the default action.
        if (HexStrings.isNullOrEmpty(str)) {
            return action;
        }


        // A code listed in the configured override list inverts the default action
        if (Arrays.asList(str.split(",")).contains(String.valueOf(response.code))) {
            if (action.equals(QueuePolicy.Action.delete)) {
                return QueuePolicy.Action.retain;
            }
            return QueuePolicy.Action.delete;
        }


        return action;
    }
}
