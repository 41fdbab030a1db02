package support

import com.belrivio.core.shared.layout.canvas.Size

public data class ViewSize(@JvmField public val width: Size, @JvmField public val height: Size) {

   /**
    * Both values are taken as pixels, so (10.0, 20.0) means 10 px by 20 px.
    */
   public constructor(width: Double, height: Double) : this(Size(width, Size.SizeUnit.PX), Size(height, Size.SizeUnit.PX))

   public companion object {
      init {
         // Built once when the class loads; the instance is not kept
         ViewSize(Size.Parser.DEFAULT, Size.Parser.DEFAULT)
      }
   }
}
