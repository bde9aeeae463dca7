/*
 * Hosts a content view that slides left to reveal a menu laid out at its right edge, driven by
 * horizontal drags and settled by a short animation. dispatchTouchEvent sees every event: DOWN
 * closes any other open instance and records the start point, MOVE scrolls contentView and clamps
 * that scroll between zero and the menu content width, and UP or CANCEL picks OPEN or CLOSED from
 * distance, threshold and velocity before calling animateTo. onInterceptTouchEvent then takes the
 * gesture from the children when it was a drag or the touch that closed another menu. Instances
 * share openViewRef, defaultState and mLockClose through the companion, so at most one instance is
 * recorded as open and a second DOWN is refused until the current gesture ends.
 */
package com.dorrinia.tantalk.core.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.dorrinia.tantalk.R
import app.text.MenuStates
import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.max

class RightMenuLayout : ViewGroup {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Reads the three view IDs that onLayout looks up later; an attribute that is not set
        // leaves its ID at 0.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RightMenuLayout)
        try {
            menuId = a.getResourceId(R.styleable.RightMenuLayout_rightMenuId, 0)
            menuContentId =
                a.getResourceId(R.styleable.RightMenuLayout_rightMenuContentId, 0)
            contentId = a.getResourceId(R.styleable.RightMenuLayout_contentId, 0)
        } finally {
            a.recycle()
        }
        // 66dp converted to pixels; on release, a scroll beyond this while the finger ended left
        // of DOWN opens the menu even below the coverage rule.
        mOpenThreshold =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                66f,
                resources.displayMetrics
            )
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        mMaxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    }

    /**
     * Pointer ID taken on DOWN; xVelocity reports the velocity of this pointer only.
     */
    private var activePointerId = 0

    /**
     * 当前有效话的手势变速计算
     */
    private val xVelocity: Float
        get() {
            // Velocity is in pixels per second (units 1000), capped at mMaxFlingVelocity; negative
            // means a leftward fling, and 0 is returned when the tracker has already been recycled
            // on release.
            if (velocityTracker != null) {
                velocityTracker!!.computeCurrentVelocity(1000, mMaxFlingVelocity.toFloat())
                return velocityTracker!!.getXVelocity(activePointerId)
            }
            return 0f
        }
    private var velocityTracker: VelocityTracker? = null

    /**
     * 滑动是否有效的阈值
     */
    private var mTouchSlop = 0

    /**
     * 菜单滑动的最大速度
     */
    private var mMaxFlingVelocity = 0
    internal lateinit var contentView: View
    internal var menuView: ViewGroup? = null
    private var menuContentView: ViewGroup? = null

    /**
     * 初始点击坐标与临时坐标
     */
    private val mDownP = PointF()
    private val mLastP = PointF()

    /**
     * 是否滑动了
     */
    private var mIsScrolling = false
    /**
     * Horizontal distance from DOWN; negative means the finger moved left, which the threshold and
     * fling rules on release require.
     */
    private var deltaX = 0f

    /**
     * 约束点击事件
     */
    private var enableLeft = false

    /**
     * 按下时关闭了其他已打开的菜单
     */
    private var closedOtherMenu = false

    /**
     * 过度动画
     */
    private var scrollAnimator: ValueAnimator? = null

    /**
     * 菜单的宽度
     */
    private var menuWidth = -1f

    /**
     * 指定的ID
     */
    private var menuId = 0
    private var menuContentId = 0

    /**
     * 主界面的ID
     */
    private var contentId = 0

    /**
     * 打开的临界值
     */
    private var mOpenThreshold = 0f

    /**
     * When false, every MOVE snaps the content back to scroll 0, so dragging cannot reveal the
     * menu.
     */
    var enableSlide = true

    /**
     * A reattached view that is still the open one re-runs animateTo with the shared defaultState,
     * so it settles to the default instead of keeping its old scroll.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this == openViewRef) {
            openViewRef!!.animateTo(defaultState)
        }
    }

    /**
     * Closing on detach also clears openViewRef, so a removed view does not stay recorded as the
     * open menu.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this == openViewRef) {
            openViewRef!!.animateTo(MenuStates.CLOSED)
        }
    }

    fun animateTo(state: MenuStates) {
        // Cancelling first stops the old animator from competing over contentView's scroll; the
        // new one starts from wherever the scroll currently is.
        if (scrollAnimator != null && scrollAnimator!!.isRunning) {
            scrollAnimator!!.cancel()
        }
        // openViewRef changes at once, before the animation runs, so a DOWN on another instance
        // during the animation already sees this new state.
        openViewRef = when (state) {
            MenuStates.CLOSED -> null
            MenuStates.OPEN -> this
        }
        val scrollX: Int = contentView.scrollX
        val targetX = when (state) {
            // Open means contentView is scrolled by the full menu content width, e.g. a 300px menu
            // gives scrollX 300 with the content shifted 300px left.
            MenuStates.OPEN -> menuContentView!!.measuredWidth
            MenuStates.CLOSED -> 0

        }
        scrollAnimator = ValueAnimator.ofInt(scrollX, targetX);
        scrollAnimator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            contentView.scrollTo(animation.animatedValue as Int, 0)
        })
        // Nulling scrollAnimator on end lets the next animateTo skip the cancel step.
        scrollAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeAllListeners()
                scrollAnimator = null
            }
        })
        scrollAnimator?.interpolator = DecelerateInterpolator();
        scrollAnimator?.setDuration(200)?.start()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A tracker is obtained per gesture and recycled on UP or CANCEL once a target state is
        // chosen.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The lock is shared by all instances, so while one gesture is in progress a DOWN
                // on any instance is refused.
                if (mLockClose) {
                    return false
                }
                mLockClose = true
                mIsScrolling = false
                if (openViewRef != null) {
                    if (openViewRef !== this) { //打开时候 触摸其他 关闭开起
                        openViewRef!!.animateTo(MenuStates.CLOSED)
                        // onInterceptTouchEvent takes this same DOWN because of the flag, so the
                        // touch that closed another menu does not also reach this view's children.
                        closedOtherMenu = true
                    }
                }
                // menuWidth is cached on the first DOWN after the menu content was found and kept
                // afterwards.
                if (menuContentView != null && menuWidth == -1f) {
                    menuWidth = menuContentView!!.getMeasuredWidth().toFloat()
                }
                mDownP[ev.x] = ev.y
                mLastP[ev.x] = ev.y
                activePointerId = ev.getPointerId(0)
                if (defaultState != MenuStates.CLOSED) {
                    contentView.setClickable(false)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the last accepted point, not from DOWN, so each MOVE
                // scrolls only by the increment since the previous scroll.
                val dx = (ev.x - mLastP.x).toInt()
                val dy = (ev.y - mLastP.y).toInt()
                // Example with slop 8: dx -10 and dy 3 passes and scrolls. Zeroing mTouchSlop lets
                // every later MOVE in this gesture scroll without the check, and the parent is
                // told not to intercept so it cannot take the drag; UP or CANCEL restores the
                // slop.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) || mTouchSlop == 0) {
                    if (mTouchSlop > 0) {
                        mTouchSlop = 0
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    // scrollBy(-dx) moves the content with the finger: a leftward move (dx < 0)
                    // raises scrollX and reveals the menu.
                    contentView.scrollBy(-dx, 0)
                    mLastP[ev.x] = ev.y
                }
                if (enableSlide) {
                    if (contentView.scrollX > 0) {
                        if (menuContentView != null) {
                            if (menuView != null) {
                                // As soon as any of the menu is revealed, it is sized to the
                                // content height, made visible and laid out again.
                                menuView!!.layoutParams.height = contentView.measuredHeight
                                if (menuView!!.visibility != VISIBLE) {
                                    menuView!!.visibility = VISIBLE
                                }
                                requestLayout()
                            }
                            // Clamp: scrollX never exceeds the menu content width, while dragging
                            // right past closed (scrollX < 0) resets it to 0.
                            if (contentView.scrollX > menuContentView!!.measuredWidth) {
                                contentView.scrollTo(menuContentView!!.measuredWidth, 0)
                            }
                        } else {
                            contentView.scrollTo(0, 0)
                        }
                    } else if (contentView.scrollX < 0) {
                        contentView.scrollTo(0, 0)
                    }
                } else {
                    contentView.scrollTo(0, 0)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Restores the slop that the first accepted MOVE zeroed and releases the shared
                // DOWN lock.
                mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
                mLockClose = false
                deltaX = ev.x - mDownP.x
                // A release farther than the slop from DOWN counts as a drag, which makes
                // onInterceptTouchEvent swallow this UP.
                if (abs(deltaX) > mTouchSlop) {
                    mIsScrolling = true
                }
                val viewGroup = if (menuContentView != null) menuContentView!!.parent else null
                // With default OPEN, only a release left of the menu area allows settling: e.g.
                // width 1080, menu content 300 and end margin 0 require x < 780.
                val enableScrollTouch: Boolean = when (defaultState) {
                    MenuStates.OPEN -> {
                        val gap = if (viewGroup is ViewGroup) viewGroup.layoutParams else null
                        val marginEnd = if (gap is MarginLayoutParams) gap.marginEnd else 0
                        ev.x < contentView.width - (menuContentView?.width ?: 0) - marginEnd
                    }
                    MenuStates.CLOSED -> false
                }
                enableLeft = enableScrollTouch
                // Settling runs for default CLOSED, for drags, or for a release left of the menu;
                // otherwise the scroll and the tracker are left as they are.
                if (enableScrollTouch || defaultState == MenuStates.CLOSED || mIsScrolling) {
                    val scrollX = contentView.scrollX
                    val velocityX = xVelocity
                    var targetState: MenuStates = MenuStates.CLOSED
                    if (scrollX > 0 && menuView != null) {
                        // The menu opens once it covers half the width, or a third when the width
                        // converted by SizeUtils.px2dp exceeds 300.
                        var menuCoverage = 2f
                        if (SizeUtils.px2dp(contentView.width.toFloat()) > 300) {
                            menuCoverage = 3f
                        }
                        // 右菜单-右滑动关闭
                        if (scrollX > contentView.width / menuCoverage || (scrollX > mOpenThreshold || velocityX < -1000) && deltaX < 0) {
                            targetState = MenuStates.OPEN
                        }
                    }
                    // Every other case, including a missing menu view, animates back to CLOSED.
                    animateTo(targetState)
                    if (velocityTracker != null) {
                        velocityTracker!!.clear()
                        velocityTracker!!.recycle()
                        velocityTracker = null
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returning true takes the gesture from the children, which then receive CANCEL.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // One-shot flag: set on the DOWN that closed another menu and cleared here, so
                // only that DOWN is taken.
                if (closedOtherMenu) {
                    closedOtherMenu = false
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // dispatchTouchEvent runs first and may already have zeroed mTouchSlop, so after
                // the first accepted MOVE any horizontal offset from DOWN intercepts.
                deltaX = ev.x - mDownP.x.toInt()
                if (Math.abs(deltaX) > mTouchSlop) {
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A drag or a release left of the menu swallows the UP so no child click fires;
                // both flags are reset for the next gesture.
                if (mIsScrolling) {
                    mIsScrolling = false
                    deltaX = 0f
                    return true
                }
                if (enableLeft) {
                    enableLeft = false
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The three views are looked up again on every layout pass.
        contentView = findViewById(contentId)

        menuView = findViewById(menuId)
        if (menuView != null) {
            // The menu is right-aligned within the content's measured width: content 1080 and menu
            // 300 give left 780, right 1080.
            menuView!!.layout(
                contentView.measuredWidth - menuView!!.measuredWidth,
                0,
                contentView.measuredWidth,
                b - t
            )
        }
        menuContentView = findViewById(menuContentId)
        // The content stays at the left; sliding happens by scrolling its contents, not by moving
        // its bounds.
        contentView.layout(0, 0, contentView.measuredWidth, b - t)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = 0
        var height = 0
        val count = childCount
        //important 模拟点击状态  否则拦截不了
        isClickable = true
        for (i in 0 until count) {
            val child = getChildAt(i)
            child!!.isClickable = true
            if (child.visibility == GONE) {
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // Width sums the visible children and height takes the tallest, e.g. content 1080 plus
            // menu 300 gives 1380 wide.
            width += child.measuredWidth
            height = max(height, child.measuredHeight)
        }
        setMeasuredDimension(width, height)
    }

    companion object {
        /**
         * 当前操作的view
         */
        var openViewRef: RightMenuLayout? = null

        /**
         * 当前默认状态为关闭
         */
        internal var defaultState: MenuStates = MenuStates.CLOSED
        /**
         * Set by an accepted DOWN and cleared on UP or CANCEL.
         */
        private var mLockClose = false
    }
}
