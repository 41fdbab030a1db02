/*
 * Converts one line object into a TextModels.TextLine in the same way TextBlockMapper handles
 * blocks: corner points, a bounding box built from them, and text and language with fallbacks,
 * plus two float values and empty extras.
 */
package o;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzr;

import java.util.List;

public final class TextLineMapper implements Mapper {
    private Matrix transform;

    @Override
    public final Object map(Object input) {
        Matrix matrix = transform;
        zzr line = (zzr) input;
        // asInterface supplies both the corner points and, further down, the second float.
        List points = Texts.cornerPoints(line.asInterface);
        String text;
        // The text becomes "" whenever TextHelper.isEmpty reports onTransact as empty.
        if (TextHelper.isEmpty(line.onTransact) == false) {
            text = line.onTransact;
        } else {
            text = "";
        }
        android.graphics.Rect bounds = Texts.boundingBox(points);
        String language;
        if (TextHelper.isEmpty(line.onConnectionFailed) == false) {
            language = line.onConnectionFailed;
        } else {
            // "und": undetermined language
            language = "und";
        }
        // first is the line's own RemoteActionCompatParcelizer and second is
        // asInterface.onTransact; the constructor receives them in that order.
        float first = line.RemoteActionCompatParcelizer;
        float second = line.asInterface.onTransact;
        return new TextModels.TextLine(text, bounds, points,
                language, matrix, first, second,
                Extras.empty());
    }

    public TextLineMapper(Matrix matrix) {
        super();
        this.transform = matrix;
    }
}
