// Stand-in for AndEngine: a node of the scene graph, placed by its centre (its anchor) in its parent's lower-left
// based coordinates, with children, entity modifiers and update handlers run by onUpdate. Nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

import java.util.ArrayList;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mRotation, mScale = 1, mAnchorCenterX = 0.5f;
	private Color mColor = Color.WHITE;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setX(float pX) {
		mX = pX;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public void setAnchorCenterX(float pAnchorCenterX) {
		mAnchorCenterX = pAnchorCenterX;
	}

	public Color getColor() {
		return mColor;
	}

	public void setColor(Color pColor) {
		mColor = pColor;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		setColor(pRed, pGreen, pBlue, mColor.getAlpha());
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mColor = new Color(pRed, pGreen, pBlue, pAlpha);
	}

	@Override
	public void setAlpha(float pAlpha) {
		mColor = new Color(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha);
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("The entity is attached elsewhere already");
		}
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/** Takes a point from scene coordinates into this entity's own, whose origin is its lower-left corner. */
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		// Only position and anchor are undone here, with the vertical anchor fixed at the centre,
		// and rotation and scale are ignored; AndEngine inverts the entity's full scene
		// transformation.
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			pX -= entity.mX - entity.mWidth * entity.mAnchorCenterX;
			pY -= entity.mY - entity.mHeight * 0.5f;
		}
		return new float[] {pX, pY};
	}

	public void onUpdate(float pSecondsElapsed) {
		// Update handlers run before entity modifiers here; AndEngine's Entity runs its modifiers
		// first, then its handlers, then its children.
		for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier entityModifier : new ArrayList<>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
