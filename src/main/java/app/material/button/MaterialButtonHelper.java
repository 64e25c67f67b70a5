package app.material.button;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.ripple.RippleUtils;

class MaterialButtonHelper {
  /**
   * Evaluated once when the class loads; every choice between the Lollipop and legacy background
   * paths reads this flag.
   */
  private static final boolean lollipopOrLater = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;

  /** Corner radius applied to the background shapes. */
  private int cornerRadius;
  // Gradient drawables used below Lollipop.
  private GradientDrawable backgroundShape;
  private GradientDrawable rippleShape;

  /** Insets of the background, loaded from the attributes. */
  private int insetBottom;
  private int insetTop;
  private int insetLeft;
  private int insetRight;

  /** Tracks whether the support background tint has been applied to the button. */
  private boolean tintApplied = false;

  private ColorStateList backgroundTint;
  private PorterDuff.Mode backgroundTintMode;
  private ColorStateList strokeColor;
  private ColorStateList rippleColor;
  private Drawable backgroundDrawable;
  private Drawable rippleDrawable;

  /** These objects are used to configure material button stroke. */
  private int strokeWidth;
  /**
   * Used only by drawStroke. Its style, width and color are set in loadFromAttributes and kept in
   * step by the stroke setters.
   */
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Rect strokeBounds = new Rect();
  private final RectF strokeRect = new RectF();

  /* Gradient drawables used on Lollipop and above. */
  private GradientDrawable fillShape;
  private GradientDrawable strokeShape;
  private GradientDrawable maskShape;
  /** Corresponding android MaterialButton Object. */
  private final MaterialButton button;

  public MaterialButtonHelper(MaterialButton button) {
    this.button = button;
  }

  /**
   * Every background shape is inset by the attribute insets, so the visible shape sits inside the
   * view bounds by those amounts.
   */
  private InsetDrawable createInsetDrawable(final Drawable drawable) {
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  /**
   * Creates the background used below Lollipop: a tinted fill layer and a ripple-colored layer,
   * inset by the button insets.
   */
  private Drawable createLegacyBackground() {
    backgroundShape = new GradientDrawable();
    // The small offset keeps the radius above zero: a cornerRadius of 0 becomes 0.00001.
    backgroundShape.setCornerRadius(cornerRadius + 1e-05F);
    // -1 is opaque white (0xFFFFFFFF), so the color seen comes entirely from the tint list applied
    // to the wrapper.
    backgroundShape.setColor(-1);

    backgroundDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(backgroundShape);
    androidx.core.graphics.drawable.DrawableCompat.setTintList(backgroundDrawable, backgroundTint);
    if (backgroundTintMode != null) {
      androidx.core.graphics.drawable.DrawableCompat.setTintMode(backgroundDrawable, backgroundTintMode);
    }

    rippleShape = new GradientDrawable();
    rippleShape.setCornerRadius(cornerRadius + 1e-05F);
    rippleShape.setColor(-1);

    rippleDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(rippleShape);
    androidx.core.graphics.drawable.DrawableCompat.setTintList(rippleDrawable, rippleColor);
    // The fill is drawn first, with the ripple-tinted layer on top of it.
    return createInsetDrawable(new LayerDrawable(new Drawable[] {backgroundDrawable, rippleDrawable}));
  }

  /**
   * For Lollipop or higher, the fill and stroke shapes are combined in an inset layer drawable,
   * which is wrapped in a ripple background drawable together with a mask shape.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private Drawable createLollipopBackground() {
    fillShape = new GradientDrawable();
    fillShape.setCornerRadius(cornerRadius + 1e-05F);
    fillShape.setColor(-1);
    updateFillTint();
    strokeShape = new GradientDrawable();
    strokeShape.setCornerRadius(cornerRadius + 1e-05F);
    // This layer has a transparent fill, so it adds only its stroke over fillShape.
    strokeShape.setColor(0);
    strokeShape.setStroke(strokeWidth, strokeColor);

    InsetDrawable insetDrawable =
        createInsetDrawable(new LayerDrawable(new Drawable[] {fillShape, strokeShape}));

    maskShape = new GradientDrawable();
    maskShape.setCornerRadius(cornerRadius + 1e-05F);
    maskShape.setColor(-1);
    // The mask limits the ripple to the rounded shape. Its bounds are set later through
    // updateMaskBounds.
    return new RippleBackgroundDrawable(
        RippleUtils.convertToRippleDrawableColor(rippleColor),
        insetDrawable,
        maskShape
    );
  }

  /** Returns the gradient drawable for fill, only used for Lollipop or higher. */
  private GradientDrawable getLollipopFillShape() {
    // Relies on the layout built by createLollipopBackground: ripple layer 0 is the inset, which
    // wraps a two-layer list with the fill at index 0 and the stroke at index 1. Any other
    // background fails these casts. Returns null below Lollipop or when there is no background.
    return (!lollipopOrLater || button.getBackground() == null) ? null :
      (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) button.getBackground())
          .getDrawable(0)).getDrawable()).getDrawable(0);
  }

  /** Returns the gradient drawable for stroke, only used for Lollipop or higher. */
  private GradientDrawable getLollipopStrokeShape() {
    return (!lollipopOrLater || button.getBackground() == null) ? null :
      (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) button.getBackground())
          .getDrawable(0)).getDrawable()).getDrawable(1);
  }

  /** Rebuilds the background on Lollipop or higher, or redraws the button below Lollipop. */
  private void updateBackground() {
    // On Lollipop a stroke change needs a fresh background, and only after loadFromAttributes has
    // built one. Below Lollipop the stroke is painted by drawStroke, so a redraw is enough.
    if (lollipopOrLater && strokeShape != null) {
      button.setInternalBackground(createLollipopBackground());
    } else if (!lollipopOrLater) {
      button.invalidate();
    }
  }

  /** Updates the tint color of the fill drawable. */
  private void updateFillTint() {
    if (fillShape != null) {
      androidx.core.graphics.drawable.DrawableCompat.setTintList(fillShape, backgroundTint);
      if (backgroundTintMode != null) {
        androidx.core.graphics.drawable.DrawableCompat.setTintMode(fillShape, backgroundTintMode);
      }
    }
  }

  /** Returns the corner radius which is added to the drawable to create rounded corners. */
  int getCornerRadius() {
    return cornerRadius;
  }

  /** Sets the color of the fill drawable. */
  void setFillColor(int color) {
    if (lollipopOrLater && fillShape != null) {
      fillShape.setColor(color);
    } else if (!lollipopOrLater && backgroundShape != null) {
      backgroundShape.setColor(color);
    }
  }

  /** Updates the mask layer for ripple background drawable, only used for Lollipop or higher. */
  void updateMaskBounds(int height, int width) {
    // Keeps the mask inside the inset area. For a 200 by 48 button with all insets 4, the bounds
    // become (4, 4, 196, 44). Note that the parameters are height first, then width.
    if (maskShape != null) {
      maskShape.setBounds(
          insetLeft, insetTop, width - insetRight, height - insetBottom
      );
    }
  }

  /**
   * Updates the ripple color: the color of the ripple background on Lollipop and above, or the
   * tint of the ripple layer below Lollipop.
   */
  void setRippleColor(ColorStateList rippleColor) {
    // This is a reference comparison, so an equal but distinct ColorStateList still triggers an
    // update.
    if (this.rippleColor != rippleColor) {
      this.rippleColor = rippleColor;
      // The existing ripple is recolored in place without rebuilding the background. On Lollipop
      // with any other background, only the field changes.
      if (lollipopOrLater && button.getBackground() instanceof RippleDrawable) {
        ((RippleDrawable) button.getBackground()).setColor(rippleColor);
      } else {
        if (!lollipopOrLater && rippleDrawable != null) {
          androidx.core.graphics.drawable.DrawableCompat.setTintList(rippleDrawable, rippleColor);
        }
      }
    }
  }

  /** Loads the attributes from MaterialButton styles. */
  public void loadFromAttributes(TypedArray attributes) {
    insetLeft = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
    insetRight = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
    insetTop = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
    insetBottom = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
    cornerRadius = attributes.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0);
    strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
    // The attribute reads as -1 when it is absent, and SRC_IN is passed as the fallback mode.
    backgroundTintMode =
        ViewUtils.parseTintMode(attributes.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    backgroundTint =
        MaterialResources.getColorStateList(
            button.getContext(), attributes, R.styleable.MaterialButton_backgroundTint);
    strokeColor =
        MaterialResources.getColorStateList(
            button.getContext(), attributes, R.styleable.MaterialButton_strokeColor);
    rippleColor =
        MaterialResources.getColorStateList(
            button.getContext(), attributes, R.styleable.MaterialButton_rippleColor);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeWidth);
    // The color is taken for the button's current drawable state. Without a stroke color the paint
    // is transparent (0).
    strokePaint.setColor(strokeColor != null ? strokeColor.getColorForState(button.getDrawableState(), 0) : 0);

    // Padding is read before the background is replaced, because setting a background can
    // overwrite padding with the drawable's own. The insets are then added so content stays inside
    // the inset shape, e.g. paddingTop 12 plus insetTop 6 gives 18.
    int paddingStart = ViewCompat.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    int paddingBot = button.getPaddingBottom();
    button.setInternalBackground(
        lollipopOrLater ? createLollipopBackground() : createLegacyBackground());
    ViewCompat.setPaddingRelative(
        /* view= */ button,
        /* start= */ paddingStart + insetLeft,
        /* top= */ paddingTop + insetTop,
        /* end= */ paddingEnd + insetRight,
        /* bottom= */ paddingBot + insetBottom);
  }

  /** Draws the stroke around the inset background bounds. */
  void drawStroke(Canvas canvas) {
    // Nothing is drawn without a canvas, a stroke color or a positive width. The button must
    // already have a background, since its bounds are read below.
    if (canvas != null && strokeColor != null && strokeWidth > 0) {
      strokeBounds.set(button.getBackground().getBounds());
      // Each edge is pulled in by half the stroke width so the whole stroke lies inside the inset
      // area: width 4 on bounds 0 to 200 with no insets gives 2 to 198.
      strokeRect.set(
          strokeBounds.left + strokeWidth / 2f + insetLeft,
          strokeBounds.top + strokeWidth / 2f + insetTop,
          strokeBounds.right - strokeWidth / 2f - insetRight,
          strokeBounds.bottom - strokeWidth / 2f - insetBottom);
      // The radius shrinks by the same half width so the stroke follows the fill's outer curve:
      // radius 8 with width 4 gives 6.
      float cornerRadius = this.cornerRadius - strokeWidth / 2f;
      canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);
    }
  }

  void setBackgroundTintMode(PorterDuff.Mode tintMode) {
    if (backgroundTintMode != tintMode) {
      backgroundTintMode = tintMode;
      if (lollipopOrLater) {
        updateFillTint();
      } else if (backgroundDrawable != null && backgroundTintMode != null) {
          androidx.core.graphics.drawable.DrawableCompat.setTintMode(backgroundDrawable, backgroundTintMode);
      }
    }
  }

  /** Returns the ripple color. */
  ColorStateList getRippleColor() {
    return rippleColor;
  }

  void setCornerRadius(int cornerRadius) {
    if (this.cornerRadius != cornerRadius) {
      this.cornerRadius = cornerRadius;
      // This runs only once the Lollipop background exists. Until then the new radius is just kept
      // for the next build.
      if (lollipopOrLater && fillShape != null && strokeShape != null && maskShape != null) {
        // On API 21 the shapes inside the current background are updated as well.
        if (Build.VERSION.SDK_INT == 21) {
          getLollipopFillShape()
              .setCornerRadius(cornerRadius + 1e-05F);
          getLollipopStrokeShape()
              .setCornerRadius(cornerRadius + 1e-05F);
        }
        fillShape.setCornerRadius(cornerRadius + 1e-05F);
        strokeShape.setCornerRadius(cornerRadius + 1e-05F);
        maskShape.setCornerRadius(cornerRadius + 1e-05F);
      } else if (!lollipopOrLater && backgroundShape != null && rippleShape != null) {
        backgroundShape.setCornerRadius(cornerRadius + 1e-05F);
        rippleShape.setCornerRadius(cornerRadius + 1e-05F);
        // The legacy shapes are drawn as the button's background, so a redraw applies the new
        // radius.
        button.invalidate();
      }
    }
  }

  /** Sets the stroke color state list of this material button. */
  void setStrokeColor(ColorStateList strokeId) {
    // Reference comparison, as in the other setters. The background is rebuilt on Lollipop.
    if (strokeColor != strokeId) {
      strokeColor = strokeId;
      strokePaint.setColor(strokeId != null ? strokeId.getColorForState(button.getDrawableState(), 0) : 0);
      updateBackground();
    }
  }

  /** Gets the stroke color state list of this material button. */
  ColorStateList getStrokeColor() {
    return strokeColor;
  }

  /** Sets the stroke width of this material button. */
  void setStrokeWidth(int width) {
    if (strokeWidth != width) {
      strokeWidth = width;
      strokePaint.setStrokeWidth(width);
      updateBackground();
    }
  }

  /** Sets the background tint color state list of this material button. */
  void setBackgroundTint(ColorStateList id) {
    if (backgroundTint != id) {
      backgroundTint = id;
      if (lollipopOrLater) {
        updateFillTint();
      } else if (backgroundDrawable != null) {
        androidx.core.graphics.drawable.DrawableCompat.setTintList(backgroundDrawable, backgroundTint);
      }
    }
  }

  /** Returns the stroke width of the material button. */
  int getStrokeWidth() {
    return strokeWidth;
  }

  /** Returns the background tint color state list of material button. */
  ColorStateList getBackgroundTint() {
    return backgroundTint;
  }

  /** Returns the background tint mode of material button. */
  PorterDuff.Mode getBackgroundTintMode() {
    return backgroundTintMode;
  }

  /**
   * {@code true} if the background tint has been applied to the button, else {@code false} if tint
   * has not been applied.
   */
  boolean isBackgroundTintApplied() {
    return tintApplied;
  }

  void applySupportBackgroundTint() {
    // The flag is set before the tint reaches the button.
    tintApplied = true;
    button.setSupportBackgroundTintList(backgroundTint);
    button.setSupportBackgroundTintMode(backgroundTintMode);
  }
}
