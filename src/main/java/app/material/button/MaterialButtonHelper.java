/*
 * Builds and updates a MaterialButton's background from its shape, tint, stroke, ripple and inset
 * settings. updateBackground creates the whole drawable stack and stores it in backgroundLayer.
 * The getters reach into that stack by fixed layer positions, so they depend on the layout
 * updateBackground produces. Fields such as strokeWidth, strokeColor and checked are read only
 * when a build or update runs, so they must be set before the call that should use them.
 */
package app.material.button;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {

  /**
   * True on API 22 and below, where setShapeAppearance rebuilds the background instead of editing
   * it.
   */
  public static final boolean isLegacyApi = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;


  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
  public static final boolean hasRippleSupport = true;

  public final MaterialButton button;

  @NonNull public ShapeAppearanceModel shapeAppearance;

  public int insetTop = 0;
  public int insetBottom = 0;


  public int insetLeft;

  public int insetRight;

  public int cornerRadius;

  public int strokeWidth;

  @Nullable public ColorStateList backgroundTintList;

  @Nullable public PorterDuff.Mode backgroundTintMode;

  @Nullable public ColorStateList strokeColor;

  @Nullable public ColorStateList rippleColor;

  @Nullable public Drawable rippleMask;

  public boolean checkable;

  public boolean checked = false;

  public int elevation;

  /**
   * With ripple support this holds the RippleDrawable itself, whose layer 0 is the InsetDrawable
   * and layer 1 the mask.
   */
  public LayerDrawable backgroundLayer;


  /**
   * When true, updatePadding skips the rebuild and setShapeAppearance always edits the existing
   * drawables.
   */
  public boolean backgroundOverwritten = false;

  public boolean pressedState = false;

  public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }



  @Nullable
  public Shapeable getMaskDrawable() {
    // Needs at least two layers; with exactly two, as in the ripple layout, it returns layer 1,
    // the ripple mask, and with three it returns layer 2.
    return !(backgroundLayer != null && backgroundLayer.getNumberOfLayers() > 1)
        ? null
        : (Shapeable) (backgroundLayer.getNumberOfLayers() > 2
            ? backgroundLayer.getDrawable(2)
            : backgroundLayer.getDrawable(1));
  }



  @Nullable
  public MaterialShapeDrawable getBackgroundDrawable() {
    return getDrawableLayer(false);
  }

  // With ripple support the layers sit inside the InsetDrawable wrapped by the ripple
  @Nullable
  public final MaterialShapeDrawable getDrawableLayer(boolean secondary) {
    // secondary picks index 0, the stroke-only drawable, and false picks index 1, the tinted
    // shape, matching the order used in updateBackground.
    if (backgroundLayer != null && backgroundLayer.getNumberOfLayers() > 0) {
      return hasRippleSupport
          ? (MaterialShapeDrawable)
              ((LayerDrawable)
                      ((InsetDrawable) backgroundLayer.getDrawable(0)).getDrawable())
                  .getDrawable(secondary ? 0 : 1)
          : (MaterialShapeDrawable) backgroundLayer.getDrawable(secondary ? 0 : 1);
    } else {
      return null;
    }
  }

  @Nullable
  public final MaterialShapeDrawable getSecondaryDrawable() {
    return getDrawableLayer(true);
  }

  public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    // Padding is read before the rebuild and written back after it, so the rebuild leaves the
    // button's padding as it was.
    if (isLegacyApi && !backgroundOverwritten) {
      int paddingStart = ViewCompat.getPaddingStart(button);
      int paddingTop = button.getPaddingTop();
      int paddingEnd = ViewCompat.getPaddingEnd(button);
      int paddingBottom = button.getPaddingBottom();
      updateBackground();
      ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
    } else {
      // Without a rebuild, the new shape is written into each existing drawable and invalidated so
      // it redraws, and absent layers are skipped.
      if (getBackgroundDrawable() != null) {
        MaterialShapeDrawable background = getBackgroundDrawable();
        background.setShapeAppearanceModel(shapeAppearance);
        background.invalidateSelf();
      }
      if (getSecondaryDrawable() != null) {
        MaterialShapeDrawable secondary = getSecondaryDrawable();
        secondary.setShapeAppearanceModel(shapeAppearance);
        secondary.invalidateSelf();
      }
      if (getMaskDrawable() != null) {
        getMaskDrawable().setShapeAppearanceModel(shapeAppearance);
      }
    }
  }

  public final void updatePadding(@Dimension int topInset, @Dimension int bottomInset) {
    int paddingStart = ViewCompat.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();
    int oldTopInset = this.insetTop;
    int oldBottomInset = this.insetBottom;
    this.insetBottom = bottomInset;
    this.insetTop = topInset;
    if (!backgroundOverwritten) {
      updateBackground();
    }

    // Padding moves by the inset change so content keeps its place inside the inset background;
    // top padding 12 with the inset going from 6 to 10 becomes 16.
    ViewCompat.setPaddingRelative(
        button,
        paddingStart,
        paddingTop + topInset - oldTopInset,
        paddingEnd,
        paddingBottom + bottomInset - oldBottomInset);
  }

  public final void updateBackground() {
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(button.getContext());
    DrawableCompat.setTintList(materialShapeDrawable, backgroundTintList);
    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(materialShapeDrawable, backgroundTintMode);
    }

    materialShapeDrawable.setStroke(strokeWidth, strokeColor);

    MaterialShapeDrawable surfaceColorStrokeDrawable = new MaterialShapeDrawable(shapeAppearance);
    // With tint 0 only this layer's stroke shows, and the stroke takes the resolved theme color
    // only while checked.
    surfaceColorStrokeDrawable.setTint(Color.TRANSPARENT);
    // colorSurface is a theme color attribute resolved against the button
    surfaceColorStrokeDrawable.setStroke(
        strokeWidth, checked ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
    Drawable background;
    if (hasRippleSupport) {

      rippleMask =
          new MaterialShapeDrawable(shapeAppearance);
      DrawableCompat.setTint(rippleMask, Color.WHITE);

      background =
          new RippleDrawable(
                  RippleUtils.sanitizeRippleDrawableColor(rippleColor),
                  new InsetDrawable(
                      new LayerDrawable(new Drawable[] {surfaceColorStrokeDrawable, materialShapeDrawable}),
                      insetLeft,
                      insetTop,
                      insetRight,
                      insetBottom),
                  rippleMask);
      // The cast holds because RippleDrawable is a LayerDrawable, and getDrawableLayer relies on
      // this layout.
      backgroundLayer = (LayerDrawable) background;

    } else {

      rippleMask =
          new RippleDrawableCompat(shapeAppearance);
      DrawableCompat.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
      backgroundLayer =
          new LayerDrawable(new Drawable[] {surfaceColorStrokeDrawable, materialShapeDrawable, rippleMask});
      background = new InsetDrawable(backgroundLayer, insetLeft, insetTop, insetRight, insetBottom);
    }

    // Elevation is applied only after the new background is in place, on the drawable that
    // getBackgroundDrawable finds inside it.
    button.setBackground(background);
    MaterialShapeDrawable wrappedDrawable = getBackgroundDrawable();
    if (wrappedDrawable != null) {

      wrappedDrawable.setElevation(elevation);
    }
  }

  public final void updateTintAndStroke() {
    MaterialShapeDrawable wrappedBackground = getBackgroundDrawable();
    MaterialShapeDrawable wrappedSecondary = getSecondaryDrawable();

    // With no backgroundLayer yet, both getters return null and nothing changes; the secondary
    // stroke is only updated alongside a background.
    if (wrappedBackground != null) {
      wrappedBackground.setStroke(strokeWidth, strokeColor);

      if (wrappedSecondary != null) {
        wrappedSecondary.setStroke(
            strokeWidth, checked ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }
}
