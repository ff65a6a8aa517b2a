// Stand-in for AndEngine: packs images into an atlas by splitting its free space into a binary tree,
// largest image first.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
        implements ITextureAtlasBuilder<S, T> {

    private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

    /** Free pixels along the atlas' edges and between images, and pixels around each image. */
    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        mBorderSpacing = pBorderSpacing;
        mSourceSpacing = pSourceSpacing;
        mSourcePadding = pSourcePadding;
    }

    @Override
    public void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        List<S> sources = new ArrayList<>(pTextureAtlasSources);
        sources.sort(Comparator.comparingInt((S source) -> source.getTextureWidth() * source.getTextureHeight()).reversed());
        // The spacing after the last image in a row or column lies outside the atlas.
        Node root = new Node(mBorderSpacing, mBorderSpacing,
                pTextureAtlas.getWidth() - 2 * mBorderSpacing + mSourceSpacing,
                pTextureAtlas.getHeight() - 2 * mBorderSpacing + mSourceSpacing);
        for (S source : sources) {
            Node node = root.insert(source.getTextureWidth() + 2 * mSourcePadding + mSourceSpacing,
                    source.getTextureHeight() + 2 * mSourcePadding + mSourceSpacing);
            if (node == null) {
                throw new TextureAtlasBuilderException("The images do not fit into the atlas.");
            }
            source.setTexturePosition(node.mX + mSourcePadding, node.mY + mSourcePadding);
        }
    }

    private static class Node {

        private final int mX, mY, mWidth, mHeight;
        private Node mChildA, mChildB;
        private boolean mTaken;

        Node(int pX, int pY, int pWidth, int pHeight) {
            mX = pX;
            mY = pY;
            mWidth = pWidth;
            mHeight = pHeight;
        }

        /** Takes a free place of the given size below this node and returns it, or null. */
        Node insert(int pWidth, int pHeight) {
            if (mChildA != null) {
                Node node = mChildA.insert(pWidth, pHeight);
                return node != null ? node : mChildB.insert(pWidth, pHeight);
            }
            if (mTaken || pWidth > mWidth || pHeight > mHeight) {
                return null;
            }
            if (pWidth == mWidth && pHeight == mHeight) {
                mTaken = true;
                return this;
            }
            // The first child is cut to the image along the side with more room left.
            if (mWidth - pWidth > mHeight - pHeight) {
                mChildA = new Node(mX, mY, pWidth, mHeight);
                mChildB = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
            } else {
                mChildA = new Node(mX, mY, mWidth, pHeight);
                mChildB = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
            }
            return mChildA.insert(pWidth, pHeight);
        }
    }
}
