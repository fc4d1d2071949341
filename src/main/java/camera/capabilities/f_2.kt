package camera.capabilities

import android.media.CamcorderProfile.*

/** A constant quality: a(mediaMode) is its CamcorderProfile value, the high-speed one for media mode 2. */
class f_2 private constructor(private val value: Int, private val highSpeedValue: Int) {
    fun a(mediaMode: Int): Int = if (mediaMode == 2) highSpeedValue else value

    companion object {
        val e = f_2(QUALITY_480P, QUALITY_HIGH_SPEED_480P)
        val f = f_2(QUALITY_720P, QUALITY_HIGH_SPEED_720P)
        val g = f_2(QUALITY_1080P, QUALITY_HIGH_SPEED_1080P)
        val m = listOf(f_2(QUALITY_2160P, QUALITY_HIGH_SPEED_2160P), g, f, e)
    }
}
