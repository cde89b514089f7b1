/*
 * Decorates an IRenderView by passing every interface call unchanged to the wrapped instance. A
 * subclass can override a single method and keep the rest of the render view's behaviour.
 */
package com.soltetia.cartoon.cache.render;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.render.IRenderView;

/**
 * 包装一个渲染 View，所有调用都转给被包装的 View。
 */
public class RenderViewWrapper implements IRenderView {

    /**
     * Set once at construction and never replaced. Every method delegates to it, so it must not be
     * null.
     */
    private final IRenderView renderView;

    public RenderViewWrapper(@NonNull IRenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        renderView.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        renderView.setVideoSize(videoWidth, videoHeight);
    }

    @Override
    public void setVideoRotation(int degree) {
        renderView.setVideoRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        renderView.setScaleType(scaleType);
    }

    @Override
    public View getView() {
        return renderView.getView();
    }

    @Override
    public Bitmap doScreenShot() {
        return renderView.doScreenShot();
    }

    @Override
    public void release() {
        // Releases the wrapped view; the wrapper holds no resources of its own.
        renderView.release();
    }
}
