/*
 * Animation that turns a view about its vertical axis around a given centre point, using a Camera
 * for the 3D projection and a fixed depth of 310 along the Z axis.
 */
package com.garberia.enjoyhealth.diagnose.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
	private Camera camera;
	private final float centerX;
	private final float centerY;
	private final float depth;
	private final float fromDegrees;
	private final boolean reverse;
	private final float toDegrees;

	public Rotate3dAnimation(float fromDegrees, float toDegrees,
			float centerX, float centerY, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = 310.0F;
		this.reverse = reverse;
	}

	@Override
	protected final void applyTransformation(float paramFloat,
			Transformation paramTransformation) {
		float f = this.fromDegrees;
		// Linear interpolation: from -90 to 0 at time 0.5 gives -45 degrees.
		float degrees = f + (this.toDegrees - f) * paramFloat;
		float centerX = this.centerX;
		float centerY = this.centerY;
		Camera localcamera = this.camera;
		Matrix matrix = paramTransformation.getMatrix();
		localcamera.save();
		// Without reverse the Z offset shrinks from 310 to 0 over the animation; with reverse it
		// grows from 0 to 310.
		if (this.reverse)
			localcamera.translate(0.0F, 0.0F, paramFloat * this.depth);
		else
			localcamera.translate(0.0F, 0.0F, (1.0F - paramFloat) * this.depth);
		localcamera.rotateY(degrees);
		localcamera.getMatrix(matrix);
		localcamera.restore();
		// Moving the centre to the origin before the rotation and back after it makes the view
		// pivot on (centerX, centerY) and not on its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public final void initialize(int paramInt1, int paramInt2, int paramInt3,
			int paramInt4) {
		super.initialize(paramInt1, paramInt2, paramInt3, paramInt4);
		// applyTransformation uses this camera, which relies on the framework calling initialize
		// before the first frame.
		this.camera = new Camera();
	}
}
