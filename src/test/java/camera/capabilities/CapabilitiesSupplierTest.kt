package camera.capabilities

import L.DynamicRange
import L.H_2
import L.VideoProfile
import L.k0_2
import L.l0_2
import android.media.CamcorderProfile.*
import android.util.Log
import android.util.Size
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CapabilitiesSupplierTest {
    class Camera(val provider: k0_2, val ranges: Set<DynamicRange> = emptySet(), val served: Boolean = false) : H_2 {
        override fun t() = provider
        override fun R() = served
        override fun b() = ranges
    }

    private fun profiles(vararg sizes: Size) = l0_2(2, emptyList(), sizes.map { VideoProfile(it) }, 30)

    private fun run(camera: H_2, mode: Int = 1) = CapabilitiesSupplier(camera, mode, object : j0.H_2 {}).invoke() as k_2

    // Walks m0.c_2, its e0.b_2 filters and m0.b_2: the provider under them and the filter count.
    private fun unwrap(k: k_2): Pair<k0_2, Int> {
        var p = (k.provider as m0.c_2).source
        var filters = 0
        while (p is e0.b_2) { p = p.source; filters++ }
        return (p as m0.b_2).source to filters
    }

    @Test
    fun anyModeButTwoBuildsOnTheCameraProvider() {
        val hd = profiles(Size(1280, 720))
        val byQuality = mapOf(QUALITY_1080P to profiles(Size(1920, 1080)), QUALITY_720P to hd)
        val camera = Camera({ byQuality[it] }, setOf(DynamicRange(1, 8)))
        for (mode in listOf(1, 0)) {
            val k = run(camera, mode)
            assertEquals(1, k.mediaMode)
            assertSame(camera.ranges, k.dynamicRanges)
            assertSame(hd, k.provider.a(f_2.f.a(1)))
            assertEquals(camera.provider to 1, unwrap(k))
        }
    }

    @Test
    fun qualitiesWithoutVideoAreSkippedThenFhdHdSdAreExplored() {
        val empty = profiles()
        val k = run(Camera({ empty }))
        assertEquals(4, ShadowLog.getLogsForTag("CapabilitiesByQuality").count { it.type == Log.WARN })
        assertTrue(unwrap(k).first is m0.a_2)
        assertNull(k.provider.a(QUALITY_2160P))
        assertSame(empty, k.provider.a(QUALITY_480P))
    }

    @Test
    fun onlyEncoding3At10BitsAddsAFilter() {
        assertEquals(2, unwrap(run(Camera(k0_2.a, setOf(DynamicRange(1, 8), DynamicRange(3, 10))))).second)
        assertEquals(1, unwrap(run(Camera(k0_2.a, setOf(DynamicRange(3, 8), DynamicRange(2, 10))))).second)
    }

    @Test
    fun useCaseModeTwoKeepsTheCameraProviderOnlyWhenItServesModeTwo() {
        val provider = k0_2 { throw AssertionError("looked up") }
        for (served in listOf(true, false)) {
            val k = run(Camera(provider, served = served), 2)
            assertEquals(2, k.mediaMode)
            assertSame(if (served) provider else k0_2.a, k.provider)
        }
    }
}
