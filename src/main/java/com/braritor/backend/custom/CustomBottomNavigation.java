/*
 * Draws a four-tab bottom bar (Home, Menu, Manage, Profile) inside a Toolbar and reports taps
 * through the default EventBus. A tap posts a NavigationEvent with the tab's ToolbarOption code,
 * and any subscriber can switch screens on it. The bar then recolours itself through setFocus: the
 * tapped tab turns orange and the others turn grey. The two-argument constructor is the only one
 * that inflates the tabs, so setFocus and setOnlyOnlineMenu depend on the binding it creates.
 */
package com.braritor.backend.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.braritor.backend.R;
import com.braritor.backend.annotations.ToolbarOption;
import com.braritor.backend.databinding.CustomBottomNavigationBinding;
import com.braritor.backend.events.NavigationEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomBottomNavigation extends Toolbar
{

    /**
     * Each bar keeps its own binding; setFocus and setOnlyOnlineMenu act on this bar's tabs.
     */
    private CustomBottomNavigationBinding binding;



    /**
     * Inflates nothing and sets no click listeners, so the binding stays null with this
     * constructor.
     */
    public CustomBottomNavigation(Context context) {
        super(context);
    }

    public CustomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
        {
            // Inflating with attachToRoot true adds the tab layout directly under this toolbar.
            binding = CustomBottomNavigationBinding.inflate(inflater,this,true);
            Toolbar parent = (Toolbar) binding.getRoot().getParent();
            // Sets the toolbar's start and end content insets to zero so the tabs reach both
            // edges.
            parent.setContentInsetsAbsolute(0,0);
            // Home starts highlighted, which matches the first screen the bar reports.
            setFocus(binding.imgHome, binding.txtHome);
        }

        binding.btnHome.setOnClickListener((View view) ->
        {
            // The event is posted before the recolouring, so subscribers are notified even if the
            // highlight step fails.
            EventBus.getDefault().post(new NavigationEvent(ToolbarOption.HOME));
            setFocus(binding.imgHome,binding.txtHome);
        });

        binding.btnMenu.setOnClickListener((View view) ->
        {
            EventBus.getDefault().post(new NavigationEvent(ToolbarOption.MENU));
            setFocus(binding.imgMenu, binding.txtMenu);
        });

        binding.btnManage.setOnClickListener((View view) ->
        {
            EventBus.getDefault().post(new NavigationEvent(ToolbarOption.MANAGE));
            setFocus(binding.imgManage, binding.txtManage);
        });

        binding.btnProfile.setOnClickListener((View view) ->
        {
            EventBus.getDefault().post(new NavigationEvent(ToolbarOption.PROFILE));
            setFocus(binding.imgProfile, binding.txtProfile);
        });

    }

    public void setFocus(
            ImageView focusImageView, TextView focusTextView
    )
    {

        focusImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.orange), PorterDuff.Mode.SRC_ATOP);
        focusTextView.setTextColor(getResources().getColor(R.color.orange));

        // Both arrays list the tabs in the same order, so index i pairs each icon with its label,
        // and the loop bound of 4 matches their length.
        ImageView[] imageViews = new ImageView[]{binding.imgHome,binding.imgMenu, binding.imgManage, binding.imgProfile};
        TextView[] textViews = new TextView[]{binding.txtHome, binding.txtMenu, binding.txtManage, binding.txtProfile};

        for (int i = 0; i < 4; i++)
        {

            // A tab is greyed only when both its icon id and label id differ from the focused
            // pair. For example, tapping Menu leaves Menu orange and greys Home, Manage and
            // Profile.
            if (imageViews[i].getId() != focusImageView.getId() && textViews[i].getId() != focusTextView.getId()) {

                imageViews[i].setColorFilter(
                        ContextCompat.getColor(getContext(), R.color.md_grey_500),
                        PorterDuff.Mode.SRC_ATOP
                );

                textViews[i].setTextColor(getResources().getColor(R.color.md_grey_500));
            }
        }

    }

    /**
     * Hides Manage and Home with GONE, which removes them from the layout and leaves only Menu and
     * Profile.
     */
    public void setOnlyOnlineMenu()
    {
            binding.btnManage.setVisibility(View.GONE);
            binding.btnHome.setVisibility(View.GONE);
    }





}
