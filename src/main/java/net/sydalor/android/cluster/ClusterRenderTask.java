/*
 * Runs one render pass of map cluster markers: it compares the renderer's previously drawn cluster
 * set with this task's clusters, queues an animation for each new cluster on a MarkerAnimator and
 * commits, then queues a removal or a move for each old marker that did not reappear and commits
 * again. The caller sets projection, mercatorProjection, renderCallback and zoom before run. The
 * renderer's l, h and n are read at the start and replaced at the end with this pass's clusters,
 * markers and zoom, so the next pass compares against this one. renderCallback runs on both exit
 * paths.
 */
package net.sydalor.android.cluster;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;

import net.sydalor.android.callbacks3.RenderCompleteCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ClusterRenderTask implements Runnable {

    public final DefaultClusterRenderer renderer;
    public final Set clusters;

    public ClusterRenderTask(final DefaultClusterRenderer renderer, final Set clusters) {
        this.renderer = renderer;
        this.clusters = clusters;
    }

    /**
     * Set by the caller before run; none of these four fields is assigned in this class.
     */
    public SphericalMercatorProjection mercatorProjection;
    public Projection projection;
    public RenderCompleteCallback renderCallback;
    public float zoom;

    @Override
    public final void run() {
        DefaultClusterRenderer renderer2 = renderer;
        // Both sets are wrapped as read-only views, and a null set counts as empty, so
        // shouldRender always receives non-null arguments.
        final Set oldClusters = renderer2.l != null ? Collections.unmodifiableSet(renderer2.l) : Collections.EMPTY_SET;
        final Set newClusters = this.clusters != null ? Collections.unmodifiableSet(this.clusters) : Collections.EMPTY_SET;

        // When shouldRender declines, the callback still runs, and the renderer's l, h and n stay
        // unchanged.
        if (!renderer2.shouldRender(oldClusters, newClusters)) {
            renderCallback.run();
            return;
        }

        final MarkerAnimator markerManager = new MarkerAnimator(renderer2);

        DefaultClusterRenderer renderer = markerManager.renderer;
        final Set existingMarkers = renderer2.h;
        final float zoom2 = this.zoom;
        // The comparison is strict, so an unchanged zoom counts as not zooming in, which lets the
        // old-marker pass below still move markers.
        boolean zoomingIn = zoom2 > renderer2.n;

        final float zoomDelta = zoom2 - renderer2.n;
        // Find all of the existing clusters that are on-screen. These are candidates for
        // markers to animate from.
        List existingClustersOnScreen = null;
        LatLngBounds visibleBounds = null;
        LatLngBounds newVisibleBounds;
        try {
            newVisibleBounds = projection.getVisibleRegion().latLngBounds;
        } catch (Exception ex) {
            ex.printStackTrace();
            final LatLng latlng = new LatLng(0.0d, 0.0d);
            final LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(latlng);
            newVisibleBounds = builder.build();
        }
        visibleBounds = newVisibleBounds;

        // Built only when a previous cluster set exists and d is set; otherwise the list stays
        // null.
        if (renderer2.l != null && renderer2.d) {
            existingClustersOnScreen = new ArrayList();
            for (final Cluster c : (Set<Cluster>) renderer2.l) {

                if (renderer2.shouldRenderAsCluster(c) && visibleBounds.contains(c.getPosition())) {
                    Point point = this.mercatorProjection.toPoint(c.getPosition());
                    existingClustersOnScreen.add(point);
                }
            }
        }

        // Create the new markers and animate them to their new positions.
        final Set newMarkers = Collections.newSetFromMap(new ConcurrentHashMap<>());
        for (final Cluster c : (Set<Cluster>) clusters) {

            boolean onScreen = visibleBounds.contains(c.getPosition());
            if (zoomingIn && onScreen && renderer2.d) {
                Point point = this.mercatorProjection.toPoint(c.getPosition());
                // The cluster's Mercator point and the old on-screen points go to
                // DefaultClusterRenderer.a; a non-null result becomes the LatLng given to
                // ClusterAnimation, and a null result gives it none.
                Point closest = DefaultClusterRenderer.a(renderer2, existingClustersOnScreen, point);
                if (closest != null) {
                    LatLng animateTo = mercatorProjection.toLatLng(closest);
                    // newMarkers is passed to every ClusterAnimation and is backed by a
                    // ConcurrentHashMap, so it tolerates concurrent additions.
                    ClusterAnimation clusterAnimation = new ClusterAnimation(renderer2, c, newMarkers, animateTo);
                    markerManager.animateCluster(true, clusterAnimation);
                } else {
                    ClusterAnimation clusterAnimation = new ClusterAnimation(renderer2, c, newMarkers, null);
                    markerManager.animateCluster(true, clusterAnimation);
                }
            } else {
                ClusterAnimation clusterAnimation = new ClusterAnimation(renderer2, c, newMarkers, null);
                // The flag given to animateCluster equals onScreen in every branch, since the
                // zoom-in branch already requires it.
                markerManager.animateCluster(onScreen, clusterAnimation);
            }
        }
        // Commit the queued cluster markers
        markerManager.commit();


        // Find all of the on-screen clusters that we will be animating to
        List currentClustersOnScreen = null;
        // Built only when d is set; these new on-screen points are the targets for the old markers
        // below.
        if (renderer2.d) {
            currentClustersOnScreen = new ArrayList();
            for (final Cluster cluster : (Set<Cluster>) clusters) {

                if (renderer2.shouldRenderAsCluster(cluster) && visibleBounds.contains(cluster.getPosition())) {
                    Point point = this.mercatorProjection.toPoint(cluster.getPosition());

                    currentClustersOnScreen.add(point);
                }
            }
        }
        // set aliases the renderer's h set, so the removeAll below changes that set in place.
        Set set = existingMarkers;

        // Keep only the old markers that are not part of the new render
        set.removeAll(newMarkers);


        // Animate the old markers that got removed from the clusters
        for (MarkerItem cluster : (Set<MarkerItem>) set) {

            LatLng position = cluster.position;
            final Marker marker = cluster.marker;
            boolean onScreen = visibleBounds.contains(position);
            // Old markers move toward a new cluster only when not zooming in, the zoom dropped by
            // less than 3 levels, the marker is on-screen and d is set: from zoom 12 to 10 the
            // delta is -2 and they move, but from 12 to 8 it is -4 and they go to animateMarker.
            if (!zoomingIn && zoomDelta > -3.0f && onScreen && renderer2.d) {
                Point point2 = this.mercatorProjection.toPoint(cluster.position);
                Point closest2 = DefaultClusterRenderer.a(renderer2, currentClustersOnScreen, point2);
                if (closest2 != null) {
                    LatLng animateTo2 = mercatorProjection.toLatLng(closest2);
                    LatLng animateFrom = cluster.position;
                    // The transition is built and added to the animator's transitions while its
                    // lock is held, so the add cannot interleave with other code holding that
                    // lock.
                    markerManager.lock.lock();
                    // renderer here is the local taken from markerManager.renderer, not this
                    // task's field.
                    MarkerTransition transition = new MarkerTransition(renderer, cluster, animateFrom, animateTo2);
                    transition.markerManager = renderer.c.getMarkerManager();
                    transition.animated = true;
                    markerManager.transitions.add(transition);
                    markerManager.lock.unlock();
                } else {
                    markerManager.animateMarker(true, marker);
                }
            } else {
                markerManager.animateMarker(onScreen, marker);
            }
        }

        // The second commit flushes the old-marker removals and transitions queued after the
        // first.
        markerManager.commit();

        // State is replaced after both commits and before the callback, so the callback sees the
        // renderer already holding this pass's markers, clusters and zoom.
        renderer2.h = newMarkers;
        renderer2.l = this.clusters;
        renderer2.n = zoom2;

        renderCallback.run();
    }
}
