/*
 * Y-axis 3D rotation of a view about a given pivot, with a camera offset along z. On each frame
 * the angle is interpolated from fromDegrees to toDegrees, while the depth offset grows toward 310
 * when reversed and shrinks to 0 otherwise.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** 
 * 3D旋转动画 
 */ 
public final class Rotate3dAnimation extends Animation { 
    private final float fromDegrees; 
    private final float toDegrees; 
    private final float centerX; 
    private final float centerY; 
    private final float depth; 
    private final boolean reverse; 
    private Camera camera; 
   
    public Rotate3dAnimation(final float fromDegrees, final float toDegrees, 
                             final float centerX, final float centerY, 
                              final boolean reverse) { 
    	this.fromDegrees = fromDegrees; 
        this.toDegrees = toDegrees; 
        this.centerX = centerX; 
        this.centerY = centerY; 
        this.depth = 310; 
        this.reverse = reverse; 
    } 

    @Override 
    public final void initialize(final int width, final int height,
                                    final int parentWidth, final int parentHeight) { 
        super.initialize(width, height, parentWidth, parentHeight); 
        // applyTransformation uses camera, so it needs initialize to have run first.
        camera = new Camera(); 
    } 

    @Override 
    protected final void applyTransformation(final float interpolatedTime, final Transformation t) { 
        final float fromDegrees = this.fromDegrees; 
        // Linear interpolation: from -90 to 0 at interpolatedTime 0.5 gives -45 degrees.
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime; 

        final float centerX = this.centerX;
        final float centerY = this.centerY; 
        final Camera camera = this.camera; 

        final Matrix matrix = t.getMatrix(); 

        camera.save(); 
        if (reverse) { 
            camera.translate(0.0f, 0.0f, depth * interpolatedTime); 
        } else { 
            // When not reversed, at time 0.5 the view sits 310 × 0.5 = 155 units deep, and it
            // reaches 0 at the end.
            camera.translate(0.0f, 0.0f, depth * (1f - interpolatedTime)); 
        } 
        camera.rotateY(degrees); 
        camera.getMatrix(matrix); 
        camera.restore(); 

        // Moving the pivot to the origin before the camera matrix and back after it makes the
        // rotation turn about (centerX, centerY) rather than the top-left corner.
        matrix.preTranslate(-centerX, -centerY); 
        matrix.postTranslate(centerX, centerY); 
    } 
}
