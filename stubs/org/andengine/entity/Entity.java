// Stand-in for AndEngine: a node of the scene with its children, place, size, visibility, scale,
// rotation, colour and entity modifiers. It scales about its centre and draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.EntityModifier;

/**
 * Keeps each entity's children, modifiers, place and scale, and maps scene points into entity
 * units through its parents.
 */
public class Entity {

    private final List<Entity> mChildren = new ArrayList<>();
    private final List<EntityModifier> mEntityModifiers = new ArrayList<>();
    private Entity mParent;
    private float mX, mY;
    private final float mWidth, mHeight;
    private boolean mVisible = true;
    private float mScaleX = 1, mScaleY = 1;
    private float mRotation;
    private float mRed = 1, mGreen = 1, mBlue = 1;

    public Entity() {
        this(0, 0, 0, 0);
    }

    protected Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void attachChild(Entity pEntity) {
        // This stub sets the parent without checking for an earlier one, unlike AndEngine, which
        // throws when the entity already has a parent.
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public void setScale(float pScaleX, float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public float getRed() {
        return mRed;
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void registerEntityModifier(EntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(EntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    /**
     * Turns a point in camera units into this entity's own units, through the position and scale
     * of every parent, the scene's included.
     */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] point = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
        float centerX = mWidth / 2, centerY = mHeight / 2;
        // Rotation is ignored here, unlike AndEngine, whose scene-to-local conversion also undoes
        // each entity's rotation.
        point[0] = centerX + (point[0] - mX - centerX) / mScaleX;
        point[1] = centerY + (point[1] - mY - centerY) / mScaleY;
        return point;
    }

    public void onUpdate(float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    /** Runs the entity modifiers, dropping the finished ones, then updates the children. */
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (EntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (Entity child : new ArrayList<>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
