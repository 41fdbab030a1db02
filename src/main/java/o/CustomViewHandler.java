/*
 * Contract to transform a Payload and to resolve a ZXing Result into a ParsedResult.
 */
package o;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface CustomViewHandler {
    Payload handle(Payload one);

    ParsedResult resolve(Result two);
}
