/*
 * Measures text with per-size character width tables, and uses those measurements to snap font
 * sizes to a fixed set of breakpoints, justify words across a width, wrap lines and choose a font
 * size that fits a box. Implementations supply sizes() and widthTable(), and measure() is the
 * central call: it snaps the requested size with nearestSize(), then sums character widths through
 * measureWidth(). layoutText, splitWords and pickBreakpoint all build on measure(), so every size
 * nearestSize can return must be a key in widthTable(), or getValue throws.
 */
package o

import com.belrivio.core.shared.layout.canvas.Size
import kotlin.math.abs

interface TextMeasurer {
  fun sizes(): List<Size>

  fun widthTable(): Map<Size, CharDataItem>

  fun describe(): String

  fun title(): String

  companion object TextConstants {
    val wordSeparators = " -\t".toCharArray().toHashSet()
    val lineBreaks = listOf("\r\n", "\n", "\r")
  }

  fun measureWidth(
    text: String,
    charWidths: CharDataItem,
    charSpacing: Size,
    components: MeasureContext
  ): Double {
    val characters = text.toCharArray()
    var width = 0.0

    val widthTable = charWidths.custom
    for (char in characters) {
      val charWidth = widthTable[char]
      if (charWidth != null) {
        // Spacing is added only between characters, truncated to an integer: widths 5 and 6 with
        // spacing 2.7 give 5, then 5 + 6 + 2 = 13.
        width = if (width == 0.0) charWidth else width + charWidth + charSpacing.safeSize.toInt()
      } else {
        width = if (width == 0.0) charWidths.default else width + charWidths.default + charSpacing.safeSize.toInt()
      }
    }

    return width
  }

  fun layoutText(
    text: String,
    fontSize: Size,
    letterSpacing: Size,
    width: Double,
    components: MeasureContext
  ): TextLayout {
    val words = text.split(' ').filter { it.isNotEmpty() }

    if (words.size == 1) {
      val headWord = words.first().trim()
      if (headWord.length <= 1) {
        return SingleLayout(
          letterSpacing,
        )
      }
      val textWidth = measure(headWord, fontSize, letterSpacing, components).width
      // A lone word is stretched by spreading the leftover width over the gaps between its
      // letters: width 100, text 60, letter spacing 2 and 5 letters give (100 - 60 - 8) / 4 = 8.
      val wordSpacing = (width - textWidth - (letterSpacing.safeSize * (headWord.length - 1))) / (headWord.length - 1)
      return SingleLayout(
        Size(wordSpacing, Size.Unit.PX)
      )
    }

    val wordCount = words.size
    // Words are measured joined without spaces, so every leftover pixel goes into the gaps: width
    // 200, joined width 140 and 4 words give a gap of 20.
    val textWidth = measure(words.joinToString(""), fontSize, letterSpacing, components).width
    val wordSpacing = (width - textWidth) / (wordCount - 1)

    // If justifying would make gaps narrower than a normal space, the text is laid out plainly
    // with its letter spacing instead.
    if (wordSpacing < measure(" ", fontSize, letterSpacing, components).width) {
      return SingleLayout(
        letterSpacing,
      )
    }

    var cursor = 0.0
    val wordsMap = LinkedHashMap<Double, String>()

    for (word in words) {
      // Each key is the x offset where its word starts, and LinkedHashMap keeps the words in
      // reading order.
      wordsMap[cursor] = word
      cursor += measure(word, fontSize, letterSpacing, components).width + wordSpacing
    }

    return MultiLayout(
      wordsMap
    )
  }

  fun nearestSize(size: Size, components: MeasureContext): Size {
    val breakpoints = components.renderConfig?.version?.let {
      if (it.compareTo(VersionRules.MINIMUM) == -1) {
        // versions below the minimum only get these two sizes
        listOf(
          Size(17, Size.Unit.PT),
          Size(34, Size.Unit.PT)
        )
      } else {
        sizes()
      }
    } ?: sizes()
    var nearest = breakpoints.first()

    // Sizes below the first breakpoint snap to it; in the loop the strict comparison keeps the
    // earlier option on ties.
    if (size < nearest) return breakpoints.first()

    val sizePt = size.safeSize
    for (option in breakpoints) {
      if (abs(nearest.safeSize - sizePt) > abs(option.safeSize - sizePt)) {
        nearest = option
      }
    }

    return nearest
  }

  fun measure(
    text: String,
    fontSize: Size,
    letterSpacing: Size,
    components: MeasureContext
  ): Rect {
    if (fontSize == Size.AUTO) throw FontSizeException("FontSize must not be AUTO for sizeOfText")
    val fontSize = nearestSize(fontSize, components)
    val charWidths = widthTable().getValue(fontSize)
    val width = measureWidth(text, charWidths, letterSpacing, components)

    return Rect(
      0.0,
      0.0,
      width,
      fontSize.safeSize,
    )
  }

  fun splitWords(
    text: String,
    wrap: WrapMode,
    fontSize: Size,
    letterSpacing: Size,
    width: Double,
    components: MeasureContext
  ): List<String> {
    // "\r\n" is listed first so a Windows line break splits once rather than leaving an empty
    // line.
    val lines = text.split(*(TextConstants.lineBreaks.toTypedArray()))

    // Lines that already fit are kept whole; otherwise subWord collects the current segment and
    // word the line being built.
    val wordBreaker: (String) -> List<String> = {
      if (measure(it, fontSize, letterSpacing, components).width <= width) {
        listOf(it)
      } else {
        ArrayList<String>().also { words ->
          var subWord = ""
          var word = ""

          for (letter in it.toCharArray()) {
            if (letter in TextConstants.wordSeparators) {
              // At a separator, if the line plus the segment is too wide, the line is emitted and
              // the segment starts the next one.
              if (measure(word + subWord, fontSize, letterSpacing, components).width > width) {
                words.add(word.trim())
                word = "$subWord$letter"
              } else {
                word += "$subWord$letter"
              }

              subWord = ""
            } else {
              // the part alone no longer fits: break it with a hyphen
              if (measure(subWord + letter, fontSize, letterSpacing, components).width > width) {
                if (word.isNotEmpty()) {
                  words.add(word.trim())
                  word = ""
                }

                words.add("$subWord-")
                subWord = ""
              }

              subWord += letter
            }
          }

          // A segment left after the last character is appended, or moved to a fresh line when it
          // does not fit.
          if (subWord.isNotEmpty()) {
            if (measure(word + subWord, fontSize, letterSpacing, components).width > width) {
              words.add(word.trim())
              word = ""
            }

            word += subWord
          }

          if (word.isNotEmpty()) {
            words.add(word.trim())
          }
        }
      }
    }

    return when (wrap) {
      WrapMode.NO_WRAP -> lines
      WrapMode.WRAP -> lines.map(wordBreaker).flatten()
    }
  }

  fun pickBreakpoint(
    text: String,
    range: TextDescription,
    letterSpacing: Size,
    lineHeight: Size,
    wrapMode: WrapMode,
    lineLimit: Int?,
    context: MeasureContext
  ): Size {
    val options = sizes()
    var bestSize = options.first()

    for (size in options) {
      // Wrapping uses range.minSize as the available width for each candidate size.
      val words = splitWords(text, wrapMode, size, letterSpacing, range.minSize.safeSize, context)
      var lineCount = words.size

      if (lineLimit != null) {
        if (lineLimit in 1..<lineCount) {
          lineCount = lineLimit
        }
      }

      val lineHeightCurrent = lineHeight.relativeSize(size)

      if (lineCount > words.size) {
        break
      }

      val wordWidth = measure(words.first(), size, letterSpacing, context).width

      // Stops once the first line is wider than the minimum size, keeping the last size that
      // passed.
      if ((Size(wordWidth, Size.Unit.PX) > range.minSize) && range.minSize != Size.AUTO) {
        break
      }

      // A size is accepted while lineCount times line height fits maxSize; the first failure ends
      // the search, and if none fits the first option is returned.
      if (!((Size(lineCount * lineHeightCurrent, Size.Unit.PX) > range.maxSize) && range.maxSize != Size.AUTO)) {
        bestSize = size
      } else {
        break
      }
    }

    return bestSize
  }
}
