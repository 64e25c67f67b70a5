package app.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.R;

/**
 * A button whose background MaterialButtonHelper builds from the MaterialButton attributes:
 * insets, corner radius, stroke, background tint and ripple color.
 */
public class MaterialButton extends AppCompatButton {
  private final MaterialButtonHelper materialButtonHelper;

  public MaterialButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.materialButtonStyle);
  }

  public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray attributes = context.obtainStyledAttributes(
        attrs, R.styleable.MaterialButton, defStyleAttr, R.style.Widget_MaterialComponents_Button);
    materialButtonHelper = new MaterialButtonHelper(this);
    materialButtonHelper.loadFromAttributes(attributes);
    attributes.recycle();
  }

  /** Sets the background that the helper built, bypassing any tint handling of the button. */
  void setInternalBackground(Drawable background) {
    super.setBackgroundDrawable(background);
  }

  /**
   * The helper tints the fill layer itself; a tint on the whole background would also cover the
   * stroke. Tints set while the button is being constructed come from the same attributes that
   * the helper loads.
   */
  @Override
  public void setBackgroundTintList(ColorStateList tint) {
    if (materialButtonHelper != null) {
      materialButtonHelper.setBackgroundTint(tint);
    }
  }

  @Override
  public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
    if (materialButtonHelper != null) {
      materialButtonHelper.setBackgroundTintMode(tintMode);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The ripple mask exists only on Lollipop and above; the helper takes height first.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      materialButtonHelper.updateMaskBounds(bottom - top, right - left);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Below Lollipop the background has no stroke layer, so the stroke is painted here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      materialButtonHelper.drawStroke(canvas);
    }
  }
}
