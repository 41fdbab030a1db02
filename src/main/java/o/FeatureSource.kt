package o

import com.google.android.gms.common.Feature

/** Gives the Play services features a client asks for (o/FixedFeatureSource.java). */
interface FeatureSource {
    fun getFeatures(): Array<Feature>
}

object FeatureSets {
    @JvmField val DEFAULT: Array<Feature> = arrayOf()
}
