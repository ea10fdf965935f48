package com.teltavio.joanne.games.roulette.royale.casino.objects;

import com.teltavio.joanne.games.roulette.royale.casino.manager.AudioManager;
import com.teltavio.joanne.games.roulette.royale.casino.manager.GameManager;
import com.teltavio.joanne.games.roulette.royale.casino.roulette.Roulette;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite for the roulette wheel. WHEEL_NUMBER has 38 slots, and 38 × 9.47 ≈ 360, so CELL_SIZE is
 * the degrees one slot spans.
 */
public class Wheel extends Sprite {

    // Numbers on the wheel, index is the position of the number on wheel
    public final int[] WHEEL_NUMBER = new int[] {0, 28, 9, 26, 30, 11, 7, 20, 32,
            17, 5, 22, 34, 15, 3, 24, 36, 13, 1,
            0, 27, 10, 25, 29, 12, 8, 19, 31, 18, 6, 21, 33, 16, 4, 23, 35, 14, 2};

    // Each number is represented by a CELL on the wheels
    public final float CELL_SIZE = 9.47f;
    private AudioManager mAudioManager;

    /*
    * Wheel param
    *
    * @param pX
    * @param pY
    * @param wheel Texture Region
    * @param mVertexBufferObjectManager
    * @param audioManager
    *
    * */
    public Wheel(float pX, float pY, ITextureRegion wheel, VertexBufferObjectManager mVertexBufferObjectManager, AudioManager audioManager) {
        super(pX, pY, wheel.deepCopy(), mVertexBufferObjectManager);
        mAudioManager = audioManager;
    }

    /*
    *
    * The roulette is passed in so its camera is updated while the wheel spins
    *
    * */
    public void rotateWheel(final Roulette roulette) {
        // The rotation below starts whether or not sound is enabled.
        if (GameManager.isSoundEnable) {
            mAudioManager.spinWheelSound.play();
        }
        //Wheel Spinning Speed
        registerEntityModifier(new LoopEntityModifier(new RotationModifier(5.0f, this.getRotation(), this.getRotation() - 360) {
            // Each loop turns the wheel minus 360 degrees from its current angle over 5 seconds.
            // It repeats until the modifier is removed.
            @Override
            protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
                // Advances the camera by a fixed 0.1 s, not pSecondsElapsed, before each rotation
                // step.
                roulette.getEngine().getCamera().onUpdate(0.1f);
                super.onManagedUpdate(pSecondsElapsed, pItem);
            }
        }));
    }


}
