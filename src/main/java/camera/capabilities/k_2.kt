package camera.capabilities

import L.DynamicRange
import L.k0_2

/** The video capabilities: the encoder-profiles provider, the media mode and the camera's dynamic ranges. */
class k_2(val provider: k0_2, val mediaMode: Int, val dynamicRanges: Set<DynamicRange>)
