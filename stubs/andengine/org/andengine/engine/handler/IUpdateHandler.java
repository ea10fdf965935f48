// Stand-in for AndEngine: called with each update's elapsed seconds.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
