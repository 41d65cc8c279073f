/*
 * Shows a three-page swipe guide. initFields inflates the pages into a ViewPager with a custom
 * page transformer, and setupIndicators then binds one dot per page from dotIds. Selecting a page
 * gives its dot the focused image and the others the unfocused one. A button on the last page is
 * handled by GuideSkipClickListener.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.base.BaseActivity;

import java.util.ArrayList;

import unnamed.GuidePageTransformer;
import unnamed.GuideSkipClickListener;
import unnamed.PageChangeListener;
import unnamed.ViewListPagerAdapter;

public class GuideActivity extends BaseActivity implements PageChangeListener {

    private ViewPager viewPager;
    private ViewListPagerAdapter pagerAdapter;

    private ArrayList pageViews;

    private ImageView[] indicators;

    /**
     * Holds exactly three IDs, so the page list must not grow past three, or setupIndicators will
     * index past the end of this array.
     */
    private int[] dotIds = new int[] { R.id.v_indicator1, R.id.v_indicator2,
            R.id.v_indicator3 };

    private void initFields() {

        LayoutInflater inflater = LayoutInflater.from(this);

        pageViews = new ArrayList();

        View page1 = inflater.inflate(R.layout.guide_page1, null);
        // The second page uses the guide_page3 layout and the third uses guide_page2. The button
        // lookup below runs on the third page, so guide_page2 must contain R.id.button.
        View page2 = inflater.inflate(R.layout.guide_page3, null);
        View page3 = inflater.inflate(R.layout.guide_page2, null);

        page1.setBackgroundColor(getResources().getColor(R.color.black_trans));

        TextView textView1 = (TextView) page1.findViewById(R.id.tv_text);
        textView1.setText("first");

        page2.setBackgroundColor(getResources().getColor(R.color.black_trans));

        TextView textView2 = (TextView) page2.findViewById(R.id.tv_text);
        textView2.setText("two");

        page3.setBackgroundColor(getResources().getColor(R.color.black_trans));

        TextView textView3 = (TextView) page3.findViewById(R.id.tv_text);
        textView3.setText("three");

        Button button = (Button) page3.findViewById(R.id.button);

        button.setOnClickListener(new GuideSkipClickListener(this));

        button.setAnimation(AnimationUtils.loadAnimation(this, R.anim.move_up_start));

        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);

        pagerAdapter = new ViewListPagerAdapter(pageViews, this);

        viewPager = (ViewPager) findViewById(R.id.vp_pager);

        viewPager.setAdapter(pagerAdapter);

        GuidePageTransformer guidePageTransformer = new GuidePageTransformer(
                this);

        // Passing true reverses the drawing order of the pages while the transformer runs.
        viewPager.setPageTransformer(true, guidePageTransformer);
        viewPager.setOnPageChangeListener(this);
    }

    private void setupIndicators() {

        // Sized from pageViews, so this must run after initFields has filled that list.
        indicators = new ImageView[pageViews.size()];

        for (int i = 0; i < indicators.length; i++) {

            indicators[i] = (ImageView) findViewById(dotIds[i]);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initFields();
        setupIndicators();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * For index 1, dot 2 gets the focused image and dots 1 and 3 the unfocused one. The loop runs
     * over dotIds, so indicators must have at least as many entries.
     */
    @Override
    public void onPageSelected(int index) {
        for (int i = 0; i < dotIds.length; i++) {
            if (index == i) {

                indicators[i].setImageResource(R.drawable.indicator_dot_focused);
            } else {
                indicators[i]
                        .setImageResource(R.drawable.indicator_dot_no_focused);
            }
        }
    }
}
