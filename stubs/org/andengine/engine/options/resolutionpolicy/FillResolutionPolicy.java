// Stand-in for AndEngine: the camera fills the whole render surface.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
