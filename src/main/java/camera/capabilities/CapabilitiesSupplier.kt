package camera.capabilities

import L.H_2
import L.l0_2
import L.k0_2
import F.e_2
import T1.F_2
import camera.capabilities.f_2
import camera.capabilities.k_2
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.TreeMap

class CapabilitiesSupplier(
    val cameraInfo: H_2,
    val mode: Int,
    val finder: j0.H_2
): () -> Any {
    override fun invoke(): Any {
        val info = cameraInfo
        val i = mode
        val videoEncoderInfoFinder = finder
        // Use-case mode 2 maps to media mode 2. Every other value, including unknown ones, maps to
        // 1.
        val mediaModeFromUseCaseMode: Int = when (i) {
            2 -> 2
            else -> 1
        }
        var encoderProfilesProvider = info.t()
        if (mediaModeFromUseCaseMode == 2) {
            // In media mode 2 the camera's provider is kept only when info.R() is true, otherwise
            // it becomes k0_2.a. The quality filtering below never runs in this mode.
            if (!info.R()) {
                encoderProfilesProvider =  k0_2.a
            }
        } else {
            val profileMap: MutableMap<f_2, e0.a_2> = LinkedHashMap()
            // Keyed by resolution, so when two qualities share a resolution only the later one is
            // kept.
            val size = TreeMap<Any, f_2>(O.e_2(false))
            val highestQuality = f_2.e

            val qualities = ArrayList(f_2.m)
            for (quality in qualities) {
                e_2.e("Currently only support ConstantQuality", quality is f_2)
                val constantQuality = quality as f_2
                // Qualities for which the provider returns null are skipped.
                val profiles: l0_2 = encoderProfilesProvider.a(
                    constantQuality.a(mediaModeFromUseCaseMode)
                ) ?: continue
                F_2.a("CapabilitiesByQuality", "profiles = $profiles")
                val validatedProfiles: e0.a_2?
                if (profiles.c().isEmpty()) {
                    validatedProfiles = null
                } else {
                    val defaultDurationSeconds = profiles.d()
                    val recommendedFileFormat = profiles.a()
                    val audioProfiles = profiles.b()
                    val videoProfiles = profiles.c()
                    e_2.a(
                        "Should contain at least one VideoProfile.",
                        !videoProfiles.isEmpty()
                    )
                    // The first video profile is the default. The audio default is the first audio
                    // profile, or null when there is none.
                    val defaultVideoProfile = videoProfiles[0]
                    val defaultAudioProfile =
                        if (!audioProfiles.isEmpty()) audioProfiles[0] else null
                    validatedProfiles = e0.a_2(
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
                if (validatedProfiles == null) {
                    F_2.k("CapabilitiesByQuality",
                        "EncoderProfiles of quality $constantQuality has no video validated profiles.")
                    continue
                }
                val resolution = validatedProfiles.f.a()
                size[resolution] = constantQuality
                profileMap[constantQuality] = validatedProfiles
            }
            if (profileMap.isEmpty()) {
                F_2.b("CapabilitiesByQuality", "No supported EncoderProfiles")
            } else {
                val profileDeque = ArrayDeque(profileMap.values)
                val highestProfiles = profileDeque.peekFirst()
                val lowestProfiles = profileDeque.peekLast()
            }
            // When no quality survives, the provider is rebuilt from three fixed qualities so the
            // later stages still have input.
            if (ArrayList(profileMap.keys).isEmpty()) {
                // No supported quality, fall back to a fixed list of qualities
                F_2.k("EncoderProfilesResolver",
                    "Camera EncoderProfilesProvider doesn't contain any supported Quality.")
                val fallbackQualities = listOf(
                    f_2.g,
                    f_2.f,
                    f_2.e
                )
                encoderProfilesProvider = m0.a_2(info, fallbackQualities, videoEncoderInfoFinder)
            }

            val validatedProfilesProvider = h0.a_2.a
            // The wrappers stack in order: preferred, assured, the optional dynamic-range filter,
            // then m0.c_2. Each one takes the previous one as its source.
            val preferredEncoderProfilesProvider =
                m0.b_2(encoderProfilesProvider, validatedProfilesProvider, info, videoEncoderInfoFinder)
            val assuredProvider =
                e0.b_2(preferredEncoderProfilesProvider, validatedProfilesProvider)
            // adjust encoder profiles selection based on dynamic range
            val supportedDynamicRanges = info.b()
            var dynamicRangeSpecificProvider = assuredProvider
           if (supportedDynamicRanges.isNotEmpty()) {
                for (dynamicRange in supportedDynamicRanges) {
                    // Only the first range with a == 3 and b == 10 counts, so the extra filter is
                    // applied at most once.
                    if (dynamicRange.a == 3 && dynamicRange.b == 10) {
                        // the first matching dynamic range adds one more filter
                        dynamicRangeSpecificProvider = e0.b_2(assuredProvider, videoEncoderInfoFinder)
                        break
                    }
                }
            }
            encoderProfilesProvider =
                m0.c_2(dynamicRangeSpecificProvider, info, validatedProfilesProvider)
        }

        // Both branches return the media mode and the camera's dynamic ranges alongside the
        // provider.
        return k_2(
            encoderProfilesProvider,
            mediaModeFromUseCaseMode,
            info.b()
        )
    }
}
