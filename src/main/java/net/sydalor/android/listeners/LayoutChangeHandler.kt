/*
 * Reacts to view layout changes for one of five receivers chosen by kind, with target cast to that
 * kind's type on every callback. Kinds 0 to 2 compare the old and new bounds and act only when
 * they differ. Kind 3 recomputes whether the player controls need minimal mode. Any other kind
 * updates a badge and resizes a child of a NavigationBarItemView. Kinds 1 and 3 post their
 * follow-up work with View.post, so it runs after the current layout pass rather than inside it.
 */
package net.sydalor.android.listeners

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.activity.positionInWindow
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerControlViewLayoutManager

import com.google.android.material.badge.BadgeUtils
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.navigation.NavigationBarItemView

import kotlinx.coroutines.channels.ProducerScope

class LayoutChangeHandler(val target: Any, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                val producerScope: ProducerScope<Rect> = target as ProducerScope<Rect>
                // Any edge moving counts, so a pure move at the same size is still sent.
                if (
                    left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom
                ) {
                    // trySend never suspends the UI thread; if the channel is full or closed, the
                    // position is dropped and the result is ignored.
                    producerScope.trySend(positionInWindow(v))
                }
            }
            1 -> {
                val carousel: CarouselLayoutManager = target as CarouselLayoutManager
                // Only size matters here: a view shifted by 10px with unchanged width and height
                // does not refresh the keylines.
                if (
                    (right - left != oldRight - oldLeft) ||
                    (bottom - top != oldBottom - oldTop)) {
                    v.post(Runnable { carousel.refreshKeylineState() })
                }
            }
            2 -> {
                val controlView: PlayerControlView = target as PlayerControlView
                // The same margin is used for both the horizontal and vertical offsets below.
                val marginBottom: Int = controlView.settingsWindowMargin
                val popup: PopupWindow = controlView.settingsWindow
                // Width and height of anchor view change
                if (
                    (right - left != oldRight - oldLeft) ||
                    (bottom - top != oldBottom - oldTop)) {
                    if (popup.isShowing()) {
                        controlView.updateSettingsWindowSize()
                        // Offsets are measured from the anchor's bottom-left, as in
                        // showAsDropDown. With controlView 1000 wide, a popup 300 wide and a
                        // margin of 20, x is 680, so the popup ends 20px inside that width. y
                        // lifts the popup so its bottom sits marginBottom above the anchor's
                        // bottom. Width and height of -1 keep the size set by
                        // updateSettingsWindowSize.
                        popup.update(
                            v,
                            controlView.getWidth() - popup.getWidth() - marginBottom,
                            -popup.getHeight() - marginBottom,
                            -1,
                            -1
                        )
                    }
                }
            }
            3 -> {
                val bottomSheetHandleView: PlayerControlViewLayoutManager = target as PlayerControlViewLayoutManager
                val parentWidth: Int = bottomSheetHandleView.playerControlView.getWidth()
                val parentHeight: Int = bottomSheetHandleView.playerControlView.getHeight()
                // The content area is the control view's size minus its padding; a width of 400
                // with 20 padding on each side gives 360.
                val parentContentWidth: Int =
                    parentWidth -
                        bottomSheetHandleView.playerControlView.getPaddingLeft() -
                        bottomSheetHandleView.playerControlView.getPaddingRight()
                val parentContentHeight: Int =
                    parentHeight -
                        bottomSheetHandleView.playerControlView.getPaddingBottom() -
                        bottomSheetHandleView.playerControlView.getPaddingTop()
                // The width of centerControls with margins, less its horizontal padding; the
                // padding is subtracted only when centerControls is not null.
                val prevWidth: Int =
                    PlayerControlViewLayoutManager.getWidthWithMargins(
                        bottomSheetHandleView.centerControls
                    ) - (if (bottomSheetHandleView.centerControls == null) 0 else bottomSheetHandleView.centerControls.getPaddingLeft() + bottomSheetHandleView.centerControls.getPaddingRight())
                // The height of centerControls plus its vertical margins, when its layout params
                // carry margins, less its vertical padding; it is 0 when centerControls is null.
                val prevHeight: Int =
                    (if (bottomSheetHandleView.centerControls == null)
                        0 else
                        bottomSheetHandleView.centerControls.getHeight() +
                            (if (bottomSheetHandleView.centerControls.getLayoutParams() is
                                ViewGroup.MarginLayoutParams) (bottomSheetHandleView.centerControls.getLayoutParams()
                                    as ViewGroup.MarginLayoutParams).topMargin +
                                    (bottomSheetHandleView.centerControls.getLayoutParams() as
                                            ViewGroup.MarginLayoutParams)
                                        .bottomMargin else 0)) -
                        (if (bottomSheetHandleView.centerControls == null) 0 else bottomSheetHandleView.centerControls.getPaddingTop() + bottomSheetHandleView.centerControls.getPaddingBottom())
                // The width of the time view and the overflow button side by side, with margins
                // included.
                val contentPrevWidth: Int =
                    PlayerControlViewLayoutManager.getWidthWithMargins(
                        bottomSheetHandleView.timeView
                    ) + PlayerControlViewLayoutManager.getWidthWithMargins(bottomSheetHandleView.overflowShowButton)
                val contentPrevWidthMax: Int = Math.max(prevWidth, contentPrevWidth)
                // The bottom bar's height plus its vertical margins, or 0 when there is no bottom
                // bar.
                val prevBottomSheetContentHeight: Int = (if (bottomSheetHandleView.bottomBar == null)
                    0 else
                    bottomSheetHandleView.bottomBar.getHeight() +
                        (if (bottomSheetHandleView.bottomBar.getLayoutParams() is
                            ViewGroup.MarginLayoutParams) (bottomSheetHandleView.bottomBar.getLayoutParams()
                                as ViewGroup.MarginLayoutParams).topMargin +
                                (bottomSheetHandleView.bottomBar.getLayoutParams() as
                                        ViewGroup.MarginLayoutParams)
                                    .bottomMargin else 0))
                // Minimal mode is chosen when the content width cannot hold the wider of the two
                // rows, or the height cannot hold the center controls plus twice the bottom bar. A
                // content width of 360 against a 380 row gives true.
                val smallPotentialCollapsedBounds: Boolean =
                    parentContentWidth <= contentPrevWidthMax ||
                        parentContentHeight <= prevHeight + (2 * prevBottomSheetContentHeight)
                // Only a change of mode triggers the posted relayout, so repeated layouts in the
                // same mode do no extra work.
                if (bottomSheetHandleView.isMinimalMode !=
                    smallPotentialCollapsedBounds
                ) {
                    bottomSheetHandleView.isMinimalMode = smallPotentialCollapsedBounds
                    v.post(Runnable { bottomSheetHandleView.updateLayoutForSizeChange() })
                }
                // Only width is compared, so a height-only change never calls
                // onLayoutWidthChanged.
                val sizeChanged: Boolean = (right - left) != (oldRight - oldLeft)
                if (
                    !bottomSheetHandleView.isMinimalMode &&
                    sizeChanged) {
                    v.post(Runnable { bottomSheetHandleView.onLayoutWidthChanged() })
                }
            }
            else -> {
                val item: NavigationBarItemView = target as NavigationBarItemView
                // While item.u is visible and item.b0 is set, BadgeUtils recomputes the bounds of
                // b0 against u on every layout.
                if (item.u.getVisibility() == View.VISIBLE) {
                    if (item.b0 != null) {
                        BadgeUtils.setBadgeDrawableBounds(item.b0, item.u, null)
                    }
                }

                val iconLayoutParams: FrameLayout.LayoutParams =
                    item.r.getLayoutParams() as FrameLayout.LayoutParams
                // The new size of v plus the margins of item.r; a width of 48 with margins of 8
                // and 8 gives 64.
                val groupWidth: Int =
                    right - left + iconLayoutParams.rightMargin + iconLayoutParams.leftMargin
                val groupHeight: Int =
                    bottom - top + iconLayoutParams.topMargin + iconLayoutParams.bottomMargin
                // Resizing runs only when item.c0 is 1 and item.T is -2.
                if (
                    item.c0 == 1 &&
                    item.T == -2) {
                    var shouldUpdate: Boolean
                    val indicatorLayoutParams: FrameLayout.LayoutParams =
                        item.s.getLayoutParams() as FrameLayout.LayoutParams
                    if (
                        item.T == -2 &&
                        item.s.getMeasuredWidth() != groupWidth) {
                        // The width is at least groupWidth, otherwise bounded by item.R_2 and by
                        // the measured width less 2 × item.W. With groupWidth 64, R_2 56, measured
                        // width 100 and W 10, min(56, 80) is 56, and the result is 64.
                        indicatorLayoutParams.width = Math.max(
                            groupWidth,
                            Math.min(item.R_2, item.getMeasuredWidth() - 2 * item.W)
                        )
                        shouldUpdate = true
                    } else {
                        shouldUpdate = false
                    }
                    // Height only grows: if item.s is already at least groupHeight tall, its
                    // height is kept.
                    if (item.s.getMeasuredHeight() < groupHeight) {
                        indicatorLayoutParams.height = groupHeight
                        shouldUpdate = true
                    }
                    // setLayoutParams requests another layout, so it is called only when a
                    // dimension changed; otherwise every layout pass would schedule another one.
                    if (shouldUpdate) {
                        item.s.setLayoutParams(indicatorLayoutParams)
                    }
                }
            }
        }
    }
}
