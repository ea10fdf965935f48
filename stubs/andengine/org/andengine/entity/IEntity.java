// Stand-in for AndEngine: what modifiers change on an entity.
package org.andengine.entity;

public interface IEntity {
	void setX(float pX);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);
}
