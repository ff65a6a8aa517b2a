// Stand-in for AndEngine: there is no GPU to upload textures to, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
