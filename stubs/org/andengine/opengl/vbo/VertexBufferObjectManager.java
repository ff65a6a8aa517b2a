// Stand-in for AndEngine: there are no vertex buffers without a renderer, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
