// Stand-in for AndEngine: texture filtering, kept as a value; nothing is drawn.
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
