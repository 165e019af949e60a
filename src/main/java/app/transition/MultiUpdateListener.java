/*
 * Shared animator update listener whose type selects where each animated Float goes: type 0 sets a
 * View's alpha, type 1 the alpha of the view in an o_2's c field, types 2 and 3 pass it to a
 * ValueCallback, type 4 drives an ExpandIconView, and any other type scales a TextView evenly on
 * both axes. Every type except 4 takes its receiver from extra; type 4 uses target.
 */
package app.transition;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.bytedance.pangle.o_2;
import com.github.zagum.expandicon.ExpandIconView;

import app.values.ValueCallback;

public final class MultiUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final Object target;
   public final Object extra;

   public MultiUpdateListener(int type, Object v1, Object v2) {
      this.type = type;
      this.target = v1;
      this.extra = v2;
   }

   /**
    * Type 4 holds the icon view in target and one ArgbEvaluator in extra, created once and reused
    * on every frame.
    */
   public MultiUpdateListener(ExpandIconView iconView) {
      this.type = 4;
      this.target = iconView;
      this.extra = new ArgbEvaluator();
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // Every branch casts the animated value to Float, so only float animators such as those from
      // ValueAnimator.ofFloat may use this listener.
      switch(this.type) {
      case 0:
         ((View)this.extra).setAlpha((Float)animation.getAnimatedValue());
         break;
      case 1:
         ((View)((o_2)this.extra).c).setAlpha((Float)animation.getAnimatedValue());
         break;
      case 2:
         ((ValueCallback)this.extra).setValue((Float)animation.getAnimatedValue());
         break;
      case 3:
         ((ValueCallback)this.extra).setValue((Float)animation.getAnimatedValue());
         break;
      case 4:
         ExpandIconView iconView = (ExpandIconView)this.target;
         iconView.a = (Float)animation.getAnimatedValue();
         iconView.d();
         if (iconView.e) {
            iconView.e((ArgbEvaluator)this.extra);
         }

         iconView.postInvalidateOnAnimation();
         break;
      default:
         float scale = (Float)animation.getAnimatedValue();
         TextView view = (TextView)this.extra;
         view.setScaleX(scale);
         view.setScaleY(scale);
      }
   }
}
