package com.galvavo.basket21;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's GLES 2 check, which would reach real EGL natives on the JVM.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
