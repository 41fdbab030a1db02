/*
 * Normalizes a string via java.text.Normalizer, mapping each NormalForm value onto the matching
 * Normalizer.Form.
 */
package o

import java.text.Normalizer

object TextNormalizer {

    /**
     * Returns a normalized string using the specified normalization form.
     */
    fun String.normalize(mode: NormalForm): String {
        // No else branch, so this when must cover every NormalForm value.
        val form = when (mode) {
            NormalForm.NFC -> Normalizer.Form.NFC
            NormalForm.NFD -> Normalizer.Form.NFD
            NormalForm.NFKC -> Normalizer.Form.NFKC
            NormalForm.NFKD -> Normalizer.Form.NFKD
        }

        val f = Normalizer.normalize(this, form)
        return f
    }
}
