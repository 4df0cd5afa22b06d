package com.braritor.backend.ui.splash;

import static org.junit.Assert.assertEquals;

import com.braritor.backend.AppTest;
import com.braritor.backend.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

  @Test
  public void withNoTokenStoredTheSplashEndsOnLogin() throws Exception {
    Robolectric.buildActivity(SplashActivity.class).setup();
    settle();
    assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
  }
}
