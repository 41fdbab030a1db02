package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a TabHost and a ViewPager in step: tab i and page i both show fragments[i], so tabs and
 * fragments must always be added together.
 */
public final class TabsPagerAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private final Context context;

    private final TabHost tabHost;

    private final ViewPager viewPager;

    private final List<Fragment> fragments;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    public TabsPagerAdapter(FragmentActivity fragmentActivity, TabHost tabHost, ViewPager viewPager) {
        super(fragmentActivity.getSupportFragmentManager());
        KotlinIntrinsics.checkNotNullParameter(fragmentActivity, "");
        KotlinIntrinsics.checkNotNullParameter(tabHost, "");
        KotlinIntrinsics.checkNotNullParameter(viewPager, "");
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.fragments = new ArrayList();
        this.context = fragmentActivity;
        // Registration comes after every field is set, since the pager may call getCount as soon
        // as the adapter is attached.
        tabHost.setOnTabChangedListener(this);
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    public final void addTab(TabHost.TabSpec tabSpec, Fragment fragment) {
        KotlinIntrinsics.checkNotNullParameter(tabSpec, "");
        KotlinIntrinsics.checkNotNullParameter(fragment, "");
        // Tab content is only an empty placeholder; the pager shows the real fragment.
        tabSpec.setContent(new ContentFactory(this.context));
        this.tabHost.addTab(tabSpec);
        // Appended in step with the tab so indices stay matched; notifyDataSetChanged lets the
        // pager pick up the new count.
        this.fragments.add(fragment);
        notifyDataSetChanged();
    }

    static final class ContentFactory implements TabHost.TabContentFactory {
        private final Context context;

        public ContentFactory(Context context) {
            KotlinIntrinsics.checkNotNullParameter(context, "");
            this.context = context;
        }

        @Override // android.widget.TabHost.TabContentFactory
        public final View createTabContent(String str) {
            KotlinIntrinsics.checkNotNullParameter(str, "");
            View view = new View(this.context);
            // Zero minimum size, so the placeholder takes no space.
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override // android.widget.TabHost.OnTabChangeListener
    public final void onTabChanged(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "");
        // Selecting a tab moves the pager to the page at the same index.
        this.viewPager.setCurrentItem(this.tabHost.getCurrentTab());
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        ViewGroup tabWidget = this.tabHost.getTabWidget();
        KotlinIntrinsics.checkNotNullExpressionValue(tabWidget, "");
        ViewGroup viewGroup = tabWidget;
        // block focus changes in the tab widget while switching tabs
        int descendantFocusability = viewGroup.getDescendantFocusability();
        viewGroup.setDescendantFocusability(393216);
        try {
            this.tabHost.setCurrentTab(i);
        } catch (Exception unused) {
        }
        // Restores the focusability saved above, even if setCurrentTab threw.
        viewGroup.setDescendantFocusability(descendantFocusability);
    }
}
