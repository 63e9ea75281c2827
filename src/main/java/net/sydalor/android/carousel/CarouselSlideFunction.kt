/*
 * Wraps a Carousel.RotationController as a function of Carousel.Direction that forwards each call
 * to its slide method.
 */
package net.sydalor.android.carousel

import com.torneren.android.app.customview.appbar.carousel.Carousel

class CarouselSlideFunction(private val receiver: Carousel.RotationController) : Function1<Carousel.Direction, Unit> {
   override fun invoke(direction: Carousel.Direction) {
      this.receiver.slide(direction);
   }
}
