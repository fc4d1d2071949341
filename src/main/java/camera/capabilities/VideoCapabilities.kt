package camera.capabilities

import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.EncoderProfilesProvider

/** The video capabilities: the encoder-profiles provider, the media mode and the camera's dynamic ranges. */
class VideoCapabilities(val provider: EncoderProfilesProvider, val mediaMode: Int, val dynamicRanges: Set<DynamicRange>)
