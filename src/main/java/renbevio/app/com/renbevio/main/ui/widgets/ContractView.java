/*
 * Dims the whole view and cuts a transparent hole that shrinks onto a target view, as a tutorial
 * highlight. startAnim builds a ValueAnimator whose update listener writes the hole's position and
 * radius into shared fields and invalidates, and onDraw reads those fields to fill and clear. The
 * target's getX/getY, which are relative to its own parent, are used directly as this view's
 * canvas coordinates.
 */
package renbevio.app.com.renbevio.main.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 透明背景类，用于对用户教程
 */
public class ContractView extends FrameLayout {

  /**
   * Corner radius of the rounded rectangle, or the circle's radius; written only by the update
   * listener.
   */
  float radius;
  /**
   * In circle mode leftTopX/Y is the centre and onDraw ignores rightBot. maxRadius is written only
   * by the circle branch of startAnim, so it stays 0 until one circle run.
   */
  private float leftTopX = 0.0f, leftTopY = 0.0f, rightBotX = 0.0f, rightBotY = 0.0f, maxRadius = 0.0f;
  /**
   * Keys linking each PropertyValuesHolder to its animated value; the two LEFT_BOT keys feed
   * rightBotX and rightBotY.
   */
  private static final String PROPERTY_LEFT_TOP_X = "property_left_top_x";
  private static final String PROPERTY_LEFT_TOP_Y = "property_left_top_y";
  private static final String PROPERTY_RADIUS = "property_radius";
  private static final String PROPERTY_LEFT_BOT_X = "property_left_bot_x";
  private static final String PROPERTY_LEFT_BOT_Y = "property_left_bot_y";
  private Paint mBackgroundPaint;
  private int mTutorialColor;
  private boolean drawCircle = false;
  /**
   * Non-null from the first startAnim on and never reset, which keeps the dim fill in onDraw on
   * even after stopAnim.
   */
  private ValueAnimator animator;
  private AnimationCallBack animationCallBack;

  public ContractView(Context context) {
    super(context);
    mTutorialColor = Color.parseColor("#C13C3C3C");
    init();
  }

  public ContractView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTutorialColor = Color.parseColor("#C13C3C3C");
    init();
  }

  public ContractView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mTutorialColor = Color.parseColor("#C13C3C3C");
    init();
  }

  public ContractView(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    mTutorialColor = Color.parseColor("#C13C3C3C");
    init();
  }


  /**
   * 对targetView做高亮动画（正方形为圆形，否则为圆角矩形）
   * @param targetView 要高亮的视图
   */
  public void startAnim(View targetView) {
    if (targetView == null) return;
    // post runs the setup later from the UI thread queue, so the sizes and positions read inside
    // are taken then rather than at the call.
    targetView.post(() -> {
      // Cancelling fires the old animator's onAnimationEnd, so the callback hears an end before
      // the new start.
      if (animator != null) {
        animator.cancel();
      }
      animator = new ValueAnimator();

      // Equal sides pick a circle: a 100x100 target at (40, 60) centres at (90, 110) and its
      // radius shrinks from maxRadius to 100.
      if (targetView.getWidth() == targetView.getHeight()) {
        // 圆形
        drawCircle = true;
        // Integer division happens before widening to float: a 1080x1921 view gives 960.
        maxRadius = (getWidth() > getHeight() ? getWidth() : getHeight()) / 2;
        animator.setValues(
            PropertyValuesHolder.ofFloat(PROPERTY_LEFT_TOP_X, targetView.getX() + targetView.getWidth() / 2f,
                targetView.getX() + targetView.getWidth() / 2f),
            PropertyValuesHolder.ofFloat(PROPERTY_LEFT_TOP_Y, targetView.getY() + targetView.getHeight() / 2f,
                targetView.getY() + targetView.getHeight() / 2f),
            PropertyValuesHolder.ofFloat(PROPERTY_LEFT_BOT_X, targetView.getX(), targetView.getX()),
            PropertyValuesHolder.ofFloat(PROPERTY_LEFT_BOT_Y, targetView.getY(), targetView.getY()),
            PropertyValuesHolder.ofFloat(PROPERTY_RADIUS, maxRadius, targetView.getHeight()));
      } else {
        // The rectangle ends 5 px inside each non-empty target side. Example: a 300x80 target at
        // (100, 200) ends at (105, 205)-(395, 275) with corner radius 40, its bottom-right
        // starting from (500, 480).
        drawCircle = false;
        animator.setValues(
            PropertyValuesHolder.ofFloat(
                PROPERTY_LEFT_TOP_X, getX(), targetView.getX() + (targetView.getWidth() > 0 ? 5 : 0)),
            PropertyValuesHolder.ofFloat(
                PROPERTY_LEFT_TOP_Y, getY(), targetView.getY() + (targetView.getHeight() > 0 ? 5 : 0)),

            PropertyValuesHolder.ofFloat(
                PROPERTY_LEFT_BOT_X, targetView.getX() * 2 + targetView.getWidth(),
                targetView.getX() + targetView.getWidth() - (targetView.getWidth() > 0 ? 5 : 0)),
            PropertyValuesHolder.ofFloat(
                PROPERTY_LEFT_BOT_Y, targetView.getY() * 2 + targetView.getHeight(),
                targetView.getY() + targetView.getHeight() - (targetView.getHeight() > 0 ? 5 : 0)),

            PropertyValuesHolder.ofFloat(PROPERTY_RADIUS, maxRadius, targetView.getHeight() / 2));
      }

      animator.setDuration(500);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      // Copies each frame's values into the fields onDraw reads, then asks for a redraw.
      animator.addUpdateListener(
          animation -> {
            leftTopX = (Float) animation.getAnimatedValue(PROPERTY_LEFT_TOP_X);
            leftTopY = (Float) animation.getAnimatedValue(PROPERTY_LEFT_TOP_Y);

            rightBotX = (Float) animation.getAnimatedValue(PROPERTY_LEFT_BOT_X);
            rightBotY = (Float) animation.getAnimatedValue(PROPERTY_LEFT_BOT_Y);

            radius = (Float) animation.getAnimatedValue(PROPERTY_RADIUS);
            invalidate();
          });
      animator.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
              super.onAnimationStart(animation);
              if (animationCallBack != null) {
                animationCallBack.onStartAnimation();
              }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              // Also reached when stopAnim or a new startAnim cancels the animator.
              super.onAnimationEnd(animation);
              if (animationCallBack != null) {
                animationCallBack.onEndAnimation();
              }
            }
          });
      animator.start();
    });
  }

  public void stopAnim() {
    if (animator != null) {
      animator.cancel();
    }
  }

  public void setAnimationCallBack(AnimationCallBack animationCallBack) {
    this.animationCallBack = animationCallBack;
  }

  public interface AnimationCallBack {
    void onEndAnimation();
    void onStartAnimation();
  }

  private void init() {
    // A ViewGroup skips onDraw by default, so without this the overlay would never paint.
    setWillNotDraw(false);
    // CLEAR erases to transparent inside this view's own layer; without an offscreen layer the
    // hole can come out black.
    setLayerType(View.LAYER_TYPE_HARDWARE, null);
    mBackgroundPaint = new Paint();
    mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (animator != null) {
      canvas.drawColor(mTutorialColor);
    }
    // The CLEAR paint overwrites the dim colour inside the shape, letting the target show through.
    if (drawCircle) {
      canvas.drawCircle(leftTopX, leftTopY, radius, mBackgroundPaint);
    } else {
      RectF rectF = new RectF(leftTopX, leftTopY, rightBotX, rightBotY);
      canvas.drawRoundRect(rectF, radius, radius, mBackgroundPaint);
    }
  }
}
