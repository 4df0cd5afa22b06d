/*
 * Integer codes for the four bottom-bar tabs, carried by a NavigationEvent when a tab is tapped.
 */
package com.braritor.backend.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ToolbarOption {
    int HOME = 1;

    int MENU = 2;

    int MANAGE = 3;

    int PROFILE = 4;
}
