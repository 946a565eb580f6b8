/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.opengl.vbo;

/** With no GL there are no vertex buffers to manage. */
public class VertexBufferObjectManager {
}
