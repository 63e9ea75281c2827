/*
 * Decodes animated WebP data for Fresco's pipeline through an AnimatedImageFactoryImpl. That
 * factory is built lazily on the AnimatedFactoryV2Impl and stored in its field e, so later decodes
 * through the same factory reuse it.
 */
package net.sydalor.android.frescoadapters;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactoryImpl;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

public final class AnimatedImageDecoder implements ImageDecoder {
    public final AnimatedFactoryV2Impl factory;

    public AnimatedImageDecoder(AnimatedFactoryV2Impl factory) {
        this.factory = factory;
    }

    @Override // com.facebook.imagepipeline.decoder.ImageDecoder
    public final CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions imageDecodeOptions) {
        AnimatedFactoryV2Impl animatedFactoryV2Impl = this.factory;
        // On first use the image factory is created from a kind-1 AnimatedDrawableBackendFactory
        // over the same AnimatedFactoryV2Impl plus its fields a and k. Once e is set, this step is
        // skipped.
        if (animatedFactoryV2Impl.e == null) {
            AnimatedDrawableBackendFactory animatedDrawableBackendFactory = new AnimatedDrawableBackendFactory(animatedFactoryV2Impl, 1);
            animatedFactoryV2Impl.e = new AnimatedImageFactoryImpl(animatedDrawableBackendFactory, animatedFactoryV2Impl.a, animatedFactoryV2Impl.k);
        }
        // Every encoded image goes to decodeWebP, with the bitmap config read from the decode
        // options. A null imageDecodeOptions therefore throws NullPointerException on this line.
        return animatedFactoryV2Impl.e.decodeWebP(encodedImage, imageDecodeOptions, imageDecodeOptions.animatedBitmapConfig);
    }
}
