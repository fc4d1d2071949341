/*
 * Pairs each video quality with its normal and high-speed CamcorderProfile constants; the private
 * constructor limits instances to the ones built here.
 */
package camera.capabilities

import android.media.CamcorderProfile.*

/** A constant quality: getQualityValue(mediaMode) is its CamcorderProfile value, the high-speed one for media mode 2. */
class ConstantQuality private constructor(private val value: Int, private val highSpeedValue: Int) {
    // Only mode 2 picks the high-speed constant. For example, FHD gives QUALITY_HIGH_SPEED_1080P
    // for mode 2 and QUALITY_1080P for 0 or 1.
    fun getQualityValue(mediaMode: Int): Int = if (mediaMode == 2) highSpeedValue else value

    companion object {
        val SD = ConstantQuality(QUALITY_480P, QUALITY_HIGH_SPEED_480P)
        val HD = ConstantQuality(QUALITY_720P, QUALITY_HIGH_SPEED_720P)
        val FHD = ConstantQuality(QUALITY_1080P, QUALITY_HIGH_SPEED_1080P)
        /**
         * Ordered highest to lowest; the 2160P quality appears only in this list.
         */
        val sortedQualities = listOf(ConstantQuality(QUALITY_2160P, QUALITY_HIGH_SPEED_2160P), FHD, HD, SD)
    }
}
