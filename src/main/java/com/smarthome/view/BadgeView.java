package com.smarthome.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * TextView badge shown in place when there is no target, or layered over a target wrapped in a new
 * FrameLayout.
 */
public class BadgeView extends TextView {
    //Badge default margin (used for vertical and horizontal margin, in dip)
    private static final int DEFAULT_MARGIN_DIP = 5;
    //Default badge background color in ARGB format
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");
    //Default padding
    private static final int DEFAULT_PADDING_DIP = 5;
    //Default animation duration for fade in and out transitions (in ms)
    private static final int DEFAULT_ANIMATION_DURATION = 200;
    //The context passed in constructors
    private Context ownerContext;
    //The target View on which to display the badge
    private View target;
    //Position of the badge relatively to its target view:
    //1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 center
    private int badgePosition;
    //Badge horizontal margin
    private int horizontalMargin;
    //Badge vertical margin
    private int verticalMargin;
    //The current badge background color in ARGB format
    private int badgeBackgroundColor;
    //Indicates whether the badge has been displayed
    private boolean shown;
    //The default background drawable of the badge
    private ShapeDrawable backgroundDrawable;
    //Index of the targeted tab (only used is target is a TabWidget)
    private int targetTabIndex;
    //Animation used to show the badge
    private static Animation showAnimation;
    //Animation used to hide the badge
    private static Animation hideAnimation;

    /**
     * Constructor using context and attribute set.
     *
     * @param context The context.
     * @param attrs   The attribute set.
     */
    public BadgeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Constructor using context, attribute set and default style.
     *
     * @param context  The context.
     * @param attrs    The attribute set.
     * @param defStyle The default style.
     */
    public BadgeView(final Context context, final AttributeSet attrs, final int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    /**
     * Constructor using target view.
     *
     * @param context The context.
     * @param target  The target view.
     */
    public BadgeView(final Context context, final View target) {
        // The tab index is 0 here, so a TabWidget target gets the badge on its first tab.
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    /**
     * Constructor using context, attribute set, default, target view, and target tab index.
     *
     * @param context        The context.
     * @param attrs          The attribute set.
     * @param defStyle       The default style.
     * @param target         The target view.
     * @param targetTabIndex The target tab index.
     */
    public BadgeView(final Context context, final AttributeSet attrs, final int defStyle, final View target, final int targetTabIndex) {
        super(context, attrs, defStyle);
        initialize(context, target, targetTabIndex);
    }

    /**
     * Convert a dp value to px.
     *
     * @param valueDp The dp value to convert.
     * @return The converted px value.
     */
    private int dipToPx(final int valueDp) {
        // The result is truncated. For example, 5 dip at density 1.5 gives 7.5, stored as 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueDp, getResources().getDisplayMetrics());
    }

    /**
     * Initialize the badge view.
     *
     * @param context        The context.
     * @param target         The targeted view.
     * @param targetTabIndex The targeted tab index.
     */
    private void initialize(final Context context, final View target, final int targetTabIndex) {
        //The context
        this.ownerContext = context;
        //The target on which to apply the badge
        this.target = target;
        //Targeted TabWidget tab index (if needed)
        this.targetTabIndex = targetTabIndex;
        //Set the default badge position (top right)
        this.badgePosition = 2;
        //Set default margins
        this.horizontalMargin = dipToPx(DEFAULT_MARGIN_DIP);
        this.verticalMargin = this.horizontalMargin;
        //Set default background color
        this.badgeBackgroundColor = DEFAULT_BADGE_COLOR;
        //Update default text typeface
        this.setTypeface(Typeface.DEFAULT_BOLD);
        //Set default padding
        final int paddingPixels = dipToPx(DEFAULT_PADDING_DIP);
        // Horizontal padding only; the height comes from the text.
        this.setPadding(paddingPixels, 0, paddingPixels, 0);
        //Set the text color
        this.setTextColor(Color.WHITE);
        //Initialize show/hide anmations
        this.showAnimation = new AlphaAnimation(0, 1);
        // Both animations are static, so each new badge replaces the pair shared by every badge.
        this.showAnimation.setInterpolator(new DecelerateInterpolator());
        this.showAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        this.hideAnimation = new AlphaAnimation(1, 0);
        this.hideAnimation.setInterpolator(new AccelerateInterpolator());
        this.hideAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        //Default behavior
        this.shown = false;
        //If this badge is tied to a target
        if (this.target != null) {
            // A wrapped badge starts hidden; a standalone one is visible at once.
            wrapTarget(this.target);
        } else {   //Otherwise, display badge right here (behave as a TextView)
            show();
        }
    }

    /**
     * Wrap the target view.
     *
     * @param target The target view.
     */
    private void wrapTarget(final View target) {
        // Layout params and parent are read before the target is moved, so the container can take
        // over the target's exact slot.
        final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        final ViewParent parent = target.getParent();
        final FrameLayout container = new FrameLayout(ownerContext);
        // For a TabWidget, the target becomes the tab view at targetTabIndex, which must be a
        // ViewGroup for the cast below.
        if (target instanceof TabWidget) {
            //Use the targeted tab as the new target
            this.target = ((TabWidget) target).getChildTabViewAt(this.targetTabIndex);
            //Add the frame layout container to the tab
            ((ViewGroup) this.target).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            // Initially not displayed
            this.setVisibility(GONE);
            container.addView(this);

        } else {
            //Save target parent and layout parameters
            final ViewGroup group = (ViewGroup) parent;
            // The target must already be attached to a ViewGroup parent. The index is taken before
            // removal so the container keeps the target's position.
            final int index = group.indexOfChild(target);
            //Remove current view from target
            group.removeView(target);
            //Then add FrameLayout container to replace the target
            group.addView(container, index, layoutParams);
            //Add target to the container
            container.addView(target);

            // Add badge to frame layout, initially not displayed
            this.setVisibility(GONE);
            // The badge is added after the target, so the FrameLayout draws it on top.
            container.addView(this);

            group.invalidate();
        }
    }

    /**
     * Display badge.
     *
     * @param animate   To apply an animation during display or not.
     * @param animation The animation to apply.
     */
    @SuppressWarnings("deprecation")
    private void display(final boolean animate, final Animation animation) {
        // Any background set by a caller is kept; the default drawable is built once and reused.
        if (getBackground() == null) {
            if (backgroundDrawable == null) {
                backgroundDrawable = createBackground();
            }
            setBackgroundDrawable(backgroundDrawable);
        }
        //Update badge LayoutParams
        updateLayoutParams();
        if (animate) {
            // show() passes a null animation with animate false, so this branch is not reached
            // from it.
            this.startAnimation(animation);
        }
        this.setVisibility(VISIBLE);
        this.shown = true;
    }

    /**
     * Create the background
     *
     * @return A background shape drawable.
     */
    private ShapeDrawable createBackground() {
        // Eight values give an x and y radius for each of the four corners.
        final int radius = dipToPx(8);
        final float[] radiusArray = {radius, radius, radius, radius, radius, radius, radius, radius};
        // Null inset and null inner radii give a filled rounded rectangle.
        final RoundRectShape roundedShape = new RoundRectShape(radiusArray, null, null);
        final ShapeDrawable shapeDrawable = new ShapeDrawable(roundedShape);
        // The color is captured when the drawable is built, and the cached drawable keeps it
        // afterwards.
        shapeDrawable.getPaint().setColor(badgeBackgroundColor);
        return shapeDrawable;
    }

    /**
     * Update badge LayoutParams according to the set badge position.
     */
    private void updateLayoutParams() {
        // New params on every display replace any the caller set, sized to the text.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        switch (this.badgePosition) {
            case 1: //top left
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                layoutParams.setMargins(this.horizontalMargin, this.verticalMargin, 0, 0);
                break;
            case 2: //top right
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                layoutParams.setMargins(0, this.verticalMargin, this.horizontalMargin, 0);
                break;
            case 3: //bottom left
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                layoutParams.setMargins(this.horizontalMargin, 0, 0, this.verticalMargin);
                break;
            case 4: //bottom right
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                layoutParams.setMargins(0, 0, this.horizontalMargin, this.verticalMargin);
                break;
            case 5: //center
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.setMargins(0, 0, 0, 0);
                break;
            // Unknown positions leave gravity unset and margins at zero.
            default:
                break;
        }
        //Re-initialize the LayoutParams
        this.setLayoutParams(layoutParams);
    }

    /**
     * Make the badge visible in the UI.
     */
    public void show() {
        this.display(false, null);
    }

    /**
     * Return whether the badge is shown or not.
     *
     * @return <code>true</code> if the badge has been displayed. <code>false</code> otherwise.
     */
    @Override
    public boolean isShown() {
        // Overrides View.isShown to report only whether display ran, ignoring ancestor visibility.
        // Nothing shown here sets it back to false.
        return this.shown;
    }

}
