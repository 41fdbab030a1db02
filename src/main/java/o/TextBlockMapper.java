/*
 * Converts a text block object into a TextModels.TextBlock. Corner points and a bounding box built
 * from them give its geometry, and text and language get fallbacks. Each of its lines goes through
 * a TextLineMapper that shares the same Matrix, which is also stored on the block.
 */
package o;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzl;

import java.util.Arrays;
import java.util.List;

public final class TextBlockMapper implements Mapper {
    private Matrix transform;

    @Override
    public final Object map(Object input) {
        Matrix matrix = transform;
        zzl block = (zzl) input;
        // The corner points come from the block's RemoteActionCompatParcelizer, and the bounding
        // box below is built from these same points, so the two agree.
        List points = Texts.cornerPoints(block.RemoteActionCompatParcelizer);
        String text;
        // The text falls back to "" whenever TextHelper.isEmpty reports onTransact as empty.
        if (TextHelper.isEmpty(block.onTransact) == false) {
            text = block.onTransact;
        } else {
            text = "";
        }
        android.graphics.Rect bounds = Texts.boundingBox(points);
        String language;
        if (TextHelper.isEmpty(block.write) == false) {
            language = block.write;
        } else {
            // "und": undetermined language
            language = "und";
        }
        // The asBinder items are mapped one by one into lines by a TextLineMapper built on this
        // block's Matrix.
        List lineItems = Arrays.asList(block.asBinder);
        TextLineMapper lineMapper = new TextLineMapper(matrix);
        List lines = ListLineMapper.mapAll(lineItems, lineMapper);
        // The last two arguments pass on onConnectionSuspended and the onTransact value of
        // RemoteActionCompatParcelizer unchanged.
        return new TextModels.TextBlock(text, bounds, points,
                language, matrix, lines, block.onConnectionSuspended,
                block.RemoteActionCompatParcelizer.onTransact);
    }

    public TextBlockMapper(Matrix matrix) {
        super();
        this.transform = matrix;
    }
}
