package app.material.button;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

/** The ripple that MaterialButtonHelper puts around the button's content, clipped by the mask. */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class RippleBackgroundDrawable extends RippleDrawable {
  RippleBackgroundDrawable(ColorStateList color, Drawable content, Drawable mask) {
    super(color, content, mask);
  }
}
