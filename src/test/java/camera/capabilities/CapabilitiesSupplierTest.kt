/*
 * Checks under Robolectric how CapabilitiesSupplier builds VideoCapabilities from a fake camera.
 * The tests cover which provider chain wraps the camera's encoder profiles, which media mode is
 * kept and when the HDR filter is added. unwrap peels the wrapper chain so that each test can
 * compare the innermost provider.
 */
package camera.capabilities

import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.EncoderProfilesProxy
import androidx.camera.core.impl.EncoderProfilesProxy.VideoProfileProxy
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider
import androidx.camera.video.internal.ResolutionValidatedEncoderProfilesProvider
import androidx.camera.video.internal.encoder.VideoEncoderInfoFinder
import androidx.camera.video.internal.workaround.PreferredEncoderProfilesProvider
import androidx.camera.video.internal.workaround.QualityExploredEncoderProfilesProvider
import androidx.camera.video.internal.workaround.QualityResolutionModifiedEncoderProfilesProvider
import android.media.CamcorderProfile.*
import android.util.Log
import android.util.Size
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Robolectric provides android.util.Log, whose calls ShadowLog records for the warning count
 * below.
 */
@RunWith(RobolectricTestRunner::class)
class CapabilitiesSupplierTest {
    /**
     * By default the fake camera has no dynamic ranges and no high-speed support.
     */
    class Camera(val provider: EncoderProfilesProvider, val ranges: Set<DynamicRange> = emptySet(), val highSpeed: Boolean = false) :
        CameraInfoInternal {
        override fun getEncoderProfilesProvider() = provider
        override fun isHighSpeedSupported() = highSpeed
        override fun getSupportedDynamicRanges() = ranges
    }

    /**
     * Gives one video profile per size; profiles() with no sizes has no video profile at all.
     */
    private fun profiles(vararg sizes: Size) = EncoderProfilesProxy(2, emptyList(), sizes.map { VideoProfileProxy(it) }, 30)

    private fun run(camera: CameraInfoInternal, mode: Int = 1) =
        CapabilitiesSupplier(camera, mode, object : VideoEncoderInfoFinder {}).invoke() as VideoCapabilities

    // Walks the resolution modifier, the optional HDR filter, the resolution validator and the
    // preferred provider: the provider under them and whether the HDR filter is there.
    private fun unwrap(k: VideoCapabilities): Pair<EncoderProfilesProvider, Boolean> {
        // Each cast fails the test with ClassCastException if the chain differs from this order.
        var p = (k.provider as QualityResolutionModifiedEncoderProfilesProvider).source
        val hdr = p is BackupHdrProfileEncoderProfilesProvider
        if (p is BackupHdrProfileEncoderProfilesProvider) p = p.source
        return ((p as ResolutionValidatedEncoderProfilesProvider).source as PreferredEncoderProfilesProvider).source to hdr
    }

    @Test
    fun anyModeButTwoBuildsOnTheCameraProvider() {
        val hd = profiles(Size(1280, 720))
        val byQuality = mapOf(QUALITY_1080P to profiles(Size(1920, 1080)), QUALITY_720P to hd)
        // The single range here is not the one that adds the HDR filter, so unwrap is expected to
        // report false.
        val camera = Camera({ byQuality[it] }, setOf(DynamicRange(1, 8)))
        for (mode in listOf(1, 0)) {
            val k = run(camera, mode)
            // Mode 0 is stored as 1 too; only mode 2 is kept as given.
            assertEquals(1, k.mediaMode)
            assertSame(camera.ranges, k.dynamicRanges)
            // HD's value for mode 1 is QUALITY_720P, so the lookup passes through every wrapper to
            // the camera's hd profiles.
            assertSame(hd, k.provider.getAll(ConstantQuality.HD.getQualityValue(1)))
            assertEquals(camera.provider to false, unwrap(k))
        }
    }

    @Test
    fun qualitiesWithoutVideoAreSkippedThenFhdHdSdAreExplored() {
        val empty = profiles()
        // Every quality answers with profiles that hold no video profile.
        val k = run(Camera({ empty }))
        // Expects four warnings, matching the four entries of ConstantQuality.sortedQualities.
        assertEquals(4, ShadowLog.getLogsForTag("CapabilitiesByQuality").count { it.type == Log.WARN })
        assertTrue(unwrap(k).first is QualityExploredEncoderProfilesProvider)
        // 2160P is absent after exploring, while 480P, one of the explored FHD, HD and SD
        // qualities, maps to the camera's empty profiles.
        assertNull(k.provider.getAll(QUALITY_2160P))
        assertSame(empty, k.provider.getAll(QUALITY_480P))
    }

    @Test
    fun onlyHlg10AddsTheHdrFilter() {
        // Encoding 3 at 10 bits adds the filter; encoding 3 at 8 bits or encoding 2 at 10 bits
        // does not.
        assertTrue(unwrap(run(Camera(EncoderProfilesProvider.EMPTY, setOf(DynamicRange(1, 8), DynamicRange(3, 10))))).second)
        assertFalse(unwrap(run(Camera(EncoderProfilesProvider.EMPTY, setOf(DynamicRange(3, 8), DynamicRange(2, 10))))).second)
    }

    @Test
    fun useCaseModeTwoKeepsTheCameraProviderOnlyWithHighSpeed() {
        // Throws on any lookup, so building in mode 2 must never query the camera's profiles.
        val provider = EncoderProfilesProvider { throw AssertionError("looked up") }
        for (highSpeed in listOf(true, false)) {
            val k = run(Camera(provider, highSpeed = highSpeed), 2)
            assertEquals(2, k.mediaMode)
            // With high speed the camera's provider is returned as is; without it the result is
            // EncoderProfilesProvider.EMPTY.
            assertSame(if (highSpeed) provider else EncoderProfilesProvider.EMPTY, k.provider)
        }
    }
}
