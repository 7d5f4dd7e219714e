/*
 * Runnable that sets the shared BooleanRef flag to true when run, so code holding the same
 * reference sees it; run never reads id.
 */
package app.ui;

import kotlin.jvm.internal.Ref;

public final class AnimationStarter implements Runnable {
  public final int id;
  public final Ref.BooleanRef animationState;

  public AnimationStarter(Ref.BooleanRef animationState, int id) {
    this.id = id;
    this.animationState = animationState;
  }

  @Override
  public final void run() {
    Ref.BooleanRef shouldRunAnimation = this.animationState;
         shouldRunAnimation.element = true;
        return;
  }
}
