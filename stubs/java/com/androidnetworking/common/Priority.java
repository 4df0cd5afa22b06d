// Stand-in for Fast Android Networking's request priority (accepted, not used for ordering).
package com.androidnetworking.common;

public enum Priority { HIGH }
