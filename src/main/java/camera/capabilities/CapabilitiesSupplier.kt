/*
 * Builds the video capabilities for one camera: it picks a media mode from the use-case mode,
 * chooses an encoder profiles provider to match, and returns it inside VideoCapabilities together
 * with the camera's supported dynamic ranges. In media mode 1 it first scans each quality in
 * ConstantQuality.sortedQualities against the camera's provider. If none yields a video profile,
 * it swaps in a provider that explores a fixed FHD, HD and SD list. That provider is then wrapped
 * in a chain of validating and adjusting providers. The class is called as a no-argument function,
 * so each invoke recomputes the result from cameraInfo.
 */
package camera.capabilities

import androidx.camera.core.DynamicRange
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.EncoderProfilesProxy
import androidx.camera.core.impl.utils.CompareSizesByArea
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider
import androidx.camera.video.internal.ResolutionValidatedEncoderProfilesProvider
import androidx.camera.video.internal.VideoProfileValidator
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy
import androidx.camera.video.internal.encoder.VideoEncoderInfoFinder
import androidx.camera.video.internal.workaround.PreferredEncoderProfilesProvider
import androidx.camera.video.internal.workaround.QualityExploredEncoderProfilesProvider
import androidx.camera.video.internal.workaround.QualityResolutionModifiedEncoderProfilesProvider
import androidx.core.util.Preconditions
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Holds the camera, the use-case mode and the encoder lookup; all three are read only inside
 * invoke.
 */
class CapabilitiesSupplier(
    val cameraInfo: CameraInfoInternal,
    val mode: Int,
    val videoEncoderInfoFinder: VideoEncoderInfoFinder
): () -> Any {
    override fun invoke(): Any {
        // Only use-case mode 2 maps to media mode 2; every other value, including 0 or negatives,
        // maps to media mode 1.
        val mediaModeFromUseCaseMode: Int = when (mode) {
            2 -> 2
            else -> 1
        }
        // Starts from the camera's own provider; the branches below keep it, replace it with
        // EMPTY, or wrap it.
        var encoderProfilesProvider = cameraInfo.encoderProfilesProvider
        if (mediaModeFromUseCaseMode == 2) {
            // In media mode 2 the camera's provider is kept only when the camera supports high
            // speed, otherwise it becomes EMPTY. The quality filtering below never runs in this mode.
            if (!cameraInfo.isHighSpeedSupported) {
                encoderProfilesProvider = EncoderProfilesProvider.EMPTY
            }
        } else {
            // Collects, per quality, the profiles that have at least one video profile; if the map
            // is empty after the loop, the fallback provider is used.
            val profileMap: MutableMap<ConstantQuality, VideoValidatedEncoderProfilesProxy> = LinkedHashMap()
            // Keys are default video resolutions ordered by area with CompareSizesByArea(false); a
            // later quality whose resolution compares equal replaces the earlier entry.
            val qualityBySize = TreeMap<Any, ConstantQuality>(CompareSizesByArea(false))

            for (constantQuality in ConstantQuality.sortedQualities) {
                Preconditions.checkArgument(constantQuality is ConstantQuality, "Currently only support ConstantQuality")
                // A quality for which the provider returns null has no profiles and is skipped by
                // the continue.
                val profiles: EncoderProfilesProxy = encoderProfilesProvider.getAll(
                    constantQuality.getQualityValue(mediaModeFromUseCaseMode)
                ) ?: continue
                Logger.d("CapabilitiesByQuality", "profiles = $profiles")
                val validatedProfiles: VideoValidatedEncoderProfilesProxy?
                if (profiles.videoProfiles.isEmpty()) {
                    validatedProfiles = null
                } else {
                    // Copies the profile fields into a VideoValidatedEncoderProfilesProxy whose
                    // first video profile becomes the default and whose first audio profile, if
                    // there is one, becomes the default audio.
                    val defaultDurationSeconds = profiles.defaultDurationSeconds
                    val recommendedFileFormat = profiles.recommendedFileFormat
                    val audioProfiles = profiles.audioProfiles
                    val videoProfiles = profiles.videoProfiles
                    Preconditions.checkArgument(
                        !videoProfiles.isEmpty(),
                        "Should contain at least one VideoProfile."
                    )
                    // videoProfiles is non-empty in this branch, so index 0 always exists.
                    val defaultVideoProfile = videoProfiles[0]
                    val defaultAudioProfile =
                        if (!audioProfiles.isEmpty()) audioProfiles[0] else null
                    // The lists are copied into new ArrayLists before being made unmodifiable, so
                    // later changes to the source lists do not reach the proxy.
                    validatedProfiles = VideoValidatedEncoderProfilesProxy(
                        defaultDurationSeconds,
                        recommendedFileFormat,
                        Collections.unmodifiableList(
                            ArrayList(audioProfiles)
                        ),
                        Collections.unmodifiableList(
                            ArrayList(videoProfiles)
                        ),
                        defaultAudioProfile,
                        defaultVideoProfile
                    )
                }
                // Only reached for a quality whose profiles have no video profiles.
                if (validatedProfiles == null) {
                    Logger.w("CapabilitiesByQuality",
                        "EncoderProfiles of quality $constantQuality has no video validated profiles.")
                    continue
                }
                // The default video profile's resolution becomes this quality's key in
                // qualityBySize.
                val resolution = validatedProfiles.defaultVideoProfile.resolution
                qualityBySize[resolution] = constantQuality
                profileMap[constantQuality] = validatedProfiles
            }
            if (profileMap.isEmpty()) {
                Logger.e("CapabilitiesByQuality", "No supported EncoderProfiles")
            }
            if (profileMap.isEmpty()) {
                // No supported quality, fall back to a fixed list of qualities
                Logger.w("EncoderProfilesResolver",
                    "Camera EncoderProfilesProvider doesn't contain any supported Quality.")
                // QualityExploredEncoderProfilesProvider receives the camera, this list and the
                // encoder finder in place of the camera's own provider, and the wrappers below
                // then stack on it.
                val fallbackQualities = listOf(
                    ConstantQuality.FHD,
                    ConstantQuality.HD,
                    ConstantQuality.SD
                )
                encoderProfilesProvider = QualityExploredEncoderProfilesProvider(cameraInfo, fallbackQualities, videoEncoderInfoFinder)
            }

            // One validator instance is shared by the preferred, assured and resolution-modifying
            // wrappers.
            val validatedProfilesProvider = VideoProfileValidator.INSTANCE
            // The wrappers stack in order: preferred, assured, the optional dynamic-range filter,
            // then the resolution modifier. Each one takes the previous one as its source.
            val preferredEncoderProfilesProvider =
                PreferredEncoderProfilesProvider(encoderProfilesProvider, validatedProfilesProvider, cameraInfo, videoEncoderInfoFinder)
            val assuredProvider =
                ResolutionValidatedEncoderProfilesProvider(preferredEncoderProfilesProvider, validatedProfilesProvider)
            // adjust encoder profiles selection based on dynamic range
            val supportedDynamicRanges = cameraInfo.supportedDynamicRanges
            // Defaults to assuredProvider, so without an HLG 10-bit range the resolution modifier
            // wraps assuredProvider directly.
            var dynamicRangeSpecificProvider: EncoderProfilesProvider = assuredProvider
           if (supportedDynamicRanges.isNotEmpty()) {
                for (dynamicRange in supportedDynamicRanges) {
                    // Only the first HLG 10-bit range counts, so the extra filter is applied at most
                    // once.
                    if (dynamicRange.encoding == DynamicRange.ENCODING_HLG && dynamicRange.bitDepth == DynamicRange.BIT_DEPTH_10_BIT) {
                        // the first matching dynamic range adds one more filter
                        dynamicRangeSpecificProvider = BackupHdrProfileEncoderProfilesProvider(assuredProvider, videoEncoderInfoFinder)
                        break
                    }
                }
            }
            // The outermost wrapper, which takes the dynamic-range result as its source, is the
            // provider handed to VideoCapabilities.
            encoderProfilesProvider =
                QualityResolutionModifiedEncoderProfilesProvider(dynamicRangeSpecificProvider, cameraInfo, validatedProfilesProvider)
        }

        // In media mode 2 the provider is the camera's own or EMPTY; in mode 1 it is the full
        // wrapper chain.
        return VideoCapabilities(
            encoderProfilesProvider,
            mediaModeFromUseCaseMode,
            cameraInfo.supportedDynamicRanges
        )
    }
}
