package com.braritor.backend.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppHelperTest {

  @Test
  public void convertsBetween12And24HourTimes() {
    assertEquals("14:30:00", AppHelper.change12To24Format("02:30 PM"));
    assertEquals("02:30 PM", AppHelper.change24To12Format("14:30:00"));
    assertEquals("09:05 AM", AppHelper.change24To12Format("09:05"));
    assertEquals("09:05 AM", AppHelper.change24To12Format("9:5")); // as the time picker joins it
    // text that does not parse comes back as it is
    assertEquals("14:30", AppHelper.change12To24Format("14:30"));
    assertEquals("", AppHelper.change24To12Format(""));
  }
}
